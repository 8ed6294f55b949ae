/*
 * Drives an SMS-code sign-in screen. The user enters a phone number, asks for a code, then submits
 * the number and code to a LoginPresenter, which answers through the LoginView methods. onClick
 * dispatches every bound tap by view id. A send-code tap starts a 60-second countdown before the
 * presenter request, and a login tap goes through only with an 11-character number and a ticked
 * agreement box. On success navigateToHome opens the main screen, saves the space-stripped number
 * under the "phone" preferences and starts the UM SDK if it reports not being initialised;
 * onDestroy cancels the countdown.
 */
package com.example.totomohiro.hnstudy.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.config.UMSdkKeyConfig;
import com.example.totomohiro.hnstudy.config.UMSharedPreferencesHelper;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.ui.register.RegisterActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.CountDownTimerUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.UserUtils;
import com.example.totomohiro.hnstudy.view.NumberFormatEditText;

import org.json.JSONException;

public class CodeLoginActivity extends BaseActivity implements LoginView {

    ImageView returnPublic;
    ImageView logoLogin;
    TextView titlePublic;
    TextView logoName;
    NumberFormatEditText mobileEdit;
    EditText userNameEdit;
    Button loginBtn;
    TextView registerUser;
    TextView sendCode;
    private SharedPreferences user;
    /**
     * Holds the latest countdown started by a send-code tap so onDestroy can cancel it; stays null
     * until the first such tap.
     */
    private CountDownTimerUtils countDownTimerUtils;
    TextView privacy;
    ImageView menuBtn;
    CheckBox isReadCheck;
    TextView agreement;
    private LoginPresenter loginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
        titlePublic.setText("短信快捷登录");
        // The presenter gets this activity as its LoginView, so results come back through
        // navigateToHome and the error methods below.
        loginPresenter = new LoginPresenter(this, new LoginInteractor());
        UserUtils.showAgentLogo(logoLogin);
        UserUtils.showAgentName(logoName);
    }

    /**
     * Left empty, like setPasswordError and codeError: a failed check reported by the presenter
     * produces no visible reaction on this screen.
     */
    @Override
    public void setUsernameError() {

    }

    @Override
    public void setPasswordError() {

    }
    @Override
    public void codeError() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the widget fields and click listeners through CodeLoginActivity_ViewBinding; until
        // this runs the widget fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void navigateToHome() {
        ToastUtil.showLongToast("登录成功");
        IntentUtil.showIntent(CodeLoginActivity.this, MainActivity.class, null, null);
        // finish only schedules the activity to close, so the preference writes and SDK start
        // below still run.
        finish();
        SP_Utils.getSp("shop").edit().putBoolean("first", true).apply();
        //拿到输入框的手机号，并保存
        user = SP_Utils.getSp("phone");
        SharedPreferences.Editor editor = user.edit();
        String number = mobileEdit.getText().toString().trim();
        // Removes every space the number field may hold, e.g. "123 4567" becomes "1234567", so
        // LoginActivity reads back a plain number to prefill.
        String string = number.contains(" ") ? number.replace(" ", "") : number;
        editor.putString("phone", string);
        editor.apply();
        //友盟推送消息
        if (!UMSdkKeyConfig.getInstance().isInitUMSDK()) {
            //存入初始化标记
            UMSharedPreferencesHelper helper = new UMSharedPreferencesHelper();
            helper.put("uminit","1");
            //友盟初始化
            UMSdkKeyConfig.getInstance().initUMSDK();
        }
    }

    /**
     * Click handler for every view wired in CodeLoginActivity_ViewBinding; a presenter call can
     * throw JSONException, which is only printed, so a failed request leaves the screen unchanged.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.returnPublic:
                    finish();
                    break;
                case R.id.loginBtn:
                    String phoneNumber = mobileEdit.getRealNumber();
                    String code = userNameEdit.getText().toString().trim();
                    // A number that is not exactly 11 characters is dropped without a message,
                    // while an empty code still reaches the presenter because getText().toString()
                    // is never null.
                    if (phoneNumber!=null&&code!=null&&phoneNumber.length()==11) {
                        if (isReadCheck.isChecked()){
                            loginPresenter.codeLogin(phoneNumber,code);
                        }else {
                            ToastUtil.show("请同意并阅读《示例学堂服务协议》《隐私政策》");
                        }
                    }
                    break;

                case R.id.registerUser:
                    IntentUtil.showIntent(CodeLoginActivity.this, RegisterActivity.class, null, null);
                    break;
                case R.id.sendCode:
                    String phoneNumber2 = mobileEdit.getRealNumber();
                    // Empty input gets the phonenull message; a non-empty number of any length
                    // other than 11 stops at the format message with no countdown and no request.
                    if (!TextUtils.isEmpty(phoneNumber2)) {
                        if (phoneNumber2.length() != 11) {
                            ToastUtil.show("请输入正确的手机号");
                            return;
                        }
                        // Counts down 60000 ms in 1000 ms steps on the sendCode view; it starts
                        // before the request, so the countdown runs even when sending fails.
                        countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000L, 1000L);
                        countDownTimerUtils.start();
                        loginPresenter.sendCode(phoneNumber2);
                    } else {
                        ToastUtil.show(getString(R.string.phonenull));
                    }

                    break;
                case R.id.privacy:
                    WebViewActivity.actionActivity(this, "https://user.example/agreement");
                    break;
                case R.id.agreement:
                    WebViewActivity.actionActivity(this, "https://user.example/privacyPolicy");
                    break;
                default:
            }
        }catch (JSONException ex){
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested; otherwise the timer from the most recent send-code
        // tap is stopped before the activity goes away.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
