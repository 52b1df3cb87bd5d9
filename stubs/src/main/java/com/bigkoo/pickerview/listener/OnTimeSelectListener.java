// Stand-in for Android-PickerView 4's OnTimeSelectListener, written for this app: the confirmed
// date of a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
