/*
 * Shows the signed-in user's team summary and member list on a screen without the shared toolbar,
 * with its own back control that finishes the activity. init prepares the list and its adapter.
 * loadData then requests the team for App.sUser's id on an IO thread and handles the reply on the
 * main thread. A status code of 0 fills the counts, the formatted team total and the adapter's
 * data; any other code shows the server's error message as a long toast.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.InviteFriendAdapter2;
import com.garriro.hcewallet.mvc.model.UserMyTeamBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.text.DecimalFormat;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyTeamActivity extends BaseActivity {
    @BindView(R.id.invite_friend_number)
    TextView inviteFriendNumber;

    @BindView(R.id.invite_friend_number_total)
    TextView inviteFriendNumberTotal;
    @BindView(R.id.invite_friend_team)
    TextView invite_friend_team;
    @BindView(R.id.invite_friend_allteam)
    TextView invite_friend_allteam;

    @BindView(R.id.invite_friend_rv)
    RecyclerView inviteFriendRv;

    @BindView(R.id.back)
    RelativeLayout back;

    private InviteFriendAdapter2 adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void init() {
        // The layout supplies its own back view, bound above, in place of the base toolbar.
        mRlToolbarContainer.setVisibility(View.GONE);
        setInviteFriendRvs();

        ClickUtil.sigleClick(back)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        finish();
                    }
                });
    }

    private void setInviteFriendRvs() {

        inviteFriendRv.setLayoutManager(new LinearLayoutManager(this));
        inviteFriendRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        // The list takes no part in nested scrolling and does not take focus when touched.
        inviteFriendRv.setNestedScrollingEnabled(false);
        inviteFriendRv.setFocusableInTouchMode(false);

        // The adapter is made only once, so calling this method again keeps the existing adapter
        // and its data.
        if (adapter == null) {
            adapter = new InviteFriendAdapter2(R.layout.adapter_invitefriend);
            inviteFriendRv.setAdapter(adapter);
        }

    }

    @Override
    protected void loadData() {


        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getMineTeams(App.sUser.getId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<BaseModule<UserMyTeamBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseModule<UserMyTeamBean> teamBean) {

                // Unpacked before the status check, but the result is read only when the status is
                // 0.
                UserMyTeamBean userTeamBean = checkMoudle(teamBean);
                // Two fixed decimals: 12.5 shows as 12.50 and 3.456 as 3.46. recUserNum and
                // myAchievement are instead shown as plain concatenated text.
                DecimalFormat df = new DecimalFormat("0.00");
                if (teamBean.getStatusCode() == 0) {
                    inviteFriendNumber.setText(userTeamBean.getRecUserNum() + "");
                    invite_friend_allteam.setText(userTeamBean.getMyAchievement() + "");
                    invite_friend_team.setText(df.format(userTeamBean.getMyTeamAchievement()));
                    // Replaces the whole list with the returned team members.
                    adapter.setNewData(userTeamBean.getMyTeam());

                } else {
                    ToastUtils.showLongToast(teamBean.getErrorMessage());
                }


            }
        })
        ;

    }


}
