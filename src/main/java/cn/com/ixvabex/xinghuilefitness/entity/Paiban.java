package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * An entry of the timetable: a class (type "1", item_id, item_name) with its coach (teacher_*)
 * from start_time to end_time ("yyyy-MM-dd HH:mm:ss"). edit marks an entry changed on this device
 * and not saved yet.
 */
public class Paiban {
    private String id;
    private String start_time;
    private String end_time;
    private String type;
    private String item_id;
    private String item_name;
    private String teacher_id;
    private String teacher_name;
    private boolean edit;

    public Paiban() {
    }

    /**
     * A new entry on a day ("yyyy-MM-dd") from one clock time ("HH:mm") to another.
     */
    public Paiban(String date, String startTime, String endTime) {
        this.start_time = date + " " + startTime + ":00";
        this.end_time = date + " " + endTime + ":00";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    /**
     * Takes the id as the picker gives it (a staff id number) and keeps it as text.
     */
    public void setTeacher_id(Integer teacher_id) {
        this.teacher_id = teacher_id == null ? null : String.valueOf(teacher_id);
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
