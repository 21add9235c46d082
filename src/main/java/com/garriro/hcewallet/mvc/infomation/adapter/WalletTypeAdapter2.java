/*
 * A single-choice list of strings that marks the selected row's text and container as selected.
 * The selected row's index is held in position, which starts at 1, so the second row is selected
 * before any tap. A tap records the new index, rebinds every row so only one stays selected, and
 * reports the tapped string to the OnClickFirstView listener.
 */
package com.garriro.hcewallet.mvc.infomation.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;

public class WalletTypeAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    private String txt;
    /**
     * 列表单选的显示的时候用到的两个位置
     */
    private int selectPosition = 0;
    private int position = 1;

    private OnClickFirstView onClickFirstView;
    public WalletTypeAdapter2(int layoutResId, String txt2) {
        super(layoutResId);
        txt = txt2;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        helper.itemView.getContext();
        helper.setText(R.id.wallettype_txt, item + "");
        final TextView wallettype_txt = helper.getView(R.id.wallettype_txt);
        final LinearLayout wallettype_lay = helper.getView(R.id.wallettype_lay);
        // selectPosition is reassigned on each bind and each click. Only position carries the
        // selection between binds.
        selectPosition = helper.getAdapterPosition();
        if (position != selectPosition) {
            wallettype_txt.setSelected(false);
            wallettype_lay.setSelected(false);
        }else{
            wallettype_txt.setSelected(true);
            wallettype_lay.setSelected(true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored and the selection does not move.
                if (onClickFirstView != null){
                    selectPosition = helper.getAdapterPosition();
                    if (position == selectPosition){
                        wallettype_txt.setSelected(true);
                        wallettype_lay.setSelected(true);
                    }else{
                        wallettype_txt.setSelected(false);
                        wallettype_lay.setSelected(false);
                    }
                    position = selectPosition;
                    // Rebinding every row is what clears the previously selected row. For example,
                    // with rows A, B and C and B selected, tapping C sets position to 2, and after
                    // the rebind only C is selected.
                    WalletTypeAdapter2.this.notifyDataSetChanged();
                    onClickFirstView.showFirstView(item);
                }
            }
        });
    }

    public void setOnClickFirstView(OnClickFirstView onClickFirstView) {
        this.onClickFirstView = onClickFirstView;
    }

    public interface OnClickFirstView{
        void showFirstView(String firstItem);
    }
}
