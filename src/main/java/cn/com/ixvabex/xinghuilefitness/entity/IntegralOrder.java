/*
 * Carries one points-shop order as seven text fields read and written through getters and setters.
 * Unlike the shop item and order types, it is not Parcelable, so it cannot be written into a
 * Parcel as it stands.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A points-shop order: the item (title, img, price in points), who ordered (name), when, and
 * status ("1" delivered).
 */
public class IntegralOrder {
    private String id;
    private String title;
    private String img;
    /**
     * The price is in points and is kept as text; nothing here does arithmetic on it.
     */
    private String price;
    private String name;
    private String create_time;
    /**
     * status is a String, so a check against "1" needs equals() and not ==.
     */
    private String status;

    public IntegralOrder() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
