// Stand-in for com.flyco.dialog.widget.NormalListDialog (FlycoDialog 1.3.x), written from this app's calls.
package com.flyco.dialog.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * A list of the given items. A tap on an item goes to the listener, which
 * is read on click, so it may be set after show().
 */
public class NormalListDialog extends TitleCardDialog<NormalListDialog> {
    private final String[] mItems;
    private OnOperItemClickL mOnOperItemClickL;

    public NormalListDialog(Context context, String[] items) {
        super(context);
        mItems = items;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        // No title row is built here, while the library's list dialog shows a title unless
        // isTitleShow(false) is called.
        LinearLayout root = createCard(pad);
        ListView listView = new ListView(mContext);
        listView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setTextColor(Color.BLACK);
                return item;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView);
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}
