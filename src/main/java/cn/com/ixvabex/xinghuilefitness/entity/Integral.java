/*
 * Holds one points-shop item as plain fields with getters and setters, and flattens it into an
 * Android Parcel and back so it can be passed wherever a Parcelable is accepted. writeToParcel and
 * the protected Parcel constructor are a matched pair over the same five fields, and CREATOR is
 * how the platform reaches that constructor.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A points-shop item: title, price in points, pictures and description blocks.
 */
public class Integral implements Parcelable {
    private String id;
    private String title;
    /**
     * The price in points is kept as a String; nothing in this class parses it or checks that it
     * is a number.
     */
    private String price;
    private List<String> images;
    /**
     * Each element is a Detail, which is itself Parcelable; that is why the list travels with
     * writeTypedList and createTypedArrayList rather than as plain strings.
     */
    private List<Detail> detail;

    public Integral() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; Integral(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.price);
        // A null images list is written as a marker that createStringArrayList turns back into
        // null, so an unset list stays unset after the round trip.
        dest.writeStringList(this.images);
        dest.writeTypedList(this.detail);
    }

    protected Integral(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.price = in.readString();
        this.images = in.createStringArrayList();
        // Each block is rebuilt through Detail.CREATOR, so this list depends on Detail keeping its
        // own write and read methods in step.
        this.detail = in.createTypedArrayList(Detail.CREATOR);
    }

    /**
     * Android looks this field up by the exact name CREATOR, and it must be public static final,
     * when it rebuilds an Integral from a Parcel.
     */
    public static final Creator<Integral> CREATOR = new Creator<Integral>() {
        @Override
        public Integral createFromParcel(Parcel in) {
            return new Integral(in);
        }

        @Override
        public Integral[] newArray(int size) {
            return new Integral[size];
        }
    };
}
