// Stand-in for com.flyco.dialog.listener.OnBtnClickL (FlycoDialog 1.3.x), written from this app's calls.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
