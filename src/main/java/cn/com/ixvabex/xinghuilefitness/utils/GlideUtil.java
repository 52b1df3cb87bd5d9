package cn.com.ixvabex.xinghuilefitness.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture (URL or local path) into an ImageView with Glide, tied to the activity's life.
 */
public class GlideUtil {

    public static void loadImage(Activity activity, ImageView imageView, String url) {
        Glide.with(activity).load(url).into(imageView);
    }

    /**
     * As above, showing the resource placeholder while loading and when there is no picture.
     */
    public static void loadImage(Activity activity, ImageView imageView, String url, int placeholder) {
        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }
}
