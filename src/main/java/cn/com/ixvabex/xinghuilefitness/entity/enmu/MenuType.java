/*
 * Twelve of the fourteen constants form icon, send and radar triples for four areas.
 */
package cn.com.ixvabex.xinghuilefitness.entity.enmu;

public enum MenuType {
    SHOP_ICON,
    SHOP_SEND,
    SHOP_RADAR,
    PRODUCT_ICON,
    PRODUCT_SEND,
    PRODUCT_RADAR,
    SALE_ICON,
    SALE_SEND,
    SALE_RADAR,
    CUSTOM_ICON,
    CUSTOM_SEND,
    CUSTOM_RADAR,
    BASE_SET,
    COURSE
}
