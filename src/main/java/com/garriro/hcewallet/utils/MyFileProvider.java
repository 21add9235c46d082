/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package com.garriro.hcewallet.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
