/*
 * Lists profit-log entries page by page. The profit type comes from the "index" argument and is
 * used twice: the adapter gets it for display, and every getProfitLog request sends it.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.MineInComeShareCandyAdapter;
import com.garriro.hcewallet.mvc.model.ProfitLogBean;
import com.garriro.hcewallet.service.RetrofitControllerService;

import java.util.List;

import rx.Observable;

/**
 * 收益明细的一个页签：参数 "index" 是收益类型（10 分享、20 静态、30 管理、40、50 复合、60 挖矿），
 * 分页读取 user/profit-log。
 */
public class MineInComeShareCandyFragment extends IncomePageFragment<ProfitLogBean> {

    /**
     * Set in createAdapter and sent by requestPage. It stays 0 until createAdapter has run, so
     * that call must come first.
     */
    private int mIndex;

    @Override
    protected BaseQuickAdapter<ProfitLogBean, BaseViewHolder> createAdapter() {
        // A missing Bundle and a missing key both give 10. For example, a fragment created without
        // arguments shows type 10.
        mIndex = getArguments() == null ? 10 : getArguments().getInt("index", 10);
        MineInComeShareCandyAdapter adapter = new MineInComeShareCandyAdapter(R.layout.item_income_share_candy);
        // The adapter gets the same type that the requests send, so rows are drawn for the type
        // being fetched.
        adapter.setIndex(mIndex);
        return adapter;
    }

    @Override
    protected Observable<BaseModule<List<ProfitLogBean>>> requestPage(RetrofitControllerService service, int page) {
        // In this call the page and size come before the type.
        return service.getProfitLog(page, PAGE_SIZE, mIndex);
    }
}
