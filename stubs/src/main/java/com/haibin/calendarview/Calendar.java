// Stand-in for haibin CalendarView's Calendar, written for this app: one day of the calendar,
// with an optional scheme (mark text and color) and its Chinese lunar date.
package com.haibin.calendarview;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

public class Calendar {
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private int year, month, day;
    private int schemeColor;
    private String scheme;

    public Calendar() {
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    /** Month of the year, 1 to 12. */
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int color) { schemeColor = color; }
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }

    /** The lunar day, e.g. "初八", or the lunar month name on its first day, e.g. "腊月". */
    public String getLunar() {
        ChineseCalendar c = new ChineseCalendar(new GregorianCalendar(year, month - 1, day).getTime());
        int d = c.get(ChineseCalendar.DAY_OF_MONTH);
        if (d == 1) {
            return (c.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" : "") + MONTHS[c.get(ChineseCalendar.MONTH)];
        }
        return DAYS[d - 1];
    }

    /** "yyyyMMdd": the key of this day in a scheme map. */
    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
