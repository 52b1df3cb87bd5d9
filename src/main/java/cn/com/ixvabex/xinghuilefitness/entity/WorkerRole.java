package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * A permission (id, name, des) and whether a staff member has it (checked 1). workerId is the
 * staff member it is being switched for.
 */
public class WorkerRole {
    private int id;
    private String name;
    private String des;
    private int checked;
    private String workerId;

    public WorkerRole() {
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

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }
}
