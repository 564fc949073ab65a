/*
 * Starts the app the way a launcher does. It reads the package's launch intent, builds whatever
 * activity that names, and advances the main looper 4 seconds so the delayed move to
 * FirstMainActivity fires. The home activity is then built from that intent and its visible
 * non-empty texts are gathered depth first from the decor view. Finally the view tree is measured,
 * laid out and drawn at 720 by 1280 into an ARGB bitmap saved as PNG; native graphics mode is what
 * makes the drawing produce real pixels.
 */
package com.oblario.studio.apps.live.mobile.location.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblario.studio.apps.live.mobile.location.tracker.Activities.FirstMainActivity;
import com.oblario.studio.apps.live.mobile.location.tracker.App.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the launcher intent opens Splash, its 4 seconds pass and the home screen shows.
 * Prints the home screen's words and writes target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherOpensSplashThenHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the manifest's launch intent, not a fixed name.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        // idleFor moves the looper clock forward, running posts due within 4 seconds without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirstMainActivity.class.getName(), next.getComponent().getClassName());

        FirstMainActivity home = Robolectric.buildActivity(FirstMainActivity.class, next).setup().get();
        List<String> words = new ArrayList<>();
        collectText(home.getWindow().getDecorView(), words);
        System.out.println("Home screen shows: " + String.join(" | ", words));
        assertTrue(words.containsAll(List.of("Map", "History", "Navigation", "My Location", "Nearby", "Discover")));

        View root = home.getWindow().getDecorView();
        // EXACTLY specs fix the size before layout; a tree that is never measured draws at zero
        // size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory; if the target folder is missing,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot written to " + png.getPath());
    }

    /**
     * Adds a TextView's text only when it is non-empty and isShown, which also requires every
     * ancestor to be visible. It recurses into every ViewGroup child, so the words follow tree
     * order.
     */
    private static void collectText(View view, List<String> words) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            words.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
