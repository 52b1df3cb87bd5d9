package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A customer tag group (id, name) with the tag a customer has in it (tagId, tagName), or with all
 * its tags (tags) when tags are being picked. select is the pick state on this device.
 */
public class CustomTag implements Parcelable {
    private int id;
    private String name;
    private String tagId;
    private String tagName;
    private List<CustomTag> tags;
    private boolean select;

    public CustomTag() {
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

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public List<CustomTag> getTags() {
        return tags;
    }

    public void setTags(List<CustomTag> tags) {
        this.tags = tags;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; CustomTag(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.tagId);
        dest.writeString(this.tagName);
        dest.writeTypedList(this.tags);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
    }

    protected CustomTag(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.tagId = in.readString();
        this.tagName = in.readString();
        this.tags = in.createTypedArrayList(CustomTag.CREATOR);
        this.select = in.readByte() != 0;
    }

    public static final Creator<CustomTag> CREATOR = new Creator<CustomTag>() {
        @Override
        public CustomTag createFromParcel(Parcel in) {
            return new CustomTag(in);
        }

        @Override
        public CustomTag[] newArray(int size) {
            return new CustomTag[size];
        }
    };
}
