/*
 * Describes a product record with display, price and status fields, pin_ and kan_ groups, a part
 * type and a list of Detail entries; every field is a string except online and detail. Identity is
 * the id alone: equals and hashCode ignore every other field, so hash-based collections treat two
 * records with the same id as one item. The class is Parcelable: writeToParcel and the Parcel
 * constructor handle all twenty-five fields in one shared order, and the detail list is delegated
 * to Detail's own CREATOR.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class Product implements Parcelable {
    private String id;
    private String no;
    private String title;//: "商品名称",
    private String orig_price;//: "￥999.00",
    private String price;//: "￥599.00",
    private String img;//:图片名多个图片名用",",分开),
    private String remark;
    private String des;
    private String status;
    /**
     * online is the only primitive field, so a new Product starts with 0 here while every other
     * field starts null.
     */
    private int online;
    private List<Detail> detail;
    private String type;
    /**
     * The pin_ and kan_ values, including start and end, are kept as raw strings; nothing in this
     * class parses or checks them.
     */
    private String pin_qty;
    private String pin_price;
    private String pin_start;
    private String pin_end;
    private String pin_day;
    private String kan_min;
    private String kan_max;
    private String kan_start;
    private String kan_end;
    private String kan_day;
    private String kan_qty;
    private String part_type_id;
    private String part_type_name;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPart_type_id() {
        return part_type_id;
    }

    public void setPart_type_id(String part_type_id) {
        this.part_type_id = part_type_id;
    }

    public String getPart_type_name() {
        return part_type_name;
    }

    public void setPart_type_name(String part_type_name) {
        this.part_type_name = part_type_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrig_price() {
        return orig_price;
    }

    public void setOrig_price(String orig_price) {
        this.orig_price = orig_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Product() {
    }

    /**
     * Two Products are equal when Objects.equals matches their ids, so two records with null ids
     * equal each other. Because instanceof is used, a subclass instance can also equal a Product.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Product)) return false;
        Product product = (Product) o;
        return Objects.equals(id, product.id);
    }

    /**
     * Hashes only id so it stays consistent with equals. Changing id while the object sits in a
     * HashSet, or is a HashMap key, leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPin_qty() {
        return pin_qty;
    }

    public void setPin_qty(String pin_qty) {
        this.pin_qty = pin_qty;
    }

    public String getPin_price() {
        return pin_price;
    }

    public void setPin_price(String pin_price) {
        this.pin_price = pin_price;
    }

    public String getPin_start() {
        return pin_start;
    }

    public void setPin_start(String pin_start) {
        this.pin_start = pin_start;
    }

    public String getPin_end() {
        return pin_end;
    }

    public void setPin_end(String pin_end) {
        this.pin_end = pin_end;
    }

    public String getPin_day() {
        return pin_day;
    }

    public void setPin_day(String pin_day) {
        this.pin_day = pin_day;
    }

    public String getKan_min() {
        return kan_min;
    }

    public void setKan_min(String kan_min) {
        this.kan_min = kan_min;
    }

    public String getKan_max() {
        return kan_max;
    }

    public void setKan_max(String kan_max) {
        this.kan_max = kan_max;
    }

    public String getKan_start() {
        return kan_start;
    }

    public void setKan_start(String kan_start) {
        this.kan_start = kan_start;
    }

    public String getKan_end() {
        return kan_end;
    }

    public void setKan_end(String kan_end) {
        this.kan_end = kan_end;
    }

    public String getKan_day() {
        return kan_day;
    }

    public void setKan_day(String kan_day) {
        this.kan_day = kan_day;
    }

    public String getKan_qty() {
        return kan_qty;
    }

    public void setKan_qty(String kan_qty) {
        this.kan_qty = kan_qty;
    }

    /**
     * Returns 0 since no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, and the Parcel constructor must mirror that exact
     * order. online is written as an int, and detail goes through writeTypedList, which records
     * the list size, or -1 for null, before the elements.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.no);
        dest.writeString(this.title);
        dest.writeString(this.orig_price);
        dest.writeString(this.price);
        dest.writeString(this.img);
        dest.writeString(this.remark);
        dest.writeString(this.des);
        dest.writeString(this.status);
        dest.writeInt(this.online);
        dest.writeTypedList(this.detail);
        dest.writeString(this.type);
        dest.writeString(this.pin_qty);
        dest.writeString(this.pin_price);
        dest.writeString(this.pin_start);
        dest.writeString(this.pin_end);
        dest.writeString(this.pin_day);
        dest.writeString(this.kan_min);
        dest.writeString(this.kan_max);
        dest.writeString(this.kan_start);
        dest.writeString(this.kan_end);
        dest.writeString(this.kan_day);
        dest.writeString(this.kan_qty);
        dest.writeString(this.part_type_id);
        dest.writeString(this.part_type_name);
    }

    /**
     * Reads back in the write order. createTypedArrayList rebuilds detail with Detail.CREATOR and
     * returns null when a null list was written, so a null detail survives a round trip.
     */
    protected Product(Parcel in) {
        this.id = in.readString();
        this.no = in.readString();
        this.title = in.readString();
        this.orig_price = in.readString();
        this.price = in.readString();
        this.img = in.readString();
        this.remark = in.readString();
        this.des = in.readString();
        this.status = in.readString();
        this.online = in.readInt();
        this.detail = in.createTypedArrayList(Detail.CREATOR);
        this.type = in.readString();
        this.pin_qty = in.readString();
        this.pin_price = in.readString();
        this.pin_start = in.readString();
        this.pin_end = in.readString();
        this.pin_day = in.readString();
        this.kan_min = in.readString();
        this.kan_max = in.readString();
        this.kan_start = in.readString();
        this.kan_end = in.readString();
        this.kan_day = in.readString();
        this.kan_qty = in.readString();
        this.part_type_id = in.readString();
        this.part_type_name = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild Products from a Parcel, including inside
     * lists written by other Parcelables.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
