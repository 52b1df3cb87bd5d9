/*
 * Two public static, non-final int codes, valued 1 and 2.
 */
package cn.com.ixvabex.xinghuilefitness.entity;

public class Constants {
    public static int EMOTICON_CLICK_TEXT = 1;
    public static int EMOTICON_CLICK_BIGIMAGE = 2;
}
