// Stand-in for com.ms.banner.listener.OnBannerClickListener (ms Banner library), written from this app's calls.
package com.ms.banner.listener;

public interface OnBannerClickListener {

    void onBannerClick(int position);
}
