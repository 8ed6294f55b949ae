/*
 * Shows a student's language-experience entries in a list and lets the user open, add or delete
 * them. initView reads studentId from the launching intent, builds the adapter and its item
 * listeners, then creates the presenter. initData and onResume ask the presenter for the list, and
 * the presenter reports back through the InputLanguageInfoView callbacks. getLanguageInfoSuccess
 * refills the shared listData in place and tells the adapter to redraw, so the adapter and this
 * activity keep working on the same list object. Tapping an entry opens AddLanguageActivity with
 * that entry, a long press asks before deleting it, and a successful delete fetches the list
 * again.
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
import com.example.totomohiro.hnstudy.adapter.apply.LanguageListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.LanguageInfoListBean;
import com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel.AddLanguageActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel.InputLanguageInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel.InputLanguageInfoPersenter;
import com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel.InputLanguageInfoView;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * @Despribe 语言经历录入模块
 */
public class InputLanguageInfoActivity extends BaseActivity implements InputLanguageInfoView {

    /**
     * View fields are filled in by the matching _ViewBinding class, which assigns them directly
     * from the same package, so they cannot be private.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ExpandRecyclerView recyclerLanguage;
    Button saveBtn;
    Button addNewEducation;
    Button returnBtn;
    Button nextBtn;
    /**
     * Read from the "studentId" intent extra in initView; getStringExtra gives null when the
     * caller did not put that extra.
     */
    private String studentId;
    private InputLanguageInfoPersenter inputLanguageInfoPersenter;

    /**
     * Uses the presenter created in initView, so initView must have run before this call or it
     * fails on a null presenter. A JSONException while building the request is only printed and no
     * list is loaded.
     */
    @Override
    protected void initData() {
        try {
            inputLanguageInfoPersenter.getLanguageInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handed to the adapter by reference, so it is cleared and refilled in place rather than
     * replaced, which keeps the adapter pointing at the data shown.
     */
    private List<LanguageInfoListBean.DataBean.ContentBean> listData = new ArrayList<>();
    private LanguageListAdapter languageListAdapter;

    /**
     * setAdapter must come before setListener, because setListener registers its callbacks on the
     * adapter that setAdapter creates.
     */
    @Override
    protected void initView() {
        studentId = getIntent().getStringExtra("studentId");
        setAdapter();
        setListener();
        titlePublic.setText("学员申请");
        inputLanguageInfoPersenter = new InputLanguageInfoPersenter(new InputLanguageInfoInteractor(), this);
    }

    private void setListener() {
        languageListAdapter.setOnSelectListener(new LanguageListAdapter.OnSelectListener() {
            @Override
            public void onItemListener(View view, int position) {
                // Passes the chosen entry as a Serializable under "data", so AddLanguageActivity
                // receives an existing record, whereas the add button sends only the studentId.
                LanguageInfoListBean.DataBean.ContentBean data = listData.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", data);
                IntentUtil.setBundle(InputLanguageInfoActivity.this, AddLanguageActivity.class, bundle, "data");
            }

            @Override
            public void onItemLongListener(View view, int position) {
                // The entry is captured when the dialog opens; the confirm button reads its id
                // only if the user agrees.
                LanguageInfoListBean.DataBean.ContentBean contentBean = listData.get(position);
                AlertDialog alertDialog = new AlertDialog.Builder(InputLanguageInfoActivity.this)
                        .setTitle("提示").setMessage("确定删除此条经历?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The id becomes a string by concatenation, for example 42 becomes
                                // "42"; it is the only parameter sent for the delete.
                                Map<String, String> paramsMap = new HashMap<>();
                                paramsMap.put("studentLanId", contentBean.getStudentLanId() + "");
                                inputLanguageInfoPersenter.delLanguageInfo(InputLanguageInfoActivity.this, paramsMap);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }

    private void setAdapter() {
        languageListAdapter = new LanguageListAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerLanguage.setLayoutManager(linearLayoutManager);
        recyclerLanguage.setAdapter(languageListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_language_info;
    }

    /**
     * Click handler that the binding class attaches to several views. returnPublic and nextBtn
     * both close the screen, addNewEducation opens AddLanguageActivity with the studentId extra,
     * and a view id with no case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.addNewEducation:
                IntentUtil.showIntent(InputLanguageInfoActivity.this, AddLanguageActivity.class, new String[]{"studentId"}, new String[]{studentId});
                break;
            case R.id.nextBtn:
                finish();
                break;
        }
    }

    @Override
    public void getLanguageInfoSuccess(LanguageInfoListBean listBean) {
        LanguageInfoListBean.DataBean data = listBean.getData();
        if (data != null) {
            List<LanguageInfoListBean.DataBean.ContentBean> content = data.getContent();
            listData.clear();
            listData.addAll(content);
            languageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Load errors take no action on this screen, and neither do the save, update, industry, level
     * and test-type callbacks below, which the view interface requires.
     */
    @Override
    public void getLanguageInfoError(String errorMsg) {

    }

    @Override
    public void onSaveSuccess(String successMessage) {

    }

    @Override
    public void onSaveError(String errorMessage) {

    }

    @Override
    public void onUpdataSuccess(String successMessage) { }

    @Override
    public void onUpdataError(String errorMessage) { }

    /**
     * Shows the server message, then reloads the list so the deleted entry disappears from the
     * screen.
     */
    @Override
    public void onDeleteSuccess(String message) {
        ToastUtil.show(message);
        try {
            inputLanguageInfoPersenter.getLanguageInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onIndustrySuccess(IndustryListBean education) {

    }

    @Override
    public void onLevelSuccess(IndustryListBean level) {

    }

    @Override
    public void onForeignTestTypSuccess(IndustryListBean foreignTestTyp) {

    }

    /**
     * Fetches again on every resume, so an entry added or edited in AddLanguageActivity appears
     * when the user comes back to this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            inputLanguageInfoPersenter.getLanguageInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
