/*
 * Connects PersonalInteractor to a PersonalView. Each request method passes the presenter itself
 * as the listener, and each listener callback forwards the bean or message unchanged to the view.
 * It keeps no state besides the two collaborators, so results reach the view in whatever order the
 * responses arrive.
 */
package com.example.totomohiro.hnstudy.ui.main.personal;

import android.support.v7.app.AppCompatActivity;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

import org.json.JSONException;

public class PersonalPersenter implements PersonalInteractor.OnPersonalrListener {

    private PersonalInteractor personalInteractor;
    private PersonalView personalView;

    public PersonalPersenter(PersonalInteractor personalInteractor, PersonalView personalView) {
        this.personalInteractor = personalInteractor;
        this.personalView = personalView;
    }

    //获取数据
    public void getList(String pageNum, String pageSize) throws JSONException {
        personalInteractor.getData(pageNum, pageSize, this);
    }

    //获取添加数据
    public void getAddList(String pageNum, String pageSize) throws JSONException {
        personalInteractor.getAddData(pageNum, pageSize, this);
    }

    /**
     * Navigation is handled entirely by the interactor, and nothing comes back through the view.
     */
    public void isBind(AppCompatActivity activity, Class<?> c) {
        personalInteractor.isBindClass(activity, c);
    }

    //获取消息数量
    public void getMessageNum() {
        personalInteractor.getMessageNum(this);
    }

    @Override
    public void onSuccess(HomeListBean bean) {
        personalView.onSuccess(bean);
    }

    @Override
    public void onAddSuccess(HomeListBean bean) {
        personalView.onAddSuccess(bean);
    }

    @Override
    public void onError(String msg) {
        personalView.onError(msg);
    }

    @Override
    public void onGetMessageNumSuccess(PublicBean bean) {
        personalView.onGetMessageNumSuccess(bean);
    }
}
