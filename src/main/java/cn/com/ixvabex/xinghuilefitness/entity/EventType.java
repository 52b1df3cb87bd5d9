package cn.com.ixvabex.xinghuilefitness.entity;

/**
 * Appending is the safe place for new constants, since inserting one shifts ordinal() of those
 * after it.
 */
public enum EventType {
    createConversation,//创建聊天会话
    deleteConversation,//删除聊天会话
    draft,//会话草稿
    addFriend;//添加用户好友
}
