/*
 * CombinedChart subclass that replaces the library's marker drawing with two tags: a value tag
 * pinned to the right edge at the highlighted Y, and a time tag pinned to the bottom edge at the
 * highlighted X. setMarker supplies both marker views and the lists they read, and until it is
 * called drawMarkers draws nothing. An entry's X value is used as an index into those lists, so
 * entries must be numbered by list position.
 */
package com.garriro.hcewallet.mvc.home.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.garriro.hcewallet.mvc.model.CandleStickData;
import com.garriro.hcewallet.mvc.model.LineStickData;
import com.garriro.hcewallet.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class MyCombinedChart extends CombinedChart {
    // 右侧标记控件
    private MyRightMarkerView mMyRightMarkerView;
    // 底部标记控件
    private MyBottomMarkerView mMyBottomMarkerView;
    //candle图数据源
    private List<CandleStickData> mStickDealList;
    //分时线数据源
    private List<LineStickData> mLineStickDatas;

    public MyCombinedChart(Context context) {
        super(context);
    }

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
    }

    /**
     * Either marker may be null and is then skipped. When lineStickDatas is null the candle list
     * supplies prices and times; otherwise the line list does, whatever dealList holds.
     */
    public void setMarker(MyRightMarkerView myRightMarkerView, MyBottomMarkerView bottomMarkerView, List<CandleStickData> dealList, List<LineStickData> lineStickDatas) {
        this.mMyRightMarkerView = myRightMarkerView;
        this.mMyBottomMarkerView = bottomMarkerView;
        this.mStickDealList = dealList;
        this.mLineStickDatas = lineStickDatas;
    }

    @Override
    protected void drawMarkers(Canvas canvas) {
        if (mMyBottomMarkerView == null && mMyRightMarkerView == null)
            return;

        // drawing markers is disabled or nothing is highlighted
        if (!isDrawMarkersEnabled() || !valuesToHighlight())
            return;

        for (int i = 0; i < mIndicesToHighlight.length; i++) {
            Highlight highlight = mIndicesToHighlight[i];

            IDataSet set = mData.getDataSetByIndex(highlight.getDataSetIndex());

            Entry e = mData.getEntryForHighlight(mIndicesToHighlight[i]);
            int entryIndex = set.getEntryIndex(e);

            // Entries beyond the current animation phase are skipped: with 100 entries and phaseX
            // 0.5, entry indices above 50 get no marker yet.
            if (e == null || entryIndex > set.getEntryCount() * mAnimator.getPhaseX()) {
                continue;
            }

            // pts holds the highlighted point in pixels, and markers for points outside the
            // content area are skipped.
            float pts[] = getMarkerPosition(highlight);

            // check bounds
            if (!mViewPortHandler.isInBounds(pts[0], pts[1])) {
                continue;
            }

            //右侧显示浮标
            if (mMyRightMarkerView != null) {

                // setData must come before refreshContent, because refreshContent copies the
                // stored value into the text view.
                if (mLineStickDatas == null){
                    mMyRightMarkerView.setData(mStickDealList.get((int) e.getX()).getClose());
                }else {
                    mMyRightMarkerView.setData((float) mLineStickDatas.get((int) e.getX()).getPrice());
                }

                mMyRightMarkerView.refreshContent(e, highlight);

                // Measuring with UNSPECIFIED lets the view size itself to its text; the layout
                // call then fixes getWidth and getHeight, which are used for centering below.
                mMyRightMarkerView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                mMyRightMarkerView.layout(0, 0,
                        mMyRightMarkerView.getMeasuredWidth(),
                        mMyRightMarkerView.getMeasuredHeight());


                // The tag's left edge sits on the right border of the content, centered vertically
                // on the point's Y.
                mMyRightMarkerView.draw(canvas,
                        mViewPortHandler.contentRight(),
                        pts[1] - mMyRightMarkerView.getHeight() / 2);
            }
            //底部显示浮标
            if (mMyBottomMarkerView != null) {

                if (mLineStickDatas == null){
                    // getTime is read as milliseconds since the epoch and shown as month-day
                    // hour:minute.
                    mMyBottomMarkerView.setData(DateUtils.formatByStyle(new Date(mStickDealList.get((int) e.getX()).getTime()), "MM-dd HH:mm"));
                }else {
                    mMyBottomMarkerView.setData(DateUtils.formatByStyle(new Date(mLineStickDatas.get((int) e.getX()).getTime()), "MM-dd HH:mm"));
                }

                mMyBottomMarkerView.refreshContent(e, highlight);


                //手动测量浮标视图
                mMyBottomMarkerView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                //设置显示布局区域
                mMyBottomMarkerView.layout(0, 0,
                        mMyBottomMarkerView.getMeasuredWidth(),
                        mMyBottomMarkerView.getMeasuredHeight());


                // The tag is centered horizontally on the point's X, with its top edge at the
                // content bottom.
                mMyBottomMarkerView.draw(canvas,
                        pts[0] - mMyBottomMarkerView.getWidth() / 2,
                        mViewPortHandler.contentBottom());
            }
        }
    }
}
