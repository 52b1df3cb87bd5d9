/*
 * Picks a loader by the uri's prefix. Local sources that cannot be found or decoded surface as an
 * IOException from displayImage, while web loads return at once and fail later inside Glide. Each
 * getInstance call builds a new loader.
 */
package cn.com.ixvabex.xinghuilefitness.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an emoticon picture given by uri: "drawable://name" (a drawable or mipmap of the app),
 * "assets://path", "file://path" or a plain file path, or an http(s) URL (through Glide).
 */
public class ImageLoadUtils {

    private static final String DRAWABLE = "drawable://";
    private static final String ASSETS = "assets://";
    private static final String FILE = "file://";

    /**
     * Application context, so a loader kept after an activity ends does not keep that activity
     * alive.
     */
    private final Context context;

    private ImageLoadUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageLoadUtils getInstance(Context context) {
        return new ImageLoadUtils(context);
    }

    /**
     * Throws FileNotFoundException for a null uri, an unknown resource name or an undecodable
     * file, and IOException for an asset that cannot be opened or decoded.
     */
    public void displayImage(String uri, ImageView imageView) throws IOException {
        if (uri == null) {
            throw new FileNotFoundException("no picture uri");
        }
        if (uri.startsWith("http://") || uri.startsWith("https://")) {
            Glide.with(context).load(uri).into(imageView);
        } else if (uri.startsWith(DRAWABLE)) {
            String name = uri.substring(DRAWABLE.length());
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // drawable is tried first, so a name that exists as both a drawable and a mipmap shows
            // the drawable; getIdentifier returns 0 when a name is not found.
            if (id == 0) {
                id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
            }
            if (id == 0) {
                throw new FileNotFoundException(uri);
            }
            imageView.setImageResource(id);
        } else if (uri.startsWith(ASSETS)) {
            InputStream in = context.getAssets().open(uri.substring(ASSETS.length()));
            // finally closes the asset stream even when decoding throws.
            try {
                imageView.setImageBitmap(decode(in, uri));
            } finally {
                in.close();
            }
        } else {
            String path = uri.startsWith(FILE) ? uri.substring(FILE.length()) : uri;
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new FileNotFoundException(uri);
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * decodeStream returns null rather than throwing for data that is not a picture; that null is
     * turned into an IOException here.
     */
    private static Bitmap decode(InputStream in, String uri) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        return bitmap;
    }
}
