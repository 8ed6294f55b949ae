/*
 * Shows the certificate list screen: the user's name and avatar come from intent extras, and the
 * certificates come from the presenter. initView creates the progress dialog, the presenter and
 * the grid adapter. initData shows the dialog and starts the fetch. The result comes back through
 * onCertListSuccess or onCertListError, and each of them dismisses the dialog. On success the list
 * is replaced and the grid is refreshed. Tapping a grid cell opens CertificateActivity with that
 * course title and finish time.
 */
package com.example.totomohiro.hnstudy.ui.my.certificate;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.study.CertListBean;
import com.example.totomohiro.hnstudy.ui.curriculum.certificate.CertificateActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCertificateListActivity extends BaseActivity implements MyCertificateListView {


    /**
     * These view fields are package-visible because MyCertificateListActivity_ViewBinding assigns
     * them directly from the same package.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    RoundImageView img;
    TextView name;
    GridView gridCerti;


    private MyCertificateAdapter myCertificateAdapter;
    /**
     * This list backs the adapter, which reads it on every getCount and getView. After changing
     * it, call notifyDataSetChanged or the grid shows stale rows.
     */
    private List<CertListBean.DataBean.ContentBean> listData = new ArrayList<>();
    private Dialog dialog;
    private MyCertificateListPersenter myCertificateListPersenter;


    /**
     * The dialog and presenter created here are used by initData and by both callbacks, so this
     * must run before them.
     */
    @Override
    protected void initView() {
        titlePublic.setText("证书");
        dialog = ProgressUtils.showMyProgress(this);
        myCertificateListPersenter = new MyCertificateListPersenter(new MyCertificateListInteractor(), this);
        setAdapter();
    }

    @Override
    protected void initData() {
        // The dialog is shown before the request starts, so whichever callback arrives can dismiss
        // it.
        dialog.show();
        myCertificateListPersenter.getCertList();
        Intent intent = getIntent();
        String nameText = intent.getStringExtra("name");
        name.setText(nameText);
        String str = intent.getStringExtra("img");
        // The avatar loads only for a non-empty "img" extra; otherwise the image view keeps what
        // the layout gives it.
        if (!TextUtils.isEmpty(str)) {
            ShowImageUtils.showImageView(this, str, img);
        }
    }

    private void setAdapter() {
        myCertificateAdapter = new MyCertificateAdapter();
        gridCerti.setAdapter(myCertificateAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_certificate_list;
    }

    /**
     * The binding routes clicks on both returnPublic and img here; the img click does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.img:
                break;
        }
    }

    @Override
    public void onCertListSuccess(CertListBean bean) {
        dialog.dismiss();
        List<CertListBean.DataBean.ContentBean> content = bean.getData().getContent();
        // The list is cleared before adding, so a repeated success replaces the rows instead of
        // duplicating them.
        listData.clear();
        listData.addAll(content);
        myCertificateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCertListError(String msg) {
        dialog.dismiss();
        ToastUtil.show(msg);
    }

    class MyCertificateAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int i) {
            return listData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(MyCertificateListActivity.this).inflate(R.layout.item_certificate, null);
            ImageView img = view.findViewById(R.id.img);
            TextView nameText = view.findViewById(R.id.nameText);
            TextView timeText = view.findViewById(R.id.timeText);
            AutoLinearLayout item = view.findViewById(R.id.item);
            CertListBean.DataBean.ContentBean contentBean = listData.get(i);
            nameText.setText(contentBean.getCourseTitle());
            // finish_time is formatted by DateUtils.getMillisecondDate2 for the row, and the raw
            // value is passed to CertificateActivity.
            long date = contentBean.getProgressData().getFinish_time();
            String millisecondDate = DateUtils.getMillisecondDate2(date);
            timeText.setText(millisecondDate);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CertificateActivity.actionActivity(MyCertificateListActivity.this,
                            contentBean.getCourseTitle(), date);
                }
            });
            return view;
        }
    }
}
