/*
 * Lists the smart contracts for one coin, named by the "title" argument, in a RecyclerView fed by
 * RetrofitControllerService.getIntelligentContractList, with SmartRefreshLayout pull-to-refresh
 * and load-more paging of 10 rows. The refresh and load-more callbacks set isRefresh and pageNo
 * and then call loadData, whose handler clears or appends dataList and switches between the list
 * and an empty-state layout. Each row's deposit button opens one shared IntelligentContractDialog,
 * and confirming it calls Deposit with that row's contract id and reports the result in a toast.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.BaseTabFragment;
import com.garriro.hcewallet.mvc.model.IntelligentContractListBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.IntelligentContractDialog;
import com.garriro.hcewallet.widget.RecyclerViewLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 智能合约列表
 */
public class IntelligentContractFragment extends BaseTabFragment {
    SmartRefreshLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private MyAdapter mContentAdapter;
    private RelativeLayout rl_no_data_layout;
    /**
     * Pages are numbered from 1 here; a refresh resets to 1 and each load-more adds 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private List<IntelligentContractListBean> dataList = new ArrayList<>();
    /**
     * Tells the response handler whether to replace dataList or append to it, and the error
     * handler whether to roll pageNo back.
     */
    private boolean isRefresh = false;
    private String coinName;
    /**
     * One dialog instance serves every row; each tap replaces its click listener before showing
     * it.
     */
    private IntelligentContractDialog intelligentContractDialog;

    /**
     * 必须写的方法
     */
    @Override
    public View initMainView(ViewGroup container, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_contract_order, null);
        initMainData(view);
        return view;
    }

    private void initMainData(View view) {
        rl_no_data_layout = (RelativeLayout) view.findViewById(R.id.rl_no_data_layout);
        swipeToLoadLayout = (SmartRefreshLayout) view.findViewById(R.id.fragment_tab_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_tab_rv);
        swipeToLoadLayout.setEnableRefresh(true);
        swipeToLoadLayout.setEnableLoadMore(true);
        swipeToLoadLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //从服务器中加载更多数据，当网络请求结束后调用 refreshLayout.finishLoadMore();
                isRefresh = false;
                // The page is advanced before the request, so a failure has to undo it in onError.
                pageNo = pageNo + 1;
                loadData();

            }
        });
        // 设置 Header 为 传统样式
        swipeToLoadLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // 设置 Footer 为 经典样式
        swipeToLoadLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        mContentAdapter = new MyAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewLine(getContext(), 1));
        recyclerView.setAdapter(mContentAdapter);
        // Created once with a fixed title and prompt, so every deposit confirmation shows the same
        // text.
        intelligentContractDialog = new IntelligentContractDialog(getContext(), "存入", "你是否确认立即存入?");

    }

    /**
     * 必须写的方法
     */
    @Override
    protected void loadData() {
        // getArguments() must be non-null and carry "title"; coinName is read on every load and
        // later used in each row's amount label.
        coinName = getArguments().getString("title");
        Log.e("tag", "IntelligentContractFragment  coinName:" + coinName);
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getIntelligentContractList(coinName, pageNo, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<IntelligentContractListBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are finished because the handler does not track which
                        // gesture started the request.
                        swipeToLoadLayout.finishRefresh();
                        swipeToLoadLayout.finishLoadMore();
                        // A failed load-more moves back a page, e.g. a failed request for page 3
                        // leaves pageNo at 2; a failed refresh leaves it at 1.
                        if (!isRefresh && pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<List<IntelligentContractListBean>> moudle) {
                        Log.e("tag", "IntelligentContractFragment getIntelligentContractList:" + moudle.toString());
                        swipeToLoadLayout.finishRefresh();
                        swipeToLoadLayout.finishLoadMore();
                        List<IntelligentContractListBean> data = moudle.getContent();
                        // A refresh clears dataList even when the page is empty or null; then the
                        // empty-state check below runs.
                        if (isRefresh) {
                            dataList.clear();
                        }
                        if (data != null && data.size() > 0) {
                            dataList.addAll(data);
                        }
                        mContentAdapter.notifyDataSetChanged();
                        // When the combined list is empty the whole refresh layout is hidden and
                        // the empty-state layout shown in its place.
                        if (dataList.size() == 0) {
                            rl_no_data_layout.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                        } else {
                            rl_no_data_layout.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    //立即存入接口
    private void Deposit(int contractId) {
        // Sends the deposit request for one contract id; it does not reload the list afterwards.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .depositimmediately(contractId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<String> moudle) {
                        Log.e("tag", "Deposit :" + moudle.toString());
                        // A null error message counts as success; any non-null message is shown to
                        // the user as it is.
                        if (moudle.getErrorMessage() == null) {
                            ToastUtils.showShortToast("存入成功 !");
                        } else {
                            ToastUtils.showShortToast(moudle.getErrorMessage());
                        }
                    }
                });


    }


    @Override
    public View initErrorView(ViewGroup container, LayoutInflater inflater) {
        // Returns null, so this fragment offers no separate error view.
        return null;
    }


    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The row view is inflated without a parent, so it gets no layout parameters from the
            // RecyclerView.
            return new MyViewHolder(View.inflate(getContext(), R.layout.contract_intlligent_item, null));
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
            myViewHolder.nameText.setText(dataList.get(position).getContractsName());
            // The cycle is cast to int before display, so a fractional value such as 30.5 shows as
            // 30.
            myViewHolder.tv_cycle_two.setText("定期" + (int)dataList.get(position).getCycle() + "天");
            myViewHolder.daily_output.setText(dataList.get(position).getDailyOutput() + "%");
            myViewHolder.tv_amount_coinname.setText("存入数量(" + coinName + ")");
            myViewHolder.storage_amount.setText(dataList.get(position).getDepositNum() + "");
            myViewHolder.consume_account.setText(dataList.get(position).getConsume() + "%/天");

            // Rows that can still take deposits get the active text and background; the rest get
            // the sold-out text and background.
            if (dataList.get(position).isDeposit()) {
                myViewHolder.tv_deposit_immediately.setText("立即存入");
                myViewHolder.tv_deposit_immediately.setBackgroundResource(R.mipmap.cun_bg);
                myViewHolder.tv_deposit_immediately.setClickable(true);
            } else {
                myViewHolder.tv_deposit_immediately.setText("已售罄");
                myViewHolder.tv_deposit_immediately.setBackgroundResource(R.mipmap.chun_bg2);
                myViewHolder.tv_deposit_immediately.setClickable(false);
            }
            myViewHolder.tv_deposit_immediately.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from dataList at the row's current position when it is tapped.
                    int adapterPosition = myViewHolder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final int id = dataList.get(adapterPosition).getId();
                    // Replacing the listener on each tap makes the dialog's confirm button deposit
                    // into the contract tapped last.
                    intelligentContractDialog.setOnClickListener(new IntelligentContractDialog.OnClickListener() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            Log.e("tag", "id :" + id);
                            Deposit(id);
                        }
                    });
                    intelligentContractDialog.show();

                }
            });
            // setOnClickListener marks the view clickable, so the sold-out state has to be applied
            // again after it.
            myViewHolder.tv_deposit_immediately.setClickable(dataList.get(position).isDeposit());

        }

    }

    /**
     * Caches the row's text views once per holder so binding does not search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, tv_cycle_one, tv_cycle_two, tv_deposit_immediately, daily_output, tv_amount_coinname, storage_amount, consume_account;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.nameText);
            tv_cycle_one = (TextView) itemView.findViewById(R.id.tv_cycle_one);
            tv_cycle_two = (TextView) itemView.findViewById(R.id.tv_cycle_two);
            tv_deposit_immediately = (TextView) itemView.findViewById(R.id.tv_deposit_immediately);
            daily_output = (TextView) itemView.findViewById(R.id.daily_output);
            tv_amount_coinname = (TextView) itemView.findViewById(R.id.tv_amount_coinname);
            storage_amount = (TextView) itemView.findViewById(R.id.storage_amount);
            consume_account = (TextView) itemView.findViewById(R.id.consume_account);
            // The holder is stored as the button's tag, so code holding only the button can reach
            // its row's views.
            tv_deposit_immediately.setTag(this);


        }

    }


}
