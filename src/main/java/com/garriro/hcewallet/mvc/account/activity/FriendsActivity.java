/*
 * Lists a user's children as rows in a vertical list. init reads the uid and phone extras, shows
 * the phone as the title, and builds the list with its adapter. loadData then requests the child
 * list for that uid and turns each child into a TeamsBean holding its id and name before giving
 * the new list to the adapter. loadData relies on id and adapter, both set in init, so init must
 * run first. The back view finishes this screen through AppManager, and the other button finishes
 * every activity AppManager tracks.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppManager;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.InviteFriendAdapter;
import com.garriro.hcewallet.mvc.account.bean.InviteFriendBean;
import com.garriro.hcewallet.mvc.model.TeamsBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendsActivity extends BaseActivity {
    @BindView(R.id.friend_bar)
    View friendBar;
    @BindView(R.id.friend_title)
    TextView friendTitle;
    @BindView(R.id.friend_back)
    RelativeLayout friendBack;
    @BindView(R.id.friend_btn)
    TextView friendBtn;
    @BindView(R.id.friend_rv)
    RecyclerView friendRv;
    /**
     * The user id comes from the "uid" extra and is 0 when that extra is absent. It selects whose
     * children loadData fetches.
     */
    private int id;

    private InviteFriendAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void loadData() {
        RetrofitManager.getInstance(App.SERVER_HOST).create(RetrofitControllerService.class)
                .getChildList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<InviteFriendBean.ChildListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseModule<List<InviteFriendBean.ChildListBean>> result) {
                        // Each child is shown as a team row: its id opens its own friends page.
                        List<TeamsBean> teams = new ArrayList<>();
                        // Null content yields an empty list, and setNewData then clears any rows
                        // shown before.
                        if (result.getContent() != null) {
                            for (InviteFriendBean.ChildListBean child : result.getContent()) {
                                TeamsBean team = new TeamsBean();
                                team.setUserId(child.getId());
                                team.setUserName(child.getUserName());
                                teams.add(team);
                            }
                        }
                        adapter.setNewData(teams);
                    }
                });
    }

    @Override
    protected void init() {
        // The screen registers with AppManager, whose finishActivity and finishAllActivity the
        // buttons below call.
        AppManager.getAppManager().addActivity(this);
        mRlToolbarContainer.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The status bar spacer is shown only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            friendBar.setVisibility(View.VISIBLE);
        } else {
            friendBar.setVisibility(View.GONE);
        }
        id = getIntent().getIntExtra("uid", 0);
        String phone = getIntent().getStringExtra("phone");
        // A missing phone extra leaves the title empty rather than passing null to setText.
        friendTitle.setText(phone == null ? "" : phone);
        setFriendRvs();
    }

    private void setFriendRvs() {
        friendRv.setLayoutManager(new LinearLayoutManager(this));
        friendRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        friendRv.setNestedScrollingEnabled(false);
        friendRv.setFocusableInTouchMode(false);
        // The adapter is created and attached only if none exists yet.
        if (adapter == null) {
            adapter = new InviteFriendAdapter(R.layout.adapter_invitefriend);
            friendRv.setAdapter(adapter);
        }
    }



    @OnClick({R.id.friend_back, R.id.friend_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.friend_back:
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.friend_btn:
                // Every activity tracked by AppManager is finished, and then this one as well.
                AppManager.getAppManager().finishAllActivity();
                finish();
                break;
        }
    }
}
