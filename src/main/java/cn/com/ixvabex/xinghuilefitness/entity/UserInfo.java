/*
 * Holds the signed-in staff member's profile and permission ids as a plain bean: every field is
 * private and reached through a getter and setter pair behind a public no-argument constructor, so
 * it can be filled one property at a time.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import java.util.List;

/**
 * The signed-in staff member (GET app/user), as kept in SpCache: id, name, picture, shop,
 * position, mobile, card picture (img), introduction, the shop's currency symbol, whether admin or
 * group leader ("1") and the permissions granted (funs).
 */
public class UserInfo {
    /**
     * Boxed, so it stays null until set; FunsBean.id below is a primitive and reads 0 instead.
     */
    private Integer id;
    private String name;
    private String headimgurl;
    private String shopName;
    private String position;
    private String mobile;
    private String img;
    private String des;
    private String feeType;
    /**
     * isAdmin and isLeader hold text, so a test compares against "1" with equals, and a null value
     * matches nothing.
     */
    private String isAdmin;
    private String isLeader;
    /**
     * Null until setFuns is called, so code looping over the permissions has to allow for that.
     */
    private List<FunsBean> funs;

    public UserInfo() {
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

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getIsLeader() {
        return isLeader;
    }

    public void setIsLeader(String isLeader) {
        this.isLeader = isLeader;
    }

    public List<FunsBean> getFuns() {
        // Returns the list it holds, not a copy, so adding or removing through it changes this
        // user's permissions directly.
        return funs;
    }

    public void setFuns(List<FunsBean> funs) {
        this.funs = funs;
    }

    /**
     * A permission granted (see Role).
     */
    public static class FunsBean {
        /**
         * A missing id reads as 0.
         */
        private int id;

        public FunsBean() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
