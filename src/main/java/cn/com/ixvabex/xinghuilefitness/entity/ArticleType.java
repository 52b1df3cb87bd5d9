package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An article category. selected is the pick state in a list on this device.
 */
public class ArticleType implements Parcelable {
    private String id;
    private String name;
    private boolean selected;

    public ArticleType() {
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A new, empty type: no id, which the article lists read as every type.
     */
    public static ArticleType getInstance() {
        return new ArticleType();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; ArticleType(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected ArticleType(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<ArticleType> CREATOR = new Creator<ArticleType>() {
        @Override
        public ArticleType createFromParcel(Parcel in) {
            return new ArticleType(in);
        }

        @Override
        public ArticleType[] newArray(int size) {
            return new ArticleType[size];
        }
    };
}
