/*
 * Lists candy bill entries one page per requestPage call, shown with
 * MineInComedetailsStaticAdapter. The bill type sent with every request comes from getBillType, so
 * subclasses reuse the adapter and the request and override only that number.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.adapter.MineInComedetailsStaticAdapter;
import com.garriro.hcewallet.mvc.model.MineInComeDetsilsLiushuiBean;
import com.garriro.hcewallet.service.RetrofitControllerService;

import java.util.List;

import rx.Observable;

/**
 * 社区糖果流水（invest/profitPageBill，type 见 getBillType），分页加载。
 * 平级糖果、UC 奖励两页只换 type。
 */
public class MineInComeCommunityCandyFragment extends IncomePageFragment<MineInComeDetsilsLiushuiBean> {

    /**
     * Bill type sent as the first argument of getInComeDetailsliushui. Subclasses override it, so
     * changing the value here changes only this page.
     */
    protected int getBillType() {
        return 1;
    }

    @Override
    protected BaseQuickAdapter<MineInComeDetsilsLiushuiBean, BaseViewHolder> createAdapter() {
        return new MineInComedetailsStaticAdapter(R.layout.item_income_static);
    }

    @Override
    protected Observable<BaseModule<List<MineInComeDetsilsLiushuiBean>>> requestPage(RetrofitControllerService service, int page) {
        // getBillType is read on every call, so each page fetched uses the overriding type.
        return service.getInComeDetailsliushui(getBillType(), page, PAGE_SIZE);
    }
}
