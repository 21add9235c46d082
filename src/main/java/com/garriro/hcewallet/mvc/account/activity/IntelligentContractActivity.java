/*
 * Shows one IntelligentContractFragment tab per name in a list fetched from the server. init wires
 * the close area, hides the base toolbar, and gives the status-bar spacer and the title row the
 * same DrawableUtils background. loadData requests the name list, and the pager and tabs are built
 * only when the reply arrives on the main thread. Each tab's fragment is given its name as "title"
 * and a fixed "type" of 2.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.ms.tab.SmartTabLayout;
import com.ms.tab.fragment.FragmentPagerItemAdapter;
import com.ms.tab.fragment.FragmentPagerItems;
import com.ms.tab.util.Bundler;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.fragment.IntelligentContractFragment;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.DrawableUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntelligentContractActivity extends BaseActivity {
  @BindView(R.id.activity_certify_bar)
  View mBar;
  @BindView(R.id.activity_certify_title)
  RelativeLayout mTitleParent;
  @BindView(R.id.fragment_c2c_viewpager)
  ViewPager mViewPager;
  @BindView(R.id.fragment_c2c_tab)
  SmartTabLayout mSmartTabLayout;
  @BindView(R.id.activity_certify_rl_out)
  RelativeLayout out;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_intelligent_contract;
  }

  @Override
  protected void init() {
    initListener();

    mRlToolbarContainer.setVisibility(View.GONE);

    // statusBarDarkFont(false) keeps light status-bar text over the background set on mBar below.
    ImmersionBar.with(this)
        .statusBarDarkFont(false)
        .init();

    // mBar and mTitleParent are built from identical DrawableUtils arguments so that the two share
    // one background.
    mBar.setBackground(DrawableUtils.getDrawable(0xff0065dd, 0xff0099ff, 0));

    // The spacer is shown only from KitKat (API 19) onward and removed on older versions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mBar.setVisibility(View.VISIBLE);
    } else {
      mBar.setVisibility(View.GONE);
    }

    mTitleParent.setBackground(DrawableUtils.getDrawable(0xff0065dd, 0xff0099ff, 0));
  }

  /**
   * This listener is a plain OnClickListener without debouncing, so each tap on out calls finish.
   */
  private void initListener() {
    out.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void loadData() {
    // The request runs on an io thread and delivers on the main thread, where the pager can be
    // changed; an error only shows a toast, and the pager is left without an adapter.
    RetrofitManager.getInstance(App.SERVER_HOST)
        .create(RetrofitControllerService.class)
        .getAllCoinNameList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseModule<ArrayList<String>>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            ToastUtils.showShortToast(e.getMessage());
          }

          @Override
          public void onNext(BaseModule<ArrayList<String>> module) {
            // Every reply is written to the log in full at error level under the tag "tag".
            Log.e("tag","IntelligentContractActivity getAllCoinNameList :"+ module.toString());
            ArrayList<String> content = module.getContent();
            // A null list leaves the pager empty, while an empty list still builds an adapter that
            // has no pages.
            if (content == null) {
              return;
            }
            FragmentPagerItems.Creator creator=  FragmentPagerItems.with(IntelligentContractActivity.this);
            for(int i=0;i<content.size();i++){
              Bundler bundler = new Bundler();
              bundler.putInt("type", 2);    // 智能合约类型参数
              bundler.putString("title", content.get(i));
              // Each name serves both as the tab label and as the fragment's "title"; a reply of
              // three names gives three tabs, in the order the server sent them.
              creator.add(content.get(i), IntelligentContractFragment.class, bundler.get());
            }
            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), creator.create());

            mViewPager.setAdapter(adapter);
            // The offscreen limit equals the page count, so with 3 pages every fragment stays
            // alive when tabs are switched; for an empty list ViewPager raises the limit of 0 to
            // its default of 1.
            mViewPager.setOffscreenPageLimit(content.size());
            // This follows setAdapter because the tab layout builds its tabs from the adapter set
            // on the pager.
            mSmartTabLayout.setViewPager(mViewPager);
          }
        });
  }
}
