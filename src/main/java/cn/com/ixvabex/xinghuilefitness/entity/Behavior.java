/*
 * Plain holder for one activity record with the customer's details copied into it, so one object
 * carries both the activity and the customer it concerns. It is not Parcelable, and every field,
 * the id included, is a String.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * Something a customer did (des says what, date when), with the customer it was: customerId, name,
 * headimgurl, mobile and IM username.
 */
public class Behavior {
    /**
     * A String here, while Custom keeps its id as an int, so matching the two needs a conversion.
     */
    private String customerId;
    private String name;
    private String headimgurl;
    private String mobile;
    private String username;
    /**
     * The date is text and is not parsed here.
     */
    private String date;
    private String des;

    public Behavior() {
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
