/*
 * Activity that shows a pull-to-refresh ListView of placeholder Object items. loadData shows a
 * progress indicator, then after 500 ms appends 50 items and hides it. A pull gesture waits 1000
 * ms and then replaces the whole list with 20 items. The list instance mData is shared with the
 * adapter, and each change is followed by a notify call on that adapter.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.adapter.AccountPrizesAdapter;

import java.util.ArrayList;

public class PrizesActivity extends BaseActivity {

    @BindView(R.id.lv_prizes)
    ListView lvPrizes;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Backing list handed to the adapter in init. Both load paths change this same instance rather
     * than replacing it.
     */
    private ArrayList<Object> mData = new ArrayList<>();

    private AccountPrizesAdapter mAdapter;

    @Override
    protected void init() {
        setTitle(R.string.account_prize_text);
        View footer = new View(this);
        // The empty View is added as a header, not a footer, despite the variable name. It shifts
        // adapter positions by one, so position 0 in the click listener is this header.
        lvPrizes.addHeaderView(footer);
        mAdapter = new AccountPrizesAdapter(this, mData);
        lvPrizes.setAdapter(mAdapter);

        lvPrizes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms on the view's handler before replacing the data. The spinner keeps
                // showing until refreshData turns it off.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void loadData() {
        showProgress();
        // Runs initList on the main thread 500 ms later, while the progress indicator started just
        // above is showing.
        srlRefresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                initList();
            }
        }, 500);
    }

    private void initList() {
        ArrayList<Object> temp = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            temp.add(new Object());
        }
        // addAll appends rather than replaces, so each further loadData call grows the list by
        // another 50 items, for example 50 then 100.
        mData.addAll(temp);
        mAdapter.notifyDataSetChanged(mData);
        hideProgress();
    }

    private void refreshData() {
        ArrayList<Object> temp = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            temp.add(new Object());
        }
        // Clear then add replaces the contents, so after a refresh the list holds exactly 20 items
        // whatever it held before.
        mData.clear();
        mData.addAll(temp);
        mAdapter.notifyDataSetChanged(mData);
        // Stops the spinner started by the pull gesture. Without this it would keep spinning.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_prizes;
    }

}
