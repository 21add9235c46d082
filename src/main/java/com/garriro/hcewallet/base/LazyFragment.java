/*
 * Defers a fragment's init() and loadData() until its view exists and the user can see it, and
 * runs them at most once. onCreateView inflates and binds the layout only the first time, then
 * marks the view prepared. setUserVisibleHint tracks visibility. Both paths end in
 * judgeToLazyLoad, which needs both flags set and no earlier load.
 */
package com.garriro.hcewallet.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class LazyFragment extends BaseFragment {

	// 是否进行懒加载
	private boolean lazyEnable = true;

	// 标志位 标志视图已经初始化完成
	private boolean isPrepared = false;

	// 是否对用户可见
	private boolean isVisible = false;

	// 标志位 标志已经加载完成
	protected boolean hasLoad = false;

	/**
	 * Reusing mRootView on later calls keeps the first bindings and skips inflating again, so view
	 * state from the first creation carries over.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 获得根view
		if (mRootView == null) {
			// 获取根view
			mRootView = inflater.inflate(getLayoutId(),container, false);
			// 绑定view
			mUnbinder = ButterKnife.bind(this,mRootView);
		}

		lifeCycleMethod();

		// Runs after lifeCycleMethod, so that hook always runs before any data load.
		doBeforeChildOnCreateViewCompleted();

		return mRootView;
	}

	/**
	 * Only takes effect if set before onCreateView runs, because that is the one place the flag is
	 * read.
	 */
	public void setLazyEnable(boolean lazy) {
		this.lazyEnable = lazy;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 *	当Fragment可见状态改变时执行此方法
	 */
	protected void onFragmentVisibleChange(boolean isVisible) {}

	/**
	 * The hint can arrive before onCreateView. In that case isVisible is true and isPrepared is
	 * false, so nothing loads yet, and the later doBeforeChildOnCreateViewCompleted call does the
	 * load instead.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			isVisible = true;
			onVisible();
		} else {
			isVisible = false;
			onInvisible();
		}
	}

	/**
	 *	当Fragment不可见时执行此方法
	 */
	private void onInvisible() {
		onFragmentVisibleChange(false);
	}


	/**
	 *	当Fragment可见时执行此方法
	 */
	private void onVisible () {
		onFragmentVisibleChange(true);
		judgeToLazyLoad();
	}

	/**
	 * 视图创建完成后标记已准备，并根据是否懒加载决定何时加载
	 */
	public void doBeforeChildOnCreateViewCompleted() {
		isPrepared = true;

		// With lazy loading off, init and loadData run on every onCreateView call, and hasLoad
		// stays false.
		if (lazyEnable) {
			judgeToLazyLoad();
		}else {
			/* 若不是懒加载fragment，不需要限制其可见性，即isVisibleToUser 和isVisible的变量，直接走正常加载流程即可 */
			init();
			loadData();
		}
	}


	/**
	 * 判断是否该进行懒加载了，如果是就调用init和loadData方法
	 */
	private void judgeToLazyLoad() {

		if (isPrepared && isVisible && !hasLoad) {
			// Setting hasLoad here means later hint changes, such as hidden then shown again, find
			// hasLoad true and do not load a second time.
			hasLoad = true;
			init();
			loadData();
		}
	}

	/**
	 * 加载数据的方法，懒加载时只会在fragment第一次变为可见时调用
	 */
	@Override
	protected abstract void loadData();

	/**
	 * 在onCreateView中、加载数据之前调用的钩子方法
	 */
	protected void lifeCycleMethod(){}

	@Override
	protected abstract void init();

	@Override
	public abstract int getLayoutId();
}
