// Stand-in for com.flyco.dialog.widget.popup.base.BasePopup (FlycoDialog 1.3.x), written from this app's calls.
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.dialog.widget.base.BaseDialog;

/**
 * A content-sized dialog placed below (gravity BOTTOM) or above (gravity TOP) its anchor view,
 * moved by the offset in dp. Without an anchor the offset is taken from the top left of the
 * screen. The popup is kept inside the screen width.
 */
public abstract class BasePopup<T extends BasePopup<T>> extends BaseDialog<T> {
    private View mAnchorView;
    private int mGravity = Gravity.BOTTOM;
    private float mXOffset;
    private float mYOffset;

    public BasePopup(Context context) {
        super(context);
    }

    public abstract View onCreatePopupView();

    @Override
    public View onCreateView() {
        return onCreatePopupView();
    }

    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T gravity(int gravity) {
        mGravity = gravity;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T offset(float xOffset, float yOffset) {
        mXOffset = xOffset;
        mYOffset = yOffset;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        View decor = window.getDecorView();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST));
        int x = 0;
        int y = 0;
        if (mAnchorView != null) {
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            Rect frame = new Rect();
            mAnchorView.getWindowVisibleDisplayFrame(frame);
            x = location[0];
            y = location[1] - frame.top;
            y += mGravity == Gravity.TOP ? -decor.getMeasuredHeight() : mAnchorView.getHeight();
        }
        x += (int) (mXOffset * dm.density);
        y += (int) (mYOffset * dm.density);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = Math.max(0, Math.min(x, dm.widthPixels - decor.getMeasuredWidth()));
        params.y = Math.max(0, y);
        window.setAttributes(params);
    }
}
