/*
 * Offers eight chart indicator codes, 0 to 7, in a four-column grid, with at most one marked at a
 * time. init reads the current code from the charttarget extra and wires the finish menu. loadData
 * builds one entry per code, marked when it matches, and each tap moves the mark and updates
 * mCharttarget. Finish returns mCharttarget under the same charttarget key with RESULT_OK.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.model.TargetData;

import java.util.ArrayList;

public class SetTargetTypeActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private BaseQuickAdapter<TargetData, BaseViewHolder> mBaseQuickAdapter;
    private ArrayList<TargetData> mData=new ArrayList<>();
    /**
     * Code of the chosen indicator; 0 when the intent carries none.
     */
    private int mCharttarget;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_set_charttype;
    }

    @Override
    protected void init() {
        setTitle(R.string.home_data_target);
        setRightMenuText(getString(R.string.home_setting_finish));
        setRightMenuClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.putExtra("charttarget",mCharttarget);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // Read after the click handler is set, which is fine because the handler reads the field
        // only when tapped and so returns its value at that moment.
        mCharttarget = getIntent().getIntExtra("charttarget",0);
    }

    @Override
    protected void loadData() {
        // Depends on mCharttarget having been read in init. An incoming code outside 0 to 7, say
        // 9, marks no entry, and finish returns 9 unchanged unless an entry is tapped.
        mData.add(new TargetData(0,mCharttarget==0));
        mData.add(new TargetData(1,1==mCharttarget));
        mData.add(new TargetData(2,2==mCharttarget));
        mData.add(new TargetData(3,3==mCharttarget));
        mData.add(new TargetData(4,4==mCharttarget));
        mData.add(new TargetData(5,5==mCharttarget));
        mData.add(new TargetData(6,6==mCharttarget));
        mData.add(new TargetData(7,7==mCharttarget));

        mBaseQuickAdapter=new BaseQuickAdapter<TargetData, BaseViewHolder>(R.layout.item_target,mData) {
            @Override
            protected void convert(BaseViewHolder helper, TargetData item) {
                // Maps each code to its label; an unknown code shows MACD by default.
                String target="MACD";
                switch(item.getTarget()){
                    case 0:
                        target="MACD";
                        break;
                    case 1:
                        target="KDJ";
                        break;
                    case 2:
                        target="BOLL";
                        break;
                    case 3:
                        target="RSI";
                        break;
                    case 4:
                        target="VR";
                        break;
                    case 5:
                        target="ROC";
                        break;
                    case 6:
                        target="WR";
                        break;
                    case 7:
                        target="CCI";
                        break;
                }
                helper.setText(R.id.target,target);
                // The marked entry uses common_text_color, and all others use white.
                helper.setTextColor(R.id.target,item.isChecked()?getResources().getColor(R.color.common_text_color):getResources().getColor(R.color.white));
            }
        };

        mBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TargetData target=mData.get(position);
                // Tapping the entry that is already marked does nothing. Otherwise it is marked,
                // its code is recorded and every entry not equal to it is unmarked before the grid
                // redraws.
                if (!target.isChecked()){
                    target.setChecked(true);
                    //记录本次选中的指标
                    mCharttarget=target.getTarget();
                    for (int i=0;i<mData.size();i++){
                        if (!mData.get(i).equals(target)){
                            mData.get(i).setChecked(false);
                        }
                    }
                    mBaseQuickAdapter.notifyDataSetChanged();
                }
            }
        });

        mRvList.setAdapter(mBaseQuickAdapter);
        // Four columns lay the eight entries out as two rows.
        mRvList.setLayoutManager(new GridLayoutManager(this,4));
    }
}
