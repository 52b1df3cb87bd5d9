package cn.com.ixvabex.xinghuilefitness.entity;

import java.util.List;

/**
 * A clock-in: whose (id and worker_name of the staff member), where (name, remark) and when
 * (create_time, "yyyy-MM-dd HH:mm:ss"). The screen groups the records of one staff member under a
 * record of its own, in details.
 */
public class DaKaCount {
    private int id;
    private String worker_name;
    private String name;
    private String remark;
    private String create_time;
    private List<DaKaCount> details;

    public DaKaCount() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorker_name() {
        return worker_name;
    }

    public void setWorker_name(String worker_name) {
        this.worker_name = worker_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public List<DaKaCount> getDetails() {
        return details;
    }

    public void setDetails(List<DaKaCount> details) {
        this.details = details;
    }
}
