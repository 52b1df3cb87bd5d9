/*
 * Carries one staff member's card as a bean that can also travel inside a Parcel, such as an
 * Intent extra. writeToParcel lays the fields out in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always change
 * together. The tags list nests further WorkerCard objects, each written and rebuilt by the same
 * pair of methods, and the detail list relies on Detail being Parcelable with its own CREATOR.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A staff member and his business card: name, position, contacts, introduction, pictures, shop and
 * group, leader ("1") or not, disabled (isDel 1), shown on the card page (isShow "1"), a new
 * password (MD5, only when set), up to six tags (cards with only a name), description blocks,
 * likes (qty) and counts of articles, customers and views.
 */
public class WorkerCard implements Parcelable {
    /**
     * Boxed, so a card without an id stays null; writeValue below keeps that null across a Parcel.
     */
    private Integer id;
    private String name;
    private String position;
    private String mobile;
    private String wechat;
    private String des;
    private String headimgurl;
    private String img;
    private String shop_name;
    private Integer groupId;
    private String groupName;
    private String isLeader;
    /**
     * Unlike the string flags around it, isDel is a primitive int: it is tested against 1
     * numerically and defaults to 0.
     */
    private int isDel;
    private String isShow;
    private String showImg;
    private String password;
    /**
     * The elements are WorkerCard objects too; a tag built with WorkerCard(String) carries only
     * its name.
     */
    private List<WorkerCard> tags;
    private List<Detail> detail;
    private String qty;
    private int total_article;
    private int total_customer;
    private int total_view;

    public WorkerCard() {
    }

    /**
     * A tag of a card: only its name.
     */
    public WorkerCard(String name) {
        this.name = name;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<WorkerCard> getTags() {
        return tags;
    }

    public void setTags(List<WorkerCard> tags) {
        this.tags = tags;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public int getTotal_article() {
        return total_article;
    }

    public void setTotal_article(int total_article) {
        this.total_article = total_article;
    }

    public int getTotal_customer() {
        return total_customer;
    }

    public void setTotal_customer(int total_customer) {
        this.total_customer = total_customer;
    }

    public int getTotal_view() {
        return total_view;
    }

    public void setTotal_view(int total_view) {
        this.total_view = total_view;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Written in field order; WorkerCard(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeValue rather than writeInt, because writeInt takes a primitive and unboxing a
        // null id would throw a NullPointerException; readValue gives the null back.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.position);
        dest.writeString(this.mobile);
        dest.writeString(this.wechat);
        dest.writeString(this.des);
        dest.writeString(this.headimgurl);
        dest.writeString(this.img);
        dest.writeString(this.shop_name);
        // Boxed like id, so it needs writeValue for the same reason.
        dest.writeValue(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.isLeader);
        dest.writeInt(this.isDel);
        dest.writeString(this.isShow);
        dest.writeString(this.showImg);
        dest.writeString(this.password);
        // Each tag is written through its own writeToParcel, so nested cards use the same layout;
        // a null list is read back as null.
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.detail);
        dest.writeString(this.qty);
        dest.writeInt(this.total_article);
        dest.writeInt(this.total_customer);
        dest.writeInt(this.total_view);
    }

    /**
     * Reads strictly in the order writeToParcel wrote. Moving or adding a field on only one side
     * shifts every later read, for example reading a string where an int was written.
     */
    protected WorkerCard(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.position = in.readString();
        this.mobile = in.readString();
        this.wechat = in.readString();
        this.des = in.readString();
        this.headimgurl = in.readString();
        this.img = in.readString();
        this.shop_name = in.readString();
        this.groupId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.groupName = in.readString();
        this.isLeader = in.readString();
        this.isDel = in.readInt();
        this.isShow = in.readString();
        this.showImg = in.readString();
        this.password = in.readString();
        // Uses WorkerCard.CREATOR because the tags are cards themselves, rebuilt by this same
        // constructor.
        this.tags = in.createTypedArrayList(WorkerCard.CREATOR);
        // Needs Detail to implement Parcelable with a public CREATOR, since createTypedArrayList
        // takes a Parcelable.Creator.
        this.detail = in.createTypedArrayList(Detail.CREATOR);
        this.qty = in.readString();
        this.total_article = in.readInt();
        this.total_customer = in.readInt();
        this.total_view = in.readInt();
    }

    /**
     * Android finds this field by its name when rebuilding a card from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<WorkerCard> CREATOR = new Creator<WorkerCard>() {
        @Override
        public WorkerCard createFromParcel(Parcel in) {
            return new WorkerCard(in);
        }

        @Override
        public WorkerCard[] newArray(int size) {
            // Only allocates the slots; each one is null until filled.
            return new WorkerCard[size];
        }
    };
}
