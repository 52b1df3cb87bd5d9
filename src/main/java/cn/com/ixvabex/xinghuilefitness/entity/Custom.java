/*
 * Holds one customer and can be passed between screens as a Parcelable. The select flag, which is
 * pick state on this device, is parcelled too, so a pick made in one list survives the trip.
 * writeToParcel and Custom(Parcel) move the same nine fields in the same order, and CREATOR builds
 * each instance from that stream.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer: name, picture, mobile, IM username, a remark, the latest activity (des, date).
 * select is the pick state in a list on this device.
 */
public class Custom implements Parcelable {
    /**
     * An int, unlike the String customerId in Behavior, so code matching the two has to convert.
     */
    private int id;
    private String name;
    private String headimgurl;
    /**
     * Text as received; nothing here parses it.
     */
    private String date;
    private String remark;
    private String des;
    private String mobile;
    private String username;
    /**
     * Starts false for a new Custom() and is carried through the Parcel with the other fields.
     */
    private boolean select;

    public Custom() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    /**
     * Written in field order; Custom(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes first as an int. The String fields after it may be null.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headimgurl);
        dest.writeString(this.date);
        dest.writeString(this.remark);
        dest.writeString(this.des);
        dest.writeString(this.mobile);
        dest.writeString(this.username);
        // The boolean is written as a byte, 1 for true and 0 for false, because Parcel has no
        // boolean writer before API 29.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected Custom(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.headimgurl = in.readString();
        this.date = in.readString();
        this.remark = in.readString();
        this.des = in.readString();
        this.mobile = in.readString();
        this.username = in.readString();
        // Any non-zero byte reads as true, so the 1 written above comes back as true.
        this.select = in.readByte() != 0;
    }

    /**
     * Android requires this field, under this name, to unparcel a Custom.
     */
    public static final Creator<Custom> CREATOR = new Creator<Custom>() {
        @Override
        public Custom createFromParcel(Parcel in) {
            return new Custom(in);
        }

        @Override
        public Custom[] newArray(int size) {
            return new Custom[size];
        }
    };
}
