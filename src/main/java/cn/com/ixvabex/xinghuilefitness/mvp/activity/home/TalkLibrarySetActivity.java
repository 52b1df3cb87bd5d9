/*
 * Shows a two-pane talk-script library. The left list holds two fixed categories, recent and all,
 * and the right list shows scripts for the chosen category. The recent category is filled locally
 * from SpCache. The all category and every refresh ask the presenter to query, and successfulList
 * replaces the right list with the result. Tapping a script or the add button opens a
 * TalkLibraryDialog whose post button saves through the presenter. operateSuccess then closes that
 * dialog and refreshes, which reselects the all category and scrolls both lists to the top.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.TalkContentAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.TalkTypeClassAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.TalkLibraryDialog;
import cn.com.ixvabex.xinghuilefitness.entity.TalkContent;
import cn.com.ixvabex.xinghuilefitness.entity.TalkTypeClass;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TalkLibraryContract;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.ArrayList;
import java.util.List;

public class TalkLibrarySetActivity extends BaseActivity<TalkLibraryContract.Presenter> {
    @BindView(R.id.image_right)
    ImageView image_right;

    @BindView(R.id.ry_1)
    RecyclerView ry_1;
    @BindView(R.id.ry_2)
    RecyclerView ry_2;

    TalkTypeClassAdapter talkTypeClassAdapter;
    TalkContentAdapter talkContentAdapter;

    /**
     * Left-pane entries, fixed by initList. Index 1 is the all category that refresh selects.
     */
    private List<TalkTypeClass> talkTypeClasses = new ArrayList<>();
    /**
     * Right-pane contents shared with the adapter by reference and always replaced in place.
     */
    private List<TalkContent> talkContents = new ArrayList<>();

    /**
     * Kept so operateSuccess can dismiss the dialog that is still showing.
     */
    TalkLibraryDialog talkLibraryDialog;

    /**
     * Page passed to every query. Nothing in this class changes it from 1.
     */
    int page = 1;

    @Override
    public void initView() {
        setTitle("话术库");

        image_right.setVisibility(View.VISIBLE);

        // The categories are added before the adapter is created, so it sees both entries from its
        // first layout.
        initList();

        ry_1.setLayoutManager(new LinearLayoutManager(this));
        ry_2.setLayoutManager(new LinearLayoutManager(this));
        // A single divider decoration instance is shared by both lists.
        DividerItemDecoration dividerItem = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItem.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_recyclerview_divider));
        ry_1.addItemDecoration(dividerItem);
        ry_2.addItemDecoration(dividerItem);

        talkTypeClassAdapter = new TalkTypeClassAdapter(this, talkTypeClasses);
        ry_1.setAdapter(talkTypeClassAdapter);

        talkContentAdapter = new TalkContentAdapter(this, talkContents);
        ry_2.setAdapter(talkContentAdapter);
    }

    private void initList() {
        talkTypeClasses.add(new TalkTypeClass("最近使用"));
        talkTypeClasses.add(new TalkTypeClass("所有话术"));
    }

    @Override
    public void initEvent() {
        talkTypeClassAdapter.setItemOnClickListener(itemOnClickListener);
        talkContentAdapter.setItemOnClickListener(new TalkContentAdapter.ItemOnClickListener() {
            @Override
            public void onClick(int position, TalkContent content) {
                // Editing an existing script: the dialog starts from the tapped content, and its
                // post button saves it.
                talkLibraryDialog = new TalkLibraryDialog(getActivity());
                talkLibraryDialog.setEntity(content)
                        .setPostOnClickListener(new TalkLibraryDialog.OnClickListener() {
                            @Override
                            public void onPost(View view, TalkContent talkContent) {
                                presenter.save(talkContent);
                            }
                        }).show();
            }
        });
    }

    TalkTypeClassAdapter.ItemOnClickListener itemOnClickListener = new TalkTypeClassAdapter.ItemOnClickListener() {
        @Override
        public void onClick(int position, TalkTypeClass talkTypeClass) {
            // The match is by display text, so it must equal the string added in initList exactly.
            if ("最近使用".equals(talkTypeClass.getName())) {
                talkContents.clear();
                // The recent list comes from the local cache, with no presenter call.
                talkContents.addAll(SpCache.getRecentTalkList());
                talkContentAdapter.notifyDataSetChanged();
            } else {
                // The all category queries with empty filter arguments.
                presenter.query(page, "", "");
            }
        }
    };

    @OnClick({R.id.image_right})
    public void onClick(View view) {
        // Clicks are ignored when fastClick() returns false.
        if (!fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_right:
                talkLibraryDialog = new TalkLibraryDialog(this);
                // Adding: the dialog starts from an empty TalkContent.
                talkLibraryDialog.setEntity(new TalkContent())
                        .setPostOnClickListener(new TalkLibraryDialog.OnClickListener() {
                            @Override
                            public void onPost(View view, TalkContent talkContent) {
                                presenter.save(talkContent);
                            }
                        }).show();
                break;
        }
    }


    @Override
    public void initParams() {
        // selectItem reads both adapters, so this needs initView to have created them first.
        refresh();
    }

    private void refresh() {
        presenter.query(page, "", "");
        // Index 1 is the all category, and 0 scrolls the script list to its first item.
        selectItem(1, 0);
    }

    private void selectItem(int typePosition, int contentPosition) {
        talkTypeClassAdapter.selectItem(typePosition);
        // Scrolling is skipped for an empty list.
        if (talkTypeClassAdapter.getItemCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) ry_1.getLayoutManager();
            MoveToPosition(layoutManager, typePosition);
        }
        if (talkContentAdapter.getItemCount() > 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) ry_2.getLayoutManager();
            MoveToPosition(layoutManager, contentPosition);
        }
    }

    //置顶item
    private void MoveToPosition(LinearLayoutManager manager, int position) {
        // Offset 0 puts the item at the top edge, and stackFromEnd false keeps the layout anchored
        // from the top.
        manager.scrollToPositionWithOffset(position, 0);
        manager.setStackFromEnd(false);
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // Only a dialog that is still showing is dismissed, after a successful save.
        if (talkLibraryDialog != null && talkLibraryDialog.isShowing())
            talkLibraryDialog.dismiss();
        // The reload runs the all query and reselects that category, even if recent was selected
        // before.
        refresh();
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        List<TalkContent> talkContentList = (List<TalkContent>) obj;
        // The result replaces the list rather than appending, and a null result leaves it empty.
        talkContents.clear();
        if (talkContentList != null)
            talkContents.addAll(talkContentList);
        talkContentAdapter.notifyDataSetChanged();
    }

    @Override
    public void initComponent(PresenterComponent component) {
        // Injection sets the presenter used for query and save.
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain image_right, ry_1 and ry_2.
        return R.layout.activity_talk_library;
    }


}
