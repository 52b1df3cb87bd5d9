package com.ixvabex.update.modle;

/**
 * The latest version the server offers: its name (version), its versionCode (code), where the APK
 * is (url) and what changed (des).
 */
public class NewVersionBean {
    private String version;
    private int code;
    private String url;
    private String des;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
