/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.garriro.hcewallet.c2c.bean;

public class C2CResultBean {
}
