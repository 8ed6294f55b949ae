/*
 * Collects the old password and the new password typed twice, then hands them to
 * PasswoedModifyPersenter. The presenter sends them through PasswoedModifyInteractor and reports
 * back through this activity's onSuccess and onError. PasswordModifyActivity_ViewBinding fills the
 * view fields and sends modify-button clicks to onClick, which uses the presenter created in
 * initView.
 */
package com.example.totomohiro.hnstudy.ui.my.info.modify;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.ui.my.info.modify.pwd.PasswoedModifyInteractor;
import com.example.totomohiro.hnstudy.ui.my.info.modify.pwd.PasswoedModifyPersenter;
import com.example.totomohiro.hnstudy.ui.my.info.modify.pwd.PasswoedModifyView;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONException;

public class PasswordModifyActivity extends BaseActivity implements PasswoedModifyView {

    ImageView returnPublic;
    TextView titlePublic;
    EditText mobileEdit;
    EditText mobileEditto;
    EditText mobileEditOld;
    Button modifyBtn;

    private PasswoedModifyPersenter passwoedModifyPersenter;

    /**
     * Only the modify button is handled here, because the back icon gets its own listener in
     * initView. All three inputs are trimmed, so a field holding only spaces counts as empty and
     * shows the infornull string instead of sending. Both new-password entries are passed on
     * without being compared here.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.modifyBtn) {
            String oldPwd = mobileEditOld.getText().toString().trim();
            String newPwd = mobileEdit.getText().toString().trim();
            String newPwd2 = mobileEditto.getText().toString().trim();
            if (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(newPwd2)) {
                try {
                    KLog.e("modifyPwd", "修改");
                    passwoedModifyPersenter.upPwd(this, oldPwd, newPwd, newPwd2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(getString(R.string.infornull));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_modify;
    }

    @Override
    protected void initView() {
        titlePublic.setText("修改密码");
        // The presenter gets this activity as its view, so server results come back to onSuccess
        // and onError below.
        passwoedModifyPersenter = new PasswoedModifyPersenter(new PasswoedModifyInteractor(), this);
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(PublicBean lVMessageModel) {
        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void onError(String msgContent) {
        ToastUtil.show(msgContent);
    }
}
