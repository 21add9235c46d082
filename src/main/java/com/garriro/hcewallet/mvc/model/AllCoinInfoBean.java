package com.garriro.hcewallet.mvc.model;

/**
 * A wallet/allCoins row: the same shape as the wallet/coins row.
 */
public class AllCoinInfoBean extends CoinInfoData {
}
