/*
 * Presents the user's invite code, a QR image of it and an invite link, plus referral counts
 * loaded from the server. init fills the code, QR image and link from App.sUser before any network
 * call, then prepares the list; loadData fetches the recommend page and writes five counts into
 * text views. Clicks route through onViewClicked to copy the code or link, or to save the QR image
 * once storage permissions are granted. QR bitmaps come from a soft-reference cache keyed by the
 * encoded string, so the same code reuses its bitmap until memory pressure clears it.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.InviteFriendAdapter;
import com.garriro.hcewallet.mvc.account.bean.InviteFriendBean;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteFriendActivity extends BaseActivity {
    @BindView(R.id.invite_friend_bar)
    View inviteFriendBar;
    @BindView(R.id.invite_friend_back)
    RelativeLayout inviteFriendBack;
    @BindView(R.id.invite_friend_number)
    TextView inviteFriendNumber;
    @BindView(R.id.invite_friend_team)
    TextView inviteFriendTeam;
    @BindView(R.id.invite_friend_allteam)
    TextView inviteFriendAllteam;
    @BindView(R.id.invite_friend_code)
    TextView inviteFriendCode;
    @BindView(R.id.invite_friend_codebtn)
    TextView inviteFriendCodebtn;
    @BindView(R.id.invite_friend_adr)
    TextView inviteFriendAdr;
    @BindView(R.id.invite_friend_adrbtn)
    TextView inviteFriendAdrbtn;
    @BindView(R.id.invite_friend_rv)
    RecyclerView inviteFriendRv;
    @BindView(R.id.invite_friend_number_total)
    TextView inviteFriendNumberTotal;
    @BindView(R.id.invite_friend_team_total)
    TextView inviteFriendTeamTotal;
    @BindView(R.id.tv_copy_link)
    TextView tv_copy_link;
    @BindView(R.id.tv_save_code)
    TextView tv_save_code;
    @BindView(R.id.image_code)
    ImageView image_code;

    /**
     * Base of the invite link; init appends the registration path and the code.
     */
    private String mDownloadLink = App.url;

    private String mInviteCode;

    private InviteFriendAdapter adapter;

    /**
     * Maps a string to its QR bitmap; SoftReference lets the garbage collector reclaim bitmaps
     * under memory pressure, after which getBitmapByString rebuilds them.
     */
    private Map<String, SoftReference<Bitmap>> imageCache = new HashMap<>();

    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The bar view is shown only on Lollipop (API 21) and later and removed from layout on
        // earlier versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            inviteFriendBar.setVisibility(View.VISIBLE);
        } else {
            inviteFriendBar.setVisibility(View.GONE);
        }
        mInviteCode = App.sUser.getInviteCode();
        // A null code leaves the code text and QR image unset and becomes "", so the link and the
        // copy and save actions never receive null.
        if (mInviteCode != null) {
            inviteFriendCode.setText(mInviteCode);
            image_code.setImageBitmap(getBitmapByString(mInviteCode));
        } else {
            mInviteCode = "";
        }
        // E.g. code "AB12" gives mDownloadLink followed by "/reg/index.html?invite=AB12"; with no
        // code the link ends in "?invite=".
        inviteFriendAdr.setText(mDownloadLink + "/reg/index.html" + "?invite=" + mInviteCode);

        setInviteFriendRvs();

    }

    private void setInviteFriendRvs() {
        inviteFriendRv.setLayoutManager(new LinearLayoutManager(this));
        inviteFriendRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Nested scrolling is turned off and focus in touch mode refused, so the list does not
        // take scroll handling or focus from the surrounding layout.
        inviteFriendRv.setNestedScrollingEnabled(false);
        inviteFriendRv.setFocusableInTouchMode(false);
        // The adapter is created and attached only once; a later call reuses it.
        if (adapter == null) {
            adapter = new InviteFriendAdapter(R.layout.adapter_invitefriend);
            inviteFriendRv.setAdapter(adapter);
        }
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class).getRecommendPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<InviteFriendBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored; the count views keep whatever text they already had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<InviteFriendBean> inviteFriendBeanBaseModule) {
                        // Null content leaves all five counts untouched; each number is turned
                        // into decimal text by concatenating it with "".
                        if (inviteFriendBeanBaseModule.getContent() != null) {
                            inviteFriendNumber.setText(inviteFriendBeanBaseModule.getContent().getChildNum() + "");
                            inviteFriendTeam.setText(inviteFriendBeanBaseModule.getContent().getTeamNum() + "");
                            inviteFriendAllteam.setText(inviteFriendBeanBaseModule.getContent().getTeamAmount() + "");
                            inviteFriendNumberTotal.setText(inviteFriendBeanBaseModule.getContent().getAllChildNum() + "");
                            inviteFriendTeamTotal.setText(inviteFriendBeanBaseModule.getContent().getAllTeamNum() + "");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @OnClick({R.id.invite_friend_back, R.id.invite_friend_codebtn, R.id.invite_friend_adrbtn,
            R.id.tv_copy_link, R.id.tv_save_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invite_friend_back:
                finish();
                break;
            case R.id.invite_friend_codebtn:
                AddressUtil.copyAddress(this, mInviteCode);
                break;
            case R.id.invite_friend_adrbtn:
            case R.id.tv_copy_link:
                // Both copy the full invite link shown in inviteFriendAdr.
                AddressUtil.copyAddress(this, inviteFriendAdr.getText().toString());
                break;
            case R.id.tv_save_code:
                // Saving needs both read and write storage permission; when either is missing, the
                // request is made with code 20152 and a rationale string, and nothing is saved on
                // this click.
                if (EasyPermissions.hasPermissions(this, EXTERNAL_PERMISSION)) {
                    // The QR bitmap comes from the cache, so the displayed image is reused while
                    // still reachable; the code text is trimmed before being passed on.
                    AddressUtil.saveAddress(this, getBitmapByString(mInviteCode),inviteFriendCode.getText().toString().trim());
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.downaddress_requestpermission),
                            20152, InviteFriendActivity.EXTERNAL_PERMISSION);
                }
                break;
        }


    }

    /**
     * Both storage permissions are checked and requested together as one array.
     */
    private static String[] EXTERNAL_PERMISSION =
            {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * A lookup misses in two ways, no entry at all or an entry whose bitmap was collected; both
     * regenerate through addBitmapToCache.
     */
    public Bitmap getBitmapByString(String encrypted) {
        Bitmap bitmap;
        SoftReference<Bitmap> result = imageCache.get(encrypted);
        if (result == null) {
            bitmap = addBitmapToCache(encrypted);
        } else {
            bitmap = result.get();
            if (bitmap == null) {
                bitmap = addBitmapToCache(encrypted);
            }
        }
        return bitmap;
    }

    public Bitmap addBitmapToCache(String encrypted) {
        // The QR image is 211 dp on each side, converted to pixels for the current screen density.
        Bitmap bitmap = QrCodeUtil.createQrCode(this, encrypted,
                DensityUtil.dip2px(this, 211),
                DensityUtil.dip2px(this, 211));
        SoftReference<Bitmap> result = new SoftReference<Bitmap>(bitmap);
        // Overwrites any earlier entry for the same string, including one whose bitmap was
        // collected.
        imageCache.put(encrypted, result);
        return bitmap;
    }
}
