/*
 * Probes once, in a lazily created single instance, whether the device's Widevine MediaDrm needs
 * provisioning, and performs it on a background thread. The constructor leaves unsupported false
 * only when the API level is JELLY_BEAN_MR2 or later, the securityLevel property is "L3" and
 * opening a test session fails; every other outcome sets it true. run() provisions only while the
 * flag is false, then sets it true and releases the MediaDrm.
 */
package com.telvanex.drm.impl;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import com.telvanex.common.VOUtils;

import java.nio.charset.Charset;
import java.util.UUID;

final class ProvisioningThread extends Thread {

  private static final UUID widevineUuid = new UUID(0xEDEF8BA979D64ACEL,
      0xA3C827DCD51D21EDL);
  private static ProvisioningThread instance = null;

  private boolean unsupported = false;
  private MediaDrm mediaDrm = null;

  public synchronized boolean isUnsupported() {
    return unsupported;
  }

  /**
   * Singleton constructor: use {@link #getInstance()} .
   */
  private ProvisioningThread() {
    if (VOUtils.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      unsupported = true;
      return;
    }
    try {
      mediaDrm = new MediaDrm(widevineUuid);
      String hdcpLevel = mediaDrm.getPropertyString("securityLevel");
      if (!hdcpLevel.equals("L3")) {
        unsupported = true;
        return;
      }
    } catch (UnsupportedSchemeException e) {
      unsupported = true;
      return;
    } catch (Exception e) {
      unsupported = true;
      return;
    }
    try {
      byte[] sessionId = mediaDrm.openSession();
      mediaDrm.closeSession(sessionId);
    } catch (Exception e) {
      // Session could not be opened: left for provisioning in run()
      return;
    }
    // A session opened and closed without error means the device is already provisioned, so run()
    // has nothing to do.
    unsupported = true;
  }

  public static ProvisioningThread getInstance() {
    synchronized (ProvisioningThread.class) {
      if (instance == null) {
        instance = new ProvisioningThread();
      }
      return instance;
    }
  }

  @Override
  public void run() {
    // Null when the constructor returned before or while creating MediaDrm; any non-null instance
    // is released at the end, even when no provisioning was needed.
    if (mediaDrm == null) {
      return;
    }
    if (!unsupported) {
      try {
        MediaDrm.ProvisionRequest provisionRequest = mediaDrm.getProvisionRequest();
        StringBuilder defaultUrl = new StringBuilder(provisionRequest.getDefaultUrl());
        defaultUrl.append("&signedRequest=");
        // The request payload is appended as a query parameter after the server's default URL,
        // decoded with the platform default charset.
        defaultUrl.append(new String(provisionRequest.getData(), Charset.defaultCharset()));
        sendProvisionRequest(defaultUrl.toString());
        unsupported = true;
      } catch (IllegalStateException e) {
      }
    }
    mediaDrm.release();
  }

  /**
   * Issues provisioning request to Google Widevine DRM server, and provides response
   * to the CDM for provisioning completion.
   * @param uri The provisioning server URI.
   */
  private void sendProvisionRequest(String uri) {
    byte[] body = null;
    VOUtils.RequestResponse response;
    boolean provisioned = false;
    // Retries every 2 seconds, with no limit, until a response with data arrives; a server denial
    // ends the attempt without marking provisioning done.
    while (!provisioned) {
      response = VOUtils.sendHTTPRequest(uri, "POST", body, null, true, null);
      if (response == null || response.data == null) {
        try {
          Thread.sleep(2000);
        } catch (InterruptedException ignored) {}
        continue;
      }
      try {
        mediaDrm.provideProvisionResponse(response.data);
      } catch (DeniedByServerException e) {
        return;
      }
      provisioned = true;
    }
  }
}
