// Stand-in for com.baoyz.swipemenulistview.SwipeMenuListView (SwipeMenuListView 1.3.0), written from this app's calls.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows carry a menu from the SwipeMenuCreator. A horizontal swipe to the left on a
 * row (or smoothOpenMenu) shows that row's menu, a swipe to the right hides it. A menu button click
 * reaches the OnMenuItemClickListener with the adapter position; the menu closes unless it returns
 * true.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private SwipeMenuLayout mOpenLayout;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mTouchPosition;
    private boolean mSwiping;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    public void smoothOpenMenu(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof SwipeMenuLayout) {
            // Opens at once with no animation, unlike the library's smoothOpenMenu, which scrolls
            // the menu into view.
            closeMenu();
            mOpenLayout = (SwipeMenuLayout) child;
            mOpenLayout.open();
        }
    }

    private void closeMenu() {
        if (mOpenLayout != null) {
            mOpenLayout.close();
            mOpenLayout = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch on another row leaves an open menu open here; the library closes it on
                // that touch.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTouchPosition = pointToPosition((int) mDownX, (int) mDownY);
                mSwiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwiping) {
                    return true;
                }
                float dx = ev.getX() - mDownX;
                // The menu opens or closes in full as soon as the swipe passes the slop, whereas
                // the library follows the finger and settles by distance or fling.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    if (dx < 0) {
                        smoothOpenMenu(mTouchPosition);
                    } else {
                        closeMenu();
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Wraps each row of the app's adapter in a SwipeMenuLayout; everything else is delegated. */
    private class MenuAdapter implements ListAdapter, SwipeMenuLayout.OnItemClick {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                layout.close();
                View content = mAdapter.getView(position, layout.contentView, parent);
                if (content != layout.contentView) {
                    layout.setContentView(content);
                }
            } else {
                // No view type is set on the menu here; the library sets the row's view type on it
                // so a creator can build one menu per type.
                SwipeMenu menu = new SwipeMenu();
                if (mMenuCreator != null) {
                    mMenuCreator.create(menu);
                }
                layout = new SwipeMenuLayout(parent.getContext(), mAdapter.getView(position, null, parent), menu, this);
            }
            layout.position = position;
            return layout;
        }

        @Override
        public void onItemClick(SwipeMenuLayout layout, int index) {
            boolean keepOpen = mOnMenuItemClickListener != null
                    && mOnMenuItemClickListener.onMenuItemClick(layout.position, layout.menu, index);
            if (!keepOpen) {
                layout.close();
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
