/*
 * Shows a screen whose image, when long-pressed, opens a one-item dialog that launches a mini
 * program through the WeChat open SDK. initData installs the long-press listener. The dialog is
 * rebuilt on each long press and kept in alertDialog1 so the item handler can dismiss it.
 * onViewClicked is wired by AppletsActivity_ViewBinding and closes the screen from the back arrow.
 */
package com.example.totomohiro.hnstudy.ui.my.applets;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppletsActivity extends BaseActivity {

    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    ImageView smallProgram;
    /**
     * Reassigned on every long press, so it holds the most recently shown dialog.
     */
    private AlertDialog alertDialog1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applets;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        smallProgram.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String items[] = {"进入微信小程序"};
                /*定义对话框的按钮监听事件*/
                AlertDialog.Builder listDia=new AlertDialog.Builder(AppletsActivity.this);
                listDia.setTitle("提示");
                listDia.setItems(items, new DialogInterface.OnClickListener(){

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The index i is ignored because the dialog has only one item; the request
                        // asks for the release build of the mini program, opened at a page path
                        // that carries a query.
                        IWXAPI api = WXAPIFactory.createWXAPI(AppletsActivity.this, "YOUR_WX_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                        req.path = "pages/index/main?code=YOUR_CODE";                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                        // alertDialog1 is non-null here, because it is assigned before show and an
                        // item click can only come after show.
                        alertDialog1.dismiss();
                    }
                });
                alertDialog1 =listDia.create();
                alertDialog1.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
        }
    }
}
