/*
 * Base for model classes that hold the host Activity, a listener back to the presenter, named
 * Retrofit calls and one loading dialog. pullCall keeps at most one live call per tag by
 * cancelling the earlier one, and close cancels every stored call and then empties the map.
 * showLoading builds the progress dialog on first use and reuses it, while dismiss hides it only
 * when it is showing. The presenter registers itself through setlPresenterListener.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import cn.com.ixvabex.xinghuilefitness.R;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;

/*****
 *
 * 主要业务代码，处理数据，网络连接
 */
public class LModel {
    protected LPresenterListener lPresenterListener;
    protected Activity activity;

    public void setlPresenterListener(LPresenterListener lPresenterListener) {
        this.lPresenterListener = lPresenterListener;
    }

    public LModel(Activity activity) {
        this.activity = activity;

    }

    /**
     * The fragment's activity is read once here, so a later reattachment does not update this
     * field.
     */
    public LModel(Fragment fragment) {
        this.activity = fragment.getActivity();

    }

    public Activity getActivity() {
        return activity;
    }


    private Map<String, Call> callMap;

    /*****
     * 通过tag 来控制请求，同一tag的旧请求会被取消
     */
    public void pullCall(String tag, Call call) {
        // The map is created lazily on the first call, which is why close has to allow a null map.
        if (callMap == null)
            callMap = new HashMap<>();
        Call call1 = callMap.get(tag);
        if (call1 != null && !call1.isCanceled())
            call1.cancel();
        callMap.put(tag, call);
    }

    /*****
     * 关闭请求，Presenter 关闭的时候就应该通过调用此方法
     */
    public void close() {
        if (callMap != null) {
            Iterator<Map.Entry<String, Call>> iterator = callMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Call> entry = iterator.next();
                Call call = entry.getValue();
                if (!call.isCanceled())
                    call.cancel();
            }
            callMap.clear();
        }
    }



    private MaterialDialog dialog;

    /*****
     * 默认提示框 ，Model对网络请求进行显示。关闭。
     */
    public void showLoading() {
        try {
            // Built once; the builder's show displays it on creation, and later calls reuse the
            // same dialog.
            if (dialog == null)
                dialog = new MaterialDialog.Builder(activity)
                        .progress(true, 0)
                        .content("loading...")
                        .contentGravity(GravityEnum.START)
                        .progressIndeterminateStyle(false)
                        .canceledOnTouchOutside(false)
                        .backgroundColorRes(R.color.white)
                        .show();
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
