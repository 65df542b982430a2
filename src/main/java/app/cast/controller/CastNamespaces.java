/*
 * Holds one shared static client key, created once when the class loads and shared by every user
 * of the field.
 */
package app.cast.controller;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class CastNamespaces {
    public static final com.google.android.gms.common.api.a_2.g_2 CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2<>();

    static {
        Charset charset = StandardCharsets.UTF_8;
        // The namespace is built here but not kept
        "urn:x-cast:".concat("com.google.cast.multizone");
    }
}
