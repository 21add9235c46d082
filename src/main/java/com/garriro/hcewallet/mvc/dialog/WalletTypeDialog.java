/*
 * Full-screen dialog that lists the given strings in a vertical RecyclerView and passes the tapped
 * string to a listener set through setOnItemClick, while a tap on the dialog_wallettype_lay layout
 * dismisses it. The list and a txt value arrive through the constructor. onCreate sets the layout,
 * binds the views and only then builds the list, because setRv uses the bound RecyclerView. show
 * stretches the window to fill the screen after the base show has run.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.infomation.adapter.WalletTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletTypeDialog extends Dialog {

    /**
     * The constructor replaces this with the caller's list, which is handed to the adapter as
     * given.
     */
    private List<String> list = new ArrayList<>();
    @BindView(R.id.dialog_wallettype_rv)
    RecyclerView dialogWallettypeRv;
    @BindView(R.id.dialog_wallettype_lay)
    LinearLayout dialogWallettypeLay;
    private WalletTypeAdapter madapter;
    private Context context;
    private OnItemClick onItemClick;
    private String txt;

    public WalletTypeDialog(@NonNull Context context, int themeResId, List<String> list, String txt) {
        super(context, themeResId);
        this.context = context;
        this.list = list;
        this.txt = txt;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wallettype);
        // Must come before setRv, which reads dialogWallettypeRv.
        ButterKnife.bind(this);
        setRv();

    }

    @Override
    public void show() {
        super.show();
        // Applied after super.show(), which runs onCreate on the first show; MATCH_PARENT on both
        // sides makes the window cover the whole screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    private void setRv() {
        dialogWallettypeRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        dialogWallettypeRv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter is built only once; if setRv ran again it would reuse it and just reload the
        // data.
        if (madapter == null) {
            madapter = new WalletTypeAdapter(R.layout.adapter_wallettype, txt);
            dialogWallettypeRv.setAdapter(madapter);
        }
        madapter.setNewData(list);
        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // With no listener set, item taps do nothing, and an item tap never dismisses the
                // dialog by itself.
                if (onItemClick != null) {
                    // The string comes from the adapter's current data at the tapped position.
                    onItemClick.Item(madapter.getItem(position));
                }

            }
        });

    }


    /**
     * A tap on the root layout closes the dialog without calling onItemClick.
     */
    @OnClick(R.id.dialog_wallettype_lay)
    public void onViewClicked() {
        this.dismiss();
    }

    public interface OnItemClick {
        void Item(String string);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
