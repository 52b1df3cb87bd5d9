// Stand-in for Blankj utilcode's LogUtils, written for this app: error logs tagged with the
// calling class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(Object... contents) {
        String cls = new Throwable().getStackTrace()[1].getClassName();
        String tag = cls.substring(cls.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        if (contents == null) {
            sb.append("null");
        } else {
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) sb.append('\n');
                sb.append(String.valueOf(contents[i]));
            }
        }
        Log.e(tag, sb.toString());
    }
}
