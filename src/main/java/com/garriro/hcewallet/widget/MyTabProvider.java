/*
 * Builds each SmartTabLayout tab header from a two-line layout: the title comes from the pager
 * adapter's page title and the subtitle is a reference price read from the price array at the same
 * tab position.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class MyTabProvider implements SmartTabLayout.TabProvider {
    private Context mContext;
    private double[] mPrice;
    public MyTabProvider(Context context, double[] price){
        this.mContext = context;
        this.mPrice = price;
    }
    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.c2c_tab_title, container, false);
        TextView title = (TextView) inflate.findViewById(R.id.c2c_tab_title);
        TextView subtitle = (TextView) inflate.findViewById(R.id.c2c_tab_subtitle);
        title.setText(adapter.getPageTitle(position));
        // mPrice needs an entry for every tab position. The double is appended through string
        // concatenation, so 12.5 shows as ￥12.5 and 12 shows as ￥12.0.
        subtitle.setText(mContext.getString(R.string.reference_price_01)+"："+"￥"+mPrice[position]);
        return inflate;
    }
}
