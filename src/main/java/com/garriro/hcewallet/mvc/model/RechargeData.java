/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.garriro.hcewallet.mvc.model;

public class RechargeData {
}
