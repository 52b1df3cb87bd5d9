/*
 * Lists the signed-in user's JMessage conversations in a ListView, sorted by SortConvList, and
 * opens ChatActivity when a one-to-one conversation is tapped. mDatas is the list shared by the
 * adapter and the click handler. initView fills and sorts it once through initConvListAdapter, and
 * each onResume refills it through refresh. Incoming one-to-one messages are passed to the
 * adapter's setToTop. Tapping the search field launches CustomSearchListActivity.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ConversationListAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.SortConvList;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomSearchListActivity;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 对话列表界面
 */
public class UserChatListActivity extends BaseActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.et_search)
    EditText et_search;

    ConversationListAdapter mListAdapter;
    /**
     * onItemClick reads this list by the clicked row's position, so its order is expected to match
     * the order of the rows shown.
     */
    private List<Conversation> mDatas = new ArrayList<Conversation>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_chat;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        setTitle("消息");

        SpCache.getInstance().getString("avatarFile");
        // refresh calls notifyDataSetChanged on mListAdapter, so the adapter has to be created
        // here before the first onResume.
        initConvListAdapter();
        listView.setAdapter(mListAdapter);

    }

    /**
     * 获取并排序会话列表
     */
    private void initConvListAdapter() {
        List<Conversation> convList = JMessageClient.getConversationList();
        // A null or empty result leaves mDatas empty. The adapter is still created and the
        // ListView simply shows no rows.
        if (convList != null && convList.size() > 0) {
            mDatas.addAll(convList);
        }
        if (mDatas != null && mDatas.size() > 0) {
            SortConvList comparator = new SortConvList();
            // Sorts in place; SortConvList's comparator alone decides the row order.
            Collections.sort(mDatas, comparator);
        }
        mListAdapter = new ConversationListAdapter(this, mDatas);
    }

    /**
     * 刷新会话列表
     */
    private void refresh() {
        // When the SDK returns no conversation list, this returns early and the rows already shown
        // stay as they are.
        if (mDatas == null || JMessageClient.getConversationList() == null) {
            return;
        } else {
            // Clearing before adding keeps conversations from being duplicated each time the
            // screen resumes.
            mDatas.clear();
            mDatas.addAll(JMessageClient.getConversationList());
            if (mDatas != null && mDatas.size() > 0) {
                SortConvList comparator = new SortConvList();
                Collections.sort(mDatas, comparator);
            }
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so changes made in another screen such as
        // ChatActivity appear here. It also reloads the list right after the initial build.
        refresh();
    }

    /**
     * This handler only prints how many offline messages arrived and for which conversation
     * target; it leaves the list unchanged.
     */
    public void onEvent(OfflineMessageEvent event) {
        //获取事件发生的会话对象
        Conversation conversation = event.getConversation();
        List<Message> newMessageList = event.getOfflineMessageList();//获取此次离线期间会话收到的新消息列表
        System.out.println(String.format(Locale.SIMPLIFIED_CHINESE, "收到%d条来自%s的离线消息。\n", newMessageList.size(),
                conversation.getTargetId()));
    }

    public void onEvent(MessageEvent event) {
        KLog.d("收到消息：onEvent:");
        JMessageClient.getAllUnReadMsgCount();
        Message newMessage = event.getMessage();
        if (newMessage.getTargetType() == ConversationType.group) {
            GroupInfo targetInfo = (GroupInfo) newMessage.getTargetInfo();
            JMessageClient.getGroupConversation(targetInfo.getGroupID());
        } else {
            // A non-group message's target info is cast to UserInfo. Its user name and app key
            // identify the single conversation handed to setToTop.
            UserInfo userInfo = (UserInfo) newMessage.getTargetInfo();
            Conversation conv = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
            KLog.d("convjson:\n" + JSONObject.toJSONString(conv));
            mListAdapter.setToTop(conv);
        }
    }

    @Override
    public void initEvent() {
        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(CustomSearchListActivity.class);
            }
        });
        listView.setOnItemClickListener(onItemClickListener);
    }


    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // While imIsLogin reports the IM connection as down, no conversation opens and a short
            // notice is shown instead.
            if(!imIsLogin()){
                showShortMsg("IM已断开，请重新登录IM后再操作消息相关内容！");
                return;
            }
            final Intent intent = new Intent();
            // The position maps straight into mDatas, so tapping the third row reads
            // mDatas.get(2).
            final Conversation conv = mDatas.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("title", conv.getTitle());
            // For group conversations, the ids of @-mention and @-all messages go on the intent as
            // extras, but only when the adapter reports that such messages exist.
            if (conv.getType() == ConversationType.group) {
                if (mListAdapter.includeAtMsg(conv)) {
                    intent.putExtra("atMsgId", mListAdapter.getAtMsgId(conv));
                }
                if (mListAdapter.includeAtAllMsg(conv)) {
                    intent.putExtra("atAllMsgId", mListAdapter.getatAllMsgId(conv));
                }
                GroupInfo info = (GroupInfo) conv.getTargetInfo();
                info.getGroupID();
            }else{
                UserInfo info =(UserInfo)conv.getTargetInfo();
                // ChatActivity receives the title, the other user's user name as targetId, and the
                // conversation's targetAppKey in this bundle.
                bundle.putString("targetId", info.getUserName());
                bundle.putString("targetAppKey", conv.getTargetAppKey());
                UserChatListActivity.this.startActivity(ChatActivity.class, bundle);
            }


        }
    };


}
