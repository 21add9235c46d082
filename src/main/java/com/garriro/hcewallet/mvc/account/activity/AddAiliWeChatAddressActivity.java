/*
 * Lets the user add a payment account made of an account name, a real name and an uploaded
 * collection image, for one of two payment kinds picked by the "type" extra. Tapping the image
 * opens SelectPhotoPop, and its result returns in onActivityResult. The chosen picture is then
 * previewed, compressed with Luban and uploaded through AliyunUtils, and only a successful upload
 * stores its public URL in mImageUrls. The set button runs checkData, which needs account, name
 * and that URL, then addBankAddresses posts them to BankControllerService. A status code of 0
 * broadcasts a PayEvent carrying the bank type and closes the screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.mvc.model.AddBankAddressInfo;
import com.garriro.hcewallet.mvc.model.ImageJudgeBean;
import com.garriro.hcewallet.rxevent.PayEvent;
import com.garriro.hcewallet.service.BankControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.SelectPhotoPop;

import java.io.File;
import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddAiliWeChatAddressActivity extends BaseActivity {

    @BindView(R.id.activity_ali_bar)
    View mBar;
    @BindView(R.id.activity_ali_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_ali_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.activity_ali_tv_title)
    TextView title;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.bt_set)
    Button btSet;

    private SelectPhotoPop mSelectPhotoPop;
    /**
     * Holds the "type" extra: 2 selects the add_we_chat title and bank type 2, and any other value
     * selects add_ailipay and bank type 1.
     */
    private int mType;
    private String mRealName;
    /**
     * Public URL of the last successful image upload; it is null before any upload and is reset
     * when each new upload starts.
     */
    private String mImageUrls;

    /**
     * The type is stored under the "type" extra and read back in init, where a missing extra
     * defaults to 0.
     */
    public static void startThisActivity(Context context, int type) {
        Intent intent = new Intent(context, AddAiliWeChatAddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));
        // Example: type 2 gives the add_we_chat title; type 0 or 5 both fall to the else branch
        // and give add_ailipay.
        mType = getIntent().getIntExtra("type", 0);
        if (2 == mType) {
            title.setText(R.string.add_we_chat);
        } else {
            title.setText(R.string.add_ailipay);
        }
        // Only prefills the field from the stored "real_name"; the field stays editable and the
        // request sends its current text, not mRealName.
        mRealName = new SPUtils().getString("real_name");
        etRealName.setText(mRealName);
        initListener();
    }

    private void initListener() {
        ClickUtil.sigleClick(btSet).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (checkData()) {
                    // The payment name literal and bank type go together: 2 for type 2, 1 for
                    // every other type.
                    if (2 == mType) {
                        addBankAddresses("微信", 2);

                    } else {
                        addBankAddresses("支付宝", 1);
                    }
                }

            }
        });
        ClickUtil.sigleClick(ivCode).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectPhotoPop();
            }
        });
        ClickUtil.sigleClick(mOut).compose(bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                AddAiliWeChatAddressActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes assume the popup was already created by showSelectPhotoPop, and
        // dismiss it whatever the result code. They differ only in how the result is read: 3841
        // carries one path as a String extra and 3842 a list of paths. Any other request code is
        // ignored.
        switch (requestCode) {
            case 3841:
                mSelectPhotoPop.dismiss();
                if (resultCode == Activity.RESULT_OK) {

                    //获取选择器返回的数据

                    String path = data.getStringExtra("result");

                    // When the file no longer exists, handling stops: there is no preview and no
                    // upload, and mImageUrls keeps its previous value.
                    if (!new File(path).exists()) {
                        return;
                    }

                    Glide.with(this).load(path).error(R.drawable.payment_collect_icon).into(ivCode);

                    // The single path is wrapped in a one-element list so that both branches hand
                    // compressAndUptoAli the same kind of bean.
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(path);
                    ImageJudgeBean imageJudgeBean = new ImageJudgeBean();
                    imageJudgeBean.setPhotos(photos);
                    compressAndUptoAli(imageJudgeBean);
                }
                break;
            case 3842:
                mSelectPhotoPop.dismiss();
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<String> photos = data.getStringArrayListExtra("result");
                    // Only the first path in the list is previewed, and compressAndUptoAli
                    // likewise uses only the first one.
                    Glide.with(this).load(photos.get(0)).error(R.drawable.payment_collect_icon).into(ivCode);
                    ImageJudgeBean imageJudgeBean = new ImageJudgeBean();
                    imageJudgeBean.setPhotos(photos);
                    compressAndUptoAli(imageJudgeBean);
                }
                break;
        }
    }


    private void showSelectPhotoPop() {
        // Created once, anchored on ivCode, and reused for later taps.
        if (mSelectPhotoPop == null) {
            mSelectPhotoPop = new SelectPhotoPop(this, ivCode);
        }
        mSelectPhotoPop.show();
    }

    /**
     * Compresses the first photo, and only after compression succeeds builds the object key and
     * starts the upload. Because mImageUrls is filled only by the upload's success callback,
     * checkData rejects the set button while an upload is still running.
     */
    private void compressAndUptoAli(ImageJudgeBean imageJudgeBean) {
        compressFile(new File(imageJudgeBean.getPhotos().get(0)), new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The key is the MD5 of "a" plus the photo's parent directory, followed by the
                // current millis and ".jpg". For example, "/sdcard/DCIM/x.jpg" hashes
                // "a/sdcard/DCIM", and at millis 1234 the key is that hash plus "1234.jpg", so
                // uploads from one folder differ only by time.
                String flag = MD5Util.encode("a" + imageJudgeBean.getPhotos().get(0).substring(0, imageJudgeBean.getPhotos().get(0).lastIndexOf("/")));
                long timeStamp = System.currentTimeMillis();
                String objectKey = flag + timeStamp + ".jpg";
                String hostUrl = AliyunUtils.endpoint;
                if (hostUrl.startsWith("https://")) {
                    hostUrl = hostUrl.substring("https://".length());
                }
                // The URL is built before the upload starts but is stored in mImageUrls only in
                // the success callback below.
                String imageUrl = "https://" + AliyunUtils.bucketName + "." + hostUrl + "/" + objectKey;
                // Cleared until this upload succeeds; checkData only requires this to be
                // non-empty.
                mImageUrls = null;
                AliyunUtils.unpLoadFileToAli(objectKey, imageJudgeBean.getPhotos().get(0), "image/jpeg", new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        mImageUrls = imageUrl;
                        // The bean is marked successful only when its photo list size equals its
                        // count.
                        if (imageJudgeBean.getPhotos().size() == imageJudgeBean.getCount()) {
                            imageJudgeBean.setSuccess(true);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // mImageUrls stays null after a failure, so checkData keeps blocking
                        // submission until a later upload succeeds.
                        hideProgress();
                        ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                        if (clientException != null) {
                            imageJudgeBean.setSuccess(false);
                            clientException.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
            }
        });

    }

    private void compressFile(File file, OnCompressListener onCompressListener) {
        Luban.with(this)
                .load(file)
                .setCompressListener(onCompressListener)
                .launch();
    }

    /**
     * The checks run in a fixed order (account, then name, then uploaded image URL), and the first
     * one that fails shows its own toast and stops.
     */
    private boolean checkData() {
        if (etAccount.length() == 0) {
            ToastUtils.showShortToast(R.string.please_input_account);
            return false;
        }
        if (etRealName.length() == 0) {
            ToastUtils.showShortToast(R.string.please_input_name);
            return false;
        }
        if (TextUtils.isEmpty(mImageUrls)) {
            ToastUtils.showShortToast(R.string.add_code_collection);
            return false;
        }
        return true;
    }

    /**
     * Sends the account text as typed, the current name text, currency "CNY", an empty string and
     * the image URL. The request runs on the io scheduler and results arrive on the main thread.
     * The progress shown here is hidden in both onError and onNext.
     */
    private void addBankAddresses(String payName, int bankType) {
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(BankControllerService.class)
                .addBankAddresses(payName, etAccount.getText().toString(), bankType,
                        etRealName.getText().toString(), "CNY", "", mImageUrls
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<AddBankAddressInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<AddBankAddressInfo> baseModule) {
                        hideProgress();
                        checkMoudle(baseModule);
                        // Only status code 0 counts as success. The PayEvent carries the same bank
                        // type that was sent, and any other code leaves the screen open.
                        if (baseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast(getString(R.string.account_add_success));
                            RxBus.getInstance().post(new PayEvent(bankType));
                            finish();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_aili_we_chat_address;
    }
}
