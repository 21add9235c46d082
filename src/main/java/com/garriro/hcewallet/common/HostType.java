/*
 * Defines the integer codes that ApiConstants.getHost maps to server base URLs.
 */
package com.garriro.hcewallet.common;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("unused")
public class HostType {

    public final static int HOST_TEST = 1;
    public final static int HOST_FORMAL = 2;

    public final static int HOST_STAND_01 = 3;


    public final static int HOST_STAND_02 = 4;


    public final static int HOST_STAND_03 = 5;


    public final static int TYPE_COUNT = 5;

    /**
     * With SOURCE retention the annotation is dropped at compile time; lint uses it to flag int
     * arguments that are not one of the five codes.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HOST_TEST, HOST_FORMAL, HOST_STAND_01, HOST_STAND_02, HOST_STAND_03})
    public @interface HostTypeChecker {

    }
}
