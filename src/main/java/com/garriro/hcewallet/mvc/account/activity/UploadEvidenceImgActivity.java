/*
 * Lets the user attach photo evidence and a text description to an order and submit them. Each
 * picked photo is compressed with Luban and then uploaded to Aliyun OSS. Its local path and its
 * public URL are appended to two parallel lists that the grid adapter and submit read. Each picker
 * result becomes an ImageJudgeBean in isSuccess, whose flag blocks both adding photos and
 * submitting until that batch's uploads finish or fail. submit checks the description and those
 * flags, joins the URLs with commas and posts them with the order id; on status code 0 it
 * broadcasts ReFlashOrderEvent and closes.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.DynamicGvAapter;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.mvc.model.ImageJudgeBean;
import com.garriro.hcewallet.rxevent.ReFlashOrderEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.CustomGridView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UploadEvidenceImgActivity extends BaseActivity {


    /**
     * Bound by UploadEvidenceImgActivity_ViewBinding from these ids; they are null until that
     * binding runs.
     */
    @BindView(R.id.edt_msg)
    EditText mEdtMsg;
    @BindView(R.id.gv_photos)
    CustomGridView mGvPhotos;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    /**
     * Adapter over mPhotoLists; every change to that list is followed by notifyDataSetChanged so
     * the grid matches it.
     */
    private DynamicGvAapter mDynamicGvAapter;
    /**
     * Local paths of photos whose compression succeeded, created in loadData. Index i here and
     * index i in mPhotoUploadLists describe the same photo, since both lists are appended in the
     * same step and removePhoto removes the same index from both.
     */
    private ArrayList<String> mPhotoLists;
    /**
     * Public OSS URLs, built before the upload finishes, which submit joins and sends.
     */
    private ArrayList<String> mPhotoUploadLists = new ArrayList<>();
    /**
     * 监听是否上传成功
     */
    private ArrayList<ImageJudgeBean> isSuccess = new ArrayList<>();
    /**
     * Both are read from the launching Intent and are -1 when the extra is absent; mOrderId goes
     * to the server and position is sent back in ReFlashOrderEvent.
     */
    private int mOrderId;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uploadvoucher;
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.orderprocess_upload));
        mOrderId=getIntent().getIntExtra("orderId",-1);
        position=getIntent().getIntExtra("position",-1);
        // The upload tap goes through ClickUtil.sigleClick and is tied to the activity lifecycle,
        // so the subscription ends with the activity.
        ClickUtil.sigleClick(mTvUpload)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });

        // The picker library draws its thumbnails through this loader, which hands each path to
        // Glide; it is set here, before addPhotos can open the picker.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);

            }
        });
    }

    /**
     * 执行提交，调用提交接口
     */
    private void submit() {

        // valifyContent returns true when the input is invalid, so true means stop.
        if (valifyContent()) {
            return;
        }
        // Blocks submission while any picked batch is still compressing or uploading; with no
        // photos picked, isSuccessupload is true and the request goes out with an empty URL
        // string.
        if(!isSuccessupload()){
            ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploading));
            return;
        }

        // Joins the URLs with commas and no trailing comma: for URLs A and B, i=0 appends "A," and
        // i=1 appends "B", giving "A,B". The check uses mPhotoLists.size(), which equals
        // mPhotoUploadLists.size() because the two lists grow and shrink together.
        String  photoUrls="";
        for(int i=0;i<mPhotoUploadLists.size();i++){
            photoUrls=photoUrls+mPhotoUploadLists.get(i);
            if(i!=mPhotoLists.size()-1){
                photoUrls=photoUrls+",";
            }
        }
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the toasts and finish run.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .uploadImagEvidence(mOrderId,mEdtMsg.getText().toString(),photoUrls)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<String> stringBaseModule) {
                        // Status code 0 is success: the order list is told to refresh with event
                        // type 3 and this row's position, then the screen closes; any other code
                        // shows the server's error message and keeps the screen open.
                        if(stringBaseModule.getStatusCode()==0){
                            RxBus.getInstance().post(new ReFlashOrderEvent(3,position));
                            ToastUtils.showShortToast(getString(R.string.account_suggest_upload));
                            finish();
                        }
                        else{
                            ToastUtils.showShortToast(stringBaseModule.getErrorMessage());
                        }
                    }
                });
    }

    /**
     * 判断照片是否上传成功
     * @return
     */
    private boolean isSuccessupload() {
        // A batch stays false until all its photos upload or until its first failure; an empty
        // list returns true.
        for(int i=0;i<isSuccess.size();i++){
            if (!isSuccess.get(i).isSuccess()){
                return false;
            }
        }
        return true;
    }

    /**
     * 校验提交的数据
     *
     * @return
     */
    private boolean valifyContent() {

        // Only an empty description is rejected; text made only of spaces passes.
        if (mEdtMsg.getText().toString().length() == 0) {

            ToastUtils.showShortToast(getString(R.string.uploadevidence_describeisempty));
            return true;
        }

        return false;
    }

    @Override
    protected void loadData() {

        // The list is created here and handed to the adapter, so the compression callbacks and
        // removePhoto must run after loadData.
        mPhotoLists = new ArrayList<>();
        mDynamicGvAapter = new DynamicGvAapter(mPhotoLists, this);
        mGvPhotos.setAdapter(mDynamicGvAapter);
    }

    /**
     * 权限
     */
    private boolean hasStoregePermission = false;
    private String[] EXTERNAL_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 请求存储权限
     */
    private boolean requestPermission() {
        // Both read and write storage are required; if either is missing, both are requested with
        // code 1008 and the method returns false, so addPhotos leaves without opening the picker
        // on that tap.
        hasStoregePermission = EasyPermissions.hasPermissions(this, EXTERNAL_PERMISSION);
        if (!hasStoregePermission) {

            EasyPermissions.requestPermissions(this, getString(R.string.uploadevidence_permission_tips), 1008, EXTERNAL_PERMISSION);
            return false;
        }
        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 666 is the request code addPhotos passes to the picker; a cancelled pick or missing data
        // does nothing.
        if (requestCode == 666 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            ImageJudgeBean imageJudgeBean = new ImageJudgeBean();
            imageJudgeBean.setPhotos(pathList);
            // The batch joins isSuccess before any work starts, so addPhotos and submit stay
            // blocked until CompressAndUptoAli marks it finished.
            isSuccess.add(imageJudgeBean);
            CompressAndUptoAli(imageJudgeBean,0);

        }
    }

    /**
     * 压缩照片
     */
    private void compressFile(File file,OnCompressListener listener) {
        // Luban reports back through the listener; CompressAndUptoAli continues its work from
        // onSuccess or onError.
        Luban.with(this)
                .load(file)
                .setCompressListener(listener)
                .launch();
    }

    /**
     * 压缩和上传阿里云
     * @param imageJudgeBean
     */
    private void CompressAndUptoAli(final ImageJudgeBean imageJudgeBean, final int index) {
        // Handles one photo of the batch at a time: the next index starts only after this photo's
        // upload succeeds, so a batch is processed in order and stops at its first failure.
        compressFile(new File(imageJudgeBean.getPhotos().get(index)), new OnCompressListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {

                // The path and the URL are added before the upload, so the grid shows the photo at
                // once and the two lists stay index-aligned.
                mPhotoLists.add(imageJudgeBean.getPhotos().get(index));
                // Object name: the MD5 of "a" plus the photo's directory, then the current time in
                // milliseconds and .jpg. For "/sdcard/DCIM/p.jpg" the hashed text is
                // "a/sdcard/DCIM", and the time part makes names from the same directory differ.
                String path = MD5Util.encode("a" + imageJudgeBean.getPhotos().get(index).substring(0, imageJudgeBean.getPhotos().get(index).lastIndexOf("/"))) + System.currentTimeMillis()+".jpg";
                String str = AliyunUtils.endpoint;
                if (str != null && str.startsWith("https://")) {
                    str = str.substring("https://".length());
                }
                String imgUrl = "https://" + AliyunUtils.bucketName + "." + str + "/" + path;
                mPhotoUploadLists.add(imgUrl);
                mDynamicGvAapter.notifyDataSetChanged();

                AliyunUtils.unpLoadFileToAli(path, imageJudgeBean.getPhotos().get(index), "image/jpeg",
                        new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // Count is the number of this batch's photos uploaded so far; when
                                // it reaches the batch size the batch is finished, otherwise the
                                // next photo is compressed. With two photos, the first success
                                // gives count 1 and starts index 1, and the second gives count 2
                                // and sets the flag.
                                imageJudgeBean.setCount(imageJudgeBean.getCount() + 1);
                                if (imageJudgeBean.getPhotos().size() == imageJudgeBean.getCount()) {
                                    imageJudgeBean.setSuccess(true);
                                }
                                else{
                                    CompressAndUptoAli(imageJudgeBean,index+1);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                                // Any failure marks the batch finished, so it no longer blocks
                                // addPhotos and submit, and the photo that failed leaves both
                                // lists, so submit sends no URL of a missing object.
                                imageJudgeBean.setSuccess(true);
                                // The lists and adapter are changed on the UI thread. The URL is
                                // looked up instead of reusing an index because earlier removals
                                // may have shifted positions.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // the user may have removed it already
                                        int failed = mPhotoUploadLists.indexOf(imgUrl);
                                        if (failed >= 0) {
                                            removePhoto(failed);
                                        }
                                    }
                                });
                                if (clientException != null) {
                                    clientException.printStackTrace();
                                }
                            }
                        });

            }

            @Override
            public void onError(Throwable e) {
                // A photo that cannot be compressed is not uploaded, and its batch is finished.
                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                imageJudgeBean.setSuccess(true);
            }
        });
    }

    /**
     * 移除图片 移除对应标识表中的值
     *
     * @param index
     */
    public void removePhoto(int index) {

        // Removes the same index from both lists to keep them aligned; an empty list returns
        // early.
        if (mPhotoLists.size() == 0) return;
        mPhotoLists.remove(index);
        mPhotoUploadLists.remove(index);
        mDynamicGvAapter.notifyDataSetChanged();
    }

    /**
     * 添加图片，需要申请SD权限
     */
    public void addPhotos() {

        if (!requestPermission()) return;

        // Any unfinished batch stops a new pick, so at most one batch is in progress at a time.
        for (int i=0;i<isSuccess.size();i++){
            if (!isSuccess.get(i).isSuccess()){
                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploading));
                return;
            }

        }

        // One photo per pick with no cropping, so a pick normally returns a single path and makes
        // a batch of one in onActivityResult.
        ISListConfig config = new ISListConfig.Builder()
                .needCrop(false)
                .multiSelect(false)
                .maxNum(1)
                .cropSize(1, 1, 200, 200)
                .build();

        // 跳转到图片选择器
        ISNav.getInstance().toListActivity(this, config, 666);


    }

}
