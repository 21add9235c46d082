/*
 * Uploads files to OSS through one shared client built lazily from a server-supplied endpoint,
 * bucket and temporary STS credentials. loadConfig runs at class load and again before every
 * upload until it succeeds. Once sOss exists it returns at once, so this class never fetches the
 * endpoint, bucket or credentials again.
 */
package com.garriro.hcewallet.mvc.account.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.AliyunOssBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.schedulers.Schedulers;

/**
 * 上传图片到阿里云 OSS。endpoint、bucket 和临时密钥来自后台 aliyun/oss（AliyunOssBean），
 * 在第一次用到本类时取一次；取不到时 endpoint/bucketName 为空串，上传回调 onFailure，下次上传再取。
 */
public class AliyunUtils {

    /**
     * Public so callers can build image addresses; filled by loadConfig.
     */
    public static String endpoint = "";
    public static String bucketName = "";

    /**
     * A non-null value marks a successful load, and loadConfig's early return depends on it.
     */
    private static OSS sOss;

    static {
        // Its result is ignored here because every upload calls loadConfig again.
        loadConfig();
    }

    /**
     * 阻塞等待后台返回（请求本身在 io 线程），调用方随后就要用 endpoint 拼图片地址。
     */
    private static synchronized boolean loadConfig() {
        // synchronized so concurrent uploads cannot fetch twice or build two clients.
        if (sOss != null) {
            return true;
        }
        try {
            // subscribeOn(io) followed by toBlocking makes the calling thread wait for the reply.
            // Called on the main thread, it blocks that thread for the whole network round trip.
            BaseModule<AliyunOssBean> module = RetrofitManager.getInstance(App.SERVER_HOST)
                    .create(AccountService.class)
                    .getOosMessage()
                    .subscribeOn(Schedulers.io())
                    .toBlocking()
                    .first();
            AliyunOssBean bean = module.getContent();
            // A non-zero status or missing content counts as failure and leaves sOss null, so the
            // next upload retries.
            if (module.getStatusCode() != 0 || bean == null) {
                return false;
            }
            endpoint = bean.getEndpoint();
            bucketName = bean.getBucketName();
            sOss = new OSSClient(App.getAppContext(), endpoint, new OSSStsTokenCredentialProvider(
                    bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken()));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static void unpLoadFileToAli(String objectKey, String uploadFilePath, String contentType,
                                        OSSProgressCallback<PutObjectRequest> progressCallback,
                                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        if (!loadConfig()) {
            // Reported through the same callback as an upload error, but synchronously on the
            // caller's thread, with a request built from a bucketName that may still be empty.
            completedCallback.onFailure(new PutObjectRequest(bucketName, objectKey, uploadFilePath),
                    new ClientException("aliyun oss config unavailable"), null);
            return;
        }
        PutObjectRequest request = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType(contentType);
        request.setMetadata(metadata);
        request.setProgressCallback(progressCallback);
        // Returns immediately; progress and completion arrive later through the given callbacks.
        sOss.asyncPutObject(request, completedCallback);
    }
}
