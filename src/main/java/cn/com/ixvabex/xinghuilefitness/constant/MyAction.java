/*
 * Holds two action strings, each prefixed with the app's package name to keep them distinct.
 */
package cn.com.ixvabex.xinghuilefitness.constant;

public class MyAction {
    public static final String ACTION_JPUSH_ADD = "cn.com.ixvabex.xinghuilefitness.action_jpush_add";
    public static final String ACTION_JPUSH_DEL = "cn.com.ixvabex.xinghuilefitness.action_jpush_del";
}
