// Stand-in for razerdp.basepopup.BasePopupWindow (BasePopup 2.x), written from this app's calls.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A full-screen PopupWindow over the activity: a dimmed backdrop holding the content view from
 * {@link #onCreateContentView()} at the popup gravity (centre by default). A tap on the backdrop
 * dismisses it. The content is created in the constructor, so subclasses can find views there.
 */
public abstract class BasePopupWindow {
    private static final int BACKDROP_COLOR = 0x8f000000;
    private static final int BLUR_RADIUS = 20;

    private final Context mContext;
    private final FrameLayout mContainer;
    private final View mContentView;
    private final PopupWindow mPopupWindow;
    private boolean mBlurBackground;
    private boolean mDismissing;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(BACKDROP_COLOR);
        mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView = onCreateContentView();
        mContentView.setClickable(true);
        mContainer.addView(mContentView);
        setPopupGravity(Gravity.CENTER);
        mPopupWindow = new PopupWindow(mContainer, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract View onCreateContentView();

    protected abstract Animation onCreateShowAnimation();

    protected abstract Animation onCreateDismissAnimation();

    /**
     * Inflates the layout with the popup's container as parent, so its layout params are kept.
     */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mContainer, false);
    }

    /**
     * Vertical slide; 0 is the content's place and 1 its own height below it.
     */
    protected Animation getTranslateVerticalAnimation(float fromY, float toY, int durationMillis) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(durationMillis);
        animation.setFillAfter(true);
        return animation;
    }

    public void setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) mContentView.getLayoutParams()).gravity = gravity;
        mContentView.requestLayout();
    }

    /**
     * Blurs what is behind the popup (Android 12 and later) in addition to the dimmed backdrop.
     */
    public BasePopupWindow setBlurBackgroundEnable(boolean enable) {
        mBlurBackground = enable;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) mContentView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public void showPopupWindow() {
        mDismissing = false;
        mPopupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        if (mBlurBackground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            View root = mContainer.getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            params.setBlurBehindRadius(BLUR_RADIUS);
            ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(root, params);
        }
        Animation showAnimation = onCreateShowAnimation();
        if (showAnimation != null) {
            mContentView.startAnimation(showAnimation);
        }
    }

    /**
     * Plays the dismiss animation, if any, and closes the popup when it ends.
     */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation dismissAnimation = onCreateDismissAnimation();
        if (dismissAnimation == null) {
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        dismissAnimation.setFillAfter(true);
        dismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        mPopupWindow.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mContentView.startAnimation(dismissAnimation);
    }
}
