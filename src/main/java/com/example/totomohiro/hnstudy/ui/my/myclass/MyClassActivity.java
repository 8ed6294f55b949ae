/*
 * Lists the user's classes in a RecyclerView, filled by a ClassesPersenter created with this
 * activity and a new ClassesInteractor; results return through success and error. Tapping a row
 * opens WebTextActivity with that row's class description. Code 2001 shows a dialog that closes
 * the screen, and other codes show a toast.
 */
package com.example.totomohiro.hnstudy.ui.my.myclass;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.my.MyClassesAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 班级
 */
public class MyClassActivity extends BaseActivity implements ClassesView {
    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.recyclerClass)
    RecyclerView recyclerClass;

    private MyClassesAdapter myClassesAdapter;
    /**
     * The same list object is given to the adapter and indexed by the click handler, so success
     * refills it in place.
     */
    private List<MyClassBean.DataBean.ContentBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initData() {

        //设置适配器
        setAdapter();

        // The presenter lives only in this local variable; setListener is called after the fetch
        // starts and needs only setAdapter to have created myClassesAdapter beforehand.
        ClassesPersenter classesPersenter = new ClassesPersenter(this, new ClassesInteractor());
        classesPersenter.getMajorData();
        //返回键
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置监听器
        setListener();
    }

    //设置监听事件
    private void setListener() {
        myClassesAdapter.setOnSelectListener(new MyClassesAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                // position indexes listData directly; keyname and valuesname are parallel, so
                // title pairs with the fixed heading and content pairs with classDesc.
                MyClassBean.DataBean.ContentBean contentBean = listData.get(position);
                String keyname[] = {"title", "content"};
                String valuesname[] = {"我的班级", contentBean.getClassDesc()};
                IntentUtil.showIntent(MyClassActivity.this, WebTextActivity.class, keyname, valuesname);

            }
        });
    }

    //设置适配器
    private void setAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myClassesAdapter = new MyClassesAdapter(this, listData);
        recyclerClass.setLayoutManager(layoutManager);
        recyclerClass.setAdapter(myClassesAdapter);
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
        titlePublic.setText("我的班级");
    }

    @Override
    public void success(MyClassBean myClassBean) {
        // Clearing before addAll makes a repeated response replace rows rather than append to
        // them; an empty list leaves the view empty.
        listData.clear();
        listData.addAll(myClassBean.getData().getContent());
        myClassesAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(int code, String msg) {
        // Code 2001 builds a dialog from the saved user name (empty if none) plus a string
        // resource; confirming dismisses it and finishes the activity. Any other code shows the
        // server message as a toast.
        if (code == 2001) {
            //弹框提示
            SharedPreferences user = SP_Utils.getUser();
            String name=user.getString("name","");
            user.getString("teacher","");
            AlertDialog dialog = new AlertDialog.Builder(
                    this)
                    .setTitle(getString(R.string.tips))
                    .setMessage(name+ getString(R.string.notClass))
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MyClassActivity.this.finish();
                        }
                    }).create();
            dialog.show();
        } else {
            ToastUtil.show(msg);
        }
    }
}
