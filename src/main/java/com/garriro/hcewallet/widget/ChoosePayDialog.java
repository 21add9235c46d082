/*
 * Bottom-sheet dialog listing bank names for choosing a payment method. The constructor runs a
 * fixed setup chain: window, views, data list, then the cancel button. setData turns each UserBank
 * into a CurrencyDialogBean carrying its bankName and shows the list through the CurrencyAdapter
 * taken from EntryOrderCurrencyDialog. A row tap is passed on as onPlace with the row position,
 * while the cancel text only dismisses the dialog.
 */
package com.garriro.hcewallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.c2c.bean.CurrencyDialogBean;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayDialog extends Dialog {
    private TextView mCancelText;
    private RecyclerView mRecyclerView;
    private TextView mPlaceText;
    private List<CurrencyDialogBean> mData;
    /**
     * Created on the first setData call and reused afterwards.
     */
    private EntryOrderCurrencyDialog.CurrencyAdapter mAdapter;
    private ChoosePayDialog.OnDialogItemClickListener onDialogItemClickListener;

    public void setOnDialogItemClickListener(ChoosePayDialog.OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    public ChoosePayDialog(@NonNull Context context) {
        this(context, R.style.DefaultDialogStyle);
    }

    public ChoosePayDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public void setData(List<C2COrderHistoryBean.UserBank> data) {
        // A null or empty list leaves any earlier rows in place instead of clearing them.
        if (data != null && data.size() > 0) {
            mData.clear();
            for (int i = 0; i < data.size(); i++) {
                CurrencyDialogBean dialogBean = new CurrencyDialogBean(data.get(i).bankName);
                mData.add(dialogBean);
            }
        }
        if (mAdapter == null) {
            // CurrencyAdapter is an inner class, so a new EntryOrderCurrencyDialog is built only
            // to serve as its enclosing instance.
            mAdapter = new EntryOrderCurrencyDialog(getContext()).new CurrencyAdapter(mData);
            mAdapter.setOnDialogItemClickListener(new EntryOrderCurrencyDialog.OnDialogItemClickListener() {
                @Override
                public void onItemClick(View view, String symbol, int position) {
                    if (onDialogItemClickListener != null) {
                        onDialogItemClickListener.onPlace(view, position);
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Later calls refresh the same adapter, which still holds the mData list that was
            // cleared and refilled above.
            mAdapter.notifyDataSetChanged();
        }
    }

    public void hideBottom() {
        findViewById(R.id.choose_layout).setVisibility(View.GONE);
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // setContentView must come before initView, whose findViewById calls need the inflated
        // layout.
        setContentView(R.layout.dialog_choose_pay);
        initWindows();
        initView();
        initData();
        initEvent();
    }

    private void initWindows() {
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The sheet spans the full screen width with wrapped height and is anchored to the
            // bottom, so a display 1080 pixels wide gives a sheet 1080 pixels wide.
            lp.width = dm.widthPixels;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mCancelText = (TextView) findViewById(R.id.cancel_tv);
        mPlaceText = (TextView) findViewById(R.id.place_tv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initData() {
        // Runs inside the constructor, before any setData call, so mData is never null when
        // setData uses it.
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    private void initEvent() {
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnDialogItemClickListener {
        void onPlace(View currentView, int position);
        void onCancel(View currentView);
    }
}
