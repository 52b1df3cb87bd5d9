package cn.com.ixvabex.xinghuilefitness.http;

/**
 * The envelope of every backend answer: {"code": 1, "msg": "...", "datas": ...}. code 1 means
 * success; the models test it themselves. datas is parsed into T by the Retrofit converter.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T datas;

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

    public T getDatas() {
        return datas;
    }

    public void setDatas(T datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", msg='" + msg + "', datas=" + datas + "}";
    }
}
