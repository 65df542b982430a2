/*
 * Adds no members beyond Closeable, so implementers only supply close().
 */
package app.http2;

import java.io.Closeable;

public interface Http2Connection extends Closeable {
}
