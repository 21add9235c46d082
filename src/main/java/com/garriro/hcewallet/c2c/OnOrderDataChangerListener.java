/*
 * Callback an order fragment uses to report its left or right action to its host.
 */
package com.garriro.hcewallet.c2c;

public interface OnOrderDataChangerListener {
    /**
     * 左键状态切换
     */
    void onLeftViewChang();

    /**
     * 右键状态切换
     */
    void onRightViewChang();
}
