package cn.com.ixvabex.xinghuilefitness.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down chooser shown as a text label: init() gives it the choices, a tap (or showWindow())
 * opens the list under the label, and picking one shows it as the label and reports it to the
 * OnSpinnerItemClickListener with its 0-based position. setCurrentSelectedItemPosition takes a
 * 1-based position (0 selects nothing) and is applied by the next init().
 */
public class IosSpinner extends TextView {

    private List<String> items = new ArrayList<>();
    /**
     * 1-based position of the shown choice; 0 means none.
     */
    private int currentSelectedItemPosition = 1;
    private OnSpinnerItemClickListener onSpinnerItemClickListener;
    private PopupWindow popupWindow;
    private ArrayAdapter<String> adapter;

    public IosSpinner(Context context) {
        super(context);
    }

    public IosSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IosSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the choices (the list itself is kept, so later changes show on the next opening), shows
     * the selected one as the label and makes a tap open the list.
     */
    public void init(Context context, List<String> list) {
        items = list == null ? new ArrayList<String>() : list;
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentSelectedItemPosition = position + 1;
                setText(items.get(position));
                popupWindow.dismiss();
                if (onSpinnerItemClickListener != null) {
                    onSpinnerItemClickListener.OnSpinnerItemClick(parent, view, position, id);
                }
            }
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        if (currentSelectedItemPosition >= 1 && currentSelectedItemPosition <= items.size()) {
            setText(items.get(currentSelectedItemPosition - 1));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindow();
            }
        });
    }

    public void setCurrentSelectedItemPosition(int position) {
        this.currentSelectedItemPosition = position;
    }

    public int getCurrentSelectedItemPosition() {
        return currentSelectedItemPosition;
    }

    public void setOnSpinnerItemClickListener(OnSpinnerItemClickListener onSpinnerItemClickListener) {
        this.onSpinnerItemClickListener = onSpinnerItemClickListener;
    }

    /**
     * Opens the choices under the label, at least as wide as the label. Does nothing before init().
     */
    public void showWindow() {
        if (popupWindow == null) {
            return;
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        adapter.notifyDataSetChanged();
        int minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
                getResources().getDisplayMetrics());
        popupWindow.setWidth(Math.max(getWidth(), minWidth));
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        popupWindow.setHeight(items.size() > 6 ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this, 0, 0, Gravity.START);
    }

    public interface OnSpinnerItemClickListener {
        void OnSpinnerItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
