/*
 * One chart point with a double price, a long time and a float volume, each with a setter. Because
 * volume is a float, it holds fewer significant digits than price.
 */
package com.garriro.hcewallet.mvc.model;

public class LineStickData {
    private double price;
    private long time;
    private float volume;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
