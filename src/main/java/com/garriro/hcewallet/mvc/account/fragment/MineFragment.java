/*
 * Account page fragment that shows the signed-in user's avatar, level badges, ID and masked phone
 * number, opens other account screens when rows are tapped, and replaces the avatar. When the view
 * is created, ButterKnife binds the fields and loadData requests user info through Retrofit on the
 * io scheduler, with results delivered on the main thread. onDestroyView cancels that request and
 * unbinds. setUserVisibleHint refreshes the header from the shared App.sUser and caches
 * login_status, which onClick reads to block withdrawal. A new avatar goes from notifyImage to
 * Luban compression, then to an OSS upload through AliyunUtils, and only after that to upload,
 * which sends the resulting URL to the server.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.garriro.hcewallet.base.UKWebActivity;
import com.garriro.hcewallet.mvc.VirtualCoinInActivityTwo;
import com.garriro.hcewallet.mvc.account.activity.AboutSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.InviteFriendActivity;
import com.garriro.hcewallet.mvc.account.activity.MainSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.MineInComeDetailsActivity;
import com.garriro.hcewallet.mvc.account.activity.MineWalletActivity;
import com.garriro.hcewallet.mvc.account.activity.MyTeamActivity;
import com.garriro.hcewallet.mvc.account.activity.PerformanceStatisticsActivity;
import com.garriro.hcewallet.mvc.account.activity.UserCenterActivity;
import com.garriro.hcewallet.mvc.account.activity.WalletAddressActivity;
import com.garriro.hcewallet.mvc.account.utils.AliyunUtils;
import com.garriro.hcewallet.mvc.home.activity.WithdrawActivity;
import com.garriro.hcewallet.mvc.infomation.activity.DappActivity;
import com.garriro.hcewallet.mvc.infomation.activity.FeedbackActivity;
import com.garriro.hcewallet.mvc.infomation.activity.InternalTransferActivity;
import com.garriro.hcewallet.mvc.model.ImageJudgeBean;
import com.garriro.hcewallet.mvc.model.UserInfoBean;
import com.garriro.hcewallet.mvc.model.UserInformationBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.SelectPhotoPop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MineFragment extends Fragment {
    @BindView(R.id.fragment_account_iv_user)
    CircleImageView myHead;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.image_level)
    ImageView image_level;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views live only as long as
     * the fragment's view, not the fragment.
     */
    Unbinder unbinder;
    @BindView(R.id.intent_mine)
    RelativeLayout intentMine;
    @BindView(R.id.my_recharge)
    LinearLayout myRecharge;
    @BindView(R.id.my_withdraw)
    LinearLayout myWithdraw;
    @BindView(R.id.ll_we_chat)
    LinearLayout ll_we_chat;
    @BindView(R.id.vi_tv)
    TextView viptv;
    @BindView(R.id.mine)
    TextView mine;
    @BindView(R.id.go_user)
    LinearLayout go_user;
    @BindView(R.id.performance_statistics)
    LinearLayout performance_statistics;
    @BindView(R.id.income_details)
    LinearLayout incomeDetails;
    @BindView(R.id.invite_friend)
    LinearLayout inviteFriend;
    @BindView(R.id.ll_my_team)
    LinearLayout ll_my_team;
    @BindView(R.id.my_phone)
    TextView myPhone;
    @BindView(R.id.health_center)
    LinearLayout healthCenter;
    @BindView(R.id.internal_transfer)
    LinearLayout internal_transfer;
    @BindView(R.id.bind_zf)
    LinearLayout bindZf;
    @BindView(R.id.invite_address)
    LinearLayout inviteAddress;
    @BindView(R.id.help_center)
    LinearLayout helpCenter;
    @BindView(R.id.ll_dapp)
    LinearLayout ll_dapp;
    @BindView(R.id.fragment_c2c_bar)
    View fragmentC2cBar;
   @BindView(R.id.forwe)
    LinearLayout forwe;
   @BindView(R.id.settingusers)
    LinearLayout settingusers;
    /**
     * Created on the first avatar tap, then reused for every later tap, so it stays tied to the
     * activity and myHead it was first built with.
     */
    private SelectPhotoPop mSelectPhotoPop;
    /**
     * Cached login_status from SPUtils, written only in setUserVisibleHint. It stays 0 until that
     * method has run with the page visible, and only the value 2 blocks withdrawal in onClick.
     */
    private int status;
    /**
     * Kept so onDestroyView can cancel the user-info request, which stops onNext from writing to
     * myPhone after the views are unbound.
     */
    private Subscription userInfoSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must happen before loadData, because the request's onNext writes to myPhone.
        unbinder = ButterKnife.bind(this, v);
        // Runs on every view creation, so a view rebuilt after onDestroyView fetches the user info
        // again.
        loadData();
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached, so a hint that arrives before
        // onCreateView changes nothing; the header fills only on a later visible hint.
        if (isVisibleToUser && isVisible()) {
            UserInformationBean userInformationBean = App.sUser;
            SPUtils sp = new SPUtils();
            // Read before the null check, so status is refreshed even when App.sUser is null.
            status = sp.getInt("login_status");
            if (userInformationBean != null) {
                Glide.with(getActivity()).load(App.sUser.getImage()).error(R.mipmap.headhead).into(myHead);
                // Only levels 1 to 3 show a label, C1 to C3. Any other value leaves tv_level with
                // whatever visibility and text it already had.
                switch (userInformationBean.getBackManagementLevel()) {
                    case 1:
                        tv_level.setVisibility(View.VISIBLE);
                        tv_level.setText("C1");
                        break;
                    case 2:
                        tv_level.setVisibility(View.VISIBLE);
                        tv_level.setText("C2");
                        break;
                    case 3:
                        tv_level.setVisibility(View.VISIBLE);
                        tv_level.setText("C3");
                        break;
                }
                // As with the management level, any value outside 1 to 3 keeps the current badge
                // image.
                switch (userInformationBean.getBackDividendLevel()) {
                    case 1:
                        image_level.setImageResource(R.mipmap.image_level1);
                        break;
                    case 2:
                        image_level.setImageResource(R.mipmap.image_level2);
                        break;
                    case 3:
                        image_level.setImageResource(R.mipmap.image_level3);
                        break;
                }
                // An id of 42, for example, is shown as "ID:42".
                tv_id.setText("ID:"+userInformationBean.getId());
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadData() {
        // Shows the user's phone number with the middle digits masked
        userInfoSubscription = RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserInfoBean>() {

                    @Override
                    public void onCompleted() {
                        Log.i("getUserInfo","++");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so myPhone keeps the text it already had.
                        Log.i("getUserInfo",e.toString());
                    }

                    @Override
                    public void onNext(UserInfoBean s) {

                        Log.e("tag", "getUserInfo data :" +  s.toString());
                        String userName = s.getContent().getUserName();
                        // Keeps the first three characters and everything from index 7 on. For
                        // example, "13812345678" becomes "138" + "****" + "5678".
                        String substring = userName.substring(0, 3);
                        String substring1 = userName.substring(7);
                        myPhone.setText(substring+"****"+substring1);


                    }


                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * ButterKnife routes taps on every listed id to this method. A new row needs its id both in
     * this list and in the switch, or tapping it does nothing.
     */
    @OnClick({R.id.fragment_account_iv_user, R.id.my_recharge, R.id.my_withdraw,
              R.id.ll_we_chat, R.id.go_user,R.id.mine, R.id.performance_statistics,
              R.id.income_details,R.id.invite_friend, R.id.ll_my_team, R.id.health_center,
              R.id.internal_transfer, R.id.bind_zf,R.id.invite_address,
              R.id.help_center,R.id.ll_dapp,R.id.forwe,R.id.intent_mine,R.id.settingusers})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fragment_account_iv_user:
                // The first tap builds the popup with the avatar view; later taps only show it
                // again.
                if (mSelectPhotoPop == null) {
                    mSelectPhotoPop = new SelectPhotoPop(getActivity(), myHead);

                }
                mSelectPhotoPop.show();
                break;

            case R.id.my_recharge:
                startActivity(new Intent(getActivity(), VirtualCoinInActivityTwo.class));//充币界面
                break;

            case R.id.my_withdraw:
                // Only status 2 shows the blocked-withdrawal toast; every other value, including
                // the default 0, opens WithdrawActivity.
                if (status == 2) {
                    ToastUtils.showShortToast("\n" + "\n" + "您的账户已被禁止提币，\n" + "\n" + "           请联系客服！" + "\n" + "\n");
                } else {
                    startActivity(new Intent(getActivity(), WithdrawActivity.class));
                }
                break;
                case R.id.forwe:
                    startActivity(new Intent(getActivity(), AboutSettingActivity.class));
                    break;
            // go_user, intent_mine, health_center and mine all open the same UserCenterActivity.
            case R.id.go_user:
                startActivity(new Intent(getContext(), UserCenterActivity.class));
                break;

            case R.id.ll_we_chat:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.performance_statistics:
                startActivity(new Intent(getActivity(), PerformanceStatisticsActivity.class));
                break;
            case R.id.income_details:
                startActivity(new Intent(getActivity(), MineInComeDetailsActivity.class));
                break;
            case R.id.ll_my_team:
                startActivity(new Intent(getActivity(), MyTeamActivity.class));
                break;
            case R.id.invite_friend:
                startActivity(new Intent(getContext(), InviteFriendActivity.class));
                break;
            case R.id.intent_mine:
                startActivity(new Intent(getContext(), UserCenterActivity.class));
                break;
            case R.id.health_center:
                startActivity(new Intent(getContext(), UserCenterActivity.class));
                break;
            case R.id.internal_transfer:
               startActivity(new Intent(getActivity(), InternalTransferActivity.class));
                break;

            case R.id.bind_zf:
                startActivity(new Intent(getActivity(), MineWalletActivity.class));
                break;
            case R.id.help_center:
                Intent intent =  new Intent(getActivity(),UKWebActivity.class);
                // fromType 0 is the extra UKWebActivity receives for this entry.
                intent.putExtra("fromType",0);
                startActivity(intent);
                break;
            case R.id.invite_address:
                Intent intent1 = new Intent(getActivity(), WalletAddressActivity.class);
                // Opened through the host activity rather than the fragment, with type 0 as the
                // only extra.
                intent1.putExtra("type",0);
                getActivity().startActivity(intent1);
                break;
            case R.id.ll_dapp:
                startActivity(new Intent(getActivity(), DappActivity.class));
                break;
                case R.id.settingusers:
                    startActivity(new Intent(getActivity(), MainSettingActivity.class));
                    break;
            case R.id.mine:
                startActivity(new Intent(getActivity(), UserCenterActivity.class));
                break;
        }
    }



    /**
     * An empty or null path returns at once. Otherwise the single path is wrapped in an
     * ImageJudgeBean and sent through compression and upload.
     */
    public void notifyImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        ImageJudgeBean imageJudgeBean = new ImageJudgeBean();
        ArrayList<String> listImg = new ArrayList<>();
        listImg.add(imagePath);
        imageJudgeBean.setPhotos(listImg);
        compressAndUptoAli(imageJudgeBean);
        // The local file appears in the avatar right away, before compression or upload ends. If
        // compression fails, its onError loads the App.sUser image back.
        Glide.with(getContext()).load(imagePath).error(R.mipmap.icon_account_user).into(myHead);
    }

    /**
     * Sends the finished image URL to the server. It is called only from the OSS success callback,
     * and failure shows a toast without changing the displayed avatar.
     */
    private void upload(String imgUrl) {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .uploadImage(imgUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule>() {
                    @Override
                    public void onNext(BaseModule baseModule) {
                        // Status code 0 counts as success. A null body or any other code shows the
                        // failure toast, as do errors that reach onError.
                        if (baseModule == null || baseModule.getStatusCode() != 0) {
                            ToastUtils.showShortToast("图片上传失败");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast("图片上传失败");
                    }
                });

    }

    /**
     * Luban delivers its result only through the listener, so callers must act inside onSuccess or
     * onError, not after this method returns.
     */
    private void compressFile(File photoPath, OnCompressListener listener) {
        Luban.with(getContext()).load(photoPath).setCompressListener(listener).launch();
    }

    private void compressAndUptoAli(ImageJudgeBean imageJudgeBean) {
        // Both the server call and the file upload happen only inside onSuccess. A compression
        // error reaches onError, so nothing is uploaded or sent.
        compressFile(new File(imageJudgeBean.getPhotos().get(0)), new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // The key is MD5Util.encode applied to "a" plus the directory part of the path,
                // then the current millis, then ".jpg". For example, "/sdcard/DCIM/p.jpg" gives
                // the text "a/sdcard/DCIM" to encode, and the timestamp keeps keys unique for
                // photos in the same folder.
                String objKey = MD5Util.encode("a" + imageJudgeBean.getPhotos().get(0).substring(0, imageJudgeBean.getPhotos().get(0).lastIndexOf("/")))
                        + System.currentTimeMillis() + ".jpg";

                String urlHeader = AliyunUtils.endpoint;
                if (urlHeader.startsWith("https://")) {
                    urlHeader = urlHeader.substring("https://".length());
                }
                String imgUrl = "https://" + AliyunUtils.bucketName + "." + urlHeader + "/" + objKey;
                //上传头像图片
                Log.e("头像图片",imgUrl);
                // The URL is sent to the server only after the file upload succeeds.
                AliyunUtils.unpLoadFileToAli(objKey, imageJudgeBean.getPhotos().get(0), "image/jpeg",
                        new OSSProgressCallback<PutObjectRequest>() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            }
                        }, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                ToastUtils.showLongToast("上传成功:" + request.getUploadFilePath());
                                upload(imgUrl);
                                // With one photo, size is 1, so success is set only when
                                // getCount() also returns 1.
                                if (imageJudgeBean.getPhotos().size() == imageJudgeBean.getCount()) {
                                    imageJudgeBean.setSuccess(true);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                ToastUtils.showShortToast(getString(R.string.uploadevidence_imguploadfail));
                                // Only a client-side exception clears the success flag. A failure
                                // that carries only a service exception shows the toast but leaves
                                // the flag unchanged.
                                if (clientExcepion != null) {
                                    imageJudgeBean.setSuccess(false);
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                }
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShortToast("图片上传失败");
                // ButterKnife sets myHead to null on unbind, so this check skips the restore when
                // the view is already gone or there is no user to restore from.
                if (myHead != null && App.sUser != null) {
                    Glide.with(myHead.getContext()).load(App.sUser.getImage()).error(R.mipmap.headhead).into(myHead);
                }
            }
        });
    }




}
