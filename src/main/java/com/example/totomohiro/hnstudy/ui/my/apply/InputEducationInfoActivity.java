/*
 * Lists a student's education entries and lets the user open, add or delete them. The studentId
 * extra is read once and used for every fetch. getEducationInfoSuccess replaces the contents of
 * the list the adapter was built with, then refreshes the adapter. A tap opens
 * AddEducationActivity with that entry, and a long press asks for confirmation and then deletes by
 * education id. A successful delete and every resume both trigger a new fetch.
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
import com.example.totomohiro.hnstudy.adapter.apply.EducationListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.EducationInfoBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.ui.my.apply.educationModel.AddEducationActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.educationModel.InputEducationInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.educationModel.InputEducationInfoPersenter;
import com.example.totomohiro.hnstudy.ui.my.apply.educationModel.InputEducationInfoView;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

public class InputEducationInfoActivity extends BaseActivity implements InputEducationInfoView {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.addNewEducation)
    Button addNewEducation;
    @BindView(R.id.returnBtn)
    Button returnBtn;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    @BindView(R.id.recyclerEducation)
    ExpandRecyclerView recyclerEducation;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    boolean isNext = false;
    /**
     * True when the last load returned non-null data, false otherwise.
     */
    boolean isUpData = false;
    private InputEducationInfoPersenter inputEducationInfoPersenter;
    private EducationListAdapter educationListAdapter;
    /**
     * Given to the adapter at construction and only cleared and refilled, never reassigned;
     * adapter positions index into it.
     */
    private List<EducationInfoBean.DataBean.ContentBean> listData = new ArrayList<>();
    private List<String> listEducation = new ArrayList<>();
    int selectImgPosition = 0;
    private String studentId;

    @Override
    protected void initData() {
        // Null if the launching intent had no such extra, and then passed on unchanged to each
        // fetch.
        studentId = getIntent().getStringExtra("studentId");
        try {
            inputEducationInfoPersenter.getEducationInfo(this,studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_education_info;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
        titlePublic.setText("学员申请");
        inputEducationInfoPersenter = new InputEducationInfoPersenter(new InputEducationInfoInteractor(),this);
        // Order matters: setListener registers on the adapter that setAdapter creates.
        setAdapter();
        setListener();
    }

    /**
     * Both callbacks look up listData with the position the adapter reports.
     */
    private void setListener() {
        educationListAdapter.setOnSelectListener(new EducationListAdapter.OnSelectListener() {
            @Override
            public void itemListener(View view, int position) {
                EducationInfoBean.DataBean.ContentBean contentBean = listData.get(position);
                Bundle bundle = new Bundle();
                // putSerializable needs a Serializable value, so ContentBean must stay
                // serializable for the edit screen to receive it under "data".
                bundle.putSerializable("data",contentBean);
                IntentUtil.setBundle(InputEducationInfoActivity.this,AddEducationActivity.class,bundle,"data");
            }

            @Override
            public void itemLongListener(View view, int position) {
                // The entry is taken at press time, so the dialog deletes the row that was pressed
                // even if a refresh reorders the list before confirmation.
                EducationInfoBean.DataBean.ContentBean contentBean = listData.get(position);
                new AlertDialog.Builder(InputEducationInfoActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除此条经历?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String,String> map = new HashMap<>();
                                // The id is sent as text; an id of 42 becomes "42".
                                map.put("studentEducationId",contentBean.getStudentEducationId()+"");
                                try {
                                    inputEducationInfoPersenter.delEducation(InputEducationInfoActivity.this,map);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Closes right after the request is issued, not when its result
                                // returns.
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                        .create().show();
            }
        });
    }

    private void setAdapter() {
        educationListAdapter = new EducationListAdapter(this,listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerEducation.setLayoutManager(linearLayoutManager);
        recyclerEducation.setAdapter(educationListAdapter);
    }

    /**
     * nextBtn closes the screen the same way returnPublic does.
     */
    @OnClick({R.id.returnPublic, R.id.addNewEducation, R.id.nextBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.addNewEducation:
                // Adding sends only studentId, while editing sends only the entry.
                IntentUtil.showIntent(InputEducationInfoActivity.this,AddEducationActivity.class,new String[]{"studentId"},new String[]{studentId});
                break;
            case R.id.nextBtn:
                finish();
                break;
        }
    }

    @Override
    public void getEducationInfoSuccess(EducationInfoBean educationInfoBean) {
        // Clearing first means a response with null data empties the list instead of leaving stale
        // rows.
        listData.clear();
        EducationInfoBean.DataBean data = educationInfoBean.getData();
        if (data != null){
            isUpData = true;
            List<EducationInfoBean.DataBean.ContentBean> content = data.getContent();
            listData.addAll(content);
            educationListAdapter.notifyDataSetChanged();
        }else{
            isUpData = false;
            educationListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getEducationInfoError(String s) {

    }

    /**
     * Save and update results show the server message; success also closes the screen.
     */
    @Override
    public void onSaveSuccess(String s) {
        ToastUtil.show(s);
        finish();
    }

    @Override
    public void onSaveError(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void onUpdataSuccess(String s) {
        ToastUtil.show(s);
        finish();
    }

    @Override
    public void onUpdataError(String s) {
        ToastUtil.show(s);
    }

    /**
     * Refetches rather than removing the row locally, so the list matches the server after a
     * delete.
     */
    @Override
    public void onDeleteSuccess(String s) {
        ToastUtil.show(s);
        try {
            inputEducationInfoPersenter.getEducationInfo(this,studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteError(String s) {
        ToastUtil.show(s);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // If building the request throws JSONException, the trace is printed and the current
            // rows stay as they are.
            inputEducationInfoPersenter.getEducationInfo(this,studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEducationSuccess(BannerBean bannerBean) {

    }
}
