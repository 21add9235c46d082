/*
 * Shows a bottom-anchored, full-width dialog listing currencies in a RecyclerView where at most
 * one row is checked at a time. The constructor builds the window, the views and the backing list.
 * Callers then pass rows through notifyData, which copies them into that list and creates the
 * adapter on first use. Because the adapter holds the same list object, later refreshes only need
 * notifyDataSetChanged. A row click updates the check flags in place and reports the tapped name
 * and position to the dialog's listener and to the adapter's own listener when each is set.
 */
package com.garriro.hcewallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.CurrencyDialogBean;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class EntryOrderCurrencyDialog extends Dialog{

    private RecyclerView mRecyclerView;
    /**
     * Dialog-level listener; the adapter reads this field at click time, so setting it after rows
     * are shown still takes effect.
     */
    private OnDialogItemClickListener onDialogItemClickListener;
    /**
     * Single list shared with the adapter; only its contents are replaced, never the reference, so
     * the adapter always sees the current rows.
     */
    private List<CurrencyDialogBean> mData;
    private CurrencyAdapter mAdapter;

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;

    }

    public EntryOrderCurrencyDialog(@NonNull Context context) {
        this(context , R.style.DefaultDialogStyle);
    }

    public EntryOrderCurrencyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Replaces the shown rows: clears the list, then copies data in unless it is null or empty,
     * which leaves the dialog with zero rows. The first call creates and attaches the adapter;
     * later calls only notify it.
     */
    public void notifyData(List<CurrencyDialogBean> data)
    {
        mData.clear();
        if(data != null && data.size() > 0)
        {
            mData.addAll(data);
        }
        if(mAdapter == null)
        {
            mAdapter = new CurrencyAdapter(mData);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Order matters: the window feature must be requested before content is set, and
     * setContentView must run before initView looks up views.
     */
    private void init()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_entry_order_currency);
        initWindows();
        initView();
        // The list is created here, before any notifyData call can reach it.
        if(mData == null)
        {
            mData = new ArrayList<>();
        }
    }

    /**
     * Stretches the window to the display's full pixel width, lets the height follow the content
     * and pins the window to the bottom edge.
     */
    private void initWindows()
    {
        Window win = getWindow();
        if (win != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager.LayoutParams lp = win.getAttributes();
            win.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            lp.width = displayMetrics.widthPixels;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }


    private void initView()
    {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        TextView mTitleText = (TextView) findViewById(R.id.order_dialog_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTitleText.setBackground(DrawableUtils.getDrawable(0xFF0065DD,0xFF0099FF , 0));
    }

    /**
     * Appends three rows built from string resources without clearing the list first, then
     * attaches or refreshes the adapter the same way notifyData does.
     */
    private void initData()
    {
        CurrencyDialogBean btcBean = new CurrencyDialogBean(MyUtils.getString(R.string.btc));
        mData.add(btcBean);
        CurrencyDialogBean ethBean = new CurrencyDialogBean(MyUtils.getString(R.string.eth));
        mData.add(ethBean);
        CurrencyDialogBean bchBean = new CurrencyDialogBean(MyUtils.getString(R.string.bch));
        mData.add(bchBean);
        if(mAdapter == null)
        {
            mAdapter = new CurrencyAdapter(mData);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }



    public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder>{

        private List<CurrencyDialogBean> mData;
        private OnDialogItemClickListener onItemClickListener;

        public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener){
            onItemClickListener = onDialogItemClickListener;
        }

        public CurrencyAdapter(List<CurrencyDialogBean> data){
            this.mData = data;
        }

        @Override
        public CurrencyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_currency_dialog_view , parent , false));
        }

        /**
         * Binds the name (upper-cased through DataUtils), the check state and the divider; the
         * divider is hidden only on the last row, so in a 3-row list only row 2 has none.
         */
        @Override
        public void onBindViewHolder(CurrencyAdapter.ViewHolder holder, final int position) {
            holder.mNameText.setText(DataUtils.toUpperCase(mData.get(position).name));
            holder.mStatusCheck.setChecked(mData.get(position).isCheck);
            if(position == mData.size()-1){
                holder.mLine.setVisibility(View.GONE);
            }else{
                holder.mLine.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection: when the tapped row is not yet checked, every other row is
                    // cleared, this one is set and each row is refreshed. Example: with row 0
                    // checked and row 2 tapped in a 3-row list, rows 0 and 1 become false, row 2
                    // becomes true and items 0 to 2 are redrawn. Tapping an already checked row
                    // changes nothing but still fires the listeners below.
                    if(!mData.get(position).isCheck)
                    {
                        for(int i = 0; i < mData.size() ;i++)
                        {
                            if(i != position)
                            {
                                mData.get(i).isCheck = false;
                            }else{
                                mData.get(position).isCheck = true;
                            }
                            notifyItemChanged(i);
                        }
                    }
                    if(onDialogItemClickListener != null)
                    {
                        onDialogItemClickListener.onItemClick(v , mData.get(position).name , position);
                    }

                    if(onItemClickListener != null)
                    {
                        onItemClickListener.onItemClick(v , mData.get(position).name , position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts zero when the adapter was constructed with a null list.
            return mData == null ? 0 : mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{

            private TextView mNameText;
            private CheckBox mStatusCheck;
            private View mLine;

            public ViewHolder(View itemView) {
                super(itemView);
                initView(itemView);
            }

            private void initView(View itemView)
            {
                mNameText = (TextView) itemView.findViewById(R.id.name_tv);
                mStatusCheck = (CheckBox) itemView.findViewById(R.id.status_cb);
                mLine = itemView.findViewById(R.id.bottom_line);
            }

        }
    }

    public interface OnDialogItemClickListener{
        void onItemClick(View v, String name  , int position);
    }

}
