/*
 * Shows the tab_more string as its whole view, through PageFragment.
 */
package com.hd.baibiantxcam.backgrounds.home.view.more;

import com.baibiantxcam.module.common.base.fragment.PageFragment;
import com.baibiantxcam.studio.R;

/**
 * The home's last page.
 */
public class MoreFragment extends PageFragment {

    public MoreFragment() {
        super(R.string.tab_more);
    }
}
