/*
 * Throws ClassCastException for any non-null argument and returns normally for null.
 */
package com.telvanex.mediacas;

public abstract class NullGuard {
    public static void requireNull(Object object) {
        if(object != null) {
            throw new ClassCastException();
        }
    }
}
