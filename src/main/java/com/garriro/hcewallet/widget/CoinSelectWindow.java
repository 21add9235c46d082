/*
 * Dropdown popup that lists coins as "name(SYMBOL)" rows and marks the row whose symbol matches
 * the current one. onCreatePopupView inflates the layout and finds the ListView. setUiBeforShow
 * then attaches the adapter, sizes the list and sends row clicks to the listener from
 * setOnItemClickListener.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.model.CoinMoudle;

import java.util.ArrayList;

public class CoinSelectWindow extends BasePopup<CoinSelectWindow> {

    private ArrayList<CoinMoudle> mTypes;
    private ListView mListview;
    private String mCurrentSymbol;
    /**
     * Width in pixels that the list is sized from, less 2.
     */
    private int mWidth;
    private OnItemClickListener mOnItemClickListener;

    public CoinSelectWindow(Context context, ArrayList<CoinMoudle> hm, String currentSymbol, int width) {
        super(context);
        mTypes = hm;
        mWidth = width;
        mCurrentSymbol = currentSymbol;
    }


    @Override
    public void setUiBeforShow() {
        mListview.setAdapter(new ListAdapter());
        ViewGroup.LayoutParams layoutParams = mListview.getLayoutParams();
        // Two pixels narrower than the given width, so a width of 300 makes a list 298 pixels
        // wide.
        layoutParams.width = mWidth - 2;
        mListview.setLayoutParams(layoutParams);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the raw AdapterView arguments through, so the receiver maps the position
                // back to the list it supplied.
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        View inflate = View.inflate(mContext, R.layout.pop_list, null);
        mListview = (ListView) inflate.findViewById(R.id.listview);
        return inflate;
    }

    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return (mTypes == null || mTypes.size() <= 0) ? 0 : mTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return (mTypes == null || mTypes.size() <= 0) ? null : mTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused, so no selected
            // state carries over between rows.
            View inflate = View.inflate(mContext, R.layout.item_list_pop, null);
            CoinMoudle coinMoudle = mTypes.get(position);
            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            // For a coin named "Alpha" with symbol "abc", the row reads "Alpha(ABC)".
            tv_content.setText(coinMoudle.getCoinName() + "(" + coinMoudle.getCoinSymbol().toUpperCase() + ")");
            // The match compares against the raw symbol and is case-sensitive, even though the
            // displayed text is upper-cased, so "abc" does not match a current symbol of "ABC".
            if (coinMoudle.getCoinSymbol().equals(mCurrentSymbol)) {
                tv_content.setSelected(true);
            }
            return inflate;
        }
    }

    public void setOnItemClickListener(CoinSelectWindow.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
