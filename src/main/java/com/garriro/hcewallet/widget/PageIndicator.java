/*
 * Keeps a horizontal, centred row of 16x6 dp dot images, one per page, and swaps the drawable so
 * that only the current page shows the pressed image. setIndicator rebuilds the list of images,
 * refPageIndicator attaches them as child views, and setCurrIndicator restyles them. currPage is
 * kept across rebuilds, so a new page count keeps the same highlighted index.
 */
package com.garriro.hcewallet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hys.utils.DensityUtils;
import com.garriro.hcewallet.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator extends LinearLayout {

    /**
     * indicators and the child views are kept in step: refPageIndicator adds each list entry as a
     * child, so the list must be rebuilt only after removeAllViews.
     */
    private List<ImageView> indicators = new ArrayList<ImageView>();
    private int currPage = 0;
    private Context mContext ;

    public PageIndicator(Context context) {
        super(context);
        initPageIndicator(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPageIndicator(context);
    }

    /**
     * The field initialisers run before this is called from either constructor, so indicators is
     * already an empty list and one pressed placeholder dot is added.
     */
    public void initPageIndicator(Context context){
        mContext = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        refPageIndicator();
    }

    public  void refPageIndicator(){
        // An empty list, which happens at construction or with setIndicator(0), is filled with a
        // single pressed dot so that the row is never blank.
        if(indicators == null || indicators.size() == 0){
            ImageView startImg = new ImageView(mContext);
            startImg.setPadding( DensityUtils.dp2px(mContext,10), 0,  0,  0);
            startImg.setLayoutParams(new LayoutParams(DensityUtils.dp2px(mContext,16),DensityUtils.dp2px(mContext,6)));
            startImg.setImageResource(R.drawable.guide_tab_press);

            indicators.add(startImg);
            addView(startImg);
        }else{
            for (int i = 0; i < indicators.size(); i++) {
                ImageView indContent = indicators.get(i);
                indContent.setPadding( DensityUtils.dp2px(mContext,10), 0,  0,  0);
                indContent.setLayoutParams(new LayoutParams(DensityUtils.dp2px(mContext,16),DensityUtils.dp2px(mContext,6)));
                addView(indContent);
            }
        }
    }
    /**
     * 按页数重建指示器
     * @param pageSize
     */
    public  void setIndicator(int pageSize){
        indicators.clear();
        removeAllViews();

        for (int i = 0; i < pageSize; i++) {
            ImageView indContent = new ImageView(mContext);
            indContent.setPadding( DensityUtils.dp2px(mContext,10), 0,  0,  0);
            indContent.setLayoutParams(new LayoutParams(DensityUtils.dp2px(mContext,16),DensityUtils.dp2px(mContext,6)));
            indContent.setImageResource(R.drawable.guide_tab_normal);
            indicators.add(indContent);
        }
        refPageIndicator();
        // If currPage is beyond the new page count, for example 4 with pageSize 3, no dot matches
        // and all three show as normal.
        setCurrIndicator(currPage);
    }

    public void setCurrIndicator(int position) {
        currPage = position;
        for (int i = 0; i < indicators.size(); i++) {
            ImageView indContent = indicators.get(i);
            if (i == currPage) {
                indContent.setImageResource(R.drawable.guide_tab_press);
            } else {
                indContent.setImageResource(R.drawable.guide_tab_normal);
            }
        }
    }
}
