/*
 * Declares an interface whose DEFAULT instance overrides nothing.
 */
package app.image;

import kotlin.jvm.JvmField;

public interface ImageLoaderDefaults {
    @JvmField
    public static final ImageLoaderDefaults DEFAULT = new ImageLoaderDefaults() {
    };
}
