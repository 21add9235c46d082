/*
 * An empty model class that has no fields or methods of its own.
 */
package com.garriro.hcewallet.mvc.model;

public class CsRechargeAllBean {
}
