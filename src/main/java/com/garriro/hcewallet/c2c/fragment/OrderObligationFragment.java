/*
 * Displays a C2C order awaiting the buyer's payment and runs its pay and cancel actions.
 * notifyData copies an order into the views, refills userBankList from the order's payment
 * accounts and selects the first one through setBankItem, so it must run before any click handler,
 * because they all read mBean. Paying moves from a confirmation dialog to an evidence dialog,
 * where notifyImage records the chosen image path in mRequestBean; onPlace validates it, goPay
 * uploads the image to OSS and, on success, submits the evidence with the public URL. Results
 * reach the host through OnOrderDataChangerListener: onLeftViewChang after cancelling,
 * onRightViewChang after paying.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseFragment;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.c2c.OnOrderDataChangerListener;
import com.garriro.hcewallet.c2c.bean.C2COrderHistoryBean;
import com.garriro.hcewallet.c2c.bean.RequestUploadeBean;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.GlideUtils;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.ChoosePayDialog;
import com.garriro.hcewallet.widget.ItemView;
import com.garriro.hcewallet.widget.SelectPhotoPop;
import com.garriro.hcewallet.widget.UpdateEvidenceDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe : 出售中待支付
 */

public class OrderObligationFragment extends BaseFragment {
    /**
     * The annotated views below are filled in by OrderObligationFragment_ViewBinding and set back
     * to null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.money_count_tv)
    TextView mMoneyCountText;
    @BindView(R.id.deal_number_tv)
    TextView mDealNumberText;
    @BindView(R.id.price_tv)
    TextView mPriceText;
    @BindView(R.id.pay_mode_item)
    ItemView mPayModeItem;
    @BindView(R.id.account_number_item)
    ItemView mAccountNumberItem;
    @BindView(R.id.two_code_item)
    ItemView mTwoCodeItem;
    @BindView(R.id.opening_information_item)
    ItemView openingInformationItem;

    @BindView(R.id.reference_number_item)
    ItemView mReferenceNumberItem;
    @BindView(R.id.name_item)
    ItemView mNameItem;
    @BindView(R.id.people_item)
    ItemView mPeopleItem;

    /**
     * Built on the first add-image click in the evidence dialog and reused after that.
     */
    public SelectPhotoPop mSelectPhotoPop;

    /**
     * The order last passed to notifyData; it is null until then, and every click handler
     * dereferences it.
     */
    private C2COrderHistoryBean mBean;
    private UpdateEvidenceDialog mEvidenceDialog;
    /**
     * Collects the evidence request piece by piece: orderId from notifyData, payId from
     * setBankItem or the evidence dialog, credentialComment from the evidence dialog and
     * credentialUrls from notifyImage. notifyData does not reset credentialComment or
     * credentialUrls, so values set for one order remain until replaced.
     */
    private RequestUploadeBean mRequestBean;
    private OnOrderDataChangerListener onOrderDataChangerListener;
    private AlertDialog mHitPayDialog;
    /**
     * Index of the account currently shown; setBankItem writes it and the QR preview reads it.
     */
    private int mCheckPosition;
    /**
     * Holds the same elements as mBean.list after each notifyData, and stays empty when the order
     * has no list; the evidence dialog is given this instance only when that dialog is first
     * built.
     */
    private List<C2COrderHistoryBean.UserBank> userBankList = new ArrayList<>();

    /**
     * May be left unset; both callbacks are null-checked before use.
     */
    public void setOnOrderDataChangerListener(OnOrderDataChangerListener onOrderDataChangerListener) {
        this.onOrderDataChangerListener = onOrderDataChangerListener;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_obligation;
    }

    @Override
    protected void init() {
        // Created here so that notifyData and the pay flow always have a request object to write
        // into.
        mRequestBean = new RequestUploadeBean();
    }

    @Override
    protected void loadData() {
        // Only wires listeners; order data arrives later through notifyData.
        initEvent();
    }

    private void initEvent() {

        mPayModeItem.setOnClickListener(new View.OnClickListener() {
            private ChoosePayDialog mChooseDialog;

            @Override
            public void onClick(View view) {
                // The dialog is built once and reused; its list is rebound to the current order before each show.
                if (mChooseDialog == null) {
                    // 选择支付方式
                    mChooseDialog = new ChoosePayDialog(getContext());
                    mChooseDialog.hideBottom();
                    mChooseDialog.setOnDialogItemClickListener(new ChoosePayDialog.OnDialogItemClickListener() {
                        @Override
                        public void onCancel(View view) {
                            mChooseDialog.dismiss();
                        }

                        @Override
                        public void onPlace(View view, int position) {
                            // The dialog is dismissed before setBankItem applies the picked index,
                            // which also changes the payId sent with the evidence.
                            mChooseDialog.dismiss();
                            setBankItem(position);
                        }
                    });
                }
                if (!mChooseDialog.isShowing()) {
                    // Rebinding on every show means a dialog created for an earlier order lists
                    // the current order's accounts.
                    mChooseDialog.setData(mBean.list);
                    mChooseDialog.show();
                }
            }
        });

        mTwoCodeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 预览所选支付方式的收款二维码
                if(mBean.list!=null&&mBean.list.size()>0) {
                    List<String> list = new ArrayList<>();
                    // Builds a one-element list holding the receipt code of the selected account
                    // for the image preview.
                    list.add(userBankList.get(mCheckPosition).receiptCode);
                    UiUtils.startImagePreviewActivity(getContext(), list);
                }

            }
        });
    }

    /**
     * Fills the summary views and selects the first account. The total is amount times price: an
     * amount of 2.5 at a price of 6.8 passes 17.0 to saveTwoDecimal.
     */
    public void notifyData(C2COrderHistoryBean bean, int position) {
        mBean = bean;
        mMoneyCountText.setText("￥" + DataUtils.saveTwoDecimal(mBean.amount * mBean.price));
        mPriceText.setText("￥" + mBean.price);
        mDealNumberText.setText(DataUtils.saveDecimal(mBean.amount) + DataUtils.toUpperCase(mBean.coinName));
        mReferenceNumberItem.setRightText(DataUtils.cutData(mBean.orderNo, 6));
        // Kept as text because the evidence upload sends it as a string.
        mRequestBean.orderId=String.valueOf(mBean.id);
        // Stays visible only when the order has no accounts; otherwise setBankItem overwrites it
        // with the selected account number.
        mAccountNumberItem.setRightText(mBean.depositUserName);

        // Cleared before refilling so that accounts from a previous order never remain.
        if (userBankList.size()>0){
            userBankList.clear();
        }
        if (mBean.list != null) {
            userBankList.addAll(mBean.list);
        }

        mNameItem.setLeftText(mBean.withdrawalUserName);

        setBankItem(0);
    }

    /**
     * Records the index, then does nothing more when the list is null or empty or that entry is
     * null. Otherwise it sets payId, holder name and account number, and switches icon, labels and
     * row visibility by bankType; a bankType other than 0, 1 or 2 keeps those from the previous
     * selection.
     */
    private void setBankItem(int checkPosition) {
        mCheckPosition=checkPosition;

        if (mBean.list!=null&&mBean.list.size()>0&&mBean.list.get(checkPosition)!=null){

         mRequestBean.payId=mBean.list.get(checkPosition).id+"";
            mPeopleItem.setRightText(mBean.list.get(checkPosition).bankUser);
            mAccountNumberItem.setRightText(mBean.list.get(checkPosition).bankNo+"");
         switch (mBean.list.get(checkPosition).bankType){
             case 0:
                 // 账户类型 2:微信 1:支付宝 0:银行卡
                 mPayModeItem.setLeftIcon(R.mipmap.icon_c2c_data_wallet,null);
                 mPayModeItem.setLeftText(R.string.bank_pay);
                 mAccountNumberItem.setLeftText(R.string.bank_account);

                 // A bank card shows the opening-bank row and hides the QR row; the two app-based
                 // types below do the reverse.
                 openingInformationItem.setVisibility(View.VISIBLE);
                 mTwoCodeItem.setVisibility(View.GONE);
                 openingInformationItem.setRightText(userBankList.get(checkPosition).bankName);
                 break;
             case 1:
                 mPayModeItem.setLeftIcon(R.mipmap.icon_c2c_data_zhifubao,null);
                 mPayModeItem.setLeftText(R.string.zhifubao_pay);
                 mAccountNumberItem.setLeftText(R.string.ali_account);

                 openingInformationItem.setVisibility(View.GONE);
                 mTwoCodeItem.setVisibility(View.VISIBLE);
                 break;
             case 2:
                 mPayModeItem.setLeftIcon(R.mipmap.icon_c2c_data_wchat,null);
                 mPayModeItem.setLeftText(R.string.we_chart_pay);
                 mAccountNumberItem.setLeftText(R.string.wchat_account);

                 openingInformationItem.setVisibility(View.GONE);
                 mTwoCodeItem.setVisibility(View.VISIBLE);

                 break;
         }
        }


    }



    /**
     * Called through the debouncing listeners installed by the generated binding class.
     */
    @OnClick({R.id.cancel_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                clickCancel();
                break;
            case R.id.pay_tv:
                // Payment proceeds only when the seller has at least one account; otherwise a
                // toast explains why.
                if (mBean.list!=null&&mBean.list.size()>0) {
                    showHintPayDialog();
                }else {
                    ExchangerToast.get().showToast(getString(R.string.seller_close_pay_type));
                }


                break;
        }
    }
    private void showHintPayDialog() {
        // Built once; the positive button dismisses it and continues to clickPay, the negative one
        // only dismisses it.
        if (mHitPayDialog == null) {
            mHitPayDialog = new AlertDialog.Builder(getContext())
                    .setTitle(R.string.pay_confirmation)
                    .setMessage(R.string.pay_details)
                    .setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mHitPayDialog.dismiss();
                            clickPay();
                        }
                    })
                    .setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            mHitPayDialog.dismiss();
                        }
                    })
                    .create();

        }
        // The isShowing check prevents a second show call on a dialog already on screen.
        if (!mHitPayDialog.isShowing()) {
            mHitPayDialog.show();
        }
    }

    private void clickPay() {
        // Built once; its account list is passed only here at creation, while later shows just
        // call show and notifyHandler.
        if (mEvidenceDialog == null) {
            mEvidenceDialog = new UpdateEvidenceDialog(getContext());
            mEvidenceDialog.setOnDialogItemClickListener(new UpdateEvidenceDialog.OnDialogItemClickListener() {
                @Override
                public void onAdd(View view) {
                    showSelectPhotoPop(view);
                }

                @Override
                public void onCancel(View view) {
                    mEvidenceDialog.dismiss();
                }

                @Override
                public void onPlace(View view,int position) {
                    // The account picked in this dialog overrides the payId chosen on the page,
                    // and its bankName becomes the comment sent with the evidence.
                    mRequestBean.credentialComment=userBankList.get(position).bankName;
                    mRequestBean.payId=String.valueOf(userBankList.get(position).id);
                    // On a failed check the dialog stays open so the user can supply the missing
                    // image or account.
                    if (!isReqestSucceed()){
                        return;
                    }

                    mEvidenceDialog.dismiss();
                    goPay();
                }
            });

            mEvidenceDialog.notifyData(userBankList);
        }
        if (!mEvidenceDialog.isShowing()) {
            mEvidenceDialog.show();
            mEvidenceDialog.notifyHandler();
        }
    }
    private void showSelectPhotoPop(View view) {
        // Created with the first anchor view; later calls reuse that instance and its anchor.
        if (mSelectPhotoPop == null) {
            mSelectPhotoPop = new SelectPhotoPop(getActivity(), view);
        }
        mSelectPhotoPop.show();
    }
    private void clickCancel() {
        cancelOrder();
    }

    private void cancelOrder() {
        // Sends the order id, runs the request on the io scheduler and delivers results on the
        // main thread. Success is judged by UiUtils.requestResultSucceed before the toast and the
        // listener call.
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .orderCancel(String.valueOf(mBean.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to toString when the throwable carries no message.
                        ExchangerToast.get().showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(BaseModule<String> module) {
                        if (UiUtils.requestResultSucceed(module, getActivity())) {
                            ExchangerToast.get().showToast(getString(R.string.order_canceled));
                            if (onOrderDataChangerListener != null) {
                                onOrderDataChangerListener.onLeftViewChang();
                            }
                        }
                    }
                });
    }

    /**
     * Reached only after isReqestSucceed passed; a null image path starts nothing.
     */
    private void goPay() {
        // 先上传凭证图片，成功后再提交支付凭证
        if (mRequestBean.credentialUrls != null) {
            imageToOSS(mRequestBean.credentialUrls);
        }


    }

    /**
     * Checks the image first and then the comment, showing the toast for the first missing item
     * and returning false.
     */
    private boolean isReqestSucceed(){
        if (DataUtils.isEmpty(mRequestBean.credentialUrls)) {
            ExchangerToast.get().showToast(getString(R.string.please_select_a_voucher));
            return false;
        }
        if (DataUtils.isEmpty(mRequestBean.credentialComment)) {
            ExchangerToast.get().showToast(getString(R.string.please_select_pay_type));
            return false;
        }
        return true;
    }

    private void goPayResult(BaseModule<String> module) {
        // The success toast and onRightViewChang happen only when the server reports success.
        if (UiUtils.requestResultSucceed(module, getActivity())) {
            ExchangerToast.get().showToast(getString(R.string.pay_success));
            if (onOrderDataChangerListener != null) {
                onOrderDataChangerListener.onRightViewChang();
            }
        }
    }

    /**
     * Accepts a picked image path only while the evidence dialog is showing and the path is
     * non-null; it stores the path and previews it in the dialog's image view.
     */
    public void notifyImage(String credentialUrls) {
        if (mEvidenceDialog != null && mEvidenceDialog.isShowing()) {
            if (credentialUrls != null) {
                mRequestBean.credentialUrls = credentialUrls;
                GlideUtils.setImage(getContext(), credentialUrls, mEvidenceDialog.mContentImage);
            }
        }
    }

    private void imageToOSS(final String credentialUrl) {

        // The object key is MD5Util.encode of "a" plus the path up to its last slash, followed by
        // the current milliseconds and ".jpg". For "/sdcard/DCIM/x.jpg" the hashed text is
        // "a/sdcard/DCIM". A path with no slash makes lastIndexOf return -1, and substring then
        // throws.
        String key = MD5Util.encode("a" +credentialUrl.substring(0,credentialUrl.lastIndexOf("/")))+System.currentTimeMillis()+".jpg";
        String endpoint = AliyunUtils.endpoint;
        String host = endpoint.startsWith("https://") ? endpoint.substring("https://".length()) : endpoint;
        final String url = "https://" + AliyunUtils.bucketName + "." + host + "/" + key;

        // Uploads the local file as image/jpeg; progress reports are ignored.
        AliyunUtils.unpLoadFileToAli(key, credentialUrl, "image/jpeg", new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The server receives the public object URL; credentialUrls keeps the local file
                // path, so a retry uploads the file again.
                RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                        .uploadeVidence(mRequestBean.credentialComment, url, mRequestBean.orderId, mRequestBean.payId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<BaseModule<String>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ExchangerToast.get().showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                            }

                            @Override
                            public void onNext(BaseModule<String> module) {
                                goPayResult(module);
                            }
                        });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // The user sees a generic failure toast; only a client exception's stack trace is
                // printed, and service exceptions are not logged.
                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                if (clientException != null) {
                    clientException.printStackTrace();
                }
            }
        });


    }


}
