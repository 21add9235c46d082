/*
 * Declares an empty model type with no fields, accessors or behaviour.
 */
package com.garriro.hcewallet.mvc.model;

public class RechargeItemBean {
}
