package com.hd.baibiantxcam.backgrounds.home.view.recommend;

import com.baibiantxcam.module.common.base.fragment.PageFragment;
import com.baibiantxcam.studio.R;

/**
 * The recommended wallpapers, a page that ContainerActivity hosts.
 */
public class RecommendFragment extends PageFragment {

    public RecommendFragment() {
        super(R.string.page_recommend);
    }
}
