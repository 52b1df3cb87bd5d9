// Stand-in for PictureSelector 2.2's PictureSelectionModel, written for this app: the options of a
// pick, handed to PictureSelectorActivity by forResult; also the image preview.
package com.luck.picture.lib;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    final Intent options;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        options = new Intent(selector.activity, PictureSelectorActivity.class)
                .putExtra("mimeType", mimeType)
                .putExtra("mode", PictureConfig.MULTIPLE)
                .putExtra("max", 9)
                .putExtra("compress", false);
    }

    public PictureSelectionModel maxSelectNum(int n) { options.putExtra("max", n); return this; }
    public PictureSelectionModel minSelectNum(int n) { options.putExtra("min", n); return this; }
    public PictureSelectionModel selectionMode(int mode) { options.putExtra("mode", mode); return this; }
    /** Offers the camera next to the gallery. */
    public PictureSelectionModel isCamera(boolean b) { options.putExtra("camera", b); return this; }
    /** Crops picked images, centred, to withAspectRatio. */
    public PictureSelectionModel enableCrop(boolean b) { options.putExtra("crop", b); return this; }
    /** Makes a compressed JPEG copy of each picked image (getCompressPath). */
    public PictureSelectionModel compress(boolean b) { options.putExtra("compress", b); return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { options.putExtra("ratioX", x).putExtra("ratioY", y); return this; }
    /** Whether GIF images may be picked. */
    public PictureSelectionModel isGif(boolean b) { options.putExtra("gif", b); return this; }
    /** Images under this many KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int kb) { options.putExtra("minCompressKb", kb); return this; }

    // Options of the library's own picker and crop screens. The system picker shows its own
    // screen, so they change nothing here.
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }

    /** Media already chosen; a multiple pick adds to them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        if (list != null) options.putParcelableArrayListExtra("selection", new ArrayList<>(list));
        return this;
    }

    /** Picks, then answers onActivityResult(requestCode, RESULT_OK, data) of the caller. */
    public void forResult(int requestCode) {
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(options, requestCode);
        } else {
            selector.activity.startActivityForResult(options, requestCode);
        }
    }

    /** Shows the images full screen from position, swiped sideways; a tap closes. */
    public void openExternalPreview(int position, final List<LocalMedia> list) {
        final Dialog dialog = new Dialog(selector.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(selector.activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(container.getContext());
                LocalMedia m = list.get(i);
                Glide.with(image).load(m.getCompressPath() != null ? m.getCompressPath() : m.getPath()).into(image);
                image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
