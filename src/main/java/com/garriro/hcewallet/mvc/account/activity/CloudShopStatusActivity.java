/*
 * Shows the user's cloud-shop application as one of three panels (apply, pending review or
 * approved), chosen from the status the server returns in loadData. init also listens on the RxBus
 * for refresh events, so an event posted elsewhere can switch this screen to the pending panel
 * without a reload. It also wires the right-hand toolbar text to the customer-service screen. For
 * every status it handles, pageViewSelete shows one LinearLayout and hides the other two. The
 * buttons in the apply and approved panels open the application form or the order-management
 * screen.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.model.CloudshopApplyBean;
import com.garriro.hcewallet.rxevent.ReflashApplyViewEvent;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CloudShopStatusActivity extends BaseActivity {


    @BindView(R.id.tv_toapply_submit)
    TextView mTvToapplySubmit;
    @BindView(R.id.ll_toapply)
    LinearLayout mLlToapply;
    @BindView(R.id.tv_manageorder)
    TextView mTvManageorder;
    @BindView(R.id.ll_applyed)
    LinearLayout mLlApplyed;
    @BindView(R.id.ll_applying)
    LinearLayout mLlApplying;
    @BindView(R.id.name_applying)
    TextView mNameApplying;
    @BindView(R.id.tv_phone_applying)
    TextView mTvPhoneApplying;
    @BindView(R.id.tv_email_applying)
    TextView mTvEmailApplying;
    private SPUtils mSPUtils;

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloudshopstatus;
    }

    @Override
    protected void init() {
        // Subscribes to ReflashApplyViewEvent on the app-wide bus. bindToLifecycle ties the
        // subscription to this activity's lifecycle, and observeOn keeps the view updates below on
        // the main thread.
        RxBus.getInstance().toObservable(ReflashApplyViewEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new Action1<ReflashApplyViewEvent>() {
                    @Override
                    public void call(ReflashApplyViewEvent reflashApplyViewEvent) {
                        // Only an event status of 2 is handled, and it shows the pending panel
                        // filled from the event's name, phone and email. Any other event status is
                        // ignored. Here 2 selects the pending panel, while the server status 2 in
                        // pageViewSelete selects the approved panel.
                        if (reflashApplyViewEvent.getStatus() == 2) {
                            mLlToapply.setVisibility(View.GONE);
                            mLlApplying.setVisibility(View.VISIBLE);
                            mLlApplyed.setVisibility(View.GONE);
                            mNameApplying.setText(reflashApplyViewEvent.getName());
                            mTvPhoneApplying.setText(reflashApplyViewEvent.getPhone());
                            mTvEmailApplying.setText(reflashApplyViewEvent.getEmail());
                        }
                    }
                });
        //联系客服
        ClickUtil.sigleClick(mTv_right_text)
                .compose(this.bindToLifecycle())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the customer-service screen without finishing this one, so back
                        // returns to the status view.
                        Intent intent = new Intent(CloudShopStatusActivity.this, ContactCustomerServiceActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void loadData() {
        // Requests the application status from AccountService on an IO thread and handles the
        // result on the main thread. onError and onCompleted are empty, so a failed request leaves
        // the panels untouched.
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(AccountService.class)
                .getCloudShopApplyStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<CloudshopApplyBean>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<CloudshopApplyBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<CloudshopApplyBean> cloudshopApplyBeanBaseModule) {
                        checkMoudle(cloudshopApplyBeanBaseModule);
                        // Only a response with status code 0 reaches pageViewSelete. Any other
                        // code returns after the first checkMoudle call.
                        if (cloudshopApplyBeanBaseModule.getStatusCode() != 0)
                            return;

                        CloudshopApplyBean status = checkMoudle(cloudshopApplyBeanBaseModule);
                        pageViewSelete(status);

                    }
                });
    }

    /**
     * 根据状态跳转不同的view
     */
    private void pageViewSelete(CloudshopApplyBean status) {
        // Each handled status shows one panel, hides the other two and sets the title. A status
        // other than 10, 1 or 2 falls through the switch and changes nothing. For example, status
        // 1 shows ll_applying with the applicant's name, phone and email.
        switch (status.getStatus()) {
            case 10://未提交申请
                mLlToapply.setVisibility(View.VISIBLE);
                mLlApplying.setVisibility(View.GONE);
                mLlApplyed.setVisibility(View.GONE);
                setTitle(getString(R.string.mycs_account_uploadappliment));
                break;
            case 1://待审核
                mLlToapply.setVisibility(View.GONE);
                mLlApplying.setVisibility(View.VISIBLE);
                mLlApplyed.setVisibility(View.GONE);
                mNameApplying.setText(status.getName());
                mTvPhoneApplying.setText(status.getPhone());
                mTvEmailApplying.setText(status.getEmail());
                setTitle(getString(R.string.mycs_account_csaudit));
                // The contact-service menu text is set only in the pending state, which matches
                // the right-text click wired in init.
                setRightMenuText(getString(R.string.account_contact_service));
                break;
            case 2://已审核
                mLlToapply.setVisibility(View.GONE);
                mLlApplying.setVisibility(View.GONE);
                mLlApplyed.setVisibility(View.VISIBLE);
                setTitle(getString(R.string.mycs_account_csauditsuccess));
                break;
        }
    }

    @OnClick({R.id.tv_toapply_submit, R.id.tv_manageorder})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The application form opens on top of this screen without finishing it. The
            // order-management case below finishes.
            case R.id.tv_toapply_submit:
                //申请成为云店
                startActivity(new Intent(this, ApllyTobecameCSActivity.class));
                break;
            case R.id.tv_manageorder:
                //管理云店订单
                startActivity(new Intent(this, CSAccountManageActivity.class));
                // Finishing here removes the status screen, so back from order management does not
                // return to it.
                finish();
                break;
        }
    }


}
