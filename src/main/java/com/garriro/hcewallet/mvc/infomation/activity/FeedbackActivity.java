/*
 * Shows a user's feedback conversation and lets them post new messages to it. Both fetch helpers
 * call the same postUserChat endpoint on the IO scheduler and handle the reply on the main thread.
 * Each reply replaces the shared userChatLogListBeans list with the returned log in reversed order
 * and hands it to the adapter. The initial load, the send button and pull-to-refresh all use these
 * helpers, differing only in the content sent, the size requested and whether the view jumps to
 * the last row. The page argument is always 1; only the requested size changes.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.infomation.adapter.FeedbackAdapter;
import com.garriro.hcewallet.mvc.model.UserChatLogListBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.edit_content)
    EditText edit_content;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    FeedbackAdapter feedbackAdapter;
    ListView listView;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.tv_btn_confirm)
    TextView tv_btn_confirm;

    /**
     * Number of log entries requested, always from page 1; each pull-to-refresh adds 20, so
     * successive refreshes ask for 10, 30, 50 entries and reload a longer slice rather than a next
     * page.
     */
    private int pageSize = 10;
    private InputMethodManager inputManager;
     /**
      * Holds the list the adapter last received; each successful reply replaces it rather than
      * appending, and the edit box click reads its size to find the last row.
      */
     private List<UserChatLogListBean> userChatLogListBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {

        // Hides the base activity's toolbar, since this layout has its own back button.
        mRlToolbarContainer.setVisibility(View.GONE);

        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        ClickUtil.sigleClick(back).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Both fetch callbacks use feedbackAdapter without a null check, so setRes must have
        // created it before any reply is delivered.
        setRes();
        //发送留言
        ClickUtil.sigleClick(tv_btn_confirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reads the text before the next line clears the box; an empty box is still sent,
                // as nothing checks it here, and the reply's list replaces the shown log.
                postUserChat(edit_content.getText().toString(), 1, pageSize);
                edit_content.setText("");
                // HIDE_IMPLICIT_ONLY closes the keyboard only when it was not shown with an
                // explicit force request.
                inputManager.hideSoftInputFromWindow(edit_content.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        });
        edit_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check avoids scrolling to position -1 when no messages are loaded.
                if (!userChatLogListBeans.isEmpty()) {
                    recyclerview.smoothScrollToPosition(userChatLogListBeans.size()-1);
                }
            }
        });
        smart_refresh.setEnableRefresh(true);//是否启用下拉刷新功能
        smart_refresh.setEnableLoadMore(false);//是否启用上拉加载功能
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新监听
                // Grows the request size instead of asking for page 2, so each refresh refetches
                // the same first page with older entries added.
                pageSize = pageSize+20;
                // Uses the non-scrolling helper so the list is not pulled to its last row after a
                // refresh.
                postUserChat2("", 1, pageSize);
                // Ends the refresh animation at once; the request is still in flight and its reply
                // updates the list later.
                smart_refresh.finishRefresh();
            }
        });
    }

    private void setRes() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 20;
            }
        });
        // Creates and attaches the adapter only once, so a repeat call keeps the existing instance
        // and its data.
        if (feedbackAdapter == null) {
            feedbackAdapter = new FeedbackAdapter(R.layout.adapter_feedback);
            recyclerview.setAdapter(feedbackAdapter);
        }
        feedbackAdapter.setEmptyView(R.layout.list_empty_layout, recyclerview);
    }

    @Override
    protected void loadData() {
        postUserChat(null, 1,pageSize);
    }

    /**
     * Same request and reply handling as postUserChat, but without scrolling to the last row after
     * the list is replaced.
     */
    private void postUserChat2(String content, int page, int size) {
        // subscribeOn runs the request on the IO scheduler while observeOn delivers the callbacks
        // on the main thread, where the adapter and toasts may be touched.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .postUserChat(content, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<UserChatLogListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null on.
                        ToastUtils.showLongToast(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseModule<List<UserChatLogListBean>> sardinesInfoListBeanBaseModule) {
                        // Status code 0 is treated as success; any other code shows the server's
                        // error message and leaves the list unchanged.
                        if (sardinesInfoListBeanBaseModule.getStatusCode() == 0) {
                            if (!sardinesInfoListBeanBaseModule.getContent().isEmpty()) {
                                // Logs the first entry as received, before the reversal below
                                // moves it to the end.
                                Log.e("postUserChat", sardinesInfoListBeanBaseModule.getContent().get(0).getContent());
                            }
                             userChatLogListBeans = sardinesInfoListBeanBaseModule.getContent();
                            // Reverses the returned list in place, so its first element becomes
                            // the last row; the adapter then gets this same list object.
                            Collections.reverse(userChatLogListBeans);//反转list

                            feedbackAdapter.setNewData(userChatLogListBeans);
                        } else {
                            ToastUtils.showLongToast(sardinesInfoListBeanBaseModule.getErrorMessage());
                        }
                    }
                });
    }
    private void postUserChat(String content, int page, int size) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .postUserChat(content, page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<UserChatLogListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(BaseModule<List<UserChatLogListBean>> sardinesInfoListBeanBaseModule) {
                        if (sardinesInfoListBeanBaseModule.getStatusCode() == 0) {
                            if (!sardinesInfoListBeanBaseModule.getContent().isEmpty()) {
                                Log.e("postUserChat", sardinesInfoListBeanBaseModule.getContent().get(0).getContent());
                            }
                            userChatLogListBeans = sardinesInfoListBeanBaseModule.getContent();
                            Collections.reverse(userChatLogListBeans);//反转list
                            // Scrolls before setNewData, using the new list's size; a 10-item
                            // reply scrolls to index 9.
                            recyclerview.scrollToPosition(userChatLogListBeans.size()-1);
                            feedbackAdapter.setNewData(userChatLogListBeans);
                        } else {
                            ToastUtils.showLongToast(sardinesInfoListBeanBaseModule.getErrorMessage());
                        }
                    }
                });
    }

}
