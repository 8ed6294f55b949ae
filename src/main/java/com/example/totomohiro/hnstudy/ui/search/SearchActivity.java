/*
 * Runs the search screen: the user types a term or taps a history or hot-word tag, the term goes
 * through SearchPresenter to SearchInteractor, and results come back through the SearchView
 * callbacks to fill a RecyclerView. Past terms are kept in two forms: a comma-joined StringBuffer
 * that is read from and written to SharedPreferences, and the list shown as history tags. Tag rows
 * are redrawn by posting message 1 or 2 to a main-thread Handler. initView must run before
 * initData, since initData uses the presenter that initView creates.
 */
package com.example.totomohiro.hnstudy.ui.search;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.search.SearchListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.entity.search.SearchWordBean;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchView {
    EditText editSearch;
    TextView returnBtn;
    ImageView deleteBtn;
    TagFlowLayout idFlowlayout;
    TagFlowLayout idFlowlayout2;
    RecyclerView recyclerSearch;
    AutoLinearLayout recordsLayout;
    TabLayout tabLayout;
    AutoLinearLayout recyclerSearchLayout;
    /**
     * Backs searchListAdapter by reference, so results are swapped in place with clear and addAll
     * rather than by assigning a new list.
     */
    private List<HomeListBean.DataBean.ContentBean> listData = new ArrayList<>();
    /**
     * Every term saved so far, each followed by a comma, e.g. "java,android,"; it is written under
     * "record" when the activity is destroyed.
     */
    private StringBuffer sb = new StringBuffer();
    private SearchListAdapter searchListAdapter;
    private Dialog dialog;
    private TextView tv, tv2;
    private SharedPreferences search;
    private HashSet<String> set;
    /**
     * strings holds the history tags with the newest at index 0, strings2 holds the hot words, and
     * tag click positions index straight into these lists.
     */
    private List<String> strings, strings2;
    private LayoutInflater mInflater;
    InputMethodManager manager;
    /**
     * Redraws a tag row on the main thread: what 1 rebuilds the history row from strings, what 2
     * the hot-word row from strings2. A new TagAdapter is set each time, so changes to the lists
     * show only after such a message is posted.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    idFlowlayout.setAdapter(new TagAdapter<String>(strings) {
                        @Override
                        public View getView(FlowLayout parent, int position, final String str) {
                            tv = (TextView) mInflater.inflate(R.layout.item_search_record,
                                    idFlowlayout, false);
                            tv.setText(str);
                            return tv;
                        }
                    });
                    break;
                case 2:
                    idFlowlayout2.setAdapter(new TagAdapter<String>(strings2) {
                        @Override
                        public View getView(FlowLayout parent, int position, final String str) {
                            tv2 = (TextView) mInflater.inflate(R.layout.item_search_record,
                                    idFlowlayout2, false);
                            tv2.setText(str);
                            return tv2;
                        }
                    });
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private SearchPresenter searchPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Loads saved history into strings and shows it, then asks for hot words, which arrive later
     * in onSearchWordSuccess. A cleared record is "", which splits to a single empty string that
     * the isEmpty check drops.
     */
    @Override
    protected void initData() {
        search = SP_Utils.getSp("search");
        String record = search.getString("record", null);
        if (record != null) {
            sb = new StringBuffer(record);
            if (record != null) {
                String sb1 = sb.toString();
                String[] split = sb1.split(",");
                strings = new ArrayList<>();
                // Only the last ten stored entries, the newest, are read. Adding each at index 0
                // reverses them, so [a, b, c] shows as c, b, a with the newest first.
                for (int i = 0; i < split.length; i++) {
                    // With 12 stored entries, split.length - 10 is 2, so indices 2 to 11 are kept;
                    // Java's split drops the trailing empty piece left by the final comma.
                    if (i >= split.length - 10 && !TextUtils.isEmpty(split[i])) {
                        strings.add(0, split[i]);
                    }
                }
                handler.sendEmptyMessageDelayed(1, 0);
            }
        }
        searchPresenter.getSearchWord();
    }

    /**
     * Sets up views, listeners, the result list, the presenter, the progress dialog and a single
     * tab; strings and strings2 start empty so the listeners and handler have lists before any
     * data arrives.
     */
    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(this);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        strings = new ArrayList<>();
        strings2 = new ArrayList<>();
        setListener();
        setAdapter();
        searchPresenter = new SearchPresenter(new SearchInteractor(), this);
        dialog = ProgressUtils.showMyProgress(this);
        TabLayout.Tab text = tabLayout.newTab().setText("课程内容");
        tabLayout.addTab(text);
    }

    private void setAdapter() {
        searchListAdapter = new SearchListAdapter(this, listData);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerSearch.setLayoutManager(manager);
        recyclerSearch.setAdapter(searchListAdapter);
    }

    private void setListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_DOWN keeps one Enter press from searching twice, once for
                // the down event and once for the up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(editSearch.getApplicationWindowToken(), 0);
                    }
                    String search = editSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        //用一个StringBuffer来保存，用，分割
                        sb.append(search + ",");
                        // The term goes into both the saved buffer and the shown list, so the
                        // history row updates at once without waiting for a reload.
                        strings.add(0, search);
                        handler.sendEmptyMessageDelayed(1, 0);
                        searchPresenter.search(search);
                        // The dialog stays up until onSearchSuccess or onSearchError dismisses it.
                        dialog.show();
                    } else {
                        ToastUtil.show("请输入搜索内容");
                    }
                }
                // Returning false lets the EditText go on handling the key as well.
                return false;
            }
        });

        // position indexes into strings because the history TagAdapter was built over that list;
        // returning true consumes the click.
        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                editSearch.setText("");
                String charSequence = strings.get(position);
                editSearch.setText(charSequence);
                //设置editText光标位置 为文本末尾
                setSelection(editSearch, charSequence);
                searchPresenter.search(charSequence);
                dialog.show();
                return true;
            }
        });
        // Same as the history row but reads from strings2, and a hot-word search is not added to
        // history.
        idFlowlayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                editSearch.setText("");
                String charSequence2 = strings2.get(position);
                editSearch.setText(charSequence2);
                //设置editText光标位置 为文本末尾
                setSelection(editSearch, charSequence2);
                searchPresenter.search(charSequence2);
                dialog.show();
                return true;
            }
        });
        // Clears history in all three places, the buffer, the stored value and the shown list,
        // then redraws; leaving one out would bring old terms back on the next load or save.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sb.delete(0, sb.length());
                search.edit().putString("record", "").apply();
                strings.clear();
                handler.sendEmptyMessageDelayed(1, 0);
            }
        });
    }

    /**
     * Reached through the click listener that the binding class attaches to returnBtn; other ids
     * are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnBtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows results and hides the history block when the list is non-empty; with no results it
     * hides the result views and leaves recordsLayout as it was.
     */
    @Override
    public void onSearchSuccess(HomeListBean homeListBean) {
        dialog.dismiss();
        List<HomeListBean.DataBean.ContentBean> content = homeListBean.getData().getContent();
        listData.clear();
        listData.addAll(content);
        //更新数据
        searchListAdapter.notifyDataSetChanged();
        if (content.size() > 0) {
            recyclerSearch.setVisibility(View.VISIBLE);
            recyclerSearchLayout.setVisibility(View.VISIBLE);
            recordsLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.show("没有搜索到对应内容");
            recyclerSearch.setVisibility(View.GONE);
            recyclerSearchLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchError(String msg) {
        dialog.dismiss();
        ToastUtil.show(msg);
    }

    /**
     * Appends each hot word to strings2 in the order received, then posts message 2 to redraw that
     * row.
     */
    @Override
    public void onSearchWordSuccess(SearchWordBean searchWordBean) {
        List<SearchWordBean.DataBean> data = searchWordBean.getData();
        for (int i=0;i<data.size();i++) {
            String word = data.get(i).getWord();
            strings2.add(word);
        }
        handler.sendEmptyMessageDelayed(2, 0);
    }

    @Override
    public void onSearchWordError(String msg) {

    }

    /**
     * Saves the whole buffer so terms entered during this visit survive; initData reads it back
     * and shows at most the last ten.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        search.edit().putString("record", sb.toString()).apply();
    }

    /**
     * 设置editText光标位置在文本都末尾
     *
     * @param editText
     * @param text
     */
    public void setSelection(EditText editText, String text) {
        editText.setSelection(text.length());//将光标移至文字尾部
    }
}
