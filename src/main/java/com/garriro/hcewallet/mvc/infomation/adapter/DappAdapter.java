/*
 * Binds each EcologyListBeBean row to a circular icon, loaded by GlideUtils from the bean's url,
 * and to the bean's title. Tapping a row opens its link in whatever app handles an ACTION_VIEW
 * intent. If the bean has no link, the tap shows a coming-soon toast instead.
 */
package com.garriro.hcewallet.mvc.infomation.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.EcologyListBeBean;
import com.garriro.hcewallet.utils.GlideUtils;
import com.garriro.hcewallet.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DappAdapter extends BaseQuickAdapter<EcologyListBeBean, BaseViewHolder> {
    public DappAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EcologyListBeBean item) {
        Context context = helper.itemView.getContext();
        TextView titleTv = helper.getView(R.id.tv_title);
        CircleImageView imageView = helper.getView(R.id.circle_imageview);

        GlideUtils.setImage(context, item.getUrl(), imageView);

        titleTv.setText(item.getTitle());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a null link reaches the toast. A link that is present but has no "http"
                // anywhere in it is ignored, and the tap does nothing.
                if (item.getLink() != null) {
                    if (item.getLink().contains("http")) {
                        Uri uri = Uri.parse(item.getLink());
                        // The intent is started from the row view's context, which was captured
                        // when the row was bound.
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                } else {
                    ToastUtils.showShortToast("即将上线，敬请期待");
                }

            }
        });
    }
}
