/*
 * Shows a student's honor records in a list and lets the user open, delete or add records.
 * initView reads the studentId extra, builds the adapter over the shared listData, wires its item
 * callbacks and creates the presenter. initData and onResume ask the presenter for the records, so
 * they rely on initView having run first. The reply arrives in getHonorInfoSuccess, which refills
 * listData in place and refreshes the adapter. A long press confirms and then deletes by
 * studentHonorId, and onDeleteSuccess reloads the list.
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
import com.example.totomohiro.hnstudy.adapter.apply.HonorListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.HonorInfoListBean;
import com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel.AddHonorActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel.InputHonorInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel.InputHonorInfoPersenter;
import com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel.InputHonorInfoView;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class InputHonorInfoActivity extends BaseActivity implements InputHonorInfoView {

    /**
     * Assigned by InputHonorInfoActivity_ViewBinding and set back to null by its unbind; they are
     * package-private so that class can write them.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ExpandRecyclerView recyclerHonor;
    Button saveBtn;
    Button addNewEducation;
    Button returnBtn;
    Button submitBtn;

    private HonorListAdapter honorListAdapter;
    /**
     * The list instance given to the adapter. It is only changed in place (clear, addAll), and
     * positions from the adapter callbacks index into it.
     */
    private List<HonorInfoListBean.DataBean.ContentBean> listData = new ArrayList<>();
    private InputHonorInfoPersenter inputHonorInfoPersenter;
    /**
     * Taken from the "studentId" intent extra, null if absent. It is passed unchanged to every
     * honor query and to AddHonorActivity.
     */
    private String studentId;

    @Override
    protected void initData() {
        try {
            // A JSONException from building the request is only printed, and the list keeps its
            // current contents.
            inputHonorInfoPersenter.getHonorInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_honor_info;
    }

    @Override
    protected void initView() {
        studentId = getIntent().getStringExtra("studentId");

        // setListener registers on honorListAdapter, so setAdapter must run first.
        setAdapter();
        setListener();
        // The listeners use the presenter only after a confirmed long press, so creating it after
        // setListener works. initData and onResume need it set.
        inputHonorInfoPersenter = new InputHonorInfoPersenter(new InputHonorInfoInteractor(), this);
        titlePublic.setText("学员申请");
    }

    private void setAdapter() {
        honorListAdapter = new HonorListAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerHonor.setLayoutManager(linearLayoutManager);
        recyclerHonor.setAdapter(honorListAdapter);
    }

    private void setListener() {
        honorListAdapter.setOnSelectListener(new HonorListAdapter.OnSelectListener() {
            @Override
            public void onItemListener(View view, int pos) {
                // pos comes from the adapter and is used directly as an index into listData.
                HonorInfoListBean.DataBean.ContentBean contentBean = listData.get(pos);
                Bundle bundle = new Bundle();
                // The tapped record travels to AddHonorActivity as a Serializable under the key
                // "data".
                bundle.putSerializable("data", contentBean);
                IntentUtil.setBundle(InputHonorInfoActivity.this, AddHonorActivity.class, bundle, "data");
            }

            @Override
            public void onItemLongListener(View view, int pos) {
                // Final so the dialog's button listener can read it later. It is the record at pos
                // at press time, even if the list reloads before the user confirms.
                final HonorInfoListBean.DataBean.ContentBean contentBean = listData.get(pos);
                new AlertDialog.Builder(InputHonorInfoActivity.this)
                        .setTitle("提示")
                        .setMessage("确定删除此条经历?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, String> map = new HashMap<String, String>();
                                // String concatenation turns the id into text, because the map
                                // holds only String values.
                                map.put("studentHonorId", contentBean.getStudentHonorId() + "");
                                inputHonorInfoPersenter.delHonorInfo(InputHonorInfoActivity.this, map);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });
    }

    //--------拿到荣誉信息成功-------------
    @Override
    public void getHonorInfoSuccess(HonorInfoListBean honorInfoListBean) {
        // A response without data leaves the list as it was. Otherwise the list is cleared,
        // refilled with content, and the adapter is told that everything changed.
        HonorInfoListBean.DataBean data = honorInfoListBean.getData();
        if (data != null) {
            List<HonorInfoListBean.DataBean.ContentBean> dataContent = data.getContent();
            listData.clear();
            listData.addAll(dataContent);
            honorListAdapter.notifyDataSetChanged();
        }
    }

    //--------拿到荣誉信息失败-------------
    @Override
    public void getHonorInfoError(String message) {

    }

    //--------删除荣誉信息成功-------------
    @Override
    public void onDeleteSuccess(String message) {
        // Shows the message, then reloads so that the deleted record drops out of the list.
        ToastUtil.show(message);
        try {
            inputHonorInfoPersenter.getHonorInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //--------删除荣誉信息失败-------------
    @Override
    public void onDeleteError(String message) {
        ToastUtil.show(message);
    }

    //--------保存荣誉信息成功-------------
    @Override
    public void onSaveSuccess(String message) {

    }

    //--------保存荣誉信息失败-------------
    @Override
    public void onSaveError(String message) {

    }

    //--------修改荣誉信息成功-------------
    @Override
    public void onUpdataSuccess(String data) {

    }

    //--------修改荣誉信息失败-------------
    @Override
    public void onUpdataError(String message) {

    }

    /**
     * Gets clicks from the binding class for returnPublic, saveBtn, addNewEducation, returnBtn and
     * submitBtn. A saveBtn click matches no case and has no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.addNewEducation:
                // Passes only the studentId extra, unlike an item tap, which passes a whole record
                // under "data".
                IntentUtil.showIntent(this, AddHonorActivity.class, new String[]{"studentId"}, new String[]{studentId});
                break;
            case R.id.returnBtn:
                finish();
                break;
            // submitBtn, like both return controls, only closes the screen.
            case R.id.submitBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so records changed in AddHonorActivity show when the user comes
        // back.
        super.onResume();
        try {
            inputHonorInfoPersenter.getHonorInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
