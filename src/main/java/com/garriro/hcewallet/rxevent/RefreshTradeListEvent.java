package com.garriro.hcewallet.rxevent;

/**
 * @Discription:交易流水更新
 */
public class RefreshTradeListEvent {
}
