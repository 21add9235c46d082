// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.1.0), written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stacks its children vertically. There is no pull gesture: autoRefresh() and autoLoadMore() start
 * a refresh or load-more, which calls the listeners on the next main-loop turn and shows the header
 * or footer until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private int mState = STATE_NONE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private View mHeaderView;
    private View mFooterView;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeaderView = child;
                child.setVisibility(GONE);
            } else if (child instanceof RefreshFooter) {
                mFooterView = child;
                child.setVisibility(GONE);
            }
        }
    }

    public void setRefreshHeader(RefreshHeader header) {
        removeView(mHeaderView);
        mHeaderView = header.getView();
        mHeaderView.setVisibility(mState == STATE_REFRESHING ? VISIBLE : GONE);
        addView(mHeaderView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter footer) {
        removeView(mFooterView);
        mFooterView = footer.getView();
        mFooterView.setVisibility(mState == STATE_LOADING ? VISIBLE : GONE);
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
    }

    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        setState(STATE_REFRESHING);
        post(new Runnable() {
            @Override
            public void run() {
                // With no listener the refresh ends at once, whereas the library ends it after a
                // delay.
                if (mRefreshListener == null && mMultiPurposeListener == null) {
                    finishRefresh();
                    return;
                }
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh(SmartRefreshLayout.this);
                }
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        setState(STATE_LOADING);
        post(new Runnable() {
            @Override
            public void run() {
                // With no listener loading ends at once; the library ends it after a delay.
                if (mLoadMoreListener == null && mMultiPurposeListener == null) {
                    finishLoadMore();
                    return;
                }
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
                if (mMultiPurposeListener != null) {
                    mMultiPurposeListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    /** A refresh that ends well starts the list over, so load more may ask for the next pages again. */
    public void finishRefresh(boolean success) {
        // The header is hidden at once, with none of the library's closing animation.
        if (mState == STATE_REFRESHING) {
            setState(STATE_NONE);
            if (success) {
                mNoMoreData = false;
            }
        }
    }

    public void finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(success);
            }
        }, delayed);
    }

    @Override
    public void finishLoadMore() {
        if (mState == STATE_LOADING) {
            setState(STATE_NONE);
        }
    }

    /**
     * The flag is ignored here, while the library passes it on to the footer.
     */
    public void finishLoadMore(boolean success) {
        finishLoadMore();
    }

    /**
     * Here only a flag that stops autoLoadMore; the library also has the footer show that no more
     * data is left.
     */
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        mNoMoreData = true;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    private void setState(int state) {
        mState = state;
        if (mHeaderView != null) {
            mHeaderView.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        }
    }
}
