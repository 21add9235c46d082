/*
 * Builds a top-anchored filter popup for order records, with a buy or sell radio choice and a
 * three-column grid of five fixed order statuses, and writes the user's choices into the
 * RequestOrderBean passed to the constructor. The bean is the caller's own object and is changed
 * in place: type is set on each radio change, and status is set on confirm. The constructor must
 * inflate the views before wiring data and events, because both of those steps use the found
 * views. Confirm hands the bean back through the callback and leaves dismissing the popup to the
 * caller.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.adapter.C2COrderStatusAdapter;
import com.garriro.hcewallet.c2c.bean.C2COrderStatusBean;
import com.garriro.hcewallet.c2c.bean.RequestOrderBean;
import com.garriro.hcewallet.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRecordPopupWindows {

    private PopupWindow mPopupWindow;
    private RadioGroup mDealRadioGroup;
    private RadioButton mBuy;
    private RadioButton mSell;
    private TextView mTvReset;
    private TextView mTvConfirm;

    private RecyclerView mRecyclerView;
    private C2COrderStatusAdapter mAdapter;
    private List<C2COrderStatusBean> mData;

    /**
     * Holds the caller's bean itself, so the caller sees type and status change before any
     * callback runs.
     */
    private RequestOrderBean mRequestBean;

    private OnPopupWindowsCallBack onPopupWindowsDismissListener;

    public void setOnPopupWindowsDismissListener(OnPopupWindowsCallBack onPopupWindowsDismissListener) {
        this.onPopupWindowsDismissListener = onPopupWindowsDismissListener;
    }

    public OrderRecordPopupWindows(Context mContext,RequestOrderBean requestVO) {
        this.mRequestBean = requestVO;
        initPopupWindows(mContext);
        initData(mContext);
        initEvent();
    }

    private void initEvent() {
        // clearCheck in reset also fires this listener with -1, which matches neither case, so
        // type and colours are left to the reset handler.
        mDealRadioGroup.setOnCheckedChangeListener((group, checkedId) ->{
                switch (checkedId) {
                    case R.id.buy_rb:
                        mRequestBean.type = 1;
                        mBuy.setTextColor(Color.WHITE);
                        mSell.setTextColor(Color.parseColor("#333333"));
                        break;
                    case R.id.sell_rb:
                        mRequestBean.type = 2;
                        mSell.setTextColor(Color.WHITE);
                        mBuy.setTextColor(Color.parseColor("#333333"));
                        break;
                }
        });
        // Reset only clears the UI selection and the bean fields, with type -1 and an empty
        // status; it does not notify the listener.
        mTvReset.setOnClickListener((view) -> {
            mDealRadioGroup.clearCheck();
            mAdapter.setCurrentPosition(-1);
            mAdapter.notifyDataSetChanged();
            mRequestBean.type = -1;
            mRequestBean.status = "";
            mSell.setTextColor(Color.parseColor("#333333"));
            mBuy.setTextColor(Color.parseColor("#333333"));
        });
        // Status is taken from the grid at confirm time. For example, if position 1 is selected,
        // the status becomes 5 and is sent as "5". With no selection (position -1) it is sent as
        // "". Nothing happens at all when no listener is set.
        mTvConfirm.setOnClickListener((veiw)->{
            if(onPopupWindowsDismissListener != null){
                if(mAdapter.getCurrentPosition()>=0){
                    mRequestBean.status = mData.get(mAdapter.getCurrentPosition()).status+"";
                }else{
                    mRequestBean.status = "";
                }
                onPopupWindowsDismissListener.onCallBack(mRequestBean);
            }
        });

    }

    /**
     * The order of the list sets the grid cell order and the status code sent for each cell. Five
     * items in three columns lay out as one row of three and one row of two.
     */
    private void initData(Context mContext) {
        mData = new ArrayList<>();
        C2COrderStatusBean bean1 = new C2COrderStatusBean();
        bean1.statusName = MyUtils.getString(R.string.arrearage);
        bean1.status = 4;
        mData.add(bean1);
        bean1 = new C2COrderStatusBean();
        bean1.statusName = MyUtils.getString(R.string.paid);
        bean1.status = 5;
        mData.add(bean1);
        bean1 = new C2COrderStatusBean();
        bean1.statusName = MyUtils.getString(R.string.off_the_stocks);
        bean1.status = 1;
        mData.add(bean1);
        bean1 = new C2COrderStatusBean();
        bean1.statusName = MyUtils.getString(R.string.canceled);
        bean1.status = 100;
        mData.add(bean1);
        bean1 = new C2COrderStatusBean();
        bean1.statusName = MyUtils.getString(R.string.in_the_complaint);
        bean1.status = 6;
        mData.add(bean1);
        // The constructor calls this only once, so the adapter is always created here. A tap only
        // moves the adapter's selected position; it is read back on confirm.
        if (mAdapter == null) {
            mAdapter = new C2COrderStatusAdapter(mData, mContext);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new C2COrderStatusAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mAdapter.setCurrentPosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    private void initPopupWindows(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_windows_order_history, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set, setOutsideTouchable lets a touch outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        mPopupWindow.setClippingEnabled(true);
        mPopupWindow.setOutsideTouchable(true);

        mDealRadioGroup = view.findViewById(R.id.deal_rg);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mTvReset = view.findViewById(R.id.tv_reset);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mBuy = view.findViewById(R.id.buy_rb);
        mSell = view.findViewById(R.id.sell_rb);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
    }

    /**
     * offy is the vertical offset from the top of the window that holds anchor. A second call
     * while the popup is showing does nothing.
     */
    public void show(View anchor,int offy) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(anchor, Gravity.TOP, 0, offy);
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }


    public interface OnPopupWindowsCallBack {
        void onCallBack(RequestOrderBean requestBean);
    }

}
