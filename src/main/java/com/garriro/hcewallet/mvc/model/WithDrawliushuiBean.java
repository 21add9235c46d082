package com.garriro.hcewallet.mvc.model;

/**
 * A send-coin bill row: the same shape as WithDrawliushuiBean2.
 */
public class WithDrawliushuiBean extends WithDrawliushuiBean2 {
}
