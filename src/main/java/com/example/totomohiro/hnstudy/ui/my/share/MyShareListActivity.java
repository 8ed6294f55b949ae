/*
 * Shows a list of the user's shares with pull-to-refresh, loads further pages on demand, and
 * deletes a share after a long press and a confirmation. The activity builds a MySharePersenter
 * over a new MyShareInteractor and gets results through callbacks named like those of
 * OnMyShareInteractor. listShareData is the one list the adapter draws from. A first-page result
 * replaces its contents, a load-more result appends to it, and a successful delete starts a new
 * first-page load instead of removing the row locally. pageNo tracks the last page appended, so
 * load-more can ask for the next one.
 */
package com.example.totomohiro.hnstudy.ui.my.share;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.home.ShareRecyclerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.ShareListBean;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MyShareListActivity extends BaseActivity implements MyShareView {
    ImageView returnPublic;
    TextView titlePublic;
    XRecyclerView shareRecycler;
    private ShareRecyclerAdapter shareRecyclerAdapter;
    /**
     * Page last loaded. It is reset to 1 after a refresh, a first-page load or a delete.
     */
    int pageNo = 1;
    /**
     * Changed only in place and always followed by notifyDataSetChanged; the field is never
     * reassigned after the adapter gets it.
     */
    private List<ShareListBean.DataBean.ContentBean> listShareData = new ArrayList<>();
    private MySharePersenter mySharePersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share_list;
    }

    @Override
    protected void initView() {
        // Created here and used by every list and delete request below.
        mySharePersenter = new MySharePersenter(new MyShareInteractor(), this);
    }

    @Override
    protected void initData() {
        titlePublic.setText("我的分享");
        // The adapter and listeners are set up before the first request, because
        // onShareListSuccess uses shareRecyclerAdapter as soon as a reply comes in.
        setAdapter();
        setListener();
        try {
            // First page with a page size of 15. Both values are passed as strings, matching the
            // string fields the interactor puts in the JSON body.
            mySharePersenter.getShareList("1", "15");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset right away, before any reply, so a load-more started now asks for page 2.
                // onShareListSuccess sets it to 1 again anyway.
                pageNo = 1;
                try {
                    mySharePersenter.getShareList("1", "15");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last loaded one; pageNo advances only on success.
                try {
                    // With pageNo at 2 after one load-more, this sends "3". If that request fails,
                    // pageNo stays at 2 and the next load-more asks for page 3 again.
                    mySharePersenter.getAddShareList((pageNo + 1) + "", "15");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        shareRecyclerAdapter.setOnSelectListener(new ShareRecyclerAdapter.OnSelectListener() {
            @Override
            public void itemClickLongListener(View view, final int position) {
                // The id is read when the long press happens, so the dialog deletes that share
                // even if the list changes while the dialog is open.
                final int shareId = listShareData.get(position).getShareId();
                new AlertDialog.Builder(MyShareListActivity.this).setTitle("提示").setMessage("确定删除此条分享?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> mapShareDelete = new HashMap<>();
                        // The id is sent as a string value under the shareId key.
                        mapShareDelete.put("shareId", shareId + "");
                        mySharePersenter.deleteShare(mapShareDelete);

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            }

            // A plain tap does nothing on this screen.
            @Override
            public void itemClickListener(View view, int position) {

            }
        });
    }

    private void setAdapter() {
        shareRecyclerAdapter = new ShareRecyclerAdapter(this, listShareData, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        shareRecycler.setLayoutManager(linearLayoutManager);
        shareRecycler.setAdapter(shareRecyclerAdapter);
    }

    @Override
    public void onShareListSuccess(ShareListBean shareListBean) {
        // Stops the refresh indicator whether the reply came from a pull, the first load or the
        // reload after a delete. The list is then replaced in full by the new first page.
        shareRecycler.refreshComplete();
        pageNo = 1;
        listShareData.clear();
        listShareData.addAll(shareListBean.getData().getContent());
        shareRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onShareListError(final String message) {
        // An error may end either a refresh or a load-more, and this callback cannot tell which,
        // so both indicators are stopped.
        shareRecycler.refreshComplete();
        shareRecycler.loadMoreComplete();
        ToastUtil.show(message);
    }

    @Override
    public void onShareListAddSuccess(ShareListBean shareListBean) {
        shareRecycler.loadMoreComplete();
        // Advanced only here. After the first page (1) and one successful load-more, it becomes 2.
        pageNo++;
        listShareData.addAll(shareListBean.getData().getContent());
        shareRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(PublicBean publicBean) {
        // The deleted row is not removed locally; page 1 is fetched again. Any pages loaded after
        // the first are dropped, and the list goes back to a single page requested with size 15.
        pageNo = 1;
        try {
            mySharePersenter.getShareList("1", "15");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteError(String message) {
        // After a failed delete the list stays as it is; only the message is shown.
        ToastUtil.show(message);
    }
}
