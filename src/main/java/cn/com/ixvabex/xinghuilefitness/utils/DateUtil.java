package cn.com.ixvabex.xinghuilefitness.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. The backend writes datetimes as "yyyy-MM-dd HH:mm:ss" (format) and dates as
 * "yyyy-MM-dd" (formatShort).
 */
public class DateUtil {

    public static final String format = "yyyy-MM-dd HH:mm:ss";
    public static final String formatShort = "yyyy-MM-dd";

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The text parsed with pattern, or null when it does not match.
     */
    public static Date str2Date(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Day of the week: 0 Sunday, 1 Monday ... 6 Saturday.
     */
    public static int date2WeekInt(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * The date ("yyyy-MM-dd") of a weekday of the current week, weeks running Monday (1) to Sunday
     * (7), moved on by addDays (7 gives the same weekday next week).
     */
    public static String weekToDate(int week, int addDays) {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (today == 0) {
            today = 7;
        }
        calendar.add(Calendar.DAY_OF_MONTH, week - today + addDays);
        return date2String(calendar.getTime(), formatShort);
    }

    /**
     * Milliseconds from now until the time (negative when it is past); 0 when the text does not
     * match pattern.
     */
    public static long dif(String time, String pattern) {
        Date date = str2Date(time, pattern);
        if (date == null) {
            return 0;
        }
        return date.getTime() - System.currentTimeMillis();
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm:ss" time was: "20秒前", "5分钟前", "3小时前", "2天前",
     * "1个月前" (a month taken as 31 days), "1年前". Text that is not such a time comes back as
     * it is.
     */
    public static String getDec(String time) {
        Date date = str2Date(time, format);
        if (date == null) {
            return time == null ? "" : time;
        }
        long ago = Math.abs(System.currentTimeMillis() - date.getTime());
        if (ago < MINUTE) {
            return ago / SECOND + "秒前";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < 31 * DAY) {
            return ago / DAY + "天前";
        } else if (ago < 365 * DAY) {
            return ago / (31 * DAY) + "个月前";
        } else {
            return ago / (365 * DAY) + "年前";
        }
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time for a feed: "今天 09:30" today, "星期三 09:30" within the last
     * seven days, "12天前" before that. Text that is not such a time comes back as it is.
     */
    public static String getDec2Week(String time) {
        Date date = str2Date(time, format);
        if (date == null) {
            return time == null ? "" : time;
        }
        Calendar startOfToday = Calendar.getInstance();
        startOfToday.set(Calendar.HOUR_OF_DAY, 0);
        startOfToday.set(Calendar.MINUTE, 0);
        startOfToday.set(Calendar.SECOND, 0);
        startOfToday.set(Calendar.MILLISECOND, 0);
        String clock = date2String(date, "HH:mm");
        if (!date.before(startOfToday.getTime())) {
            return "今天 " + clock;
        }
        long days = (startOfToday.getTimeInMillis() - date.getTime()) / DAY + 1;
        if (days < 7) {
            return WEEK_NAMES[date2WeekInt(date)] + " " + clock;
        }
        return days + "天前";
    }

    /**
     * Whether an end date has passed. A "yyyy-MM-dd" date counts to the end of that day. Text that
     * is no date is never out of date.
     */
    public static boolean isOutDate(String end) {
        Date date = str2Date(end, format);
        if (date == null) {
            date = str2Date(end, formatShort);
            if (date == null) {
                return false;
            }
            date = new Date(date.getTime() + DAY);
        }
        return date.getTime() < System.currentTimeMillis();
    }
}
