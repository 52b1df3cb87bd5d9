/*
 * Holds one customer tag group and passes it between Android components as a Parcelable. Its two
 * switches have different types: isDel is an int compared by number, and isModify is text compared
 * as a string, so "1" and 1 cannot stand in for each other. writeToParcel and the Parcel
 * constructor handle the four fields in the same order: int, string, int, string.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A customer tag group: switched off (isDel 1) or on, and whether its tags can be edited (isModify
 * "1").
 */
public class TagGroup implements Parcelable {
    private int id;
    private String name;
    private int isDel;
    private String isModify;

    public TagGroup() {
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

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getIsModify() {
        return isModify;
    }

    public void setIsModify(String isModify) {
        this.isModify = isModify;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; TagGroup(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // writeInt has no null, so an unset value is sent as 0.
        dest.writeInt(this.isDel);
        dest.writeString(this.isModify);
    }

    /**
     * Reads int, string, int, string, the same sequence as writeToParcel; any mismatch shifts
     * every later field.
     */
    protected TagGroup(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.isDel = in.readInt();
        this.isModify = in.readString();
    }

    public static final Creator<TagGroup> CREATOR = new Creator<TagGroup>() {
        @Override
        public TagGroup createFromParcel(Parcel in) {
            return new TagGroup(in);
        }

        @Override
        public TagGroup[] newArray(int size) {
            return new TagGroup[size];
        }
    };
}
