/*
 * Subclass of MineInComeCommunityCandyFragment whose only change is the bill type that getBillType
 * returns.
 */
package com.garriro.hcewallet.mvc.account.fragment;

/**
 * UC 奖励流水（invest/profitPageBill type 3）
 */
public class MineInUcCandyFragment extends MineInComeCommunityCandyFragment {

    @Override
    protected int getBillType() {
        return 3;
    }
}
