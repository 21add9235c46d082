/*
 * Builds the invite screen. It shows the signed-in user's invite code as text and as a QR image,
 * offers copy buttons for the code and a fixed download link, opens the link in a browser when
 * tapped, and has a button that saves a larger QR image once storage permissions are held. init
 * wires the controls and fills in the code and link. loadData fetches the share summary to show
 * team and referral counts, the pintegration value, the user's own integration and a three-column
 * grid built from recIntegrList. Saved QR bitmaps are cached per code behind soft references and
 * recycled in onDestroy.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.BigPicActivity;
import com.garriro.hcewallet.mvc.ShareFriendTwoActivity;
import com.garriro.hcewallet.mvc.account.adapter.CommissionIncomeAdapter;
import com.garriro.hcewallet.mvc.account.adapter.PeopleAdapter;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.model.ShareFriendBean;
import com.garriro.hcewallet.mvc.model.ShareFriendContentBean;
import com.garriro.hcewallet.mvc.model.TradeRetRewardBean;
import com.garriro.hcewallet.mvc.model.recIntegrListSingleBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewShareActivity extends BaseActivity {
    @BindView(R.id.btn_invite_save)
    Button btnInviteSave;

    @BindView(R.id.invite_code)
    TextView tvInviteCode;

    @BindView(R.id.invite_code_address)
    ImageView imgInviteCodeAddress;

    @BindView(R.id.btn_invite_copy)
    Button tvInviteCopy;

    @BindView(R.id.tvLink)
    TextView tvLink;

    @BindView(R.id.tvLinkCopy)
    Button tvLinkCopy;

    @BindView(R.id.tvGroupSize)
    TextView tvGroupSize;

    @BindView(R.id.tvSize)
    TextView tvSize;

    @BindView(R.id.activity_share_bar)
    View mBar;


    @BindView(R.id.llCommissionIncomeContainer)
    LinearLayout llCommissionIncomeContainer;

    private CommissionIncomeAdapter commissionIncomeAdapter;

    @BindView(R.id.rvCommissionIncome)
    RecyclerView rvCommissionIncome;

    @BindView(R.id.activity_share_title)
    RelativeLayout mTitleParent;

    @BindView(R.id.sharpeople)
    RecyclerView sharpeople;
    @BindView(R.id.activity_share_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.rl_topNum)
    RelativeLayout rl_topNum;
    @BindView(R.id.tv_pro_num)
    TextView tv_pro_num;
    @BindView(R.id.me_pro_num)
    TextView me_pro_num;
    private PeopleAdapter peopleAdapter;
    /**
     * Read from App.sUser in init and reused for the code text, the on-screen QR, the copy button
     * and the saved QR.
     */
    private String mInviteCode;
    /**
     * Assigned in init before setDownLoadLink puts it into tvLink; it carries no scheme.
     */
    private String mDownloadLink;
    /**
     * Saving needs both permissions; hasPermissions is true only when all of them are granted.
     */
    private static String[] EXTERNAL_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Save-time QR bitmaps keyed by invite code. Soft references let the collector free them under
     * memory pressure, after which getBitmapByString regenerates them.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<>();

    private List<TradeRetRewardBean.UserRecIntegrVoBean> rewardsBeanList = new ArrayList<>();
    private List<recIntegrListSingleBean> recIntegrList = new ArrayList<>();
    /**
     * Taken from the share summary reply. Until it arrives they stay null and 0, and those are the
     * values the top-number tap passes on.
     */
    private String Pid;
    private int Pintegration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_share;
    }

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mBar.setBackground(DrawableUtils.getDrawable(Color.WHITE, Color.WHITE, 0));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBar.setVisibility(View.VISIBLE);
        } else {
            mBar.setVisibility(View.GONE);
        }
        mTitleParent.setBackground(DrawableUtils.getDrawable(Color.WHITE, Color.WHITE, 0));
        mInviteCode = App.sUser.getInviteCode();

        // Each click subscription is bound to the activity lifecycle, so it ends with the screen.
        ClickUtil.sigleClick(tvInviteCopy).compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AddressUtil.copyAddress(NewShareActivity.this, mInviteCode);
                    }
                });

        mDownloadLink = "mobile.wallet-app.example/index/index/download";

        ClickUtil.sigleClick(tvLinkCopy).compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        AddressUtil.copyAddress(NewShareActivity.this, mDownloadLink);
                    }
                });
        ClickUtil.sigleClick(tvLink).compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // Opens whatever text tvLink currently shows, as a URI, with http:// added
                        // when it has no scheme.
                        Uri uri = Uri.parse(tvLink.getText().toString());
                        if (uri.getScheme() == null) {
                            uri = Uri.parse("http://" + uri.toString());
                        }
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });

        ClickUtil.sigleClick(btnInviteSave).compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Without both permissions this tap saves nothing and only asks for them
                        // with request code 20152.
                        if (EasyPermissions.hasPermissions(NewShareActivity.this, EXTERNAL_PERMISSION)) {
                            AddressUtil.saveAddress(NewShareActivity.this, getBitmapByString(mInviteCode), mInviteCode);
                        } else {
                            EasyPermissions.requestPermissions(NewShareActivity.this, getString(R.string.downaddress_requestpermission),
                                    20152, EXTERNAL_PERMISSION);
                        }

                    }
                });
        ClickUtil.sigleClick(mOut).compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
        ClickUtil.sigleClick(rl_topNum).compose(bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(NewShareActivity.this, ShareFriendTwoActivity.class);
                        intent.putExtra("userId", Pid);
                        intent.putExtra("integration", Pintegration);
                        startActivity(intent);
                    }
                });

        // Runs last in init because setDownLoadLink reads mDownloadLink and setInviteCode needs
        // mInviteCode, and both are assigned above.
        tvInviteCode.setText(mInviteCode);
        setInviteCode(mInviteCode);
        initRecyclerView();
        setDownLoadLink();

    }

    /**
     * Vertical list of commission income backed by rewardsBeanList, which starts empty.
     */
    private void initRecyclerView() {
        rvCommissionIncome.setLayoutManager(new LinearLayoutManager(this));
        commissionIncomeAdapter = new CommissionIncomeAdapter(R.layout.adapter_commission_income, rewardsBeanList);
        rvCommissionIncome.setAdapter(commissionIncomeAdapter);
    }

    private void setInviteCode(String inviteCode) {
        // On-screen QR sized by the x182 dimension on both sides and truncated to whole pixels. It
        // is separate from the cached 211dp image used for saving.
        final Bitmap qrCode
                = QrCodeUtil.createQrCode(this, inviteCode,
                (int) getResources().getDimension(R.dimen.x182)
                , (int) getResources().getDimension(R.dimen.x182));
        imgInviteCodeAddress.setImageBitmap(qrCode);
        // Tapping opens the full-screen viewer with this single bitmap, starting at index 0.
        imgInviteCodeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                bitmaps.add(qrCode);
                BigPicActivity.start(NewShareActivity.this, bitmaps, 0);
            }
        });


    }

    /**
     * Two misses lead to a rebuild: no entry for the code, or an entry whose bitmap the collector
     * has cleared. Otherwise the cached bitmap is returned.
     */
    public Bitmap getBitmapByString(String code) {
        SoftReference<Bitmap> bitmapSoftReference = imageCache.get(code);
        if (bitmapSoftReference == null) {
            return addBitmapToCache(code);
        }
        Bitmap bitmap = bitmapSoftReference.get();
        if (bitmap == null) {
            return addBitmapToCache(code);
        }
        return bitmap;
    }

    /**
     * Builds a square QR 211dp wide, converted to pixels, and stores it under the code, replacing
     * any older entry for that code.
     */
    public Bitmap addBitmapToCache(String code) {
        Bitmap bitmap = QrCodeUtil.createQrCode(this, code,
                DensityUtil.dip2px(this, 211),
                DensityUtil.dip2px(this, 211));
        SoftReference<Bitmap> bitmapSoftRefference = new SoftReference<>(bitmap);
        imageCache.put(code, bitmapSoftRefference);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles each cached bitmap that is still reachable and not yet recycled. Entries
        // already cleared are skipped, and the on-screen QR is not in this map.
        for (String key : imageCache.keySet()) {
            SoftReference<Bitmap> eachBitmap = imageCache.get(key);
            if (eachBitmap != null) {
                Bitmap bitmap = eachBitmap.get();

                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    @Override
    protected void loadData() {
        tradeRetReward();

    }

    private void tradeRetReward() {
        // The request runs on an IO thread and its result is handled on the main thread, so onNext
        // may touch views.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .tradeRetReward()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShareFriendBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the counts, points and grid keep their previous
                        // content.
                        Log.e("Throwable", e.toString());
                    }

                    @Override
                    public void onNext(ShareFriendBean ShareFriendBean) {
                        Log.e("Throwable", "ShareFriendBean" + ShareFriendBean.getContent());
                        ShareFriendContentBean content1 = ShareFriendBean.getContent();
                        // A reply without content leaves Pid, Pintegration and every view
                        // unchanged.
                        if (content1 == null) return;
                        Pid = content1.getPid();
                        // The cast drops the fraction, so 999.9 becomes 999.
                        Pintegration = (int) content1.getPintegration();
                        tvGroupSize.setText("" + content1.getTeamNum());
                        tvSize.setText("" + content1.getRecNum());
                        Log.d("tvSize", "onNext: " + App.sUser.getIntegration());
                        recIntegrList = content1.getRecIntegrList();
                        // The check uses the untruncated value, so 999.9 switches to the white
                        // background with black text while 999 is shown. At 1000 or more the view
                        // keeps whatever background and colour it already had.
                        if (content1.getPintegration() < 1000) {
                            rl_topNum.setBackground(getResources().getDrawable(R.drawable.shape_white_text));
                            tv_pro_num.setTextColor(getResources().getColor(R.color.textcolor_black));
                        }
                        tv_pro_num.setText("" + Pintegration);
                        // The user's integration string is parsed and truncated, so 1234.56 shows
                        // as 1234; a non-numeric value makes parseDouble throw.
                        me_pro_num.setText("" + (int) Double.parseDouble(App.sUser.getIntegration()));
                        // Each reply builds a new three-column layout manager and adapter over the
                        // latest recIntegrList.
                        sharpeople.setLayoutManager(new GridLayoutManager(NewShareActivity.this, 3));
                        peopleAdapter = new PeopleAdapter(NewShareActivity.this, recIntegrList);
                        sharpeople.setAdapter(peopleAdapter);

                    }
                });


    }

    /**
     * The tvLink tap handler opens this text, adding http:// when it has no scheme.
     */
    private void setDownLoadLink() {
        tvLink.setText(mDownloadLink);
    }
}
