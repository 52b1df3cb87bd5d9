/*
 * Holds one heading name for the sales phrase screen, set either through the constructor or the
 * setter.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A heading of the sales phrase screen.
 */
public class TalkTypeClass {
    private String name;

    public TalkTypeClass() {
    }

    public TalkTypeClass(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
