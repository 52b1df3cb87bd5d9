package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A kind of customer activity (type, name) staff can be told about, and whether they are (checked
 * "1") or not ("0").
 */
public class PushList {
    private String type;
    private String name;
    private String checked;

    public PushList() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
}
