/*
 * Lets the user enter or view a coupon activity: a title, a remark, start and end dates chosen
 * from one date wheel, and an optional image taken with the camera or picked from the gallery,
 * then cropped. initParams either takes a Coupon from the intent extras under "data" and fills the
 * form from it, or starts a blank Coupon. initView decides whether the save button is shown. The
 * image goes from camera or gallery to onActivityResult, then to the crop screen, then back to
 * onActivityResult, and desPath ends up holding the file that add() attaches. add() copies the
 * form into the entity, checks the required fields and passes the entity and images to the
 * presenter; operateSuccess then closes the screen.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.SelectDialog;
import cn.com.ixvabex.xinghuilefitness.entity.Coupon;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.Role;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.CropImageActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.CouponContract;
import cn.com.ixvabex.xinghuilefitness.utils.DateUtil;
import cn.com.ixvabex.xinghuilefitness.utils.KLog;
import cn.com.ixvabex.xinghuilefitness.utils.PhoneUtils;
import cn.com.ixvabex.xinghuilefitness.utils.PictureUtils;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CouponAddActivity extends BaseActivity<CouponContract.Presenter> {

	/**
	 * Request codes for startActivityForResult, matched again in onActivityResult. Each step of
	 * the image flow has its own code so the results can be told apart.
	 */
	public static final int CAMERA_REQUEST_CODE = 1;
	public static final int IMAGE_REQUEST_CODE = 2;
	public static final int CROP_REQUEST_CODE = 3;

	/**
	 * Choices shown in the source dialog. onSelect compares the chosen action with these exact
	 * strings, so entry 0 opens the camera and entry 1 opens the gallery.
	 */
	private String[] strings = { "打开相机", "打开相册" };

	@BindView(R.id.et_name)
	EditText et_name;
	@BindView(R.id.image)
	ImageView image;
	@BindView(R.id.tv_date_start)
	TextView tv_date_start;
	@BindView(R.id.tv_date_end)
	TextView tv_date_end;
	@BindView(R.id.et_remark)
	EditText et_remark;
	@BindView(R.id.btn_ok)
	Button btn_ok;

	// 原图路径
	String photoPath;
	// 源图
	Uri imageUri;
	// 剪切输出图片路径
	String desPath;
	/**
	 * Absolute path of the file the camera is told to write into. onActivityResult reads the photo
	 * from here, not from the result Intent, and the path is saved across recreation so it
	 * survives until the camera returns.
	 */
	private String mPublicPhotoPath;

	boolean isRead = false;//是否只读

	/**
	 * The coupon being edited. It is set in initParams, written by the date picker and by
	 * changeEntity, and sent to the presenter by add().
	 */
	private Coupon entity;

	/**
	 * Tells the shared picker which field to fill: 0 for the start date, 1 for the end date.
	 * onClick sets it just before pvTime.show(), so one picker serves both fields.
	 */
	private int typeOfDate = 0;

	@Override
	public void initView() {
		setTitle("优惠活动设置");
		// Hidden by default. It is shown only when the user holds the coupon-setting role and the
		// screen was not opened read-only; with isRead true it stays hidden even for that role.
		btn_ok.setVisibility(View.GONE);
		initPvTime();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing isRead extra reads as false, so the form is editable unless the caller
			// asks otherwise.
			isRead = extras.getBoolean("isRead");
		}
		if (SpCache.checkRole(Role.COUPON_SETTING) && !isRead) {
			btn_ok.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds the single year-month-day picker used for both dates. It opens on the current date
	 * and is limited to the range between startDate and endDate.
	 */
	private void initPvTime() {
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		// Calendar months are zero-based, so 0 is January and 11 is December.
		startDate.set(2013, 0, 1);
		endDate.set(2120, 11, 31);

		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				// The picked date is formatted as yyyy-MM-dd and written to both the entity and
				// the matching text view. changeEntity later reads the dates back from the text
				// views, so the two must stay in step.
				String time = DateUtil.date2String(date, "yyyy-MM-dd");
				if (!TextUtils.isEmpty(time)) {
					if (typeOfDate == 1) {
						entity.setEnd_date(time);
						tv_date_end.setText(time);
					} else {
						entity.setStart_date(time);
						tv_date_start.setText(time);
					}
				}
			}
		}).setType(new boolean[] { true, true, true, false, false, false })// 只显示年月日
				.setCancelText("取消")//取消按钮文字
				.setSubmitText("确定")//确认按钮文字
				.setContentTextSize(18)//滚轮文字大小
				.setTitleSize(15)//标题文字大小
				.setTitleText("")//标题文字
				.setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
				.isCyclic(false)//是否循环滚动
				.setTitleColor(Color.BLACK)//标题文字颜色
				.setSubmitColor(Color.BLUE)//确定按钮文字颜色
				.setCancelColor(Color.BLUE)//取消按钮文字颜色
				.setTitleBgColor(Color.WHITE)//标题背景颜色
				.setBgColor(Color.WHITE)//滚轮背景颜色
				.setDate(selectedDate)// 如果不设置的话，默认是系统时间
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
				.isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.isDialog(false)//是否显示为对话框样式
				.setContentTextSize(15)
				.build();
	}

	@Override
	public void initEvent() {
		// Lets the remark box keep its own scrolling gestures; see onTouchListener below.
		et_remark.setOnTouchListener(onTouchListener);
	}

	@OnClick({ R.id.image, R.id.tv_date_start, R.id.tv_date_end, R.id.btn_ok })
	public void onClick(View view) {
		// When fastClick() returns false, the tap is dropped.
		if (!fastClick())
			return;

		switch (view.getId()) {
			case R.id.btn_ok:
				add();
				break;
			case R.id.image:
				//选择图片来源
				openDialog();
				break;
			case R.id.tv_date_start:
				typeOfDate = 0;
				pvTime.show();
				break;
			case R.id.tv_date_end:
				typeOfDate = 1;
				pvTime.show();
				break;
		}
	}

	private void openDialog() {
		SelectDialog dialog = new SelectDialog(CouponAddActivity.this, strings);
		dialog.setOnClickListener(new SelectDialog.onClickListener() {
			@Override
			public void onSelect(final String action, int which) {
				// Camera and storage permissions are requested for either choice.
				// RxPermissions.request emits one Boolean, which is true only if every listed
				// permission was granted.
				RxPermissions rxPermissions = new RxPermissions(CouponAddActivity.this);
				rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(Boolean granted) {
						if (granted) {
							if (strings[0].equals(action)) {
								File photoFile = null;
								try {
									// The camera writes its photo into this file, so the path is
									// stored before the capture starts. If the file cannot be
									// created, the capture is abandoned.
									photoFile = PictureUtils.createPublicImageFile();
									mPublicPhotoPath = photoFile.getAbsolutePath();
								} catch (IOException e) {
									e.printStackTrace();
									return;
								}

								PhoneUtils.startTake(CouponAddActivity.this, photoFile, CAMERA_REQUEST_CODE);
							} else if (strings[1].equals(action)) {
								//打开相册
								PhoneUtils.openPhones(CouponAddActivity.this, IMAGE_REQUEST_CODE);
							}
						} else {
							// If any permission is denied, the user gets a notice pointing to the
							// system settings.
							AlertDialog.Builder builder = new AlertDialog.Builder(CouponAddActivity.this);
							builder.setTitle("提示");
							builder.setMessage("未能获得权限，请到设置-授权管理中设置权限。");
							builder.setNegativeButton("知道了", null);
							builder.show();
						}
					}

					@Override
					public void onError(Throwable e) {
					}

					@Override
					public void onComplete() {
					}
				});
			}

			@Override
			public void onCancel() {
			}
		});
		dialog.show();
	}

	/**
	 * 添加
	 */
	private void add() {
		// Form values are copied into the entity first, so the checks below see what is on screen.
		changeEntity();

		ArrayList<File> imgs = new ArrayList<>();
		KLog.d("desPath:" + desPath);
		// The image is optional. With no cropped file the list stays empty and the coupon is sent
		// without one.
		if (!TextUtils.isEmpty(desPath))
			imgs.add(new File(desPath));
		// Title, start date and end date are required. The first one that is missing shows a
		// message and stops the save.
		if (TextUtils.isEmpty(entity.getTitle())) {
			showLongMsg("请输入标题");
			return;
		}
		if (TextUtils.isEmpty(entity.getStart_date())) {
			showLongMsg("请选择开始时间");
			return;
		}

		if (TextUtils.isEmpty(entity.getEnd_date())) {
			showLongMsg("请选择结束时间");
			return;
		}

		presenter.add(entity, imgs);
	}

	/**
	 * 取得编辑框的内容
	 */
	private void changeEntity() {
		entity.setTitle(et_name.getText().toString());
		entity.setRemark(et_remark.getText().toString());
		entity.setStart_date(tv_date_start.getText().toString());
		entity.setEnd_date(tv_date_end.getText().toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		KLog.d("requestCode:" + requestCode + " === " + resultCode);
		// One bundle carries the source URI, the source path and the destination path to the crop
		// screen, whichever source the image came from.
		Bundle bundle = new Bundle();
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case CAMERA_REQUEST_CODE:
					KLog.d("mPublicPhotoPath:" + mPublicPhotoPath);
					// For the camera, desPath is the same path as the captured file, so the crop
					// output goes to the photo's own file.
					imageUri = Uri.parse(mPublicPhotoPath);
					photoPath = imageUri.getPath();
					desPath = mPublicPhotoPath;

					PictureUtils.galleryAddPic(mPublicPhotoPath, this);

					bundle.putParcelable("mSourceUri", imageUri);
					bundle.putString("sourcePath", mPublicPhotoPath);
					bundle.putString("desPath", desPath);

					startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);
					break;
				case IMAGE_REQUEST_CODE:
					// A gallery result with no data carries no picked image, so nothing happens.
					if (data == null)
						return;
					imageUri = data.getData();
					// The path is resolved by one helper on API level 19 and above, and by another
					// on older levels.
					if (Integer.valueOf(Build.VERSION.SDK) >= 19) {
						photoPath = PictureUtils.getPath_above19(this, imageUri);
					} else {
						photoPath = PictureUtils.getFilePath_below19(this, imageUri);
					}

					try {
						// For the gallery, a new file is created as the crop target, so the picked
						// image's own file is not the destination. If creation fails, the flow
						// stops before cropping.
						desPath = PictureUtils.createPublicImageFile().getAbsolutePath();
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}

					bundle.putParcelable("mSourceUri", imageUri);
					bundle.putString("sourcePath", photoPath);
					bundle.putString("desPath", desPath);

					startActivityForResult(CropImageActivity.class, bundle, CROP_REQUEST_CODE);

					break;
				case CROP_REQUEST_CODE:
					//显示裁剪图片
					KLog.d("显示裁剪图片：" + desPath);
					// After a successful crop, the file at desPath is shown in the image view.
					if (!TextUtils.isEmpty(desPath))
						loadImage();
					break;
			}
		} else if (requestCode == CROP_REQUEST_CODE) {
			// A crop that is cancelled or fails clears desPath, so add() then sends no image.
			desPath = null;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that a camera result delivered to a recreated activity still knows which file
		// was written.
		outState.putString("mPublicPhotoPath", mPublicPhotoPath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mPublicPhotoPath = savedInstanceState.getString("mPublicPhotoPath");
	}

	@Override
	public void initParams() {
		// If extras are present, the coupon is the "data" parcelable and the form is filled from
		// it; otherwise a new blank Coupon is used.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			entity = bundle.getParcelable("data");
			changeUI();
		} else {
			entity = new Coupon();
		}
	}

	private void loadImage() {
		// The image is decoded at the view's current measured width and height.
		int w = image.getWidth();
		int h = image.getHeight();
		KLog.d(w + " loadImage: " + h);

		Glide.with(this)
				.load(desPath)
				.transition(new DrawableTransitionOptions().crossFade(50))
				.apply(new RequestOptions()
						.placeholder(R.drawable.no_banner)//占位
						.override(w, h))
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
						CouponAddActivity.this.image.setImageDrawable(resource);
					}
				});
	}

	private void changeUI() {
		//取得图片的宽度及高度
		KLog.d(image.getWidth() + " changeUI: " + image.getHeight());
		if (entity != null) {
			et_name.setText(entity.getTitle());
			et_remark.setText(entity.getRemark());
			tv_date_start.setText(entity.getStart_date());
			tv_date_end.setText(entity.getEnd_date());

			// The remote image is loaded only when the coupon has one, at a fixed 800 by 480 size
			// rather than the view size. The drawable is set on the image view by hand through a
			// SimpleTarget.
			if (!TextUtils.isEmpty(entity.getImg()))
				Glide.with(this)
						.load(entity.getImg())
						.transition(new DrawableTransitionOptions().crossFade(50))
						.apply(new RequestOptions()
								.placeholder(R.drawable.no_banner)//占位
								.override(800, 480))
						.into(new SimpleTarget<Drawable>() {
							@Override
							public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
								CouponAddActivity.this.image.setImageDrawable(resource);
							}
						});
		}
	}
	/**
	 * Built once in initPvTime and shown for either date field.
	 */
	TimePickerView pvTime;
	View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Asks the parent not to intercept this touch sequence, so the remark field keeps the
			// gesture. Returning false leaves the EditText's own touch handling in place.
			v.getParent().requestDisallowInterceptTouchEvent(true);
			return false;
		}
	};
	@Override
	public void operateSuccess(Object result) {
		// Once the presenter reports success, the screen closes.
		super.operateSuccess(result);
		finish();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_coupon_add;
	}

	@Override
	public void initComponent(PresenterComponent mAppComponent) {
		// The component injects the presenter into this activity.
		mAppComponent.inject(this);
	}
}
