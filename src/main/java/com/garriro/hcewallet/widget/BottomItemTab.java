/*
 * Bottom navigation tab that shows an icon, an optional title and a message dot, and swaps the
 * icon and title colour between a default look and a checked look. The constructor inflates the
 * layout. One of the initialize or setData methods then stores the two drawable ids. setChecked is
 * what loads the matching icon through Glide, so initialize alone shows no icon until setChecked
 * runs. The isCheck flag is shared state, so setData can redraw the icon for the current state.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bottom.item.BaseTabItem;
import com.bumptech.glide.Glide;
import com.garriro.hcewallet.R;

public class BottomItemTab extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final ImageView mMessages;
    private Context mContext;
    /**
     * Drawable resource id loaded when the tab is unchecked; it stays zero until an initialize or
     * setData call sets it.
     */
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = Color.parseColor("#555962");
    private int mCheckedTextColor = Color.parseColor("#F0B809");
    /**
     * Last state passed to setChecked, read by setData to choose which drawable to load.
     */
    private boolean isCheck = false;

    public BottomItemTab(Context context) {
        this(context, null);
    }

    public BottomItemTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomItemTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        // Inflating with attachToRoot true puts the layout's children directly under this tab, so
        // the findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this, true);

        mIcon = (ImageView) findViewById(R.id.view_bottom_tab_image);
        mTitle = (TextView) findViewById(R.id.view_bottom_tab_title);
        mMessages = (ImageView) findViewById(R.id.view_bottom_tab_msg);
    }

    public void initialize(int defaultDrawable, int checkedDrawable) {
        mDefaultDrawable = defaultDrawable;
        mCheckedDrawable = checkedDrawable;
    }

    public void initialize(int defaultDrawable, int checkedDrawable, int titleResId) {
        mDefaultDrawable = defaultDrawable;
        mCheckedDrawable = checkedDrawable;
        mTitle.setText(titleResId);
        // setChecked only recolours a visible title, so making it visible here is what lets the
        // title follow the checked state.
        mTitle.setVisibility(VISIBLE);
    }

    public void setData(int defaultDrawable, int checkedDrawable, String title) {
        mDefaultDrawable = defaultDrawable;
        mCheckedDrawable = checkedDrawable;
        // Reloads the icon at once for the remembered state, unlike initialize, which only stores
        // the ids.
        if (isCheck) {
            Glide.with(mContext).load(mCheckedDrawable).into(mIcon);
        } else {
            Glide.with(mContext).load(mDefaultDrawable).into(mIcon);
        }
        mTitle.setText(title);
    }

    /**
     * Controls whether the item is checked or not.
     *
     * @param isChecked true to check the item, false to uncheck it.
     */
    @Override
    public void setChecked(boolean isChecked) {
        isCheck = isChecked;
        if (isChecked) {
            Glide.with(mContext).load(mCheckedDrawable).into(mIcon);
            // A hidden title is skipped, so icon-only tabs never get a text colour change.
            if (mTitle.getVisibility() == VISIBLE) {
                mTitle.setTextColor(mCheckedTextColor);
            }
        } else {
            Glide.with(mContext).load(mDefaultDrawable).into(mIcon);
            if (mTitle.getVisibility() == VISIBLE) {
                mTitle.setTextColor(mDefaultTextColor);
            }
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        if (hasMessage) {
            mMessages.setVisibility(VISIBLE);
        } else {
            mMessages.setVisibility(GONE);
        }
    }

    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTextDefaultColor(@ColorInt int color) {
        // Takes effect on the next setChecked call; the colour already on screen is not changed
        // here.
        mDefaultTextColor = color;
    }

    public void setTextCheckedColor(@ColorInt int color) {
        mCheckedTextColor = color;
    }

}
