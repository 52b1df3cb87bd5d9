/*
 * Carries one row of the staff statistics with every value kept as text, so callers parse numbers
 * such as total or amount themselves. It implements Parcelable so a row can be handed over in a
 * Parcel, writing and reading its sixteen strings in one fixed order. setId has two overloads: one
 * takes the text as it comes, and the other converts a boxed staff id.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the staff statistics: a staff member, tag or category (id, name, headimgurl) or a day
 * (date) or kind (type) with its count (total) and sales (amount), the sums over all rows
 * (total_all, amount_all, total1..4). rate, tagId and tagGroupId are set on this device for the
 * screens it opens.
 */
public class WorkerCount implements Parcelable {
    private String id;
    private String name;
    private String headimgurl;
    /**
     * Numbers arrive as text, so code that parses them must allow for null or non-numeric text.
     */
    private String total;
    private String amount;
    private String total_all;
    private String amount_all;
    private String rate;
    private String date;
    private String type;
    private String total1;
    private String total2;
    private String total3;
    private String total4;
    private String tagId;
    private String tagGroupId;

    public WorkerCount() {
    }

    public String getId() {
        return id;
    }

    /**
     * Because of the Integer overload below, a call written setId(null) does not compile, since
     * both overloads match; cast the null to the wanted type.
     */
    public void setId(String id) {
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTotal_all() {
        return total_all;
    }

    public void setTotal_all(String total_all) {
        this.total_all = total_all;
    }

    public String getAmount_all() {
        return amount_all;
    }

    public void setAmount_all(String amount_all) {
        this.amount_all = amount_all;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal1() {
        return total1;
    }

    public void setTotal1(String total1) {
        this.total1 = total1;
    }

    public String getTotal2() {
        return total2;
    }

    public void setTotal2(String total2) {
        this.total2 = total2;
    }

    public String getTotal3() {
        return total3;
    }

    public void setTotal3(String total3) {
        this.total3 = total3;
    }

    public String getTotal4() {
        return total4;
    }

    public void setTotal4(String total4) {
        this.total4 = total4;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagGroupId() {
        return tagGroupId;
    }

    public void setTagGroupId(String tagGroupId) {
        this.tagGroupId = tagGroupId;
    }

    /**
     * Takes a staff id as the signed-in user gives it (UserInfo.getId) and keeps it as text.
     */
    public void setId(Integer id) {
        // The check keeps a null id null, because String.valueOf on a null Integer would give the
        // text "null". For 25, the field becomes "25".
        this.id = id == null ? null : String.valueOf(id);
    }

    @Override
    public int describeContents() {
        // 0 since no field holds a file descriptor.
        return 0;
    }

    /**
     * Written in field order; WorkerCount(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also carries null, so an unset field comes back null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headimgurl);
        dest.writeString(this.total);
        dest.writeString(this.amount);
        dest.writeString(this.total_all);
        dest.writeString(this.amount_all);
        dest.writeString(this.rate);
        dest.writeString(this.date);
        dest.writeString(this.type);
        dest.writeString(this.total1);
        dest.writeString(this.total2);
        dest.writeString(this.total3);
        dest.writeString(this.total4);
        // tagId and tagGroupId travel in the Parcel like the rest, so values set on this device
        // reach the screen that reads the row.
        dest.writeString(this.tagId);
        dest.writeString(this.tagGroupId);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Because every field is a string, a mismatch
     * would not fail but would put values in the wrong fields, for example amount read into total.
     */
    protected WorkerCount(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.headimgurl = in.readString();
        this.total = in.readString();
        this.amount = in.readString();
        this.total_all = in.readString();
        this.amount_all = in.readString();
        this.rate = in.readString();
        this.date = in.readString();
        this.type = in.readString();
        this.total1 = in.readString();
        this.total2 = in.readString();
        this.total3 = in.readString();
        this.total4 = in.readString();
        this.tagId = in.readString();
        this.tagGroupId = in.readString();
    }

    /**
     * Android looks this field up by name when rebuilding a row, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<WorkerCount> CREATOR = new Creator<WorkerCount>() {
        @Override
        public WorkerCount createFromParcel(Parcel in) {
            return new WorkerCount(in);
        }

        @Override
        public WorkerCount[] newArray(int size) {
            // The slots start as null.
            return new WorkerCount[size];
        }
    };
}
