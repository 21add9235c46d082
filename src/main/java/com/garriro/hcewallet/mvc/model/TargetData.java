/*
 * Pairs an int target with a mutable checked flag; equality and the hash code use target only.
 */
package com.garriro.hcewallet.mvc.model;

public class TargetData {
    private int target;
    private boolean checked;

    public TargetData(int target, boolean checked) {
        this.target = target;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        // checked is ignored here, so TargetData(5, true) equals TargetData(5, false), and a
        // HashSet keeps only one of them.
        return o instanceof TargetData && ((TargetData) o).target == target;
    }

    @Override
    public int hashCode() {
        return target;
    }

    public int getTarget() {
        return target;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
