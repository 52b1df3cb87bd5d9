/*
 * Holds one coupon and can travel between screens as a Parcelable. writeToParcel and
 * Coupon(Parcel) move the same six fields in the same order, and CREATOR calls the Parcel
 * constructor to rebuild each instance.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon: title, picture, terms (remark) and its valid dates ("yyyy-MM-dd"). id 0 means not
 * saved yet.
 */
public class Coupon implements Parcelable {
    /**
     * An int, so it is never null; a new Coupon() starts at 0.
     */
    private int id;
    private String title;
    private String img;
    private String remark;
    /**
     * Both dates are stored as given. Nothing here parses them or checks that start_date comes
     * before end_date.
     */
    private String start_date;
    private String end_date;

    public Coupon() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Written in field order; Coupon(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as an int. The five Strings after it go through writeString, which allows
        // null.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.remark);
        dest.writeString(this.start_date);
        dest.writeString(this.end_date);
    }

    protected Coupon(Parcel in) {
        // Reads back in the order of writeToParcel. Moving one line here without moving its match
        // there would put, for example, img into title.
        this.id = in.readInt();
        this.title = in.readString();
        this.img = in.readString();
        this.remark = in.readString();
        this.start_date = in.readString();
        this.end_date = in.readString();
    }

    /**
     * Android requires this field, under this exact name, to unparcel a Coupon.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };
}
