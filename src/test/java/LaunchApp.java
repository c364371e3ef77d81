/*
 * Launches the app's launcher activity under Robolectric. It prints each bottom bar item, marking
 * the selected one, and the pager's current page. It then renders the whole window into a PNG
 * under target.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;

import com.baibiantxcam.studio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's launcher activity as Android would: mvn -B test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The activity is resolved from a MAIN/LAUNCHER intent through the package manager, so no
        // class name is hard-coded; get(0) throws if the manifest declares none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        // visible() attaches the window so the decor view is laid out with a real size before
        // drawing.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
                .create().start().resume().visible().get();
        // Idling the main looper first runs work posted during start-up, so the printed state is
        // settled.
        shadowOf(getMainLooper()).idle();
        System.out.println("Activity: " + name);
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.main_bottom_navigation)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Bar item: " + menu.getItem(i).getTitle() + (menu.getItem(i).isChecked() ? " (selected)" : ""));
        }
        System.out.println("Page in front: " + ((ViewPager) activity.findViewById(R.id.main_viewpager)).getCurrentItem());
        View window = activity.getWindow().getDecorView();
        // createBitmap throws on a width or height of 0, which is why the window must be laid out
        // first; NATIVE graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/home.png");
    }
}
