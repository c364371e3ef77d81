/*
 * Home screen: a bottom navigation bar drives a non-swipeable ViewPager holding a small-video
 * page, an optional wallpaper page, a KsVideo page and a More page, and the wallpaper switch read
 * in initData shifts every later page index by one. Tab taps also show a tab-switch ad when the
 * configured interval has passed since the last one was shown. Each onResume, except the first
 * after the guide mask appears, runs the DialogManager queue and posts a HomeRefreshEvent when it
 * is dismissed. Back opens an exit dialog whose positive button shows an exit ad before
 * ExitHelper.onExit and finish.
 */
package com.hd.baibiantxcam.backgrounds.home.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.admodule.ad.commerce.AdLoader;
import com.admodule.ad.commerce.AdManager;
import com.admodule.ad.commerce.ab.AdConfig;
import com.admodule.ad.commerce.ab.AdSwitchConfig;
import com.admodule.ad.commerce.ab.AdTimingConfig;
import com.admodule.ad.commerce.ab.base.SharedPrefs;
import com.admodule.ad.commerce.global.AdTabState;
import com.baibiantxcam.module.common.CommonPrefs;
import com.baibiantxcam.module.common.adhelper.AbHelperListInfoFlow;
import com.baibiantxcam.module.common.base.activity.CommonActivity;
import com.baibiantxcam.module.common.base.activity.INavigationBar;
import com.baibiantxcam.module.common.base.titlebar.TitleBarViews;
import com.baibiantxcam.module.common.dialog.DialogFragmentInterface;
import com.baibiantxcam.module.common.dialog.DialogManager;
import com.baibiantxcam.module.common.dialog.DialogUtils;
import com.baibiantxcam.module.common.dialog.DialogView;
import com.baibiantxcam.module.common.event.EventBusHelper;
import com.baibiantxcam.module.common.statistics.Analytics;
import com.baibiantxcam.module.common.util.HandlerUtils;
import com.baibiantxcam.module.common.util.HomeLifecycleHelper;
import com.baibiantxcam.module.common.util.AdTimestamps;
import com.baibiantxcam.module.framework.base.presenter.BasePresenter;
import com.baibiantxcam.module.framework.binder.PresenterBinder;
import com.baibiantxcam.module.smallvideo.fragment.SmallVideoFragment;
import com.baibiantxcam.studio.R;
import com.cs.bd.commerce.util.LogUtils;
import com.hd.baibiantxcam.backgrounds.BaibianApplication;
import com.hd.baibiantxcam.backgrounds.exit.ExitHelper;
import com.hd.baibiantxcam.backgrounds.home.presenter.home.HomePresenter;
import com.hd.baibiantxcam.backgrounds.home.view.HomeRefreshEvent;
import com.hd.baibiantxcam.backgrounds.home.view.more.MoreFragment;
import com.hd.baibiantxcam.backgrounds.home.widget.NoScrollViewPager;
import com.hd.baibiantxcam.backgrounds.wallpaper.model.WallpaperSettings;

import java.util.ArrayList;
import java.util.List;

import flow.frame.ad.requester.AdRequester;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>首页</p>
 */
public class BaibianTxHomeActivity extends CommonActivity
        implements DialogFragmentInterface.OnDialogClickListener, HomeLifecycleHelper.Callback {

    private NoScrollViewPager viewPager;
    private BottomNavigationView bottomNavigation;
    /**
     * Static list rebuilt by setupViewPager; refreshSmallVideo reads it, so setupViewPager must
     * have run first, and index 0 always holds the SmallVideoFragment.
     */
    static List<Fragment> fragments;
    /**
     * Page index from the "home_tab" extra, defaulting to 0; it is applied only when the wallpaper
     * tab exists.
     */
    private int initialTab = 0;
    /**
     * Read once in initData; decides whether the wallpaper page and menu item exist and how menu
     * items map to page indices.
     */
    private boolean wallpaperTabEnabled;
    ImageView maskView;
    View pointView;
    private boolean ready;
    /**
     * Read once when the class loads and shared by all instances; onDestroy passes it to
     * AdManager.destroy.
     */
    private static int adPosition = AdConfig.getInstance().getHomeAdPosition();
    /**
     * Only loadAd writes it, setting it to true on a "show" event; this class never clears it.
     */
    public static boolean adShown = false;
    /**
     * Set when the first-launch guide mask is scheduled, so the next onResume skips the dialog
     * queue, then cleared by that onResume.
     */
    private boolean skipNextResume = false;

    public HomePresenter createPresenter() {
        return null;
    }

    @Override
    public BasePresenter obtainPresenter() {
        return createPresenter();
    }


    @Override
    public void initNavigationBar(TitleBarViews titleBarViews) {

    }

    @Override
    public INavigationBar.NavigationBarStyle getNavigationBarStyle() {
        return INavigationBar.NavigationBarStyle.NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            initialTab = getIntent().getIntExtra("home_tab", 0);
        }
        wallpaperTabEnabled = AdSwitchConfig.getInstance().isWallpaperTabEnabled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PresenterBinder.bind(this);
        EventBusHelper.getInstance().register(this);
        // On the very first home display the flag is only flipped to false; later launches enable
        // HomeLifecycleHelper with this activity as callback, so onTriggered can fire only from
        // the second launch on.
        if (SharedPrefs.getInstance(BaibianTxHomeActivity.this).getBoolean("key_is_first_show_home", true)) {
            SharedPrefs.getInstance(BaibianTxHomeActivity.this).putBoolean("key_is_first_show_home", false);
        }else{
            HomeLifecycleHelper.getInstance().setEnabled(true);
            HomeLifecycleHelper.getInstance().setCallback(BaibianTxHomeActivity.this);
        }

        AbHelperListInfoFlow.preload();

    }

    @Override
    public void initViews() {
        viewPager = findViewById(R.id.main_viewpager);
        bottomNavigation = findViewById(R.id.main_bottom_navigation);
        maskView = findViewById(R.id.iv_mask);  // 引导蒙版
        pointView = findViewById(R.id.lot_point);
        setupViewPager();
        setupBottomNavigation();
        // Without the wallpaper page, initialTab's four-page indices no longer line up, so page 0
        // is used; for example initialTab 1 would otherwise open the KsVideo page.
        viewPager.setCurrentItem(wallpaperTabEnabled ? initialTab : 0);
        // Only the wallpaper case syncs the menu; other initial tabs move the pager without
        // changing the selected item.
        if (wallpaperTabEnabled && initialTab == 1) {
            bottomNavigation.setSelectedItemId(R.id.navigation_wallpaper);
        }
        // "OPEN_MAIN" defaults to true and is cleared right away, so the guide mask appears only
        // once, 500 ms after the views are set up.
        if (CommonPrefs.getInstance(this).getBoolean("OPEN_MAIN", true)) {
            skipNextResume = true;
            CommonPrefs.getInstance(this).putBoolean("OPEN_MAIN", false);
            HandlerUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    maskView.setVisibility(View.VISIBLE);
                    pointView.setVisibility(View.VISIBLE);
                    maskView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            maskView.setVisibility(View.GONE);
                            pointView.setVisibility(View.GONE);
                        }
                    });
                }
            }, 500);
        }

    }

    @Override
    public void initListeners() {
        bottomNavigation.setOnNavigationItemSelectedListener(item -> onTabSelected(item));
    }

    /**
     * Returns true so the tapped item shows as selected. With the wallpaper tab, home, wallpaper,
     * dashboard and more map to pages 0 to 3; without it, home, dashboard and more map to 0, 1 and
     * 2.
     */
    private boolean onTabSelected(MenuItem item) {
        // Any tab tap dismisses the first-launch guide if it is still showing.
        pointView.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        int itemId = item.getItemId();
        Analytics.trackEvent("TAB_CLICK");
        boolean hasVideo = false;
        if (itemId == R.id.navigation_home) {
            viewPager.setCurrentItem(0);
            AdTabState.currentTab = 0;
        } else if (itemId == R.id.navigation_wallpaper) {
            // When wallpaper settings are not empty, the tab-switch ad is skipped for this tap.
            hasVideo = !WallpaperSettings.getInstance(BaibianApplication.sContext).isEmpty();
            viewPager.setCurrentItem(wallpaperTabEnabled ? 1 : 0);
            //统计壁纸tab页点击
            Analytics.trackEvent("wp_tab_a000");
            AdTabState.currentTab = 1;
        } else if (itemId == R.id.navigation_dashboard) {
            viewPager.setCurrentItem(wallpaperTabEnabled ? 2 : 1);
            Analytics.trackEvent("ksvideo_tab_a000");
            Analytics.trackEvent("ksvideo_page_f000");
        } else if (itemId == R.id.navigation_more) {
            viewPager.setCurrentItem(wallpaperTabEnabled ? 3 : 2);
            Analytics.trackEvent("more_tab_a000");
        }
        if (AdTimingConfig.getInstance().isTabAdEnabled()) {
            // Seconds since a tab-switch ad was last shown; for example, if one was shown 50 s ago
            // and the interval is 30, 50 > 30 and a new ad is shown unless hasVideo is set.
            int lastTime = (int) ((System.currentTimeMillis() - AdTimestamps.sLastLoadTime) / 1000);
            LogUtils.i("AD_SDK", "lastTime:" + lastTime + "sLastLoadTime:" + AdTimestamps.sLastLoadTime + "pageAd:" + AdTimingConfig.getInstance().getTabAdInterval());
            if (lastTime > AdTimingConfig.getInstance().getTabAdInterval()&&!hasVideo) {
                AdLoader.getInstance().showAd(this, AdConfig.getInstance().getTabSwitchAdId(), new AdRequester.AdListenerAdapter() {
                    @Override
                    public void onAdClosed(AdRequester ad) {
                        // After closing or clicking, the requester is destroyed and reloaded, so
                        // the next eligible tab switch has a fresh ad.
                        AdLoader.getInstance().getRequester(BaibianTxHomeActivity.this,AdConfig.getInstance().getTabSwitchAdId()).destroy();
                        AdLoader.getInstance().getRequester(BaibianTxHomeActivity.this,AdConfig.getInstance().getTabSwitchAdId()).load();
                    }

                    @Override
                    public void onAdClicked(AdRequester ad) {
                        super.onAdClicked(ad);
                        AdLoader.getInstance().getRequester(BaibianTxHomeActivity.this,AdConfig.getInstance().getTabSwitchAdId()).destroy();
                        AdLoader.getInstance().getRequester(BaibianTxHomeActivity.this,AdConfig.getInstance().getTabSwitchAdId()).load();
                    }

                    @Override
                    public void onAdShown(AdRequester ad) {
                        super.onAdShown(ad);
                        // The interval is measured from when an ad appears, not from when it was
                        // requested.
                        AdTimestamps.sLastLoadTime = System.currentTimeMillis();
                    }
                });
            }
        }
        return true;
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (!skipNextResume) {
            // The dialog queue is reset and run on every resume, so queued home dialogs can appear
            // again after returning from another screen.
            DialogManager.getInstance().reset();
            DialogManager.getInstance().showDialogs(this, new DialogManager.DialogDismissListener(){

                @Override
                public void onDismiss() {
                    EventBusHelper.getInstance().post(new HomeRefreshEvent());
                }

            });
        } else {
            skipNextResume = false;
        }

        if (AdTimingConfig.getInstance().isTabAdEnabled()) {
            // Resumes the tab-switch requester and starts a load if none is ready, so
            // onTabSelected has an ad to show.
            AdLoader.getInstance().getRequester(this, AdConfig.getInstance().getTabSwitchAdId()).resume();
            if (!AdLoader.getInstance().getRequester(this, AdConfig.getInstance().getTabSwitchAdId()).isLoaded()) {
                AdLoader.getInstance().getRequester(this, AdConfig.getInstance().getTabSwitchAdId()).load();
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initialTab is updated but the pager is not moved; only selectTabFromIntent changes the
        // tab here.
        initialTab = intent.getIntExtra("home_tab", 0);
        selectTabFromIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly. It opens the exit dialog, and leaving goes through
        // onDialogClick.
        DialogUtils.show(BaibianTxHomeActivity.this, DialogUtils.TYPE_EXIT);
    }

    /**
     * The dialog is dismissed on every path; on the positive path the exit runs when the ad
     * closes, or at once when showAd reports that no ad was shown.
     */
    @Override
    public void onDialogClick(DialogView dialogView, View view, int type) {
        if (view.getId() == R.id.dialog_positive) {
            Analytics.trackEventWithValue("main_exit_a000", 1);
            boolean loaded = AdLoader.getInstance().showAd(this, AdConfig.getInstance().getExitAdId(), new AdRequester.AdListenerAdapter() {
                @Override
                public void onAdClosed(AdRequester ad) {
                    exitHome();
                }
            });
            if (!loaded) {
                exitHome();
            }
        } else if (view.getId() == R.id.dialog_negative) {
            Analytics.trackEventWithValue("main_exit_a000", 0);
        }

        dialogView.dismiss();
    }

    private void selectTabFromIntent(Intent intent) {
        if (intent != null) {
            // Reads a menu item id from the "integer" extra, not a page index; setSelectedItemId
            // behaves like a tap and goes through onTabSelected, so the tab ad and analytics run
            // as well.
            int itemId = intent.getIntExtra("integer", -1);
            // The More item is not accepted here; any other id, including the -1 default, is
            // ignored.
            if (itemId == R.id.navigation_home || itemId == R.id.navigation_wallpaper || itemId == R.id.navigation_dashboard) {
                bottomNavigation.setSelectedItemId(itemId);
            }
        }
    }

    /**
     * EventBus subscriber for String events on the main thread; only the exact string "show" has
     * an effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadAd(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("show")) {
                adShown = true;
            }
        }
    }

    private void setupViewPager() {
        // Swiping is off, so pages change only through the bottom navigation.
        viewPager.setScroll(false);
        // With four pages (three while the wallpaper tab is off) and a limit of 2, at least three
        // fragments stay attached on any tab.
        viewPager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        fragments.add(new SmallVideoFragment());
        if (wallpaperTabEnabled) {
            fragments.add(new WallpaperTabFragment());
        }
        fragments.add(new KsVideoFragment());
        fragments.add(new MoreFragment());
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
        AdTabState.currentTab = 0;
    }

    private void setupBottomNavigation() {
        // A null tint list lets the menu icons keep their own colors in both states.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setItemTextAppearanceActive(R.style.bottom_selected_text);
        bottomNavigation.setItemTextAppearanceInactive(R.style.bottom_normal_text);
        if (!wallpaperTabEnabled) {
            // Removing the item keeps the menu in step with the pager, which has no wallpaper page
            // in this case.
            bottomNavigation.getMenu().removeItem(R.id.navigation_wallpaper);
        }
        if (!AdSwitchConfig.getInstance().isBottomNavigationEnabled()) {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Casts index 0, which setupViewPager always fills with a SmallVideoFragment.
     */
    public static void refreshSmallVideo() {
        ((SmallVideoFragment) fragments.get(0)).refresh();
    }

    public boolean isReady() {
        return ready;
    }

    private void exitHome() {
        // ExitHelper.onExit runs before finish, while the activity still exists.
        ExitHelper.onExit();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the EventBus holds no reference after
        // destruction.
        EventBusHelper.getInstance().unregister(this);
        AdManager.destroy(adPosition);
    }

    @Override
    public boolean onTriggered() {
        // Called by HomeLifecycleHelper once it is enabled in onCreate; it shows any pending ad
        // and always returns false.
        AdManager.showPendingAd();
        return false;
    }

    @Override
    public boolean isRootActivity() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returning to this activity shows an ad while "video_ad_switch" is true, which
        // is the default; closing the ad does nothing further.
        if (SharedPrefs.getInstance(AdTabState.getContext()).getBoolean("video_ad_switch", true)) {
            AdLoader.getInstance().showAd(BaibianTxHomeActivity.this, AdConfig.getInstance().getActivityResultAdId(), new AdRequester.AdListenerAdapter() {
                @Override
                public void onAdClosed(AdRequester ad) {

                }
            });
        }
    }
}
