/*
 * Holds one bulletin and passes it between Android components as a Parcelable. writeToParcel
 * flattens the five fields, and the CREATOR rebuilds the object through the Parcel constructor. A
 * Parcel carries no field names, so the write and read sequences must stay in step.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A bulletin: its blocks (detail), pictures, when it was posted and how many comments it has.
 */
public class PlaCard implements Parcelable {
    private String id;
    private String create_time;
    /**
     * Blocks are Detail objects, which must be Parcelable themselves: they are written with
     * writeTypedList and rebuilt with Detail.CREATOR.
     */
    private List<Detail> detail;
    private List<String> images;
    /**
     * The comment count is held as text, so callers that need a number must parse it.
     */
    private String comment;

    public PlaCard() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so there are no special contents to report.
        return 0;
    }

    /**
     * Written in field order; PlaCard(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.create_time);
        dest.writeTypedList(this.detail);
        dest.writeStringList(this.images);
        dest.writeString(this.comment);
    }

    /**
     * Reads in exactly the order of writeToParcel. A list that was null when written comes back
     * null, not empty.
     */
    protected PlaCard(Parcel in) {
        this.id = in.readString();
        this.create_time = in.readString();
        this.detail = in.createTypedArrayList(Detail.CREATOR);
        this.images = in.createStringArrayList();
        this.comment = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels the class, so renaming
     * it or making it non-static breaks unparceling.
     */
    public static final Creator<PlaCard> CREATOR = new Creator<PlaCard>() {
        @Override
        public PlaCard createFromParcel(Parcel in) {
            return new PlaCard(in);
        }

        @Override
        public PlaCard[] newArray(int size) {
            return new PlaCard[size];
        }
    };
}
