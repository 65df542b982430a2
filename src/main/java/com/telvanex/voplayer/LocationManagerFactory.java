/*
 * Checks that VOLocationManagerImpl can be loaded by name. If it can, this returns null; if not,
 * it logs the throwable and throws a not-supported VOException.
 */
package com.telvanex.voplayer;

import android.content.Context;

import com.telvanex.common.VOLogger;
import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

abstract class LocationManagerFactory {
  public static LocationManagerFactory createInstance(Context context, VOPlayer player)
      throws VOException {
    try {
        Class.forName("com.telvanex.voplayer.VOLocationManagerImpl");
        return null;
    } catch (Throwable e) {
      VOLogger.logThrowable("VOLocationManager", e);
      throw new VOException(VOStatusCode.ERROR_NOT_SUPPORTED, e.getMessage());
    }
  }
}
