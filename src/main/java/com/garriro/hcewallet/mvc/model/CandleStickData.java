/*
 * Mutable candle row with a long time, open, close and volume as floats, and high and low as
 * doubles. Each field has a plain getter and setter.
 */
package com.garriro.hcewallet.mvc.model;

public class CandleStickData {
    /**
     * Open and close are floats, which keep about 7 significant digits, while high and low are
     * doubles, which keep about 15. The same price can therefore round differently depending on
     * the field it is stored in.
     */
    private float close;
    private double high;
    private double low;
    private float open;
    private long time;
    private float volume;

    public float getClose() {
        return close;
    }

    public void setClose(float close) {
        this.close = close;
    }

    public double getHigh() {
        return high;
    }

    public void setHigh(double high) {
        this.high = high;
    }

    public double getLow() {
        return low;
    }

    public void setLow(double low) {
        this.low = low;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
