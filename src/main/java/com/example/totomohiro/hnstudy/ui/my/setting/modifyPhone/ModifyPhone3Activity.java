package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import android.text.TextUtils;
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
import com.example.totomohiro.hnstudy.view.NumberFormatEditText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final step of changing the bound phone number: takes a new number and a code sent to it, then
 * asks the presenter to update the account. initData prepares a request holding the saved account
 * number. Send code checks that the new number is present and 11 characters long before starting
 * the countdown and requesting a code for it. Modify adds the new number and the code to the
 * prepared request and submits it. Results arrive through the ModifyPhoneView callbacks, of which
 * only the new-number and update ones act here, and success returns to home.
 */
public class ModifyPhone3Activity extends BaseActivity implements ModifyPhoneView {
    ImageView      returnPublic;
    TextView       titlePublic;
    NumberFormatEditText newMobileEdit;
    EditText             codeEdit;
    TextView             sendCode;
    Button               modifyBtn;
    /**
     * initData creates this with the account key, and every modify tap reuses it. put replaces
     * existing keys, so repeated taps still send one account, one mobile and one mobileCode.
     */
    private JSONObject           jsonObject;
    private ModifyPhonePersenter modifyPhonePersenter;
    private CountDownTimerUtils  countDownTimerUtils;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone3;
    }

    @Override
    protected void initView() {
        titlePublic.setText("更换手机号");
        modifyPhonePersenter = new ModifyPhonePersenter(new ModifyPhoneInteractor(), this);

    }

    @Override
    protected void initData() {
        // Spaces are removed before the number is stored as the account value.
        String account = SP_Utils.getSp("phone").getString("phone", "");
        if (account != null && account.contains(" ")){
            account = account.replace(" ", "");
        }
        jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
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
                // An empty result shows the phonenull string, and any length other than 11 shows
                // an error. Only an 11-character value starts the timer and the request.
                String newphone = newMobileEdit.getRealNumber();
                if (!TextUtils.isEmpty(newphone)) {
                    if (newphone.length() == 11){
                        try {
                            // The countdown starts before the request and runs whatever the
                            // request's result.
                            countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000, 1000);
                            countDownTimerUtils.start();
                            JSONObject phoneObject = new JSONObject();
                            phoneObject.put("mobile", newphone);
                            modifyPhonePersenter.sendCodeNew(phoneObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show("请输入正确的手机号");
                    }
                } else {
                    ToastUtil.show(getString(R.string.phonenull));
                }
                break;
            case R.id.modifyBtn:
                // Unlike send code, this path makes no empty or length check, so whatever
                // getRealNumber returns is submitted with the trimmed code.
                String phoneNum = newMobileEdit.getRealNumber();
                String code = codeEdit.getText().toString().trim();
                try {
                    jsonObject.put("mobile", phoneNum);
                    jsonObject.put("mobileCode", code);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Submits account, mobile and mobileCode together, and the result comes back
                // through updateMobileSuccess or updateMobileError.
                modifyPhonePersenter.upDateMobile(jsonObject);
                break;
        }
    }

    /**
     * This screen never calls sendCodeOld or verifyCode, so these callbacks stay empty.
     */
    @Override
    public void sendCodeOldSuccess(PublicBean publicBean) {

    }

    @Override
    public void sendCodeOldError(String msg) {

    }

    @Override
    public void sendCodeNewSuccess(PublicBean publicBean) {
        ToastUtil.show(publicBean.getMessage());
    }

    @Override
    public void sendCodeNewError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void verifyCodeSuccess(PublicBean publicBean) {

    }

    @Override
    public void verifyCodeError(String msg) {

    }

    @Override
    public void updateMobileSuccess(PublicBean publicBean) {
        ToastUtil.show(publicBean.getMessage());
        // After a successful update, IntentUtil.backHome leaves the phone-change flow.
        IntentUtil.backHome(this);
    }

    @Override
    public void updateMobileError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a valid send-code tap, so it may be null here.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
