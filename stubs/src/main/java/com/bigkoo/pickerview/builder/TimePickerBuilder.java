// Stand-in for Android-PickerView 4's TimePickerBuilder, written for this app: collects the
// options of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText = "取消", submitText = "确定", titleText = "";
    public int contentTextSize = 18, titleSize = 18;
    public boolean outSideCancelable = true, cyclic, centerLabel = true, dialog;
    public int titleColor = Color.BLACK, submitColor = Color.BLUE, cancelColor = Color.BLUE;
    public int titleBgColor = Color.WHITE, bgColor = Color.WHITE;
    public Calendar date, startDate, endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) { this.type = type; return this; }
    public TimePickerBuilder setCancelText(String s) { cancelText = s; return this; }
    public TimePickerBuilder setSubmitText(String s) { submitText = s; return this; }
    /** In sp. */
    public TimePickerBuilder setContentTextSize(int size) { contentTextSize = size; return this; }
    /** In sp. */
    public TimePickerBuilder setTitleSize(int size) { titleSize = size; return this; }
    public TimePickerBuilder setTitleText(String s) { titleText = s; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean b) { outSideCancelable = b; return this; }
    public TimePickerBuilder isCyclic(boolean b) { cyclic = b; return this; }
    public TimePickerBuilder setTitleColor(int c) { titleColor = c; return this; }
    public TimePickerBuilder setSubmitColor(int c) { submitColor = c; return this; }
    public TimePickerBuilder setCancelColor(int c) { cancelColor = c; return this; }
    public TimePickerBuilder setTitleBgColor(int c) { titleBgColor = c; return this; }
    public TimePickerBuilder setBgColor(int c) { bgColor = c; return this; }
    /** The date the wheels open on. */
    public TimePickerBuilder setDate(Calendar c) { date = c; return this; }
    public TimePickerBuilder setRangDate(Calendar start, Calendar end) { startDate = start; endDate = end; return this; }

    public TimePickerBuilder setLabel(String y, String m, String d, String h, String min, String s) {
        labels = new String[]{y, m, d, h, min, s};
        return this;
    }

    /** Labels beside the selected row only (true) or on every row (false). */
    public TimePickerBuilder isCenterLabel(boolean b) { centerLabel = b; return this; }
    /** A centred dialog (true) or a sheet at the bottom of the screen (false). */
    public TimePickerBuilder isDialog(boolean b) { dialog = b; return this; }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
