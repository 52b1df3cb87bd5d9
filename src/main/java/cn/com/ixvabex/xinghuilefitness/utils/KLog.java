package cn.com.ixvabex.xinghuilefitness.utils;

import android.util.Log;

/**
 * Log helper: the tag is the calling class, and the message starts with the calling method and
 * line, e.g. "[onCreate:42] text".
 */
public class KLog {

    private static final String DEFAULT_TAG = "KLog";

    public static void d(Object msg) {
        print(Log.DEBUG, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, msg);
    }

    public static void a(String msg) {
        print(Log.ASSERT, msg);
    }

    private static void print(int priority, Object msg) {
        StackTraceElement caller = caller();
        String tag = DEFAULT_TAG;
        String text = String.valueOf(msg);
        if (caller != null) {
            String className = caller.getClassName();
            tag = className.substring(className.lastIndexOf('.') + 1);
            int inner = tag.indexOf('$');
            if (inner > 0) {
                tag = tag.substring(0, inner);
            }
            text = "[" + caller.getMethodName() + ":" + caller.getLineNumber() + "] " + text;
        }
        Log.println(priority, tag, text);
    }

    /**
     * The first stack frame outside this class.
     */
    private static StackTraceElement caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (StackTraceElement e : trace) {
            if (!KLog.class.getName().equals(e.getClassName())) {
                return e;
            }
        }
        return null;
    }
}
