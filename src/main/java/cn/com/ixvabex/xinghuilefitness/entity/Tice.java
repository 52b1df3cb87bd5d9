/*
 * Holds one fitness test offer and passes it between Android components as a Parcelable. Five text
 * fields go first, then the picture list as strings and the Detail blocks as a typed list. The
 * Parcel constructor reads them back in the same order, and the CREATOR hands that constructor to
 * Android. img holds a single picture and images holds a list, and both are carried.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A fitness test offer: name, price, description, pictures and description blocks.
 */
public class Tice implements Parcelable {
    private String id;
    private String name;
    /**
     * Text, so parse it before any arithmetic or ordering.
     */
    private String price;
    private String des;
    private String img;
    private List<String> images;
    private List<Detail> detail;

    public Tice() {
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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
     * Written in field order; Tice(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.des);
        dest.writeString(this.img);
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeStringList(this.images);
        dest.writeTypedList(this.detail);
    }

    /**
     * Must match writeToParcel field by field, or strings land in the wrong fields and the list
     * reads misread the data.
     */
    protected Tice(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.des = in.readString();
        this.img = in.readString();
        this.images = in.createStringArrayList();
        // Uses Detail.CREATOR, so Detail must stay Parcelable with a public CREATOR.
        this.detail = in.createTypedArrayList(Detail.CREATOR);
    }

    public static final Creator<Tice> CREATOR = new Creator<Tice>() {
        @Override
        public Tice createFromParcel(Parcel in) {
            return new Tice(in);
        }

        @Override
        public Tice[] newArray(int size) {
            return new Tice[size];
        }
    };
}
