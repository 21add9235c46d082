/*
 * Same bill list as MineInComeCommunityCandyFragment, requesting bill type 2 instead.
 */
package com.garriro.hcewallet.mvc.account.fragment;

/**
 * 平级糖果流水（invest/profitPageBill type 2）
 */
public class MineInComeLevelCandyFragment extends MineInComeCommunityCandyFragment {

    @Override
    protected int getBillType() {
        return 2;
    }
}
