package com.baibiantxcam.module.common.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A plain page that shows its name; the services that fill the app's pages are not part of this
 * code.
 */
public class PageFragment extends Fragment {
    private final int nameId;

    public PageFragment(int nameId) {
        this.nameId = nameId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(getContext());
        page.setText(nameId);
        return page;
    }
}
