/*
 * Holds one membership card as plain fields and flattens it into an Android Parcel and back, so a
 * card can be handed over wherever a Parcelable is accepted. writeToParcel and the protected
 * Parcel constructor are a pair that must list the same nine fields in the same order. CREATOR is
 * how the platform calls that constructor. The detail blocks are written and rebuilt through
 * Detail's own Parcelable methods.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A membership card: name, description, picture(s), price and original price, on sale (online 1)
 * or not, and description blocks.
 */
public class MemberCard implements Parcelable {
    private String id;
    private String name;
    private String des;
    /**
     * img holds a single picture and images holds a list; both are stored side by side, and
     * neither is filled from the other.
     */
    private String img;
    private List<String> images;
    private String price;
    /**
     * price and orig_price are both text; nothing here compares them or works out a discount.
     */
    private String orig_price;
    /**
     * Because online is an int, a card made with new MemberCard() starts at 0, which is not the
     * on-sale value 1 until it is set.
     */
    private int online;
    private List<Detail> detail;

    public MemberCard() {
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in field order; MemberCard(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.des);
        dest.writeString(this.img);
        // A null images list is written as a marker that createStringArrayList turns back into
        // null.
        dest.writeStringList(this.images);
        dest.writeString(this.price);
        dest.writeString(this.orig_price);
        // online is the only int among the strings; the reader must take an int at exactly this
        // point, or price, orig_price and the detail list that follow would be read from the wrong
        // bytes.
        dest.writeInt(this.online);
        dest.writeTypedList(this.detail);
    }

    protected MemberCard(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.des = in.readString();
        this.img = in.readString();
        this.images = in.createStringArrayList();
        this.price = in.readString();
        this.orig_price = in.readString();
        this.online = in.readInt();
        // The blocks are rebuilt one by one through Detail.CREATOR, in the order they were
        // written.
        this.detail = in.createTypedArrayList(Detail.CREATOR);
    }

    /**
     * Android finds this field by the exact name CREATOR when it turns a Parcel back into a
     * MemberCard.
     */
    public static final Creator<MemberCard> CREATOR = new Creator<MemberCard>() {
        @Override
        public MemberCard createFromParcel(Parcel in) {
            return new MemberCard(in);
        }

        @Override
        public MemberCard[] newArray(int size) {
            return new MemberCard[size];
        }
    };
}
