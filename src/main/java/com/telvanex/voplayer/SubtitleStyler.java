/*
 * Turns VOSubtitle cues into displayable form. renderSubtitle writes type 2 cues into a TextView
 * as a SpannableString with spans set per character. buildRenderedSubtitle picks a builder by
 * subtitle type and returns an HTML fragment, inline CSS and a class list in a RenderedSubtitle.
 * The WebVTT builders turn the cue's position, size and alignment percentages into CSS, and the
 * SMPTE builder pulls base64 PNG data and the tts:origin and tts:extent lengths out of the TTML
 * text. CaptionSpans and BackgroundSpans map the per-character colour, mode and style bits to
 * Android spans.
 */
package com.telvanex.voplayer;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

abstract class SubtitleStyler {
    public static class ImagePosition {
        /**
         * Raw CSS lengths with their units, copied from the tts attributes; "-1" marks an
         * attribute that was not found.
         */
        String top = "-1";
        String left = "-1";
        String width = "-1";
        String height = "-1";
    }

    public static class RenderedSubtitle {
        public String html;
        public String style;
        public String cssClass = "";
    }

    /**
     * A null subtitle leaves the view as it is; null text, or any type other than 2, clears it.
     */
    public static void renderSubtitle(VOSubtitle subtitle, TextView subTextView) {
        if (subtitle != null) {
            String text = subtitle.getTextPlanned();
            if (text != null) {
                if (2 == subtitle.getType()) {
                    applyCharAttributes(text, subtitle.getCharArrayAttributes(), subTextView);
                } else {
                    subTextView.setText(null);
                }
            } else {
                subTextView.setText(null);
            }
        }
    }

    public static RenderedSubtitle buildRenderedSubtitle(VOSubtitle subtitle) {
        if (subtitle == null) {
            return null;
        }

        switch (subtitle.getType()) {
            case 3:
                return webVttStyleLegacy(subtitle);
            case 4:
                return smpteImageSubtitle(subtitle);
            case 6:
                // Text with an <smpte:image element goes to the image builder, and any other type
                // 6 text is passed through as raw TTML; types not listed fall back to SRT styling.
                return subtitle.getText().contains("<smpte:image")
                        ? smpteImageSubtitle(subtitle)
                        : ttmlSubtitle(subtitle);
            case 7:
                return webVttStyle(subtitle);
            default:
                return subtitleSrt(subtitle);
        }
    }

    private static RenderedSubtitle subtitleSrt(VOSubtitle subtitle) {
        RenderedSubtitle result = new RenderedSubtitle();
        // SRT uses the HTML form of the text, pinned bottom-centre at full width; the file id in
        // the class lets CSS style each subtitle file separately.
        result.html = subtitle.getTextHtml();
        result.style = "text-align:center;top:auto;bottom:0px;width:100%;";
        result.cssClass = "text-sub text-srt text-sub-fileid-" + subtitle.getFileId();
        return result;
    }

    private static RenderedSubtitle ttmlSubtitle(VOSubtitle subtitle) {
        RenderedSubtitle result = new RenderedSubtitle();
        result.html = subtitle.getText();
        result.style = "";
        result.cssClass = "text-sub text-ttml text-sub-fileid-0";
        return result;
    }

    // ---- WebVTT (type 7) ----

    private static RenderedSubtitle webVttStyle(VOSubtitle subtitle) {
        // Wraps the HTML text in a WebVTT div and sizes the box from the cue settings, treating
        // position and size as percentages of the width.
        RenderedSubtitle result = new RenderedSubtitle();
        result.html = "<div class ='text-sub text-webvtt text-sub-fileid-0'>" + subtitle.getTextHtml() + "</div>";

        VOSubtitleSettingsAttributes sa = subtitle.getSettingsAttributes();
        StringBuilder css = new StringBuilder();
        // A size under 100 shifts the box left by half its size so that it centres on the
        // position, and the width is then cut to what remains before 100%. Example with position
        // 90 and size 40: left is 70%, and since 40 + 70 > 100 the width becomes 30%.
        int pos = sa.getPosition();

        if (sa.getSize() < 100) {
            pos = sa.getPosition() - (sa.getSize() / 2);
            css.append("left: ").append(pos).append("%; ");
        }

        if (sa.getSize() != 100 && sa.getSize() + pos > 100) {
            css.append("width: ").append(100 - pos).append("%; ");
        } else {
            css.append("width: ").append(sa.getSize()).append("%; ");
        }

        String style;
        // Align types 0 and 3 go left, 2 and 4 go right, and the rest are centred. margin-left
        // uses the raw position, not the shifted left, and is added only when the position isn't
        // 50.
        switch (sa.getAlignType()) {
            case 0: case 3:
                style = css + "text-align: left; justify-content: flex-start; ";
                if (sa.getPosition() != 50) style += "margin-left: " + sa.getPosition() + "%;";
                break;
            case 2: case 4:
                style = css + "text-align: right; justify-content: flex-end; ";
                // This width is appended after the first one, so in CSS this one wins.
                if (sa.getPosition() != 0 && sa.getPosition() != 50) style += "width: " + sa.getPosition() + "%; ";
                break;
            default:
                style = css + "text-align: center; display: table; ";
                // A centred cue whose position isn't 50 is pushed by margin-left; at 50, auto
                // margins centre the table-displayed box.
                if (sa.getPosition() != 50) style += "margin-left: " + sa.getPosition() + "%;";
                else style += "margin: 0 auto; ";
                break;
        }

        result.style = style;
        result.cssClass = "";
        return result;
    }

    // ---- WebVTT (type 3): centred cues always use auto margins ----

    private static RenderedSubtitle webVttStyleLegacy(VOSubtitle subtitle) {
        // Uses the same div, left and width rules as webVttStyle; only the default alignment
        // branch differs.
        RenderedSubtitle result = new RenderedSubtitle();
        result.html = "<div class ='text-sub text-webvtt text-sub-fileid-0'>" + subtitle.getTextHtml() + "</div>";

        VOSubtitleSettingsAttributes sa = subtitle.getSettingsAttributes();
        StringBuilder css = new StringBuilder();
        int pos = sa.getPosition();

        if (sa.getSize() < 100) {
            pos = sa.getPosition() - (sa.getSize() / 2);
            css.append("left: ").append(pos).append("%; ");
        }

        if (sa.getSize() != 100 && sa.getSize() + pos > 100) {
            css.append("width: ").append(100 - pos).append("%; ");
        } else {
            css.append("width: ").append(sa.getSize()).append("%; ");
        }

        String style;
        switch (sa.getAlignType()) {
            case 0: case 3:
                style = css + "text-align: left; justify-content: flex-start; ";
                if (sa.getPosition() != 50) style += "margin-left: " + sa.getPosition() + "%;";
                break;
            case 2: case 4:
                style = css + "text-align: right; justify-content: flex-end; ";
                if (sa.getPosition() != 0 && sa.getPosition() != 50) style += "width: " + sa.getPosition() + "%; ";
                break;
            default:
                style = css + "text-align: center; display: table; margin: 0 auto; ";
                break;
        }

        result.style = style;
        result.cssClass = "";
        return result;
    }

    // ---- SMPTE image (type 4, and type 6 containing <smpte:image>) ----

    private static final Pattern originPattern = Pattern.compile("tts:origin=\"([0.-9.]+(%|px)) ([0.-9.]+(%|px))\"", Pattern.DOTALL);
    /**
     * Both patterns match the first pair of space-separated lengths ending in % or px. Groups 1
     * and 3 hold the values with their units, and groups 2 and 4 hold the units alone. Example:
     * tts:extent="80% 20%" gives width 80% and height 20%.
     */
    private static final Pattern extentPattern = Pattern.compile("tts:extent=\"([0.-9.]+(%|px)) ([0.-9.]+(%|px))\"", Pattern.DOTALL);

    /**
     * Each attribute is searched separately and only its first match is used; a missing attribute
     * leaves its two fields at "-1".
     */
    private static ImagePosition parseImagePosition(VOSubtitle subtitle) {
        ImagePosition pos = new ImagePosition();
        Matcher m = extentPattern.matcher(subtitle.getText());
        if (m.find()) {
            pos.width = m.group(1);
            pos.height = m.group(3);
        }
        m = originPattern.matcher(subtitle.getText());
        if (m.find()) {
            pos.left = m.group(1);
            pos.top = m.group(3);
        }
        return pos;
    }

    private static RenderedSubtitle smpteImageSubtitle(VOSubtitle subtitle) {
        RenderedSubtitle result = new RenderedSubtitle();
        result.html = "";
        result.style = "";
        result.cssClass = "";

        // Finds the text after the first "ase64", skips past the next '>' that closes the tag, and
        // takes everything up to the next '<' as the image data. Example:
        // ...encoding="Base64">DATA</smpte:image> gives DATA. If either marker is missing, the
        // result keeps an empty html, style and class.
        int index = subtitle.getText().indexOf("ase64");
        if (index != -1) {
            String markerText = subtitle.getText().substring(index);
            index = markerText.indexOf(">");
            if (index != -1) {
                markerText = markerText.substring(index + 1);
                String imgData = markerText.split("<")[0];
                // The data is HTML-encoded before it goes into the src attribute of a PNG data
                // URL.
                result.html = "<div><span style=\"vertical-align:bottom; display:inline-block; height: 100%;\"></span><img class=\"text-png\" src=\"data:image/png;base64,"
                        + TextUtils.htmlEncode(imgData) + "\"></div>";

                ImagePosition pos = parseImagePosition(subtitle);
                // With no position attributes the image sits at the bottom; if only some were
                // found, the missing ones go into the CSS as "-1".
                if ("-1".equals(pos.top) && "-1".equals(pos.left) && "-1".equals(pos.width) && "-1".equals(pos.height)) {
                    result.style = "top: auto; bottom: 0px";
                } else {
                    result.style = "top: " + pos.top + "; left: " + pos.left + "; width: " + pos.width + "; height: " + pos.height + "";
                }
                result.cssClass = "img-smpte";
            }
        }
        return result;
    }

    // ---- Per-character spans (type 2) ----

    public static abstract class CaptionSpans {
        /**
         * The top byte of the colour is ignored. Display mode 0 gives alpha 0 (invisible), mode 1
         * gives full opacity, and any other value gives 128. Example: 0x00FF8000 in mode 1 gives
         * argb(255, 255, 128, 0).
         */
        public static ForegroundColorSpan foregroundSpan(byte displayMode, int foregroundColor) {
            int red = (0xff0000 & foregroundColor) >> 16;
            int green = (0xff00 & foregroundColor) >> 8;
            int blue = foregroundColor & 0xff;
            int alpha = 255;
            if (displayMode != 0) {
                if (displayMode != 1) {
                    alpha = 128;
                }
            } else {
                alpha = 0;
            }
            return new ForegroundColorSpan(Color.argb(alpha, red, green, blue));
        }

        /**
         * Bit 2 selects italic (style 2) and bit 4 adds 1, so bit 4 alone gives bold (1) and both
         * bits give bold italic (3), matching the Typeface style values. Example: fontStyle 6
         * yields 3.
         */
        public static StyleSpan styleSpan(byte fontStyle) {
            int style = Typeface.NORMAL;
            if ((fontStyle & 2) == 2) {
                style = 2;
            }
            if ((fontStyle & 4) == 4) {
                style++;
            }
            return new StyleSpan(style);
        }

        /**
         * Tests bit 1 of the font style; returns null when the bit is clear.
         */
        public static final UnderlineSpan underlineSpan(byte fontStyle) {
            if ((fontStyle & 1) == 1) {
                return new UnderlineSpan();
            }
            return null;
        }

        /**
         * Tests bit 8 of whatever byte is passed; applyCharAttributes passes the font style here.
         * Returns null when the bit is clear.
         */
        public static StrikethroughSpan strikethroughSpan(byte characterEdge) {
            if ((characterEdge & 8) == 8) {
                return new StrikethroughSpan();
            }
            return null;
        }
    }

    public static abstract class BackgroundSpans {
        /**
         * Background alpha is nonzero only when bit 1 of the mode is set. In that case the
         * transparency level is capped at 255 and subtracted from 255, so level 64 gives alpha
         * 191. Otherwise the background is fully transparent.
         */
        public static BackgroundColorSpan getRGBColorSpan(byte paintOnMode, int backgroundColor, char colorAlpha) {
            char localAlpha = colorAlpha;
            int alpha = 0;
            if ((paintOnMode & 1) == 1) {
                if (255 < localAlpha) {
                    localAlpha = 255;
                }
                alpha = 255 - localAlpha;
            }
            return new BackgroundColorSpan(Color.argb(alpha,
                    (0xff0000 & backgroundColor) >> 16,
                    (0xff00 & backgroundColor) >> 8,
                    backgroundColor & 0xff));
        }
    }

    /**
     * Attributes are consumed one per styled character. A character is skipped only when it is
     * both whitespace and a control character, such as a newline or tab, so ordinary spaces still
     * take an attribute. Characters past the end of the array, or every character when the array
     * is null, get no spans.
     */
    private static void applyCharAttributes(String text, VOSubtitleCharAttributes[] charAttrs, TextView subTextView) {
        SpannableString styledText = new SpannableString(text);
        int attrIdx = 0;
        for (int index = 0; index < text.length(); index++) {
            if (!Character.isWhitespace(text.charAt(index)) || Character.getType(text.charAt(index)) != Character.CONTROL) {
                if (charAttrs != null && attrIdx < charAttrs.length) {
                    VOSubtitleCharAttributes charAttribute = charAttrs[attrIdx];
                    ForegroundColorSpan mFCS = CaptionSpans.foregroundSpan(charAttribute.getForegroundDisplayMode(), charAttribute.getForegroundColor());
                    styledText.setSpan(mFCS, index, index + 1, 256);
                    styledText.setSpan(CaptionSpans.styleSpan(charAttribute.getForegroundFontStyle()), index, index + 1, 256);
                    styledText.setSpan(CaptionSpans.strikethroughSpan(charAttribute.getForegroundFontStyle()), index, index + 1, 256);
                    styledText.setSpan(CaptionSpans.underlineSpan(charAttribute.getForegroundFontStyle()), index, index + 1, 256);
                    styledText.setSpan(BackgroundSpans.getRGBColorSpan(charAttribute.getBackgoundDisplayMode(), charAttribute.getBackgoundColor(),
                            charAttribute.getBackgoundTransparencyLevel()), index, index + 1, 256);
                    attrIdx++;
                }
            }
        }
        // Before the styled text is set, the view is switched to a horizontally stretched
        // monospace face with no shadow.
        subTextView.setTypeface(Typeface.MONOSPACE);
        subTextView.setTextScaleX(1.3f);
        subTextView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        subTextView.setText(styledText);
    }
}
