/*
 * Shows a list of course sessions where the user can sign in, sign back or ask for leave, and
 * shows the result of each request. initData sets up the adapter over listData and wires its row
 * callbacks. It then creates the presenter and requests the session list (page "1", size "1000")
 * and the leave reasons. Results come back through the SignInView callbacks. A list result refills
 * listData in place and refreshes the adapter. Each successful sign in, sign back or leave reloads
 * the same page so the rows show the new state.
 */
package com.example.totomohiro.hnstudy.ui.my.signin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.signin.SigninListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.LeaveExcuseBean;
import com.example.totomohiro.hnstudy.entity.SignInListBean;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.PopupUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 *
 * 签到信息
 *
 * */
public class SignInActivity extends BaseActivity implements SignInView {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.recyclerSignIn)
    RecyclerView recyclerSignIn;
    /**
     * Created in initData after setListener runs; the row callbacks read this field when a click
     * happens, not when they are built.
     */
    private SignInPersenter signInPersenter;
    private SigninListAdapter signinListAdapter;
    /**
     * Cleared and refilled in place, never reassigned; the positions passed to the row callbacks
     * index into this list.
     */
    private List<SignInListBean.DataBean.ContentBean> listData=new ArrayList<>();
    //请假理由
    private List<LeaveExcuseBean.DataBean.ContentBean> listExcuseData =new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initData() {
        // Must run before setListener, which calls setOnSelectListener on the adapter created
        // here.
        setAdapter();
        setListener();
        signInPersenter=new SignInPersenter(this,new SignInInteractor());
        try {
            // The same page and size are used by every reload after a successful action below.
            signInPersenter.getCurriculumData("1","1000");
            // listExcuseData stays empty until leaveExcuse runs with the result of this request.
            signInPersenter.getLeave();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setListener() {
        signinListAdapter.setOnSelectListener(new SigninListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {

            }

            @Override
            public void signInListener(View view, int position) {
                // The clicked position indexes listData, so the row and the course plan id come
                // from the same list.
                int coursePlanId=listData.get(position).getCoursePlanId();
                KLog.e("xxxx","签到");
                try {
                    // ""+coursePlanId turns the int into its decimal string, e.g. 42 becomes "42".
                    signInPersenter.signIn(""+coursePlanId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void signBackListener(View view, int position) {
                int coursePlanId=listData.get(position).getCoursePlanId();
                KLog.e("xxxx","签退");
                try {
                    signInPersenter.signBack(""+coursePlanId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void leaveListener(View view, int position) {
                int coursePlanId=listData.get(position).getCoursePlanId();
                KLog.e("xxxx","请假");
                // The popup gets the current reasons list, the presenter and the course plan id. A
                // leave result, if one is reported, arrives through leaveSuccess or leaveError.
                PopupUtils.backSign(SignInActivity.this,listExcuseData,signInPersenter,coursePlanId);
            }
        });
    }

    private void setAdapter() {
         signinListAdapter=new SigninListAdapter(this,listData);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerSignIn.setLayoutManager(layoutManager);
        recyclerSignIn.setAdapter(signinListAdapter);
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        BarUtils.setStatusBarFullTransparent(this);
        titlePublic.setText("签到信息");
        returnPublic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void getCurriculumSuccsee(SignInListBean data) {
        // Clearing and then adding keeps the list object the adapter was built with.
        listData.clear();
        listData.addAll(data.getData().getContent());
        // An empty result still clears the old rows and also shows a notice toast.
        if(data.getData().getContent().size()==0){
            ToastUtil.show(getString(R.string.signDataNull));
        }
        // Always called, so an empty result redraws the list as empty.
        signinListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCurriculumError(String message) {
            ToastUtil.show(message);
    }

    @Override
    public void signInSuccess() {
        ToastUtil.show("签到成功");
        try {
            // Reloads the same page so the signed-in row shows its new state.
            signInPersenter.getCurriculumData("1","1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void signInError(String message) {
        ToastUtil.show(message);

    }

    @Override
    public void signBackSuccsee() {
        ToastUtil.show("签退成功");
        try {
            signInPersenter.getCurriculumData("1","1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void signBackError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void leaveSuccess() {
        ToastUtil.show("请假成功");
        try {
            signInPersenter.getCurriculumData("1","1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void leaveError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void leaveExcuse(LeaveExcuseBean data) {
        // Replaces all reasons, so the next popup shows only the latest server list.
        listExcuseData.clear();
        listExcuseData.addAll(data.getData().getContent());
    }
}
