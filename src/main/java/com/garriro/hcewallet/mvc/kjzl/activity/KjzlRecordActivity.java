/*
 * Shows a list of order records fetched from the server, under a collapsing app bar whose masks
 * and toolbars change as it scrolls. init hides the base toolbar container, builds the list and
 * its adapter through setRes, sets both titles and attaches the scroll listener. loadData requests
 * the first page on an IO thread and hands the result to the adapter on the main thread. The
 * response callback writes into the adapter that setRes creates, and the scroll listener reads
 * mMaskColor, which init sets before attaching it.
 */
package com.garriro.hcewallet.mvc.kjzl.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.kjzl.adapter.KjzlRecordAdapter;
import com.garriro.hcewallet.mvc.model.ContractOrderListBean;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//矿机租赁记录
public class KjzlRecordActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created once in setRes and filled by loadData's response through setNewData.
     */
    KjzlRecordAdapter kjzlRecordAdapter;

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;

    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;

    @BindView(R.id.include_toolbar_search)
    View include_toolbar_search;

    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;

    @BindView(R.id.v_toolbar_search_mask)
    View v_toolbar_search_mask;//查询view背景颜色

    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;//缩放时背景颜色


    @BindView(R.id.tv_title)
    TextView tv_title;//没有缩放页面title

    @BindView(R.id.tv_title2)
    TextView tv_title2;//缩放时页面title

    /**
     * Opaque base color for all three masks, read from main_color in init; each mask keeps its RGB
     * and only changes alpha.
     */
    private int mMaskColor;

    /**
     * Items per request; loadData always pairs it with page 1.
     */
    private int pageSize = 20;


    @BindView(R.id.activity_account_in_out)
    RelativeLayout activity_account_in_out;

    /**
     * Both the expanded-header button and the collapsed-toolbar button close the screen.
     */
    @OnClick({R.id.activity_account_in_out, R.id.activity_account_in_out2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_account_in_out:
                finish();
                break;
            case R.id.activity_account_in_out2:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_kjzl_record;
    }

    @Override
    protected void init() {
        // The layout supplies its own search and small toolbars, so the container inherited from
        // BaseActivity is hidden.
        mRlToolbarContainer.setVisibility(View.GONE);

        setRes();

        tv_title.setText(getString(R.string.hy_order_record));
        tv_title2.setText(getString(R.string.hy_order_record));

        mMaskColor = getResources().getColor(R.color.main_color);
        abl_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, int verticalOffset) {

                Log.d("aaa","verticalOffset="+verticalOffset);
                // AppBarLayout reports 0 when fully expanded and negative values while collapsing,
                // so the absolute value is the number of pixels scrolled.
                verticalOffset=Math.abs(verticalOffset);
                int totalScrollRange=appBarLayout.getTotalScrollRange();//最大偏移量

                // Pixels scrolled are used directly as alpha, capped at 255 below.
                final int alpha=verticalOffset;

                // The big mask reaches full opacity at 255 px, and the search mask at half that,
                // about 128 px. At 100 px, for example, the alphas are 100 and 200.
                int bgColor = Color.argb(Math.min(alpha, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
                int bgColorFtag = Color.argb(Math.min(alpha * 2, 255), Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));


                // The small-toolbar mask fades the other way. At 150 px, zs is 50 and alpha1 is
                // 100. At 200 px or more, zs is clamped to 0 and the mask is clear. At 50 px, zs
                // is 150 and alpha1 is 300, capped to 255.
                int zs = 200 - alpha;
                if (zs < 0) {
                    zs = 0;
                }
                int alpha1 = Math.min(zs * 2, 255);
                int bgColor1 = Color.argb(alpha1, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));


                // The switch happens at half the scroll range. With a range of 400 px, the search
                // toolbar shows up to 200 px and the small toolbar shows beyond that.
                if (verticalOffset <= totalScrollRange / 2) {//缩放时隐藏布局
                    include_toolbar_search.setVisibility(View.VISIBLE);
                    include_toolbar_small.setVisibility(View.GONE);
                    v_toolbar_search_mask.setBackgroundColor(bgColorFtag);
                } else {
                    include_toolbar_search.setVisibility(View.GONE);
                    include_toolbar_small.setVisibility(View.VISIBLE);
                    v_toolbar_small_mask.setBackgroundColor(bgColor1);
                }

                v_title_big_mask.setBackgroundColor(bgColor);
            }
        });
    }

    private void setRes() {

        LinearLayoutManager manager = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(manager);

        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 40-pixel gap under every item. The value is raw pixels, not dp, so the
                // gap looks different across screen densities.
                outRect.bottom = 40;
            }
        });

        // The guard keeps an adapter that already exists.
        if (kjzlRecordAdapter == null) {
            kjzlRecordAdapter = new KjzlRecordAdapter(R.layout.adapter_kjzl_record);
            recyclerview.setAdapter(kjzlRecordAdapter);
        }
    }

    @Override
    protected void loadData() {
        // Only the first page is ever requested, so at most pageSize records are shown.
        int page = 1;
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getKjRecords(page,pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseModule<List<ContractOrderListBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed request leaves the list as it was and shows no message.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseModule<List<ContractOrderListBean>> module) {
                        // Status 0 replaces the whole list with the returned content. Any other
                        // status keeps the list and shows the server's error message as a toast.
                        if (module.getStatusCode() == 0) {
                            kjzlRecordAdapter.setNewData(module.getContent());
                        } else {
                            ToastUtils.showLongToast(module.getErrorMessage());
                        }
                    }
                });
    }
}
