package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A picture or video of a post, as the post list shows it: path, the cover of a video, and the
 * post type (1 pictures, 2 video).
 */
public class MomentVideo {
    private String path;
    private String coverPath;
    private int type;

    public MomentVideo() {
    }

    public MomentVideo(String path, String coverPath, int type) {
        this.path = path;
        this.coverPath = coverPath;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
