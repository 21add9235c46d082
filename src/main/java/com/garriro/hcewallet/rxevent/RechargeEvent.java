/*
 * Event type with no fields, so its class alone carries meaning for subscribers.
 */
package com.garriro.hcewallet.rxevent;

public class RechargeEvent {
}
