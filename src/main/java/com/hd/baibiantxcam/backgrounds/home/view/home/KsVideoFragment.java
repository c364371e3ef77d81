/*
 * Shows the tab_video string as its whole view, through PageFragment.
 */
package com.hd.baibiantxcam.backgrounds.home.view.home;

import com.baibiantxcam.module.common.base.fragment.PageFragment;
import com.baibiantxcam.studio.R;

/**
 * The home's video page.
 */
public class KsVideoFragment extends PageFragment {

    public KsVideoFragment() {
        super(R.string.tab_video);
    }
}
