/*
 * Bottom-anchored, full-width dialog that lists bank accounts in a horizontal RecyclerView with
 * single selection, plus close, cancel, place and add controls reported through
 * OnDialogItemClickListener. notifyData replaces the account list and clears the selection. The
 * adapter's tap handler records the chosen index in mCheckPosition, which the place button
 * requires. notifyHandler starts a 30-second TimeHandler countdown that writes the remaining
 * seconds into the cancel text and dismisses the dialog at the end; detaching from the window
 * stops it.
 */
package com.garriro.hcewallet.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateEvidenceDialog extends Dialog {
    private View mCloseView;
    public ImageView mContentImage;
    private TextView mCancelText;
    private TextView mPlaceText;
    private OnDialogItemClickListener onDialogItemClickListener;
    private RecyclerView mRecyclerView;
    private TimeHandler mTimeHandler;
    private List<C2COrderHistoryBean.UserBank>mData = new ArrayList<>();
    private CheckBankAdapter mCheckBanckAdapter;//银行选择adapter
    /**
     * -1 means nothing is chosen; otherwise it is an index into mData.
     */
    private int mCheckPosition=-1;//标志选择的相应的支付类型

    public UpdateEvidenceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Must run before setContentView, since Android rejects window feature requests after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_update_evidence);
        // initView must run before initData and initEvent, which use the views it finds.
        initWindows();
        initView();
        initData();
        initEvent();
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener onDialogItemClickListener) {
        this.onDialogItemClickListener = onDialogItemClickListener;
    }

    /**
     * 设置等待消息
     */
    public void setCancelText(String cancelTextTips){
        mCancelText.setText(cancelTextTips);
    }

    public UpdateEvidenceDialog(@NonNull Context context) {
        this(context, R.style.DefaultDialogStyle);
    }

    public void notifyData(List<C2COrderHistoryBean.UserBank> data) {
        // The list is copied into mData, which the adapter reads, so later changes to the caller's
        // list do not show until the next call.
        mData.clear();
        mData.addAll(data);
        mCheckPosition = -1;
        if (mCheckBanckAdapter == null) {
            // The check map is built from mData when the adapter is created, on the first call.
            mCheckBanckAdapter = new CheckBankAdapter();
            mRecyclerView.setAdapter(mCheckBanckAdapter);
        } else {
            // Later calls rebuild the map from the new mData, and the selection is cleared.
            mCheckBanckAdapter.initCheckMap();
            mCheckBanckAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the countdown when the dialog leaves the window, so no later tick touches the
        // text or calls dismiss.
        if(mTimeHandler!=null){
            mTimeHandler.onDestroy();
        }
    }

    public void notifyHandler(){
        mCancelText.setText(R.string.auto_dismiss_30mins);
        // Any running countdown is destroyed first, so repeated calls restart the 30 seconds
        // instead of running two timers.
        if(mTimeHandler!=null){
            mTimeHandler.onDestroy();
        }
        // Created on the calling thread, whose Looper then delivers the ticks.
        mTimeHandler = new TimeHandler();
        mTimeHandler.setOnHandlerResult(new TimeHandler.OnHandlerResult() {
            @Override
            public void onPostTime(int time) {
                // With 30 seconds, the text shows 29 down to 1, each followed by the
                // auto_dismiss_second string.
                mCancelText.setText(String.valueOf(time)+MyUtils.getString(R.string.auto_dismiss_second));
            }

            @Override
            public void onPostComplete() {
                dismiss();
            }
        });
        mTimeHandler.postTime();
    }

    /**
     * 初始化Windows宽高
     */
    private void initWindows() {
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            Display display = window.getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);
            params.width = dm.widthPixels;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mCloseView=findViewById(R.id.cancel_iv);
        mContentImage = (ImageView) findViewById(R.id.content_iv);
        mCancelText = (TextView) findViewById(R.id.cancel_tv);
        mPlaceText =(TextView) findViewById(R.id.place_tv);
        mRecyclerView=(RecyclerView) findViewById(R.id.recycler_view);
    }

    /**
     * 初始化数据
     */
    private void initData() {
         mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing by the icon does not notify the listener, unlike the cancel text.
                dismiss();
            }
        });
        mCancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener hears of the cancel.
                dismiss();
                if (onDialogItemClickListener != null) {
                    onDialogItemClickListener.onCancel(v);
                }
            }
        });
        mPlaceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection the toast is shown and onPlace is not called.
                if(mCheckPosition==-1){
                    ExchangerToast.get().showToast(R.string.please_select_pay_type);
                    return;
                }
                if (onDialogItemClickListener != null) {
                    // The position indexes the list last passed to notifyData; for example,
                    // tapping the second of three banks passes 1.
                    onDialogItemClickListener.onPlace(v,mCheckPosition);
                }
            }
        });
        mContentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogItemClickListener != null) {
                    // Taps on the content image are reported as onAdd, and nothing here dismisses
                    // the dialog.
                    onDialogItemClickListener.onAdd(v);
                }
            }
        });
    }

    class CheckBankAdapter extends RecyclerView.Adapter<CheckBankAdapter.ViewHolder> {
        private SparseBooleanArray mCheckMap;

        public CheckBankAdapter(){
            initCheckMap();
        }

        private void initCheckMap() {
            mCheckMap=new SparseBooleanArray();
            // One false entry per account; positions beyond the map read as false anyway.
            if(mData!=null && mData.size()>0){
                for(int i=0;i<mData.size();i++){
                    mCheckMap.put(i,false);
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_check_bank, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.mBankRadio.setText(mData.get(position).bankName);
            // The radio state comes from the map, not from the view, so recycled rows show the
            // right state after notifyDataSetChanged.
            holder.mBankRadio.setChecked(mCheckMap.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an unchecked row sets it true and every other row false, then
                    // redraws the list. For example, with three banks, tapping index 1 gives
                    // false, true, false.
                    if(!mCheckMap.get(position)){
                        for(int i=0;i<mCheckMap.size();i++){
                            if(i==position){
                                mCheckMap.put(position,true);
                            }else{
                                mCheckMap.put(i,false);
                            }
                            notifyDataSetChanged();
                        }
                    }
                    // Set even when the tapped row was already checked, so a repeat tap keeps the
                    // same choice.
                    mCheckPosition=position;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows the size of mData, so it changes only after notifyData.
            return mData == null ? 0 : mData.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private RadioButton mBankRadio;

            public ViewHolder(View itemView) {
                super(itemView);
                initView(itemView);
            }

            private void initView(View itemView) {
                mBankRadio= (RadioButton) itemView.findViewById(R.id.bank_rb);
            }
        }
    }

    public interface OnDialogItemClickListener {
        void onAdd(View view);
        void onCancel(View view);
        void onPlace(View view,int position);
    }
}
