/*
 * Takes a code either from a camera scan or from text typed into a dialog and passes it to
 * presenter.checkFightGroup. Tapping image requests camera and phone-state permissions and, if
 * they are granted, opens ScanActivity for a result under TO_SCAN_LOGIN; onActivityResult then
 * reads the scanned string. Tapping tv_destroy opens an InputDialog whose post button sends the
 * typed text. operateSuccess shows the data it receives as a short message.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.InputDialog;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.ScanActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;

import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FightGroupDestroyActivity extends BaseActivity<CouponContract.Presenter>{


    /**
     * Request code for ScanActivity; onActivityResult accepts only this code paired with
     * ScanActivity.SCAN_RESULT_CODE.
     */
    public static final int TO_SCAN_LOGIN = 1;

    /**
     * Replaced on every tap of tv_destroy; the post listener reads input from whichever dialog
     * this field holds.
     */
    InputDialog inputDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fight_group_destroy;
    }

    @Override
    public void initView() {
        setTitle("拼团核销");
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent build) {
        build.inject(this);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.image, R.id.tv_destroy,})
    public void onClick(View view) {

        // Taps that fastClick rejects are dropped before any branch runs.
        if (!fastClick())
            return;

        switch (view.getId()) {


            case R.id.image:
                toScan();
                break;

            case R.id.tv_destroy:
                inputDialog = new InputDialog(this);
                inputDialog.setTitle("请输入拼团码进行核销")
                        .setHintText("请输入拼团码")
                        .setPostOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                String s = inputDialog.getInputStr();
                                // Empty input shows a prompt and sends nothing to the presenter.
                                if (TextUtils.isEmpty(s)) {

                                    showLongMsg("请输入拼团码");
                                    return;
                                }
                                presenter.checkFightGroup(s);

                            }
                        });

                inputDialog.show();
                break;

            default:
                break;
        }
    }

    private void toScan() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // When several permissions are requested together, RxPermissions emits a single boolean
        // that is true only if all of them are granted.
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            startActivityForResult(ScanActivity.class, null, TO_SCAN_LOGIN);
                        } else {
                            showLongMsg("未获得权限，请设置权限！");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed permission request only shows a message, and the scanner is not
                        // opened.
                        showLongMsg("获取权限出错！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request or result code are ignored, and missing data ends the
        // handling here.
        if (requestCode == TO_SCAN_LOGIN && resultCode == ScanActivity.SCAN_RESULT_CODE) {
            if (data == null) {
                return;
            }
            String code = data.getStringExtra(ScanActivity.SCAN_RESULT);
            // A null or empty scan result is not sent to the presenter.
            if (!StringUtils.isEmpty(code))
                presenter.checkFightGroup(code);

        }
    }

    @Override
    public void operateSuccess(Object data) {
        super.operateSuccess(data);
        // The data must be a String here, or the cast throws ClassCastException.
        showShortMsg((String) data);
    }
}
