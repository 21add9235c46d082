/*
 * Lets the user pick which of five moving-average lines to show. Each switch maps to a code from 1
 * to 5, and mChartType holds the codes that are currently on. init reads the starting codes from
 * the intent, initButton paints the switches from them, and setListsner then attaches the listener
 * that keeps the list in step with later toggles. The finish menu writes one boolean preference
 * per code and returns the list to the caller as the activity result.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.utils.SPUtils;

import java.util.ArrayList;

public class SetAverageActivity extends BaseActivity {
    @BindView(R.id.tvma5)
    TextView mTvma5;
    @BindView(R.id.tgma5)
    SwitchButton mTgma5;
    @BindView(R.id.tvma10)
    TextView mTvma10;
    @BindView(R.id.tgma10)
    SwitchButton mTgma10;
    @BindView(R.id.tvma30)
    TextView mTvma30;
    @BindView(R.id.tgma30)
    SwitchButton mTgma30;
    @BindView(R.id.tvma60)
    TextView mTvma60;
    @BindView(R.id.tgma60)
    SwitchButton mTgma60;
    @BindView(R.id.tvma120)
    TextView mTvma120;
    @BindView(R.id.tgma120)
    SwitchButton mTgma120;


    /**
     * One listener shared by all five switches; it tells them apart by view id.
     */
    private CompoundButton.OnCheckedChangeListener mListener;
    /**
     * Holds the selected codes, each at most once. init() replaces it with the caller's list,
     * or with an empty list when none is passed.
     */
    private ArrayList<Integer> mChartType=new ArrayList<>();
    /**
     * Created in inject and used only when the finish menu is tapped.
     */
    private SPUtils mSPUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_set_average;
    }

    @Override
    protected void inject() {
        mSPUtils=new SPUtils();
    }

    @Override
    protected void init() {
        setTitle(R.string.home_data_average);
        setRightMenuText(getString(R.string.home_setting_finish));
        // Reads the starting codes from the extra named malineType; the result is sent back under
        // a different key, charttype.
        mChartType=getIntent().getIntegerArrayListExtra("malineType");
        // A missing extra yields null, and the contains calls in the finish handler need a list,
        // so an empty one takes its place.
        if (mChartType==null) mChartType=new ArrayList<>();

        //初始化
        initButton();
        // Listeners are attached only after initButton, so its setChecked calls do not go through
        // changeChartType; the codes those switches reflect are already in the list.
        setListsner();
    }

    private void initButton() {
        // With nothing selected, each switch only gets the white_bg back colour and none is
        // checked here.
        if (mChartType==null||mChartType.size()==0){
            mTgma5.setBackColorRes(R.color.white_bg);
            mTgma10.setBackColorRes(R.color.white_bg);
            mTgma30.setBackColorRes(R.color.white_bg);
            mTgma60.setBackColorRes(R.color.white_bg);
            mTgma120.setBackColorRes(R.color.white_bg);
        }else {
            for (Integer type:mChartType){
                // Codes 1 to 5 map to the 5, 10, 30, 60 and 120 switches in that order, and any
                // other value is skipped; a list of [2, 5] turns on the 10 and 120 switches.
                switch (type){
                    case 1:
                        mTgma5.setChecked(true);
                        mTgma5.setThumbColorRes(R.color.white);
                        mTgma5.setBackColorRes(R.color.common_listview_line);
                        break;
                    case 2:
                        mTgma10.setChecked(true);
                        mTgma10.setThumbColorRes(R.color.white);
                        mTgma10.setBackColorRes(R.color.common_listview_line);
                        break;
                    case 3:
                        mTgma30.setChecked(true);
                        mTgma30.setThumbColorRes(R.color.white);
                        mTgma30.setBackColorRes(R.color.common_listview_line);
                        break;
                    case 4:
                        mTgma60.setChecked(true);
                        mTgma60.setThumbColorRes(R.color.white);
                        mTgma60.setBackColorRes(R.color.common_listview_line);
                        break;
                    case 5:
                        mTgma120.setChecked(true);
                        mTgma120.setThumbColorRes(R.color.white);
                        mTgma120.setBackColorRes(R.color.common_listview_line);
                        break;
                }
            }
        }
    }

    private void setListsner() {
        setRightMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the five keys, min5 to min120, is written on every tap: true if its code
                // is in the list and false otherwise, so a code removed earlier clears its stored
                // flag.
                if (mChartType.contains(1))
                    mSPUtils.putBoolean("min5",true);
                else
                    mSPUtils.putBoolean("min5",false);


                if (mChartType.contains(2))
                    mSPUtils.putBoolean("min10",true);
                else
                    mSPUtils.putBoolean("min10",false);

                if (mChartType.contains(3))
                    mSPUtils.putBoolean("min30",true);
                else
                    mSPUtils.putBoolean("min30",false);

                if (mChartType.contains(4))
                    mSPUtils.putBoolean("min60",true);
                else
                    mSPUtils.putBoolean("min60",false);

                if (mChartType.contains(5))
                    mSPUtils.putBoolean("min120",true);
                else
                    mSPUtils.putBoolean("min120",false);


                // The list itself goes back under charttype with RESULT_OK, and finish closes the
                // screen.
                Intent intent = new Intent();
                intent.putExtra("charttype", mChartType);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Recolours the switch first: a white thumb on a common_listview_line back when
                // on, and a common_listview_line thumb on a common_3A3A3A back when off.
                if (isChecked){
                    ((SwitchButton)buttonView).setThumbColorRes(R.color.white);
                    ((SwitchButton)buttonView).setBackColorRes(R.color.common_listview_line);
                }else {
                    ((SwitchButton)buttonView).setThumbColorRes(R.color.common_listview_line);
                    ((SwitchButton)buttonView).setBackColorRes(R.color.common_3A3A3A);
                }
                // The view id then picks the code to add or remove; an id outside these five
                // leaves the list unchanged.
                switch (buttonView.getId()) {
                    case R.id.tgma5:
                        changeChartType(isChecked, 1);
                        break;
                    case R.id.tgma10:
                        changeChartType(isChecked, 2);
                        break;
                    case R.id.tgma30:
                        changeChartType(isChecked, 3);
                        break;
                    case R.id.tgma60:
                        changeChartType(isChecked, 4);
                        break;
                    case R.id.tgma120:
                        changeChartType(isChecked, 5);
                        break;
                }
            }
        };
        mTgma5.setOnCheckedChangeListener(mListener);
        mTgma10.setOnCheckedChangeListener(mListener);
        mTgma30.setOnCheckedChangeListener(mListener);
        mTgma60.setOnCheckedChangeListener(mListener);
        mTgma120.setOnCheckedChangeListener(mListener);
    }

    /**
     * Adds the code when checked and removes it when unchecked; the contains checks make a
     * repeated check or uncheck a no-op.
     */
    private void changeChartType(boolean isChecked, Integer chartTypeWeek) {
        if (isChecked) {
            if (!mChartType.contains(chartTypeWeek)) {
                mChartType.add(chartTypeWeek);
            }
        } else {
            if (mChartType.contains(chartTypeWeek)) {
                // Because the parameter is an Integer, this calls remove(Object) and drops the
                // value itself, so unchecking the 30 switch removes the value 3, not the element
                // at index 3.
                mChartType.remove(chartTypeWeek);
            }
        }
    }

    /**
     * Nothing to load here; all state comes from the intent read in init.
     */
    @Override
    protected void loadData() {

    }
}
