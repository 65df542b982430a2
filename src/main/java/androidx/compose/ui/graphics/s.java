/*
 * Class s holds static method b, which has an empty body.
 */
package androidx.compose.ui.graphics;

public final class s {
    public static final void b() {
    }
}
