/*
 * Carries an id and three integer switch values through plain getters and setters, with no checks
 * on range or meaning.
 */
package com.garriro.hcewallet.mvc.model;

public class RefreshRateData {
    private int id;
    /**
     * Fields are declared as switchOne, switchThird, switchTwo; accessors pair by name, so this
     * order has no effect.
     */
    private int switchOne;
    private int switchThird;
    private int switchTwo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSwitchOne() {
        return switchOne;
    }

    public void setSwitchOne(int switchOne) {
        this.switchOne = switchOne;
    }

    public int getSwitchThird() {
        return switchThird;
    }

    public void setSwitchThird(int switchThird) {
        this.switchThird = switchThird;
    }

    public int getSwitchTwo() {
        return switchTwo;
    }

    public void setSwitchTwo(int switchTwo) {
        this.switchTwo = switchTwo;
    }
}
