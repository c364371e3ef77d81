package com.baibiantxcam.module.smallvideo.fragment;

import com.baibiantxcam.module.common.base.fragment.PageFragment;
import com.baibiantxcam.studio.R;

/**
 * The home's first page.
 */
public class SmallVideoFragment extends PageFragment {

    public SmallVideoFragment() {
        super(R.string.tab_home);
    }

    /**
     * Re-creates the view once the fragment is added.
     */
    public void refresh() {
        if (isAdded()) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }
}
