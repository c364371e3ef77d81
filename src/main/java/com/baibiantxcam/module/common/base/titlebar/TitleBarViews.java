/*
 * Looks up the back button and title text inside the bar view it was given, searching again on
 * each getter call.
 */
package com.baibiantxcam.module.common.base.titlebar;

import android.view.View;
import android.widget.TextView;

import com.baibiantxcam.studio.R;

/**
 * The views of the NORMAL title bar.
 */
public class TitleBarViews {
    private final View bar;

    public TitleBarViews(View bar) {
        this.bar = bar;
    }

    public View getBackView() {
        return bar.findViewById(R.id.title_back);
    }

    public TextView getTitleView() {
        return bar.findViewById(R.id.title_text);
    }
}
