/*
 * Shows a popup list of the given type strings, marks the entry equal to the current type as
 * selected, and passes row taps to a listener. onCreatePopupView inflates the layout and finds the
 * list and its container. setUiBeforShow uses those views, so it must run after onCreatePopupView.
 * It attaches the adapter, sizes both views to fit every row and wires the click handler. That
 * handler calls mOnItemClickListener with no null check, so setOnItemClickListener must be called
 * before any row can be tapped.
 */
package com.garriro.hcewallet.mvc.account.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.utils.MyUtils;

public class RecordWindow extends BasePopup<RecordWindow> {

    private ListView mListview;

    private Context context;
    /**
     * mTypes supplies the rows, and each row is compared with mCurrentType using equals to choose
     * the highlighted one.
     */
    private String[] mTypes;
    private String mCurrentType;
    private LinearLayout llMain;
    private OnItemClickListener mOnItemClickListener;


    public RecordWindow(Context context, String[] types, String type) {
        super(context);
        this.context = context;
        this.mTypes = types;
        this.mCurrentType = type;
    }

    @Override
    public void setUiBeforShow() {
        ListAdapter listAdapter = new ListAdapter();
        mListview.setAdapter(listAdapter);
        // Sizing runs after the adapter is set, because it measures rows built by that adapter.
        setListViewHeightBasedOnChildren(mListview, listAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw list arguments are passed on unchanged, so position is the index into
                // mTypes.
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        View inflate = View.inflate(mContext, R.layout.layout_account_record_pop_list, null);
        mListview = (ListView) inflate.findViewById(R.id.listview);
        llMain = (LinearLayout) inflate.findViewById(R.id.ll_main);
        return inflate;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null or empty array gives zero rows.
            return (mTypes == null || mTypes.length <= 0) ? 0 : mTypes.length;
        }

        @Override
        public Object getItem(int position) {
            return (mTypes == null || mTypes.length <= 0) ? null : mTypes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row without reusing convertView, so the sizing pass can
            // build and measure rows on their own.
            View inflate = View.inflate(mContext, R.layout.list_item_record_pop, null);
            TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
            tvContent.setText(mTypes[position]);
            // A null mCurrentType matches no row, so nothing is selected.
            if (mTypes[position].equals(mCurrentType)) {
                tvContent.setSelected(true);
            }
            return inflate;
        }
    }


    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * Adds up the natural height of every row, sets the list to exactly that height and sets
     * llMain to that height plus 30 dp, so every row shows without scrolling. Example: three rows
     * of 40 px give the list 120 px and llMain 120 px plus the pixel value of 30 dp.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, BaseAdapter baseAdapter) {
        if (baseAdapter == null) {
            return;
        }
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each view reports its natural
        // size.
        listView.measure(0, 0);
        int totalHeight = 0;
        for (int i = 0; i < baseAdapter.getCount(); i++) {
            View listItem = baseAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // The existing layout params are changed in place and set again so the new height takes
        // effect.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
        ViewGroup.LayoutParams llParams = llMain.getLayoutParams();
        llParams.height = totalHeight + MyUtils.dpToPx(30);
        llMain.setLayoutParams(llParams);
    }

}
