/*
 * Withdrawal screen. initView parses the balance and rate extras into doubles, falling back to 0
 * for missing or malformed text, and shows the balance with the currency prefix from SpCache. A
 * text watcher recomputes the fee line on every edit of the amount. The all button fills in the
 * whole balance, commit sends the typed amount through the injected presenter, and the records
 * button opens TiXianLogActivity with the balance. On success the message is shown and the screen
 * closes.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.mvp.activity.radar.TiXianLogActivity;
import cn.com.ixvabex.xinghuilefitness.mvp.contract.TiXianContract;
import cn.com.ixvabex.xinghuilefitness.utils.SpCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现. Withdraws an amount from the shop balance. "balance" and "rate" come in as strings, the
 * rate being the fee in percent; the fee of the typed amount is shown as it is typed. The top
 * right opens the withdrawal records.
 */
public class TiXianActivity extends BaseActivity<TiXianContract.Presenter> {

    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_fee)
    TextView tv_fee;

    private double balance;
    /**
     * Fee in percent, e.g. 0.6 takes 0.60 from 100.00.
     */
    private double rate;
    /**
     * Displayed as is in the fee line, so the rate shows in the extra's own text; it stays 0 when
     * the extra is missing or empty.
     */
    private String rateStr = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
    }

    @Override
    public void initView() {
        setTitle("提现");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提现记录");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing or unparsable balance becomes 0, shown as 0.00.
            balance = toDouble(extras.getString("balance"));
            if (!TextUtils.isEmpty(extras.getString("rate"))) {
                rateStr = extras.getString("rate");
            }
            // Parsed from rateStr, so the shown rate and the computed rate come from the same
            // text.
            rate = toDouble(rateStr);
        }
        tv_balance.setText(String.format("%s%.2f", SpCache.getFeeType(), balance));
        // Fills the fee line before any typing; the empty field gives a fee of 0.00.
        showFee();
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initEvent() {
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showFee();
            }
        });
    }

    /**
     * Fee of the typed amount at the rate, two decimals.
     */
    private void showFee() {
        // Example: amount 200 at rate 0.6 gives 200 * 0.6 / 100 = 1.2, shown as 1.20; text that
        // does not parse counts as 0.
        double fee = toDouble(et_amount.getText().toString()) * rate / 100;
        // The doubled percent sign prints a literal percent after the rate.
        tv_fee.setText(String.format("手续费：%s%.2f（费率%s%%）", SpCache.getFeeType(), fee, rateStr));
    }

    @OnClick({R.id.tv_all, R.id.tv_commit, R.id.tv_right})
    public void onClick(View view) {
        if (!fastClick()) return;
        switch (view.getId()) {
            case R.id.tv_all:
                // Puts in the balance with two decimals; this fires the watcher, which refreshes
                // the fee.
                et_amount.setText(String.format("%.2f", balance));
                // Moves the cursor to the end of the inserted text.
                et_amount.setSelection(et_amount.getText().length());
                break;
            case R.id.tv_commit:
                String amount = et_amount.getText().toString().trim();
                // Only emptiness is checked before the amount text is sent.
                if (TextUtils.isEmpty(amount)) {
                    showShortMsg("请输入提现金额");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("amount", amount);
                presenter.tixian(map);
                break;
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                // Passed on as a double, although this screen itself received the balance as a
                // string.
                bundle.putDouble("balance", balance);
                startActivity(TiXianLogActivity.class, bundle);
                break;
        }
    }

    @Override
    public void operateSuccess(Object obj) {
        super.operateSuccess(obj);
        // The model hands on the server's message.
        showShortMsg((String) obj);
        finish();
    }

    private double toDouble(String s) {
        // Shared fallback for both extras and the typed amount: null, empty or non-numeric text
        // all count as 0.
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
