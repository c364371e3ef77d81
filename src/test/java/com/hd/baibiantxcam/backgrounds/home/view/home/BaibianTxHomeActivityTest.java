/*
 * Drives the home activity through Robolectric and reads results from views, the Analytics log and
 * AdLoader's "showAd <id>" lines. Ad switches, the tab-ad timestamp, HomeLifecycleHelper's enabled
 * flag and this test's EventBus registration are all static. They are reset both before and after
 * every test so no state leaks between tests.
 */
package com.hd.baibiantxcam.backgrounds.home.view.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.admodule.ad.commerce.AdLoader;
import com.admodule.ad.commerce.ab.*;
import com.admodule.ad.commerce.ab.base.SharedPrefs;
import com.admodule.ad.commerce.global.AdTabState;
import com.baibiantxcam.module.common.event.EventBusHelper;
import com.baibiantxcam.module.common.util.*;
import com.baibiantxcam.studio.R;
import com.hd.baibiantxcam.backgrounds.home.view.*;

import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

import flow.frame.ad.requester.AdRequester;

@RunWith(RobolectricTestRunner.class)
public class BaibianTxHomeActivityTest {
    private ActivityController<BaibianTxHomeActivity> controller;
    private BaibianTxHomeActivity home;
    /**
     * Counts HomeRefreshEvents delivered to onRefresh while this test is registered with the
     * EventBus.
     */
    private int refreshEvents;

    @Before
    @After
    public void resetSwitches() {
        AdSwitchConfig.getInstance().wallpaperTabEnabled = true;
        AdSwitchConfig.getInstance().bottomNavigationEnabled = true;
        AdTimingConfig.getInstance().tabAdEnabled = true;
        AdTimestamps.sLastLoadTime = 0;
        // Turning the helper off keeps an earlier test's home from receiving a Home-key callback.
        HomeLifecycleHelper.getInstance().setEnabled(false);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * A second open builds a new activity; the previous one is left alive unless the test destroys
     * it.
     */
    private void open(Intent intent) {
        controller = Robolectric.buildActivity(BaibianTxHomeActivity.class, intent).setup();
        home = controller.get();
    }

    /**
     * Collects a tag's messages in logged order, so a whole sequence can be compared as one
     * string.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private BottomNavigationView bar() {
        return home.findViewById(R.id.main_bottom_navigation);
    }

    private ViewPager pager() {
        return home.findViewById(R.id.main_viewpager);
    }

    private void tap(int itemId) {
        home.findViewById(itemId).performClick();
    }

    /**
     * Advances the main looper's clock, running delayed tasks that come due within that time.
     */
    private static void waitMs(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * AdLoader.showAd logs "showAd <id>" once per ad it shows, so this checks whether the id was
     * shown since the log was last reset.
     */
    private boolean adShown(int adId) {
        return log("AdStandIn").contains("showAd " + adId);
    }

    /**
     * EventBus calls this for each posted HomeRefreshEvent, but only while the test is registered.
     */
    @Subscribe
    public void onRefresh(HomeRefreshEvent event) {
        refreshEvents++;
    }

    @Test
    public void opensOnTheGivenTabUnderItsSwitches() {
        // With all switches on there are four items and four pages, and "home_tab" 1 opens page 1
        // with the wallpaper item selected.
        open(new Intent().putExtra("home_tab", 1));
        assertEquals(4, bar().getMenu().size());
        assertEquals(4, pager().getAdapter().getCount());
        assertEquals(1, pager().getCurrentItem());
        assertEquals(R.id.navigation_wallpaper, bar().getSelectedItemId());
        // With both switches off, the wallpaper item and page are gone, leaving three. The
        // requested tab 1 falls back to page 0 and the bar is hidden. Tapping dashboard then shows
        // page 1, because its index moved down one place.
        AdSwitchConfig.getInstance().wallpaperTabEnabled = false;
        AdSwitchConfig.getInstance().bottomNavigationEnabled = false;
        open(new Intent().putExtra("home_tab", 1));
        assertNull(bar().getMenu().findItem(R.id.navigation_wallpaper));
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(0, pager().getCurrentItem());
        assertEquals(View.GONE, bar().getVisibility());
        tap(R.id.navigation_dashboard);
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void guideShowsOnFirstOpenOnly() {
        open(null);
        // On first open the guide mask starts hidden, and the point view appears only after a
        // delay; by 500 ms it is visible.
        assertEquals(View.GONE, home.maskView.getVisibility());
        waitMs(500);
        assertEquals(View.VISIBLE, home.pointView.getVisibility());
        // Tapping the mask hides the point view.
        home.maskView.performClick();
        assertEquals(View.GONE, home.pointView.getVisibility());
        open(null);
        waitMs(500);
        // A second open keeps the mask hidden even after the delay.
        assertEquals(View.GONE, home.maskView.getVisibility());
    }

    @Test
    public void barItemsBringTheirPagesAndTrackEvents() {
        open(null);
        waitMs(500);
        tap(R.id.navigation_wallpaper);
        // Tapping the wallpaper item also dismisses the guide and sets AdTabState.currentTab to 1.
        assertEquals(View.GONE, home.maskView.getVisibility());
        assertEquals(1, AdTabState.currentTab);
        tap(R.id.navigation_dashboard);
        assertEquals(2, pager().getCurrentItem());
        tap(R.id.navigation_more);
        assertEquals(3, pager().getCurrentItem());
        tap(R.id.navigation_home);
        assertEquals(0, AdTabState.currentTab);
        // Every tap logs TAB_CLICK first, then the tab's own event. The dashboard tap also logs
        // its page event, and the home tap logs only TAB_CLICK.
        assertEquals("[TAB_CLICK, wp_tab_a000, TAB_CLICK, ksvideo_tab_a000, ksvideo_page_f000, TAB_CLICK, more_tab_a000, TAB_CLICK]",
                log("Analytics").toString());
    }

    @Test
    public void tabSwitchAdKeepsItsInterval() {
        open(null);
        int tabAd = AdConfig.getInstance().getTabSwitchAdId();
        tap(R.id.navigation_more);
        // The first switch, to More, shows the tab-switch ad.
        assertTrue(adShown(tabAd));
        // It also stamps sLastLoadTime within the last second.
        assertTrue(System.currentTimeMillis() - AdTimestamps.sLastLoadTime < 1000);
        // showAd destroys the requester it uses, so isLoaded being true means the activity loaded
        // a new one.
        assertTrue(AdLoader.getInstance().getRequester(home, tabAd).isLoaded());
        // Clearing the log makes adShown see only what follows.
        ShadowLog.reset();
        tap(R.id.navigation_home);
        // With the interval cleared, only the saved wallpaper entry is left to hold back the ad on
        // the wallpaper tap; it makes WallpaperSettings.isEmpty() false.
        AdTimestamps.sLastLoadTime = 0;
        home.getSharedPreferences("wallpaper_settings", 0).edit().putString("path", "a.jpg").commit();
        tap(R.id.navigation_wallpaper);
        assertFalse(adShown(tabAd));
    }

    @Test
    public void laterResumesRefreshAndLoadTheTabAd() {
        // Registering before the open means a refresh posted on the first resume would be counted;
        // none is expected.
        EventBusHelper.getInstance().register(this);
        open(null);
        assertEquals(0, refreshEvents);
        AdRequester tabAd = AdLoader.getInstance().getRequester(home, AdConfig.getInstance().getTabSwitchAdId());
        // destroy() is how showAd uses up a requester, so isLoaded afterwards can only come from a
        // new load.
        tabAd.destroy();
        // A later resume, unlike the first, posts one refresh event and reloads the tab ad.
        controller.pause().resume();
        assertEquals(1, refreshEvents);
        assertTrue(tabAd.isLoaded());
    }

    @Test
    public void newIntentSelectsOnlyTheFirstThreeItems() {
        open(null);
        // The "integer" extra carries a menu item id. Dashboard selects page 2, while More is
        // ignored and dashboard stays selected.
        controller.newIntent(new Intent().putExtra("integer", R.id.navigation_dashboard));
        assertEquals(2, pager().getCurrentItem());
        controller.newIntent(new Intent().putExtra("integer", R.id.navigation_more));
        assertEquals(R.id.navigation_dashboard, bar().getSelectedItemId());
    }

    /**
     * Back is expected to open the exit dialog; the latest dialog's button is clicked by its view
     * id.
     */
    private void pressBackAndTap(int button) {
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void backAsksBeforeLeaving() {
        open(null);
        pressBackAndTap(R.id.dialog_negative);
        assertFalse(home.isFinishing());
        pressBackAndTap(R.id.dialog_positive);
        assertTrue(home.isFinishing());
        // trackEventWithValue logs "event=value": 0 from the negative button, 1 from the positive
        // one.
        assertEquals("[main_exit_a000=0, main_exit_a000=1]", log("Analytics").toString());
        open(null);
        // With the exit ad loaded first, the positive button shows it and the activity still
        // finishes.
        AdLoader.getInstance().getRequester(home, AdConfig.getInstance().getExitAdId()).load();
        pressBackAndTap(R.id.dialog_positive);
        assertTrue(adShown(AdConfig.getInstance().getExitAdId()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlyShowSetsAdShownUntilDestroy() {
        open(null);
        // adShown is static, so it is cleared first. Then only the posted string "show" sets it,
        // and other strings leave it alone.
        BaibianTxHomeActivity.adShown = false;
        EventBusHelper.getInstance().post("other");
        assertFalse(BaibianTxHomeActivity.adShown);
        EventBusHelper.getInstance().post("show");
        assertTrue(BaibianTxHomeActivity.adShown);
        controller.pause().stop().destroy();
        // Destroy must leave the activity unregistered from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(home));
    }

    @Test
    public void refreshSmallVideoRecreatesTheFirstPage() {
        open(null);
        // fragments is static on the activity. The commit that refreshSmallVideo triggers runs
        // only when the looper idles, and then page 0 has a new view.
        View before = BaibianTxHomeActivity.fragments.get(0).getView();
        BaibianTxHomeActivity.refreshSmallVideo();
        shadowOf(getMainLooper()).idle();
        assertNotSame(before, BaibianTxHomeActivity.fragments.get(0).getView());
    }

    @Test
    public void homeKeyCallsBackFromTheSecondOpenOn() {
        open(null);
        // Pause, stop and restart take HomeLifecycleHelper's started count to zero and back, which
        // is the change it watches for.
        controller.pause().stop().restart();
        assertFalse(log("AdStandIn").contains("showPendingAd"));
        controller.pause().stop().destroy();
        open(null);
        controller.pause().stop().restart();
        // The same round trip after a second open is expected to log "showPendingAd".
        assertTrue(log("AdStandIn").contains("showPendingAd"));
    }

    @Test
    public void activityResultShowsItsAdWhileTheSwitchIsOn() {
        open(null);
        int resultAd = AdConfig.getInstance().getActivityResultAdId();
        Intent started = new Intent(home, ContainerActivity.class);
        home.startActivityForResult(started, 1);
        // The result ad is loaded once.
        AdLoader.getInstance().getRequester(home, resultAd).load();
        // The switch is written through the ad module's SharedPrefs under "video_ad_switch".
        SharedPrefs.getInstance(home).putBoolean("video_ad_switch", false);
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        // With the switch off, the result shows nothing. The ad stays loaded, because showAd never
        // logged it.
        assertFalse(adShown(resultAd));
        SharedPrefs.getInstance(home).putBoolean("video_ad_switch", true);
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, null);
        // Delivering the same result with the switch on then shows the ad loaded earlier.
        assertTrue(adShown(resultAd));
    }
}
