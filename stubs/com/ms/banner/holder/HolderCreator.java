// Stand-in for com.ms.banner.holder.HolderCreator (ms Banner library), written from this app's calls.
package com.ms.banner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {

    VH createViewHolder();
}
