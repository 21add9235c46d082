/*
 * Shows a string list in a popup, marks the entry equal to the current type as selected, and
 * forwards item taps to a listener set by the caller. setUiBeforShow relies on mListview having
 * been stored by onCreatePopupView, and then fills and sizes it. The inner adapter reads the array
 * and current type held by the window.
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

/**
 *类型选择弹出菜单
 */
public class TimeTypeWindow extends BasePopup<TimeTypeWindow> {
    private String[] mTypes;
    private ListView mListview;
    private OnItemClickListener mOnItemClickListener;
    private int mWidth;
    private String mCurrentType;

    public TimeTypeWindow(Context context, String[] types, String currentType, int width) {
        super(context);
        this.mTypes = types;
        this.mWidth=  width;
        this.mCurrentType=currentType;
    }

    @Override
    public void setUiBeforShow() {
        mListview.setAdapter(new ListAdapter());
        ViewGroup.LayoutParams layoutParams = mListview.getLayoutParams();
        // Two pixels narrower than the given width; for example, 300 gives a list 298 wide.
        layoutParams.width=mWidth-2;
        mListview.setLayoutParams(layoutParams);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // There is no null check, so setOnItemClickListener must be called before the user
                // can tap an item.
                mOnItemClickListener.onItemClick(parent,view,position,id);
            }
        });
    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.pop_list, null);
        mListview = (ListView) view.findViewById(R.id.listview);
        return view;
    }
    class ListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // A null or empty array gives zero rows, so no row is drawn.
            return mTypes==null || mTypes.length<=0?0:mTypes.length;
        }

        @Override
        public Object getItem(int position) {
            return mTypes==null || mTypes.length<=0?null:mTypes[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused.
            View view=View.inflate(mContext, R.layout.item_list_pop,null) ;
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(mTypes[position]);
            // A null current type matches nothing, so no row is marked.
            if(mTypes[position].equals(mCurrentType)){
                tv_content.setSelected(true);
            }
            return view;
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
