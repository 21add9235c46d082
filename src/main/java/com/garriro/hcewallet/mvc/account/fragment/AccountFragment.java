/*
 * Shows the wallet's account screen. It displays the masked login phone, the user's real name or
 * an anonymous label, a node-level badge and the avatar, plus rows that each open another screen.
 * User data comes from the static App.sUser cache when present; otherwise a server query fetches
 * it and also fills that cache. Several rows first check a real-name verification flag stored in
 * preferences, and open the certification screen instead when that flag is missing or failed. A
 * new avatar path passed to notifyImage is shown locally at once, then compressed and uploaded to
 * Alibaba Cloud OSS; only after that upload succeeds is the public URL sent to the server.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.base.LazyFragment;
import com.garriro.hcewallet.mvc.account.activity.ContractOrderActivity;
import com.garriro.hcewallet.mvc.account.activity.IntelligentContractActivity;
import com.garriro.hcewallet.mvc.account.activity.LockUpTransferActivity;
import com.garriro.hcewallet.mvc.account.activity.MainSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.NewShareActivity;
import com.garriro.hcewallet.mvc.account.activity.PaymentMethodActivity;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.account.activity.ShouYiActivity;
import com.garriro.hcewallet.mvc.account.activity.UserCenterActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinInActivity;
import com.garriro.hcewallet.mvc.account.activity.VirtualCoinOutActivity;
import com.garriro.hcewallet.mvc.account.activity.WalletHouseActivity;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.mvc.infomation.activity.NewsActivity;
import com.garriro.hcewallet.mvc.model.ImageJudgeBean;
import com.garriro.hcewallet.mvc.model.UserInformationBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.RoundImageView;
import com.garriro.hcewallet.widget.SelectPhotoPop;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 账户
 */
public class AccountFragment extends LazyFragment {

    /**
     * Avatar picker popup, created on the first avatar tap and reused on later taps.
     */
    public SelectPhotoPop mSelectPhotoPop;
    @BindView(R.id.rl_main)
    RelativeLayout mMain;
    @BindView(R.id.tvSuperNode)
    TextView tvSuperNode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.fragment_account_tv_title)
    TextView user;
    @BindView(R.id.fragment_account_rl_setting)
    RelativeLayout setting;
    @BindView(R.id.fragment_account_iv_user)
    RoundImageView userIcon;
    @BindView(R.id.fragment_account_rl_hy)
    RelativeLayout hy;
    @BindView(R.id.fragment_account_rl_dd)
    RelativeLayout dd;
    @BindView(R.id.fragment_account_rl_sy)
    RelativeLayout sy;
    @BindView(R.id.fragment_account_rl_zc)
    RelativeLayout zc;
    @BindView(R.id.fragment_account_rl_zffs)
    RelativeLayout zffs;
    @BindView(R.id.fragment_account_rl_fx)
    RelativeLayout fx;
    @BindView(R.id.fragment_account_rl_zx)
    RelativeLayout zx;
    @BindView(R.id.fragment_account_rl_zz)
    RelativeLayout zz;
    @BindView(R.id.fragment_account_rl_sk)
    RelativeLayout sk;
    @BindView(R.id.fragment_account_lock_up_transfer)
    RelativeLayout lt;
    /**
     * Preference reader created in init; isC2Authenticated reads from it, and the click handlers
     * that call it are registered only after init has created it.
     */
    private SPUtils mSPUtils;
    /**
     * Pending user-info request, kept so onDestroyView can cancel it before its callback writes to
     * the views of a destroyed layout.
     */
    private Subscription mUserInfoSubscription;


    /**
     * Hides the keyboard and fills the name fields from preferences and the cached user, or starts
     * a server query when no user is cached, then registers the click handlers.
     */
    @Override
    protected void init() {
        // Dismisses any soft keyboard left open, using the root layout's window token.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mMain.getWindowToken(), 0);
        mSPUtils = new SPUtils();
        try {
            // Masks the stored login phone by keeping the first three characters and everything
            // from the eighth on, e.g. 12345678901 becomes 123****8901; a value shorter than seven
            // characters makes substring throw, and the name is cleared instead.
            String phone = mSPUtils.getString("login_phone", "");
            tvName.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        } catch (Exception e) {
            tvName.setText("");
        }
        // With a cached user, ID-card status 1 shows the real name and any other status shows 匿名;
        // without one, loadUserInfo fills these fields when its response arrives.
        if (App.sUser != null) {
            showSuperNode(App.sUser.getUserType());
            if (App.sUser.getIdCardStatus() == 1) {
                tvNickName.setText(App.sUser.getRealName());
            } else {
                tvNickName.setText("匿名");
            }
        } else {
            loadUserInfo();
        }
        initListener();
    }

    /**
     * Subscribes to ClickUtil.sigleClick for each view. The rows that open VirtualCoinOutActivity,
     * ShouYiActivity, VirtualCoinInActivity, PaymentMethodActivity and LockUpTransferActivity
     * navigate only when isC2Authenticated returns true; the other rows open their screen
     * directly.
     */
    private void initListener() {
        ClickUtil.sigleClick(userIcon).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSelectPhotoPop == null) {
                    mSelectPhotoPop = new SelectPhotoPop(getActivity(), userIcon);
                }
                mSelectPhotoPop.show();

            }
        });

        ClickUtil.sigleClick(zz).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The check itself shows a toast and may open the certification screen, so a false
                // result needs no further handling here.
                if (isC2Authenticated()) {
                    gotoActivity(VirtualCoinOutActivity.class);
                }
            }
        });

        ClickUtil.sigleClick(hy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(IntelligentContractActivity.class);
            }
        });

        ClickUtil.sigleClick(dd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(ContractOrderActivity.class);
            }
        });

        ClickUtil.sigleClick(sy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isC2Authenticated()) {
                    gotoActivity(ShouYiActivity.class);
                }
            }
        });

        ClickUtil.sigleClick(sk).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isC2Authenticated()) {
                    gotoActivity(VirtualCoinInActivity.class);
                }
            }
        });

        ClickUtil.sigleClick(zc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(WalletHouseActivity.class);
            }
        });

        ClickUtil.sigleClick(fx).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(NewShareActivity.class);
            }
        });

        ClickUtil.sigleClick(zx).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(NewsActivity.class);
            }
        });

        ClickUtil.sigleClick(zffs).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isC2Authenticated()) {
                    gotoActivity(PaymentMethodActivity.class);
                }
            }
        });

        ClickUtil.sigleClick(user).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(UserCenterActivity.class);
            }
        });

        // The masked phone number opens the same user center as the title.
        ClickUtil.sigleClick(tvName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(UserCenterActivity.class);
            }
        });

        ClickUtil.sigleClick(setting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoActivity(MainSettingActivity.class);
            }
        });

        ClickUtil.sigleClick(lt).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (isC2Authenticated()) {
                    gotoActivity(LockUpTransferActivity.class);
                }
            }
        });

    }


    /**
     * Cancels a user-info request that is still running, so its onNext never updates views that
     * are being destroyed.
     */
    @Override
    public void onDestroyView() {
        if (mUserInfoSubscription != null && !mUserInfoSubscription.isUnsubscribed()) {
            mUserInfoSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_account;
    }

    /**
     * Loads the cached user's avatar URL into the icon and falls back to the default user drawable
     * if the load fails; with no cached user or a null image URL, the icon is left unchanged.
     */
    @Override
    protected void loadData() {
        if (App.sUser == null) {
            return;
        }
        String userImage = App.sUser.getImage();

        if (userImage != null) {
            String testUrl = userImage;
            Glide.with(getContext()).load(testUrl).error(R.mipmap.icon_account_user).into(userIcon);
        }
    }

    /**
     * Wraps a local photo path as a one-item ImageJudgeBean and starts compression and upload. The
     * local file is shown in the icon at once and stays there whatever the upload's outcome; an
     * empty or null path does nothing.
     */
    public void notifyImage(String photoPath) {
        if (!TextUtils.isEmpty(photoPath)) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add(photoPath);
            ImageJudgeBean imageJudgeBean = new ImageJudgeBean();
            imageJudgeBean.setPhotos(strings);
            compressAndUptoAli(imageJudgeBean);

            Glide.with(getContext()).load(photoPath).error(R.mipmap.icon_account_user).into(userIcon);
        }
    }

    /**
     * Compresses the bean's first photo with Luban. In the success callback it builds a unique
     * object name and uploads the photo to OSS; when that upload succeeds, it reports the public
     * URL to the server through upload.
     */
    private void compressAndUptoAli(final ImageJudgeBean imageJudgeBean) {
        final File file = new File(imageJudgeBean.getPhotos().get(0));
        compressFile(file, new OnCompressListener() {

            @Override
            public void onSuccess(File file) {
                // The object name starts with the MD5 of "a" plus the photo's directory, i.e. the
                // path up to its last slash, e.g. /sdcard/DCIM/p.jpg gives the MD5 of
                // "a/sdcard/DCIM"; the millisecond timestamp appended next keeps names distinct
                // for photos in the same folder.
                String name = "a" + imageJudgeBean.getPhotos().get(0).substring(0, imageJudgeBean.getPhotos().get(0).lastIndexOf("/"));
                String md5 = MD5Util.encode(name);
                String picName = md5 + System.currentTimeMillis() + ".jpg";
                //图片地址
                String visitUrl = AliyunUtils.endpoint;
                final String visitPath = "https://" + AliyunUtils.bucketName + "." + (visitUrl.startsWith("https://") ? visitUrl.substring("https://".length()) : visitUrl) + "/" + picName;
                // The server is sent this URL only after the object upload succeeds.
                AliyunUtils.unpLoadFileToAli(picName, imageJudgeBean.getPhotos().get(0),
                        "image/jpeg", new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                //上传成功
                                upload(visitPath);

                                // Marks the bean successful only when its photo list size equals
                                // its count; one photo was added, so the result depends on the
                                // count the bean holds.
                                if (imageJudgeBean.getPhotos().size() == imageJudgeBean.getCount()) {
                                    imageJudgeBean.setSuccess(true);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                //上传失败
                                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                                // Only a client-side error marks the bean failed; a service error
                                // alone shows the toast but leaves the success flag as it was.
                                if (clientException != null) {
                                    imageJudgeBean.setSuccess(false);
                                    // 本地异常如网络异常等
                                    clientException.printStackTrace();
                                }
                            }
                        });
            }
            @Override
            public void onStart() {
            }

            // If compression fails, nothing is uploaded and the failure message is shown.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
            }
        });
    }

    /**
     * Sends the uploaded image's public URL to the server on an IO thread and reports the outcome
     * on the main thread: status code 0 is success, while any other code, a null body or a request
     * error shows the failure toast.
     */
    private void upload(String visitPath) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .uploadImage(visitPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("图片上传失败");
                    }

                    @Override
                    public void onNext(BaseModule baseModule) {
                        if (baseModule != null && baseModule.getStatusCode() == 0) {
                            ToastUtils.showShortToast("图片上传成功");
                        }else{
                            ToastUtils.showShortToast("图片上传失败");
                        }
                    }
                });
    }

    /**
     * Runs Luban on the given file and delivers onStart, onSuccess with the compressed file, or
     * onError to the listener.
     */
    private void compressFile(File file, OnCompressListener onCompressListener) {
        Luban.with(getContext())
                .load(file)
                .setCompressListener(onCompressListener)
                .launch();
    }

    /**
     * Reads the real-name flag from preferences, defaulting to 0, and returns true only for 1. A
     * value of 0, or any value other than 1 or 2, shows a toast and opens the certification
     * screen; 2 shows a waiting message without navigating.
     */
    private boolean isC2Authenticated() {
        int type = mSPUtils.getInt("is_real_name_verify", 0);
        if (type == 0) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        } else if (1 == type) {
            return true;
        } else if (2 == type) {
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        } else {
            ToastUtils.showShortToast(getString(R.string.real_name_failed));
            RealNameCertifyActivity.startThisActivity(getActivity());
            return false;
        }
    }

    /**
     * Starts the given activity with an explicit intent from the host activity.
     */
    private void gotoActivity(Class activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }

    /**
     * 超级节点，高级节点，社区节点。
     * @param userType
     */
    private void showSuperNode(int userType) {
        // Types 1 to 3 show the badge with their label and 0 hides it; any other value leaves the
        // badge's visibility and text untouched.
        switch (userType) {
            case 0:
                tvSuperNode.setVisibility(View.GONE);
                break;
            case 1:
                tvSuperNode.setVisibility(View.VISIBLE);
                tvSuperNode.setText("超级节点");
                break;
            case 2:
                tvSuperNode.setVisibility(View.VISIBLE);
                tvSuperNode.setText("高级节点");
                break;
            case 3:
                tvSuperNode.setVisibility(View.VISIBLE);
                tvSuperNode.setText("社区节点");
                break;
        }
    }

    /**
     * Queries the current user on an IO thread and stores the result in App.sUser, which init and
     * loadData read. It then fills the badge, nickname and masked account name on the main thread.
     */
    private void loadUserInfo() {
        mUserInfoSubscription = RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).queryUserInfoData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<UserInformationBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("获取用户信息失败");
                    }

                    @Override
                    public void onNext(BaseModule<UserInformationBean> userInformationBeanBaseModule) {
                        // The unwrapped user replaces the shared cache before the views are
                        // updated from it.
                        UserInformationBean userInformationBean = checkMoudle(userInformationBeanBaseModule);
                        App.sUser = userInformationBean;

                        int userType = userInformationBean.getUserType();
                        showSuperNode(userType);

                        if (userInformationBean.getIdCardStatus() == 1) {
                            tvNickName.setText(userInformationBean.getRealName());
                        } else {
                            tvNickName.setText("匿名");
                        }

                        String account = userInformationBean.getUserName();
                        // Masks the account name the same way init masks the stored phone: first
                        // three characters, four asterisks, then everything from the eighth
                        // character on.
                        tvName.setText(account.substring(0, 3) + "****" + account.substring(7, account.length()));
                    }
                });
    }
}
