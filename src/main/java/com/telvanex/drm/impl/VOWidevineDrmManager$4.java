/*
 * Runnable that keeps the manager it was built with; running it reads the manager's eventListener
 * field and calls the static DrmEventListener.start().
 */
package com.telvanex.drm.impl;

final class VOWidevineDrmManager$4 implements Runnable {
    final VOWidevineDrmManager drmManager;

    @Override
    public final void run() {
        VOWidevineDrmManager.DrmEventListener drmEventListener = drmManager.eventListener;
        VOWidevineDrmManager.DrmEventListener.start();
    }

    VOWidevineDrmManager$4(VOWidevineDrmManager drmManager2) {
        drmManager = drmManager2;
    }
}
