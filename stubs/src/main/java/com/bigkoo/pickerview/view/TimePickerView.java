// Stand-in for Android-PickerView 4's TimePickerView, written for this app: a dialog with one
// NumberPicker wheel for each field its type turns on, within the range; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Built from platform NumberPicker wheels in a Dialog instead of Android-PickerView's own wheel
 * views, and show() builds new wheels on each call.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder o;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder options) {
        this.o = options;
    }

    public void show() {
        final Dialog dialog = new Dialog(o.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(o.bgColor);

        LinearLayout bar = new LinearLayout(o.context);
        bar.setBackgroundColor(o.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = text(o.cancelText, o.cancelColor, 16);
        TextView title = text(o.titleText, o.titleColor, o.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(o.submitText, o.submitColor, 16);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(o.context);
        row.setGravity(Gravity.CENTER);
        Calendar start = o.startDate != null ? o.startDate : new GregorianCalendar(1900, 0, 1);
        Calendar end = o.endDate != null ? o.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar at = (Calendar) (o.date != null ? o.date : Calendar.getInstance()).clone();
        if (at.before(start)) at = (Calendar) start.clone();
        if (at.after(end)) at = (Calendar) end.clone();
        // Month and day wheels span their full ranges even in the first and last years, unlike
        // Android-PickerView, which limits them to the range; a date outside the range is only
        // pulled back on confirm.
        int[][] bounds = {{start.get(Calendar.YEAR), end.get(Calendar.YEAR)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker w = new NumberPicker(o.context);
            wheels[i] = w;
            w.setMinValue(bounds[i][0]);
            w.setMaxValue(bounds[i][1]);
            w.setValue(at.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            w.setWrapSelectorWheel(o.cyclic);
            w.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker.setTextSize exists only from Android 10, so below it contentTextSize is
            // ignored, whereas Android-PickerView applies the size on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, o.contentTextSize,
                        o.context.getResources().getDisplayMetrics()));
            }
            final String label = o.labels[i] == null ? "" : o.labels[i];
            if (!o.centerLabel) {
                w.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return value + label;
                    }
                });
            }
            if (!o.type[i]) continue;
            row.addView(w);
            if (o.centerLabel && !label.isEmpty()) row.addView(text(label, o.titleColor, o.contentTextSize));
        }
        NumberPicker.OnValueChangeListener days = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int max = new GregorianCalendar(wheels[0].getValue(), wheels[1].getValue() - 1, 1)
                        .getActualMaximum(Calendar.DAY_OF_MONTH);
                wheels[2].setMaxValue(max);
            }
        };
        wheels[0].setOnValueChangedListener(days);
        wheels[1].setOnValueChangedListener(days);
        days.onValueChange(wheels[1], 0, wheels[1].getValue());
        root.addView(row);

        final Calendar min = start, max = end;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = new GregorianCalendar(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue(),
                        wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
                if (c.before(min)) c = min;
                if (c.after(max)) c = max;
                dialog.dismiss();
                if (o.listener != null) o.listener.onTimeSelect(c.getTime(), null);
            }
        });

        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(o.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null && !o.dialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(o.context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        return t;
    }

    private int dp(int v) {
        return (int) (v * o.context.getResources().getDisplayMetrics().density);
    }
}
