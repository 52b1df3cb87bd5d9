/*
 * Runs the device camera app for one photo or one short clip and returns the file to the caller. A
 * button click goes through start, which first checks the camera and storage permissions and
 * stores the action in pendingAction, so that onRequestPermissionsResult can resume it. takePhoto
 * and recordVideo create the target file before they launch the capture intent. onActivityResult
 * then reads that same file to choose between RESULT_PHOTO, RESULT_VIDEO and RESULT_ERROR.
 * photoFile and videoFile are kept in the saved instance state, because this screen may be
 * recreated while the camera app is open.
 */
package cn.com.ixvabex.xinghuilefitness.widget;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shooting screen: takes a photo or records a short video with the device camera app. It shows the
 * optional extra "tip" and answers with its own result codes: RESULT_PHOTO (101) with extra "path"
 * (the photo file), RESULT_VIDEO (102) with extras "url" (the video file) and "path" (its cover
 * picture), RESULT_ERROR (103) when the camera cannot be used or gives nothing back.
 */
public class CameraActivity extends BaseActivity {

    /**
     * These values differ from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can tell a
     * photo, a video and a failure apart by resultCode alone; leaving the screen with back still
     * arrives as RESULT_CANCELED.
     */
    public static final int RESULT_PHOTO = 101;
    public static final int RESULT_VIDEO = 102;
    public static final int RESULT_ERROR = 103;

    /**
     * Recorded clips stay below the 11 s from which the upload screens send a video to the editor.
     */
    private static final int MAX_VIDEO_SECONDS = 10;

    /**
     * The first two codes go to the camera intents and come back in onActivityResult; the third
     * marks the permission request that onRequestPermissionsResult checks.
     */
    private static final int REQUEST_PHOTO = 1;
    private static final int REQUEST_VIDEO = 2;
    private static final int REQUEST_PERMISSIONS = 3;

    /**
     * All three must be granted before either action runs; if any one is missing, start requests
     * the whole set again.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Each target file is created before its capture intent is sent and is read again in
     * onActivityResult.
     */
    private File photoFile;
    private File videoFile;
    /**
     * REQUEST_PHOTO or REQUEST_VIDEO waiting for the permission answer.
     */
    private int pendingAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
    }

    @Override
    public void initView() {
        // The tip label keeps its layout visibility unless a non-empty tip is passed.
        String tip = getIntent().getStringExtra("tip");
        TextView tv_tip = (TextView) findViewById(R.id.tv_tip);
        if (!TextUtils.isEmpty(tip)) {
            tv_tip.setText(tip);
            tv_tip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initParams() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app runs in front of this screen, which may be recreated in the meantime; the
        // paths are saved so onActivityResult can still find the files.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
        if (videoFile != null) {
            outState.putString("videoFile", videoFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString returns null for a key that was never saved, so a file that was never created
        // stays null.
        String photoPath = savedInstanceState.getString("photoFile");
        String videoPath = savedInstanceState.getString("videoFile");
        if (photoPath != null) {
            photoFile = new File(photoPath);
        }
        if (videoPath != null) {
            videoFile = new File(videoPath);
        }
    }

    @Override
    public void initEvent() {
        findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(REQUEST_PHOTO);
            }
        });
        findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start(REQUEST_VIDEO);
            }
        });
    }

    /**
     * Checks each permission in turn; at the first missing one it stores the action and requests
     * all of them, and onRequestPermissionsResult calls start again once they are granted. When
     * all are granted it launches the capture for the given action.
     */
    private void start(int action) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                pendingAction = action;
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
                return;
            }
        }
        if (action == REQUEST_PHOTO) {
            takePhoto();
        } else {
            recordVideo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Any denial ends the screen with RESULT_ERROR. An empty grantResults array passes this
        // loop, so start runs again and checks the permissions anew.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showShortMsg("未能获得相机权限");
                finishWithResult(null, RESULT_ERROR);
                return;
            }
        }
        start(pendingAction);
    }

    /**
     * photoFile is assigned before the camera starts, so onActivityResult and onSaveInstanceState
     * see the file the camera writes to.
     */
    private void takePhoto() {
        try {
            photoFile = PictureUtils.createPublicImageFile();
            PhoneUtils.startTake(this, photoFile, REQUEST_PHOTO);
        } catch (IOException | ActivityNotFoundException e) {
            e.printStackTrace();
            finishWithResult(null, RESULT_ERROR);
        }
    }

    private void recordVideo() {
        try {
            videoFile = createVideoFile();
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // The file is shared through the Uri from PhoneUtils.getUriForFile, and the flags
            // added below let the camera app read and write that Uri.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PhoneUtils.getUriForFile(this, videoFile));
            // EXTRA_DURATION_LIMIT is given in seconds; an EXTRA_VIDEO_QUALITY of 1 asks for high
            // quality.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_VIDEO_SECONDS);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_VIDEO);
        } catch (IOException | ActivityNotFoundException e) {
            e.printStackTrace();
            finishWithResult(null, RESULT_ERROR);
        }
    }

    /**
     * Creates an empty file in the public Movies folder, creating the folder if needed.
     * createTempFile puts unique digits between the VID_ plus timestamp prefix and the .mp4
     * suffix, so two recordings in the same second get different names. Because the file already
     * exists and is empty, a length of 0 later means the camera wrote nothing.
     */
    private static File createVideoFile() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return File.createTempFile("VID_" + stamp + "_", ".mp4", dir);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // Cancelled in the camera app: stay here, so the user can try again or go back.
            return;
        }
        // One bundle carries the extras for whichever result follows.
        Bundle bundle = new Bundle();
        if (requestCode == REQUEST_PHOTO) {
            // The file exists from before the capture, so only a non-zero length shows that a
            // photo was saved.
            if (photoFile == null || photoFile.length() == 0) {
                finishWithResult(null, RESULT_ERROR);
                return;
            }
            PictureUtils.galleryAddPic(photoFile.getAbsolutePath(), this);
            bundle.putString("path", photoFile.getAbsolutePath());
            finishWithResult(bundle, RESULT_PHOTO);
        } else if (requestCode == REQUEST_VIDEO) {
            String videoPath = videoFile == null ? null : videoFile.getAbsolutePath();
            // Some camera apps ignore EXTRA_OUTPUT and return the recording's Uri instead.
            Uri returned = data == null ? null : data.getData();
            // The returned Uri is used only when our own file is missing or empty; the result of
            // PictureUtils.getPath_above19 for that Uri then replaces the path.
            if ((videoFile == null || videoFile.length() == 0) && returned != null) {
                videoPath = PictureUtils.getPath_above19(this, returned);
            }
            // Whichever source was used, the path must name an existing, non-empty file; otherwise
            // the screen ends with RESULT_ERROR.
            if (TextUtils.isEmpty(videoPath) || !new File(videoPath).exists() || new File(videoPath).length() == 0) {
                finishWithResult(null, RESULT_ERROR);
                return;
            }
            bundle.putString("url", videoPath);
            // The cover is the frame from PictureUtils.getVideoThumb, saved through
            // PictureUtils.saveBitmap, and its path is returned under "path".
            bundle.putString("path", PictureUtils.saveBitmap(PictureUtils.getVideoThumb(videoPath), this));
            finishWithResult(bundle, RESULT_VIDEO);
        }
    }
}
