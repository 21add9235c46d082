// Stand-in for com.ms.banner.holder.BannerViewHolder (ms Banner library), written from this app's calls.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
