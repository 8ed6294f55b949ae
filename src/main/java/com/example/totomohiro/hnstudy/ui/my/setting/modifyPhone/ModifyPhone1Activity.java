/*
 * First step of changing the bound phone number: shows the saved number with its fourth to seventh
 * characters masked. Tapping the modify button opens the verification step and closes this screen.
 */
package com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

public class ModifyPhone1Activity extends BaseActivity {
    ImageView returnPublic;
    TextView titlePublic;
    TextView mobileText;
    Button modifyBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Spaces are stripped so the mask counts only the remaining characters.
        String phone = SP_Utils.getSp("phone").getString("phone", "");
        if (phone != null && phone.contains(" ")){
            phone = phone.replace(" ", "");
        }
        StringBuffer stringBuffer = new StringBuffer(phone);
        // replace clamps its end to the length. So "13812345678" becomes "138****5678" and "12345"
        // becomes "123****". Strings shorter than three are shown unmasked.
        if (stringBuffer.length() >= 3) {
            stringBuffer.replace(3, 7, "****");
        }
        mobileText.setText(stringBuffer.toString());
        titlePublic.setText("绑定手机号");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.modifyBtn:
                // Finishing after starting the next step keeps this screen out of the back stack.
                IntentUtil.showIntent(this, ModifyPhone2Activity.class);
                finish();
                break;
        }
    }
}
