/*
 * Looks up the runtime's default charset and a Shift_JIS charset once, when the class is first
 * loaded, and exposes both as constants.
 */
package app.bits;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public final class Charsets {

    public static final Charset DEFAULT_CHARSET = Charset.defaultCharset();

    public static final Charset SHIFT_JIS_CHARSET;

    static {
        Charset c;
        try {
            c = Charset.forName("SJIS");
        } catch (UnsupportedCharsetException te) {
            // A runtime without this charset leaves SHIFT_JIS_CHARSET null instead of failing
            // class initialization, so readers must check for null.
            c = null;
        }
        SHIFT_JIS_CHARSET = c;

        try {
            c = Charset.forName("GB2312");
        } catch (UnsupportedCharsetException te) {
            c = null;
        }

        try {
            c = Charset.forName("EUC_JP");
        } catch (UnsupportedCharsetException e) {
            c = null;
        }
        if ((SHIFT_JIS_CHARSET == null || !SHIFT_JIS_CHARSET.equals(DEFAULT_CHARSET)) && c != null) {
            c.equals(DEFAULT_CHARSET);
        }
    }

}
