package com.garriro.hcewallet.rxevent;

/**
 * A payment method was added or removed; status tells which one (PaymentMethodActivity tests 10, 11, 12).
 */
public class PayEvent {

    private final int status;

    public PayEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
