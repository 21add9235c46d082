/*
 * Lets the user type a query, filters the coin list by it, and returns the tapped entry to the
 * market picker. Each text change rebuilds the result list from App.coinMap_new through
 * MarketSearchUtil.searchGroup and refreshes the adapter. The delete button shows only while the
 * box has text. Tapping a row sets the result on the open MarketSelectActivity through its static
 * instance field, then finishes both screens. That result goes to whatever started
 * MarketSelectActivity. The editor-action listener hides the soft keyboard on send, done or a
 * hardware Enter press.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.adapter.MarketSelectListAdapter;
import com.garriro.hcewallet.utils.MarketSearchUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketSearchActivity extends BaseActivity {

    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Unfiltered entries, read in loadData. They are only passed to the search helper.
     */
    private List<StatsListBean> mData;
    /**
     * The filtered rows. This same list object is handed to the adapter, so it is cleared and
     * refilled in place and never reassigned.
     */
    private List<StatsListBean> list = new ArrayList<>();
    private MarketSelectListAdapter mAdapter;

    @Override
    protected void loadData() {
        // Holds the app-wide list by reference, not a copy.
        mData = App.coinMap_new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_search;
    }

    @Override
    protected void init() {
        // Hides the base toolbar. rlSearch acts as the header and is drawn under a transparent
        // status bar.
        mRlToolbarContainer.setVisibility(View.GONE);
        StatusBarUtil.setTransparentForImageView(this, rlSearch);

        mAdapter = new MarketSelectListAdapter(this, list);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the filtered list, which is the one the adapter shows.
                StatsListBean bean = list.get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Whoever reads the result must use the key "homemarket". putSerializable requires
                // StatsListBean to be Serializable.
                bundle.putSerializable("homemarket", bean);
                intent.putExtras(bundle);
                // The result is set on the picker screen, not on this one. It has to be set before
                // that screen is finished for the caller to receive it.
                MarketSelectActivity.instance.setResult(Activity.RESULT_OK, intent);


                etSearch.setFocusable(false);
                finish();
                // Closes the picker as well, so the user lands back on the screen that opened it.
                MarketSelectActivity.instance.finish();

            }
        });
        etSearch.setSingleLine();
        //添加搜索输入监听事件
        etSearch.addTextChangedListener(searchTextWatcher);
        //删除搜索内容点击事件
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher, which empties the results and hides this
                // button.
                etSearch.setText("");
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Attaches the keyboard-action handling after the other listeners are in place.
        watchSearch();
    }

    //对输入的内容进行监听的TextWatcher
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke searches the full mData again, not the previous results. For
            // example, typing "b" and then "bt" runs two searches over the whole list.
            if (s != null && s.length() > 0) {
                list.clear();
                list.addAll(MarketSearchUtil.searchGroup(s, mData));
                mAdapter.notifyDataSetChanged(list);
            } else {
                // An empty query shows no rows at all, rather than the full list.
                list.clear();
                mAdapter.notifyDataSetChanged(list);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            String name = s.toString();
            // Uses the final text after the edit, so the button hides as soon as the last
            // character is removed.
            if (name.length() > 0) {
                btnDelete.setVisibility(View.VISIBLE);
            } else {
                btnDelete.setVisibility(View.GONE);
            }
        }
    };

    public void watchSearch(){
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Covers the soft keyboard's send and done actions plus the down event of a
                // physical Enter key. The null check matters because soft-keyboard actions can
                // arrive without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        // 硬件键盘的回车键按下
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService can return null, so hiding is skipped in that case.
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    }


                    // Returning false reports these actions as not consumed, so the editor's
                    // default handling still runs. Every other action returns true and is
                    // consumed.
                    return false;
                }
                return true;
            }
        });
    }

}
