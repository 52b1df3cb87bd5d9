/*
 * Holds one movement of the balance as five text fields, with plain getters and setters, no logic
 * and no Parcelable support.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A movement of the shop balance (a withdrawal or an income): how much, what for, when and its
 * state.
 */
public class TiXian {
    private String id;
    /**
     * Text, so parse it before summing or comparing.
     */
    private String amount;
    private String remark;
    /**
     * Kept exactly as set, because this class parses no dates.
     */
    private String create_time;
    private String status_name;

    public TiXian() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
