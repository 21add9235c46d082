/*
 * Shows a FlycoDialog popup with a list of integer levels and marks the one matching the current
 * level. onCreatePopupView inflates the list. setUiBeforShow then attaches the adapter, sizes the
 * list to the given width and forwards row clicks to the registered listener. The levels list is
 * held by reference, not copied.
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

import java.util.ArrayList;

public class LevelCountWindow extends BasePopup<LevelCountWindow> {

    private ArrayList<Integer> mTypes;
    private ListView mListview;
    private int mWidth;

    public LevelCountWindow(Context context, ArrayList<Integer> types, int currentLevel, int width) {
        super(context);
        this.mTypes = types;
        this.mWidth = width;
        this.mCurrentLevel = currentLevel;
    }

    private int mCurrentLevel;

    @Override
    public void setUiBeforShow() {
        mListview.setAdapter(new ListAdapter());
        ViewGroup.LayoutParams params = mListview.getLayoutParams();
        // The list takes the width passed to the constructor minus 2 pixels.
        params.width = mWidth - 2;
        mListview.setLayoutParams(params);
        // Row clicks go straight to mOnItemClickListener, so it must be set before a row is
        // clicked.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOnItemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        final View inflate = View.inflate(mContext, R.layout.pop_list, null);
        mListview = (ListView) inflate.findViewById(R.id.listview);
        return inflate;
    }

    class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows for a null or empty list.
            return mTypes == null || mTypes.size() <= 0 ? 0 : mTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return mTypes == null || mTypes.size() <= 0 ? null : mTypes.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is ignored, so the selected
            // flag set below never carries over to another level. Example: levels [5, 10, 20] with
            // current level 10 highlight only the middle row.
            final View inflate = View.inflate(mContext, R.layout.item_list_pop, null);
            int level = mTypes.get(position);
            TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            tv_content.setText("" + level);
            if (level == mCurrentLevel) {
                tv_content.setSelected(true);
            }
            return inflate;
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
