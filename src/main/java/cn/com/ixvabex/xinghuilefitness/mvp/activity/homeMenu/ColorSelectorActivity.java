/*
 * Lets the user choose a colour for one of four home-menu models from a colour picker and returns
 * the chosen colour string. The screen shows the model's stored colour on a circular preview with
 * its name and icon. The field color holds the current choice. The picker callback replaces it and
 * recolours the shared preview drawable, and the OK button returns it under "color" with
 * RESULT_OK.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.homeMenu;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.entity.enmu.ModelType;
import cn.com.ixvabex.xinghuilefitness.utils.DrawableUtil;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;
import cn.com.ixvabex.xinghuilefitness.widget.ColorPickerView;

public class ColorSelectorActivity extends BaseActivity {


    @BindView(R.id.rl_show)
    RelativeLayout rl_show;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.color_picker)
    ColorPickerView color_picker;

    /**
     * From the "type" extra; it is 0 when there are no extras or no such key.
     */
    private int type;


    private String color;

    private GradientDrawable drawable = DrawableUtil.getCircleCornerDrawable();


    @Override
    public void initView() {
        setTitle(getString(R.string.replace_color_of_model));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }


        // Only types 2 to 5 are mapped here; each sets the stored colour, label and icon of one
        // model, and color must be set before the parse below.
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
        }


        // The drawable becomes the preview background once; later changes only recolour it.
        drawable.setColor(Color.parseColor(color));
        rl_show.setBackground(drawable);
    }


    private void changeBgColor() {
        drawable.setColor(Color.parseColor(color));
    }


    /**
     * The caller reads the result under "color"; it is the loaded string until the picker reports
     * a change.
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


    @Override
    public void initEvent() {
        color_picker.setOnColorBackListener(onColorBackListener);
    }


    /**
     * The channel arguments are unused. The picker's string form becomes color, and it must be
     * parseable by Color.parseColor for the repaint to work.
     */
    ColorPickerView.OnColorBackListener onColorBackListener = new ColorPickerView.OnColorBackListener() {
        @Override
        public void onColorBack(int alpha, int red, int green, int blue) {
            color = color_picker.getColorStr();
            changeBgColor();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_color_selector;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initComponent(PresenterComponent component) {

    }
}
