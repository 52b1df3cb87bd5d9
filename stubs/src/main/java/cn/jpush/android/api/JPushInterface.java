// Stand-in for the JPush client SDK's JPushInterface (cn.jpush.android.api): a plain in-process push
// service. It keeps the device alias, reports alias operations as a RECEIVE_MESSAGE broadcast to the
// app's JPushMessageReceiver, and lets the push "server" side deliver a push to that alias.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {

    /** The broadcast through which operation results reach JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String OPERATION_ALIAS = "alias";

    private static volatile String alias;
    private static boolean debug;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        reportAlias(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        String old = alias;
        alias = null;
        reportAlias(context, sequence, old);
    }

    /** The alias this device is registered under, or null. */
    public static String getAlias() {
        return alias;
    }

    /**
     * Push-server side: delivers a push addressed to {@code toAlias}. If it is this device's alias, the
     * push arrives as a broadcast of {@code action} inside the app (e.g. a new-customer-behaviour
     * notice). Returns whether it was delivered.
     */
    public static boolean deliver(Context context, String toAlias, String action) {
        if (toAlias == null || !toAlias.equals(alias)) {
            return false;
        }
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        return true;
    }

    private static void reportAlias(Context context, int sequence, String alias) {
        if (debug) {
            android.util.Log.d("JPush", "alias operation " + sequence + ": " + alias);
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_OPERATION, OPERATION_ALIAS);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ALIAS, alias);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }
}
