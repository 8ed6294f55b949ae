/*
 * Drives the sign-up screen. A tap on loginBtn sends the phone number, the password and the
 * userNameEdit text to RegisterPresenter, which answers through the RegisterView callbacks here.
 * After a successful registration, the same phone and password go to LoginPresenter. Its LoginView
 * callbacks, also implemented here, either show an error or save the phone number and go home. A
 * single progress dialog spans both requests: the tap shows it, and whichever callback ends the
 * chain dismisses it. A separate click handler toggles password visibility, starts the SMS code
 * countdown and opens the two policy pages.
 */
package com.example.totomohiro.hnstudy.ui.register;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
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
import com.example.totomohiro.hnstudy.config.UMSdkKeyConfig;
import com.example.totomohiro.hnstudy.config.UMSharedPreferencesHelper;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.login.LoginInteractor;
import com.example.totomohiro.hnstudy.ui.login.LoginPresenter;
import com.example.totomohiro.hnstudy.ui.login.LoginView;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassInteractor;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.CountDownTimerUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.UserUtils;

import org.json.JSONException;

public class RegisterActivity extends BaseActivity implements RegisterView, LoginView {

    @BindView(R.id.userNameEdit)
    EditText userNameEdit;
    @BindView(R.id.passwordEdit)
    EditText passwordEdit;
    @BindView(R.id.mobileEdit)
    EditText mobileEdit;
    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.logoLogin)
    ImageView logoLogin;
    @BindView(R.id.logoName)
    TextView logoName;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.privacy)
    TextView privacy;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.sendCode)
    TextView sendCode;
    @BindView(R.id.showPassword)
    ImageView showPassword;
    @BindView(R.id.isReadCheck)
    CheckBox isReadCheck;


    /**
     * True while the password shows as plain text. The showPassword branch of onClick flips it
     * together with the icon and the transformation, so the three stay in step.
     */
    boolean canSee = false;

    /**
     * A new timer is made on each send-code tap that has a phone number; only the latest one is
     * held, and onDestroy cancels that one.
     */
    private CountDownTimerUtils countDownTimerUtils;
    private RegisterPresenter registerPresenter;
    /**
     * Shared by the register and login requests: shown on the button tap and dismissed by the
     * callback that ends the flow.
     */
    private ProgressDialog dialog;

    private LoginPresenter loginPresenter;

    /**
     * Preferences named "phone" from SP_Utils; navigateToHome writes the registered number into
     * them under the key "phone".
     */
    private SharedPreferences user;

    @Override
    protected void initData() {
        user = SP_Utils.getSp("phone");
    }

    @Override
    protected void initView() {
        // The activity is passed as the RegisterView, so RegisterPresenter reports results to the
        // callbacks below.
        registerPresenter = new RegisterPresenter(new RegisterInteractor(), this);
        BarUtils.setStatusBarFullTransparent(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在登录");
        titlePublic.setText("新用户注册");
        // Used only after registration succeeds, to log in with the same credentials; the activity
        // is also its LoginView.
        loginPresenter = new LoginPresenter(this, new LoginInteractor());
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strUserName = userNameEdit.getText().toString().trim();
                String strPwd = passwordEdit.getText().toString().trim();
                final String strPhone = mobileEdit.getText().toString().trim();
                try {
                    // Without the agreement checkbox ticked, no request is made and the dialog is
                    // never shown.
                    if (isReadCheck.isChecked()) {
                        dialog.show();
                        // Argument order matches validateCredentials(userName, phoneNum, password,
                        // mobileCode). The phone number fills both the user-name and mobile slots.
                        // The userNameEdit text goes in as the SMS code, which the interactor
                        // checks before registering. The dialog is shown first, so every callback
                        // that ends the flow must dismiss it.
                        registerPresenter.validateCredentials(strPhone, strPhone, strPwd, strUserName);
                    } else {
                        ToastUtil.show("请同意并阅读《示例学院服务协议》《隐私政策》");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });
        UserUtils.showAgentLogo(logoLogin);
        UserUtils.showAgentName(logoName);
    }


    /**
     * Each RegisterView error callback dismisses the dialog before its toast, because the dialog
     * was shown on the button tap.
     */
    @Override
    public void setUsernameError() {
        dialog.dismiss();
        ToastUtil.show(getString(R.string.userNameError));
    }

    @Override
    public void setPhoneError() {
        dialog.dismiss();
        ToastUtil.show(getString(R.string.mobileError));
    }

    @Override
    public void setPasswordError() {
        dialog.dismiss();
        ToastUtil.show(getString(R.string.passwordError));
    }

    /**
     * Reached after the automatic login started in registerSuccess succeeds. It stores the number,
     * triggers the class-binding check and returns to the home screen.
     */
    @Override
    public void navigateToHome() {
        dialog.dismiss();
        SharedPreferences.Editor editor = user.edit();
        String phone = mobileEdit.getText().toString().trim();
        // Spaces are stripped before saving, so "123 456" is stored as "123456".
        if (phone.contains(" ")) {
            phone = phone.replace(" ", "");
        }
        editor.putString("phone", phone);
        editor.apply();
        BinDingClassInteractor.isBindClass(this);
        IntentUtil.backHome(this);

        // Initialises the UM SDK only once. The "uminit" flag is written before initUMSDK runs.
        if (!UMSdkKeyConfig.getInstance().isInitUMSDK()) {
            new UMSharedPreferencesHelper().put("uminit", "1");
            UMSdkKeyConfig.getInstance().initUMSDK();
        }
    }

    /**
     * Only dismisses the dialog; no message is shown for this case.
     */
    @Override
    public void codeError() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        dialog.dismiss();
        ToastUtil.show(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Leaves the dialog showing through the login request; the callback that ends the login closes
     * it. The fields are read again here, so the login uses the text that is in them now.
     */
    @Override
    public void registerSuccess() {
        ToastUtil.show(getString(R.string.registerSuccess));
        String phone = mobileEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        loginPresenter.validateCredentials(phone, pwd);
    }

    /**
     * One handler for four views, chosen by id; RegisterActivity_ViewBinding attaches it.
     */
    @OnClick({R.id.showPassword, R.id.sendCode, R.id.agreement, R.id.privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.showPassword:
                if (canSee) {
                    // PasswordTransformationMethod masks the text. HideReturnsTransformationMethod
                    // in the other branch shows it plainly.
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setImageResource(R.mipmap.eye_close);
                    canSee = false;
                } else {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setImageResource(R.mipmap.eye_open);
                    canSee = true;
                }
                break;
            case R.id.sendCode:
                String phone = mobileEdit.getText().toString().trim();
                // An empty field shows the phonenull toast, and no timer or request starts.
                if (!TextUtils.isEmpty(phone)) {
                    try {
                        // 60000 ms total with 1000 ms ticks, so the countdown runs for 60 ticks on
                        // the sendCode view. It starts before the request, and the 11-character
                        // check happens later in the interactor.
                        countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000, 1000);
                        countDownTimerUtils.start();
                        registerPresenter.sendCode(phone);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(getString(R.string.phonenull));
                }
                break;
            // Both policy views open a fixed page in WebViewActivity.
            case R.id.privacy:
                WebViewActivity.actionActivity(this, "https://user.example/agreement");
                break;
            case R.id.agreement:
                WebViewActivity.actionActivity(this, "https://user.example/privacyPolicy");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating sendCode once the screen is gone; the timer
        // is null if no code was ever requested.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
