/*
 * Defines the main-screen buttons, each tied to a numeric id, a mipmap drawable and a Chinese
 * label. NULL is a placeholder with id 0, image 0 and an empty label.
 */
package cn.com.ixvabex.xinghuilefitness.entity.enmu;

import cn.com.ixvabex.xinghuilefitness.R;

public enum MainBtn {
    /**
     * 占位项
     */
    NULL(0, 0, ""),

    SHOP_SETTING(1, R.mipmap.dianpuset, "店铺设置"),
    CARD_SETTING(2, R.mipmap.mingpianset, "名片设置"),
    PRODUCT_SETTING(3, R.mipmap.fachanpin, "发商品"),
    GUANGWANG_SETTING(4, R.mipmap.guanwangset, "官网设置"),
    COUPON_SETTING(5, R.mipmap.fayouhuiquan, "发优惠券"),
    COUPON_DESTROY(6, R.mipmap.youhuihexiao, "优惠核销"),
    CUSTOM_SETTING(7, R.mipmap.kehubiaoqianset, "客户标签设置"),
    ORDER_SETTING(8, R.mipmap.dingdanchengjiao2, "我的订单"),
    SEND_WORKCARD(9, R.mipmap.famingpian, "发名片"),
    CHAT(10, R.mipmap.liaotian, "聊天"),
    CUSTOM_MOVE(11, R.mipmap.kehuqianyi, "客户迁移"),
    PUNCH(12, R.mipmap.waiqingdaka, "外勤打卡"),
    MY_CUSTOM(13, R.mipmap.wodekehu, "我的客户"),
    GROUP_DESTROY(14, R.mipmap.pintuanhexiao, "拼团核销"),
    BARGAIN_DESTROY(15, R.mipmap.kanjiahexiao, "砍价核销"),
    FA_HONG_BAO(16, R.mipmap.fahongbao, "发红包"),
    FA_DONG_TAI(17, R.mipmap.fadongtai, "发动态"),
    BEHAVIORAL(18, R.mipmap.xingweilujing, "行为路径"),
    SCAN_DESTROY(19, R.mipmap.saomiaohexiao, "扫码核销"),

    ;

    /**
     * Each id equals the constant's ordinal, from NULL at 0 to SCAN_DESTROY at 19. Inserting a
     * constant in the middle shifts the ordinals away from the ids unless the ids are renumbered.
     */
    MainBtn(int id, int img, String name) {
        this.id = id;
        this.img = img;
        this.name = name;
    }

    int id;

    int img;

    String name;

    public int getId() {
        return id;
    }

    /**
     * The setters change the shared enum constant itself, so a new value is seen everywhere that
     * constant is used for the rest of the process.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
