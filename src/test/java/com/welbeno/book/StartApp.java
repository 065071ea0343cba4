/*
 * A Robolectric test that follows the launch chain from the manifest's launcher activity until a
 * MainActivity is reached, saving a PNG of each screen. open builds each screen, lets pending work
 * settle and saves its picture. The loop then asks Robolectric for the next started intent and
 * fails if a screen started none. The welcome guide is the one screen driven by hand: the test
 * jumps to its last page and taps the button that leaves it.
 */
package com.welbeno.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.welbeno.book.module.launch.ui.WelcomeActivity;
import com.welbeno.book.module.main.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would (README: mvn -B test -Dtest=StartApp): the backend stand-in,
 * then the application and the launcher activity the manifest names, through the launch flow to
 * the main screen, saving a picture of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final File folder = new File("target/screens");
    private int count;

    @Test
    public void start() throws IOException {
        // Starts the server, if it is not yet running, before the first activity is built, so the
        // screens opened below talk to it.
        System.out.println("Backend stand-in at " + TestServer.get().getBaseUrl());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("no launcher activity in the manifest", launch);
        folder.mkdirs();
        Activity screen = open(launch);
        while (!(screen instanceof MainActivity)) {
            // The isFinishing check skips a welcome screen that has already left on its own.
            if (screen instanceof WelcomeActivity && !screen.isFinishing()) {
                ViewPager guide = (ViewPager) screen.findViewById(R.id.ac_welcome_vp);
                // Passing false jumps without the scroll animation, so the last guide page and its
                // button are current at once.
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                Ui.settle();
                save(screen);
                screen.findViewById(R.id.ac_welcome_btn).performClick();
            }
            // Two settles, about two seconds of looper time, give the current screen's timers and
            // replies the chance to start the next one.
            Ui.settle();
            Ui.settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertNotNull(screen.getClass().getSimpleName() + " went nowhere", next);
            screen = open(next);
        }
        System.out.println("Pictures of the " + count + " screens reached: " + folder.getAbsolutePath());
    }

    private Activity open(Intent intent) throws IOException {
        Class<? extends Activity> type;
        try {
            // The intent names its activity by class name; the class is loaded here so Robolectric
            // can build it with the intent as given.
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup drives the activity through create, start, resume and visible before it is
        // returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle();
        save(activity);
        return activity;
    }

    private void save(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The running count prefixes the name, as in 3-MainActivity.png, so the pictures sort in
        // the order the screens were reached.
        File file = new File(folder, ++count + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getPath());
    }
}
