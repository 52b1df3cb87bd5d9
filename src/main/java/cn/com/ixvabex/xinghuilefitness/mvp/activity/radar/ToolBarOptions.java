/*
 * Holds toolbar settings: a title as a resource id or string, a navigation icon (back by default),
 * and a navigation flag (on by default).
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import cn.com.ixvabex.xinghuilefitness.R;

public class ToolBarOptions {
    public int titleId = 0;
    public String titleString;
    public int navigateId = R.mipmap.back;
    public boolean isNeedNavigate = true;

}
