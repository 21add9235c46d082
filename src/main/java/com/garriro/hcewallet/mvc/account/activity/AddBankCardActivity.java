/*
 * Lets the user add a bank card. A bottom sheet picks the bank from six fixed names, two anchored
 * pop-up lists pick the province and city, and the confirm button validates the form and sends it
 * to the account service. init wires the views in a required order: the bank names and their
 * TextView array exist before the sheet rows are built, and the city asset is read before it is
 * parsed into the province and city tables. The chosen bank index, province and city live in
 * fields and label texts, and the submit step reads them back. A successful add posts an update
 * event on the bus and closes the page.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.animation.SlideExit.SlideTopExit;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.WebActivity;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.utils.CheckIdCardUtil;
import com.garriro.hcewallet.mvc.model.BankCardData;
import com.garriro.hcewallet.rxevent.UpdateBankCardEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.TimeTypeWindow;
import com.garriro.hcewallet.widget.customanim.CustomBounceTopEnter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 添加银行卡页面
 */

public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.et_card_master)
    EditText etCardMaster;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_open_address)
    EditText etCardOpenAddress;
    @BindView(R.id.btn_add_ok)
    Button btnAddOk;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.rl_open_bank)
    RelativeLayout rlOpenBank;
    /**
     * Bottom sheet holding one row per bank. It is built once in init and shown again on each tap
     * of the bank row.
     */
    private BottomView bottomView;
    /**
     * Bank names in display order. An entry's index is also the view id of its row in the sheet
     * and the value stored in coinSelectFlag.
     */
    private String[] coins;
    /**
     * Index into coins of the chosen bank. Its start value of 0 matches the first name, which init
     * shows by default.
     */
    private int coinSelectFlag = 0;
    private LinearLayout llBottomMain;
    /**
     * Rows of the sheet, parallel to coins, so setSelect can recolor them by index.
     */
    private TextView[] tvs;
    private MenuItem menuItem;
    private SPUtils mSPUtils;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_province)
    LinearLayout llProvince;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    /**
     * Works because setBottomItems gives each row its index as view id, so the id can go straight
     * to setSelect.
     */
    private View.OnClickListener coinSelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            setSelect(view.getId());
            bottomView.dismiss();
        }
    };
    @BindView(R.id.et_t_pw)
    EditText etTPw;
    private String mCurrentProviceName;
    // 当前城市的名称
    private String mCurrentCityName;
    /**
     * Parsed city asset. It is used only between initJsonData and setDatas, which drops it
     * afterwards.
     */
    private JSONObject mJsonObj;
    /**
     * Province names in asset order. The province pop-up is built from this array, so a clicked
     * position indexes it directly.
     */
    private String[] mProvinceDatas;
    /**
     * Maps a province name to its city names. It is keyed by the same text the province label
     * shows, and that is how showChooseCityDialog finds the list.
     */
    private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    // 市名对应的区列表
    private Map<String, String[]> mAreaDatasMap = new HashMap<String, String[]>();
    private String mCurrentAreaName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_account_add_bank_card;
    }

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        setTitle(R.string.account_add_bank);
        // The toolbar's setting item gets its own icon, and tapping it opens the web page with
        // fromType 7.
        mToolbar.inflateMenu(R.menu.tools_menu);
        menuItem = mToolbar.getMenu().findItem(R.id.setting);
        menuItem.setIcon(R.drawable.account_add_wallet_address);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (menuItem.getItemId()) {
                    case R.id.setting:
                        Intent intent = new Intent(AddBankCardActivity.this, WebActivity.class);
                        intent.putExtra("fromType", 7);
                        startActivity(intent);
                        break;
                }
                return true;
            }
        });
        // tvs is sized here because setBottomItems fills it by index and needs it ready.
        coins = new String[]{getString(R.string.account_bank_card_zg), getString(R.string.account_bank_card_js), getString(R.string.account_bank_card_gs),
                getString(R.string.account_bank_card_pa), getString(R.string.account_bank_card_zs), getString(R.string.account_bank_card_ny)};
        if (coins != null && coins.length > 0) {
            tvBankName.setText(coins[0]);
            tvs = new TextView[coins.length];
        }
        bottomView = new BottomView(AddBankCardActivity.this, R.layout.layout_account_virtual_coin_select);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        // The row container is looked up inside the sheet's own layout, not the activity's.
        llBottomMain = (LinearLayout) bottomView.findViewById(R.id.ll_bottom_main);
        setBottomItems();
        // initJsonData must run before setDatas, which reads mJsonObj.
        initJsonData();
        setDatas();
        rlOpenBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.show();
                // Reapplying the stored index highlights the current bank each time the sheet
                // opens.
                setSelect(coinSelectFlag);
            }
        });

        llProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseProvinceDialog();
            }
        });

        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseCityDialog();
            }
        });

        btnAddOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBankCards();
            }
        });

    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds one centered, 40dp-high row per bank and uses the loop index as the view id. For the
     * six banks the ids are 0 to 5.
     */
    private void setBottomItems() {
        for (int i = 0; i < coins.length; i++) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
            tv.setText(coins[i]);
            tv.setId(i);
            tv.setBackgroundResource(R.color.list_item_bg);
            tv.setTextColor(getResources().getColor(R.color.common_textcolor_33black));
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 40)));
            tv.setOnClickListener(coinSelectListener);
            tvs[i] = tv;
            llBottomMain.addView(tv);
        }
    }

    /**
     * Stores the index, gives the chosen row the divider color and every other row the normal item
     * color, then shows the chosen name. select must be a valid index into both coins and tvs.
     */
    private void setSelect(int select) {
        this.coinSelectFlag = select;
        for (int i = 0; i < coins.length; i++) {
            if (select == i) {
                tvs[i].setBackgroundColor(getResources().getColor(R.color.common_listview_line));
            } else {
                tvs[i].setBackgroundColor(getResources().getColor(R.color.list_item_bg));
            }
        }
        tvBankName.setText(coins[select]);
    }

    /**
     * 添加银行卡
     */
    private void addBankCards() {
        // The checks run in a fixed order and stop at the first failure, each with its own toast:
        // holder name, card number present, card number passing CheckIdCardUtil.checkBankCard,
        // then branch address. Province, city and the password field are not checked.
        String master = etCardMaster.getText().toString().trim();
        String bankName = tvBankName.getText().toString();
        String openAddress = etCardOpenAddress.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();

        if (TextUtils.isEmpty(master)) {
            ToastUtils.showLongToast(R.string.account_select_name);
            return;
        }

        if (TextUtils.isEmpty(cardNum)) {
            ToastUtils.showLongToast(R.string.account_select_bank);
            return;
        }

        if (!CheckIdCardUtil.checkBankCard(cardNum)) {
            ToastUtils.showLongToast(R.string.account_select_bank_correct);
            return;
        }

        if (TextUtils.isEmpty(openAddress)) {
            ToastUtils.showLongToast(R.string.account_select_branch_address);
            return;
        }

        // The placeholder text means no province was picked, so none is sent.
        String province = tvProvince.getText().toString().equals(getString(R.string.account_select)) ? "" : tvProvince.getText().toString();

        showProgress();
        // The request runs on the IO scheduler and its callbacks on the main thread, so they can
        // touch views. The payment password is sent as MD5Util.encode of the raw field text.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .addBankCard(master, bankName, province, tvCity.getText().toString(), openAddress, cardNum, MD5Util.encode(etTPw.getText().toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<BankCardData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only hides the progress indicator, and the form keeps
                        // its input.
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<BankCardData> module) {
                        hideProgress();
                        // Only a non-null result from checkMoudle leads to the success toast, the
                        // UpdateBankCardEvent posted under code 1, and closing the page.
                        BankCardData dataModule = checkMoudle(module);
                        if (dataModule != null) {
                            ToastUtils.showLongToast(R.string.account_add_success);
                            RxBus.getInstance().post(1, new UpdateBankCardEvent());
                            finish();
                        }
                    }
                });
    }

    /**
     * 初始化城市Json数据
     */
    private void initJsonData() {
        // Only the first line of city.txt is parsed, so the whole JSON must sit on that one line.
        // On a read or parse error mJsonObj stays null.
        InputStream is = null;
        try {
            is = getAssets().open("city.txt");// 将assets文件夹里面的数据通过输入流返回
            BufferedReader bf = new BufferedReader(new InputStreamReader(is, "UTF-8"));// 防止中文乱码
            mJsonObj = new JSONObject(bf.readLine());// 将流中的数据封装进json对象
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析数据
     */
    private void setDatas() {
        // Walks citylist. Each province's p gives a province name, each entry of its c array gives
        // a city name from n, and each city's a array gives area names from s. A province with no
        // c keeps its slot in mProvinceDatas but gets no entry in mCitisDatasMap. A city with no a
        // keeps its name but gets no area list.
        try {
            JSONArray jsonArray = mJsonObj.getJSONArray("citylist");// 取出每一项(这里的每一项就是省,省名为key,省里面包含的市,以及市里面包含的区的数组集合为值)
            mProvinceDatas = new String[jsonArray.length()];// 一维里面元素的个数就是省的个数
            for (int i = 0; i < jsonArray.length(); i++) {// 遍历省
                JSONObject jsonP = jsonArray.getJSONObject(i);// 取出每一个省
                String province = jsonP.getString("p");// 获取省名字(没有市数组"c"的省会抛出异常,然后继续遍历)
                mProvinceDatas[i] = province;
                JSONArray jsonCs;
                try {
                    jsonCs = jsonP.getJSONArray("c");
                } catch (Exception e1) {
                    continue;
                }
                String[] mCitiesDatas = new String[jsonCs.length()];// 二维数组的长度,就是市的个数的长度,
                for (int j = 0; j < jsonCs.length(); j++) {// 遍历市
                    JSONObject jsonCity = jsonCs.getJSONObject(j);
                    String city = jsonCity.getString("n");// 获取市的名字
                    mCitiesDatas[j] = city;
                    JSONArray jsonAreas;
                    try {
                        jsonAreas = jsonCity.getJSONArray("a");// 获取区的json数据
                    } catch (Exception e) {
                        continue;
                    }
                    String[] mAreasDatas = new String[jsonAreas.length()];// 三维数据,区域的个数的长度
                    for (int k = 0; k < jsonAreas.length(); k++) {
                        String area = jsonAreas.getJSONObject(k).getString("s");
                        mAreasDatas[k] = area;
                    }
                    mAreaDatasMap.put(city, mAreasDatas);
                }
                mCitisDatasMap.put(province, mCitiesDatas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After parsing, only the arrays and maps hold the data.
        mJsonObj = null;
    }

    /**
     * 显示选择省份的dialog
     */
    private void showChooseProvinceDialog() {
        // The pop-up gets the province list, the current label text and the row's width, and it is
        // anchored below the province row.
        TimeTypeWindow timeTypeWindow = new TimeTypeWindow(AddBankCardActivity.this, mProvinceDatas, tvProvince.getText().toString(), llProvince.getWidth());
        timeTypeWindow.setOnItemClickListener(new TimeTypeWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                timeTypeWindow.superDismiss();
                String text = mProvinceDatas[position];
                tvProvince.setText(text);
                // Clearing the city stops a city from the previous province from staying selected.
                tvCity.setText("");
            }
        });
        timeTypeWindow
                .offset(0, 0)
                .anchorView(llProvince)
                .gravity(Gravity.BOTTOM)
                .showAnim(new CustomBounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false)
                .show();
    }


    /**
     * 显示选择城市的dialog
     */
    private void showChooseCityDialog() {
        String selectProvince = tvProvince.getText().toString();
        // The placeholder text means no province has been chosen yet, so the city list is refused
        // with a toast.
        if (selectProvince.equals(getString(R.string.account_select))) {
            ToastUtils.showLongToast(R.string.account_select_province);
            return;
        }
        // Cities are looked up by the exact text of the province label, which setDatas used as the
        // map key.
        final String[] citys = mCitisDatasMap.get(selectProvince);
        TimeTypeWindow timeTypeWindow = new TimeTypeWindow(AddBankCardActivity.this, citys, tvCity.getText().toString(), llCity.getWidth());
        timeTypeWindow.setOnItemClickListener(new TimeTypeWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                timeTypeWindow.superDismiss();
                // position indexes the same citys array that the pop-up was built from.
                String text = citys[position];
                tvCity.setText(text);
            }
        });
        timeTypeWindow
                .offset(0, 0)
                .anchorView(llCity)
                .gravity(Gravity.BOTTOM)
                .showAnim(new CustomBounceTopEnter())
                .dismissAnim(new SlideTopExit())
                .dimEnabled(false)
                .show();
    }

}
