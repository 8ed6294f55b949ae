/*
 * Shows a student's work-experience entries and lets the user open one for editing, add a new one,
 * or delete one after confirming. initView builds the list adapter, wires its item callbacks and
 * creates the presenter. initData reads studentId from the launching intent and asks the presenter
 * for the entries, and onResume asks again whenever the screen comes back. The presenter answers
 * through the InputWorkInfoView callbacks, which refill listData and notify the adapter, show a
 * toast, or reload after a deletion.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.apply.WorkListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentWorkListBean;
import com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel.AddWorkActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel.InputWorkInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel.InputWorkInfoPersenter;
import com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel.InputWorkInfoView;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 工作经历 页面
 */
public class InputWorkInfoActivity extends BaseActivity implements InputWorkInfoView {
    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.recyclerWork)
    ExpandRecyclerView recyclerWork;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.addNewEducation)
    Button addNewEducation;
    @BindView(R.id.returnBtn)
    Button returnBtn;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    /*工作经历列表*/
    private WorkListAdapter workListAdapter;
    /**
     * Backing rows for the adapter. It is the list handed to WorkListAdapter at construction and
     * is only refilled in place, never reassigned, so adapter positions index straight into it.
     */
    private List<StudentWorkListBean.DataBean.ContentBean> listData = new ArrayList<>();

    /**
     * Read from the "studentId" intent extra in initData and stays null if that extra is missing;
     * every reload and the add screen use it.
     */
    private String studentId;
    /**
     * Created in initView. initData, onResume and the delete dialog all call it, so it must exist
     * before any of them run.
     */
    private InputWorkInfoPersenter inputWorkInfoPersenter;

    /*获取工作经历数据*/
    @Override
    protected void initData() {
        /*接收intent传递过来的数据*/
        studentId = getIntent().getStringExtra("studentId");
        // A JSONException is only logged, which leaves the list as it was and shows no message.
        try {
            inputWorkInfoPersenter.getWorkInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*视图加载*/
    @Override
    protected void initView() {
        // 沉浸式状态栏
        BarUtils.setStatusBarFullTransparent(this);
        // setAdapter must come before setListener, because setListener registers callbacks on the
        // adapter that setAdapter creates.
        setAdapter();
        setListener();
        inputWorkInfoPersenter = new InputWorkInfoPersenter(new InputWorkInfoInteractor(), this);
        titlePublic.setText("学员申请");
    }

    /*监听器*/
    private void setListener() {
        workListAdapter.setOnSelectListener(new WorkListAdapter.OnSelectListener() {
            /*点击 item ：打开修改页面*/
            @Override
            public void onItemListener(View view, int position) {
                // The whole entry is serialized into the bundle under "data", so the edit screen
                // receives it without a new request.
                StudentWorkListBean.DataBean.ContentBean data = listData.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);

                IntentUtil.setBundle(InputWorkInfoActivity.this,
                        AddWorkActivity.class, bundle, "data");
            }

            /*长按 item ：确认后删除*/
            @Override
            public void onItemLongListener(View view, int position) {
                // Captured before the dialog opens, so the entry deleted is the one pressed even
                // if listData is refilled while the dialog is showing.
                final StudentWorkListBean.DataBean.ContentBean contentBean = listData.get(position);
                AlertDialog alertDialog = new AlertDialog.Builder(InputWorkInfoActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除此条经历?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Map<String, String> map = new HashMap<>();
                                // Concatenating with "" sends the id as text, so 15 becomes "15".
                                // The list is only reloaded once the presenter reports success
                                // through onDeleteSuccess.
                                map.put("studentWorkId", contentBean.getStudentWorkId() + "");
                                inputWorkInfoPersenter.onDelWork(InputWorkInfoActivity.this, map);
                                dialogInterface.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                alertDialog.show();
            }
        });// 适配器中item点击监听
    }

    /*适配器加载*/
    private void setAdapter() {
        workListAdapter = new WorkListAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerWork.setLayoutManager(linearLayoutManager);
        recyclerWork.setAdapter(workListAdapter);
    }

    /*点击事件监听*/
    @OnClick({R.id.returnPublic, R.id.saveBtn, R.id.addNewEducation, R.id.returnBtn, R.id.nextBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.addNewEducation:
                // If studentId is null, the concatenation sends the text "null". Nothing reloads
                // here; onResume does that when this screen returns.
                IntentUtil.showIntent(this, AddWorkActivity.class, new String[]{"studentId"}, new String[]{studentId + ""});
                break;
            case R.id.nextBtn:
                finish();
                break;
        }
    }

    /*********************** Interface ********************************/

    /*工作经历信息获取成功*/
    @Override
    public void getWorkInfoSuccess(StudentWorkListBean bean) {
        StudentWorkListBean.DataBean data = bean.getData();
        // A null data block leaves the current rows untouched. Otherwise the rows are cleared and
        // replaced, so repeated loads never duplicate entries.
        if (data != null) {
            listData.clear();
            listData.addAll(data.getContent());
            workListAdapter.notifyDataSetChanged();
        }
    }

    /*工作经历信息获取失败*/
    @Override
    public void getWorkInfoError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * After a successful save or update the toast is shown and the screen closes; the error
     * variants only show the message and stay open.
     */
    @Override
    public void onSaveSuccess(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onUpdataSuccess(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onUpdataError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onDeleteSuccess(String msg) {
        ToastUtil.show(msg);
        /*重新加载页面数据*/
        try {
            // Fetches the whole list again rather than removing the row locally, so listData
            // matches what the presenter returns.
            inputWorkInfoPersenter.getWorkInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onIndustrySuccess(IndustryListBean bean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list each time the screen returns to the foreground, which picks up entries
        // added or edited in AddWorkActivity.
        try {
            inputWorkInfoPersenter.getWorkInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound with @BindView, or binding fails when the
        // activity is set up.
        return R.layout.activity_input_work_info;
    }


}
