/*
 * Holds the storage keys for login state, user and dealer identifiers, the token and the
 * mobile-office MQTT connection settings. Each key string equals its field name, and no two keys
 * are equal, so values saved under different keys never overwrite one another.
 */
package cn.com.ixvabex.xinghuilefitness.api;

/**
 * 描述：数据存储键值
 *
 */

public class P {
    /**
     * 登录成功-用于判断是否需要登录
     */
    public static String LOGINSUCCESS = "LOGINSUCCESS";

    /**
     * 该处的用户名为固定格式的特殊字符串 比如 S_XXXXXX  ，注意为英文模式的"_"符号
     */
    public static String USERNAME = "USERNAME";

    /**
     * Key for the saved password that goes with the value stored under USERNAME.
     */
    public static String PASSWORD = "PASSWORD";

    public static String OWNNO = "OWNNO";

    /**
     * Separate from USERNAME, so the special-format login string and this number are kept apart.
     */
    public static String USERNO = "USERNO";

    /**
     * This key differs from MQ_CLIENTID and MQ_MQTTCLIENTID, so each of the three client IDs is
     * stored on its own.
     */
    public static String CLIENTID = "CLIENTID";

    public static String COMPANYNAME = "COMPANYNAME";

    public static String MOBILEPHONE = "MOBILEPHONE";

    public static String DEALERID = "DEALERID";

    /**
     * Key for the login token; the mobile-office token's expiry time is stored separately under
     * MQ_EXPIREDATE.
     */
    public static String TOKEN = "TOKEN";


    /**
     * 移动办公-ClientID
     */
    public static String MQ_CLIENTID = "MQ_CLIENTID";

    /**
     * 移动办公-MQTT用户名
     */
    public static String MQ_USERNAME = "MQ_USERNAME";

    /**
     * 移动办公-MQTT密码
     */
    public static String MQ_PASSWORD = "MQ_PASSWORD";


    /**
     * 移动办公-分配clientID
     */
    public static String MQ_MQTTCLIENTID = "MQ_MQTTCLIENTID";

    /**
     * 移动办公-连接Host
     */
    public static String MQ_MQTTHOST = "MQ_MQTTHOST";

    /**
     * 移动办公-连接Port
     */
    public static String MQ_MQTTPORT = "MQ_MQTTPORT";


    /**
     * 移动办公-当前用户的消息接收通道
     */
    public static String MQ_SUBTOPIC = "MQ_SUBTOPIC";


    /**
     * 移动办公-消息发送通道
     */
    public static String MQ_TOPIC = "MQ_TOPIC";

    /**
     * 移动办公-订阅关键字
     */
    public static String MQ_SECRETKEY = "MQ_SECRETKEY";

    /**
     * 移动办公-APP消息上传地址
     */
    public static String MQ_UPLOADURL = "MQ_UPLOADURL";

    /**
     * 移动办公-token失效时间
     */
    public static String MQ_EXPIREDATE = "MQ_EXPIREDATE";

    /**
     * 移动办公-是否启用微信微信推送
     */
    public static String MQ_ALLOWUSEWX = "MQ_ALLOWUSEWX";


}
