/*
 * Builds a share card dialog that shows a title, remark text, a banner image, a QR code image and
 * a worker's name, position, phone and shop name. Setters called before the views exist only store
 * their values, and initViews then copies the non-empty ones into the views. setTitle, setImageUri
 * and setQrcodeUri also push the value straight into the view when it already exists, while
 * setRemark and setEntity only store it. Both images are fetched by Glide from the stored URIs.
 * The three bitmap getters take snapshots of parts of the laid-out card.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.entity.WorkerCard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class QRCodeShareDialog extends BaseDialog {

    private TextView tv_title;
    private ImageView image;
    private TextView tv_remark;
    private LinearLayout ll_qrcode;
    private FrameLayout framedialog;
    private ImageView iv_qrcode;
    private TextView tv_name;
    private TextView tv_tel;
    private TextView tv_shop_name;
    private String cachePath = null;

    /**
     * 标题
     */
    private String title;
    private String code;
    /**
     * 内容
     */
    private String remark;
    /**
     * 图片
     */
    private String imageUri;
    /**
     * 二维码
     */
    private String qrcodeUri;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;
    private WorkerCard entity;

    public QRCodeShareDialog(@NonNull Context context) {
        super(context);
    }

    public QRCodeShareDialog(@NonNull Context context,String code) {
        super(context);
       this.code=code;
    }

    public WorkerCard getEntity() {
        return entity;
    }

    /**
     * Only stores the worker; initViews copies its name, position, mobile and shop name into the
     * card, so it has to be set before the views are built for it to show.
     */
    public QRCodeShareDialog setEntity(WorkerCard entity) {
        this.entity = entity;
        return this;
    }

    public QRCodeShareDialog setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
        return this;
    }

    public QRCodeShareDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }






    @Override
    protected void initEvents() {
        if(onLongClickListener!=null){
            image.setOnLongClickListener(onLongClickListener);
        }
        if(onClickListener!=null){
            image.setOnClickListener(onClickListener);
        }
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public void setTv_title(TextView tv_title) {
        this.tv_title = tv_title;
    }

    @Override
    protected void initViews() {
        framedialog = (FrameLayout) findViewById(R.id.framedialog);
        ll_qrcode = (LinearLayout) findViewById(R.id.ll_qrcode);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_remark = (TextView) findViewById(R.id.tv_remark);
        image = (ImageView) findViewById(R.id.image);
        iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        // Empty or null values leave the layout's own text in place rather than clearing it.
        if(!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }

        if(!TextUtils.isEmpty(remark)){
            tv_remark.setText(remark);
        }
        if(!TextUtils.isEmpty(imageUri)){

            // The result goes straight to the image view, which shows the placeholder and
            // applies the crossfade.
            Glide.with(getContext()).load(imageUri)
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .apply(new RequestOptions().placeholder(R.drawable.no_banner))
                    .into(image);
        }
        if(!TextUtils.isEmpty(qrcodeUri)){
            // Loaded into a custom target whose callback sets the drawable on iv_qrcode itself;
            // unlike the banner, no placeholder is shown while it loads.
            Glide.with(getContext()).load(qrcodeUri)
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            iv_qrcode.setImageDrawable(resource);
                        }
                    });
        }
        if(entity!=null){
            // Puts the name in normal text, followed by the position in small green text rendered
            // by Html.fromHtml; for example, position "Coach" appears after the name as a small
            // green "Coach ", and a null name or position prints as "null" through String.format.
            String postition = String.format("%s <font color='#14cf1d'><small>%s </small></font>", entity.getName(), entity.getPosition());
            tv_name.setText(Html.fromHtml(postition));
            tv_tel.setText(entity.getMobile());
            tv_shop_name.setText(entity.getShop_name());
        }


    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qrcode_share;
    }

    public String getTitle() {
        return title;
    }

    public QRCodeShareDialog setTitle(String title) {
        this.title = title;
        if(tv_title!=null ){

            tv_title.setText(title);
        }
        return this;
    }


    /**
     * Copies the whole card container into a new bitmap. The view must already be laid out so that
     * its drawing cache holds a bitmap, and the copy is taken before the cache is turned off,
     * because turning it off releases the cached bitmap.
     */
    public Bitmap getFragmentDialogBitmap() {
        framedialog.setDrawingCacheEnabled(true);
        //启用DrawingCache并创建位图
        Bitmap bitmap = Bitmap.createBitmap(framedialog.getDrawingCache());
        //禁用DrawingCache
        framedialog.setDrawingCacheEnabled(false);

        return bitmap;
    }
    /**
     * Works like getFragmentDialogBitmap but captures only the ll_qrcode block.
     */
    public Bitmap getQrcodeBitmap() {

        ll_qrcode.setDrawingCacheEnabled(true);
        //启用DrawingCache并创建位图
        Bitmap bitmap = Bitmap.createBitmap(ll_qrcode.getDrawingCache());
        //禁用DrawingCache
        ll_qrcode.setDrawingCacheEnabled(false);

        return bitmap;
    }

    /**
     * Captures only the banner view, so the result is whatever Glide has placed there, including
     * the placeholder if loading has not finished.
     */
    public Bitmap getImageBitmap() {

        image.setDrawingCacheEnabled(true);
        //启用DrawingCache并创建位图
        Bitmap bitmap = Bitmap.createBitmap(image.getDrawingCache());
        //禁用DrawingCache
        image.setDrawingCacheEnabled(false);

        return bitmap;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Unlike setTitle, this only stores the text, which reaches tv_remark only through initViews.
     */
    public QRCodeShareDialog setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getImageUri() {
        return imageUri;
    }

    public QRCodeShareDialog setImageUri(String imageUri) {
        this.imageUri = imageUri;
        // Skipped while image is still null before initViews; initViews then loads the stored URI
        // itself.
        if(!TextUtils.isEmpty(imageUri)&&image!=null){
            Glide.with(getContext()).load(imageUri)
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .apply(new RequestOptions().placeholder(R.drawable.no_banner))
                    .into(image);
        }
        return this;
    }
    public QRCodeShareDialog setQrcodeUri(String qrcodeUri) {
        this.qrcodeUri = qrcodeUri;
        // Skipped before initViews has found iv_qrcode; the stored URI is loaded there instead.
        if(!TextUtils.isEmpty(qrcodeUri)&&iv_qrcode!=null){

            Glide.with(getContext()).load(qrcodeUri)
                    .transition(new DrawableTransitionOptions().crossFade(500))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            iv_qrcode.setImageDrawable(resource);
                        }
                    });
        }
        return this;
    }






}
