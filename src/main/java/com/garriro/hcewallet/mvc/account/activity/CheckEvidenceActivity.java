/*
 * Shows the evidence attached to one order: a row of images plus name, score, time and
 * description. init reads the order id and check type from the launching intent. loadData then
 * requests getImagEvidence for that order and fills the views in onNext. The subscription is kept
 * in a field so onDestroy can cancel a request that is still running.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.GetEvidenceGvAapter;
import com.garriro.hcewallet.mvc.model.GetEvidencsBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.CustomGridView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查看证据
 */
public class CheckEvidenceActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_decribe)
    TextView mTvDecribe;
    @BindView(R.id.cgv_img)
    CustomGridView mCgvImg;
    /**
     * Order id and check type come from the intent extras in init and are read later by loadData
     * and onNext; they default to 0 and 1 when the extras are missing.
     */
    private int mOrderId;
    private int mcheckType;
    /**
     * Held only so onDestroy can unsubscribe; it stays null until loadData runs.
     */
    private Subscription mSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkevidence;
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.orderprocess_checkimg));
        mOrderId = getIntent().getIntExtra("orderId", 0);
        mcheckType = getIntent().getIntExtra("checkType", 1);
    }

    @Override
    protected void loadData() {
        // Network work runs on the io scheduler and the subscriber runs on the main thread, so
        // views can be set directly in onNext.
        mSubscription = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).getImagEvidence(mOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseModule<GetEvidencsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModule<GetEvidencsBean> beanBaseModule) {
                        // A status code of 0 means the body carries the evidence; any other code
                        // shows the server's error message and leaves the views empty.
                        if (beanBaseModule.getStatusCode() == 0) {
                            GetEvidencsBean bean = checkMoudle(beanBaseModule);
                            // The URL field is a comma-separated list: "a.jpg,b.jpg" gives two
                            // grid items, text with no comma gives one, and an empty string gives
                            // a single empty entry.
                            String[] imgs = bean.getUrl().split(",");
                            ArrayList<String> imgList = new ArrayList<>();
                            for (int i=0;i<imgs.length;i++){
                                imgList.add(imgs[i]);
                            }
                            GetEvidenceGvAapter getEvidenceGvAapter=new GetEvidenceGvAapter(imgList,CheckEvidenceActivity.this);
                            mCgvImg.setAdapter(getEvidenceGvAapter);
                            // Check type 2 shows the user name; any other value, including the
                            // default 1, shows the merchant name.
                            mTvName.setText( mcheckType==2?bean.getUserName() :bean.getMerchantName());
                            mTvCredit.setText(bean.getScore());
                            // The time comes back as a numeric string; Long.valueOf throws on
                            // anything non-numeric before formatting as yyyy-MM-dd HH:mm.
                            mTvTime.setText(DateUtils.formatByStyle(Long.valueOf(bean.getTime()), "yyyy-MM-dd HH:mm"));
                            mTvDecribe.setText(bean.getContent());
                        }else {
                            ToastUtils.showShortToast(beanBaseModule.getErrorMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels only a subscription that is still live, so a request finishing after the screen
        // closes cannot touch released views; this runs before super.onDestroy.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
