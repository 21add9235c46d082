/*
 * Shows a three-page introduction on a ViewFlipper and moves to login when its button is tapped.
 * Touch events reach onTouchEvent, which hands them to a GestureDetector built in init with this
 * activity as its listener. Only onFling acts: it flips one page left or right, then calls setPi
 * so the PageIndicator's highlighted dot follows the flipper's current view. The login button
 * increments the shared boot counter and saves it under "boot_count" before replacing this screen
 * with LoginActivity.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.utils.GlideUtils;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.widget.PageIndicator;

public class GuideActivity extends BaseActivity implements GestureDetector.OnGestureListener {
	@BindView(R.id.image1) ImageView image1;
	@BindView(R.id.image3) ImageView image3;
	@BindView(R.id.image2) ImageView image2;
	@BindView(R.id.flipper) ViewFlipper flipper;
	@BindView(R.id.btn_go_login) Button btnGoLogin;
	@BindView(R.id.rl_flipper3) RelativeLayout rlFlipper3;
	@BindView(R.id.pageIndicator) PageIndicator pageIndicator;
	private GestureDetector mGestureDetector = null;// 用户滑动的手势。

	private SPUtils mSPUtils;

	@Override protected void inject() {
		mSPUtils = new SPUtils();
	}

	protected void init() {
		mRlToolbarContainer.setVisibility(View.GONE);
		mToolbar.setVisibility(View.GONE);
		GlideUtils.setImage(this, R.mipmap.guide_1, image1);
		GlideUtils.setImage(this, R.mipmap.guide_2, image2);
		GlideUtils.setImage(this, R.mipmap.guide_3, image3);
		// Passing this twice makes the activity both the context and the gesture listener, so the
		// callbacks below receive what the detector recognises.
		mGestureDetector = new GestureDetector(this, this);
		// Three dots to match the three flipper pages, with dot 0 for the first view shown.
		pageIndicator.setIndicator(3);
		pageIndicator.setCurrIndicator(0);
		btnGoLogin.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// The in-memory counter and the stored value are updated together, so
				// App.mBootCount and "boot_count" stay equal.
				App.mBootCount ++ ;
				mSPUtils.putInt("boot_count", App.mBootCount);
				startActivityAndFinish(LoginActivity.class);
			}
		});
	}

	@Override protected int getLayoutId() {
		return R.layout.layout_guide;
	}

	@Override public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override public void onShowPress(MotionEvent e) {
	}

	@Override public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override public void onLongPress(MotionEvent e) {
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Only horizontal travel counts and velocity is ignored: a finger moving from x=500 to
		// x=300 gives 200, which is above 120, so the flipper advances.
		if (e1.getX() - e2.getX() > 120) {
			flipper.setInAnimation(getApplicationContext(), ( R.anim.push_left_in));
			flipper.setOutAnimation(getApplicationContext(), ( R.anim.push_left_out));
			// There is no wrap-around: on the last page the flipper stays put, but the swipe is
			// still consumed.
			if (flipper.getCurrentView() != rlFlipper3) {
				flipper.showNext();
			}
			setPi();
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			flipper.setInAnimation(getApplicationContext(), ( R.anim.push_right_in));
			flipper.setOutAnimation(getApplicationContext(), ( R.anim.push_right_out));
			if (flipper.getCurrentView() != image1) {
				flipper.showPrevious();
			}
			setPi();
			return true;
		}
		// A swipe of 120 pixels or less either way is not handled.
		return false;
	}

	/**
	 * Any view other than image1 or image2, which here is rlFlipper3, maps to the last dot.
	 */
	private void setPi() {
		if (flipper.getCurrentView() == image1) {
			pageIndicator.setCurrIndicator(0);
		} else if (flipper.getCurrentView() == image2) {
			pageIndicator.setCurrIndicator(1);
		} else {
			pageIndicator.setCurrIndicator(2);
		}
	}

	protected void loadData() {

	}
}
