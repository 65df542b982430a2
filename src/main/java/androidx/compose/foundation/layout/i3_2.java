/*
 * Declares a final class with no fields or methods defined in it.
 */
package androidx.compose.foundation.layout;

public final class i3_2 {
}
