/*
 * Binds ecology entries to items of a BaseQuickAdapter list, each with a title, an image loaded
 * through GlideUtils, and a click action. The click handler opens the entry's link in an external
 * viewer when the link contains http. When there is no link, it shows a short coming-soon toast.
 */
package com.garriro.hcewallet.mvc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.bean.EcologyBean;
import com.garriro.hcewallet.utils.GlideUtils;
import com.garriro.hcewallet.utils.ToastUtils;

public class HomeAdapter extends BaseQuickAdapter<EcologyBean.EcologyListBean, BaseViewHolder> {
private Context context;
    /**
     * The context is kept for starting activities from clicks. Image loading uses the item view's
     * own context instead.
     */
    public HomeAdapter(int layoutResId,Context context ) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EcologyBean.EcologyListBean item) {
      baseViewHolder.setText(R.id.adapter_home_txt,item.getTitle());
        ImageView img=baseViewHolder.getView(R.id.adapter_home_img);
        GlideUtils.setImage(baseViewHolder.itemView.getContext(),item.getUrl(),img);
        // A new listener is set on every bind so a recycled item view always acts on the entry it
        // currently shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null link reaches the toast. A non-null link without http leaves the
                // click with no effect.
                if (item.getLink()!=null){
                    if (item.getLink().contains("http")){
                    Uri uri = Uri.parse(item.getLink());
                    Intent intent =new Intent(Intent.ACTION_VIEW,uri);
                    context.startActivity(intent);}
                }else {
                    ToastUtils.showShortToast("即将上线，敬请期待");
                }
            }
        });
    }

}
