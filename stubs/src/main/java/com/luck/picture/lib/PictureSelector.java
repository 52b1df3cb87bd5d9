// Stand-in for PictureSelector 2.2's PictureSelector, written for this app: starts picking through
// the system gallery (PictureSelectorActivity), reads the result back, previews images and plays
// video or audio in a full-screen dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";

    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result comes back to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Picks media of one type: PictureMimeType.ofImage() or ofVideo(). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** Leads to openExternalPreview; the style is that of the library's own screens, unused here. */
    public PictureSelectionModel themeStyle(int styleId) {
        return new PictureSelectionModel(this, 0);
    }

    public void externalPictureVideo(String path) {
        play(path);
    }

    public void externalPictureAudio(String path) {
        play(path);
    }

    /** The picked media of a forResult answer; empty when there are none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = data == null ? null : data.<LocalMedia>getParcelableArrayListExtra(EXTRA_RESULT);
        return list == null ? new ArrayList<LocalMedia>() : list;
    }

    /** Plays a file or URL in a full-screen dialog; a tap outside the controls closes it. */
    private void play(String path) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView video = new VideoView(activity);
        MediaController controller = new MediaController(activity);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoPath(path);
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> video.stopPlayback());
        video.setOnCompletionListener(mp -> dialog.dismiss());
        dialog.show();
        video.start();
    }
}
