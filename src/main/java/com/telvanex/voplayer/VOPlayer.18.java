package com.telvanex.voplayer;

import android.os.Message;
import com.telvanex.drm.impl.VerimatrixAgent;
import java.io.IOException;
import java.nio.Buffer;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Player front end. Rendering goes to a surface view or an overlay view, ad and information events
 * reach listeners through eventHandler, and most playback work is delegated to the native methods
 * declared below.
 */
public class VOPlayer implements PlayerApi {
    /**
     * When both views are set, applyFingerprint uses this one and ignores overlayView.
     */
    private VOSurfaceView surfaceView = null;
    private VOTIFVideoOverlayView overlayView = null;
    private VOSurfaceView surfaceView2 = null;

    private playbackListContent playbackList = null;

    private boolean active = false;

    private VerimatrixAgent verimatrixAgent;

    /**
     * All ad notifications are posted as Messages through this handler, so they are handled on the
     * handler's thread after the notifying call has returned.
     */
    protected EventHandler eventHandler;

    private CopyOnWriteArraySet completionListeners;
    /**
     * Declared without a type parameter, but dispatchInformation casts every element to
     * OnInformationListener. Adding any other type makes dispatch throw ClassCastException.
     */
    private CopyOnWriteArraySet informationListeners;

    /**
     * Sends the fingerprint to the surface view if there is one, otherwise to the overlay view,
     * and does nothing if neither is set. A null fingerprintData is still forwarded, as a null
     * buffer with all four numeric arguments set to 0.
     */
    private void applyFingerprint(VOFingerprintData fingerprintData) {
        // The field is read once into a local, so a concurrent reassignment cannot turn the null
        // check and the call into two different objects.
        VOSurfaceView surfaceView = this.surfaceView;
        if (surfaceView != null) {
            try {
                if (fingerprintData != null) {
                    // The argument order is buffer, sample rate, sample count, channel count, bits
                    // per sample. The overlay call below uses the same order.
                    surfaceView.renderFrame(fingerprintData.getBuffer(),
                            fingerprintData.getSampleRate(), fingerprintData.getSampleCount(),
                            fingerprintData.getChannelCount(), fingerprintData.getBitsPerSample());
                }
                else {
                    // Null data still reaches the view, as a null buffer with zero sizes, rather
                    // than being skipped.
                    surfaceView.renderFrame(null, 0, 0, 0, 0);
                }
            } catch (Exception e) {
                // rendering failures on the surface view are ignored
            }
        }
        else {
            // This branch is reached only when surfaceView is null.
            VOTIFVideoOverlayView overlayView = this.overlayView;
            if (overlayView != null) {
                if (fingerprintData != null) {
                    // Unlike the surface branch, this call is not wrapped in a try block, so an
                    // exception here propagates to the caller of applyFingerprint.
                    overlayView.showBitmapSubtitle(fingerprintData.getBuffer(), fingerprintData.getSampleRate(), fingerprintData.getSampleCount(), fingerprintData.getChannelCount(), fingerprintData.getBitsPerSample());
                }
                else {
                    overlayView.showBitmapSubtitle(null, 0, 0, 0, 0);
                }
            }
        }
    }

    /**
     * Every flag starts as false until set explicitly.
     */
    public static class FeatureFlags {
        public boolean flagA = false;
        public boolean flagB = false;
        public boolean flagC = false;
        public boolean flagD = false;
    }

    public interface OnInformationListener {
        /**
         * dispatchInformation ignores the returned boolean, so returning true does not stop later
         * listeners from being called.
         */
        boolean onInformation(VOPlayer player, int what, int extra, Object obj);
    }

    /**
     * Calls every registered listener in turn on the calling thread. CopyOnWriteArraySet iterates
     * over a snapshot, so listeners added or removed during dispatch do not affect this pass. An
     * exception thrown by a listener ends the loop and skips the remaining listeners.
     */
    public void dispatchInformation(final int what, final int extra, final Object obj) {
        for (OnInformationListener listener : (CopyOnWriteArraySet<OnInformationListener>) informationListeners) {
            listener.onInformation(this, what, extra, obj);
        }
    }

    /**
     * Passes key and value through unchanged to the native call, with no checks done in Java.
     */
    public void forwardCommand(String key, String value) {
        NTIzOEM3N0YyODNFNEYxM0I5NzY2MjA0NkMxOTA0QkEK(key, value);
    }

    /**
     * Posts the error with what 200, arg1 11000 and arg2 11019. The message is queued before
     * scheduleRefresh runs, and of the three ad notifications only the error path triggers a
     * refresh.
     */
    private void notifyAdError(AdErrorInformation error) {
        // The ad info and tunnel notifications share what 200 and arg1 11000 and differ only in
        // arg2 (11017, 11018, 11019). A handler must switch on arg2 to tell them apart.
        Message msg = eventHandler.obtainMessage(200, 11000, 11019, error);
        this.eventHandler.sendMessage(msg);
        scheduleRefresh();
    }

    private void notifyAdInfo(AdInformation information) {
        // arg2 11017 identifies this as an ad information event. The payload is passed as obj
        // without being copied here.
        Message msg = eventHandler.obtainMessage(200, 11000, 11017, information);
        this.eventHandler.sendMessage(msg);
    }


    private void notifyAdTunnel(AdTunnelInformation information) {
        // arg2 11018 identifies this as an ad tunnel event.
        Message msg = eventHandler.obtainMessage(200, 11000, 11018, information);
        this.eventHandler.sendMessage(msg);
    }

    // Bindings implemented in the player's JNI library
    private native void ADeBOD3BNyb2OBwzMDB4RUExRjZQMfczBzg1RRRCCTTU(String[] values, int value);
    private native void AEREMzlFM05MkY1RjY0MjlBNNEFCNTQY2QTk3QjgMDA(Buffer buffer, int first, int second);
    private native int AEREMzlFM05MkY3QjgMDA1RjY0MjlBNNEFCNTQY2QTk(int value);
    private native int ARjY0MjlBNEREMzlFM05MkY1NEFCNTQY2QTk3QjgMDA(int value);
    private native int ARjY0MjlBNEREMzlFM0Y2QTk3QjgMDA5MkY1NEFCNTQ();
    /**
     * This binding and the other declarations with a throws clause can raise unchecked exceptions
     * from native code. Callers must be prepared for those, not only for a void return.
     */
    private native void ATdmpQjM1MkVFMkQwNEI0dep1OpmQnvszMpzvnvxpfg2(Object object)
        throws IllegalArgumentException, UnsupportedOperationException;
    private native Object GyQUM4NkVGNDg3RDIy0OTYwMEJCQTU25NDMTMKTZhNEO();
    private native void I4M0RFOTlGMjk1FMTYxRDJCNDBFOURjk4NjcKQjczODB(int value) throws UnsupportedOperationException;
    private native void JarSoAlignedRkJDRjJEMkFGRTZDNDgzOUIwMEVFRjgwNTQ4Q0ZDNTc091004();
    private native void JgMDA1RjY0Mjl4EREMzlFM05MkY3QBNNEFCNTQY2QTk(Buffer buffer, int first, int second);
    private native int Jgl4EREMzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjk(int value);
    private native int M0E2Q0E3Q0IyMkVBNDFFNDhEMTFFNkExOEIyNzBGNDk();
    private native void M0E3RUFBMzFCRTU2NERCQzhGNkU3MEQ4MDVCN0Q2OUI(String text);
    private native void M0VGN0REMzk0Q0EwNERFNkI4QTY5MjkzNzNDRjk4MTg(int value);
    private native void MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQ(Buffer buffer, int value);
    private native int MDA5MkY4RjY0MjlBNEREMzlFM0Y2QTk3Qjg1NEFCNTQSize();
    private native void MDFDRUQ1OEI5NDE3NEY4QkI2MTg5Rjg0REE2QkMwRkU(int value, boolean enabled)
        throws IllegalArgumentException, UnsupportedOperationException;
    private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUY();
    private native int MDFGNkRBNEE1RDZCNEY4NEE1NTJFNkIwQ0QwQjM2RUYAbsolute();
    /**
     * Declares the checked IOException, so every Java caller has to catch it or declare it.
     */
    private native void MDQzMUY3MjVCNjI4NDIzMUFCRjg5RDQ1RDE2NEM2NkM(String text, int value)
        throws IOException, UnsupportedOperationException;
    private native void MDY2RjAyREQzOUMwNDg3RkIwRjEyQjQ3MjQ3NDZBODQ(boolean enabled) throws IllegalStateException;
    private native void MDY4MUQ4MjQ0OUM0NDMwRUFBOUY3MDE5QzU0NjE5Mzg(Buffer buffer);
    private native void MDdBNTA0OTY3QzdCNEZFRThBMjYzNEZEQzBENzY5Mzk(String text);
    /**
     * Declares checked IOException as well as IllegalStateException. The returned Object has to be
     * cast by the caller.
     */
    private native Object MDdCOEJCMzk1ODczNDA5QUIxRjZEMjczNzg2RDRCNTQK()
        throws IllegalStateException, IOException;
    private native int MEIyMjVCN0ZEOERBNDJGRkI4OTE2RkQ4RTVDQjMxNjUK();
    private native void MEMzOTI0NkE5NThENDMxRTg0QUU4RkNBNkE4MkVCOEE(int value);
    private native void MEUyQTZFQzM5NEY3NEVGMDlGRERGQ0YxN0QyMUFFM0U(boolean enabled) throws UnsupportedOperationException;
    private native void MTBBMTY3RDU2NjBENDI2QUJGREMyODU1NTdCQjZGMkMK(String text);
    private native void MTUwRTdENjdCMDg5NERFMjg3NzBDRjcxQkUwRjg5NTI(String text);
    private native Object[] MTUzMjkyMkZDNTdBNEQ1RkFCMjVDNDYxQzUzNDkxODgK()
        throws IllegalStateException, IOException;
    private native void MTc2NkVBOTEwNTVGNDgzOEJENDNBRTYwODI0MzRDMzE();
    private native boolean MTdCN0I4NEM0QkRENEMzNTg4NjQ3ODA4NUEwM0Y3Qjc();
    private native int MThFRUNFMEZFMzA2NDU3MzlGODBFNTMyMkMyRDM3MUU(int value) throws UnsupportedOperationException;
    private native void MTk2Q0ZGRjY4ODZCNDFCNzg2MUVBMzBCMkNFQzMxNDgK(int value, Object[] objects);
    private native boolean MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDI(Object object);
    private native int MTkxRTBBQjcwREQ5NDI4Q0JBRTREMTA5MjFDNTZCMDISize();
    private native int MUE1OEZBQTE5Q0I3NDM3MDk3MDBBNEUzRTAxNDIyOTc(boolean enabled);
    private native int MUJERjY4RTEwQjdBNDhDMjkzNzEwNTg2OUQ0NDA0NTQ();
    private native void MUU0OEQ3QTlEMjlCNDNCQTg3NTBENzg5NjhFMzM5NjE(int value);
    private native void MUUyOTVGQzNGNzhFNEE0RkEzQjU0QkYyREU3Mzk1N0E(int first, boolean enabled, int second);
    private native boolean MUY4MjFGQkJFQjUwNDA3OUE3REE5Mzg2NjkwOUM1NTc();
    private native void MjBCNDAwNEREMDYxNEMxRUI3NjlGQUExRjg4RjIyNjc(boolean enabled)
        throws UnsupportedOperationException;
    private native void MjEyNDdCMzA2Qzk5NEFFNkFBM0I0MjQ0NjVBNDU5NTcK();
    private native int MjNENjlBNTMzNDcyNEZFQUI1QTI3NjJDNzQ3OEMwMUQ();
    private native void MjNFRDdDRUNGODkzNDBENjhCRUM3RDBGNjM4M0I3ODMK(String text);
    private native int MjQ2NTAyQzU0NzNCNDg1N0FFMUM3NTQ5M0EwMzM3OEU(boolean enabled)
        throws UnsupportedOperationException;
    private native void MjQxMEFBMzM3MzZENDVDQ0FGRjhFNkREMEM5MjhFMDUK(int first, int second);
    private native void MjcxNTYzREU2MjlDNDEwM0FDMzgwQjUxRDM4RUU3Qjg(String text);
    private native void MjgxMDZENTk1Q0JDNDhERUE4Q0JDNTNBOUFDQjVCRDA(int value, String text);
    private native void MjkMzlFM05MkY3QBNNEFCNTQjY2QTMDA1RjY0gl4ERE(Buffer buffer, int first, int second);
    private native void MkI0Nzc4NDA3ODZFNDgzQUIyQjY1NzM1N0QzRTkyNTI(Buffer buffer, int first, int second, int third);
    private native void MkVBQzYxMzFDMkY4NDYyOTg2ODdGMTRFRkZEMEEzRDcK(Object object);
    private native int MzA2QkMzNDNBMjYxNDY2Njg2RUM3MkNERDZENThBMzQK()
        throws UnsupportedOperationException;
    private native void MzBBMUI0QkMxNThCNDczRDlDNzM4QTI4RUYzRjBBOTYK(boolean enabled);
    private native void MzM0NjhCMzY2ODYxNEIwN0E4OTRBRTY2OTg3RjgwMjA(String text);
    private native void MzQ5MkI2OTQxQ0UwNDgyQUExQjg3QjFDNUZGQzgxODM(int first, int second, int third);
    private native void MzQxMjk3MTVEMUE3NENCNEFCQzM3N0E3MUJDMjQ4OTA(String text, int value);
    private native void MzU4NDEyOURDMDQzNDQ0Qzg3RkU1OTdFREM1RjczNjI(float first, float second, float third);
    private native void MzY3QkUxRkE2RDc3NDFDMTg3RDdBNUIzQ0U3QzIyQzA(int value);
    private native void MzhGMzI0MjQ2NDZBNDdGMzgwQzM4QUE5NDYwMERCRTE(Buffer buffer);
    private native void MzkwNDdDNERCNjlBNDM1MTg1RDIzMzNBRTg5MEI4OUQ(String text);
    private native void MzlFM05MkY3QBNNEFCNTQY2QTMDA1RjY0Mjkjgl4ERE(Buffer buffer, int first, int second);
    private native void N0I3ODcxNjA5NUNFNEVGRTgwQThCNkZBNjU4RDBBM0E(boolean enabled);
    private native void N0NEREQxRkM4NkFBNEZDNTk4RTM5MUNGMDIwMDVENjE(int value);
    private native Object[] N0U2M0I0RDFBQkQzNEE5N0IwNUI4NzFDREMzNDk3RjUK();
    private native void N0U3NzVGQTlGMkEzNERBRDgyQTY5OTU4MUM2NDEzREU(boolean enabled);
    private native void N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0I(Buffer buffer, int value);
    private native int N0Y2QjA5ODZDNUI2NEMwMjhGRUE5OTRDQzFEQUIxN0ISize();
    private native void N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0E(Buffer buffer, int value);
    private native int N0YyQjVENTM3NTc1NDkzRkFCQ0FDOUM4MkYwNzY1M0ESize();
    private native void N0ZFN0EwOUQzQzQ4NEExNEI4MDQzNjIxMkRDRTIxQzc(boolean enabled, int value);
    private native Object NDE0QkFGRkREMkY5NDc4REEzMkY1RjA0NEQwNUE0MkYK()
        throws IllegalStateException, IOException;
    private native int NDJBMUIzNDI3NDFFNEQ4NUEwQURFQzE2NTM0MUY3OEM()
        throws UnsupportedOperationException;
    private native void NDMwNzdCOEZBN0VENDgxNEFBNzA2QUVCQTQ3NEUxQUM(String firstText, int firstValue, String secondText, int secondValue);
    private native boolean NDQ0MzM0NjU1QjlFNDVDRUE1M0NEQUIzMEQ4OEY3QzU();
    private native void NDU2MkI4NkM2QjY3NEJBMTgwNzQwMjg0NjRBODE3RTkK(String text);
    private native void NDUxODFCQ0M1QUZBNEM0MkEwMzI3REE1ODgwRTMyMjg(String text);
    /**
     * Static and final, so it can be called without a player instance and cannot be overridden.
     */
    private static final native void NDYwNDFFQkEzOEQzNDY1NEIxMTI0NjlFNTc0NjNFQUE();
    private native void NDZEQTU2RTQxQkEyNDYzQzkyMTY4MjJEQjQ2N0IzMjY(String text);
    private native boolean NDZEQjJGODhEMDgwNEQ0NkI5NTQzNDk1MDM0RjBDRDIK();
    private native void NDc2RTQxOEFCQTFDNDY0QjlFNUE2MzkyMzRBRjBERDkK(String firstText, String secondText, String thirdText, String fourthText);
    private native void NEIzRUM2MUNENjkwNDQ5MEFDOUZBNjk4NzkwMEQ0MUM(float value);
    private native void NEJCNjA1QzM3MzQ4NDVFNjgwQTlENTI5QkI4N0UxMDkK(int value);
    private native void NTBCNjY1QzlDQ0VFNDU5MDgxQjI3RTc5NjU2Mzg2QkUK(double first, double second);
    /**
     * The native end of forwardCommand. It takes its two strings in the same order as that
     * method's key and value.
     */
    private native void NTIzOEM3N0YyODNFNEYxM0I5NzY2MjA0NkMxOTA0QkEK(String firstText, String secondText);
    private native int NTMwOTE1NkVDQTZENEU2REJBOEJGMTFDODVBQTM0MDg(String text)
        throws UnsupportedOperationException;
    private native void NTMxMzM4NzdFNzRBNDVGQjhEODczNjMwMEY5NzQwRTM(int value);
    private native boolean NTNGMkU0RDIxQTBCNDRGREI3QkExREEyRUQyNkExN0IK(String firstText, String secondText);
    private native Object[] NTU0MDIwMjlEQUQ0NDMyNUI0NURGRUZDMzJGQjUzM0EK();
    private native void NTlCRDk3MDUxNEU3NDk0QUJFQTA2NUU0MUZFQzc1QjIK();
    private native void NUQ0MDk2QjI3RjBBNEIwMjkwN0Q5OUQ5MUUwNkM3NDg();
    private native void NUQwODJBOEQxREZDNEU3MjhCOUU0MTk4OTdGMjVGOTA(int value);
    private native void NUU1RUVDNDYwMUQyNEZGRjk2NDNDMTFDQTE4ODY2NEYK(String text);
    private native void NUU5OTFGOUQ0OUVENDQxMTkyNjA5QTJEOENBNzE0NDE(int first, int second) throws IllegalArgumentException, UnsupportedOperationException;
    private native float NUUwODM1RUMxRUUyNDA3QzhGOTBDRjAxMURBRTlGRTQ();
    private native void NjE0QTRBNEQyNkJGNDFDREIzMTEyREI2Qzk2MzExRkIK(String text);
    private native void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDc(int first, int second);
    private native void NjFEMDk1RTE1QTE2NEY5Qzg4ODJBNzVBMkE3MzEzNDcSection(int first, int second, boolean enabled);
    private native void NjFiZmY5MzkwNmRkNDFhMWI1MzFjY2UxZTk3ZWU1ODIK(boolean enabled);
    private native void NjczNjY1OUMyMTY4NEExMUJDRjk2NjY4RjJBNTY2MTMK(boolean enabled, Object object);
    private native String NjhFOTY0RERBMEFCNDJGNzgzOUJGRUFERTk1RkE4RTAK();
    private native void Njk2N0E1RjM1ODcxNDlCQkE2MDMyNjIzQTM5NjRFQzYK(Object object);
    private native String NjkwRDhBRkYzM0EwNDlFQUE1NEVBMkRBMTE5ODZDRTgK();
    private native void NkE1NTg1QjBGMUYwNDU3NEFDMTRDNTM3RkMyNkZBN0E(int value);
    private native void NkM0MkM1RDBEM0E5NEYzMTlGQjI0Q0FEQ0RDQjZCNjg(String text);
    private native void NkVGM0VCOEMyNDJENDQwNjk0OENDNUU5Q0I1RTc0MTM(Object object)
        throws IllegalArgumentException, UnsupportedOperationException;
    private native void NkY0MkY3QzM3QTdBNDk2NkI2OTQ3MTcyNzAwOTQ1OUE(String text);
    private native void NkY4MUJEMDcwQzVDNDZGQ0E3NDRGNTNFOTczNDIzMzA(String text);
    private native void NkZBMkVFQTgxOUY3NDNEQzgwODkwNTZBNzk4NjcxMjk(int first, int second);
    private native int NzI3MDVFQzVBMzc3NEE5NTk4REY4M0NGNkM4QTdBQzIK();
    private native int NzIxQjI5RTQ5RjY2NDczMThFQUNEOUNCMDIyMjE2MjE();
    private native int NzM2NjgyQUM4NkVGNDg3RDk1MTJDQjczNjAwQTk5RDUK();
    private native int NzMzM0I3MkJDMjczNEEyQUEyRjIyRTI0QjNEQkU2QTc(int value);
    private native int NzQ4OTQ5MTlDOTFENDQ1MDg4QzE4QTNBNUI2M0NDNEU();
    private native void NzQxOUJFMDY1OTQ4NDU3NUJFNjMwNzlGRTA2Qjk0QjI();
    /**
     * Static, so unlike most bindings here it does not depend on the state of any player instance.
     */
    private static native boolean Nzg5N0Y2MTU5OTY0NEQ0Mzk3NEM4NTM4MjRCMUQwQjI(int value);
    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3Qzk();
    private native void NzhDNzRDNjlFRTQxNDVBNUIzNUVGQTFBQTlGRTQ3QzkAt(double first, int second);
    private native int Nzk2RDVGQTMzNjE3NDUxNjg1MjE2RDVCQkM2NDU3NDI(int value);
    private native int NzlDNDBFMDI2RTAyNEI3RjkwNDQ5MUFEQkU2MDVERTA(String text, int value)
        throws UnsupportedOperationException;
    private native void ODE3MjU3ODA4QzY5NEFFM0I0NzhFRUQyOTgzN0VCRjA(String text);
    /**
     * final, so subclasses cannot replace this binding.
     */
    private final native void ODI1MEMzNDZDN0JBNDBERUJFRkUyNjM4QUFGN0I2OUI(Object object, String text);
    private native void ODI5REMyMkExMERDNDI3M0FGMTcyOTVGRDA3Rjc1MUIK(boolean enabled, Object object)
        throws IllegalArgumentException, UnsupportedOperationException;
    private native int ODQ4MUVGQkIzQTVCNEJBRjg4NTNDM0YzOUIyNTVDNEM();
    private native void ODU5MDJDRUI1REJGNENBN0I1Mzk0MDcxNzNGRjc1Qzg();
    private native void ODVGQkJCOEUzODE1NEFGRkFCRUMzNTA0OTkzOERGRjU(String text);
    private native void ODYxNjhCNEVDRkZENDMzRjk0QkUwNkIyNjc4NjU2REY();
    private native long ODZEMEI1MzlBNjAzNEQyQjg4QjkxQzI3REIyOUE0NUIK();
    private native int ODdGQTQzQTNGOUFGNEIwRUE0QzdEMzZCODI5ODVEODM();
    private native void ODg4NDEyNzc4NTRFNEE4NkJDRTAyRjFBMERFM0Y5ODI(boolean enabled);
    private final native void ODkxRUU3ODZDMTJBNEZCN0I0QTM5NUQxQTkyRkM3OUE();
    private native void OEFBRDI0NDNCNzM4NDZEQ0JENjRBQ0EzNUFGQTYxNDcK(String[] firstValues, String[] secondValues, String[] thirdValues);
    private native void OEIyMzE0MkJDRUU5NENDMjkyNTc4NkM2RTExNTMzRTg(Object object);
    private native boolean OEM1QzY2RDY0ODA5NEE0REJDRjIxQkI0QkYxRkIwRkMK();
    private native int OENCQjg0N0ZDMTY4NEE0RDlGMTUyRDFCMjQwRjM4NEY();
    private native void OTEzNURFQkRGMEEyNDQ2NkE3NUZENTRCREI3QjNGRjY();
    private native void OTMxQTk4RTkwRTU5NEE3RDk1MzIzRjEwOTNBRjBBNkI(String text);
    private native void OTRDMTE1ODY2NzMwNEMyMkJEREVDNUQ3RTdBQ0UxNDE(int value)
        throws IllegalStateException;
    private native void OTUyNTMxQkU1MzI4NDJDRjkyM0U2NDA2MzNBMDE3NUM(int value);
    private native void OTY2RUFGQUI2NTVGNDQ5MDkxNTZDNUZEM0M2QUZGMzM(int value)
        throws UnsupportedOperationException;
    private native void OThBQTI5QkYzNkI5NDJGNDkxRERGNzM3Qjg1RjAzODE(Object object, int value);
    private native void OTk3RDFCRUQ1NkZDNEMzMDg5NDE1MUI3QTg0NTQ4MTgK();
    private native String OTkyRUY4MTZGMDEzNEZEMjhGNDY5RTExNDIwRDAzMEYK();
    private native boolean OUM1NEQwMUQwRTVCNDM5MEI5M0E1MTFCQ0RDM0VEM0U()
        throws UnsupportedOperationException;
}
