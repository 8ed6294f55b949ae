/*
 * Runs the forgotten-password screen: one onClick switch, chosen by view id, handles every tap. A
 * send-code tap checks the phone number, starts a 60-second countdown on the sendCode view and
 * asks the RegisterPresenter built in initData to send a code. A confirm tap reads the phone, code
 * and new password, checks that all are filled and that the agreement box is ticked, then passes
 * them to the same presenter. The countdown is kept in a field so that onDestroy can cancel it.
 */
package com.example.totomohiro.hnstudy.ui.register;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.CountDownTimerUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.UserUtils;
import com.example.totomohiro.hnstudy.view.NumberFormatEditText;

import org.json.JSONException;

public class RetrievePwdActivity extends BaseActivity implements RegisterView {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.logoLogin)
    ImageView logoLogin;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.logoName)
    TextView logoName;
    @BindView(R.id.mobileEdit)
    NumberFormatEditText mobileEdit;
    @BindView(R.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.showPassword)
    ImageView showPassword;
    @BindView(R.id.sendCode)
    TextView sendCode;
    /**
     * Holds the latest countdown so onDestroy can stop it. It stays null until the first send-code
     * tap that passes the checks, and each later valid tap replaces it with a new instance.
     */
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * True while the password shows as plain text. It starts false to match the masked field, and
     * each showPassword tap flips it.
     */
    boolean canSee = false;

    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.isReadCheck)
    CheckBox isReadCheck;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.privacy)
    TextView privacy;

    /**
     * Used by onClick for both network actions, so it must be created before any tap is handled.
     */
    private RegisterPresenter registerPresenter;

    @Override
    protected void initData() {
        // Passes this activity as the RegisterView, so the presenter can report back through the
        // callbacks declared below.
        registerPresenter = new RegisterPresenter(new RegisterInteractor(), this);
    }

    @Override
    protected void initView() {
        //修改状态栏颜色
        BarUtils.setStatusBarFullTransparent(this);
        titlePublic.setText("忘记密码");
        UserUtils.showAgentLogo(logoLogin);
        UserUtils.showAgentName(logoName);
    }

    @Override
    public void setPhoneError() {

    }

    @Override
    public void setUsernameError() {

    }

    @Override
    public void setPasswordError() {

    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void onError(String msg) {

    }

    /**
     * The binding class sends each of these six views here, and the switch picks the action from
     * the view's id.
     */
    @OnClick({R.id.returnPublic, R.id.loginBtn, R.id.showPassword, R.id.sendCode, R.id.agreement, R.id.privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.loginBtn: {
                // The phone comes from NumberFormatEditText.getRealNumber. The code and password
                // are trimmed text, so spaces around them are ignored.
                String phone = mobileEdit.getRealNumber();
                // The field bound as userNameEdit carries the verification code on this screen.
                String verifyCode = userNameEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                // If any of the three values is empty, a toast asks for everything to be filled in
                // and nothing is sent. For example, a phone with a blank code gives only the
                // toast.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(password)) {
                    ToastUtil.show("请将信息填写完整");
                } else {
                    try {
                        // Even with every field filled, the request is sent only when isReadCheck
                        // is ticked. Otherwise a toast asks the user to accept the service
                        // agreement and privacy policy.
                        if (isReadCheck.isChecked()) {
                            registerPresenter.retrievePwd(this, phone, verifyCode, password);
                        } else {
                            ToastUtil.show("请同意并阅读《示例学堂服务协议》《隐私政策》");
                        }
                    } catch (JSONException e) {
                        // retrievePwd declares JSONException. It is printed here, and the tap ends
                        // without a message to the user.
                        e.printStackTrace();
                    }
                }
                break;
            }
            case R.id.showPassword:
                // The image and canSee change together with the transformation method, so the next
                // tap always reverses this one. PasswordTransformationMethod masks the characters
                // and HideReturnsTransformationMethod shows them.
                if (canSee) {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());//去除密码显示
                    showPassword.setImageResource(R.mipmap.eye_close);
                    canSee = false;
                } else {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    showPassword.setImageResource(R.mipmap.eye_open);
                    canSee = true;
                }
                break;
            case R.id.sendCode: {
                String phone = mobileEdit.getRealNumber();
                // Only the length is checked, not the characters. An empty value gets an
                // enter-your-phone toast, and any other length than 11 (for example 10 digits)
                // gets a wrong-number toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号");
                } else {
                    if (phone.length() == 11) {
                        try {
                            // The countdown covers 60000 ms in 1000 ms ticks, which is 60 ticks,
                            // and is tied to the sendCode view. It starts before the request, so
                            // it is already running if sendCodeBack throws.
                            countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000L, 1000L);
                            countDownTimerUtils.start();
                            registerPresenter.sendCodeBack(phone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.show("请输入正确的手机号");
                    }
                }

                break;
            }

            case R.id.agreement:
                WebViewActivity.actionActivity(this, "https://user.app.example/privacyPolicy");
                break;
            case R.id.privacy:
                WebViewActivity.actionActivity(this, "https://user.app.example/agreement");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no send-code tap ever passed the checks. Cancelling before
        // super.onDestroy stops a running countdown from outliving this screen.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
