/*
 * Creates and closes a loading dialog. showMyProgress builds a dialog that is not yet shown, with
 * a custom layout, a transparent window background and fixed loading text. dismissMyProgress
 * dismisses it, then sets a listener that returns the activity window to full alpha and adds
 * FLAG_DIM_BEHIND.
 */
package com.example.totomohiro.hnstudy.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;

public class ProgressUtils {

    public static Dialog showMyProgress(Activity activity) {
        Dialog mDialog = new Dialog(activity, R.style.Theme_AppCompat_DayNight_Dialog
        );//自定义loading样式
        mDialog.setContentView(R.layout.progress_mylayout);//这里是自定义的加载界面布局文件
        Window window = mDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);//只显示图片
        TextView tvMsg = (TextView) mDialog.findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText("加载中");
        // Only outside touches are blocked. The back key can still cancel the dialog, since a
        // Dialog stays cancelable by default.
        mDialog.setCanceledOnTouchOutside(false);//点击dialog外不可取消
        // Returned without being shown, so the caller calls show() itself.
        return mDialog;

    }

    public static void dismissMyProgress(final AppCompatActivity context, Dialog mDialog) {
        mDialog.dismiss();
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp .alpha = 1.0f;
                context.getWindow().setAttributes(lp);
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });

    }
}
