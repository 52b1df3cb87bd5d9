package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One block of rich content: type 1 a picture (content is its URL), 2 text, 3 a heading, 4 a video
 * (video is its URL, vid its id at the video service, content its cover).
 */
public class Detail implements Parcelable {
    private int type;
    private String content;
    private String video;
    private String vid;

    public Detail() {
    }

    public Detail(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; Detail(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeString(this.video);
        dest.writeString(this.vid);
    }

    protected Detail(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.video = in.readString();
        this.vid = in.readString();
    }

    public static final Creator<Detail> CREATOR = new Creator<Detail>() {
        @Override
        public Detail createFromParcel(Parcel in) {
            return new Detail(in);
        }

        @Override
        public Detail[] newArray(int size) {
            return new Detail[size];
        }
    };
}
