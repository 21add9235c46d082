/*
 * Shows an order form whose data comes from the invest page request, run off the main thread
 * whenever the fragment becomes visible or is pulled to refresh. Each response fills the amount
 * and day choice lists, balance, count and text, and makes the first amount and day the current
 * selection. Tapping the amount or day row opens a drop-down built from those cached lists;
 * picking an entry updates the selection and recomputes the shown product of amount, days and
 * rate. The submit button opens a password dialog with the current selection unless the server
 * marked the count as used up, and the dialog's callback reloads the page.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.dialog.PasswordDialog;
import com.garriro.hcewallet.mvc.infomation.activity.PandanRecordActivity;
import com.garriro.hcewallet.mvc.infomation.adapter.PopAdapter;
import com.garriro.hcewallet.mvc.infomation.bean.PaiDanBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaiDanFragment extends LazyFragment {

    @BindView(R.id.paidan_bar)
    View paidanBar;
    @BindView(R.id.paidan_biao)
    LinearLayout paidanBiao;
    @BindView(R.id.paidan_momey)
    TextView paidanMomey;
    @BindView(R.id.paidan_day)
    TextView paidanDay;
    @BindView(R.id.paidan_canuse)
    TextView paidanCanuse;
    @BindView(R.id.paidan_haved)
    TextView paidanHaved;
    @BindView(R.id.paidan_btn)
    Button paidanBtn;
    @BindView(R.id.paidan_momeyimg)
    ImageView paidanMomeyimg;
    @BindView(R.id.paidan_momeylay)
    LinearLayout paidanMomeylay;
    @BindView(R.id.paidan_dayimg)
    ImageView paidanDayimg;
    @BindView(R.id.paidan_daylay)
    LinearLayout paidanDaylay;
    @BindView(R.id.paidan_txt)
    TextView paidanTxt;
    @BindView(R.id.paidan_num)
    TextView paidanNum;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;


    private PopupWindow popupWindow;
    /**
     * Amount choices from the last response, cleared and refilled on each onNext; popup clicks
     * index into it by position, so it must keep the order the adapter was given.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    /**
     * Day choices, kept the same way as the amount list and indexed by the day popup.
     */
    private ArrayList<Integer> daylist = new ArrayList<>();

    private int money; //本金
    private int day; //天数
    private double liyi; //返回利息
    /**
     * Stays 0 until a response arrives; only the value 2 blocks the submit button, and any other
     * value lets the dialog open.
     */
    private int numStatus; //2.没有次数

    @Override
    protected void init() {
        if (Build.VERSION.SDK_INT >= 21) {//状态栏适配
            paidanBar.setVisibility(View.VISIBLE);
        } else {
            paidanBar.setVisibility(View.GONE);
        }
        // Pull-down refresh is on and load-more is off, because the page comes from one response
        // rather than a paged list.
        swipeRefreshLayout.setEnableRefresh(true);
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when the fragment is already visible and has just become visible to the user;
        // a hint that arrives while isVisible() is false does nothing here.
        if (this.isVisible()) {
            if (isVisibleToUser) {
                loadData();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("PaiDanFragment", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("PaiDanFragment", "onStart");
    }

    @Override
    protected void loadData() {
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can set views directly; onError is empty, so a failed load leaves the previous values on
        // screen.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getInvestPage()
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<PaiDanBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(BaseModule<PaiDanBean> paiDanBeanBaseModule) {
                Log.e("排单数量", paiDanBeanBaseModule.getContent().getNum() + "");

                // Clearing first makes repeated loads replace the choices instead of appending; if
                // a list comes back null or empty, the old selection and its text stay as they
                // were.
                list.clear();
                daylist.clear();

                if (paiDanBeanBaseModule != null) {
                    if (paiDanBeanBaseModule.getContent().getAmountList() != null && !paiDanBeanBaseModule.getContent().getAmountList().isEmpty()) {
                        list.addAll(paiDanBeanBaseModule.getContent().getAmountList());
                        // The first entry becomes the default selection, e.g. amounts [500, 1000]
                        // select 500.
                        money = paiDanBeanBaseModule.getContent().getAmountList().get(0);
                        paidanMomey.setText(money + "");
                    }

                    if (paiDanBeanBaseModule.getContent().getDayList() != null && !paiDanBeanBaseModule.getContent().getDayList().isEmpty()) {
                        daylist.addAll(paiDanBeanBaseModule.getContent().getDayList());
                        day = paiDanBeanBaseModule.getContent().getDayList().get(0);
                        paidanDay.setText(day + "");
                    }

                    paidanCanuse.setText(paiDanBeanBaseModule.getContent().getAvailableBalance() + "");
                    paidanNum.setText(paiDanBeanBaseModule.getContent().getNum() + "");

                    liyi = paiDanBeanBaseModule.getContent().getStaticIncome();

                    // money * day is multiplied as int before being widened to double, e.g. money
                    // 1000, day 7, liyi 0.5 gives 7000 * 0.5 = 3500.0, shown as "3500.0".
                    double been = money * day * liyi;
                    paidanHaved.setText(been + "");

                    paidanTxt.setText(paiDanBeanBaseModule.getContent().getContext());

                    // Read by the submit button to decide whether the password dialog may open.
                    numStatus = paiDanBeanBaseModule.getContent().getNumStatus();
                }
            }
        });
    }

    /**
     * The binding class wires all four views to this method through a debounced click listener.
     */
    @OnClick({R.id.paidan_biao, R.id.paidan_btn, R.id.paidan_momeylay, R.id.paidan_daylay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paidan_biao:  //点击跳转排单记录
                startActivity(new Intent(getActivity(), PandanRecordActivity.class));
                break;
            case R.id.paidan_btn:
                if (numStatus == 2) {
                    ToastUtils.showShortToast("您今日的排单次数已用完");
                } else {
                    // The dialog gets the selection and rate as they stand at this moment; its
                    // callback reloads the page so the count, balance and status reflect the new
                    // order.
                    PasswordDialog dialog = new PasswordDialog(getActivity(), R.style.dialog, money, day, liyi, new PasswordDialog.Callback() {
                        @Override
                        public void setCallback() { //请求数据
                            loadData();
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.paidan_momeylay:
                setPopupWindow(paidanMomeylay, 0);
                break;
            case R.id.paidan_daylay:
                setPopupWindow(paidanDaylay, 1);
                break;
        }
    }

    /**
     * 弹出选择金额或天数的popupWindow
     *
     * @param type   0 为 金额,1为天数
     * @param anchor 弹窗依附的控件
     */
    private void setPopupWindow(View anchor, final int type) {
        // setBrg runs here and again in onDismiss, so the icon switches to the selected image
        // while the popup is open and back when it closes; the pairing holds only if each show is
        // followed by one dismiss.
        setBrg(type);
        View mPopView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_lay, null);
        // A new popup is built on every call and stored in the field so the item listener can
        // dismiss it; the last argument makes it focusable.
        popupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerView = mPopView.findViewById(R.id.popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextView v = type == 0 ? paidanMomey : paidanDay;
        PopAdapter adapter = new PopAdapter(R.layout.adapter_item_text, v.getText().toString());
        recyclerView.setAdapter(adapter);

        if (type == 0) {
            // The adapter is given the fragment's own list, so the clicked position indexes the
            // same list read in onItemClick.
            adapter.setNewData(list);
        } else {
            adapter.setNewData(daylist);
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (type == 0) {
                    money = list.get(position);
                    paidanMomey.setText(money + "");
                    popupWindow.dismiss();
                } else {
                    day = daylist.get(position);
                    paidanDay.setText(day + "");
                    popupWindow.dismiss();
                }

                // Recomputes with the new selection and the rate from the last response, using the
                // same int-then-double order as loadData.
                double been = money * day * liyi;
                paidanHaved.setText(been + "");
            }
        });

        popupWindow.setOutsideTouchable(true);//设置后 外部点击后退出
        popupWindow.setFocusable(true);//设置后 外部点击后退出
        popupWindow.showAsDropDown(anchor);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBrg(type);
            }
        });
    }

    /**
     * Open-state flags for the amount and day icons; false means the unselected image is showing.
     */
    private boolean mtag = false;
    private boolean dtag = false;

    /**
     * 设置点击背景
     */
    private void setBrg(int type) {
        // Each call flips the flag for its type: the first call shows the selected image and the
        // next restores the unselected one.
        if (type == 0) {
            if (!mtag) {
                mtag = true;
                paidanMomeyimg.setBackgroundResource(R.mipmap.withdraw_select);
            } else {
                mtag = false;
                paidanMomeyimg.setBackgroundResource(R.mipmap.withdraw_select_no);
            }
        } else {
            if (!dtag) {
                dtag = true;
                paidanDayimg.setBackgroundResource(R.mipmap.withdraw_select);
            } else {
                dtag = false;
                paidanDayimg.setBackgroundResource(R.mipmap.withdraw_select_no);
            }
        }

    }

    public void refresh() {
    }

    /**
     * Starts a reload and ends the refresh animation at once, without waiting for the asynchronous
     * response.
     */
    public OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            loadData();
            swipeRefreshLayout.finishRefresh();
        }
    };

    @Override
    public int getLayoutId() {
        // The layout must contain every id the binding class looks up, because those lookups are
        // required.
        return R.layout.layout_paidan;
    }
}
