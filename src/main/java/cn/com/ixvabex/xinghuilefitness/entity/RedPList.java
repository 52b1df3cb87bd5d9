/*
 * Holds one row of the month list of red packet campaigns through plain getters and setters, with
 * no logic of its own. Every money field is text, unlike the doubles in RedPDetail, so sums and
 * comparisons need parsing first. Each row carries the total_amount fields alongside its own
 * figures.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A red packet campaign in the month list: who sent it, when, the amount and how much was taken
 * (amount1) and used (amount2). total_amount* are the sums over all campaigns.
 */
public class RedPList {
    /**
     * The only int field; every other number here is text.
     */
    private int id;
    private String name;
    private String headimgurl;
    private String create_time;
    /**
     * Parse before comparing, because as text "9.00" sorts after "10.00".
     */
    private String amount;
    private String amount1;
    private String amount2;
    /**
     * Carried on each row next to that row's own amount, amount1 and amount2.
     */
    private String total_amount;
    private String total_amount1;
    private String total_amount2;

    public RedPList() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getAmount1() {
        return amount1;
    }

    public void setAmount1(String amount1) {
        this.amount1 = amount1;
    }

    public String getAmount2() {
        return amount2;
    }

    public void setAmount2(String amount2) {
        this.amount2 = amount2;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getTotal_amount1() {
        return total_amount1;
    }

    public void setTotal_amount1(String total_amount1) {
        this.total_amount1 = total_amount1;
    }

    public String getTotal_amount2() {
        return total_amount2;
    }

    public void setTotal_amount2(String total_amount2) {
        this.total_amount2 = total_amount2;
    }
}
