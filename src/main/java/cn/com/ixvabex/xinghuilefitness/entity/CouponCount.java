/*
 * Holds one row of the coupon statistics, all as text, and can be passed as a Parcelable. Every
 * field goes through writeString and readString in the same order, so any of them may be null. The
 * same class serves coupon rows and staff rows, so which fields are filled depends on the row.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the coupon statistics: a coupon (title, img) or a staff member (name) with how many
 * (total, a number as text). rate is the share of the total, worked out on this device.
 */
public class CouponCount implements Parcelable {
    /**
     * A String id, unlike the int id in Coupon.
     */
    private String id;
    private String title;
    private String img;
    private String name;
    /**
     * Held as text, so anything that sums or divides it must parse it first. A null or non-numeric
     * value would fail that parse.
     */
    private String total;
    private String date;
    /**
     * Set on this device and still written to the Parcel, so a computed rate survives passing the
     * row to another screen.
     */
    private String rate;

    public CouponCount() {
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        // 0, because only Strings are written.
        return 0;
    }

    /**
     * Written in field order; CouponCount(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All seven fields are Strings, so a null in any of them is written and read back as null.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.img);
        dest.writeString(this.name);
        dest.writeString(this.total);
        dest.writeString(this.date);
        dest.writeString(this.rate);
    }

    protected CouponCount(Parcel in) {
        // The read order must match writeToParcel exactly; a swap here would put, for example,
        // name into img.
        this.id = in.readString();
        this.title = in.readString();
        this.img = in.readString();
        this.name = in.readString();
        this.total = in.readString();
        this.date = in.readString();
        this.rate = in.readString();
    }

    /**
     * Android finds the Parcel constructor through this field.
     */
    public static final Creator<CouponCount> CREATOR = new Creator<CouponCount>() {
        @Override
        public CouponCount createFromParcel(Parcel in) {
            return new CouponCount(in);
        }

        @Override
        public CouponCount[] newArray(int size) {
            return new CouponCount[size];
        }
    };
}
