/*
 * Gives each role constant a numeric id, an English code string and a Chinese display name. The
 * ids run 0 to 9 in declaration order, so each one matches ordinal().
 */
package cn.com.ixvabex.xinghuilefitness.entity.enmu;

public enum Role {

    ADMIN(0,"Admin","管理员"),

    SHOP_SETTING(1, "shopSetting", "店铺设置"),
    CARD_SETTING(2, "cardSetting", "名片设置"),
    PRODUCT_SETTING(3, "productSetting", "商品设置"),
    WEB_SETTING(4, "webSetting", "官网设置"),
    COUPON_SETTING(5, "couponSetting", "优惠活动设置"),
    COUPON_DESTROY(6, "couponDestroy", "优惠活动核销"),
    CUSTOM_SETTING(7, "customSetting", "客户标签设置"),
    RADAR(8, "Radar", "雷达"),
    CUSTOM_MOVE(9, "customMove", "迁移客户");
    ;

    Role(int id,String code,String name){
        this.id = id;
        this.code = code;
        this.name = name;
    }

    /**
     * These ids are separate from MainBtn's: CUSTOM_MOVE is 9 here but 11 there, and id 8 here is
     * RADAR, not an order button.
     */
    int id;

    String code;

    String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
