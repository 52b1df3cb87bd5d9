/*
 * Redeems coupons by code, either scanned or typed in. Tapping the image asks for camera and
 * phone-state permissions and, if both are granted, opens ScanActivity for a result. A non-empty
 * code returned from the scan goes to presenter.check. Tapping the destroy text opens an input
 * dialog, and its confirm button sends any non-empty entry to the same presenter.check. The
 * presenter's success result is shown as a short message.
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

public class CouponDestroyActivity extends BaseActivity<CouponContract.Presenter> {

	/**
	 * Request code for the scan screen. onActivityResult acts only on results that carry both this
	 * code and ScanActivity.SCAN_RESULT_CODE.
	 */
	public static final int TO_SCAN_LOGIN = 1;

	@Override
	public void initView() {
		setTitle("扫码核销");
	}

	@Override
	public void initEvent() {

	}

	/**
	 * Kept in a field so the confirm listener can read the text of the dialog it belongs to. Each
	 * tap on the destroy text replaces it with a new dialog.
	 */
	InputDialog inputDialog;

	@OnClick({R.id.image, R.id.tv_destroy})
	public void onClick(View view) {
		if (!fastClick())
			return;

		switch (view.getId()) {
			case R.id.image:
				toScan();
				break;
			case R.id.tv_destroy:
				inputDialog = new InputDialog(CouponDestroyActivity.this);
				inputDialog.setTitle("请输入券码进行核销")
						.setHintText("请输入券码")
						.setPostOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String str = inputDialog.getInputStr();
								// An empty entry shows a prompt instead of calling the presenter.
								if (TextUtils.isEmpty(str)) {
									showLongMsg("请输入券码");
									return;
								}
								presenter.check(str);
							}
						});
				inputDialog.show();
				break;
		}
	}

	/**
	 * 去扫码
	 */
	private void toScan() {
		final Class activityName = ScanActivity.class;
		RxPermissions rxPermissions = new RxPermissions(this);
		rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						// This single Boolean is true only when both permissions were granted.
						if (aBoolean) {
							startActivityForResult(activityName, null, TO_SCAN_LOGIN);
						} else {
							showLongMsg("未获得权限，请设置权限！");
						}
					}

					@Override
					public void onError(Throwable e) {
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
		if (requestCode == TO_SCAN_LOGIN) {
			if (resultCode == ScanActivity.SCAN_RESULT_CODE) {
				if (data != null) {
					String code = data.getStringExtra(ScanActivity.SCAN_RESULT);
					// A missing or empty scanned code is ignored without a message.
					if (!StringUtils.isEmpty(code)) {
						presenter.check(code);
					}
				}
			}
		}
	}

	@Override
	public void operateSuccess(Object result) {
		super.operateSuccess(result);
		// The presenter is expected to pass a String message here.
		showShortMsg((String) result);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_coupon_destroy;
	}

	@Override
	public void initParams() {

	}

	@Override
	public void initComponent(PresenterComponent mAppComponent) {
		mAppComponent.inject(this);
	}
}
