/*
 * Describes one rule for earning points as four text fields with getters and setters; no
 * conversion or validation happens here.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A way to earn points (name, des) and how many points it gives (integral).
 */
public class IntegralSet {
    private String id;
    private String name;
    private String des;
    /**
     * The points are kept as a String; they must be parsed to a number before they can be added
     * up.
     */
    private String integral;

    public IntegralSet() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
