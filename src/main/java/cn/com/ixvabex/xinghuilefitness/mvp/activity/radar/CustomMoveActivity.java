/*
 * Moves customers from one worker to another. The user picks a source worker and a target worker
 * through WorkerListActivity, and may pick particular customers through
 * CustomMoveSelectListActivity. The chosen ids go to the presenter as one request map. The fields
 * from, to, isAll and customs are shared between the click handlers, the result callback and
 * moveCustom. Customers can only be picked after a source is set, and picking a new source drops
 * any earlier customer selection. When the presenter reports success, its message is shown and the
 * screen closes.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.radar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.Custom;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.CustomMoveSelectListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.home.WorkerListActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CustomContract;
import cn.com.ixvabex.xinghuilefitness.utils.GlideUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomMoveActivity extends BaseActivity<CustomContract.Presenter>  {

    /**
     * Request codes that onActivityResult uses to tell which picker a result came from.
     */
    public static final int TO_SELECT_WORKER = 100;
    public static final int TO_SELECT_CUSTOM = 200;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_to)
    TextView tv_to;
    @BindView(R.id.tv_custom_num)
    TextView tv_custom_num;

    @BindView(R.id.iv_from)
    ImageView iv_from;
    @BindView(R.id.iv_to)
    ImageView iv_to;
    private boolean flag = true;//true  点击的是rl_from false 点击的是rl_to


    /**
     * True when the customer picker returned "all"; the request then sends all=1 and ignores
     * customs.
     */
    private boolean isAll;

    /**
     * Worker ids are boxed so that null can mean "not chosen yet"; moveCustom also rejects
     * negative ids.
     */
    private Integer from = null;
    private Integer to = null;
    /**
     * Customers picked for the move. They are sent back to the picker so an earlier selection can
     * be shown again, and they are cleared whenever the source worker changes.
     */
    private List<Custom> customs = new ArrayList<>();
    /**
     * Last worker returned by a picker, applied to one side by changeUI.
     */
    private WorkerCard workerCard;


    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_move;
    }

    @Override
    public void initView() {
        setTitle("客户迁移");

    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_custom_num, R.id.rl_from, R.id.rl_to, R.id.btn_ok})
    public void onClick(View view){
        if(!fastClick()) return;
        switch (view.getId()){
            case R.id.rl_from:

                selectWorker(true);

                break;
            case R.id.rl_to:

                selectWorker(false);

                break;

            case R.id.btn_ok:

                moveCustom();

                break;
            case R.id.tv_custom_num:
                // The source id is passed to the customer picker, so that picker cannot open
                // before a source exists.
                if(from == null){
                    showShortMsg("请选择迁出人员！");
                    return;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putInt("from",from);
                bundle1.putBoolean("isAll",isAll);
                // The cast holds because customs starts as an ArrayList and is only replaced by
                // getParcelableArrayList results, which are ArrayLists.
                bundle1.putParcelableArrayList("list",(ArrayList<Custom>) customs);
                startActivityForResult(CustomMoveSelectListActivity.class, bundle1, TO_SELECT_CUSTOM);
                break;
        }
    }

    /**
     * Checks run in order (source, target, distinct, then a non-empty selection unless isAll), and
     * the first failure shows its message and stops. For example, from=3, to=5 and customers with
     * ids 7 and 9 give {from:3, to:5, id:[7,9]}.
     */
    private void moveCustom(){

        if(from == null || from < 0 ) {
            showShortMsg("请选择迁出人员");
            return;
        }

        if(to == null || to < 0) {
            showShortMsg("请选择迁入人员");
            return;
        }

        // equals compares the Integer values; == would compare references and could fail for equal
        // ids outside the small cached range.
        if(from.equals(to)) {
            showShortMsg("迁出人员不能与迁入人员相同！");
            return;
        }

        List<Integer> ids = new ArrayList<>();

        Map<String, Object> map = new HashMap<>();
        map.put("from",from);
        map.put("to",to);

        if(isAll)
            map.put("all",1);
        else{

            if(customs != null && customs.size() > 0){
                for(Custom custom : customs) {
                    ids.add(custom.getId());
                }
            }

            KLog.d(ids.size());

            if(ids.size() < 1) {
                showShortMsg("请选择需要迁入的客户！");
                return;
            }


            map.put("id", ids);

        }

        // The outcome arrives through operateSuccess.
        presenter.customMove(map);


    }


    /**
     * flag must be set before launching, because the result callback relies on it to know which
     * side the chosen worker fills.
     */
    private void selectWorker(boolean isFrom){
        flag = isFrom;
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelect",true);
        bundle.putString("title",isFrom?"请选择迁出人员":"请选择迁入人员");
        startActivityForResult(WorkerListActivity.class, bundle, TO_SELECT_WORKER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves all state unchanged.
        if(resultCode == RESULT_OK){
            // Read for every OK result, but only the worker branch, through changeUI, makes use of
            // it.
            workerCard = data.getParcelableExtra("data");

            switch (requestCode){
                case TO_SELECT_WORKER:

                    changeUI();

                    break;

                case TO_SELECT_CUSTOM:

                    Bundle bundle = data.getExtras();
                    if(bundle != null){
                        isAll = bundle.getBoolean("isAll");
                        customs = bundle.getParcelableArrayList("list");

                        // A null list counts as 0 customers.
                        int size = customs == null?0:customs.size();
                        if(isAll) {
                            tv_custom_num.setText("迁出客户数：" + getString(R.string.all));
                        }else{
                            tv_custom_num.setText(String.format("迁出客户数：%d 个",size));
                        }
                    }

                    break;


            }

        }

    }

    /**
     * Writes workerCard into the source or target side according to flag. A new source resets
     * isAll and customs, since the previous customer selection belonged to the old source. The
     * avatar loads from headimgurl with R.mipmap.add as the placeholder, and the add icon is
     * restored when there is no URL.
     */
    private void changeUI(){
        if(flag){
            isAll = false;
            if(customs != null) customs.clear();
            tv_custom_num.setText("迁出客户数：");
            // For example, picking worker id 4 as the source sets from=4, shows that worker's name
            // in tv_from, and blanks the customer count.
            if(workerCard != null) from = workerCard.getId();
            if(workerCard != null) tv_from.setText(workerCard.getName());

        }else{
            if(workerCard != null) to = workerCard.getId();
            if(workerCard != null) tv_to.setText(workerCard.getName());
        }

        if(workerCard != null && !TextUtils.isEmpty(workerCard.getHeadimgurl())){
            GlideUtil.loadImage(this,flag?iv_from:iv_to,workerCard.getHeadimgurl(),R.mipmap.add);
        }else{
            if(flag){
                iv_from.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.add));
            }else{
                iv_to.setImageDrawable(ContextCompat.getDrawable(this,R.mipmap.add));
            }
        }
    }

    @Override
    public void operateSuccess(Object o) {
        super.operateSuccess(o);
        showShortMsg((String) o);
        finish();
    }
}
