/*
 * Shows an order under dispute and lets the user cancel it or file a complaint with optional
 * images. notifyData stores the order and fills the views. The cancel and publish clicks open
 * dialogs whose callbacks call the server through Retrofit, and the results come back on the main
 * thread. A complaint without images is posted at once; one with images first uploads each file
 * through AliyunUtils and posts the joined URLs after every upload succeeds. notifyImage adds
 * image paths to the complaint dialog while it is open, and outcomes go to an optional listener:
 * the left view for cancel, the right view for a complaint.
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
import com.garriro.hcewallet.c2c.bean.C2CResultBean;
import com.garriro.hcewallet.c2c.bean.ComplaintImageBean;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.DataUtils;
import com.garriro.hcewallet.utils.ExchangerToast;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.UiUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.ComplaintDialog;
import com.garriro.hcewallet.widget.ItemView;
import com.garriro.hcewallet.widget.SelectPhotoPop;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** 请求客服 */
public class OrderComplaintFragment extends BaseFragment {

    @BindView(R.id.account_number_tv)
    TextView mAccountNumberText;
    @BindView(R.id.deal_number_data_tv)
    TextView mDealNumberDataText;
    @BindView(R.id.price_tv)
    TextView mPriceText;
    @BindView(R.id.sell_item)
    ItemView mSellItem;
    @BindView(R.id.out_order_item)
    ItemView mOutOrderItem;
    @BindView(R.id.order_number_item)
    ItemView mOrderNumberItem;
    @BindView(R.id.reference_number_item)
    ItemView mReferenceNumberItem;
    @BindView(R.id.password_tv)
    TextView mPasswordText;

    /**
     * Created on the first add-image request and reused after that, so it keeps the anchor view it
     * was first built with.
     */
    public SelectPhotoPop mSelectPhotoPop;
    /**
     * Optional, and null-checked at each use. A successful cancel calls onLeftViewChang; a
     * successful complaint calls onRightViewChang.
     */
    private OnOrderDataChangerListener onOrderDataChangerListener;

    public OrderComplaintFragment() {
        // Required empty public constructor
    }

    /**
     * Built once on the first publish click and reused afterwards, so its item listener is set
     * only once.
     */
    private ComplaintDialog mComplaintDialog;
    /**
     * Set by notifyData. cancelOrder and both complaint requests read its id, so notifyData must
     * run before either button is used, or they throw NullPointerException.
     */
    private C2COrderHistoryBean mBean;
    /**
     * Rebuilt on every cancel click and kept in a field so the button handlers can dismiss it.
     */
    private AlertDialog mCancelDialog;

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {

    }

    private void showSelectPhotoPop(View v) {
        if (mSelectPhotoPop == null) {
            mSelectPhotoPop = new SelectPhotoPop(getActivity(), v);
        }

        mSelectPhotoPop.show();

    }


    public void setOnOrderDataChangerListener(OnOrderDataChangerListener onOrderDataChangerListener) {
        this.onOrderDataChangerListener = onOrderDataChangerListener;
    }

    /**
     * Does nothing unless the complaint dialog is showing and the list is non-empty. Each path is
     * inserted as an unflagged ComplaintImageBean just before the dialog's last entry, so that
     * entry stays last: adding a and b to X gives a, b, X. mImageData must hold at least one
     * entry, since an empty list makes the insert index -1.
     */
    public void notifyImage(List<String> imagePath){
        if (mComplaintDialog!=null&&mComplaintDialog.isShowing()&&
                imagePath!=null&&imagePath.size()>0){
           for (int i=0;i<imagePath.size();i++){
               mComplaintDialog.mImageData.add(mComplaintDialog.mImageData.size()-1,
                       new ComplaintImageBean(imagePath.get(i),false));
           }
            mComplaintDialog.notifyImageDialog();
        }
    }

    /**
     * The total is amount times price; for example, amount 3 at price 2.5 gives 7.5 before
     * saveTwoDecimal formats it. This view shows lastTime as the order time, and the order number
     * appears in both the number row and the password text.
     */
    public void notifyData(C2COrderHistoryBean bean){
        mBean = bean;
        mAccountNumberText.setText("￥"+ DataUtils.saveTwoDecimal(bean.amount*bean.price));
        mPriceText.setText("￥"+bean.price);
        mDealNumberDataText.setText(DataUtils.saveDecimal(bean.amount)+DataUtils.
                toUpperCase(bean.coinName));
        //出卖人
        mSellItem.setRightText(bean.withdrawalUserName);
        mReferenceNumberItem.setRightText(DataUtils.cutData(bean.orderNo,6));
        mOutOrderItem.setRightText(bean.lastTime);
        mOrderNumberItem.setRightText(""+ bean.orderNo);
        mPasswordText.setText(bean.orderNo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_complaint;
    }

    /**
     * Both ids share this handler. The generated binding debounces the clicks before they reach
     * it.
     */
    @OnClick({R.id.cancel_tv, R.id.publish_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                showCancelDialog();
                break;
            case R.id.publish_tv:
                clickComplaint();
                break;
        }
    }

    /*展示取消order*/
    private void showCancelDialog() {
        // A new dialog is built on every click. Confirming sends the cancel request and dismisses
        // the dialog; cancelling only dismisses it.
        mCancelDialog = new AlertDialog.Builder(getContext()).setTitle(R.string.prompt)
                .setMessage(R.string.is_cancel_order).setPositiveButton(getString(R.string.common_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder();
                        mCancelDialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCancelDialog.dismiss();
                    }
                }).create();

        if (!mCancelDialog.isShowing()) {
            mCancelDialog.show();
        }

    }

    private void cancelOrder(){
        // The request runs on an IO thread and its callbacks are delivered on the main thread, so
        // the toasts and listener calls here run on the UI thread.
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class).
                orderCancel(String.valueOf(mBean.id)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(e.getMessage());
            }

            // Only a result accepted by requestResultSucceed refreshes the left view and shows the
            // toast; onError shows the error message.
            @Override
            public void onNext(BaseModule<String> stringBaseModule) {
                if (UiUtils.requestResultSucceed(stringBaseModule,getActivity())){
                   if (onOrderDataChangerListener!=null) onOrderDataChangerListener.onLeftViewChang();
                   ExchangerToast.get().showToast(getString(R.string.order_canceled));
                }
            }

        });
    }
    /*投诉处理*/
    private void clickComplaint() {
        // Placing the complaint sends the description and the dialog's image list. Adding an image
        // opens the photo pop anchored to the clicked view.
        if (mComplaintDialog == null) {
            mComplaintDialog = new ComplaintDialog(getContext());
            mComplaintDialog.setOnDialogItemClickListener(new ComplaintDialog.OnDialogItemClickListener() {
                @Override
                public void onPlace(View view, String des,List<ComplaintImageBean> imageData) {
                    requestOrderComplaint(des,imageData);
                }

                @Override
                public void onAddImage(View view) {
                    showSelectPhotoPop(view);
                }
            });
        }
        if (!mComplaintDialog.isShowing()) {
            mComplaintDialog.show();
        }
    }
    /*请求投诉*/
    private void requestOrderComplaint(String des,List<ComplaintImageBean> imageData) {

        // With no images, the complaint carries only the description, and success is judged by
        // status code 0 after checkMoudle has seen the result. With images, the upload path below
        // takes over and judges success with requestResultSucceed instead.
        if (imageData == null || imageData.size() == 0) {

            RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class).orderComplaint(String.valueOf(mBean.id),des).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<C2CResultBean>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShortToast(e.getMessage());
                }

                @Override
                public void onNext(BaseModule<C2CResultBean> c2CResultBeanBaseModule) {
                    checkMoudle(c2CResultBeanBaseModule);
                    if (c2CResultBeanBaseModule.getStatusCode()==0){
                        if (onOrderDataChangerListener!=null)
                            onOrderDataChangerListener.onRightViewChang();
                        ExchangerToast.get().showToast(getString(R.string.complaint_success));
                    }
                }
            });
        }else{
            imageToOSSOfterComplaint(des,imageData);
        }



    }

    /**上传图片在请求投诉接口(上传完成在在提示投诉成功)*/
    private void imageToOSSOfterComplaint(String des ,List<ComplaintImageBean> imageData){
        /**拼接图片路径字符传*/
        final StringBuffer stringBuffer = new StringBuffer();
        // Counts finished uploads. It is atomic because the completion callbacks can arrive on
        // other threads. Only the callback that brings the count up to the list size posts the
        // complaint.
        final AtomicInteger uploadedCount = new AtomicInteger();
        for (int i=0;i<imageData.size();i++){
            // The object name is MD5Util.encode of "a" plus the image's folder (the path up to its
            // last slash), followed by the current milliseconds, the index and ".jpg". The index
            // keeps names apart when several images share a folder and millisecond. A path with no
            // slash makes substring throw.
            String multipleName = MD5Util.encode("a" + imageData.get(i).imagePath.substring(0, imageData.get(i).imagePath.lastIndexOf("/"))) + System.currentTimeMillis() + i + ".jpg";
            String endpoint = AliyunUtils.endpoint;
            // The prefix is stripped so the URL below does not carry the scheme twice. An endpoint
            // without the prefix is used as is.
            if (endpoint.startsWith("https://")){
                endpoint = endpoint.substring("https://".length());
            }
            // The public URL uses the bucket name as a subdomain of the endpoint, followed by the
            // object name.
            String imgUrl = "https://"+AliyunUtils.bucketName + "." + endpoint + "/" + multipleName;
            // URLs are joined with commas, with none after the last; three images give u0,u1,u2.
            // The whole string is built before the last upload starts, so it is complete when the
            // final success arrives.
            if (i!=imageData.size()-1) {
                stringBuffer.append(imgUrl);
                stringBuffer.append(",");
            }else {
                stringBuffer.append(imgUrl);
            }
            // Each upload starts inside the loop, so uploads run side by side and may finish in
            // any order. The progress callback is left empty.
            AliyunUtils.unpLoadFileToAli(multipleName, imageData.get(i).imagePath, "image/jpeg", new
                    OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }
                    }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The complaint is sent only once every image in the list has
                            // uploaded, with the full URL string built above.
                            if (uploadedCount.incrementAndGet()==imageData.size()){
                                // The complaint carries the order id, the comma-joined URLs and
                                // the description.
                                RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class).orderComplaint(String.valueOf(mBean.id),
                                        stringBuffer.toString(),des).observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<C2CResultBean>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        ToastUtils.showShortToast(e.getMessage());
                                    }

                                    @Override
                                    public void onNext(BaseModule<C2CResultBean> c2CResultBeanBaseModule) {
                                        if (UiUtils.requestResultSucceed(c2CResultBeanBaseModule, getActivity())) {
                                            if (onOrderDataChangerListener!=null) onOrderDataChangerListener.onRightViewChang();
                                            ExchangerToast.get().showToast(getString(R.string.complaint_success));
                                        }
                                    }


                                });
                            }
                        }
                        // Any failed image shows a toast. If any image fails, the complaint
                        // request is never sent.
                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                            // Only a client-side exception is printed; a service exception leads
                            // only to the toast above.
                            if (clientExcepion != null) {
                                // 本地异常如网络异常等
                                clientExcepion.printStackTrace();
                            }
                        }
                    });
        }
    }
}
