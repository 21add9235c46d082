/*
 * Shows one C2C order and lets the user either confirm it with a payment password or file a
 * complaint about it. notifyData must run first: it stores the order in mBean, and the evidence
 * preview, the confirm request and both complaint requests read it later. Confirming first asks
 * the server through isBindGoogleCode whether the stored login phone has a code bound. If it does,
 * a bottom sheet verifies that code before the password dialog opens; otherwise the dialog opens
 * directly. A complaint is sent as text alone, or only after every chosen image has been uploaded
 * through AliyunUtils, together with the joined image URLs. Every request runs on the io scheduler
 * and is handled on the main thread, and successes are reported through the optional
 * OnOrderDataChangerListener.
 */
package com.garriro.hcewallet.c2c.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.garriro.hcewallet.c2c.bean.C2CResultBean;
import com.garriro.hcewallet.c2c.bean.ComplaintImageBean;
import com.garriro.hcewallet.mvc.account.ui.BottomView;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.ComplaintDialog;
import com.garriro.hcewallet.widget.ItemView;
import com.garriro.hcewallet.widget.OrderInputPasswordDialog;
import com.garriro.hcewallet.widget.SelectPhotoPop;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderAccountPaidFragment extends BaseFragment {

    @BindView(R.id.account_tv)
    TextView mAccountText;
    @BindView(R.id.deal_number_data_tv)
    TextView mDealNumberDataText;
    @BindView(R.id.price_tv)
    TextView mPriceText;
    @BindView(R.id.following_account_tv)
    TextView mFollowingAccountText;
    @BindView(R.id.sell_item)
    ItemView mSellItem;
    @BindView(R.id.out_time_item)
    ItemView mOutTimeItem;
    @BindView(R.id.order_number_item)
    ItemView mOrderNumberItem;
    @BindView(R.id.reference_number_item)
    ItemView mReferenceNumberItem;
    @BindView(R.id.bank_iv)
    ImageView mBankImage;
    @BindView(R.id.zhifubao_iv)
    ImageView mZhifubaoImage;
    @BindView(R.id.wchat_iv)
    ImageView mWchatImage;
    @BindView(R.id.complain_tv)
    TextView mComplainText;
    @BindView(R.id.publish_tv)
    TextView mPublishTv;
    @BindView(R.id.top_item)
    ItemView mTopItem;
    @BindView(R.id.evidence_rl)
    RelativeLayout mEvidenceLayout;
    @BindView(R.id.status_tv)
    TextView mStatusText;
    @BindView(R.id.hint_tv)
    TextView mHintText;

    /**
     * Created on the first complaint click and reused after that. notifyImage only acts on it
     * while it is showing.
     */
    private ComplaintDialog mComplaintDialog;
    /**
     * Optional: every success path checks it for null, so the fragment also works without a
     * listener.
     */
    private OnOrderDataChangerListener onOrderDataChangerListener;
    /**
     * The last order passed to notifyData. It is null until then, and the handlers that read its
     * id or credentialUrls depend on it being set.
     */
    private C2COrderHistoryBean mBean;
    /**
     * Built on the first confirm and reused. Its listener reads mBean only when a password is
     * entered, so it uses whatever order notifyData stored last.
     */
    private OrderInputPasswordDialog mInputDialog;

    public SelectPhotoPop mSelectPhotoPop;               //选择照片

    /**
     * Only the first call's parent is used, because the popup is created once and later calls just
     * show it again.
     */
    private void showSelectPhotoPop(View parent) {
        if (mSelectPhotoPop == null) {
            mSelectPhotoPop = new SelectPhotoPop(getActivity(), parent);
        }
        mSelectPhotoPop.show();
    }

    /**
     * Must run before checkSetGoogleCode, which reads the login phone through mSPUtils.
     */
    @Override
    protected void init() {
        mSPUtils = new SPUtils();
    }

    /**
     * Each path is inserted just before the dialog's last image entry, so that entry stays at the
     * end. For example, entries [x, L] and paths [a, b] give [x, a, b, L]. Nothing happens if the
     * dialog is absent or hidden, or if paths is null or empty. mImageData must hold at least one
     * entry, or the insert index becomes -1.
     */
    public void notifyImage(List<String> paths) {
        //添加图片到图片dialog
        if (mComplaintDialog != null && mComplaintDialog.isShowing() && paths != null && paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                mComplaintDialog.mImageData.add(mComplaintDialog.mImageData.size() - 1, new ComplaintImageBean(paths.get(i), false));
            }
            mComplaintDialog.notifyImageDialog();
        }
    }

    public void setOnOrderDataChangerListener(OnOrderDataChangerListener onOrderDataChangerListener) {
        this.onOrderDataChangerListener = onOrderDataChangerListener;
    }

    @Override
    protected void loadData() {
        // loadData only wires the evidence click; the order's values reach the views through
        // notifyData.
        initEvent();
    }

    private void initEvent() {
        // mBean is read at click time, and its credentialUrls string is previewed as a one-item
        // list.
        mEvidenceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> imageUrls = new ArrayList<>();
                imageUrls.add(mBean.credentialUrls);
                UiUtils.startImagePreviewActivity(getContext(), imageUrls);
            }
        });
    }

    /**
     * Only type 2 touches the status-dependent views and the depositor name; other types leave
     * those as they were and fill only the shared fields below. Within type 2, status 4 greys out
     * and disables the complain and publish buttons and hides the evidence and hint views. Any
     * other status enables the buttons and shows both views.
     */
    public void notifyData(C2COrderHistoryBean bean, int type) {
        mBean = bean;
        // The publish button text is the release string followed by the upper-cased coin name, set
        // for every type.
        mPublishTv.setText(getString(R.string.release) + DataUtils.toUpperCase(bean.coinName));
        if (type == 2) {
            if (bean.status == 4) {
                mTopItem.setLeftText(R.string.buyer_no_pay);
                mComplainText.setBackgroundResource(R.drawable.shape_not_click_view);
                mComplainText.setClickable(false);

                mPublishTv.setBackgroundResource(R.drawable.shape_not_click_view);
                mPublishTv.setClickable(false);

                mEvidenceLayout.setVisibility(View.GONE);
                mStatusText.setText(R.string.orderlist_paying);

                mHintText.setVisibility(View.GONE);

                mFollowingAccountText.setText(R.string.waiting_for_the_loan);
            } else {
                mTopItem.setLeftText(R.string.the_buyer_has_paid_please_release);
                mComplainText.setBackgroundResource(R.drawable.shape_entry_order_cancel);
                mComplainText.setClickable(true);
                mPublishTv.setBackgroundResource(R.drawable.shape_entry_order_publish);
                mPublishTv.setClickable(true);
                mEvidenceLayout.setVisibility(View.VISIBLE);
                mStatusText.setText(R.string.waite_release);

                mHintText.setVisibility(View.VISIBLE);

                mFollowingAccountText.setText(R.string.buyer_pay);
            }

            mSellItem.setRightText(bean.depositUserName);

        }
        // The total is amount times price. For example, amount 2.5 at price 6.8 passes about 17.0
        // to saveTwoDecimal before the currency sign is prefixed.
        mAccountText.setText("￥" + DataUtils.saveTwoDecimal(bean.amount * bean.price));
        mPriceText.setText("￥" + bean.price);
        mDealNumberDataText.setText(DataUtils.saveDecimal(bean.amount) + DataUtils.toUpperCase(bean.coinName));
        mReferenceNumberItem.setRightText(DataUtils.cutData(bean.orderNo, 6));
        mOutTimeItem.setRightText(bean.lastTime);
        mOrderNumberItem.setRightText(bean.orderNo);
        // payType 0, 1 and 2 each make exactly one of the three payment icons visible. Any other
        // value leaves the icons as they were.
        switch (bean.payType) {
            case 0:
                //银行
                mBankImage.setVisibility(View.VISIBLE);
                mZhifubaoImage.setVisibility(View.GONE);
                mWchatImage.setVisibility(View.GONE);
                break;
            case 1:
                //支付宝
                mZhifubaoImage.setVisibility(View.VISIBLE);

                mBankImage.setVisibility(View.GONE);
                mWchatImage.setVisibility(View.GONE);
                break;
            case 2:
                //微信
                mWchatImage.setVisibility(View.VISIBLE);

                mBankImage.setVisibility(View.GONE);
                mZhifubaoImage.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reached through the debounced listeners of the view binding, and dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.complain_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complain_tv:
                //投诉
                clickComplaint();
                break;
            case R.id.publish_tv:
                checkSetGoogleCode();
                break;
        }
    }

    //放币校验是否绑定了谷歌令牌
    private void checkSetGoogleCode() {
        // The stored login phone. If it is empty, the confirm flow ends here with no message.
        mLoginNumber = mSPUtils.getString("login_phone", "");
        if (DataUtils.isEmpty(mLoginNumber))
            return;

        // The check runs on the io scheduler and is handled on the main thread, where the sheet
        // and the dialog are shown.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .isBindGoogleCode(mLoginNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<String> baseModule) {
                        //检查登录请求
                        checkMoudle(baseModule);
                        // Only status code 0 goes on. Content "true", in any letter case, routes
                        // through the bottom-sheet code check; any other content opens the
                        // password dialog directly. checkMoudle sees every response first.
                        if (baseModule.getStatusCode() == 0) {
                            if (baseModule.getContent().equalsIgnoreCase("true")) {
                                //绑定了
                                initBottomView();
                                bottomView.show();

                            } else {
                                //未绑定
                                takeAccountPaid();
                            }
                        }
                    }
                });
    }

    /**
     * mLoginNumber is written by checkSetGoogleCode and read again by checkGoogleCode, so
     * verification always follows that check.
     */
    private SPUtils mSPUtils;
    private String mLoginNumber;
    /**
     * Rebuilt by initBottomView after each positive bind check; checkGoogleCode dismisses it on
     * success.
     */
    BottomView bottomView;
    private Button mBtConfirm;
    private EditText mEtGoogleCode;

    /**
     * Sends the order id with MD5Util.encode of the entered password. On a successful result the
     * listener's onRightViewChang runs before the toast.
     */
    private void takeAccountPaid() {
        //放币
        if (mInputDialog == null) {
            mInputDialog = new OrderInputPasswordDialog(getContext());
            mInputDialog.setOnPasswordInputListener(new OrderInputPasswordDialog.OnPasswordInputListener() {
                @Override
                public void onPlace(View v, String password) {
                    RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                            .confirmOrder(String.valueOf(mBean.id), MD5Util.encode(password))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Observer<BaseModule<String>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(BaseModule<String> baseModule) {
                                    if (UiUtils.requestResultSucceed(baseModule, getActivity())) {
                                        if (onOrderDataChangerListener != null) {
                                            onOrderDataChangerListener.onRightViewChang();
                                        }
                                        ExchangerToast.get().showToast(getString(R.string.pay_coin_success));
                                    }
                                }
                            });
                }

                @Override
                public void onCancel(View v) {

                }
            });
        }
        // Keeps a second show from being called while the dialog is already open.
        if (!mInputDialog.isShowing()) {
            mInputDialog.show();
        }
    }

    /**
     * Makes a new sheet and new button and input references on every call, so mEtGoogleCode always
     * belongs to the sheet currently shown.
     */
    private void initBottomView() {
        bottomView = new BottomView(getContext(), R.layout.google_verify_bottom_view_layout);
        bottomView.setCancelable(true);
        bottomView.setBackground(getResources().getColor(R.color.transparent));

        mBtConfirm = (Button) bottomView.findViewById(R.id.bt_confirm);
        mEtGoogleCode = (EditText) bottomView.findViewById(R.id.et_google_code);

        mBtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkGoogleCode();
            }
        });

    }

    /**
     * Sends the trimmed code, the phone from checkSetGoogleCode and the fixed type "LOGIN". Only a
     * successful result closes the sheet and moves on to the password dialog.
     */
    private void checkGoogleCode() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .verifyGoogleCode(mEtGoogleCode.getText().toString().trim(), mLoginNumber, "LOGIN")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<String> baseModule) {
                        if (UiUtils.requestResultSucceed(baseModule, getActivity())) {
                            //谷歌验证码校验成功
                            //取消谷歌验证码底部框
                            bottomView.dismiss();

                            //放币
                            takeAccountPaid();
                        }
                    }
                });
    }

    /**
     * As with takeAccountPaid, the dialog is built once. Its add-image button opens the photo
     * popup, and notifyImage is how picked paths get added to the dialog.
     */
    private void clickComplaint() {
        //投诉
        if (mComplaintDialog == null) {
            mComplaintDialog = new ComplaintDialog(getActivity());
            mComplaintDialog.setOnDialogItemClickListener(new ComplaintDialog.OnDialogItemClickListener() {
                @Override
                public void onPlace(View v, String content, List<ComplaintImageBean> imageData) {
                    requestOrderComplaint(content, imageData);
                }

                @Override
                public void onAddImage(View v) {
                    //添加照片
                    showSelectPhotoPop(v);
                }
            });
        }
        if (!mComplaintDialog.isShowing()) {
            mComplaintDialog.show();
        }
    }

    /**
     * A null or empty image list sends only the text; otherwise the images are uploaded first.
     * Both branches call onLeftViewChang and show the same toast on success.
     */
    private void requestOrderComplaint(String content, List<ComplaintImageBean> imageData) {
        if (imageData == null || imageData.size() == 0) {
            //未添加图片,按照正常接口发送
            RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                    .orderComplaint(String.valueOf(mBean.id), content)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<BaseModule<C2CResultBean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseModule<C2CResultBean> baseModule) {
                            if (UiUtils.requestResultSucceed(baseModule, getActivity())) {
                                if (onOrderDataChangerListener != null) {
                                    onOrderDataChangerListener.onLeftViewChang();
                                }
                                ExchangerToast.get().showToast(getString(R.string.complaint_success));
                            }
                        }
                    });
        } else {
            //添加了图片,需要进行上传
            imageToOSSOfterComplaint(content, imageData);
        }
    }

    private void imageToOSSOfterComplaint(String content, List<ComplaintImageBean> imageData) {

        // All URLs are built and joined in list order before any upload callback can fire, so the
        // string is complete when the last success reads it.
        StringBuffer sb = new StringBuffer();
        // Counts successful uploads. AtomicInteger keeps the count correct if upload callbacks
        // arrive on different threads.
        AtomicInteger uploaded = new AtomicInteger();
        for (int i = 0; i < imageData.size(); i++) {
            // The key starts with MD5Util.encode of "a" plus the path up to its last slash. The
            // current millisecond time and the index follow as text, since the left operand is a
            // string: for index 2 and time T the key ends in "T2.jpg". The path must contain a
            // slash, or substring gets end index -1 and throws.
            String objectKey = MD5Util.encode("a" + imageData.get(i).imagePath.substring(0, imageData.get(i).imagePath.lastIndexOf("/"))) + System.currentTimeMillis() + i + ".jpg";

            String endpoint = AliyunUtils.endpoint;
            if (endpoint.startsWith("https://"))
                endpoint = endpoint.substring("https://".length());

            String savedUrl = "https://" + AliyunUtils.bucketName + "." + endpoint + "/" + objectKey;

            // URLs are joined with commas but nothing follows the last one, so three images give
            // "u0,u1,u2".
            if (i != imageData.size() - 1) {
                sb.append(savedUrl);
                sb.append(",");
            } else {
                sb.append(savedUrl);
            }
            AliyunUtils.unpLoadFileToAli(objectKey, imageData.get(i).imagePath, "image/jpeg", new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }
            }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The complaint is sent once, when the count reaches the list size, which only
                    // happens after every upload has succeeded. A failed upload shows a toast and
                    // keeps the count below the size, so no complaint is sent for that batch.
                    if (uploaded.incrementAndGet() == imageData.size()) {

                        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                                .orderComplaint(String.valueOf(mBean.id), sb.toString(), content)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Observer<BaseModule<C2CResultBean>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(BaseModule<C2CResultBean> baseModule) {
                                        if (UiUtils.requestResultSucceed(baseModule, getActivity())) {
                                            if (onOrderDataChangerListener != null) {
                                                onOrderDataChangerListener.onLeftViewChang();
                                            }
                                            ExchangerToast.get().showToast(getString(R.string.complaint_success));
                                        }
                                    }
                                });

                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // This runs once for each image whose upload fails.
                    ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                    if (clientExcepion != null) {
                        clientExcepion.printStackTrace();
                    }
                }
            });

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_account_paid;
    }
}
