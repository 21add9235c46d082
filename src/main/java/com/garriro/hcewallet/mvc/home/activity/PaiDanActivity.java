/*
 * Screen where the user picks an amount and a day count from server-supplied options. It shows the
 * product money * day * liyi and submits the choice through PasswordDialog. loadData fills the
 * option lists, balance, remaining count, liyi and text from getInvestPage, and resets the
 * selection to the first option of each list. Popups from setPopupWindow change money or day and
 * recompute the product. The submit button is blocked while numStatus is 0, and a successful
 * dialog callback reloads the page. Pull-to-refresh also reruns loadData.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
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

public class PaiDanActivity extends BaseActivity {
    @BindView(R.id.paidan_back)
    LinearLayout paidanBack;
    @BindView(R.id.paidan_canuse)
    TextView paidanCanuse;
    @BindView(R.id.paidan_momeyimg)
    ImageView paidanMomeyimg;
    @BindView(R.id.paidan_momey)
    TextView paidanMomey;
    @BindView(R.id.paidan_momeylay)
    LinearLayout paidanMomeylay;
    @BindView(R.id.paidan_dayimg)
    ImageView paidanDayimg;
    @BindView(R.id.paidan_day)
    TextView paidanDay;
    @BindView(R.id.paidan_daylay)
    LinearLayout paidanDaylay;
    @BindView(R.id.paidan_haved)
    TextView paidanHaved;
    @BindView(R.id.paidan_biao)
    LinearLayout paidanBiao;
    @BindView(R.id.paidan_btn)
    Button paidanBtn;
    @BindView(R.id.paidan_txt)
    TextView paidanTxt;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.paidan_num)
    TextView paidanNum;
    @BindView(R.id.paidan_bar)
    View paidanBar;
    private PopupWindow popupWindow;
    /**
     * Amount options from the last successful load; popup positions index into this list, as they
     * do into daylist for days.
     */
    private ArrayList<Integer> list = new ArrayList<>();
    private ArrayList<Integer> daylist = new ArrayList<>();
    /**
     * Currently selected amount and day, first set to the first server option and then changed by
     * popup picks.
     */
    private int money;
    private int day;
    /**
     * Toggle state of the amount and day icons; setBrg flips them once when a popup opens and
     * again when it closes.
     */
    private boolean mtag = false;
    private boolean dtag = false;
    private double liyi;
    /**
     * Remaining submit count from the last load. It stays 0 until a load succeeds, so before that
     * the button only shows the used-up toast.
     */
    private int numStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pai_dan;
    }

    @Override
    protected void init() {
        // Hides the base toolbar; paidanBar is shown only on API 21 and above.
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
        if (Build.VERSION.SDK_INT >= 21) {
            paidanBar.setVisibility(View.VISIBLE);
        } else {
            paidanBar.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setEnableRefresh(true);
        swipeRefreshLayout.setEnableLoadMore(false);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                loadData();
                // finishRefresh is called right after starting the request, so the refresh
                // indicator stops before the data arrives.
                swipeRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getInvestPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<PaiDanBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast is shown; the lists, selection and texts keep
                        // their previous values.
                        ToastUtils.showShortToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(BaseModule<PaiDanBean> userInfo) {

                        if (userInfo != null) {
                            // Each list is replaced only when the server sends it. A null list
                            // leaves both the old options and the current selection in place.
                            if (userInfo.getContent().getAmountList() != null) {
                                list.clear();
                                list.addAll(userInfo.getContent().getAmountList());
                                money = userInfo.getContent().getAmountList().get(0);
                                paidanMomey.setText(money + "");
                            }
                            if (userInfo.getContent().getDayList() != null) {
                                daylist.clear();
                                daylist.addAll(userInfo.getContent().getDayList());
                                day = userInfo.getContent().getDayList().get(0);
                                paidanDay.setText(day + "");
                            }
                            paidanCanuse.setText(userInfo.getContent().getAvailableBalance() + "");
                            paidanNum.setText("今日剩余排单次数:" + userInfo.getContent().getNum());
                            liyi = userInfo.getContent().getStaticIncome();
                            // The two ints are multiplied first, then scaled by the double: money
                            // 1000, day 30, liyi 0.01 gives 30000 * 0.01 = 300.0, shown as
                            // "300.0".
                            double haved = money * day * liyi;
                            paidanHaved.setText(haved + "");
                            paidanTxt.setText(userInfo.getContent().getContext());
                            numStatus = userInfo.getContent().getNum();

                        }

                    }
                });
    }

    @OnClick({R.id.paidan_back, R.id.paidan_momeylay, R.id.paidan_daylay, R.id.paidan_btn, R.id.paidan_biao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paidan_back:
                finish();
                break;
            case R.id.paidan_momeylay:
                setPopupWindow(paidanMomeylay, 0);
                break;
            case R.id.paidan_daylay:
                setPopupWindow(paidanDaylay, 1);
                break;
            case R.id.paidan_btn:
                // Only a remaining count of exactly 0 blocks submission. The dialog receives the
                // current selection and liyi, and its callback reloads so the balance and count
                // update.
                if (numStatus == 0) {
                    ToastUtils.showShortToast("您今日的排单次数已用完");
                } else {
                    PasswordDialog passwordDialog = new PasswordDialog(this, R.style.dialog, money, day, liyi, new PasswordDialog.Callback() {
                        @Override
                        public void setCallback() {
                            loadData();
                        }
                    });
                    passwordDialog.show();
                }
                break;
            case R.id.paidan_biao:
                startActivity(new Intent(this, PandanRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new popup each time it is called: type 0 lists amounts, any other type lists days.
     * The shown value is passed to PopAdapter, and picking an item updates that selection and
     * recomputes the product.
     */
    private void setPopupWindow(View view, int type) {
        //设置边图标色
        setBrg(type);
        View popup = LayoutInflater.from(this).inflate(R.layout.popup_lay, null);
        popupWindow = new PopupWindow(popup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The list and the click handler both branch on the same type, so a clicked position
        // always indexes the list that was shown.
        RecyclerView recyclerView = (RecyclerView) popup.findViewById(R.id.popup_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String txt;
        if (0 == type) {
            txt = paidanMomey.getText().toString();
        } else {
            txt = paidanDay.getText().toString();
        }
        PopAdapter popAdapter = new PopAdapter(R.layout.adapter_item_text, txt);
        recyclerView.setAdapter(popAdapter);

        if (0 == type) {
            popAdapter.setNewData(list);
        } else {
            popAdapter.setNewData(daylist);
        }
        popAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (0 == type) {
                    money = list.get(position);
                    paidanMomey.setText(money + "");
                    popupWindow.dismiss();
                } else {
                    day = daylist.get(position);
                    paidanDay.setText(day + "");
                    popupWindow.dismiss();
                }
                // Recomputed after either pick, with the other selection unchanged.
                double haved = money * day * liyi;
                paidanHaved.setText(haved + "");
            }
        });

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);
        // Dismissing calls setBrg a second time for the same type, so the icon flips back to how
        // it was before the popup opened.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBrg(type);
            }
        });
    }

    /**
     * Flips the icon for the given type between withdraw_select and withdraw_select_no. As a pure
     * toggle it stays in step only because every popup open is paired with exactly one dismiss.
     */
    private void setBrg(int type) {
        if (0 == type) {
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
}
