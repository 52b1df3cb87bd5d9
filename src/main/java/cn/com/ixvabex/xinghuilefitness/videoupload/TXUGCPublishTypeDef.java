package cn.com.ixvabex.xinghuilefitness.videoupload;

/**
 * The types of a video upload through TXUGCPublish: what to upload (TXPublishParam), how it went
 * (TXPublishResult) and the listener that hears about it.
 */
public class TXUGCPublishTypeDef {

    /**
     * publishVideo: the upload started.
     */
    public static final int PUBLISH_RESULT_OK = 0;
    /**
     * publishVideo: an upload of this publisher is still running.
     */
    public static final int PUBLISH_RESULT_BUSY = 1009;
    /**
     * publishVideo: no upload signature was given.
     */
    public static final int PUBLISH_RESULT_NO_SIGNATURE = 1012;
    /**
     * publishVideo: the video file does not exist.
     */
    public static final int PUBLISH_RESULT_NO_VIDEO = 1013;
    /**
     * TXPublishResult.retCode: the video service could not be reached or answered no result.
     */
    public static final int PUBLISH_RESULT_UPLOAD_FAILED = 1001;

    public static class TXPublishParam {
        /**
         * The upload signature the backend gave (GET app/vod/sign).
         */
        public String signature;
        /**
         * The local video file.
         */
        public String videoPath;
        /**
         * A local cover picture; optional (the service then makes one).
         */
        public String coverPath;
    }

    public static class TXPublishResult {
        /**
         * 0 when the video was stored; otherwise the error, described by descMsg.
         */
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        /**
         * Bytes sent so far of the total, on the main thread.
         */
        void onPublishProgress(long uploadBytes, long totalBytes);

        /**
         * The upload is over, on the main thread.
         */
        void onPublishComplete(TXPublishResult result);
    }
}
