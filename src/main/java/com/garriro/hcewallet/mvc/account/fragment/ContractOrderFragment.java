/*
 * Shows a pull-to-refresh, paged list of contract records and fetches either the current list or
 * the history list, depending on the fragment's "title" argument. initMainView inflates the layout
 * and wires up the refresh layout and the RecyclerView. The refresh and load-more callbacks set
 * pageNo and isRefresh and then call loadData, which picks one of two request methods. Both
 * request methods handle a response the same way: they stop the refresh indicators, merge the
 * returned page into dataList (which the adapter reads directly) and switch between the list and
 * the empty-state layout.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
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
import com.garriro.hcewallet.mvc.model.UserContractstBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.RecyclerViewLine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContractOrderFragment extends BaseTabFragment {



    /**
     * Bound in initMainData. The response callbacks finish its header and footer animations and
     * hide it when there are no rows to show.
     */
    SmartRefreshLayout swipeToLoadLayout;


    private MyAdapter mContentAdapter;

    private RelativeLayout rl_no_data_layout;

    /**
     * Starts at 1. A refresh resets it to 1, each load-more adds one, and a failed load-more takes
     * that one back.
     */
    private int pageNo = 1;  //页码
    private int pageSize = 10;  //单页展示条数

    /**
     * Read by the responses: true makes a non-empty page replace dataList, false appends the page
     * and lets a failed request undo the page increment.
     */
    private boolean isRefresh = false; //是否是下拉刷新

    /**
     * The adapter's only backing list. It is changed in place with clear and addAll and never
     * reassigned, so the adapter always sees the current rows.
     */
    private List<UserContractstBean> dataList = new ArrayList<>();


    @Override
    public View initMainView(ViewGroup container, LayoutInflater inflater) {

        // With a null parent, the root's XML layout parameters are not applied. initMainData runs
        // before the view is returned so the fields the callbacks use are already set.
        View mTempView = inflater.inflate(R.layout.fragment_contract_order, null);

        initMainData(mTempView);

        return mTempView;
    }

    private void initMainData(View mTempView) {

        rl_no_data_layout = (RelativeLayout) mTempView.findViewById(R.id.rl_no_data_layout);

        swipeToLoadLayout = (SmartRefreshLayout) mTempView.findViewById(R.id.fragment_tab_refresh);
        RecyclerView recyclerView = (RecyclerView) mTempView.findViewById(R.id.fragment_tab_rv);
        swipeToLoadLayout.setEnableRefresh(true);
        swipeToLoadLayout.setEnableLoadMore(true);
        // One listener handles both gestures. Each gesture sets the page state first, because
        // loadData and the later response read it.
        swipeToLoadLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {


            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page and, if rows come back, replaces the
                // list.
                isRefresh = true;
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Asks for the next page. If that request fails, onError steps pageNo back, so for
                // example 2 becomes 3, the failure returns it to 2, and the next load-more asks
                // for 3 again.
                pageNo = pageNo +1;
                loadData();
            }
        });
        swipeToLoadLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        swipeToLoadLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // The adapter is created before any data arrives and shows zero rows until a response
        // fills dataList and calls notifyDataSetChanged.
        mContentAdapter = new MyAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewLine(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mContentAdapter);



    }



    class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.contract_order_item, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Keeps characters 5 to 15 of each timestamp and turns dashes into slashes, so a
            // string shaped "yyyy-MM-dd HH:mm:ss" becomes "MM/dd HH:mm". Both times must be at
            // least 16 characters long or substring throws.
            String addtime = dataList.get(position).getAddTime().substring(5,16).replace("-","/");;
            String rtvtime = dataList.get(position).getRtvTime().substring(5,16).replace("-","/");;

            Log.e("tag","addtime - rtvtime :"+addtime+"-"+rtvtime);

            holder.tv_contractname.setText(dataList.get(position).getContractsName());
            // The date cell shows the start and end times joined by a dash.
            holder.tv_date.setText(addtime+"-"+rtvtime);
            holder.tv_amount.setText(""+dataList.get(position).getDepositNum());

            // The "0.00%" pattern multiplies by 100 and keeps two decimals, so 0.0125 becomes
            // "1.25%" and 0.5 becomes "50.00%".
            DecimalFormat df = new DecimalFormat("0.00%");
            String comsumeFormat = df.format(dataList.get(position).getConsume());
            String dailyOutputFormat = df.format(dataList.get(position).getDailyOutput());

            Log.e("tag","comsumeFormat :"+comsumeFormat+","+"dailyOutputFormat :"+dailyOutputFormat);

            holder.tv_consume.setText(comsumeFormat);
            holder.tv_dailyproduct.setText(dailyOutputFormat);
        }
    }

    /**
     * Holds the five text views of one row so onBindViewHolder does not look them up on every
     * bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tv_contractname, tv_date,tv_amount,tv_consume,tv_dailyproduct;

        public MyViewHolder(final View itemView) {
            super(itemView);
            tv_contractname = (TextView) itemView.findViewById(R.id.tv_contractname);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_consume = (TextView) itemView.findViewById(R.id.tv_consume);
            tv_dailyproduct = (TextView) itemView.findViewById(R.id.tv_dailyproduct);

            tv_contractname.setTag(this);
        }
    }


    @Override
    protected void loadData() {
        // Which list is fetched depends only on the "title" argument. The literal compared here
        // selects getUserContractstList, and any other title selects the history list, so the
        // arguments must carry a "title" string.
        String title = getArguments().getString("title");
        if (title.equals("当前合约")){
            getUserContractstList();
        }else{
            getUserContractstHisList();
        }
    }


    private void getUserContractstHisList() {
        // The request runs on the io scheduler and the results arrive on the main thread, so the
        // callbacks can update views and dataList directly.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getUserContractstHisList(pageNo,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<UserContractstBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are finished because the failed request may have come
                        // from either a refresh or a load-more.
                        ToastUtils.showShortToast(e.getMessage());
                        swipeToLoadLayout.finishRefresh();
                        swipeToLoadLayout.finishLoadMore();
                        // Only a failed load-more rolls back. A refresh is already on page 1, and
                        // the pageNo > 1 check keeps the number from dropping below 1.
                        if (!isRefresh && pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onNext(BaseModule<List<UserContractstBean>> baseModule) {
                        Log.e("tag","getUserContractstHisList :"+baseModule.toString());

                        swipeToLoadLayout.finishRefresh();
                        swipeToLoadLayout.finishLoadMore();

                        List<UserContractstBean> data = baseModule.getContent();

                        // An empty or missing page changes nothing. A refresh that returns no rows
                        // leaves the earlier rows in place, and a load-more past the last page
                        // adds nothing.
                        if(data != null && data.size()>0){
                            if (isRefresh){
                                dataList.clear();
                            }
                            dataList.addAll(data);
                            mContentAdapter.notifyDataSetChanged();
                        }

                        // Visibility depends on the whole list, not on the last page, so once any
                        // rows are loaded an empty later page still shows the list.
                        if(dataList.size() == 0){
                            rl_no_data_layout.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                        }else{
                            rl_no_data_layout.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                        }



                    }


                });
    }

    /**
     * Follows the same paging, merging and empty-state rules as the history request; only the
     * service call and the log text differ.
     */
    private void getUserContractstList() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getUserContractstList(pageNo,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<UserContractstBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                        swipeToLoadLayout.finishRefresh();
                        swipeToLoadLayout.finishLoadMore();
                        if (!isRefresh && pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onNext(BaseModule<List<UserContractstBean>> baseModule) {
                        Log.e("tag","getUserContractstList :"+baseModule.toString());

                        swipeToLoadLayout.finishRefresh();
                        swipeToLoadLayout.finishLoadMore();

                        List<UserContractstBean> data = baseModule.getContent();

                        // Same rule as the history request: a non-empty page replaces the rows on
                        // refresh and is appended on load-more.
                        if(data != null && data.size()>0){
                            if (isRefresh){
                                dataList.clear();
                            }
                            dataList.addAll(data);
                            mContentAdapter.notifyDataSetChanged();
                        }

                        if(dataList.size() == 0){
                            rl_no_data_layout.setVisibility(View.VISIBLE);
                            swipeToLoadLayout.setVisibility(View.GONE);
                        }else{
                            rl_no_data_layout.setVisibility(View.GONE);
                            swipeToLoadLayout.setVisibility(View.VISIBLE);
                        }


                    }


                });
    }

    /**
     * Supplies no error view.
     */
    @Override
    public View initErrorView(ViewGroup container, LayoutInflater inflater) {
        return null;
    }



}
