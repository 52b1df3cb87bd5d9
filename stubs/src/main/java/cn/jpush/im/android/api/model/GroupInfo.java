// Stand-in for JMessage's GroupInfo (cn.jpush.im.android.api.model); the stand-in server has no
// groups, so none is ever handed out.
package cn.jpush.im.android.api.model;

public class GroupInfo {
    private final long groupId;
    private final String groupName;

    public GroupInfo(long groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public long getGroupID() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
