/*
 * Shows one user's referral view. The user id and integration count from the launching Intent fill
 * the title and the "me" box. A server call for that user then fills a parent box (Pid and
 * Pintegration) and a three-column grid of referred people. init must set userId before
 * tradeRetReward sends it. The reply's Pid is what lets a tap on the parent box reopen this same
 * activity one level up. The back button and the outer layout both just close the screen.
 */
package com.garriro.hcewallet.mvc;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.mvc.account.adapter.PeopleAdapter;
import com.garriro.hcewallet.mvc.model.ShareFriendBean;
import com.garriro.hcewallet.mvc.model.ShareFriendContentBean;
import com.garriro.hcewallet.mvc.model.recIntegrListSingleBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ShareFriendTwoActivity extends BaseActivity {


    @BindView(R.id.activity_share_rl_out)
    RelativeLayout mOut;
    @BindView(R.id.activity_share_bar)
    View mBar;
    @BindView(R.id.activity_share_title)
    RelativeLayout mTitleParent;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sharpeople)
    RecyclerView sharpeople;
    @BindView(R.id.tv_pro_num)
    TextView tv_pro_num;
    @BindView(R.id.me_pro_num)
    TextView me_pro_num;
    @BindView(R.id.rl_topNum)
    RelativeLayout rl_topNum;
    @BindView(R.id.me_topNum)
    RelativeLayout me_topNum;
    @BindView(R.id.back_getreward)
    Button backGetreward;
    /**
     * Id of the user shown here, read from the "userId" extra; it must parse as an int, since init
     * compares it with App.sUser.getId() and the request sends it to tradeRetRewardChild.
     */
    private String userId;
    private int integration;
    private PeopleAdapter peopleAdapter;
    /**
     * Parent id taken from the server reply; it stays null until onNext sets it, and also stays
     * null when the reply names no parent.
     */
    private String Pid;
    /**
     * Parent's integration from the reply; it is 0 until onNext sets it, and it is passed on when
     * the parent box is tapped.
     */
    private int Pintegration=0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_friend_two;
    }


    @Override
    protected void init() {
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mBar.setBackground(DrawableUtils.getDrawable(Color.WHITE,Color.WHITE,0));
        if (Build.VERSION.SDK_INT>=19){
            mBar.setVisibility(View.VISIBLE);
        }else {
            mBar.setVisibility(View.GONE);
        }

        // Each click stream is bound to the activity lifecycle, so the handlers stop when the
        // activity ends.
        ClickUtil.sigleClick(backGetreward).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        ClickUtil.sigleClick(mOut).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        ClickUtil.sigleClick(rl_topNum).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // Before the reply arrives, or when the user has no parent, Pid is null and the
                // tap is ignored.
                if (Pid==null){
                    return;
                }
                // Opens a fresh copy of this activity for the parent, passing the same two extras
                // this one reads, so each tap walks one level up the chain.
                Intent intent=new Intent(ShareFriendTwoActivity.this,ShareFriendTwoActivity.class);
                intent.putExtra("userId",Pid);
                intent.putExtra("integration",Pintegration);
                startActivity(intent);
            }
        });

        mTitleParent.setBackground(DrawableUtils.getDrawable(Color.WHITE,Color.WHITE,0));
        userId = getIntent().getStringExtra("userId");
        // A missing extra gives 0, which then falls into the under-1000 style below.
        integration = getIntent().getIntExtra("integration",0);
        me_pro_num.setText(integration+"");

        // Counts below 1000 get the white box with black text: 999 is restyled, while 1000 keeps
        // the layout's own look.
        if (integration<1000){
            me_topNum.setBackground(getResources().getDrawable(R.drawable.shape_white_text));
            me_pro_num.setTextColor(getResources().getColor(R.color.textcolor_black));
        }

        // This runs after the threshold check, so for the signed-in user the green style wins at
        // any count; parseInt throws if userId is null or not numeric.
        if (Integer.parseInt(userId)==App.sUser.getId()){
            me_topNum.setBackgroundResource(R.drawable.shape_green_text);
            me_pro_num.setTextColor(getResources().getColor(R.color.white));
        }

        tv_title.setText("用户"+userId);

    }

    @Override
    protected void loadData() {
        tradeRetReward();
    }

    private void tradeRetReward () {
        // Fetches the referral data for userId with the stored token on an io thread and delivers
        // it on the main thread, so onNext may update views.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .tradeRetRewardChild(userId ,App.mToken)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ShareFriendBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the screen keeps what init set and the parent
                        // box stays inert.
                        Log.e("Throwable",e.toString());
                    }

                    @Override
                    public void onNext(ShareFriendBean bean) {
                        Log.e("Throwable","ShareFriendBean"+bean.toString());

                        ShareFriendContentBean content = bean.getContent();

                        // A reply without content leaves the parent box and the grid untouched.
                        if (content==null){
                            return;
                        }
                        Log.d("tvSize", "onNext: "+content.getRecNum()+content.getPid());

                        List<recIntegrListSingleBean> recIntegrList = content.getRecIntegrList();

                        // With no parent, the box is made unclickable and Pid keeps its earlier
                        // value, which is null on a fresh screen.
                        if (content.getPid()==null){
                            rl_topNum.setClickable(false);
                        }else {
                            Pid = content.getPid();
                        }

                        // The cast to int drops any fraction, e.g. 12.9 shows as 12.
                        Pintegration = (int) content.getPintegration();


                        if (Pintegration<1000){
                            rl_topNum.setBackground(getResources().getDrawable(R.drawable.shape_white_text));
                            tv_pro_num.setTextColor(getResources().getColor(R.color.textcolor_black));
                        }

                        // This uses the same order as in init: the green style for the signed-in
                        // user overrides the under-1000 style.
                        if (Pid!=null && Integer.parseInt(Pid)==App.sUser.getId()){
                            rl_topNum.setBackgroundResource(R.drawable.shape_green_text);
                            tv_pro_num.setTextColor(getResources().getColor(R.color.white));
                        }

                        Log.d("Pintegration", "onNext: "+Pintegration);
                        tv_pro_num.setText(Pintegration+"");

                        // A new layout manager and adapter are set on each reply, replacing any
                        // earlier list.
                        sharpeople.setLayoutManager(new GridLayoutManager(ShareFriendTwoActivity.this,3));

                        peopleAdapter = new PeopleAdapter(ShareFriendTwoActivity.this,recIntegrList);
                        sharpeople.setAdapter(peopleAdapter);
                    }
                });
    }
}
