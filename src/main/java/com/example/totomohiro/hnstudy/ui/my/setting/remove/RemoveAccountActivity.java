/*
 * Account-removal screen: the user types a phone number, asks for an SMS code, then submits the
 * number and code. Clicks reach onViewClicked through RemoveAccountActivity_ViewBinding, which
 * also fills the view fields. Requests go through RemoveAccountPresenter to
 * RemoveAccountInteractor, and replies come back through the RemoveAccountView methods, each of
 * which dismisses the progress dialog.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.remove;

import android.app.Dialog;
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
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.NumberFormatEditText;

public class RemoveAccountActivity extends BaseActivity implements RemoveAccountView {

    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    NumberFormatEditText mobileEdit;
    EditText codeEdit;
    TextView sendCode;
    Button removeBtn;

    /**
     * Created anew on each accepted code request and cancelled in onDestroy; null until the first
     * one.
     */
    private CountDownTimerUtils countDownTimerUtils;

    private RemoveAccountPresenter removeAccountPresenter;

    private Dialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_remove_account;
    }

    @Override
    protected void initView() {
        titlePublic.setText("注销账号");

        // Built once here and reused: shown after every request, dismissed in every callback.
        dialog = ProgressUtils.showMyProgress(this);

        removeAccountPresenter = new RemoveAccountPresenter(new RemoveAccountInteractor(),this);
    }

    @Override
    protected void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.sendCode:
                String phone = mobileEdit.getRealNumber();
                if (!TextUtils.isEmpty(phone)) {
                    // Requires exactly 11 digits after getRealNumber strips the formatting; a
                    // 10-digit entry only shows a toast and sends nothing.
                    if (phone.length() == 11) {
                        //开始倒计时 参数依次是 (textview; 总时长 ；间隔时间 )
                        countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000, 1000);
                        // 60000 ms in 1000 ms steps gives a 60-second countdown on the sendCode
                        // text view, started before the request goes out.
                        countDownTimerUtils.start();

                        removeAccountPresenter.sendCode(phone);
                        dialog.show();
                    } else {
                        ToastUtil.show("请输入正确的手机号");
                    }
                } else {
                    ToastUtil.show(getString(R.string.phonenull));
                }
                break;
            case R.id.removeBtn:
                String phoneNumber = mobileEdit.getRealNumber();
                String code = codeEdit.getText().toString().trim();
                // Unlike the send-code branch, the number and code are passed on without checks,
                // so empty values reach the server.
                removeAccountPresenter.removeAccount(phoneNumber, code);
                dialog.show();
                break;
        }
    }

    @Override
    public void onSendCodeSuccess(PublicBean publicBean) {
        dialog.dismiss();
        ToastUtil.show("发送成功");
    }

    @Override
    public void onRemoveSuccess(PublicBean publicBean) {
        dialog.dismiss();

        ToastUtil.show("注销成功");
        // Closes this screen, clears the stored account data and shared preferences, then returns
        // to the home screen.
        finish();
        SP_Utils.removeAccount();
        SP_Utils.sp_clear();
        IntentUtil.backHome(RemoveAccountActivity.this);
    }

    @Override
    public void onError(String error) {
        dialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no code was ever requested; cancelling stops it from ticking on the
        // text view after the activity is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }
}
