package cn.com.ixvabex.xinghuilefitness.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picture helpers: files for photos in the public Pictures folder, gallery paths, video covers and
 * the bitmaps built for sharing.
 */
public class PictureUtils {

    /**
     * Longest side of a share thumbnail; it travels in an Intent, so it has to stay small.
     */
    private static final int THUMBNAIL_SIZE = 300;

    /**
     * Creates a new empty JPEG file in the public Pictures folder, for a camera shot or a crop.
     */
    public static File createPublicImageFile() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
    }

    /**
     * Lets the gallery know about the picture at path.
     */
    public static void galleryAddPic(String path, Activity activity) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scan.setData(Uri.fromFile(new File(path)));
        activity.sendBroadcast(scan);
    }

    /**
     * Saves bitmap as a JPEG in the public Pictures folder, adds it to the gallery and returns its
     * path; null when there is no bitmap or it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, Activity activity) {
        if (bitmap == null) {
            return null;
        }
        try {
            File file = createPublicImageFile();
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            galleryAddPic(file.getAbsolutePath(), activity);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The first frame of the video at path, used as its cover; null if it cannot be read.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Copy of bitmap with its corners rounded by radius pixels (0 keeps square corners).
     */
    public static Bitmap getRoundCornerImage(Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * bitmap scaled down (keeping its proportions) so its longer side is at most 300 px.
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= THUMBNAIL_SIZE) {
            return bitmap;
        }
        float scale = THUMBNAIL_SIZE / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    /**
     * Screenshot of the activity's window from screen point (x, y) to its bottom-right corner.
     */
    public static Bitmap onDrawnShare(Activity activity, int x, int y) {
        Bitmap screen = drawWindow(activity);
        int left = clamp(x, 0, screen.getWidth() - 1);
        int top = clamp(y, 0, screen.getHeight() - 1);
        return Bitmap.createBitmap(screen, left, top, screen.getWidth() - left, screen.getHeight() - top);
    }

    /**
     * Screenshot of the part of the activity's window at screen point (x, y) with the given height
     * and width (note the order), clipped to the window.
     */
    public static Bitmap onDrawnShare(Activity activity, int x, int y, int height, int width) {
        Bitmap screen = drawWindow(activity);
        int left = clamp(x, 0, screen.getWidth() - 1);
        int top = clamp(y, 0, screen.getHeight() - 1);
        int w = clamp(width, 1, screen.getWidth() - left);
        int h = clamp(height, 1, screen.getHeight() - top);
        return Bitmap.createBitmap(screen, left, top, w, h);
    }

    private static Bitmap drawWindow(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    /**
     * File path of a picture picked from the gallery (Android 4.4 and later: document, media and
     * file Uris). When the provider gives no file path, the picture is copied to a file first.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath_above19(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (docId.startsWith("raw:")) {
                    path = docId.substring(4);
                } else {
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        path = getDataColumn(activity, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        path = null;
                    }
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    path = getDataColumn(activity, contentUri, MediaStore.MediaColumns._ID + "=?",
                            new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(activity, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
            path = copyToFile(activity, uri);
        }
        return path;
    }

    /**
     * File path of a picture picked from the gallery on Android before 4.4.
     */
    public static String getFilePath_below19(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = "file".equalsIgnoreCase(uri.getScheme())
                ? uri.getPath() : getDataColumn(activity, uri, null, null);
        if (TextUtils.isEmpty(path) || !new File(path).canRead()) {
            path = copyToFile(activity, uri);
        }
        return path;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String copyToFile(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File file;
            OutputStream out;
            try {
                file = createPublicImageFile();
                out = new FileOutputStream(file);
            } catch (IOException | RuntimeException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return file.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
