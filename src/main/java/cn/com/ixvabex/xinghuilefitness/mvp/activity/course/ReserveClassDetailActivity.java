/*
 * Shows one course class for a date, with teacher info, schedule times, detail rows and a
 * reserved-out-of-capacity count, and lets the user reserve or cancel. initView reads the entity
 * and date from the intent, and initParams uses them to request the detail. The answer, a
 * CourseClass, goes through successfulList to changeUI, which refills both lists and updates
 * sheduleBean, qty and total. myClick reads those three values to decide whether to open a confirm
 * dialog that sends a cancel or reserve request. On success, operateSuccess requests the detail
 * again so the counts and button label follow the change.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.course;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.adapter.ArticleDetailAdapter;
import cn.com.ixvabex.xinghuilefitness.adapter.StringTextAdapter;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;
import cn.com.ixvabex.xinghuilefitness.entity.CourseClass;
import cn.com.ixvabex.xinghuilefitness.entity.Detail;
import cn.com.ixvabex.xinghuilefitness.entity.ItemString;
import cn.com.ixvabex.xinghuilefitness.entity.ReserveClass;
import cn.com.ixvabex.xinghuilefitness.entity.TagDetail;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CourseClassContract;
import cn.com.ixvabex.xinghuilefitness.widget.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class ReserveClassDetailActivity extends BaseActivity<CourseClassContract.Presenter>
        implements CourseClassContract.View {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_mine)
    CircleImageView iv_mine;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_yibao)
    TextView tv_yibao;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.recycler2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_apply)
    TextView tv_ok;
    /**
     * Set only when the intent has extras; initParams and operateSuccess read its id.
     */
    ReserveClass entity;
    private int page = 1;
    private String date = "";
    StringTextAdapter adapter;
    ArticleDetailAdapter adapter2;
    private List<Detail> list = new ArrayList<>();
    private List<ItemString> shedules = new ArrayList<>();
    /**
     * Reserved count and capacity as text, both "0" until data arrives, so at first both buttons
     * do nothing: equal values block reserving and a "0" count blocks cancelling.
     */
    private String qty = "0";
    private String total = "0";
    /**
     * Schedule entry from the last answer, null until one arrives; its id is what the cancel and
     * reserve requests send.
     */
    private CourseClass.SheduleBean sheduleBean;

    @Override
    public void initView() {
        setTitle(getString(R.string.course_class));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            entity = bundle.getParcelable("data");
            date = bundle.getString("date");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The same divider object is added to both lists.
        recyclerView.addItemDecoration(decoration);
        adapter = new StringTextAdapter(this, shedules);
        recyclerView.setAdapter(adapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        recyclerView2.addItemDecoration(decoration);
        adapter2 = new ArticleDetailAdapter(list, this, true);
        recyclerView2.setAdapter(adapter2);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_apply})
    public void myClick(View view) {
        if (!fastClick()) return;
        Bundle bundle = new Bundle();
        TagDetail tagDetail = new TagDetail();
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancelling needs at least one reservation, so an empty or "0" count returns
                // without a dialog.
                if (TextUtils.isEmpty(qty) || "0".equals(qty)) {
                    return;
                }
                if (sheduleBean != null) {
                    // A schedule whose status name equals this fixed string also returns with no
                    // dialog; the same check guards reserving and sets the button label in
                    // changeUI.
                    if ("\u5df2\u7ed3\u675f".equals(sheduleBean.getStatus_name())) {
                        return;
                    }
                    // The cancel request goes out only from the dialog's confirm action; with no
                    // schedule loaded, nothing happens.
                    new AlertDialog(getActivity())
                            .setTitle(getString(R.string.reserve_cancel))
                            .setContent(getString(R.string.is_cancel_reserve))
                            .setPostOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.cancelClass(sheduleBean.getId());
                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_apply:
                // Reserving is refused once the count reaches the capacity, compared as text: qty
                // "8" and total "8" return here.
                if (qty.equals(total)) {
                    return;
                }
                if (sheduleBean != null) {
                    if ("\u5df2\u7ed3\u675f".equals(sheduleBean.getStatus_name())) {
                        return;
                    }
                    new AlertDialog(getActivity())
                            .setTitle(getString(R.string.reserve_confirm))
                            .setContent(getString(R.string.is_confirm_reserve))
                            .setPostOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    presenter.reserveClass(sheduleBean.getId());
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void initParams() {
        // The id is parsed with Integer.valueOf, so a non-numeric id throws NumberFormatException;
        // an empty id sends no request.
        if (!TextUtils.isEmpty(entity.getId())) {
            presenter.getBean(Integer.valueOf(entity.getId()), date);
        }
    }

    @Override
    public void initComponent(PresenterComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_class_detail;
    }

    @Override
    public void successSignature(String msg) {

    }

    @Override
    public void uploadSuccess(String msg) {

    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // obj is unboxed as an int result code: 100 and 101 each show their own short message and
        // any other code shows none, but the detail is requested again in every case.
        switch ((int) obj) {
            case 100:
                showShortMsg("\u53d6\u6d88\u6210\u529f");
                break;
            case 101:
                showShortMsg("\u62a5\u540d\u6210\u529f");
                break;
        }
        presenter.getBean(Integer.valueOf(entity.getId()), date);
    }

    @Override
    public void successfulList(Object obj) {
        super.successfulList(obj);
        // The answer here is a single CourseClass, not a list.
        changeUI((CourseClass) obj);
    }

    private void changeUI(CourseClass cc) {
        // Detail rows are replaced rather than appended, so the reload after each operation does
        // not stack duplicates.
        list.clear();
        if (cc.getDetail() != null) {
            list.addAll(cc.getDetail());
        }
        adapter2.notifyDataSetChanged();
        if (!TextUtils.isEmpty(cc.getHeadimgurl())) {
            loadImage(cc.getHeadimgurl());
        }
        List<String> images = cc.getImages();
        if (images != null && images.size() > 0) {
            // Only the first image is used, as the banner.
            loadBanner(images.get(0));
        }
        tv_name.setText(cc.getTeacher_name());
        tv_des.setText(cc.getTeacher_des());
        shedules.clear();
        List<CourseClass.SheduleBean> shedule_all = cc.getShedule_all();
        if (shedule_all != null && shedule_all.size() > 0) {
            for (CourseClass.SheduleBean bean : shedule_all) {
                ItemString itemString = new ItemString(bean.getTime());
                shedules.add(itemString);
            }
            adapter.notifyDataSetChanged();
        }
        // sheduleBean follows the answer even when null, but qty is taken only from a non-null
        // schedule and otherwise keeps its previous value.
        sheduleBean = cc.getShedule();
        if (sheduleBean != null) {
            qty = cc.getShedule().getQty();
        }
        total = cc.getQty();
        // The button reads full when the counts match, for example qty "20" and total "20"; the
        // status check below can then replace that with the over label.
        tv_ok.setText(getString(qty.equals(total) ? R.string.reserve_full : R.string.reserve));
        // qty and the capacity fill the two %s slots of a fixed format, so qty 3 and capacity 20
        // end the text with "3/20".
        tv_yibao.setText(String.format("\u5df2\u62a5\u540d %s/%s", qty, cc.getQty()));
        if (sheduleBean != null) {
            if ("\u5df2\u7ed3\u675f".equals(sheduleBean.getStatus_name())) {
                tv_ok.setText(getString(R.string.over));
            }
        }

    }

    // 加载头像
    private void loadImage(String url) {
        // The request is sized to the avatar view's current width and height through override,
        // shows a placeholder until it loads, and fades in over 50 ms; the SimpleTarget sets the
        // result straight onto the view.
        final int imgWidth = iv_mine.getWidth();
        final int imgHeight = iv_mine.getHeight();
        Glide.with(this)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions().placeholder(R.drawable.qqtouxiang).override(imgWidth, imgHeight))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_mine.setImageDrawable(resource);
                    }
                });
    }

    // 加载banner
    private void loadBanner(String url) {
        // Same loading path as loadImage, sized to the banner view and with its own placeholder.
        final int imgWidth = image.getWidth();
        final int imgHeight = image.getHeight();
        Glide.with(this)
                .load(url)
                .transition(new DrawableTransitionOptions().crossFade(50))
                .apply(new RequestOptions().placeholder(R.drawable.no_banner).override(imgWidth, imgHeight))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        image.setImageDrawable(resource);
                    }
                });
    }
}
