package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A tag (also a course type or effect, or a product type): id, name and the group it is in.
 * selected is the pick state in a list on this device.
 */
public class TagDetail implements Parcelable {
    private String id;
    private String name;
    private int groupId;
    private boolean selected;

    public TagDetail() {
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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The same tag when the id is the same: a list screen marks what the caller had picked. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagDetail)) return false;
        return Objects.equals(id, ((TagDetail) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; TagDetail(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.groupId);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected TagDetail(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.groupId = in.readInt();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<TagDetail> CREATOR = new Creator<TagDetail>() {
        @Override
        public TagDetail createFromParcel(Parcel in) {
            return new TagDetail(in);
        }

        @Override
        public TagDetail[] newArray(int size) {
            return new TagDetail[size];
        }
    };
}
