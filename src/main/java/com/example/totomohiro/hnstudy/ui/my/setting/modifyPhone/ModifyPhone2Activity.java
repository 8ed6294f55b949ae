/*
 * Second step of changing the bound phone number: proves the user owns the current number. Tapping
 * send code starts a countdown on the send-code text and asks the presenter to send a code to the
 * saved number. Tapping next sends that number with the typed code for checking. The presenter
 * reports through the ModifyPhoneView callbacks, of which only the old-number and verify ones act
 * here. A passed check opens the third step and closes this one, and onDestroy cancels the
 * countdown.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.utils.CountDownTimerUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPhone2Activity extends BaseActivity implements ModifyPhoneView {
    ImageView returnPublic;
    TextView titlePublic;
    TextView mobileText;
    EditText codeEdit;
    TextView sendCode;
    Button nextBtn;
    /**
     * The saved number with spaces removed, set in initData and reused for both requests.
     */
    private String           phone;
    private Intent           intent;
    private ModifyPhonePersenter modifyPhonePersenter;
    private CountDownTimerUtils  countDownTimerUtils;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone2;
    }

    @Override
    protected void initView() {
        titlePublic.setText("安全监测");
        // The presenter gets this activity as its view, so results arrive in the callback methods
        // below.
        modifyPhonePersenter = new ModifyPhonePersenter(new ModifyPhoneInteractor(), this);
    }

    @Override
    protected void initData() {
        phone = SP_Utils.getSp("phone").getString("phone", "");
        if (phone != null && phone.contains(" ")){
            phone = phone.replace(" ", "");
        }
        StringBuffer stringBuffer = new StringBuffer(phone);
        // Same masking as the first step, so "13812345678" is shown as "通过+86 138****5678 验证".
        if (stringBuffer.length() >= 3) {
            stringBuffer.replace(3, 7, "****");
        }
        mobileText.setText("通过+86 " + stringBuffer.toString() + " 验证");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.sendCode:
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The timer is given the send-code view, a 60000 ms span and a 1000 ms step. It
                // starts before the request is sent, so it runs whatever the request's outcome.
                countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000, 1000);
                countDownTimerUtils.start();
                modifyPhonePersenter.sendCodeOld(jsonObject);
                break;
            case R.id.nextBtn:
                // The trimmed input is sent as is, with no check for an empty code. The verdict
                // comes back through verifyCodeSuccess or verifyCodeError.
                String icode = codeEdit.getText().toString().trim();
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("mobile", phone);
                    jsonObject1.put("mobileCode", icode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                modifyPhonePersenter.verifyCode(jsonObject1);
                break;
        }
    }

    @Override
    public void sendCodeOldSuccess(PublicBean publicBean) {
        ToastUtil.show(publicBean.getMessage());
    }

    @Override
    public void sendCodeOldError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * This screen never calls sendCodeNew or upDateMobile, so these callbacks stay empty.
     */
    @Override
    public void sendCodeNewSuccess(PublicBean publicBean) {

    }

    @Override
    public void sendCodeNewError(String msg) {

    }

    @Override
    public void verifyCodeSuccess(PublicBean publicBean) {
        ToastUtil.show(publicBean.getMessage());
        // Moves on to entering the new number only after the code passes. Finishing removes this
        // step from the back stack.
        IntentUtil.showIntent(this, ModifyPhone3Activity.class);
        finish();
    }

    @Override
    public void verifyCodeError(String msg) {
        ToastUtil.show(msg);

    }

    @Override
    public void updateMobileSuccess(PublicBean publicBean) {

    }

    @Override
    public void updateMobileError(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is created only on a send-code tap, so it is still null if the user never
        // tapped.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }
}
