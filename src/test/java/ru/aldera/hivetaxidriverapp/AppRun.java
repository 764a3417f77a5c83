/*
 * After the launch, the main looper is drained until the app reports a recreation, a toast appears
 * or 10 s pass. Any activity the launcher started is then built and run for 3 s. The decor view is
 * measured and laid out at the display size set by the config qualifiers, its visible TextViews
 * are printed depth-first, and it is drawn into an ARGB bitmap saved as a PNG.
 */
package ru.aldera.hivetaxidriverapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Starts the app the way Android does, against the stand-in server: the Application from the
 * manifest, then the launcher activity, for a driver the server knows (his identity stored as the
 * login stores it). Goes on to the screen the start screen opens, prints what it shows and saves a
 * screenshot to target/home-screen.png. Run by the README's run command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AppRun {
    @Test
    public void run() throws Exception {
        // The server runs only inside this block and is closed once the screenshot is written.
        try (StandInServer server = StandInServer.start()) {
            // As a login stores it: driver-1 of stubs/server-data.json.
            RuntimeEnvironment.getApplication().getSharedPreferences("auth", Context.MODE_PRIVATE).edit()
                    .putString("identity", "driver-1").putString("secret", "c3BnhbZktV7xe9OrfpS1XW7jLSZygOYdhkBq").commit();
            // The launcher activity is taken from the launch intent rather than named, so it
            // follows whatever the manifest declares.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup takes the activity through create, start and resume.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Each round sleeps 20 ms of real time so background work can progress, then runs the
            // queued main-thread tasks; the loop ends at whichever of the three conditions comes
            // first.
            for (long end = System.currentTimeMillis() + 10000; !App.recreated && ShadowToast.getLatestToast() == null
                    && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Null when the launcher started nothing, in which case the launcher itself is printed
            // and drawn.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // The connection bar pulses for as long as the screen shows; frames are not drawn.
                ShadowChoreographer.setPaused(true);
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                // Runs for 3 s, moving the looper clock 20 ms each round so the new screen's
                // delayed work gets to run.
                for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                }
            }
            View root = activity.getWindow().getDecorView();
            DisplayMetrics display = activity.getResources().getDisplayMetrics();
            // Measuring and laying out with exact specs gives the view tree the display's size
            // before it is drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, display.widthPixels, display.heightPixels);
            System.out.println("screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
            printTexts(root);
            if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            System.out.println("server list received: " + App.recreated + ", current server: "
                    + App.getInstance().component.getCurrentServer());
            // The bitmap takes the size of the laid-out root, so it matches the display.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (OutputStream out = new FileOutputStream("target/home-screen.png")) {
                // PNG is lossless, so the quality argument has no effect.
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/home-screen.png");
        }
    }

    private static void printTexts(View view) {
        // Only TextViews that are shown are printed, including subclasses such as buttons; the
        // recursion visits children in order, so the texts come out depth-first.
        if (view instanceof TextView && view.isShown()) System.out.println("text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
