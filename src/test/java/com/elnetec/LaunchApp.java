/*
 * Runs the app's launcher activity under Robolectric against a local ApiServer, then prints the
 * visible screen texts and saves a screenshot. launch finds the launcher activity in the manifest
 * and builds it. It then alternates real sleeps with virtual looper time, rebuilding whichever
 * activity was started last, and dump walks the final window's view tree. The server is started
 * first and stopped in the finally block, so it is released even when the activity lookup or an
 * assertion fails.
 */
package com.elnetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.elnetec.apiserver.ApiServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app without a device: starts the stand-in API server on the port of R.string.api_base_url,
 * launches the launcher activity under Robolectric, lets it run for run.seconds (following the screens it opens), prints
 * the texts on screen and
 * writes target/run/screen.png (native graphics only). Run with: mvn -q test -Prun (not part of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1100dp-mdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        ApiServer.INSTANCE.start(8917);
        try {
            Context context = ApplicationProvider.getApplicationContext();
            // The intent is limited to this package, so only the app's own launcher activities
            // match; if several match, the first one is used.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no launcher activity in the manifest");
            String name = found.get(0).activityInfo.name;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setup() drives the activity through create, start and resume and makes it visible,
            // so its views are laid out before the loop begins.
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();

            long seconds = Long.getLong("run.seconds", 3);
            ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
            for (long s = 0; s < seconds; s++) {
                // Each round waits one real second, letting API answers arrive on other threads,
                // then advances the paused main looper by one virtual second so posted and delayed
                // work runs. With the default of 3 the loop runs three rounds; a value of 0 dumps
                // the first screen at once.
                Thread.sleep(1000);
                looper.idleFor(Duration.ofSeconds(1));
                // Follows the screen the app opens next (a first start goes on to the catalog/country choice).
                Intent next = org.robolectric.Shadows.shadowOf((android.app.Application) context).getNextStartedActivity();
                // At most one started activity is taken per round, because getNextStartedActivity
                // removes it from the recorded queue. name is updated so that the header names the
                // screen last followed.
                if (next != null) {
                    name = next.getComponent().getClassName();
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> nextClass = (Class<? extends Activity>) Class.forName(name);
                    activity = Robolectric.buildActivity(nextClass, next).setup().get();
                }
            }

            System.out.println("=== " + name + " after " + seconds + " s ===");
            dump(activity.getWindow().getDecorView(), "");

            File png = new File("target/run/screen.png");
            // Only native graphics mode draws real pixels; the mode is read from the active
            // Robolectric configuration.
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                View root = activity.getWindow().getDecorView();
                // Under the w400dp-h1100dp-mdpi qualifiers one dp is one pixel, so a full-screen
                // decor view gives a 400 by 1100 pixel image.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // Creates target/run if it is missing. The try block closes the stream after
                // compressing, and PNG is lossless, so the quality value of 100 does not change
                // the output.
                png.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("=== screenshot: " + png.getAbsolutePath());
            } else {
                System.out.println("=== no screenshot: native graphics is not available on this platform");
            }
        } finally {
            ApiServer.INSTANCE.stop();
        }
    }

    /**
     * Prints each visible TextView that has non-empty text, one line per view, indented two more
     * spaces per tree level; a view that is not VISIBLE hides its whole subtree.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with no id, or with an id below 0x7f000000, print no name; every other id is shown
        // as #entryName, looked up in the view's resources.
        String id = view.getId() == View.NO_ID || view.getId() < 0x7f000000 ? "" : "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + id + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ");
        }
    }
}
