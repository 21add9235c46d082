// Stand-in for com.rockerhieu.rvadapter.states.StatesRecyclerViewAdapter (rv-adapter-states 1.0.0), written from this app's calls.
package com.rockerhieu.rvadapter.states;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the wrapped adapter's rows in STATE_NORMAL, and in the other states a single row holding
 * the view given for that state (no row when that view is null).
 */
public class StatesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    private static final int TYPE_STATE_VIEW_BASE = Integer.MIN_VALUE;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter wrapped;
    private final View loadingView;
    private final View emptyView;
    private final View errorView;
    private int state = STATE_NORMAL;

    @SuppressWarnings("rawtypes")
    public StatesRecyclerViewAdapter(RecyclerView.Adapter wrapped, View loadingView, View emptyView, View errorView) {
        this.wrapped = wrapped;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.errorView = errorView;
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    private View stateView() {
        switch (state) {
            case STATE_LOADING:
                return loadingView;
            case STATE_EMPTY:
                return emptyView;
            case STATE_ERROR:
                return errorView;
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        if (state == STATE_NORMAL) {
            return wrapped.getItemCount();
        }
        // A null state view gives no row here, while the library counts one row in each non-normal
        // state.
        return stateView() == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return state == STATE_NORMAL ? wrapped.getItemViewType(position) : TYPE_STATE_VIEW_BASE + state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (state != STATE_NORMAL) {
            return new RecyclerView.ViewHolder(stateView()) {
            };
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (state == STATE_NORMAL) {
            wrapped.onBindViewHolder(holder, position);
        }
    }
}
