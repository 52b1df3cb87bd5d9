/*
 * Names twelve module kinds as plain constants that carry no data beyond their name and ordinal.
 */
package cn.com.ixvabex.xinghuilefitness.entity.enmu;

public enum ModelType {
    /**
     * 名片
     */
    WORKER_CARD,
    PRODUCT,
    SALE,
    CUSTOM,
    COURSE,
    /**
     * 员工排班
     */
    PAIBAN,
    /**
     * 预约名单
     */
    RESERVE,
    /**
     * 公告
     */
    BULLETIN,
    /**
     * 积分模块
     */
    JIFEN,
    /**
     * 心愿商品
     */
    WISH,
    /**
     * 会员卡模块
     */
    MEMBER_CARD,

    /**
     * 问卷模块
     */
    WENJUAN

}
