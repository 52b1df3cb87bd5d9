/*
 * Holds the full report for one red packet campaign through plain getters and setters, with no
 * logic of its own. The money figures are doubles, while the matching head counts total1..3 are
 * text. A screen that shows amount1 beside total1 therefore has to format each one its own way.
 * The rows in details come one per customer and carry their own amount as text. The class is not
 * Parcelable, so it cannot go into an Intent extra as it stands.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import java.util.List;

/**
 * A red packet campaign: who sent it (name, headimgurl), random (type 1) or fixed, its note, end
 * date, the amount and how much was taken, used and expired (amount1..3) by how many people
 * (total1..3), and who took it (details).
 */
public class RedPDetail {
    private String name;
    private String headimgurl;
    private int type;
    private String remark;
    private String end_date;
    /**
     * A double cannot hold most decimal fractions exactly: 0.1 + 0.2 gives 0.30000000000000004.
     * Round when printing sums of these amounts.
     */
    private double amount;
    private double amount1;
    private double amount2;
    private double amount3;
    /**
     * Held as text even though it is a count, so parse it before doing arithmetic.
     */
    private String total1;
    private String total2;
    private String total3;
    /**
     * Null until setDetails is called, so check it before iterating.
     */
    private List<DetailsBean> details;

    public RedPDetail() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount1() {
        return amount1;
    }

    public void setAmount1(double amount1) {
        this.amount1 = amount1;
    }

    public double getAmount2() {
        return amount2;
    }

    public void setAmount2(double amount2) {
        this.amount2 = amount2;
    }

    public double getAmount3() {
        return amount3;
    }

    public void setAmount3(double amount3) {
        this.amount3 = amount3;
    }

    public String getTotal1() {
        return total1;
    }

    public void setTotal1(String total1) {
        this.total1 = total1;
    }

    public String getTotal2() {
        return total2;
    }

    public void setTotal2(String total2) {
        this.total2 = total2;
    }

    public String getTotal3() {
        return total3;
    }

    public void setTotal3(String total3) {
        this.total3 = total3;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * A customer who took a red packet: when, how much and what became of it.
     */
    public static class DetailsBean {
        private String name;
        private String headimgurl;
        private String create_time;
        /**
         * Text here, unlike the double amounts of the enclosing campaign, so a value such as
         * "1.50" keeps its trailing zero exactly as set.
         */
        private String amount;
        private String status_name;

        public DetailsBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }
    }
}
