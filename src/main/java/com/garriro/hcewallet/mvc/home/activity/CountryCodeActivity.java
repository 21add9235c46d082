/*
 * Shows a searchable, pull-to-refresh list of countries fetched from the server and returns the
 * picked one to the caller as an activity result. init wires up the list, the search box, the
 * clear button and the swipe layout. loadData hands off to updateList, which fetches on an IO
 * thread and fills the shared mData list on the main thread. The search watcher filters mData
 * through CountryCodeSearchUtil and passes the result to the adapter, so searching only sees what
 * the last successful fetch stored. Picking a row puts the code and a combined name into the
 * result Intent and finishes.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.CountryCodeSearchUtil;
import com.garriro.hcewallet.mvc.home.adapter.CountryCodeAdapter;
import com.garriro.hcewallet.mvc.model.NationData;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CountryCodeActivity extends BaseActivity {

    @BindView(R.id.activity_code_bar)
    View mBar;
    @BindView(R.id.activity_code_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_code_rl_out)
    RelativeLayout out;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.lv_contacts)
    ListView lvContacts;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;


    private CountryCodeAdapter mAdapter;

    /**
     * Backing list shared by the adapter, the search filter and updateList; it is refilled in
     * place (clear, then addAll), so the adapter built in init keeps the same list reference.
     */
    private ArrayList<NationData> mData = new ArrayList<>();

    @Override
    protected void init() {
        // The base toolbar container is hidden; this layout has its own bar and title views.
        mRlToolbarContainer.setVisibility(View.GONE);

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // mBar is shown only on KitKat (API 19) and later; below that it is GONE and takes no
        // space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        mAdapter = new CountryCodeAdapter(CountryCodeActivity.this, mData);
        lvContacts.setAdapter(mAdapter);

        lvContacts.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Swipe refresh is enabled only when the list sits fully at the top, meaning the
                // first row is position 0 and its top edge is at 0; an empty list with no child
                // rows leaves it enabled.
                boolean enable = true;
                if (lvContacts != null && lvContacts.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = lvContacts.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = lvContacts.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Any scroll callback during a refresh turns the spinner off, even while the fetch
                // in updateList may still be running.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                srlRefresh.setEnabled(enable);
            }
        });

        lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem reads from whatever list the adapter currently shows, which may be a
                // filtered search result, so position indexes into that list.
                NationData data = mAdapter.getItem(position);
                Intent i = new Intent();
                i.putExtra("code", data.getCode());
                // Label joins both names, e.g. Chinese name X and national name Y give "X(Y)";
                // FindPsw2Activity reads only the "code" extra, using request code 2.
                i.putExtra("country", data.getChineseName() + "(" + data.getNationalName() + ")");
                setResult(RESULT_OK, i);
                finish();
            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 500 ms after the pull gesture; the spinner stays on until
                // updateList's callbacks or a scroll turn it off.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                }, 500);
            }
        });

        etSearch.addTextChangedListener(searchTextWatcher);


        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires searchTextWatcher, which shows the full mData again and
                // hides this button, before the list is fetched again.
                etSearch.setText("");
                loadData();
            }
        });

        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_country_code;
    }

    @Override
    protected void loadData() {
        updateList();
    }


    /**
     * Filters on each keystroke: non-empty text is matched against the full mData by
     * CountryCodeSearchUtil, while empty text shows all of mData again.
     */
    TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s != null && s.length() > 0) {
                ArrayList<NationData> list = CountryCodeSearchUtil.searchGroup(s, mData);
                mAdapter.notifyDataSetChanged(list);
            } else {
                mAdapter.notifyDataSetChanged(mData);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear button is visible only while the field holds text.
            if(editable.toString().length()>0){
                btnDelete.setVisibility(View.VISIBLE);
            }else {
                btnDelete.setVisibility(View.GONE);
            }
        }
    };

    private void updateList() {
        // The progress indicator is shown only when the swipe spinner is not already running, so a
        // pull-to-refresh does not show both.
        if (srlRefresh != null && !srlRefresh.isRefreshing()) {
            showProgress();
        }
        Observable<BaseModule<List<NationData>>> observable = RetrofitManager
                .getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .nationalCode();
        // The request runs on an IO thread and its results are delivered on the main thread, where
        // the views and mData are touched.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<NationData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner and progress are cleared and the exception
                        // message is shown as a toast; mData keeps its previous contents.
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<NationData>> result) {
                        if (srlRefresh != null && srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        hideProgress();
                        // checkMoudle unpacks the list from the response wrapper; a null or empty
                        // list leaves the current data on screen unchanged.
                        List<NationData> datas = checkMoudle(result);

                        if (datas != null && datas.size() > 0) {
                            mData.clear();
                            mData.addAll(datas);
                            // The search text is not run again here; the watcher filters only when
                            // the text itself changes.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
