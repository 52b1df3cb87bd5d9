/*
 * Holds one offline sale entirely as text fields and flattens it into an Android Parcel and back.
 * Every field is a String, so writeToParcel and the Parcel constructor are seven matched
 * writeString and readString calls. Because all the values share one type, a swapped pair would
 * not fail: it would quietly put, for example, the mobile number into the date.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An offline sale: the customer (name, mobile), when, how much (amount), what (des) and a note.
 */
public class OrderDetail implements Parcelable {
    private String id;
    private String name;
    private String mobile;
    /**
     * The date is kept as text; no format is checked here.
     */
    private String date;
    /**
     * Unlike the double amounts of Order, this amount is a String and must be parsed before any
     * arithmetic.
     */
    private String amount;
    private String des;
    private String remark;

    public OrderDetail() {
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; OrderDetail(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back for it, so fields that were
        // never set stay null after the round trip.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.date);
        dest.writeString(this.amount);
        dest.writeString(this.des);
        dest.writeString(this.remark);
    }

    protected OrderDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.date = in.readString();
        this.amount = in.readString();
        this.des = in.readString();
        this.remark = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when it turns a Parcel back into an
     * OrderDetail.
     */
    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
