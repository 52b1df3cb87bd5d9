package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A row of the demo staff list (DemoService): the staff member's id and name.
 */
public class Demo {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
