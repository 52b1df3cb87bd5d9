/*
 * Lets the user pick a new colour for one home-menu model and returns the chosen colour string to
 * the caller. The screen shows a circular preview with the model's name and icon. initView reads
 * the model type, loads that model's stored colour from SpCache, fills the sliders and paints the
 * preview. initEvent then wires the colour picker and the four ARGB sliders. The string field
 * color holds the current choice: slider moves rebuild it from the channel fields, picker
 * callbacks replace it and re-sync the fields and sliders, and each change repaints the shared
 * preview drawable.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.ModelType;
import cn.com.ixvabex.xinghuilefitness.utils.ColorUtil;
import cn.com.ixvabex.xinghuilefitness.utils.DrawableUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.ColorPickerView;

public class ColorSelector2Activity extends BaseActivity {


    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_alpha)
    TextView tv_alpha;
    @BindView(R.id.tv_red)
    TextView tv_red;
    @BindView(R.id.tv_green)
    TextView tv_green;
    @BindView(R.id.tv_blue)
    TextView tv_blue;

    @BindView(R.id.seekBar_red)
    SeekBar seekBar_red;
    @BindView(R.id.seekBar_green)
    SeekBar seekBar_green;
    @BindView(R.id.seekBar_blue)
    SeekBar seekBar_blue;
    @BindView(R.id.seekBar_alpha)
    SeekBar seekBar_alpha;


    @BindView(R.id.color_picker)
    ColorPickerView color_picker;

    /**
     * Model type from the "type" extra. It stays 0 when there are no extras, and Bundle.getInt
     * also gives 0 when the key is absent, so both cases fall to the default branch.
     */
    private int type;

    /**
     * Current channel values, each 0 to 255 when read with Color.alpha, red, green and blue. They
     * must match color, because any slider change rebuilds color from all four.
     */
    private int alpha;
    private int red;
    private int green;
    private int blue;
    /**
     * Colour in string form. It must be something Color.parseColor accepts, or parsing throws
     * IllegalArgumentException.
     */
    private String color;

    /**
     * This one drawable is set as the preview background once in initView. Later changes only
     * recolour the same object, so the preview updates without setting the background again.
     */
    private GradientDrawable drawable = DrawableUtil.getCircleCornerDrawable();


    @Override
    public void initView() {
        setTitle(getString(R.string.replace_color_of_model));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }


        // Types 2 to 13 each pick the stored colour, label and icon of one model. Any other value,
        // including the 0 left when no type was passed, shows the worker card.
        switch (type) {
            case 2:
                color = SpCache.getModelColor(ModelType.WORKER_CARD);
                tv_name.setText(getString(R.string.worker_card));
                iv_icon.setImageResource(R.mipmap.mingpian_3);
                break;
            case 3:
                color = SpCache.getModelColor(ModelType.PRODUCT);
                tv_name.setText(getString(R.string.product));
                iv_icon.setImageResource(R.mipmap.shangpin_3);
                break;
            case 4:
                color = SpCache.getModelColor(ModelType.SALE);
                tv_name.setText(getString(R.string.sale));
                iv_icon.setImageResource(R.mipmap.cuxiao_3);
                break;
            case 5:
                color = SpCache.getModelColor(ModelType.CUSTOM);
                tv_name.setText(getString(R.string.custom));
                iv_icon.setImageResource(R.mipmap.kehu_3);
                break;
            case 6:
                color = SpCache.getModelColor(ModelType.COURSE);
                tv_name.setText(getString(R.string.course));
                iv_icon.setImageResource(R.mipmap.mingpian_3);
                break;
            case 7:
                color = SpCache.getModelColor(ModelType.PAIBAN);
                tv_name.setText(getString(R.string.paiban));
                iv_icon.setImageResource(R.mipmap.shangpin_3);
                break;
            case 8:
                color = SpCache.getModelColor(ModelType.RESERVE);
                tv_name.setText(getString(R.string.reserve));
                iv_icon.setImageResource(R.mipmap.cuxiao_3);
                break;
            case 9:
                color = SpCache.getModelColor(ModelType.BULLETIN);
                tv_name.setText(getString(R.string.bulletin));
                iv_icon.setImageResource(R.mipmap.kehu_3);
                break;
            case 10:
                color = SpCache.getModelColor(ModelType.JIFEN);
                tv_name.setText(getString(R.string.integral));
                iv_icon.setImageResource(R.mipmap.kehu_3);
                break;
            case 11:
                color = SpCache.getModelColor(ModelType.WISH);
                tv_name.setText(getString(R.string.wish));
                iv_icon.setImageResource(R.mipmap.cuxiao_3);
                break;
            case 12:
                color = SpCache.getModelColor(ModelType.MEMBER_CARD);
                tv_name.setText(getString(R.string.member_card));
                iv_icon.setImageResource(R.mipmap.cuxiao_3);
                break;
            case 13:
                color = SpCache.getModelColor(ModelType.WENJUAN);
                tv_name.setText(getString(R.string.wenjuandiaocha));
                iv_icon.setImageResource(R.mipmap.kehu_3);
                break;
            default:
                color = SpCache.getModelColor(ModelType.WORKER_CARD);
                tv_name.setText(getString(R.string.worker_card));
                iv_icon.setImageResource(R.mipmap.mingpian_3);
                break;
        }


        // Must run after the switch sets color, because it parses color to fill the channel
        // fields, sliders and numbers.
        initSeekBar();


        drawable.setColor(Color.parseColor(color));
        rl_show.setBackground(drawable);
    }

    /**
     * Splits color into its four channels and pushes them into the fields, sliders and labels.
     * Example: alpha 255, red 255, green 128 and blue 0 set the four sliders to 255, 255, 128 and
     * 0. All fields are set before any setProgress call, so if the slider listener is attached and
     * fires, it rebuilds the same colour from matching values.
     */
    private void initSeekBar() {
        int intColor = Color.parseColor(color);
        alpha = Color.alpha(intColor);
        red = Color.red(intColor);
        green = Color.green(intColor);
        blue = Color.blue(intColor);
        seekBar_alpha.setProgress(alpha);
        seekBar_red.setProgress(red);
        seekBar_green.setProgress(green);
        seekBar_blue.setProgress(blue);

        tv_alpha.setText(alpha + "");
        tv_red.setText(red + "");
        tv_green.setText(green + "");
        tv_blue.setText(blue + "");
    }

    /**
     * Recolours the preview from the current string; the drawable is already the background, so no
     * other call is needed.
     */
    private void changeBgColor() {
        drawable.setColor(Color.parseColor(color));
    }


    /**
     * The caller reads the result under the key "color"; it is whatever string the last slider or
     * picker change left in color.
     */
    @OnClick(R.id.btn_ok)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                Bundle bundle = new Bundle();
                bundle.putString("color", color);
                finishWithResult(bundle, RESULT_OK);
                break;
        }
    }


    /**
     * One shared listener serves all four sliders and tells them apart by view id. Both listener
     * fields are built when the activity is constructed, so they exist before this runs.
     */
    @Override
    public void initEvent() {
        color_picker.setOnColorBackListener(onColorBackListener);
        seekBar_red.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar_green.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar_blue.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar_alpha.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }


    /**
     * Ignores fromUser, so setProgress calls made by initSeekBar also run through here and rewrite
     * color.
     */
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            switch (seekBar.getId()) {
                case R.id.seekBar_red:
                    red = progress;
                    tv_red.setText(progress + "");
                    break;
                case R.id.seekBar_green:
                    green = progress;
                    tv_green.setText(progress + "");
                    break;
                case R.id.seekBar_blue:
                    blue = progress;
                    tv_blue.setText(progress + "");
                    break;
                case R.id.seekBar_alpha:
                    alpha = progress;
                    tv_alpha.setText(alpha + "");
                    break;
            }


            // Rebuilds the colour from all four fields, not just the moved one. Example: alpha
            // 255, red 128, green 0 and blue 0 give 0xFF800000. ColorUtil.convertToARGB turns that
            // into the string form, which changeBgColor then parses back.
            int intColor = Color.argb(alpha, red, green, blue);
            color = ColorUtil.convertToARGB(intColor);
            changeBgColor();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };


    ColorPickerView.OnColorBackListener onColorBackListener = new ColorPickerView.OnColorBackListener() {
        @Override
        public void onColorBack(int alpha, int red, int green, int blue) {
            // The callback's channel arguments are not used; the picker's own string becomes
            // color, and the channel fields and sliders follow it.
            color = color_picker.getColorStr();
            // Moving the sliders here can fire their listener during this call, which rewrites
            // color through ColorUtil.convertToARGB from the same channel values.
            initSeekBar();
            changeBgColor();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_selector2;
    }

    /**
     * No parameters or presenter are needed; all state comes from the intent extras and SpCache.
     */
    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent component) {

    }
}
