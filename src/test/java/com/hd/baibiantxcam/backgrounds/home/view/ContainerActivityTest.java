/*
 * Opens ContainerActivity with "fragment_class" and "title" extras. It checks that the named
 * fragment appears under that title and survives recreation without a duplicate, and that unusable
 * class names close the activity. It also checks a single delayed page-view event, counted from
 * lines logged under the Analytics tag.
 */
package com.hd.baibiantxcam.backgrounds.home.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baibiantxcam.studio.R;
import com.hd.baibiantxcam.backgrounds.home.view.more.MoreFragment;
import com.hd.baibiantxcam.backgrounds.home.view.recommend.RecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity is fully shown
     * when returned.
     */
    private static ActivityController<ContainerActivity> open(String fragmentClass) {
        Intent intent = new Intent().putExtra("fragment_class", fragmentClass).putExtra("title", "Picks");
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup();
    }

    /**
     * Moves the main looper's clock forward, running delayed tasks that fall due, then counts all
     * Analytics lines logged so far.
     */
    private static int pageViews(long afterMillis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(afterMillis));
        return ShadowLog.getLogsForTag("Analytics").size();
    }

    @Test
    public void hostsTheNamedFragmentUnderItsTitle() {
        ActivityController<ContainerActivity> controller = open(RecommendFragment.class.getName());
        ContainerActivity activity = controller.get();
        assertEquals("Picks", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The fragment is found through container id 4081, the same view the recreate checks
        // inspect.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(4081) instanceof RecommendFragment);
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        // After recreate, the container must hold exactly one child and the manager one fragment.
        // The restored fragment is kept, and onCreate must not add a second copy.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(4081)).getChildCount());
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
        controller.get().findViewById(R.id.title_back).performClick();
        // Clicking the title bar's back view finishes the activity.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void badFragmentNamesClose() {
        // An empty name, a class that does not exist and a class that is not a fragment must each
        // finish the activity during setup. The name is the assertion message, so a failure shows
        // which case broke.
        for (String name : new String[] {"", "no.such.Page", String.class.getName()}) {
            assertTrue(name, open(name).get().isFinishing());
        }
    }

    @Test
    public void recommendPageViewIsTrackedAfter700ms() {
        ActivityController<ContainerActivity> controller = open(RecommendFragment.class.getName());
        // At 600 ms no event has fired yet.
        assertEquals(0, pageViews(600));
        controller.pause();
        // After a pause, waiting another 700 ms still yields no event.
        assertEquals(0, pageViews(700));
        controller.resume().resume();
        // Resuming twice, then waiting 700 ms, gives exactly one event, "wp_f000", so the second
        // resume does not add a second one.
        assertEquals(1, pageViews(700));
        assertEquals("wp_f000", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        open(MoreFragment.class.getName());
        // Hosting MoreFragment adds no page-view event; the count stays at 1.
        assertEquals(1, pageViews(700));
    }
}
