package com.garriro.hcewallet.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.hcewallet.utils.UiUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views, then runs init() and
 * loadData(). LazyFragment replaces onCreateView to delay init/loadData until it is visible.
 */
public abstract class BaseFragment extends RxFragment {

    protected View mRootView;
    /**
     * Kept, not unbound: many requests are not tied to the lifecycle and would meet nulled views
     * if their answer arrives after the fragment is gone.
     */
    protected Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        init();
        loadData();
        return mRootView;
    }

    public abstract int getLayoutId();

    protected abstract void init();

    protected abstract void loadData();

    /** Same as BaseActivity.checkMoudle: the payload for status 0, otherwise null. */
    protected <T> T checkMoudle(BaseModule<T> module) {
        return UiUtils.requestResultSucceed(module, getActivity()) ? module.getContent() : null;
    }
}
