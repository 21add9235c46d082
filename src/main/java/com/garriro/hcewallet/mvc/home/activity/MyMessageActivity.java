/*
 * Shows the user's notices in a swipe-to-refresh list and lets the user clear them. loadData
 * empties mData and fills it with the first 20 notices. Each pull-to-refresh calls refreshData
 * after a half-second delay; refreshData asks for the next page and appends it. Both paths sort
 * mData and call notifyDataSetChanged, because mData is the list handed to the adapter in init.
 * The right menu button opens a confirmation dialog that sends the notice ids to emptyNotice and
 * empties the local list. Requests run on the io scheduler and their results are handled on the
 * main thread.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.adapter.MessageAdapter;
import com.garriro.hcewallet.mvc.home.listener.ItemTouchHelperCallback;
import com.garriro.hcewallet.mvc.model.NoticeData;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DialogUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.itemtouchhelperextension.ItemTouchHelperExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    private List<NoticeData> mData = new ArrayList<>();
    private ItemTouchHelperExtension.Callback mCallback;
    /**
     * Built in init from mCallback, attached to mRvList and also passed to the adapter.
     */
    private ItemTouchHelperExtension mItemTouchHelper;
    private MessageAdapter mMessageAdapter;
    /**
     * Built on the first showDialog call and reused on every later one.
     */
    private NormalDialog mClearNoticeDialog;
    /**
     * This is the last page requested. It starts at 1, the page loadData loads, so the first
     * pull-to-refresh asks for page 2, the next for page 3, and so on.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_msg_list;
    }

    @Override
    protected void init() {
        setTitle(R.string.home_message_my);
        setRightMenuText(getString(R.string.home_message_clean));
        initListener();
        mCallback = new ItemTouchHelperCallback();
        mItemTouchHelper = new ItemTouchHelperExtension(mCallback);
        mItemTouchHelper.attachToRecyclerView(mRvList);
        mMessageAdapter = new MessageAdapter(MyMessageActivity.this, mData);
        mMessageAdapter.setItemTouchHelperExtension(mItemTouchHelper);
        mRvList.setAdapter(mMessageAdapter);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new DividerItemDecoration(this,  DividerItemDecoration.VERTICAL));
        // Hides the base activity's title divider line on this screen.
        mTitleLine.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Waits 500 ms before requesting, so the refresh spinner stays up at least that long
        // before a reply can stop it.
        mSwipeLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshData();
            }
        }, 500);

    }

    private void initListener() {
        // The activity is its own refresh listener, so a pull gesture ends up in onRefresh.
        mSwipeLayout.setOnRefreshListener(this);
        setRightMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearNotice();
            }
        });
    }

    private void refreshData() {
        // page is advanced before the request and stepped back in onError. Example: page is 1, so
        // a pull asks for page 2; if that fails, page returns to 1 and the next pull asks for page
        // 2 again.
        page = page + 1;
        // Each request asks for 20 notices. bindToLifecycle ties the subscription to the
        // activity's lifecycle.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getNoticeList(page, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<List<NoticeData>>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<NoticeData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        page = page - 1;
                        hideProgress();
                        // The binding's unbind sets the view fields to null, so the callback
                        // checks the field before stopping the spinner.
                        if (mSwipeLayout != null) {
                            if (mSwipeLayout.isRefreshing())
                                mSwipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(BaseModule<List<NoticeData>> listBaseModule) {
                        hideProgress();
                        if (mSwipeLayout != null) {
                            if (mSwipeLayout.isRefreshing())
                                mSwipeLayout.setRefreshing(false);
                        }
                        // checkMoudle gives either the list to show or null; on null nothing is
                        // added and the adapter is not notified.
                        List<NoticeData> noticeList = checkMoudle(listBaseModule);
                        if (noticeList != null) {
                            mData.addAll(noticeList);
                            // Sorting by NoticeData's own ordering puts newly appended pages in
                            // order with the earlier ones instead of leaving them at the end.
                            Collections.sort(mData);
                            if (mMessageAdapter != null)
                                mMessageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    protected void loadData() {
        // Clearing first makes a reload replace the list rather than append to it.
        mData.clear();
        // Always fetches page 1 with 20 notices, the page that the page field starts at.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .getNoticeList(1, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<List<NoticeData>>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<NoticeData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the progress indicator is hidden, and mData stays as it
                        // was cleared.
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<List<NoticeData>> listBaseModule) {
                        hideProgress();
                        if (mSwipeLayout != null) {
                            if (mSwipeLayout.isRefreshing())
                                mSwipeLayout.setRefreshing(false);
                        }
                        List<NoticeData> noticeList = checkMoudle(listBaseModule);
                        if (noticeList != null) {
                            mData.addAll(noticeList);
                            Collections.sort(mData);
                            if (mMessageAdapter != null)
                                mMessageAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void showDialog() {
        if (mClearNoticeDialog == null) {
            mClearNoticeDialog = DialogUtil.createDialogNoTitle(MyMessageActivity.this,
                    getString(R.string.common_list_clear_tips),
                    getResources().getString(R.string.layout_virtual_yes),
                    getResources().getString(R.string.layout_virtual_no));
        }
        mClearNoticeDialog.show();
        // The listeners are set again on each show. The first handles confirm and the second
        // handles cancel, and both dismiss the dialog.
        mClearNoticeDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mClearNoticeDialog.superDismiss();

                if (mData != null && mData.size() > 0) {
                    // The array has one slot per notice, and push notices are skipped so their
                    // slots keep the default 0. Example: three notices where the second is a push
                    // give ids {a, 0, c}.
                    long[] noticeIds = new long[mData.size()];
                    for (int i = 0; i < mData.size(); i++) {
                        if (!mData.get(i).isPush()) {
                            noticeIds[i] = mData.get(i).getNoticeId();
                        }
                    }
                    // hideProgress is called in both onNext and onError to match this call.
                    showProgress();
                    RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                            .emptyNotice(noticeIds)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseModule<String>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showShortToast(e.getMessage());
                                    hideProgress();
                                }

                                @Override
                                public void onNext(BaseModule<String> stringBaseModule) {
                                    checkMoudle(stringBaseModule);
                                    hideProgress();

                                }
                            });
                    // The local list is emptied as soon as the request is started, without waiting
                    // for the server's answer.
                    mData.clear();
                    mMessageAdapter.notifyDataSetChanged();
                }
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                mClearNoticeDialog.superDismiss();

            }
        });
    }

    private void deleteNotice(int noticeId) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .deleteNotice(noticeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {

                    }
                });
    }

    private void clearNotice() {
        // The confirmation opens only when there is something to clear, so showDialog never builds
        // an empty id array.
        if (mData != null && mData.size() > 0) {
            showDialog();
        }
    }
}
