/*
 * Shows a dialog with an image, an optional title, an optional remark, and cancel and confirm
 * buttons. The image is either a QR code drawn from a code string or a picture that Glide loads
 * from a URI. Chained setters store the values and listeners. initViews then finds the views and
 * applies the stored values, and initEvents wires the buttons, so most values must be set before
 * those run. Each button runs its optional callback and then dismisses the dialog.
 * getFragmentDialogBitmap captures the framed content as a bitmap.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.utils.QRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageDialog extends BaseDialog {
    private TextView tv_title;
    private TextView tv_remark;
    private Button btn_cancel;
    private Button btn_confirm;
    private FrameLayout framedialog;
    private View.OnClickListener postOnClickListener;
    private View.OnClickListener cancelOnClickListener;
    private String imageUri;
    private String cachePath = null;
    private String remark;

    public ImageDialog setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    /**
     * Snapshots the framedialog container from its drawing cache. The cache is switched on only
     * for the capture and switched off again afterwards. This needs initViews to have run, because
     * framedialog is null until then.
     */
    public Bitmap getFragmentDialogBitmap() {
        framedialog.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(framedialog.getDrawingCache());
        framedialog.setDrawingCacheEnabled(false);
        return bitmap;
    }
    private String title;
    private ImageView image;
    private View.OnLongClickListener onLongClickListener;


    public ImageDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The code given here is drawn as a QR code when initViews runs.
     */
    public ImageDialog(@NonNull Context context, String code) {
        super(context);
        this.code = code;
    }

    @Override
    protected void initEvents() {
        // Both buttons call their optional callback before dismiss(), so the callback runs while
        // the dialog is still up.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOnClickListener != null) {
                    cancelOnClickListener.onClick(v);
                }
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postOnClickListener != null) {
                    postOnClickListener.onClick(v);
                }
                dismiss();
            }
        });
        // The long-click listener is attached only if it was set before this point; a listener set
        // later is never attached. The image view comes from initViews, which must run first.
        if (onLongClickListener != null) {
            image.setOnLongClickListener(onLongClickListener);
        }
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    public Button getBtn_cancel() {
        return btn_cancel;
    }

    public void setBtn_cancel(Button btn_cancel) {
        this.btn_cancel = btn_cancel;
    }

    public Button getBtn_confirm() {
        return btn_confirm;
    }

    public void setBtn_confirm(Button btn_confirm) {
        this.btn_confirm = btn_confirm;
    }

    public View.OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    public ImageDialog setPostOnClickListener(View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public ImageDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    /**
     * 对话框的布局资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_view;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        framedialog = (FrameLayout) findViewById(R.id.framedialog);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        image = (ImageView) findViewById(R.id.image);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        // Stored text is applied only when non-empty, so a null or empty title or remark leaves
        // the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(remark)) {
            tv_remark.setText(remark);
        }
        // A non-empty code becomes a 480 by 480 pixel QR bitmap that is set on the image view
        // straight away.
        if (!TextUtils.isEmpty(code)) {
            Bitmap qrcode = QRCodeUtil.createQRCodeBitmap(code, 480, 480);
            image.setImageBitmap(qrcode);
        }
        // A non-empty URI is loaded asynchronously. If both a code and a URI are set, the QR
        // bitmap is shown first and is replaced by the loaded drawable when onResourceReady fires.
        if (!TextUtils.isEmpty(imageUri)) {
            SimpleTarget target = Glide.with(getContext())
                    .load(imageUri)
                    .transition(DrawableTransitionOptions.withCrossFade(500))//设置过渡动画
                    .apply(new RequestOptions().placeholder(R.drawable.no_banner))//加载占位图
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                            image.setImageDrawable(resource);
                        }
                    });
        }
    }


    public ImageDialog setPostOnClickListener(String cancelText, View.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }


    public ImageDialog setCancelOnClickListener(String cancelText, View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Also updates the live title view once initViews has run. setRemark has no such step, so a
     * remark takes effect only if it is set before initViews.
     */
    public ImageDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }

    private String code;

    public String getCode() {
        return code;
    }

    /**
     * Only stored; the QR code is drawn from it in initViews, not here.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public ImageDialog setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getImageUri() {
        return imageUri;
    }

    /**
     * Only stored; the Glide load starts in initViews.
     */
    public ImageDialog setImageUri(String imageUri) {
        this.imageUri = imageUri;
        return this;
    }
}
