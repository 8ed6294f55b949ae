/*
 * Shows a contract document inside a TbsReaderView and offers a sign button while isSign is 0. On
 * API 23 and above the download starts after the storage permission request returns; below that,
 * initData starts it. Downloads go through the presenter; a callback with a non-empty path and
 * progress 100 opens the file on the UI thread. The sign button opens AutographActivity and closes
 * this screen. oUploadSuccess downloads the returned file and hides the button.
 */
package com.example.totomohiro.hnstudy.ui.my.contract;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.example.totomohiro.hnstudy.utils.FileUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.TbsUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.tencent.smtt.sdk.TbsReaderView;
import com.zhy.autolayout.AutoLinearLayout;

public class ElectronicContractActivity extends BaseActivity implements View.OnClickListener, ElectronicContractView {

    private String contractPdf;
    private TbsReaderView tbsReaderView;
    /**
     * 0 shows the sign button; any other value from the intent hides it.
     */
    private int isSign = 0;
    private TextView tvOk;
    private ElectronicContractPresenter electronicContractPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_contract;
    }

    @Override
    protected void initView() {
        AutoLinearLayout root = findViewById(R.id.ll_electronic_contract_root);
        findViewById(R.id.returnPublic).setOnClickListener(this);
        tvOk = findViewById(R.id.tv_go_sign);
        tvOk.setOnClickListener(this);
        // The reader's action callback only logs the action code.
        tbsReaderView = new TbsReaderView(this, (integer, o, o1) ->
                KLog.d("TBS", "onCallBackAction: " + integer));
        int padding = getResources().getDimensionPixelSize(R.dimen.tbs_reader_padding);
        tbsReaderView.setPadding(padding, padding, padding, padding);
        // The reader fills the rest of the root layout.
        root.addView(tbsReaderView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // On API 23 and above the contract download starts in onRequestPermissionsResult, so it
        // starts only after this request returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 123);
        }
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // onRequestPermissionsResult later reads this contractPdf and the presenter built below,
        // so both are set here.
        contractPdf = intent.getStringExtra("contractPdf");
        isSign = intent.getIntExtra("isSign", 0);
        tvOk.setVisibility(isSign == 0  ? View.VISIBLE : View.GONE);
        electronicContractPresenter = new ElectronicContractPresenter(new ElectronicContractInteractor(), this);
        // Below API 23 no permission prompt happens, so the reader is initialised and the download
        // starts right away.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TbsUtil.getInstance().initTBS();
            electronicContractPresenter.downloadContract(contractPdf);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.returnPublic) {
            finish();
        } else if (id == R.id.tv_go_sign) {
            Intent signIntent = new Intent(this, AutographActivity.class);
            // type 3 tells AutographActivity which flow it was opened from; this screen finishes
            // right after.
            signIntent.putExtra("type", 3);
            startActivity(signIntent);
            finish();
        }
    }

    @Override
    public void onDownloadError(String errorMsg) {
        KLog.e("TBS", "onDownloadError: " + errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onDownloadSuccess(String file, int progress) {
        // In-progress reports carry a null path and a progress below 100, so only the finished
        // download gets past this check.
        if (!TextUtils.isEmpty(file) && progress == 100) {
            // Download callbacks may arrive off the main thread, and the reader view must be
            // touched on it.
            runOnUiThread(() -> loadFile(file));
        }

    }

    @Override
    public void onUploadError(String errorMsg) {
        ToastUtil.show(errorMsg);
        KLog.e("TBS", "onUploadError: " + errorMsg);

    }

    @Override
    public void oUploadSuccess(String fileUrl) {
        electronicContractPresenter.downloadContract(fileUrl);
        // After signing succeeds, the signed file is downloaded and shown, and the button is
        // hidden so signing isn't offered again.
        isSign = 0;
        tvOk.setVisibility(View.GONE);
    }

    private void loadFile(String contractFile) {
        // The external storage root serves as the reader's temp directory.
        String toolsDir = android.os.Environment.getExternalStorageDirectory().getPath();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", contractFile);
        bundle.putString("tempPath", toolsDir);

        KLog.d("TBS", "tbsReaderView preOpen : bundle=" + bundle);

        String fileType = FileUtils.getFileType(contractFile);
        // preOpen checks the file type taken from the file name; when it returns false, openFile
        // is skipped and nothing is shown.
        boolean result = tbsReaderView.preOpen(fileType, false);
        KLog.d("TBS", "tbsReaderView preOpen : result=" + result);

        if (result) {
            tbsReaderView.openFile(bundle);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tbsReaderView != null) {
            // onStop is called on the reader when the activity is destroyed.
            tbsReaderView.onStop();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs for any request code and any grant result, so the download starts even if the
        // permission is denied.
        TbsUtil.getInstance().initTBS();
        electronicContractPresenter.downloadContract(contractPdf);
    }
}
