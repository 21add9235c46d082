/*
 * Screen for submitting real-name identity verification, or for showing the saved result once a
 * stored flag says the user is already verified. The user types a name and document number, picks
 * ID card or passport, and fills three picture slots in a grid. Each picked picture is compressed,
 * given an object name and uploaded to an OSS bucket, and its remote URL is kept in the slot it
 * was picked for. Submitting checks the inputs, sends the three URLs in slot order with the other
 * fields to the server, and on success saves a new verification state in shared preferences and
 * notifies other screens through RxBus. A removal event on RxBus clears a slot, so the form cannot
 * be submitted without that picture.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.BigPicActivity;
import com.garriro.hcewallet.mvc.account.adapter.CharityPhotoShowAdapter;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.mvc.account.utils.CheckIdCardUtil;
import com.garriro.hcewallet.mvc.model.ImageJudgeBean;
import com.garriro.hcewallet.mvc.model.RealNameData;
import com.garriro.hcewallet.rxevent.CommonRxEvent;
import com.garriro.hcewallet.rxevent.UserCenterEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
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
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 实名认证
 */
public class RealNameCertifyActivity extends BaseActivity {
    private static final String TAG = "RealNameCertifyActivity";
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_no)
    EditText etIdnumber;
    @BindView(R.id.ll_verify)
    LinearLayout llVerify;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.rl_also_verify)
    RelativeLayout rlAlsoVerify;
    @BindView(R.id.img_id)
    RadioButton imgId;
    @BindView(R.id.img_passport)
    RadioButton imgPassport;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_document_name)
    TextView tvDocumentName;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.gv_upload_id_pic)
    GridView mUploadGv;
    @BindView(R.id.activity_certify_bar)
    View mBar;
    @BindView(R.id.activity_certify_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.activity_certify_rl_out)
    RelativeLayout out;

    private CharityPhotoShowAdapter mAdapter;
    /**
     * Local file paths shown in the three grid cells, indexed by slot; an empty string marks an
     * empty slot, which the click handler treats as a request to pick a picture.
     */
    private ArrayList<String> mImgUrls;
    private SelectPhotoPop mSelectPhotoPop;
    /**
     * Grid position last tapped; onActivityResult writes the returned picture into this slot, and
     * compressAndUptoAli copies it when it is called.
     */
    private int mIndex;
    /**
     * Remote URLs for the same three slots, sent with the request in slot order; an empty string
     * means the slot has no URL yet or its upload failed.
     */
    private List<String> mUpLoadImgUrls;
    /**
     * Saved verification state read in isC2Authenticated; only the value 1 counts as verified, and
     * loadData fetches details only in that case.
     */
    private int status;
    private String typeCur="1";//证件类型  1：身份证  2：护照
    private SPUtils mSPUtils;

    public static void startThisActivity(Context context) {
        Intent intent = new Intent(context, RealNameCertifyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_realname;
    }

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected void init() {
        // Hides the base class toolbar; this layout has its own title bar, given the same gradient
        // below as the status-bar spacer.
        mRlToolbarContainer.setVisibility(View.GONE);

        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mBar.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));

        // API 19 is the first level with translucent status bars, so the spacer view is shown only
        // from there on.
        if (Build.VERSION.SDK_INT >= 19) {
            mBar.setVisibility(View.VISIBLE);
        }else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(0xFF0065DD, 0xFF0099FF, 0));

        // Sets status, which loadData reads to decide whether to fetch the saved details.
        isC2Authenticated();
        initUploadGv();
        initListener();
    }

    private void initUploadGv() {
        // Both lists start with three empty strings, so set(index, ...) works on any slot 0 to 2
        // without growing them.
        mImgUrls = new ArrayList<>();
        mUpLoadImgUrls = new ArrayList<>(Collections.nCopies(3, ""));
        mImgUrls.add("");
        mImgUrls.add("");
        mImgUrls.add("");
        mAdapter = new CharityPhotoShowAdapter(this, mImgUrls);
        mUploadGv.setAdapter(mAdapter);

        mUploadGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Remembered for onActivityResult, which does not receive the grid position.
                mIndex = i;
                // An empty slot opens the picker popup; a filled one opens BigPicActivity with all
                // three paths and the tapped index.
                if (TextUtils.isEmpty(mImgUrls.get(i))) {
                    showSelectPhotoPop();
                }else {
                    BigPicActivity.start(RealNameCertifyActivity.this, mImgUrls, i);
                }
            }
        });
    }

    private void showSelectPhotoPop() {
        // Built once and reused, so later taps show the same popup again.
        if (mSelectPhotoPop == null) {

            mSelectPhotoPop = new SelectPhotoPop(this, mUploadGv);

        }

        mSelectPhotoPop.show();//显示弹窗

    }

    private void isC2Authenticated() {
        // Defaults to 0 when nothing is saved, so a first visit shows the input form; the value 2
        // written after a submission also falls into the form branch.
        status = mSPUtils.getInt("is_real_name_verify",0);
        if (1 == status) {
            llVerify.setVisibility(View.GONE);
            rlAlsoVerify.setVisibility(View.VISIBLE);
        }else {
            llVerify.setVisibility(View.VISIBLE);
            rlAlsoVerify.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                realNameVerify();

            }
        });
        // The two buttons are paired by hand: each click sets the document type and swaps both
        // check icons, so exactly one looks selected.
        imgId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeCur="1";
                imgId.setButtonDrawable(R.mipmap.icon_cb_select);
                imgPassport.setButtonDrawable(R.mipmap.icon_cb_normal);
            }
        });
        imgPassport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeCur="2";
                imgPassport.setButtonDrawable(R.mipmap.icon_cb_select);
                imgId.setButtonDrawable(R.mipmap.icon_cb_normal);
            }
        });

        // Events are delivered on the main thread and the subscription ends with the activity's
        // lifecycle through bindToLifecycle, so grid updates run on the UI thread and no callback
        // outlives the screen.
        RxBus.getInstance().toObservable(CommonRxEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Action1<CommonRxEvent>() {
                    @Override
                    public void call(CommonRxEvent rxEvent) {
                        // an uploaded image was removed: clear its slot
                        if (rxEvent.getType()== -268435440){
                            // Both lists are cleared at the event's index so display and
                            // submission stay in step; an index outside 0 to 2 throws
                            // IndexOutOfBoundsException.
                            mImgUrls.set(rxEvent.getInt(),"");
                            mUpLoadImgUrls.set(rxEvent.getInt(),"");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
        // Tapping the outer area closes the screen.
        ClickUtil.sigleClick(out).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Single picture: the path comes in the "result" string extra and is used only if the
            // file exists, so a missing file leaves the slot unchanged and the popup open.
            case 3841:
                if (resultCode == RESULT_OK) {
                    String pic = data.getStringExtra("result");
                    if (!new File(pic).exists()) {
                        return;
                    }
                    // Wrapped in a one-item ImageJudgeBean because compressAndUptoAli reads only
                    // photos.get(0).
                    ArrayList<String> list = new ArrayList<>();
                    list.add(pic);
                    ImageJudgeBean imageJudgeBean = new ImageJudgeBean();
                    imageJudgeBean.setPhotos(list);
                    // The upload captures mIndex itself, so the target slot is fixed here even
                    // though the URL is written later.
                    compressAndUptoAli(imageJudgeBean);

                    mImgUrls.set(mIndex, pic);
                    mAdapter.notifyDataSetChanged();
                    // dismiss relies on the popup having been built in showSelectPhotoPop.
                    mSelectPhotoPop.dismiss();
                }
                break;
            // List result: only the first path is shown and uploaded, into the same slot, and here
            // the file is not checked for existence.
            case 3842:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> result = data.getStringArrayListExtra("result");
                    ImageJudgeBean imageJudgeBean = new ImageJudgeBean();
                    imageJudgeBean.setPhotos(result);
                    compressAndUptoAli(imageJudgeBean);
                    mImgUrls.set(mIndex, result.get(0));
                    mAdapter.notifyDataSetChanged();
                    mSelectPhotoPop.dismiss();
                }
                break;
        }
    }

    @Override
    protected void loadData() {
        //已认证查看信息
        if (1==status){
            getRealNameInfo();
        }
    }

    private void getRealNameInfo() {
        // The progress indicator is hidden in both onNext and onError; onCompleted does nothing
        // because onNext has already hidden it.
        showProgress();
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getRealNameInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<RealNameData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<RealNameData> realNameDataBaseModule) {
                        hideProgress();
                        // The value from checkMoudle is null-checked, and the fields are filled in
                        // only when the server reports idCardStatus 1.
                        RealNameData realNameData = checkMoudle(realNameDataBaseModule);
                        if (realNameData!=null){
                            if (1==realNameData.getIdCardStatus()){
                                tvName.setText(realNameData.getRealName());
                                tvCountryName.setText(realNameData.getNational());
                                // certType "1" shows the ID card label; any other value, not only
                                // "2", shows the passport label.
                                tvDocumentName.setText(realNameData.getCertType().equals("1")?getString(R.string.layout_real_idcard):getString(R.string.account_real_name_country_passport));
                                tvCardNum.setText(realNameData.getIdcard());
                            }
                        }

                    }
                });

    }


    private void realNameVerify() {
        String name=etName.getText().toString().trim();
        String idNumber=etIdnumber.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure: name, number, all three
        // uploads, then the ID-number format only for type "1", so passports skip the format
        // check.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showShortToast(R.string.account_input_name);
            return;
        }
        if (TextUtils.isEmpty(idNumber)){
            ToastUtils.showShortToast(R.string.account_real_name_card);
            return;
        }
        // Submission needs all three slots of mUpLoadImgUrls filled, and they are sent in slot
        // order. A slot is filled in compressAndUptoAli as soon as compression succeeds, before
        // OSS reports the upload result, and emptied again if the upload fails.
        if (mUpLoadImgUrls ==null || mUpLoadImgUrls.contains("")){
            ToastUtils.showShortToast(R.string.please_upload_image);
            return;
        }
        if (typeCur.equals("1")){
            if (!CheckIdCardUtil.isLegalId(idNumber)){
                ToastUtils.showShortToast(R.string.account_effect_card);
                return;
            }
        }

        showProgress();
        // The three URLs are passed in slot order, so the grid position of each picture decides
        // which request argument it fills.
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).realNameVerify(idNumber,typeCur,mUpLoadImgUrls.get(0),mUpLoadImgUrls.get(1),mUpLoadImgUrls.get(2),name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<RealNameData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<RealNameData> realNameDataBaseModule) {
                        hideProgress();
                        // The result of checkMoudle is not used here; success is judged only by
                        // statusCode 0, and any other code leaves the screen open.
                        checkMoudle(realNameDataBaseModule);
                        if (realNameDataBaseModule.getStatusCode()==0){
                            ToastUtils.showShortToast(R.string.account_set_success);
                            // On success the saved state becomes 2, not 1, so reopening this
                            // screen shows the form again rather than the verified panel; other
                            // screens get the waiting message posted with code 1.
                            mSPUtils.putBoolean("is_c1_verify",true);
                            RxBus.getInstance().post(1, new UserCenterEvent(getString(R.string.waite_verify)));
                            mSPUtils.putInt("is_real_name_verify",2);
                            // The real name is stored only when the response carries content.
                            if (realNameDataBaseModule.getContent()!=null){
                                mSPUtils.putString("real_name", realNameDataBaseModule.getContent().getRealName());
                            }
                            finish();

                        }
                    }
                });

    }
    private void compressAndUptoAli(ImageJudgeBean imageJudgeBean) {
        // the slot the picture was picked for, as mIndex may change before compression ends
        final int slot = mIndex;

        // Luban compresses asynchronously and calls back onSuccess; onError does nothing, so a
        // failed compression leaves the upload slot as it was.
        compressFile(new File(imageJudgeBean.getPhotos().get(0)), new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {


                String md5 = imageJudgeBean.getPhotos().get(0); //例如filePath是/sdcard/dcim/image/1234.jpg
                // The object name is the MD5Util.encode result of "a" plus the directory part of
                // the path, then the current milliseconds and ".jpg"; for
                // /sdcard/dcim/image/1234.jpg the encoded text is "a/sdcard/dcim/image", so
                // pictures from one folder share a prefix and differ only by time. A path with no
                // slash gives start -1, and substring(0, -1) throws.
                int start = md5.lastIndexOf("/");
                String objectName = MD5Util.encode("a" + md5.substring(0, start)) + System.currentTimeMillis() + ".jpg";

                String endpoint = AliyunUtils.endpoint;
                // An endpoint given with its https scheme has it removed, so the bucket name can
                // be placed in front of the host in the URL sent to the server.
                if (endpoint.startsWith("https://")) {
                    endpoint = endpoint.substring("https://".length());
                }
                String url = "https://" + AliyunUtils.bucketName + "." + endpoint + "/" + objectName;
                Log.e(TAG, "url: " + url);
                // Written to the captured slot, not mIndex, so a tap on another cell in the
                // meantime does not put the URL in the wrong place.
                mUpLoadImgUrls.set(slot, url);

                // The upload uses the path stored in the bean and the same object name as the URL
                // above, so the stored URL points at this object once the upload succeeds.
                AliyunUtils.unpLoadFileToAli(objectName, (imageJudgeBean.getPhotos().get(0)), "image/jpeg", new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.e(TAG, "onSuccess");
                        // The bean is marked successful only when its photo count matches
                        // getCount.
                        if (imageJudgeBean.getPhotos().size() == imageJudgeBean.getCount()) {
                            imageJudgeBean.setSuccess(true);
                        }

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                        // Clearing the slot makes realNameVerify reject submission while the slot
                        // stays empty.
                        mUpLoadImgUrls.set(slot, "");
                        if (clientException != null) {
                            imageJudgeBean.setSuccess(true);
                            clientException.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void compressFile(File file, OnCompressListener listener) {
        // Luban compresses the file asynchronously after launch and reports through the given
        // listener.
        Luban.with(this)
                .load(file)
                .setCompressListener(listener).launch();
    }
}
