package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * What a login answers: the session token and the IM account (appkey, username, password). A
 * WeChat login of an unbound account answers the WeChat ids (openid, unionid) instead.
 */
public class LoginInfo {
    private String token;
    private String appkey;
    private String username;
    private String password;
    private String openid;
    private String unionid;

    public LoginInfo() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
