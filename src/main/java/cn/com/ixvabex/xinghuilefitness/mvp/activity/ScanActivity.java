/*
 * Gets a picture, decodes it at a bounded size, shows it and runs a ZXing QR decode over its
 * pixels. onClick either starts the camera, which writes to a new image file whose path is kept in
 * mPhotoPath and saved with the instance state, or opens the gallery. onActivityResult then loads
 * the bitmap from that path or from the returned Uri. A failed load, or a picture with no QR code,
 * keeps the screen open with a message; a found text goes back to the caller.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码. Reads the QR code in a picture taken with the camera or picked from the gallery. A
 * decoded text finishes the screen with SCAN_RESULT_CODE and the text under SCAN_RESULT.
 */
public class ScanActivity extends BaseActivity {

    /**
     * Result code of a successful scan. Callers read the text only when this code comes back.
     */
    public static final int SCAN_RESULT_CODE = 161;
    /**
     * Extra key of the decoded text in the result intent.
     */
    public static final String SCAN_RESULT = "scan_result";

    /**
     * Request codes that tell onActivityResult whether the picture came from the camera or the
     * gallery.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int IMAGE_REQUEST_CODE = 2;
    private static final String KEY_PHOTO_PATH = "photo_path";
    /**
     * Pictures are decoded at most this many pixels on their longer side.
     */
    private static final int MAX_SIDE = 1200;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * File the camera writes the photo to.
     */
    private String mPhotoPath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera runs in another activity and this one may be recreated meanwhile; without
        // saving the path, the photo could not be found again on return.
        outState.putString(KEY_PHOTO_PATH, mPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initView() {
        setTitle("扫一扫");
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @OnClick({R.id.tv_camera, R.id.tv_album})
    public void onClick(View view) {
        // Returns at once when fastClick() is false, before any file is created.
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_camera:
                try {
                    // The path is stored before the camera starts because the camera result is not
                    // read for it; onActivityResult decodes whatever is at mPhotoPath.
                    File f = PictureUtils.createPublicImageFile();
                    mPhotoPath = f.getAbsolutePath();
                    PhoneUtils.startTake(this, f, CAMERA_REQUEST_CODE);
                } catch (IOException e) {
                    e.printStackTrace();
                    showShortMsg("无法创建图片文件");
                }
                break;
            case R.id.tv_album:
                PhoneUtils.openPhones(this, IMAGE_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled photo or pick ends here with no message and the screen unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        // An unknown request code leaves bitmap null and falls through to the read-failure
        // message.
        switch (requestCode) {
            case CAMERA_REQUEST_CODE:
                bitmap = decodeFile(mPhotoPath);
                break;
            case IMAGE_REQUEST_CODE:
                // A gallery reply with no Uri counts as a read failure.
                if (data != null && data.getData() != null) {
                    bitmap = decodeUri(data.getData());
                }
                break;
        }
        if (bitmap == null) {
            showShortMsg("图片读取失败");
            return;
        }
        // The picture is shown before decoding, so the user sees what was read even when no code
        // is found.
        image.setImageBitmap(bitmap);
        String text = decode(bitmap);
        if (text == null) {
            tv_tip.setText("未识别到二维码，请重新选择");
            showShortMsg("未识别到二维码");
            return;
        }
        KLog.d("scan:" + text);
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, text);
        setResult(SCAN_RESULT_CODE, intent);
        finish();
    }

    /**
     * Reads the QR code in the picture; null when there is none.
     */
    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel: a 1200 by 900 picture takes 1,080,000 ints, about 4.3 MB, which
        // is why both loaders sample large pictures down first.
        int[] pixels = new int[width * height];
        // The stride equals the width, so rows are packed with no gaps.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for accuracy, and limiting formats to QR_CODE keeps the reader
        // from trying the other formats.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private Bitmap decodeFile(String path) {
        // No saved path, or no file because the camera wrote nothing, gives null, which the caller
        // reports as a read failure.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight and returns no bitmap;
        // sampleSize then picks the reduction for the real decode.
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
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options);
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            // A second stream is opened just above because the bounds pass has already consumed
            // the first one.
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
        // Example: a 4000 by 3000 photo gives side 4000. Both 4000/1 and 4000/2=2000 are over
        // 1200, but 4000/4=1000 is not, so 4 is returned and the decode is 1000 by 750. Because of
        // integer division, a side of 2401 already passes at 2. A side of 0 returns 1.
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }
}
