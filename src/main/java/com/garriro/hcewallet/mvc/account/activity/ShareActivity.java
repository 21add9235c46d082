/*
 * Drives the invite-friend screen: init wires click streams for its controls, and loadData fills
 * them from the server. Each control's clicks come from ClickUtil.sigleClick and are composed with
 * bindToLifecycle before subscribing. Three arrow icons each flip their own boolean flag and show
 * or hide a matching panel, two copy texts copy displayed text, and two views open other screens.
 * loadData requests the invitation data on the IO scheduler and handles it on the main thread,
 * setting the code, link and level texts plus a QR code image that opens full size when tapped.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.BigPicActivity;
import com.garriro.hcewallet.mvc.account.utils.AddressUtil;
import com.garriro.hcewallet.mvc.account.utils.QrCodeUtil;
import com.garriro.hcewallet.mvc.home.activity.BonusDetailActivity;
import com.garriro.hcewallet.mvc.model.shareCodeBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.iv_invatation_arrow)
    ImageView mIvInvatationArrow;
    @BindView(R.id.tv_invatation_describe)
    TextView mTvInvatationDescribe;
    @BindView(R.id.tv_invitation)
    TextView mTvInvitation;
    @BindView(R.id.tv_copy_invitation)
    TextView mTvCopyInvitation;
    @BindView(R.id.rl_invatation)
    RelativeLayout mRlInvatation;
    @BindView(R.id.iv_link_arrow)
    ImageView mIvLinkArrow;
    @BindView(R.id.tv_link_describe)
    TextView mTvLinkDescribe;
    @BindView(R.id.tv_link)
    TextView mTvLink;
    @BindView(R.id.tv_mylevel_shareactivity)
    TextView mTvMyLevel;
    @BindView(R.id.rl_link)
    RelativeLayout mRlLink;
    @BindView(R.id.iv_code_arrow)
    ImageView mIvCodeArrow;
    @BindView(R.id.iv_xcode)
    ImageView mIvXcode;
    @BindView(R.id.rl_xcode)
    RelativeLayout mRlXcode;
    @BindView(R.id.tv_copy_link)
    TextView mTvCopyLink;
    @BindView(R.id.ll_recommand)
    LinearLayout mLlRecommand;
    @BindView(R.id.iv_recommand_arrow)
    ImageView mIvRecommandArrow;
    @BindView(R.id.rl_recommand)
    RelativeLayout mRlRecommand;
    /**
     * Each flag records whether its panel is expanded; starting false means the first tap turns it
     * true and shows the panel.
     */
    private boolean invitationShow = false;
    private boolean linkShow = false;
    private boolean xcodeShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void init() {
        // Each subscription below is composed with bindToLifecycle so it stays tied to this
        // activity's lifecycle.
        setTitle(getString(R.string.invite_friend_text));
        // The inherited mTv_right_text view opens BonusDetailActivity through the base class's
        // class-based startActivity helper.
        ClickUtil.sigleClick(mTv_right_text)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        startActivity(BonusDetailActivity.class);
                    }
                });
        ClickUtil.sigleClick(mIvInvatationArrow)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The flag is flipped before the branch, so the arrow's selected state and
                        // the panel's visibility always follow the new value: false to true
                        // selects the arrow and shows the panel, true to false reverses both.
                        invitationShow = !invitationShow;
                        if (invitationShow) {
                            mIvInvatationArrow.setSelected(true);
                            mRlInvatation.setVisibility(View.VISIBLE);
                        } else {
                            mIvInvatationArrow.setSelected(false);
                            // GONE rather than INVISIBLE, so the collapsed panel also gives up its
                            // layout space.
                            mRlInvatation.setVisibility(View.GONE);
                        }
                    }
                });
        ClickUtil.sigleClick(mIvLinkArrow)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        linkShow = !linkShow;
                        if (linkShow) {
                            mIvLinkArrow.setSelected(true);
                            mRlLink.setVisibility(View.VISIBLE);
                        } else {
                            mIvLinkArrow.setSelected(false);
                            mRlLink.setVisibility(View.GONE);
                        }
                    }
                });
        ClickUtil.sigleClick(mIvCodeArrow)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        xcodeShow = !xcodeShow;
                        if (xcodeShow) {
                            mIvCodeArrow.setSelected(true);
                            mRlXcode.setVisibility(View.VISIBLE);
                        } else {
                            mIvCodeArrow.setSelected(false);
                            mRlXcode.setVisibility(View.GONE);
                        }
                    }
                });
        ClickUtil.sigleClick(mTvCopyInvitation)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Copies whatever the invitation text shows at tap time, which before
                        // loadData succeeds is still the layout's initial text.
                        AddressUtil.copyAddress(ShareActivity.this, mTvInvitation.getText().toString());

                    }
                });
        ClickUtil.sigleClick(mTvCopyLink)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same copy path as the invitation code, applied to the displayed link.
                        AddressUtil.copyAddress(ShareActivity.this, mTvLink.getText().toString());

                    }
                });
        ClickUtil.sigleClick(mLlRecommand)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens RecommandListActivity with an explicit Intent instead of the
                        // class-based helper used above.
                        startActivity(new Intent(ShareActivity.this, RecommandListActivity.class));

                    }
                });
    }

    @Override
    protected void loadData() {
        // The request itself runs on the IO scheduler while every callback below runs on the main
        // thread, which is what lets onNext and onError touch views.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .getIvitationcode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<shareCodeBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception's message, falling back to toString when the message
                        // is null so the toast never shows empty text.
                        ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());

                    }

                    @Override
                    public void onNext(BaseModule<shareCodeBean> shareCode) {
                        // The bean is taken out by checkMoudle before the status is tested; only
                        // status code 0 fills the views, and any other code leaves the screen as
                        // it was.
                        shareCodeBean bean = checkMoudle(shareCode);
                        if (shareCode.getStatusCode() == 0) {

                            setMyLevel(bean);

                            mTvInvitation.setText(bean.getInvitCode());
                            mTvLink.setText(bean.getInvitUrl());
                            // The QR code encodes getInvitInfo, not the link shown above, as a
                            // square whose side is the x182 dimension in pixels, cut to an int.
                            final Bitmap qrCode = QrCodeUtil.createQrCode(ShareActivity.this, bean.getInvitInfo(), (int) getResources().getDimension(R.dimen.x182), (int) getResources().getDimension(R.dimen.x182));
                            mIvXcode.setImageBitmap(qrCode);
                            // The listener captures this exact bitmap, so the viewer gets a
                            // one-item list starting at index 0 showing the same image as the
                            // thumbnail.
                            mIvXcode.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<Bitmap> list = new ArrayList<>();
                                    list.add(qrCode);
                                    BigPicActivity.start(ShareActivity.this, list, 0);
                                }
                            });
                        }

                    }
                });


    }

    /**
     * Maps level 0 to 3 onto the four level strings; any other value matches no case and leaves
     * the level text unchanged.
     */
    private void setMyLevel(shareCodeBean bean) {
        switch (bean.getLevel()) {
            case 0:
                mTvMyLevel.setText(getString(R.string.level_one));
                break;
            case 1:
                mTvMyLevel.setText(getString(R.string.level_two));
                break;
            case 2:
                mTvMyLevel.setText(getString(R.string.level_three));
                break;
            case 3:
                mTvMyLevel.setText(getString(R.string.level_four));
                break;

        }
    }
}
