package cn.com.ixvabex.xinghuilefitness.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixvabex.xinghuilefitness.base.AppManager;

import java.io.File;

/**
 * Device helpers for the screens: the system camera and gallery, screenshots of views, pop-up
 * measuring and the foreground check.
 */
public class PhoneUtils {

    /**
     * Authority suffix of the app's FileProvider (declared in the manifest as
     * "&lt;package&gt;.fileprovider"), through which the camera app gets the file to write.
     */
    public static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * Opens the system camera to take a photo into file; the result arrives in the activity's
     * onActivityResult under requestCode, and the photo is then in file.
     */
    public static void startTake(Activity activity, File file, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (file != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the system gallery to pick one picture; its Uri comes back as the result's data.
     */
    public static void openPhones(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A Uri for file that another app may write: through the FileProvider from Android 7 on, a
     * plain file Uri before.
     */
    public static Uri getUriForFile(Activity activity, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(activity, activity.getPackageName() + FILE_PROVIDER_SUFFIX, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Draws view as it looks now into a new bitmap. A view not laid out yet is measured and laid out
     * at its wrapped size first.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Measure spec for a pop-up's content from the pop-up's width or height: WRAP_CONTENT measures
     * freely, any other value exactly.
     */
    public static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }

    /**
     * True when the app's top activity is of class className, i.e. that screen is the one the user
     * sees.
     */
    public static boolean isForeground(Activity activity, String className) {
        Activity top = AppManager.getAppManager().currentActivity();
        return top != null && !top.isFinishing() && className.equals(top.getClass().getName());
    }
}
