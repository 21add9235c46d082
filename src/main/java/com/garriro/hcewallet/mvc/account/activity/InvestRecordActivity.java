/*
 * Shows the user's investment records in a vertical list, fetched from the account service through
 * Retrofit and RxJava. init styles the title area, starts the first request and wires the close
 * control. loadData resets the page and requests again. Each response replaces the shared list,
 * toggles the no-data layout and rebuilds the adapter through initRecyclerView, so the list only
 * changes inside onNext on the main thread.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.adapter.InvestRecordAdapter;
import com.garriro.hcewallet.mvc.model.InvestDetailBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class InvestRecordActivity extends BaseActivity {
    @BindView(R.id.activity_share_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.activity_share_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.rl_no_data_layout)
    RelativeLayout rl_no_data_layout;
    @BindView(R.id.invest_record_rv)
    RecyclerView investRecordRv;
    InvestRecordAdapter investRecordAdapter;
    /**
     * Backing data for the adapter; each response replaces this reference rather than adding to
     * it.
     */
    List<InvestDetailBean.Content> list=new ArrayList<>();
    private int mPage=1;
    /**
     * Page size sent with every request, as the string "9999", alongside mPage.
     */
    private static final int mSize=9999;
    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mTitleParent.setBackground(DrawableUtils.getDrawable(Color.WHITE, Color.WHITE, 0));
        investRecord();

        // bindToLifecycle ends this click subscription with the activity's lifecycle, so the close
        // handler does not outlive the screen.
        ClickUtil.sigleClick(mOut).compose(this.<Void>bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_record;
    }


    private void initRecyclerView() {
        // The divider is added only while no adapter exists yet, so later reloads do not stack
        // extra dividers on the same RecyclerView.
        if (investRecordAdapter == null) {
            investRecordRv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        }
        investRecordRv.setLayoutManager(new LinearLayoutManager(this));
        // A fresh adapter is built around the current list each time, because list may point to a
        // different object after every response.
        investRecordAdapter=new InvestRecordAdapter(this,list);
        investRecordRv.setAdapter(investRecordAdapter);

    }
    @Override
    protected void loadData() {
        // Starts again from page 1 before requesting.
        mPage=1;
        list.clear();
        investRecord();

    }

    private void loadMore(){
        mPage++;
        investRecord();
    }

    private void investRecord(){
        AccountService mService = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
        // Page and size go out as strings, e.g. "1" and "9999" on the first load; the request runs
        // on the io scheduler and results arrive on the main thread so onNext can touch views.
        mService.getInvestDetail(mPage+"",mSize+"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<InvestDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress indicator is hidden; the list and the
                        // no-data layout keep their previous state.
                        hideProgress();
                    }

                    @Override
                    public void onNext(InvestDetailBean investDetailBean) {
                        list=investDetailBean.getContent();
                        // An empty result shows the no-data layout and any items hide it; the
                        // adapter is rebuilt in both cases.
                        if (list.size() == 0) {
                            rl_no_data_layout.setVisibility(View.VISIBLE);
                        } else {
                            rl_no_data_layout.setVisibility(View.GONE);
                        }
                        initRecyclerView();
                    }
                });

    }
}
