/*
 * Tab page whose body is built in code. init, run from BaseFragment.onCreateView, puts the main
 * view and then the optional error view into the layout's content container. The layout's own
 * loading view is switched on and off by showLoadingView and hideLoadingView.
 */
package com.garriro.hcewallet.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.hcewallet.R;

/**
 * A tab page built from code: initMainView gives the content, initErrorView an optional
 * placeholder shown until the first load ends (null for none). showLoadingView / hideLoadingView
 * put a spinner over it while loading.
 */
public abstract class BaseTabFragment extends BaseFragment {

    private View mLoadingView;
    private View mErrorView;

    public abstract View initMainView(ViewGroup container, LayoutInflater inflater);

    public abstract View initErrorView(ViewGroup container, LayoutInflater inflater);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_tab;
    }

    @Override
    protected void init() {
        ViewGroup content = (ViewGroup) mRootView.findViewById(R.id.base_tab_content);
        mLoadingView = mRootView.findViewById(R.id.base_tab_loading);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The main view goes in first, so the error view added next is a later full-size child and
        // is drawn over it until hidden.
        content.addView(initMainView(content, inflater),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mErrorView = initErrorView(content, inflater);
        if (mErrorView != null) {
            content.addView(mErrorView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showLoadingView() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        mLoadingView.setVisibility(View.GONE);
        // Hiding the loading view also hides the error placeholder, so the placeholder disappears
        // with the first hide.
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }
}
