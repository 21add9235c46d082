/*
 * Inflates the no-data layout, adds it to the list's parent so that it fills the parent, and
 * registers it as the list's empty view; a null list leaves everything unchanged.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garriro.hcewallet.R;

public class ListViewUtil {
    public static void setNoDataView(Context context, ListView listView) {
        if (listView != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.nodata_view, null);
            // The list's parent must be a ViewGroup, or this cast throws.
            ViewGroup parent = (ViewGroup) listView.getParent();
            parent.addView(view, new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listView.setEmptyView(view);
        }
    }
}
