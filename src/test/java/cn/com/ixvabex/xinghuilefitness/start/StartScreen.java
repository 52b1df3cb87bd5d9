/*
 * Starts the stub backend, builds the app's launcher activity at a 360 by 640 dp xhdpi screen, and
 * prints each visible non-empty text on its window, indented by depth and tagged with its view
 * class and id. The launcher class is taken from the package manager's launch intent, so it
 * follows the manifest rather than a fixed class. The window is drawn to a PNG only when
 * Robolectric is in NATIVE mode and start.png is set; otherwise a notice is printed.
 */
package cn.com.ixvabex.xinghuilefitness.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * Not a test: starts the replacement backend, then "starts" the app's launcher activity under
 * Robolectric and prints what is on the screen. Run by {@link Start} (mvn test-compile exec:exec@start) or by surefire with
 * -Dtest=StartScreen. Its name matches none of surefire's default patterns, so `mvn test` skips it.
 * In NATIVE graphics mode it also saves a PNG of the window (path: system property start.png).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

    @Test
    public void start() throws Exception {
        // The backend has to be up before setup, since setup runs the activity's create and resume
        // steps right here.
        stubs.backend.Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when no activity in the manifest is a launcher
        // entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup runs create, start and resume and makes the window visible; idling the main looper
        // then runs work the activity posted meanwhile.
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The graphics mode actually in use, which Start chooses through the
        // robolectric.graphicsMode property.
        GraphicsMode.Mode mode = ConfigurationRegistry.get(GraphicsMode.Mode.class);
        View decor = activity.getWindow().getDecorView();
        System.out.println("=== started " + cls.getName() + " (graphics mode " + mode + ", window "
                + decor.getWidth() + "x" + decor.getHeight() + " px) ===");
        dump(decor, 0);

        String png = System.getProperty("start.png");
        if (mode == GraphicsMode.Mode.NATIVE && png != null) {
            // The bitmap takes the decor's pixel size, so the decor must have been laid out with a
            // nonzero size or createBitmap throws.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(png);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== screenshot: " + file.getAbsolutePath() + " ===");
        } else {
            System.out.println("=== no screenshot (needs NATIVE graphics mode) ===");
        }
    }

    /** Prints each TextView on screen (buttons, edit texts, rows, pages...) with its id. */
    private static void dump(View view, int depth) {
        // Views hidden themselves or through a parent, or with no part on screen, are skipped
        // together with their whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().toString();
            String kind = view.getClass().getSimpleName();
            // An empty EditText prints its hint, marked as a hint.
            if (text.isEmpty() && view instanceof EditText && tv.getHint() != null) {
                text = "(hint) " + tv.getHint();
            }
            if (!text.isEmpty()) {
                // Two spaces per level, capped at 12 levels, so deep trees do not run off the
                // line.
                System.out.println("  ".repeat(Math.min(depth, 12)) + kind + idOf(view) + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1);
            }
        }
    }

    private static String idOf(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, when
            // the id is not a resource, for example one made by View.generateViewId, so such views
            // print no id.
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
