package com.ixvabex.update.modle;

/**
 * The version service's answer: {"code":1,"msg":"...","datas":{NewVersionBean}}. datas is kept as
 * parsed (a JSON object) and read again as NewVersionBean.
 */
public class HttpResult {
    private int code;
    private String msg;
    private Object datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDatas() {
        return datas;
    }

    public void setDatas(Object datas) {
        this.datas = datas;
    }
}
