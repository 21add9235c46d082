/*
 * Runs the trading screen for one coin pair: an order book, an order form with limit and market
 * modes, the available balance, the first page of commissions, and order submission. init reads
 * the pair and side from the arguments, wires adapters and listeners, and subscribes to pushed
 * order-book updates on RxBus. loadData starts the Retrofit requests and reopens the SocketClient
 * trade-list subscription for the current pair. Every reload path (pull to refresh, tab switch,
 * pair change, after an order) first calls closeOpenTradeList with the current names and then
 * loadData. The text watchers and percent buttons share the side, price type, balances, fee and
 * cached CNY price.
 */
package com.garriro.hcewallet.mvc.deal.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvelor.CheckBoxGroupView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.CommissionedActivity;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.account.ui.CustomerListView;
import com.garriro.hcewallet.mvc.deal.adapter.BusinessListAdapter;
import com.garriro.hcewallet.mvc.deal.adapter.BuyQuoteAdapter;
import com.garriro.hcewallet.mvc.deal.adapter.SellQuoteAdapter;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.activity.MarketActivity;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.model.CoinBalanceBean;
import com.garriro.hcewallet.mvc.model.CoinTransferFeeRateBean;
import com.garriro.hcewallet.mvc.model.CommissionData;
import com.garriro.hcewallet.mvc.model.QuoteSymbolNew;
import com.garriro.hcewallet.rxevent.TradeListEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.AppUtil;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.BuySellDialog;
import com.garriro.hcewallet.widget.SlideFromBottomPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *@desc 主页面：交易
 */
public class BusinessFragment1 extends LazyFragment {
    /**买卖盘显示条数*/
    public static int ShowCount =  10;
    /**
     * These annotated views are injected by ButterKnife against the layout from getLayoutId. init
     * dereferences them straight away, so binding must already have happened when it runs.
     */
    @BindView(R.id.fragment_business_rv_buy)
    RecyclerView mBuyList;
    @BindView(R.id.fragment_business_rv_sell)
    RecyclerView mSellList;
    @BindView(R.id.fragment_tab_refresh)
    SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.fragment_home_tab)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.fragment_home_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.fragment_business_tv_daptype)
    TextView mDaPanType;
    @BindView(R.id.fragment_business_view_statusbar)
    View mBar;
    /**
     * Price input. Its text drives the limit-mode total, the CNY estimate, the plus/minus stepping
     * and the percent amounts, and trade sends it as the price in limit mode.
     */
    @BindView(R.id.fragment_business_et_jiage)
    EditText mEtBuyPrice;
    /**
     * Amount input, sent as the order quantity. For a market buy it holds an amount in the
     * settlement currency, which is why the unit label then switches to mCoinSymbol.
     */
    @BindView(R.id.fragment_business_et_count)
    EditText mEtAboutNumber;
    /**
     * Four percentage choices. onCheckedChange maps them to the PERCNT divisors.
     */
    @BindView(R.id.fragment_business_cb)
    CheckBoxGroupView checkBoxGroupView;
    /**
     * Submit button. initTab changes its text and background with the buy/sell tab.
     */
    @BindView(R.id.fragment_business_tv_buy)
    Button mTvSell;
    /**最新价格汇率**/
    @BindView(R.id.fragment_business_tv_duilv)
    TextView mLatestPrice;


    @BindView(R.id.fragment_business_tv_title)
    TextView mTvTitle;
    @BindView(R.id.fragment_business_tv_type)
    TextView mCoinType;
    /**
     * In limit mode this shows price times amount followed by mCoinSymbol. In market mode it is
     * set to "- - -" and the watchers leave it alone.
     */
    @BindView(R.id.fragment_business_tv_jye)
    TextView tvTradeCount;
    /**
     * Shows the available balance, prefixed by the coin it is held in. Which coin depends on the
     * tab getBalance ran for.
     */
    @BindView(R.id.fragment_business_tv_ky)
    TextView mTvAvailableName;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Lists the first page of commissions loaded by getListViewData.
     */
    @BindView(R.id.fragment_business_list)
    CustomerListView lvCommissionListView;
    @BindView(R.id.fragment_business_rl_title)
    RelativeLayout mTitleGroup;

    @BindView(R.id.fragment_business_ll_wt)
    LinearLayout mWeiTuo;
    /**
     * mRlBuyPrice is visible only in limit mode and mRlShiPrice only in market mode. The
     * price-type popup swaps them.
     */
    @BindView(R.id.fragment_business_rl_price_xj)
    RelativeLayout mRlBuyPrice;
    @BindView(R.id.fragment_business_rl_price_sj)
    RelativeLayout mRlShiPrice;

    @BindView(R.id.fragment_business_ll_title)
    LinearLayout mTitleLayout;
    @BindView(R.id.fragment_business_tab)
    SegmentTabLayout mTabLayout;

    /**
     * Label of the current price type. Tapping mXianJiaGroup opens the popup that switches between
     * limit and market.
     */
    @BindView(R.id.fragment_business_tv_price)
    TextView mXianJia;
    @BindView(R.id.fragment_business_ll_price)
    LinearLayout mXianJiaGroup;

    /**
     * The plus and minus buttons step the price by one unit of its last decimal place; see
     * clickAdd and clickMinus.
     */
    @BindView(R.id.fragment_business_rl_jia)
    RelativeLayout mBtMarketPlus;

    @BindView(R.id.fragment_business_rl_jian)
    RelativeLayout mBtMarketReduce;

    /**
     * 最新价
     **/
    @BindView(R.id.fragment_business_tv_avprice)
    TextView mAvrangePrice;
    /**价格转换**/
    @BindView(R.id.fragment_business_tv_avprice_value)
    TextView mAvrangePriceRealprice;

    @BindView(R.id.fragment_c2c_bar)
    View fragment_c2c_bar;
    @BindView(R.id.fragment_business_iv_back)
    ImageView back;

    @BindView(R.id.fragment_business_rl_like)
    RelativeLayout like;

    /**
     * Backing lists handed to the quote adapters in init. setBuySellList clears and refills them
     * in place, so the adapters keep seeing the same list objects; reassigning these fields would
     * detach them.
     */
    private List<QuoteSymbolNew.BuyTradeListBean> mBuyQuoteList = new ArrayList<>();
    private List<QuoteSymbolNew.SellTradeListBean> mSellQuoteList = new ArrayList<>();
    /**
     * Maps each market name from getAllMarketList to its pairs. getTitleTabData rebuilds it on
     * every load.
     */
    private Map<String, List<StatsListBean>> mTitleTabData = new HashMap<>();
    private SellQuoteAdapter mPriceSellAdapter;
    private BuyQuoteAdapter mPriceBuyAdapter;
    /**
     * 0 means buy and 1 means sell. It selects which balance getBalance fetches, which formula
     * clickPercent uses and which toast texts appear.
     */
    private int mCurrentTab = 0;
    private String mCoinName;
    /**
     * 结算币种
     **/
    private String mCurrency = App.CURRENCY;
    /**
     * 交易对
     **/
    private String mCoinSymbol;
    /**
     * Set from the "BusinessActivity" argument. When true the back button finishes the host
     * activity instead of opening MarketActivity.
     */
    private boolean isBusinessActivity = false;


    private BuySellDialog mBuySellDialog;
    /**
     * "BUY" or "SELL", sent to the server by trade. init and initTab keep it in step with
     * mCurrentTab; any tab other than 0 yields "SELL" in init.
     */
    private String mType = "BUY";

    private BusinessListAdapter mAdapter;
    private List<CommissionData> mList = new ArrayList<>();
    /**
     * This is a divisor, not a percentage: 4 gives 25%, 3 gives 33%, 2 gives 50% and 1 gives the
     * whole balance. For example, with a balance of 90 and the 33% choice, clickPercent fills 90 /
     * 3 = 30.
     */
    private int mCurrentPercent = 1;
    /**
     * Either "LIMITED" or "MARKET". It controls which price views are visible, whether the
     * watchers compute a total, and whether trade sends the typed price or "1".
     */
    private String mPriceType = "LIMITED";

    /**
     * Fraction added to the price in getPriceAddFee. getFeeRate resets it to 0 whenever the
     * fee-rate response is non-null.
     */
    private double fee = 0;

    /**
     * Available balance of mCoinSymbol, fetched only while the buy tab is active. clickPercent
     * uses it for buy amounts.
     */
    private double mRMBBalance;

    /**
     * Available balance of mCoinName, fetched only while the sell tab is active. clickPercent uses
     * it for sell amounts.
     */
    private double mCoinBalance;

    private SPUtils mSPUtils;

    /**
     * Divisors applied to a balance by clickPercent; the value 1 means the full balance.
     */
    private static final int PERCNT_11 = 1;
    private static final int PERCNT_12 = 2;
    private static final int PERCNT_13 = 3;
    private static final int PERCNT_14 = 4;

    /**
     * 缓存最新 cny 价格
     */
    private double mLastCNYPrice;


    @Override
    protected void init() {
        // The status-bar spacer view is shown only on API 19 and higher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }

        mSPUtils = new SPUtils();

        // Arguments override the defaults. A missing "coinsymbol" or "currency" key yields null,
        // and getQuoteList then skips its request.
        Bundle bundle = getArguments();//从activity传过来的Bundle
        if (bundle != null) {
            mCurrentTab = bundle.getInt("tab");
            mCoinName = bundle.getString("coinname");
            mCoinSymbol = bundle.getString("coinsymbol");
            mCurrency = bundle.getString("currency");
            isBusinessActivity = bundle.getBoolean("BusinessActivity", false);
        } else {
            // Without arguments, the first pair in App.coinMap_new2 is used, with both the symbol
            // and the currency taken from its settlement currency. If that list is empty, fixed
            // names are used instead.
            mCurrentTab = 0;
            List<StatsListBean> listPairs = App.coinMap_new2;
            if (listPairs != null && listPairs.size() > 0) {
                mCoinName = listPairs.get(0).getCoinName();
                mCoinSymbol = listPairs.get(0).getSettlementCurrency();
                mCurrency = listPairs.get(0).getSettlementCurrency();
            } else {
                mCoinName = "HCE";
                mCoinSymbol = "USDT";
                mCurrency = App.CURRENCY;
            }
        }

        // Derives the order side from the starting tab before any listener can read it.
        if (mCurrentTab == 0) {
            mType = "BUY";
        } else {
            mType = "SELL";
        }

        // The header is filled only when both names are present. The initial total is built by
        // string concatenation of 0.0, so it reads like "0.0USDT".
        if (!TextUtils.isEmpty(mCoinName) && !TextUtils.isEmpty(mCoinSymbol)) {
            mCoinType.setText(mCoinName);
            tvTradeCount.setText(0.0 + mCoinSymbol);
            mDaPanType.setText("/" + mCoinSymbol);

            mTvTitle.setText("(" + mCoinName + "/" + mCoinSymbol.toUpperCase() + ")");
        }

        if (isBusinessActivity) {
            back.setImageResource(R.mipmap.icon_back);
        }


        // Both quote adapters wrap the field lists directly; this is what lets setBuySellList
        // update them in place.
        mPriceSellAdapter = new SellQuoteAdapter(mSellQuoteList);
        mPriceBuyAdapter = new BuyQuoteAdapter(mBuyQuoteList);


        mSellList.setHasFixedSize(true);
        mSellList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBuyList.setHasFixedSize(true);
        mBuyList.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSellList.setAdapter(mPriceSellAdapter);
        mBuyList.setAdapter(mPriceBuyAdapter);


        mAdapter = new BusinessListAdapter(getActivity(), mList);
        lvCommissionListView.setAdapter(mAdapter);

        swipeToLoadLayout.setEnableRefresh(true);
        swipeToLoadLayout.setEnableLoadMore(false);
        // A refresh closes the socket trade list before loadData reopens it. getTitleTabData is
        // the request whose callbacks end the refresh animation.
        swipeToLoadLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                SocketClient.getInstance().closeOpenTradeList(mCoinName, mCoinSymbol);
                loadData();
            }
        });

        // Tab index 0 is buy and 1 is sell, matching mCurrentTab. initTab then applies the
        // matching colours and mType.
        String[] tabs = new String[]{getString(R.string.home_trade_buy), getString(R.string.home_trade_sale)};
        mTabLayout.setTabData(tabs);
        mTabLayout.setCurrentTab(mCurrentTab);
        initTab();
        // The labels are in index order 0 to 3, which onCheckedChange maps to the divisors 4, 3, 2
        // and 1.
        String text[] = {"25%", "33%", "50%", getString(R.string.layout_virtual_total_number)};
        checkBoxGroupView.updateTexts(Arrays.asList(text));

        // initListener must run after the adapters above are created, because it attaches click
        // listeners to them.
        initListener();
        initRxbus();
    }

    private void initRxbus() {
        // Socket pushes arrive as TradeListEvent JSON. They are parsed into QuoteSymbolNew and
        // rendered on the main thread, since setBuySellList touches the adapters. bindToLifecycle
        // ends the subscription together with the fragment.
        RxBus.getInstance().toObservable(TradeListEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Action1<TradeListEvent>() {
                    @Override
                    public void call(TradeListEvent event) {
                        QuoteSymbolNew quoteSymbol = JSON.parseObject(event.getMsg(), new TypeReference<QuoteSymbolNew>() {
                        });
                        setBuySellList(quoteSymbol);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_business;
    }

    private void initListener() {
        // Tapping a book row copies its price into the price field and moves the cursor to the
        // end. That fires the price watcher, which recomputes the total and the CNY estimate.
        mPriceBuyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                double price = mBuyQuoteList.get(position).getPrice();
                mEtBuyPrice.setText(StringCheckUtils.formatNumber(price));
                if (!TextUtils.isEmpty(mEtBuyPrice.getText())) {
                    String text = mEtBuyPrice.getText().toString();
                    mEtBuyPrice.setSelection(text.length());
                }
            }
        });

        mPriceSellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                double price = mSellQuoteList.get(position).getPrice();
                mEtBuyPrice.setText(StringCheckUtils.formatNumber(price));
                if (!TextUtils.isEmpty(mEtBuyPrice.getText())) {
                    String text = mEtBuyPrice.getText().toString();
                    mEtBuyPrice.setSelection(text.length());
                }
            }
        });

        // Opens the full commission screen for the current pair.
        ClickUtil.sigleClick(mWeiTuo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                CommissionedActivity.startThisActivity(getActivity(), mCoinName, mCoinSymbol);
            }
        });

        // Standalone use opens MarketActivity for the pair; when hosted by the business activity
        // it just finishes that activity.
        ClickUtil.sigleClick(back).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!isBusinessActivity) {
                    MarketActivity.startThisActivity(getActivity(), mCoinName, mCoinSymbol);
                } else {
                    getActivity().finish();
                }
            }
        });
        ClickUtil.sigleClick(like).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //喜欢
            }
        });
        // Amount watcher: in limit mode it recomputes total = amount × price. An amount of just
        // "." is treated as empty because Double.parseDouble would throw on it. For example,
        // amount 2 and price 1.5 give 3.0 formatted by StringCheckUtils.formatNumber, followed by
        // the symbol.
        mEtAboutNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mPriceType.equals("LIMITED")) {
                    String totalPrice;
                    if (!TextUtils.isEmpty(mEtBuyPrice.getText().toString()) && !TextUtils.isEmpty(mEtAboutNumber.getText().toString()) && !".".equals(mEtAboutNumber.getText().toString())) {
                        Double totalNum = Double.parseDouble(mEtAboutNumber.getText().toString());
                        Double price = Double.parseDouble(mEtBuyPrice.getText().toString());

                        totalPrice = StringCheckUtils.formatNumber(totalNum * price);
                    } else {
                        totalPrice = StringCheckUtils.formatNumber(0.0);
                    }
                    tvTradeCount.setText(totalPrice + mCoinSymbol);
                }
            }
        });

        mEtBuyPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A leading "." is rewritten to "0." and the cursor moved to the end. The setText
                // re-enters this watcher, but the new text starts with "0", so it does not loop.
                String inputText = charSequence.toString().trim();
                if (inputText.startsWith(".")) {
                    mEtBuyPrice.setText("0.");
                    mEtBuyPrice.setSelection(mEtBuyPrice.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String inputText = mEtBuyPrice.getText().toString();
                // 小数点后最多保留4位
                if (inputText.contains(".")) {
                    // Example: "1.23456" has the point at index 1 and length 7 > 1 + 5, so it is
                    // cut to "1.2345". The re-entered pass then has length 6 and is left alone.
                    int indexOfDecimalPoint = inputText.indexOf(".");
                    int totallength = inputText.length();//一共多少位
                    if (totallength > (indexOfDecimalPoint + 5)) {
                        String text = inputText.substring(0, indexOfDecimalPoint + 5);
                        mEtBuyPrice.setText(text);
                        mEtBuyPrice.setSelection(mEtBuyPrice.getText().length());
                    }
                }
                String totalPrice;
                // Repeats the amount watcher's total so that editing either field keeps the total
                // consistent.
                if (mPriceType.equals("LIMITED")) {

                    if (!TextUtils.isEmpty(mEtBuyPrice.getText().toString()) && !TextUtils.isEmpty(mEtAboutNumber.getText().toString()) && !".".equals(mEtAboutNumber.getText().toString())) {
                        Double totalNum = Double.parseDouble(mEtAboutNumber.getText().toString());
                        Double price = Double.parseDouble(mEtBuyPrice.getText().toString());

                        totalPrice = StringCheckUtils.formatNumber(totalNum * price);
                    } else {
                        totalPrice = StringCheckUtils.formatNumber(0.0);
                    }
                    tvTradeCount.setText(totalPrice + mCoinSymbol);
                }

                // The CNY estimate is mLastCNYPrice × price. For example, 7.0 × 2 gives 14.0.
                // mLastCNYPrice stays 0 until getPrice succeeds, so early estimates read 0.
                String cnyPrice;
                if (!TextUtils.isEmpty(editable.toString())) {
                    cnyPrice = StringCheckUtils.formatNumber(mLastCNYPrice * Double.parseDouble(mEtBuyPrice.getText().toString()));
                } else {
                    cnyPrice = StringCheckUtils.formatNumber(0.0);
                }

                String showPrice = "≈￥" + cnyPrice + "CNY";
                mLatestPrice.setText(showPrice);

                // Keeps the cursor at the end after any of the rewrites above.
                mEtBuyPrice.setSelection(mEtBuyPrice.getText().toString().length());
            }
        });

        checkBoxGroupView.setListener(new CheckBoxGroupView.CheckTextCheckedChangeListener() {
            @Override
            public void onCheckedChange(int i) {
                // A negative index means no box is checked, so nothing is filled in.
                if (i < 0) {
                    return;
                }
                switch (i) {
                    case 0:
                        mCurrentPercent = PERCNT_14;
                        break;
                    case 1:
                        mCurrentPercent = PERCNT_13;
                        break;
                    case 2:
                        mCurrentPercent = PERCNT_12;
                        break;
                    case 3:
                        mCurrentPercent = PERCNT_11;
                        break;
                }
                clickPercent();
            }
        });


        ClickUtil.sigleClick(mXianJiaGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Index 0 selects limit and index 1 selects market. mPriceType is assigned before
                // the amount is reset to "0", so the amount watcher computes a limit total or
                // skips in market mode. The following setText on tvTradeCount then overwrites it
                // with the mode's placeholder.
                SlideFromBottomPopup slideFromBottomPopup = new SlideFromBottomPopup(getContext(), mPriceType);
                slideFromBottomPopup.setOnItemClickListener(new SlideFromBottomPopup.OnPopupClickListener() {
                    @Override
                    public void onItemClick(int clickIndex) {
                        switch (clickIndex) {
                            case 0:
                                mXianJia.setText(R.string.layout_virtual_limit_price);
                                mPriceType = "LIMITED";
                                mRlShiPrice.setVisibility(View.GONE);
                                mRlBuyPrice.setVisibility(View.VISIBLE);
                                mLatestPrice.setVisibility(View.VISIBLE);
                                mEtAboutNumber.setText("0");
                                tvTradeCount.setText(0.0 + mCoinSymbol);
                                mCoinType.setText(mCoinName);
                                break;
                            case 1:
                                mXianJia.setText(R.string.layout_wallet_total_price);
                                mPriceType = "MARKET";
                                mRlShiPrice.setVisibility(View.VISIBLE);
                                mRlBuyPrice.setVisibility(View.GONE);
                                mLatestPrice.setVisibility(View.GONE);

                                mEtAboutNumber.setText("0");
                                tvTradeCount.setText("- - -");
                                // A market buy is entered in the settlement currency, so the unit
                                // label shows mCoinSymbol. A market sell stays in mCoinName.
                                if (mType.equals("BUY")) {
                                    mCoinType.setText(mCoinSymbol);
                                } else {
                                    mCoinType.setText(mCoinName);
                                }

                                break;
                        }
                    }
                });
                slideFromBottomPopup.showPopupWindow();
            }
        });

        //点击-
        mBtMarketReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus does nothing on an empty price field. Plus instead seeds the field with
                // "1".
                if (!TextUtils.isEmpty(mEtBuyPrice.getText())) {
                    clickMinus();
                }
            }
        });
        //点击+
        mBtMarketPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEtBuyPrice.getText())) {
                    clickAdd();
                } else {
                    mEtBuyPrice.setText("1");
                }
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // mCurrentTab must be updated before initTab, since initTab sets mType from it.
                // The unit-label check then reads the new mType, and loadData fetches the balance
                // for the new side.
                mCurrentTab = position;
                SocketClient.getInstance().closeOpenTradeList(mCoinName, mCoinSymbol);
                initTab();
                if (mType.equals("BUY") && mPriceType.equals("MARKET")) {
                    mCoinType.setText(mCoinSymbol);
                } else {
                    mCoinType.setText(mCoinName);
                }
                loadData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ClickUtil.sigleClick(mTvSell).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The submit chain runs in this order: verification status, then checkData, then a
                // confirmation dialog whose right button actually places the order. English text
                // gets a space before the side name.
                if (!isC2Authenticated()) {
                    return;
                }

                String text;
                if (mCurrentTab == 0) {
                    text = getString(R.string.home_trade_buy);
                } else {
                    text = getString(R.string.home_trade_sale);
                }

                if (checkData()) {
                    if (AppUtil.getSystemLanguage().equals("en")) {
                        showBuySellDialog(text, getString(R.string.deal_trade_confirm) + " " + text + "?");
                    } else {
                        showBuySellDialog(text, getString(R.string.deal_trade_confirm) + text + "?");
                    }
                }
            }
        });

        //买卖价格点击 交易币种价格change
        ClickUtil.sigleClick(mAvrangePrice).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Copies the displayed latest price into the price field; the price watcher then
                // updates the total and estimate.
                mEtBuyPrice.setText(mAvrangePrice.getText());
                mEtBuyPrice.setSelection(mEtBuyPrice.getText().length());
            }
        });
    }

    /**
     * Raises the price by one unit of its last decimal place. For example, "1.25" splits into
     * ["1","25"], builds the step "0.01" and formats 1.26 with "%.2f". "3" becomes "4", and "1."
     * splits to ["1"] and becomes "2". Locale.US keeps "." as the separator so the result parses
     * again, and formatting to the original digit count absorbs binary rounding. Integer text
     * beyond int range makes Integer.valueOf throw NumberFormatException.
     */
    private void clickAdd() {

        //获取小数点前和后的数字
        String price = mEtBuyPrice.getText().toString().trim();

        String[] newPrice = price.split("\\.");
        if (newPrice.length == 2) {
            //小数
            double priceNumber = Double.valueOf(price);
            String str = "0.";
            for (int i = 0; i < newPrice[1].length(); i++) {
                if (i == newPrice[1].length() - 1) {
                    str = str + "1";
                } else {
                    str = str + "0";
                }
            }
            double addPrice = priceNumber + Double.valueOf(str);
            String priceString = String.format(Locale.US, "%." + newPrice[1].length() + "f", addPrice);

            mEtBuyPrice.setText(priceString);

        } else if (newPrice.length == 1) {
            //整数
            Integer pricenuber = Integer.valueOf(newPrice[0]);
            Integer pricenuber1 = pricenuber + 1;
            mEtBuyPrice.setText("" + pricenuber1);
        }
    }

    /**
     * Lowers the price by one unit of its last decimal place, with no effect at or below zero. A
     * positive value written with n decimals is at least 10^-n, so the result never goes negative.
     * For example, "0.01" becomes "0.00", after which further presses return early.
     */
    private void clickMinus() {
        //获取小数点前和后的数字
        String price = mEtBuyPrice.getText().toString().trim();

        String[] newPrice = price.split("\\.");
        double priceNumber = Double.valueOf(price);
        if (priceNumber < 0 || priceNumber == 0) {
            return;
        }

        if (newPrice.length == 2) {
            //小数
            String str = "0.";
            for (int i = 0; i < newPrice[1].length(); i++) {
                if (i == newPrice[1].length() - 1) {
                    str = str + "1";
                } else {
                    str = str + "0";
                }
            }
            double minusPrice = priceNumber - Double.valueOf(str);
            String priceString = String.format(Locale.US, "%." + newPrice[1].length() + "f", minusPrice);

            mEtBuyPrice.setText(priceString);

        } else if (newPrice.length == 1) {
            //整数
            Integer pricenuber = Integer.valueOf(newPrice[0]);
            Integer pricenuber1 = pricenuber - 1;
            mEtBuyPrice.setText("" + pricenuber1);
        }
    }

    /**
     * Fills the amount from the balance and mCurrentPercent. A market buy takes the settlement
     * balance divided by the divisor. A limit buy takes balance / (price × (1 + fee)) / divisor;
     * for example, 100 / 4 / 2 = 12.5 at price 4, fee 0 and the 50% choice. A sell takes the coin
     * balance divided by the divisor.
     */
    private void clickPercent() {
        if (mCurrentTab == 0) {
            // buy
            if (mPriceType.equals("MARKET")) {

                if (mRMBBalance > 0) {
                    double number = (mRMBBalance / (mCurrentPercent));
                    mEtAboutNumber.setText(StringCheckUtils.formatSixNumber(number));
                    if (!TextUtils.isEmpty(mEtAboutNumber.getText())) {
                        mEtAboutNumber.setSelection(mEtAboutNumber.getText().length());
                    }
                }
            } else {
                if (mRMBBalance > 0) {
                    // A limit buy needs a price to convert the balance into a coin amount, so an
                    // empty or zero price leaves the amount untouched.
                    if (TextUtils.isEmpty(mEtBuyPrice.getText())) {
                        return;
                    }
                    String priceString = mEtBuyPrice.getText().toString();
                    double price = Double.parseDouble(priceString);

                    if (price > 0) {
                        double number = (mRMBBalance / getPriceAddFee(price)) / (mCurrentPercent);
                        mEtAboutNumber.setText(StringCheckUtils.formatSixNumber(number));
                        if (!TextUtils.isEmpty(mEtAboutNumber.getText())) {
                            mEtAboutNumber.setSelection(mEtAboutNumber.getText().length());
                        }
                    }
                }
            }

        } else if (mCurrentTab == 1) {
            //sell
            if (mCoinBalance >= 0) {
                double number = (mCoinBalance / (mCurrentPercent));
                mEtAboutNumber.setText(StringCheckUtils.formatSixNumber(number));
                if (!TextUtils.isEmpty(mEtAboutNumber.getText())) {
                    mEtAboutNumber.setSelection(mEtAboutNumber.getText().length());
                }
            }
        }
    }

    /**
     * The right button dismisses the dialog and places the order through trade; the left button
     * only dismisses it.
     */
    private void showBuySellDialog(String tilte, String content) {
        mBuySellDialog = new BuySellDialog(getActivity(), tilte, content);
        mBuySellDialog.setOnClickListener(new BuySellDialog.OnClickListener() {
            @Override
            public void onLeftClick() {
                mBuySellDialog.superDismiss();
            }

            @Override
            public void onRightClick() {
                mBuySellDialog.superDismiss();
                trade();
            }
        });
        mBuySellDialog.show();
    }

    /**
     * 按买卖切换界面样式
     */
    private void initTab() {
        switch (mCurrentTab) {
            case 0:
                mType = "BUY";
                mTvSell.setText(R.string.home_trade_buy);
                mTabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                mTabLayout.setTextUnselectColor(Color.parseColor("#999999"));
                mTabLayout.setIndicatorColor(Color.parseColor("#03AD90"));
                mTvSell.setBackgroundResource(R.drawable.shape_yellow_nopadding_bg);
                checkBoxGroupView.setCheckedTextColor(Color.parseColor("#ffffff"));
                checkBoxGroupView.setCheckedStrokeColor(Color.parseColor("#03AD90"));
                checkBoxGroupView.setUnCheckedTextColor(Color.parseColor("#555962"));
                checkBoxGroupView.setUnCheckedStrokeColor(Color.parseColor("#999999"));

                mEtBuyPrice.setHint(R.string.deal_buy_price);
                break;
            case 1:
                mType = "SELL";
                mTvSell.setText(R.string.home_trade_sale);
                mTabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                mTabLayout.setTextUnselectColor(Color.parseColor("#999999"));
                mTabLayout.setIndicatorColor(Color.parseColor("#CA3652"));
                mTvSell.setBackgroundResource(R.drawable.shape_yellow_nopadding_red_bg);
                checkBoxGroupView.setCheckedTextColor(Color.parseColor("#ffffff"));
                checkBoxGroupView.setCheckedStrokeColor(Color.parseColor("#CA3652"));
                checkBoxGroupView.setUnCheckedTextColor(Color.parseColor("#555962"));
                checkBoxGroupView.setUnCheckedStrokeColor(Color.parseColor("#999999"));

                mEtBuyPrice.setHint(R.string.deal_sale_price);
                break;
        }
    }

    /**
     * Starts independent requests whose callbacks can finish in any order. It then opens the
     * socket trade list for the current pair, which is why every caller closes the previous
     * subscription first.
     */
    @Override
    protected void loadData() {
        getQuoteList();
        getBalance();
        getFeeRate();
        getSummaryData();
        getPrice();
        getListViewData();
        getTitleTabData();
        SocketClient.getInstance().openTradeList(mCoinName, mCoinSymbol);
    }

    @Override
    public void onDestroy() {
        // Releases the socket subscription for the pair before the fragment is destroyed.
        SocketClient.getInstance().closeOpenTradeList(mCoinName, mCoinSymbol);
        super.onDestroy();
    }

    /**获取币种列表**/
    private void getTitleTabData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getAllMarketList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<Object>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeToLoadLayout.finishRefresh(1, true);
                    }

                    @Override
                    public void onNext(BaseModule<Object> stringBaseModule) {
                        swipeToLoadLayout.finishRefresh(1, true);
                        if (stringBaseModule.getContent() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(JSON.toJSONString(stringBaseModule.getContent()));

                                JSONArray jsonArray = jsonObject.names();

                                // The map is cleared before filling, so markets missing from the
                                // new response disappear. A JSONException partway through leaves
                                // only the markets read before it.
                                mTitleTabData.clear();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String tabName = jsonArray.getString(i);
                                    JSONArray array = jsonObject.getJSONArray(tabName);
                                    List<StatsListBean> statsListBeans = JSON.parseArray(array.toString(), StatsListBean.class);
                                    mTitleTabData.put(tabName, statsListBeans);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    }
                });
    }


    /**
     * 更新当前交易币种 交易币种刷新
     */
    private void refreshData(String coinName, String coinSymbol) {
        // Does nothing when the pair is unchanged. Otherwise it closes the socket using the old
        // names before overwriting them, sets mCurrency to the new symbol, relabels the header and
        // unit, and reloads.
        if (coinSymbol.equals(mCoinSymbol) && coinName.equals(mCoinName)) {
            return;
        }
        SocketClient.getInstance().closeOpenTradeList(mCoinName, mCoinSymbol);
        mCoinSymbol = coinSymbol;
        mCoinName = coinName;
        mCurrency = mCoinSymbol;
        mTvTitle.setText("(" + mCoinName + "/" + mCoinSymbol.toUpperCase() + ")");
        mDaPanType.setText("/" + mCoinSymbol);
        if (mType.equals("BUY") && mPriceType.equals("MARKET")) {
            mCoinType.setText(mCoinSymbol);
        } else {
            mCoinType.setText(mCoinName);
        }
        loadData();
    }

    /**
     * 获取买卖盘列表
     */
    private void getQuoteList() {
        // Requires both the symbol and the currency. The REST snapshot and the socket pushes feed
        // the same setBuySellList, which ignores a null result.
        if (mCoinSymbol == null || mCurrency == null) {
            return;
        }

        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .quoteSymbol(mCoinName, mCoinSymbol)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<QuoteSymbolNew>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(BaseModule<QuoteSymbolNew> quoteSymbolModule) {
                        QuoteSymbolNew quoteSymbol = checkMoudle(quoteSymbolModule);
                        setBuySellList(quoteSymbol);
                    }
                });
    }

    /**
     * 获取行情概要
     */
    private void getSummaryData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getStats(mCoinName, mCoinSymbol)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                })
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<StatsListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<StatsListBean> module) {
                        // Colours the latest price green, red or grey by the sign of the change
                        // rate. The price field is overwritten with lastPrice, which replaces any
                        // typed price and fires the price watcher.
                        StatsListBean stats = checkMoudle(module);
                        if (stats != null) {
                            double changeRate = stats.getChangeRate();
                            double lastPrice = stats.getLastPrice();

                            if (changeRate > 0) {
                                mAvrangePrice.setTextColor(Color.parseColor("#13C672"));
                            } else if (changeRate < 0) {
                                mAvrangePrice.setTextColor(Color.parseColor("#FF6160"));
                            }else{
                                mAvrangePrice.setTextColor(Color.parseColor("#999999"));
                            }
                            mAvrangePrice.setText(StringCheckUtils.formatNumber(stats.getLatestPrice()));
                            mEtBuyPrice.setText(StringCheckUtils.formatNumber(lastPrice));
                            double latestCnyPrice = stats.getLatestCnyPrice();
                            //转换价格
                            mAvrangePriceRealprice.setText("≈" + StringCheckUtils.formatNumber(latestCnyPrice) + "CNY");
                        }
                    }
                });
    }

    /**
     * 下单
     */
    private void trade() {
        // In market mode the price sent is fixed to "1" and only the amount matters. Whatever the
        // result, onNext closes and reloads so the book, balance and commissions reflect the
        // order. A network error leaves the screen unchanged.
        String number = mEtBuyPrice.getText().toString();
        String aboutTime = mEtAboutNumber.getText().toString();

        if (mPriceType.equals("MARKET")) {
            number = "1";
        }

        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .trade(aboutTime, mCoinName, number, mPriceType, mCoinSymbol, mType)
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
                    public void onNext(BaseModule<String> user) {
                        String result = checkMoudle(user);
                        if (result != null) {
                            // A success toast needs both a non-null result and status code 0, and
                            // its text is chosen by mType.
                            if (user.getStatusCode() == 0) {
                                switch (mType) {
                                    case "BUY":
                                        ToastUtils.showShortToast(R.string.deal_trade_success_buyin);
                                        break;
                                    case "SELL":
                                        ToastUtils.showShortToast(R.string.deal_trade_success_sellout);
                                        break;
                                    default:
                                        ToastUtils.showShortToast(R.string.deal_trade_success);
                                        break;
                                }
                            }
                        }
                        SocketClient.getInstance().closeOpenTradeList(mCoinName, mCoinSymbol);
                        loadData();
                    }
                });

    }

    /**
     * Shows exactly ShowCount rows per side. Longer lists are cut with subList and then copied
     * into the field lists. Shorter ones are padded with empty beans: buys are padded at the end,
     * while sells get the blanks inserted at the front. For example, 3 sell entries get 7 blanks
     * at indices 0 to 6, and the real entries sit at indices 7 to 9. Padding modifies the lists
     * held by quoteSymbol.
     */
    private void setBuySellList(QuoteSymbolNew quoteSymbol) {
        if (quoteSymbol == null) {
            return;
        }
        List<QuoteSymbolNew.BuyTradeListBean> buyTradeList = quoteSymbol.getBuyTradeList();
        List<QuoteSymbolNew.BuyTradeListBean> mBuyQuoteListTemp;
        if (buyTradeList != null && buyTradeList.size() > 0) {
            int listSize = buyTradeList.size();
            if (listSize >= ShowCount) {
                mBuyQuoteListTemp = buyTradeList.subList(0, ShowCount);
            } else {
                for (int i = 0; i < ShowCount - listSize; i++) {
                    buyTradeList.add(new QuoteSymbolNew.BuyTradeListBean());
                }
                mBuyQuoteListTemp = buyTradeList;
            }
        } else {
            mBuyQuoteListTemp = new ArrayList<>();
            for (int i = 0; i < ShowCount; i++) {
                mBuyQuoteListTemp.add(new QuoteSymbolNew.BuyTradeListBean());
            }
        }
        mBuyQuoteList.clear();
        mBuyQuoteList.addAll(mBuyQuoteListTemp);

        if (mPriceBuyAdapter != null) {
            mPriceBuyAdapter.notifyDataSetChanged();
        }

        List<QuoteSymbolNew.SellTradeListBean> sellTradeList = quoteSymbol.getSellTradeList();
        List<QuoteSymbolNew.SellTradeListBean> mSellQuoteListTemp;
        if (sellTradeList != null && sellTradeList.size() > 0) {
            int listSize = sellTradeList.size();
            if (listSize >= ShowCount) {
                mSellQuoteListTemp = sellTradeList.subList(0, ShowCount);
            } else {
                for (int i = 0; i < ShowCount - listSize; i++) {
                    sellTradeList.add(i, new QuoteSymbolNew.SellTradeListBean());
                }
                mSellQuoteListTemp = sellTradeList;
            }
        } else {
            mSellQuoteListTemp = new ArrayList<>();
            for (int i = 0; i < ShowCount; i++) {
                mSellQuoteListTemp.add(i, new QuoteSymbolNew.SellTradeListBean());
            }
        }

        mSellQuoteList.clear();
        mSellQuoteList.addAll(mSellQuoteListTemp);

        if (mPriceSellAdapter != null) {
            mPriceSellAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The stored flag decides what happens. 1 allows trading. 0 prompts for verification and opens
     * the certification screen. 2 reports that review is pending. Any other value reports failure
     * and also opens the certification screen.
     */
    private boolean isC2Authenticated() {
        int is_real_name_verify = mSPUtils.getInt("is_real_name_verify", 0);
        if (0 == is_real_name_verify) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        } else if (1 == is_real_name_verify) {
            return true;
        } else if (2 == is_real_name_verify) {
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        } else {
            ToastUtils.showShortToast(getString(R.string.real_name_failed));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        }
    }

    /**
     * Checks run in this order, and the first failure shows a side-specific toast: price empty
     * (limit mode only), amount empty, price zero (limit mode only), and amount zero.
     */
    private boolean checkData() {
        if (mPriceType.equals("LIMITED")) {
            if (TextUtils.isEmpty(mEtBuyPrice.getText())) {
                if (mCurrentTab == 0) {
                    ToastUtils.showShortToast(R.string.deal_buy_price_empty);
                } else {
                    ToastUtils.showShortToast(R.string.deal_sale_price_empty);
                }
                return false;
            }
        }

        if (TextUtils.isEmpty(mEtAboutNumber.getText())) {
            if (mCurrentTab == 0) {
                ToastUtils.showShortToast(R.string.deal_buy_volume_empty);
            } else {
                ToastUtils.showShortToast(R.string.deal_sale_volume_empty);
            }
            return false;
        }

        String bagin = mEtBuyPrice.getText().toString().trim();
        if (mPriceType.equals("LIMITED")) {
            if (Double.parseDouble(bagin) == 0) {
                if (mCurrentTab == 0) {
                    ToastUtils.showShortToast(R.string.deal_buy_price_0);
                } else {
                    ToastUtils.showShortToast(R.string.deal_sale_price_0);
                }
                return false;
            }
        }

        if (Double.parseDouble(mEtAboutNumber.getText().toString().trim()) == 0) {
            if (mCurrentTab == 0) {
                ToastUtils.showShortToast(R.string.deal_buy_volume_0);
            } else {
                ToastUtils.showShortToast(R.string.deal_sale_volume_0);
            }
            return false;
        }
        return true;
    }


    private void getBalance() {
        if (mCoinSymbol == null || mCoinName == null) {
            return;
        }
        String currency;
        // The buy side spends the settlement currency and the sell side spends the coin, so the
        // balance requested follows the tab.
        if (mCurrentTab == 0) {
            currency = mCoinSymbol;
        } else {
            currency = mCoinName;
        }

        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getVirtualCoinBalance(currency)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<CoinBalanceBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<CoinBalanceBean> coinBalanceMoudle) {
                        // The result goes into mRMBBalance or mCoinBalance by tab. A null result
                        // only displays 0 and leaves the stored balance as it was.
                        CoinBalanceBean coinBalanceBean = checkMoudle(coinBalanceMoudle);
                        if (coinBalanceBean != null) {

                            if (mCurrentTab == 1) {
                                mCoinBalance = coinBalanceBean.getAvailableBalance();
                                mTvAvailableName.setText(getSellCoin() + " " + DataUtils.saveDecimal(mCoinBalance));
                            } else {
                                mRMBBalance = coinBalanceBean.getAvailableBalance();
                                mTvAvailableName.setText(getVirtualCoinMarket() + " " + DataUtils.saveDecimal(mRMBBalance));
                            }
                        } else {

                            if (mCurrentTab == 1) {
                                mTvAvailableName.setText(getSellCoin() + " " + DataUtils.saveDecimal(0.0));
                            } else {
                                mTvAvailableName.setText(getVirtualCoinMarket() + " " + DataUtils.saveDecimal(0.0));
                            }
                        }
                    }
                });

    }

    private void getFeeRate() {
        // The coin name is sent lowercased. Any non-null response sets fee to 0, so getPriceAddFee
        // then returns the price unchanged.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getTransferFeeRate(mCoinName.toLowerCase())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<CoinTransferFeeRateBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<CoinTransferFeeRateBean> coinTransferFeeRateBeanBaseModule) {
                        CoinTransferFeeRateBean checkModule = checkMoudle(coinTransferFeeRateBeanBaseModule);
                        if (checkModule != null) {
                            fee = 0;
                        }
                    }
                });
    }

    /**
     * 获取xxx CNY 价格
     */
    private void getPrice() {
        // Caches the CNY price of the settlement symbol in mLastCNYPrice for the price watcher. It
        // is updated only on status code 0 with a non-null result.
        if (TextUtils.isEmpty(mCoinSymbol)) {
            return;
        }
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .coinPrice(mCoinSymbol.toUpperCase())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        String result = checkMoudle(stringBaseModule);
                        if (stringBaseModule.getStatusCode() == 0 && result != null) {
                            mLastCNYPrice = Double.parseDouble(result);
                        }
                    }
                });

    }
    /**
     * 获取委托列表
     */
    private void getListViewData() {
        // Requests page 1, 15 rows, with status filter "ALL". The list is cleared even when the
        // result is null or empty, so stale rows never remain.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .queryCommissionData(mCoinName, 1, 15, mCoinSymbol,"ALL")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<CommissionData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<List<CommissionData>> listBaseModule) {
                        List<CommissionData> result = checkMoudle(listBaseModule);
                        mList.clear();
                        if (result != null && result.size() > 0) {
                            mList.addAll(result);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Price including the fee fraction. For example, price 4 with fee 0.002 gives 4.008.
     */
    private double getPriceAddFee(double price) {
        return price * (fee + 1);
    }

    /**
     * Upper-cased settlement symbol, used to label the buy-side balance.
     */
    private String getVirtualCoinMarket() {
        return mCoinSymbol.toUpperCase();
    }

    /**
     * Upper-cased coin name for the sell-side balance label, or an empty string when the name is
     * null.
     */
    private String getSellCoin() {
        if (mCoinName != null) {
            return mCoinName.toUpperCase();
        }
        return "";
    }
}
