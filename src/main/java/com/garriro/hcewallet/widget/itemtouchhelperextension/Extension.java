package com.garriro.hcewallet.widget.itemtouchhelperextension;

/**
 * A row whose swipe stops open at a fixed width, uncovering its action buttons.
 */
public interface Extension {

    /** Width in px of the actions uncovered when the row is open. */
    float getActionWidth();
}
