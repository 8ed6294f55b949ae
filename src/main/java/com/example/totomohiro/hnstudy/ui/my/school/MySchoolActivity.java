/*
 * Lists schools loaded from the server and opens a page with a school's description when its row
 * is tapped. initView creates the adapter over listData and sets the row click listener. initData
 * builds a MySchoolPersenter from a MySchoolInteractor and this view, starts the load and wires
 * the back arrow. Through the MySchoolView callbacks, onSuccess replaces the list contents in
 * place and refreshes the adapter. onError either shows a closing dialog or a toast.
 */
package com.example.totomohiro.hnstudy.ui.my.school;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.my.MySchoolAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.MySchoolBean;
import com.example.totomohiro.hnstudy.ui.h5.WebTextActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的大学
 */
public class MySchoolActivity extends BaseActivity implements MySchoolView {

	ImageView returnPublic;
	TextView titlePublic;
	RecyclerView recyclerSchool;
	private MySchoolAdapter mySchoolAdapter;
	/**
	 * This list is handed to mySchoolAdapter and read by position in the click listener. For that
	 * reason onSuccess refills this same instance rather than assigning a new list.
	 */
	private List<MySchoolBean.DataBean.ContentBean> listData = new ArrayList<>();
	private MySchoolPersenter mySchoolPersenter;

	@Override
	protected void initData() {
		mySchoolPersenter = new MySchoolPersenter(new MySchoolInteractor(), this);
		mySchoolPersenter.getData();//加载数据
		//返回键
		returnPublic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initView() {
		BarUtils.setStatusBarFullTransparent(this);
		titlePublic.setText("我的大学");

		//设置适配器
		setAdapter();

		//条目点击监听
		setListener();

	}

	private void setListener() {
		mySchoolAdapter.setOnSelectListener(new MySchoolAdapter.OnSelectListener() {
			@Override
			public void itemClickListener(View view, int p) {
				// p indexes straight into listData, so this relies on the adapter's row order
				// matching the list order.
				MySchoolBean.DataBean.ContentBean contentBean = listData.get(p);
				// m and n are passed as matching key and value arrays. Index 0 pairs title with
				// the page title, and index 1 pairs content with the school's description.
				String[] m = {"title", "content"};
				String[] n = {"我的大学", contentBean.getSchoolDesc()};
				IntentUtil.showIntent(MySchoolActivity.this, WebTextActivity.class, m, n);
			}
		});
	}

	private void setAdapter() {
		mySchoolAdapter = new MySchoolAdapter(this, listData);
		//设置线性布局
		LinearLayoutManager grid = new LinearLayoutManager(this);
		//设置布局
		recyclerSchool.setLayoutManager(grid);
		//设置适配器
		recyclerSchool.setAdapter(mySchoolAdapter);
	}

	@Override
	public void onSuccess(MySchoolBean o) {
		// Clearing first makes a repeated load replace the rows instead of appending duplicates.
		// mySchoolAdapter must already exist at this point, which holds once initView has run.
		listData.clear();
		listData.addAll(o.getData().getContent());
		mySchoolAdapter.notifyDataSetChanged();
	}

	@Override
	public void onError(int code, String msg) {
		// For code 2001 a dialog shows the stored user name followed by the notClass string, and
		// confirming it closes this screen. Every other code just shows msg as a toast.
		if (code == 2001) {
			SharedPreferences userSp = SP_Utils.getUser();
			String name = userSp.getString("name", "");
			String teacher = userSp.getString("teacher", "");
			new AlertDialog.Builder(this)
					.setTitle(getString(R.string.tips))
					.setMessage(name + getString(R.string.notClass))
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							finish();
						}
					}).create().show();
		} else {
			ToastUtil.show(msg);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_school;
	}
}
