/*
 * Provides the fragment counterpart of the activity base. onCreateView inflates getLayoutId(),
 * wires an optional back button and title view, and binds ButterKnife. It then passes a Dagger
 * PresenterComponent to initComponent and calls initView, initEvent and initParams in that order.
 * Two flags, set by onViewCreated and setUserVisibleHint, gate lazyLoadData so it runs only when
 * the view exists and the fragment is marked visible. The presenter is closed in onDestroyView and
 * in onDestroy, which also dismisses the loading dialog and clears Glide's disk and memory caches.
 */
package cn.com.ixvabex.xinghuilefitness.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.dagger2.DaggerPresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterModule;
import cn.com.ixvabex.xinghuilefitness.utils.GlideCacheUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;

import javax.inject.Inject;

public abstract class BaseFragment<P extends LPresenter> extends Fragment implements LView {
    /**
     * Defaults to the fragment's class name. setTitle replaces it and getTitle returns it; neither
     * touches the title view.
     */
    private String title = getClass().getName();
    @Inject
    protected P presenter;
    protected MaterialDialog dialog;
    TextView tv_back;
    TextView tv_title;
    View mChildOfContent;
    View rootView;
    /**
     * Writes to the tv_title view, unlike setTitle, which only stores the string.
     */
    public void setTitleText(String title){
        if (tv_title!=null){
            tv_title.setText(title);
        }
    }

    public void setTitle(String title) {
        KLog.d("setTitle:" + title);
        this.title = title;
    }

    public void setBackVisibility(int visibility) {
        if (tv_back != null) {
            tv_back.setVisibility(visibility);
        }
    }

    public void setBackVisibility(boolean visible) {
        if (tv_back != null) {
            tv_back.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public String getTitle() {
        KLog.d("Base  getTitle:" + title);
        return title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's own params are dropped. The lookups below
        // return null when a layout lacks the common ids.
        rootView = inflater.inflate(getLayoutId(), null);
        tv_back = (TextView) rootView.findViewById(R.id.tv_back);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        if (tv_back != null) {
            tv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }
        ButterKnife.bind(this, rootView);
        // presenter is filled only if the subclass injects in initComponent. Here initEvent runs
        // before initParams, the reverse of the activity base's order.
        initComponent(DaggerPresenterComponent
                .builder()
                .presenterModule(new PresenterModule(this))
                .build());
        initView();
        initEvent();
        initParams();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the view ready and tries the load, which covers a fragment that was made visible
        // before its view existed.
        isViewCreate = true;
        lazyLoad();
    }

    private boolean isViewCreate;
    private boolean isViewVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: view created first and visibility set later loads here; visibility set first
        // loads later in onViewCreated.
        if (isVisibleToUser) {
            isViewVisible = true;
            lazyLoad();
        } else {
            isViewVisible = false;
        }
    }

    /**
     * lazyLoadData can run several times, once each time the fragment becomes visible after its
     * view exists. isViewCreate is cleared when the view is destroyed.
     */
    private void lazyLoad() {
        // Both flags start false, so lazyLoadData never runs unless setUserVisibleHint(true) is
        // called at some point.
        if (isViewCreate && isViewVisible) {
           lazyLoadData();
        }
    }

    public void lazyLoadData() {
        // Only logs by default; subclasses override it to load data once the gate in lazyLoad
        // opens.
        KLog.d("reload:");
    }


    protected abstract void initComponent(PresenterComponent presenterComponent);

    protected abstract void initView();

    protected abstract void initParams();

    protected abstract void initEvent();

    protected abstract int getLayoutId();

    @Override
    public void onDestroy() {
        // Closes the presenter, hides the loading dialog and clears both Glide caches for this
        // fragment's context before the superclass teardown.
        if (presenter != null) {
            presenter.close();
        }
        dismiss();
        GlideCacheUtil.getInstance().clearImageDiskCache(getContext());
        GlideCacheUtil.getInstance().clearImageMemoryCache(getContext());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag stops lazyLoad from firing while there is no view; onViewCreated sets
        // it again when the view is rebuilt.
        isViewCreate = false;
        if (presenter != null) {
            presenter.close();
        }
        super.onDestroyView();
    }

    @Override
    public void loading() {
        if (dialog == null) {
            // Built once with the fragment's context and shown by the builder; later calls
            // redisplay the same dialog.
            dialog = new MaterialDialog.Builder(getContext())
                    .progress(true, 0)
                    .content("loading...")
                    .contentGravity(GravityEnum.START)
                    .progressIndeterminateStyle(false)
                    .canceledOnTouchOutside(false)
                    .backgroundColorRes(R.color.white)
                    .show();
        }
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void showShortMsg(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLongMsg(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void successfulList(Object data) {

    }

    @Override
    public void operateSuccess(Object data) {

    }

    public void startActivity(Class<?> clazz) {
        startActivity(clazz, null);
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        // Uses the host activity as the intent's context.
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void failure(String message) {
        // Failures appear as short toasts here, whereas the activity base uses long ones.
        showShortMsg(message);
    }

    @Override
    public void operateFailure(String message) {
        showShortMsg(message);
    }

}
