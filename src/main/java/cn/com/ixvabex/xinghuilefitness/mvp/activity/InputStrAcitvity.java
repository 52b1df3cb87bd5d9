/*
 * Edits a single string passed in under the extra key "data" and hands the edited text back in a
 * result bundle under the same key. initParams fills the EditText from the intent, and the save
 * button returns the text at once. Both back paths run through onBackPressed, which compares the
 * field with the original via isChange and asks through a dialog whether to save before leaving.
 */
package cn.com.ixvabex.xinghuilefitness.mvp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.ixvabex.xinghuilefitness.R;
import cn.com.ixvabex.xinghuilefitness.base.BaseActivity;
import cn.com.ixvabex.xinghuilefitness.dagger2.PresenterComponent;
import cn.com.ixvabex.xinghuilefitness.dialog.AlertDialog;

public class InputStrAcitvity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText et_content;
    String data;//用户历史输入的数据

    @Override
    public void initView() {

    }

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onClick(View v) {
        // tv_back goes through the overridden onBackPressed, so the on-screen back button gets the
        // same unsaved-change prompt as the system back key.
        switch (v.getId()) {
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                Bundle b = new Bundle();
                b.putString("data", et_content.getText().toString());
                finishWithResult(b, Activity.RESULT_OK);
                break;

        }
    }

    @Override
    public void initParams() {
        // Without extras, data stays null and the field keeps its layout text; isChange later
        // treats null as an empty string.
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            data = b.getString("data");
            et_content.setText(data);
        }
    }

    @Override
    public void onBackPressed() {
        if (isChange()) {
            new AlertDialog(this).setTitle(getString(R.string.tips))
                    .setContent("是否保存已更改信息？")
                    .setPostOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle b = new Bundle();
                            b.putString("data", et_content.getText().toString());
                            finishWithResult(b, Activity.RESULT_OK);
                        }
                    })
                    .setCancelOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            superOnBackPressed();
                        }
                    }).show();
        } else {
            superOnBackPressed();
        }
    }

    /**
     * Lets the dialog callbacks reach the default Activity back handling; calling onBackPressed()
     * there would re-enter the override and prompt again while the text still differs.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * 判断内容是否修改
     */
    private boolean isChange() {
        // Example: opened with no "data" extra and the field left empty, data becomes "" and
        // equals the field's "", so no prompt appears; typing "a" makes the comparison fail and
        // returns true.
        if (data == null) {
            data = "";
        }
        if (et_content.getText().toString().equals(data)) {
            return false;
        }
        return true;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initComponent(PresenterComponent presenterComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_str;
    }

}
