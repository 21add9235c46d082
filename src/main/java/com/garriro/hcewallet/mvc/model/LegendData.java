/*
 * Holds one chart legend entry: a color id, a display name, a type code and a display value.
 * Identity, hashing and sort order all depend only on chartType, so entries can be deduplicated in
 * sets and sorted by type.
 */
package com.garriro.hcewallet.mvc.model;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * Description：图表标签数据
 */

public class LegendData implements Serializable,Comparable<LegendData> {

    /**
     * colorId : 图标颜色
     * chartType:项目的id,标识不同项目类型
     * num:数据显示
     */

    private int colorId;
    private String chartTypeName;
    private int chartType;
    private String num;

    public LegendData(int colorId, String chartTypeName, int chartType, String num) {
        this.colorId = colorId;
        this.chartTypeName = chartTypeName;
        this.chartType = chartType;
        this.num = num;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getChartTypeName() {
        return chartTypeName;
    }

    public void setChartTypeName(String chartTypeName) {
        this.chartTypeName = chartTypeName;
    }

    @Override
    public boolean equals(Object o) {
        // Two entries with the same chartType are equal even when their color, name or value
        // differ. A HashSet therefore keeps only the first of them.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LegendData that = (LegendData) o;

        return chartType == that.chartType;
    }

    @Override
    public int hashCode() {
        // Returning chartType keeps hashCode consistent with equals, because equal entries share a
        // chartType.
        return chartType;
    }

    @Override
    public int compareTo(@NonNull LegendData legendData) {
        // Sorts ascending by chartType. Comparing type 2 with type 5 gives -3, and equal types
        // give 0, which matches equals.
        return this.chartType-legendData.getChartType();
    }
}
