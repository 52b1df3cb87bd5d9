/*
 * Lets the user crop one picture and hands the result back as a file. initParams reads the extras,
 * decodes the picture at a reduced size and sets the frame, or closes at once with RESULT_CANCELED
 * when no picture could be read. It uses cropImageView, so the views must be bound before it runs.
 * The done button reaches save through onClick, and save finishes with RESULT_OK and no Intent
 * data only after the file is written.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 裁剪图片. Shows the picture given by "sourcePath" (or, when that file is absent, the uri under
 * "mSourceUri") in a crop frame. "mode" (a CropImageView.CropMode) fixes the frame's ratio and
 * "minDp" its smallest size; without them the frame is free. Done writes the cropped picture as a
 * JPEG to "desPath", the file the caller prepared and reads afterwards, and ends with RESULT_OK.
 */
public class CropImageActivity extends BaseActivity {

    /**
     * Pictures are loaded at most this many pixels on their longer side.
     */
    private static final int MAX_SIDE = 1600;

    /**
     * Package-private rather than private, so the view binding class can assign it.
     */
    @BindView(R.id.cropImageView)
    CropImageView cropImageView;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Set from the extras in initParams and read by save; it stays null when no extras came, and
     * save then reports failure.
     */
    private String desPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    public void initView() {
        setTitle("裁剪");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");
    }

    @Override
    public void initParams() {
        Bundle extras = getIntent().getExtras();
        Bitmap bitmap = null;
        if (extras != null) {
            desPath = extras.getString("desPath");
            String sourcePath = extras.getString("sourcePath");
            Uri sourceUri = extras.getParcelable("mSourceUri");
            KLog.d("crop source:" + sourcePath + " uri:" + sourceUri + " des:" + desPath);
            // The path wins only if its file exists; a path to a deleted file falls back to the
            // uri.
            if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                bitmap = decodeFile(sourcePath);
            } else if (sourceUri != null) {
                bitmap = decodeUri(sourceUri);
            }
            // The mode is stored as a Serializable enum; when it is absent the cast yields null
            // and the frame is free.
            CropImageView.CropMode mode = (CropImageView.CropMode) extras.getSerializable("mode");
            cropImageView.setCropMode(mode != null ? mode : CropImageView.CropMode.FREE);
            // Checks containsKey first, because getInt returns 0 for a missing key and would set a
            // zero minimum.
            if (extras.containsKey("minDp")) {
                cropImageView.setMinFrameSizeInDp(extras.getInt("minDp"));
            }
        }
        // Covers no extras, no source, and a picture that failed to decode; the return keeps a
        // null bitmap away from the view.
        if (bitmap == null) {
            showShortMsg("图片读取失败");
            finishWithResult(null, Activity.RESULT_CANCELED);
            return;
        }
        cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_right:
                save();
                break;
        }
    }

    /**
     * Writes the cropped picture to desPath and closes with RESULT_OK; a write failure leaves the
     * screen open.
     */
    private void save() {
        Bitmap cropped = cropImageView.getCroppedBitmap();
        if (cropped == null || TextUtils.isEmpty(desPath)) {
            showShortMsg("裁剪失败");
            return;
        }
        FileOutputStream out = null;
        try {
            File file = new File(desPath);
            // A missing parent directory would make FileOutputStream fail. If mkdirs fails anyway,
            // that failure lands in the catch below as an IOException.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            showShortMsg("裁剪失败");
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        finishWithResult(null, Activity.RESULT_OK);
    }

    private Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels, so sampleSize can choose the
        // reduction before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private Bitmap decodeUri(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // A uri that cannot be opened throws FileNotFoundException, which is an IOException,
            // so the method returns null and initParams cancels.
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // The bounds pass used up the stream, which cannot be rewound, so the stream is opened
            // again for the second pass.
            options.inSampleSize = sampleSize(options);
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Power-of-two reduction that brings the longer side down to MAX_SIDE or less.
     */
    private int sampleSize(BitmapFactory.Options options) {
        // Example: a 4000x3000 picture gives side 4000. With integer division, 4000/1 and 4000/2
        // exceed 1600 but 4000/4 = 1000 does not, so 4 is returned and about 1000x750 is decoded.
        // When the bounds pass could not read the picture, the sizes are -1 and sample stays 1.
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
