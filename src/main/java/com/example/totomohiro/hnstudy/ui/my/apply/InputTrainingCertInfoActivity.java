/*
 * Lists a student's training-certificate entries and lets the user open, add or delete them. Data
 * comes through InputTrainingCertPersenter, which reports back through the InputTrainingCertView
 * callbacks. The list is requested from initData, from onResume and after each successful delete,
 * using the studentId read from the intent. onGetTrainingCertListSuccess refills the list that the
 * adapter shares. A tap opens AddTrainingCertActivity with the tapped entry; a long press asks for
 * confirmation before requesting a delete.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.apply.TrainingCertListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.TrainingCertListBean;
import com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel.AddTrainingCertActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel.InputTrainingCertInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel.InputTrainingCertPersenter;
import com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel.InputTrainingCertView;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class InputTrainingCertInfoActivity extends BaseActivity implements InputTrainingCertView {
    /**
     * The view fields are package-private so that InputTrainingCertInfoActivity_ViewBinding, in
     * the same package, can assign and clear them.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    ExpandRecyclerView recyclerHonor;
    Button returnBtn;
    Button saveBtn;
    Button addNewEducation;
    Button submitBtn;
    /**
     * This same list instance is handed to the adapter. It must be changed in place
     * (clear/addAll), never reassigned, or the adapter would keep showing the old list.
     */
    private List<TrainingCertListBean.DataBean.ContentBean> listData = new ArrayList<>();
    private TrainingCertListAdapter trainingCertListAdapter;
    private InputTrainingCertPersenter inputTrainingCertPersenter;
    /**
     * Read from the "studentId" extra. It is null if the extra is absent and is passed on to the
     * presenter as it is.
     */
    private String studentId;

    @Override
    protected void initData() {
        // Uses the presenter and studentId that initView sets, so it depends on initView having
        // run first. A JSONException is only printed; nothing is shown to the user.
        try {
            inputTrainingCertPersenter.getTrainingCertList(studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Fetching again on every resume means entries added or edited in AddTrainingCertActivity
        // show up when the user comes back to this screen.
        super.onResume();
        try {
            inputTrainingCertPersenter.getTrainingCertList(studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        titlePublic.setText("培训认证");
        // The activity passes itself as the view, so results arrive in the on...Success /
        // on...Error methods below.
        inputTrainingCertPersenter = new InputTrainingCertPersenter(new InputTrainingCertInteractor(), this);
        studentId = getIntent().getStringExtra("studentId");
        // setAdapter must run first, because setListener registers on trainingCertListAdapter and
        // would fail if it were still null.
        setAdapter();
        setListener();
    }

    private void setAdapter() {
        trainingCertListAdapter = new TrainingCertListAdapter(this, listData);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerHonor.setLayoutManager(mLinearLayoutManager);
        recyclerHonor.setAdapter(trainingCertListAdapter);
    }

    private void setListener() {
        trainingCertListAdapter.setOnSelectListener(new TrainingCertListAdapter.OnSelectListener() {
            @Override
            public void onItemListener(View view, int position) {
                // position indexes listData, the list the adapter draws from, so it refers to the
                // row that is actually shown.
                TrainingCertListBean.DataBean.ContentBean contentBean = listData.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", contentBean);
                IntentUtil.setBundle(InputTrainingCertInfoActivity.this, AddTrainingCertActivity.class, bundle, "data");
            }

            @Override
            public void onItemLongListener(View view, int position) {
                // final so the dialog's click listener can capture it.
                final TrainingCertListBean.DataBean.ContentBean contentBean = listData.get(position);
                new AlertDialog.Builder(InputTrainingCertInfoActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除此条经历?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> map = new HashMap<>();
                                map.put("studentLanId", "" + contentBean.getStudentTrainingCertId());
                                // Nothing is removed from listData here. onDeleteSuccess
                                // refetches the list once the server confirms.
                                inputTrainingCertPersenter.deleteEducation(map);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_training_cert_info;
    }

    @Override
    public void onGetTrainingCertListSuccess(TrainingCertListBean trainingCertListBean) {
        // Replaces the contents rather than appending. For example, if 3 rows are shown and the
        // server returns 2, listData ends with exactly those 2.
        listData.clear();
        List<TrainingCertListBean.DataBean.ContentBean> content = trainingCertListBean.getData().getContent();
        listData.addAll(content);
        trainingCertListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetTrainingCertListError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSaveSuccess(String msg) {

    }

    @Override
    public void onSaveError(String msg) {

    }

    @Override
    public void onUpdataSuccess(String msg) {

    }

    @Override
    public void onUpdataError(String msg) {

    }

    @Override
    public void onDeleteSuccess(String msg) {
        // The message is shown first, then the list is fetched again; the rows change only when
        // that fetch succeeds.
        ToastUtil.show(msg);
        try {
            inputTrainingCertPersenter.getTrainingCertList(studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteError(String msg) {
        // The list is left unchanged when a delete fails.
        ToastUtil.show(msg);
    }

    /**
     * Receives clicks from the five views wired in the binding class. Four of them close the
     * screen, and only addNewEducation starts another activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.returnBtn:
                finish();
                break;
            case R.id.saveBtn:
                finish();
                break;
            case R.id.addNewEducation:
                // The key and value arrays line up by index, so studentId is passed under the key
                // "studentId". No entry is passed, which separates adding from the item-tap path
                // that sends "data".
                IntentUtil.showIntent(this, AddTrainingCertActivity.class, new String[]{"studentId"}, new String[]{studentId});
                break;
            case R.id.submitBtn:
                finish();
                break;
            default:
                break;
        }
    }
}
