/*
 * Shows the tab_wallpaper string as its whole view, through PageFragment.
 */
package com.hd.baibiantxcam.backgrounds.home.view.home;

import com.baibiantxcam.module.common.base.fragment.PageFragment;
import com.baibiantxcam.studio.R;

/**
 * The home's wallpaper page.
 */
public class WallpaperTabFragment extends PageFragment {

    public WallpaperTabFragment() {
        super(R.string.tab_wallpaper);
    }
}
