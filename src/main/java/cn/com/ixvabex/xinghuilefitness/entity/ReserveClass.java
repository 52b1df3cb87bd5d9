/*
 * Holds one bookable item with its booking count and passes it between Android components as a
 * Parcelable. All seven fields are text, so writeToParcel writes seven strings and the Parcel
 * constructor reads seven back in the same order. The CREATOR is what Android calls to rebuild the
 * object. A new field has to go in at the same place in both methods.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class, private lesson or fitness test with its bookings: what (name, des, pictures), when
 * (date) and how many bookings (total).
 */
public class ReserveClass implements Parcelable {
    private String id;
    private String name;
    private String des;
    private String headimgurl;
    private String img;
    private String date;
    /**
     * The count is text, so parse it before comparing: as text "10" sorts before "9".
     */
    private String total;

    public ReserveClass() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so there are no special contents.
        return 0;
    }

    /**
     * Written in field order; ReserveClass(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field comes back as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.des);
        dest.writeString(this.headimgurl);
        dest.writeString(this.img);
        dest.writeString(this.date);
        dest.writeString(this.total);
    }

    /**
     * Must match writeToParcel step for step; reading date before img, for example, would swap
     * their values.
     */
    protected ReserveClass(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.des = in.readString();
        this.headimgurl = in.readString();
        this.img = in.readString();
        this.date = in.readString();
        this.total = in.readString();
    }

    /**
     * Android looks up this static field by name when it unparcels the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<ReserveClass> CREATOR = new Creator<ReserveClass>() {
        @Override
        public ReserveClass createFromParcel(Parcel in) {
            return new ReserveClass(in);
        }

        @Override
        public ReserveClass[] newArray(int size) {
            return new ReserveClass[size];
        }
    };
}
