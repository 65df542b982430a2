/*
 * Declares a final class with no fields or methods of its own.
 */
package androidx.compose.foundation.layout;

public final class g3_2 {
}
