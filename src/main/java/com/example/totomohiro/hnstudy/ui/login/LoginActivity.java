/*
 * Runs the username-and-password sign-in screen. initData prefills the username from the number
 * stored under the "phone" preferences, and initView builds a progress dialog and a login listener
 * that sends the trimmed credentials to LoginPresenter only when the agreement box is ticked. The
 * presenter answers through the LoginView methods: username and password errors close the dialog
 * and toast a message, while navigateToHome closes the screen, saves the entered username as the
 * phone number, checks class binding, posts a HomeEventBean and starts the UM SDK when needed.
 * onClick routes the remaining taps to password visibility, navigation and the agreement pages.
 */
package com.example.totomohiro.hnstudy.ui.login;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.config.UMSdkKeyConfig;
import com.example.totomohiro.hnstudy.config.UMSharedPreferencesHelper;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassInteractor;
import com.example.totomohiro.hnstudy.ui.register.RegisterActivity;
import com.example.totomohiro.hnstudy.ui.register.RetrievePwdActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.UserUtils;
import com.zhy.autolayout.AutoLinearLayout;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements LoginView {
    EditText userNameEdit;
    EditText passwordEdit;
    Button loginBtn;
    ImageView returnPublic;
    ImageView logoLogin;
    TextView titlePublic;
    TextView logoName;
    TextView agreement;
    TextView codeLogin;
    TextView retrievePwd;
    TextView registerUser;
    TextView privacy;
    ImageView showPassword;
    AutoLinearLayout loginLayout;
    CheckBox isReadCheck;
    /**
     * Assigned in initData; navigateToHome writes through it, so initData must have run before a
     * login succeeds.
     */
    private SharedPreferences user;

    private LoginPresenter loginPresenter;
    /**
     * Shown when a login is submitted and dismissed by setUsernameError, setPasswordError or
     * navigateToHome.
     */
    private ProgressDialog dialog;


    /**
     * True while the password shows as plain text; starts false to match a masked field.
     */
    boolean canSee = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        user = SP_Utils.getSp("phone");
        String string = user.getString("phone", "");
        if (!TextUtils.isEmpty(string)) {
            // Strips spaces from the stored number, e.g. "123 4567" becomes "1234567", before it
            // fills the username field; an empty stored value leaves the field untouched.
            string = (string == null || !string.contains(" ")) ? string : string.replace(" ", "");
            userNameEdit.setText(string);
        }
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在登录");
        titlePublic.setText("登录");
        loginPresenter = new LoginPresenter(this, new LoginInteractor());
        // The login button gets its listener here rather than in LoginActivity_ViewBinding, so its
        // taps never pass through onClick.
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isReadCheck.isChecked()) {
                    String userName = userNameEdit.getText().toString().trim();
                    String password = passwordEdit.getText().toString().trim();
                    loginPresenter.validateCredentials(userName, password);
                    dialog.show();
                }else {
                    ToastUtil.show("请同意并阅读《示例学堂服务协议》《隐私政策》");
                }
            }
        });
        UserUtils.showAgentLogo(logoLogin);
        UserUtils.showAgentName(logoName);
    }
    /**
     * Window y of the scroll target, cached on the first keyboard appearance and reused, so later
     * scrolls do not measure a position that was already shifted by an earlier scroll.
     */
    private int btnY = 0;

    /**
     * Adds a global-layout listener that scrolls root whenever more than 100 px of it are hidden,
     * so that scrollToView's bottom sits at the bottom of the visible area, and scrolls back to 0
     * once the hidden part is 100 px or less.
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //若不可视区域高度大于100，则键盘显示
                if (rootInvisibleHeight > 100) {
                    int[] location = new int[2];
                    //获取scrollToView在窗体的坐标,location[0]为x坐标，location[1]为y坐标
                    scrollToView.getLocationInWindow(location);
                    if (btnY == 0){
                        btnY = location[1];
                    }
                    //计算root滚动高度，使scrollToView在可见区域的底部
                    int scrollHeight = (btnY + scrollToView.getHeight()) - rect.bottom;
                    root.scrollTo(0, scrollHeight);
                } else {
                    //键盘隐藏
                    root.scrollTo(0, 0);
                }
            }
        });
    }

    @Override
    public void setUsernameError() {
        dialog.dismiss();
        ToastUtil.showLongToast("用户名错误");
    }

    @Override
    public void setPasswordError() {
        dialog.dismiss();
        ToastUtil.showLongToast("密码错误");
    }
    @Override
    public void codeError() {

    }

    @Override
    public void navigateToHome() {
        dialog.dismiss();
        // finish only marks the activity for closing; the save, toast, event and SDK start below
        // still run.
        finish();
        SharedPreferences.Editor editor = user.edit();
        String string = userNameEdit.getText().toString().trim();
        // Spaces are stripped before saving so the stored value is the plain number that initData
        // prefills next time.
        string = string.contains(" ") ? string.replace(" ", "") : string;
        editor.putString("phone", string);
        editor.apply();
        ToastUtil.showLongToast("登录成功");
        BinDingClassInteractor.isBindClass(this);
        // Posts on the default EventBus so any subscribers elsewhere learn of the completed login.
        EventBus.getDefault().post(new HomeEventBean(400));
        SP_Utils.getSp("shop").edit().putBoolean("first", true).apply();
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
     * Handles the taps wired in LoginActivity_ViewBinding; loginBtn is not among them.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.agreement:
                WebViewActivity.actionActivity(this, "https://user.example/privacyPolicy");
                break;
            case R.id.showPassword:
                // PasswordTransformationMethod masks the characters and
                // HideReturnsTransformationMethod shows them; the eye icon and canSee flip
                // together so the next tap reverses the state.
                if (canSee) {
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    showPassword.setImageResource(R.mipmap.eye_close);
                    canSee = false;
                } else {
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    showPassword.setImageResource(R.mipmap.eye_open);
                    canSee = true;
                }
                break;
            case R.id.codeLogin:
                IntentUtil.showIntent(LoginActivity.this, CodeLoginActivity.class, null, null);
                break;
            case R.id.registerUser:
                IntentUtil.showIntent(LoginActivity.this, RegisterActivity.class, null, null);
                break;
            case R.id.retrievePwd:
                IntentUtil.showIntent(LoginActivity.this, RetrievePwdActivity.class, null, null);
                break;
            case R.id.privacy:
                WebViewActivity.actionActivity(this, "https://user.example/agreement");
                break;
            default:
        }
    }
}
