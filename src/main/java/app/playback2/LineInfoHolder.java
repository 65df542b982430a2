/*
 * Holder pairing a kind code with a payload; only kind 1 has its own string form, built from the
 * payload's line.
 */
package app.playback2;

import parser.LineInfo;

/** @noinspection all*/
public final class LineInfoHolder {
  public final int kind;
  public Object payload;

  public LineInfoHolder(int kind) {
    this.kind = kind;
  }

  @Override
  public String toString() {
    switch (kind) {
      default: return super.toString();
      // Kind 1 requires the payload to be a LineInfo, and any other type makes the cast throw.
      case 1: return android.support.v4.media.a_2.d(((LineInfo) payload).getLine(), "line ");
    }
  }
}
