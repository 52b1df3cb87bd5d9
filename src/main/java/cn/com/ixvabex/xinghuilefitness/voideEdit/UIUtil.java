package cn.com.ixvabex.xinghuilefitness.voideEdit;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Video helpers for the editor and the pickers.
 */
public class UIUtil {

    /**
     * Length in milliseconds of the video at path; 0 if it cannot be read.
     */
    public static long getVideoDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
