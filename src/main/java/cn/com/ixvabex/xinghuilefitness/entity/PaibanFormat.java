/*
 * Groups Paiban entries for one time slot across seven day lists. getInstance parses a slot string
 * such as "09:00-10:30" into a start and an end and creates the seven empty lists. setPaiban then
 * files each entry into the list for the weekday of its start time, and getPaiBanList reads a day
 * back by number 1 to 7. Objects must come from getInstance, because the plain constructor leaves
 * the lists null and setPaiban would then throw NullPointerException.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

import android.text.TextUtils;

import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import java.util.ArrayList;
import java.util.List;

public class PaibanFormat {
    private String time;
    private String startTime;
    private String endTime;
    private List<Paiban> paibans1;
    private List<Paiban> paibans2;
    private List<Paiban> paibans3;
    private List<Paiban> paibans4;
    private List<Paiban> paibans5;
    private List<Paiban> paibans6;
    private List<Paiban> paibans7;

    private int week;

    /**
     * Clears the target list before adding, so each day keeps only the latest Paiban and a second
     * entry on the same weekday replaces the first. Weekday 0 goes into paibans7 and 1 to 6 into
     * the lists with the same number; any other value returned by DateUtil adds nothing.
     */
    public void setPaiban(Paiban paiban) {
        int week = DateUtil.date2WeekInt(DateUtil.str2Date(paiban.getStart_time(), DateUtil.format));
        switch (week) {
            case 0:
                paibans7.clear();
                paibans7.add(paiban);
                break;
            case 1:
                paibans1.clear();
                paibans1.add(paiban);
                break;
            case 2:
                paibans2.clear();
                paibans2.add(paiban);
                break;
            case 3:
                paibans3.clear();
                paibans3.add(paiban);
                break;
            case 4:
                paibans4.clear();
                paibans4.add(paiban);
                break;
            case 5:
                paibans5.clear();
                paibans5.add(paiban);
                break;
            case 6:
                paibans6.clear();
                paibans6.add(paiban);
                break;
        }
    }

    /**
     * default is stacked on case 1, so any week outside 1 to 7, such as 0 or 8, returns paibans1
     * rather than null.
     */
    public List<Paiban> getPaiBanList(int week) {
        switch (week) {
            default:
            case 1:
                return paibans1;
            case 2:
                return paibans2;
            case 3:
                return paibans3;
            case 4:
                return paibans4;
            case 5:
                return paibans5;
            case 6:
                return paibans6;
            case 7:
                return paibans7;
        }
    }

    public static PaibanFormat getInstance(String time) {
        PaibanFormat paibanFormat = new PaibanFormat();
        // Only a non-empty string that splits into exactly two parts sets start and end:
        // "09:00-10:30" gives start "09:00" and end "10:30". "a-b-c" or "0900" leave both null,
        // and only time is set.
        if (!TextUtils.isEmpty(time) && time.contains("-")) {
            String[] items = time.split("-");
            if (items.length == 2) {
                paibanFormat.setStartTime(items[0]);
                paibanFormat.setEndTime(items[1]);
            }
        }
        paibanFormat.setTime(time);
        paibanFormat.setPaibans1(new ArrayList<>());
        paibanFormat.setPaibans2(new ArrayList<>());
        paibanFormat.setPaibans3(new ArrayList<>());
        paibanFormat.setPaibans4(new ArrayList<>());
        paibanFormat.setPaibans5(new ArrayList<>());
        paibanFormat.setPaibans6(new ArrayList<>());
        paibanFormat.setPaibans7(new ArrayList<>());
        return paibanFormat;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Converts startTime to minutes after midnight: "09:30" gives 9 * 60 + 30 = 570. An empty or
     * null start returns 0. Text without a colon, or with non-numeric parts, throws when temp[1]
     * or Integer.valueOf fails.
     */
    public int getStartLong() {
        if (TextUtils.isEmpty(startTime)) {
            return 0;
        }

        String[] temp = startTime.split(":");
        int hour = Integer.valueOf(temp[0]);
        int minute = Integer.valueOf(temp[1]);

        int timeLong = hour * 60 + minute;
        KLog.d(timeLong);
        return timeLong;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Paiban> getPaibans1() {
        return paibans1;
    }

    public void setPaibans1(List<Paiban> paibans1) {
        this.paibans1 = paibans1;
    }

    public List<Paiban> getPaibans2() {
        return paibans2;
    }

    public void setPaibans2(List<Paiban> paibans2) {
        this.paibans2 = paibans2;
    }

    public List<Paiban> getPaibans3() {
        return paibans3;
    }

    public void setPaibans3(List<Paiban> paibans3) {
        this.paibans3 = paibans3;
    }

    public List<Paiban> getPaibans4() {
        return paibans4;
    }

    public void setPaibans4(List<Paiban> paibans4) {
        this.paibans4 = paibans4;
    }

    public List<Paiban> getPaibans5() {
        return paibans5;
    }

    public void setPaibans5(List<Paiban> paibans5) {
        this.paibans5 = paibans5;
    }

    public List<Paiban> getPaibans6() {
        return paibans6;
    }

    public void setPaibans6(List<Paiban> paibans6) {
        this.paibans6 = paibans6;
    }

    public List<Paiban> getPaibans7() {
        return paibans7;
    }

    public void setPaibans7(List<Paiban> paibans7) {
        this.paibans7 = paibans7;
    }
}
