/*
 * Holds the operation-name strings of the data service as shared static fields; the values are
 * plain identifiers, not URLs.
 */
package cn.com.ixvabex.xinghuilefitness.api;

public class DPAPICore {
    /**
     * 数据服务-基类-查询表数据--商品(GOODS)、品牌(BRAND)、商铺(SHOP)、员工(EMPLOYEE)、供应商(SUPPLIER)
     */
    public static String PROCESSQUERY = "DS-RC-ProcessQuery";

    /**
     * PDA-数据服务--库位操作--库位查询
     */
    public static String GET_STOCKID_LIST = "PDA-DP-getStockIDList";

    /**
     * DP-数据服务--设置库位
     */
    public static String GET_SET_LOCATION = "PDA-DS-GetSetLocation";

    /**
     * Unlike the other names, this one has only the DP prefix, with no PDA or DS segment.
     */
    public static String DP_GUESTQUERY = "DP-GuestQuery";

}
