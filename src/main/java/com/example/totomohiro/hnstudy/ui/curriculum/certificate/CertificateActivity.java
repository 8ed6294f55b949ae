/*
 * Displays a course completion certificate filled from two intent extras and the stored user
 * profile, and can save the certificate layout as a PNG image. actionActivity is the entry point
 * that puts the course name and completion time into the intent. initData reads them back together
 * with the user's name and birth date. The save button renders certLayout to a file through
 * ViewUtils and reports the outcome in a toast.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.certificate;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.ViewUtils;
import com.zhy.autolayout.AutoRelativeLayout;

public class CertificateActivity extends BaseActivity {
    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.courseNameText)
    TextView courseNameText;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.birthTimeText)
    TextView birthTimeText;
    @BindView(R.id.lastTimeText)
    TextView lastTimeText;
    @BindView(R.id.nameText2)
    TextView nameText2;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.certLayout)
    AutoRelativeLayout certLayout;
    /**
     * Set in initView, so initData depends on initView having run before it.
     */
    private SharedPreferences user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificate;
    }

    @Override
    protected void initView() {
        user = SP_Utils.getUser();
        titlePublic.setText("结课证书");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String courseName = intent.getStringExtra("courseName");
        // If the extra is missing, the completion time falls back to 0 milliseconds.
        long lastTime = intent.getLongExtra("lastTime", 0L);
        // Missing profile values become empty strings, so the text reads "Holder:" with no name
        // instead of containing "null".
        String name = user.getString("name", "");
        String birth = user.getString("birth", "");
        courseNameText.setText(courseName);
        titleText.setText(courseName);
        nameText.setText("This course certification is awarded to " + name);
        birthTimeText.setText("Born on " + birth);
        lastTimeText.setText("Done at Brest (France)this course on " + DateUtils.getMillisecondDate2(lastTime));
        nameText2.setText("Holder:" + name);
    }

    /**
     * The extra keys here must match those read in initData; renaming one without the other makes
     * initData see null or 0.
     */
    public static void actionActivity(Activity activity,String courseName,long lastTime){
        Intent intent = new Intent(activity, CertificateActivity.class);
        intent.putExtra("courseName",courseName);
        intent.putExtra("lastTime",lastTime);
        activity.startActivity(intent);
    }

    @OnClick({R.id.returnPublic, R.id.saveBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.saveBtn:
                try {
                    // The file name is the current time in milliseconds, so a time of 123456 gives
                    // "/sdcard/123456.png". Any exception thrown while saving falls through to the
                    // failure toast.
                    ViewUtils.saveView(this, certLayout,"/sdcard/"+System.currentTimeMillis()+".png");
                    KLog.e("sadads","/sdcard/"+System.currentTimeMillis()+".png");
                    ToastUtil.show("保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("保存失败");
                }
                break;
        }
    }
}
