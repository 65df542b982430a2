/*
 * Declares an empty final class that defines no fields or methods.
 */
package androidx.navigationevent;

public final class NavigationEventMarkerD {
}
