/*
 * Holds the context and row list used by the account list adapters; subclasses only write getView,
 * reading their row from mList by position.
 */
package com.garriro.hcewallet.mvc.account.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器的共同部分：一行一条数据，行号即 id
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mList;

    protected BaseListAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Keeps the new list by reference and asks the attached list view to redraw; passing null
     * leaves zero rows.
     */
    public void notifyDataSetChanged(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so the same id can stand for a different item after the list changes.
        return position;
    }
}
