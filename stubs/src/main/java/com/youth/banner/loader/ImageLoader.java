// Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader), written for this app: how a
// banner makes and fills the ImageView of each page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
