/*
 * Lets the user pick where withdrawn money goes and manage those destinations: a swipeable list of
 * bank cards backed by mData, a footer row that opens the add-card screen, and a single account
 * fetched separately into zfbBankCard. init wires the adapter, the footer, the two-item swipe menu
 * and the bottom confirmation sheet, and then initListener attaches all handlers. loadData then
 * issues both network queries. Tapping a card row returns that card to the caller through
 * setResult and closes the screen, while the swipe menu opens either the rename dialog or the
 * delete confirmation. Rename, delete and RxBus events with codes 0 and 1 each end in a fresh
 * query, either of the bank cards or of the single account.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.MoneyOutTypeAdapter;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.ui.UpdateBankCardDialog;
import com.garriro.hcewallet.mvc.model.BankCardData;
import com.garriro.hcewallet.rxevent.UpdateBankCardEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MoneyOutTypeActivity extends BaseActivity {

    @BindView(R.id.lv)
    SwipeMenuListView lv;
    private TextView tvZfbAccount;
    private ImageView imgZfbSelect;
    private LinearLayout llZfbNext;
    private RelativeLayout rlAddZfbCard;
    private RelativeLayout rlAddBankCard;
    private TextView tv_modify;
    private BottomView bottomView;
    private MoneyOutTypeAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; queryBankCards replaces its contents in place, so the
     * adapter keeps the same reference.
     */
    private ArrayList<BankCardData> mData = new ArrayList<>();
    private UpdateBankCardDialog mUpdateBankCardDialog;
    /**
     * Position of the row whose delete item was last swiped; set in onMenuItemClick and read by
     * deleteBankCard only after the user confirms.
     */
    private int deletePosition = 0;
    /**
     * Card id from the "card_id" intent extra, or -1 when it is absent; it goes to the adapter on
     * each list refresh and is compared with the fetched account's id to show the selected icon.
     */
    private int id = -1;
    /**
     * First entry of the account query, with its name overwritten; null until that query returns a
     * non-empty list, and the header click handlers branch on it.
     */
    BankCardData zfbBankCard = null;

    @Override
    public int getLayoutId() {
        return R.layout.layout_account_money_out_type;
    }

    @Override
    protected void init() {
        setTitle(R.string.account_select_withdraw_mothod);
        id = getIntent().getIntExtra("card_id", -1);
        // The footer is added before setAdapter because older platform versions reject footers
        // added after an adapter is set.
        setFoot();

        mAdapter = new MoneyOutTypeAdapter(this, mData);
        lv.setAdapter(mAdapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "modify" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.rgb(180, 180,
                        180)));
                // 76 dp is converted to pixels for the current screen density, so both buttons
                // keep the same physical width.
                openItem.setWidth(DensityUtil.dip2px(MoneyOutTypeActivity.this, 76));
                openItem.setTitle(R.string.account_modify_text);
                openItem.setTitleSize(20);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(254, 49,
                        49)));
                deleteItem.setWidth(DensityUtil.dip2px(MoneyOutTypeActivity.this, 76));
                deleteItem.setTitle(R.string.account_delete_text);
                deleteItem.setTitleSize(20);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        lv.setMenuCreator(creator);

        // Bottom sheet used only to confirm deletes; its tv_delete and tv_cancel views get their
        // handlers in initListener.
        bottomView = new BottomView(this,
                R.layout.layout_account_contact_address_delete);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));
        // Must run after bottomView is created, because initListener looks up views inside it.
        initListener();
    }

    private void initListener() {
        lv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                switch (index) {
                    // Modify: the item's id is sent to the dialog as a string, and nothing happens
                    // if the adapter returns null for this position.
                    case 0:
                        //  @Params cardId: 银行卡记录的id
                        //  @Params cardName: 银行当名称
                        BankCardData bankcard = (BankCardData) mAdapter.getItem(position);
                        if (bankcard != null) {
                            showUpdateBankCardDialog("" + bankcard.getId(), bankcard.getName());
                        }
                        break;
                    case 1:
                        // Delete only remembers the row and shows the confirmation; the request
                        // waits for the sheet's delete button.
                        deletePosition = position;
                        bottomView.show();
                        break;
                }
                return false;
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads from the list's own adapter rather than mAdapter, so the position is
                // resolved against the wrapping adapter that also holds the footer; the footer was
                // added as non-selectable.
                BankCardData bankcard = (BankCardData) adapterView.getAdapter().getItem(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The card goes back as a Serializable extra under the key "BankCardData" in the
                // RESULT_OK intent.
                bundle.putSerializable("BankCardData", bankcard);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        bottomView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete runs from a dismiss listener that first swaps itself for a no-op one,
                // so it fires once, and a later dismiss such as Cancel does not delete again.
                bottomView.setOnDismissListener(new BottomView.OnDismissListener() {
                    @Override
                    public void onDismiss(Object dismissValue) {
                        bottomView.setOnDismissListener(new BottomView.OnDismissListener() {
                            @Override
                            public void onDismiss(Object dismissValue) {
                            }
                        });
                        deleteBankCard();
                    }
                });
            }
        });

        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomView.dismiss();
            }
        });

        // Event code 0 reloads the single account and code 1 reloads the bank card list; both
        // subscriptions end with the activity's lifecycle and handle events on the main thread.
        RxBus.getInstance().toObservable(0, UpdateBankCardEvent.class).compose(bindToLifecycle()).observeOn( AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<UpdateBankCardEvent>() {
            @Override
            public void call(UpdateBankCardEvent AddBacnkCardEvent) {
                if(AddBacnkCardEvent != null) {
                    queryAlipayCards();
                }
            }
        });

        RxBus.getInstance().toObservable(1, UpdateBankCardEvent.class).compose(bindToLifecycle()).observeOn( AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<UpdateBankCardEvent>() {
            @Override
            public void call(UpdateBankCardEvent AddBacnkCardEvent) {
                if(AddBacnkCardEvent != null) {
                    queryBankCards();
                }
            }
        });

    }

    /**
     * Inflates the account header row, keeps its views in fields for queryAlipayCards to fill, and
     * attaches the row as a non-selectable list header.
     */
    private void setHead() {
        View headView = LayoutInflater.from(this).inflate(
                R.layout.layout_account_momey_out_head, null);
        tvZfbAccount = (TextView) headView.findViewById(R.id.tv_zfb_account);
        imgZfbSelect = (ImageView) headView.findViewById(R.id.img_select);
        llZfbNext = (LinearLayout) headView.findViewById(R.id.ll_next);
        rlAddZfbCard = (RelativeLayout) headView.findViewById(R.id.rl_zfb);
        tv_modify = (TextView) headView.findViewById(R.id.tv_modify);

        rlAddZfbCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MoneyOutTypeActivity.this, AddZFBAccountActivity.class);
                // With no account yet, this opens the add screen with an empty id and value;
                // otherwise it posts the account itself on RxBus and closes this screen.
                if (zfbBankCard == null) {
                    intent.putExtra("type", "add");
                    intent.putExtra("id", "");
                    intent.putExtra("value", "");
                    startActivity(intent);
                } else {
                    RxBus.getInstance().post(zfbBankCard);
                    finish();
                }
            }
        });

        llZfbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the same add path when no account exists; otherwise it opens the same
                // screen in modify mode with the account's id and its getBankcard() value.
                if (zfbBankCard == null) {
                    Intent intent = new Intent(MoneyOutTypeActivity.this, AddZFBAccountActivity.class);
                    intent.putExtra("type", "add");
                    intent.putExtra("id", "");
                    intent.putExtra("value", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MoneyOutTypeActivity.this, AddZFBAccountActivity.class);
                    intent.putExtra("type", "modify");
                    intent.putExtra("id", "" + zfbBankCard.getId());
                    intent.putExtra("value", zfbBankCard.getBankcard());
                    startActivity(intent);
                }

            }
        });
        lv.addHeaderView(headView, null, false);
    }

    private void setFoot() {
        View footView = LayoutInflater.from(this).inflate(
                R.layout.layout_account_momey_out_foot, null);
        rlAddBankCard = (RelativeLayout) footView
                .findViewById(R.id.rl_add_bank_card);

        rlAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-card screen without extras.
                MoneyOutTypeActivity.this.startActivity(AddBankCardActivity.class);
            }
        });
        lv.addFooterView(footView, null, false);
    }

    @Override
    protected void loadData() {
        // The two requests run independently; each one shows progress and hides it again on its
        // own result or error.
        queryAlipayCards();
        queryBankCards();
    }

    /**
     * The id stays a string so it can be passed straight to modifyBankCard; a new dialog is built
     * on each call, seeded with the card's current name.
     */
    private void showUpdateBankCardDialog(final String id, String cardName) {
        mUpdateBankCardDialog = new UpdateBankCardDialog(this, cardName);
        mUpdateBankCardDialog.setOnClickListener(new UpdateBankCardDialog.OnClickListener() {
            @Override
            public void onCancelClick() {
                mUpdateBankCardDialog.superDismiss();
            }

            @Override
            public void onOkClick() {
                // The dialog is dismissed first, and then its entered text is sent with the card
                // id as the new name.
                mUpdateBankCardDialog.superDismiss();

                // 修改银行卡
                modifyBankCard(id, mUpdateBankCardDialog.getEditTextString());
            }
        });
        mUpdateBankCardDialog.show();
    }


    /**
     * Fetches the account list and keeps only its first entry, renamed with the account_pay_alipay
     * string; an empty or null result leaves zfbBankCard unchanged, and an error only hides
     * progress.
     */
    private void queryAlipayCards(){

        showProgress();
        // 从网络上查询支付宝账户的数据
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .queryAlipayCardList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<BankCardData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<List<BankCardData>> listBaseModule) {
                        hideProgress();
                        List<BankCardData> bankCardDatas = checkMoudle(listBaseModule);
                        if (bankCardDatas != null && bankCardDatas.size() > 0) {
                            zfbBankCard = bankCardDatas.get(0);
                            zfbBankCard.setName(getString(R.string.account_pay_alipay));
                            // the header views only exist once setHead() has run
                            if (tvZfbAccount != null) {
                                tvZfbAccount.setText(getString(R.string.account_pay_alipay) + "(" + zfbBankCard.getBankcard() + ")");
                                // Shows the selected icon only when this account's id matches the
                                // card_id extra; this method never clears the icon.
                                if (MoneyOutTypeActivity.this.id == zfbBankCard.getId()) {
                                    imgZfbSelect
                                            .setImageResource(R.drawable.account_elect);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * A status code of 0 replaces mData with the returned cards, while a null list leaves it
     * unchanged; any other code empties the list. In every branch that touches the list, the
     * adapter gets the preselected id before it redraws.
     */
    private void queryBankCards() {
        showProgress();
        // 从网络上查询银行卡的数据
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .queryBankCardList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<List<BankCardData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<List<BankCardData>> listBaseModule) {
                        hideProgress();
                        if(listBaseModule.getStatusCode() == 0) {
                            List<BankCardData> bankCardDatas = listBaseModule.getContent();
                            if (bankCardDatas != null) {
                                mData.clear();
                                mData.addAll(bankCardDatas);
                                mAdapter.notifyDataSetChangedId(id);
                                mAdapter.notifyDataSetChanged();
                            }
                        }else {
                            mData.clear();
                            mAdapter.notifyDataSetChangedId(id);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    // 删除银行卡
    private void deleteBankCard() {
        // deletePosition indexes mAdapter directly; a null item ends the call without any request.
        BankCardData bankCardData = (BankCardData) mAdapter.getItem(deletePosition);
        if (bankCardData == null) {
            return;
        }
        String id = "" + bankCardData.getId();
        showProgress();
        // 删除银行卡数据
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .deleteBankCard(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<BankCardData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<BankCardData> listBaseModule) {
                        hideProgress();
                        BankCardData bankCardData = checkMoudle(listBaseModule);
                        // Only a non-null checked result counts as success: it shows a toast and
                        // reloads the list, and otherwise the list stays as it is.
                        if(bankCardData != null) {
                            ToastUtils.showLongToast(R.string.account_contact_delete_success);
                            queryBankCards();
                        }
                    }
                });
    }

    /**
     * Sends the card id and the new name; on a non-null checked result it shows a toast and
     * reloads the bank list, and otherwise it only hides progress.
     */
    private void modifyBankCard(final String id, String cardName) {
        showProgress();
        // 修改银行卡数据
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .modifyBankCard(id, cardName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<BankCardData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<BankCardData> listBaseModule) {
                        hideProgress();
                        BankCardData bankCardData = checkMoudle(listBaseModule);
                        if(bankCardData != null) {
                            ToastUtils.showLongToast(R.string.account_zfb_modify_success);
                            queryBankCards();
                        }
                    }
                });
    }
}
