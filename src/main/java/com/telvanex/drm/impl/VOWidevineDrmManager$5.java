/*
 * Runnable built with a manager and an Exception, both held in final fields; running it reads the
 * manager's eventListener field and calls the static DrmEventListener.reset().
 */
package com.telvanex.drm.impl;

final class VOWidevineDrmManager$5 implements Runnable {
    final Exception $exception;
    final VOWidevineDrmManager drmManager;

    @Override
    public final void run() {
        VOWidevineDrmManager.DrmEventListener drmEventListener = drmManager.eventListener;
        VOWidevineDrmManager.DrmEventListener.reset();
    }

    VOWidevineDrmManager$5(VOWidevineDrmManager drmManager2, Exception exc) {
        drmManager = drmManager2;
        $exception = exc;
    }
}
