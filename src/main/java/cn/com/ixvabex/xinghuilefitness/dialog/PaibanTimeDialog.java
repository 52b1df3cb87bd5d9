/*
 * Lets the user pick a start time and an end time in a dialog and returns both as text. Tapping
 * either time field records in typeOfDate which field is being edited, then opens an hour picker.
 * Choosing an hour stores it and opens a minute picker, whose choice writes "HH:mm" into the
 * recorded field. Confirm reads both fields and passes them to the post listener; cancel calls the
 * optional cancel listener and closes. Values set before the views exist are applied in initViews,
 * and the title and time setters also update views that are already built.
 */
package cn.com.ixvabex.xinghuilefitness.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

public class PaibanTimeDialog extends BaseDialog {


    private String title;

    private String startDate;

    private String endDate;

    private String cancelText;

    private String confirmText;

    private TextView tv_title;

    private TextView tv_start_date;
    private TextView tv_end_date;

    private Button btn_cancel;
    private TextView tv_line;

    private Button btn_confirm;

    private String hour;

    /**
     * Called without a null check when confirm is tapped, so it must be set before then.
     */
    private PaibanTimeDialog.OnClickListener postOnClickListener;

    /**
     * Also decides whether the cancel button is shown: if it is null when initViews runs, the
     * button is hidden.
     */
    private View.OnClickListener cancelOnClickListener;

    private PaibanHourDialog paibanHourDialog;
    private PaibanMinDialog paibanMinDialog;

    private int typeOfDate = 0;  //0 开始 1结束

    public PaibanTimeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initEvents() {

        tv_start_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                typeOfDate = 0;
                paibanHourDialog.show();
            }
        });

        tv_end_date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                typeOfDate = 1;
                paibanHourDialog.show();
            }
        });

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

                // Values are read from the views rather than the fields, so they include times
                // from setStartDate or setEndDate, or the layout's own text when nothing was set.
                startDate = tv_start_date.getText().toString();
                endDate = tv_end_date.getText().toString();
                postOnClickListener.onPost(v, startDate, endDate);
                dismiss();
            }
        });

    }


    public String getCancelText() {
        return cancelText;
    }

    /**
     * Read only in initViews, so the text must be set before the views are built to appear on the
     * button.
     */
    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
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

    public PaibanTimeDialog.OnClickListener getPostOnClickListener() {
        return postOnClickListener;
    }

    public PaibanTimeDialog setPostOnClickListener(PaibanTimeDialog.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        return this;
    }

    public View.OnClickListener getCancelOnClickListener() {
        return cancelOnClickListener;
    }

    public PaibanTimeDialog setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    @Override
    protected void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        tv_line = (TextView) findViewById(R.id.tv_line);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);

        // Fields set before the views were built are copied over here; empty or null values leave
        // the layout's text in place.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        if (!TextUtils.isEmpty(startDate)) {
            tv_start_date.setText(startDate);
        }

        if (!TextUtils.isEmpty(endDate)) {
            tv_end_date.setText(endDate);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            btn_cancel.setText(cancelText);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            btn_confirm.setText(confirmText);
        }

        // Once this has run, adding a cancel listener later does not show the button again.
        if (cancelOnClickListener == null) {
            btn_cancel.setVisibility(View.GONE);
        }

        // The divider line between the buttons is shown only when both buttons are visible.
        if (btn_cancel.getVisibility() == View.VISIBLE && btn_confirm.getVisibility() == View.VISIBLE) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }


        // The hour dialog's callback opens the minute dialog, but it only runs after a tap, by
        // which time the minute dialog below exists.
        initPaibanHourDialog();
        initPaibanMinDialog();
    }

    private void initPaibanHourDialog() {
        paibanHourDialog = new PaibanHourDialog(context);

        paibanHourDialog.setPostOnClickListener(new PaibanHourDialog.OnClickListener() {
            @Override
            public void onPost(String text, int index) {
                // Single-digit hours are padded, so "9" becomes "09". The hour is kept in the
                // field and handed to the minute dialog before it is shown.
                if (text.length() == 1) {
                    text = "0" + text;
                }
                hour = text;

                paibanHourDialog.dismiss();

                paibanMinDialog
                        .setHour(hour)
                        .show();
            }
        }).setList(SpCache.getPaiBanHourList());

    }

    /**
     * The hour given at creation is whatever hour holds at that moment; the hour dialog's callback
     * passes the chosen hour again before each show.
     */
    private void initPaibanMinDialog() {
        paibanMinDialog = new PaibanMinDialog(context);

        paibanMinDialog.setPostOnClickListener(new PaibanMinDialog.OnClickListener() {
            @Override
            public void onPost(String text, int index) {
                if (text.length() == 1) {
                    text = "0" + text;
                }

                // typeOfDate was set by the field tap that opened the hour picker, so it picks the
                // time to write. For example, hour "09" and minute "5" give "09:05".
                if (typeOfDate == 0) {
                    startDate = hour + ":" + text;
                    tv_start_date.setText(startDate);
                } else {
                    endDate = hour + ":" + text;
                    tv_end_date.setText(endDate);
                }

                paibanMinDialog.dismiss();
            }
        }).setHour(hour).setList(SpCache.getPaiBanMinList());


    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_paiban_time;
    }


    public interface OnClickListener {

        void onPost(View v, String startDate, String endDate);
    }

    /**
     * Like setPostOnClickListener, but it also sets the confirm text when non-empty. As with
     * setConfirmText, that text reaches the button only if this is called before initViews.
     */
    public PaibanTimeDialog setPostOnClickListener(String confrimText, PaibanTimeDialog.OnClickListener postOnClickListener) {
        this.postOnClickListener = postOnClickListener;
        if (!TextUtils.isEmpty(confrimText)) {
            this.confirmText = confrimText;
        }
        return this;
    }


    /**
     * The text argument sets the cancel button text and is kept only when non-empty; the listener
     * is stored even when null, which hides the button if initViews has not run yet.
     */
    public PaibanTimeDialog setCancelOnClickListener(String confrimText, View.OnClickListener cancelOnClickListener) {
        if (!TextUtils.isEmpty(confrimText)) {
            this.cancelText = confrimText;
        }
        this.cancelOnClickListener = cancelOnClickListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Shows the title at once if the views exist; otherwise initViews applies it.
     */
    public PaibanTimeDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }


    public String getStartDate() {
        return startDate;
    }

    /**
     * A value set here is what confirm reads back unless the user picks a new start time first.
     */
    public PaibanTimeDialog setStartDate(String startDate) {
        this.startDate = startDate;
        if (tv_start_date != null) {
            tv_start_date.setText(startDate);
        }
        return this;
    }

    public String getEndDate() {
        return endDate;
    }

    public PaibanTimeDialog setEndDate(String endDate) {
        this.endDate = endDate;
        if (tv_end_date != null) {
            tv_end_date.setText(endDate);
        }
        return this;
    }

}
