package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A video of the shop: its URL, its id at the video service and its cover picture.
 */
public class MyVideo {
    private String id;
    private String video;
    private String vid;
    private String cover;

    public MyVideo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
