/*
 * Holds one private lesson offer and passes it between Android components as a Parcelable. Ten
 * text fields come first, then two lists: a string list of pictures and a typed list of Detail
 * blocks. writeToParcel and the Parcel constructor must keep exactly that order. The coach id is
 * the one field whose setter takes a different type from its getter: it comes in as an Integer and
 * is kept and returned as text.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A private lesson: name, price and trial price, duration (time), effect (des), its coach
 * (teacher_*, headimgurl), pictures and description blocks.
 */
public class Teach implements Parcelable {
    private String id;
    private String name;
    /**
     * Text, like trial_price, so parse both before comparing or adding them.
     */
    private String price;
    private String trial_price;
    private String time;
    private String des;
    private String teacher_id;
    private String teacher_name;
    private String teacher_des;
    private String headimgurl;
    private List<String> images;
    private List<Detail> detail;

    public Teach() {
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

    public String getTrial_price() {
        return trial_price;
    }

    public void setTrial_price(String trial_price) {
        this.trial_price = trial_price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Returns text even though setTeacher_id takes an Integer, so a caller that needs a number
     * must parse it.
     */
    public String getTeacher_id() {
        return teacher_id;
    }

    /**
     * Takes the id as the picker gives it (a staff id number) and keeps it as text.
     */
    public void setTeacher_id(Integer teacher_id) {
        // Null stays null, so an unset coach stays unset; otherwise 7 is stored as "7".
        this.teacher_id = teacher_id == null ? null : String.valueOf(teacher_id);
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_des() {
        return teacher_des;
    }

    public void setTeacher_des(String teacher_des) {
        this.teacher_des = teacher_des;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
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
     * Written in field order; Teach(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.trial_price);
        dest.writeString(this.time);
        dest.writeString(this.des);
        // Written as a string because the field is kept as text, whatever type was passed to the
        // setter.
        dest.writeString(this.teacher_id);
        dest.writeString(this.teacher_name);
        dest.writeString(this.teacher_des);
        dest.writeString(this.headimgurl);
        // Android writes a null list as a marker, so createStringArrayList gives back null rather
        // than an empty list.
        dest.writeStringList(this.images);
        // Each block is written through its own writeToParcel, so Detail must stay Parcelable.
        dest.writeTypedList(this.detail);
    }

    protected Teach(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.trial_price = in.readString();
        this.time = in.readString();
        this.des = in.readString();
        this.teacher_id = in.readString();
        this.teacher_name = in.readString();
        this.teacher_des = in.readString();
        this.headimgurl = in.readString();
        this.images = in.createStringArrayList();
        // Detail.CREATOR rebuilds each block; this list is read last because it was written last.
        this.detail = in.createTypedArrayList(Detail.CREATOR);
    }

    /**
     * Android looks up this static field by name when it unparcels a lesson.
     */
    public static final Creator<Teach> CREATOR = new Creator<Teach>() {
        @Override
        public Teach createFromParcel(Parcel in) {
            return new Teach(in);
        }

        @Override
        public Teach[] newArray(int size) {
            return new Teach[size];
        }
    };
}
