/*
 * Layers subtitles, a watermark, a highlight label, a bitmap overlay and SIMID ad creatives over
 * the video inside a RelativeLayout. The subtitle child views are created lazily on the first
 * renderSubtitle call. renderSubtitle then shows one of three views based on the subtitle type and
 * records each id's type, so the matching hide event clears the right view. Video size, display
 * mode and pixel aspect ratio feed two methods: updateLayout derives the letterbox text offset and
 * font size, and updateOverlay fits the overlay view. Ad creative views are tracked in a map keyed
 * by ad id.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VOTIFVideoOverlayView extends RelativeLayout {
    /**
     * Incremented once per constructed view to number that view's log tag.
     */
    private static int instanceCount;
    /**
     * Bound to the main looper, so message 1 runs updateOverlay on the UI thread.
     * createOverlayView posts that message after adding the overlay.
     */
    protected Handler handler;
    /**
     * Display density of the window's default display. It scales the watermark, highlight and
     * showBitmapSubtitle sizes.
     */
    private float density;
    private int videoHeight;
    private int videoWidth;
    /**
     * Fit mode passed to the overlay. In updateLayout, mode 0 offsets subtitles by the letterbox
     * bar height, and any other mode gives no offset.
     */
    private int displayMode;
    private String logTag = "VOTIFVideoOverlayView";
    private Context context = null;
    private VOSurfaceView surfaceView = null;
    /**
     * Last bitmap built by showBitmapSubtitle.
     */
    private Bitmap frameBitmap = null;
    /**
     * Image view for showBitmapSubtitle. It is removed and replaced on each call.
     */
    private ImageView imageView = null;
    /**
     * Watermark view. It is dropped on resize and created again by setWatermarkText.
     */
    private TextView overlayTextView = null;
    private TextView highlightTextView = null;
    /**
     * Width-to-height ratio of one video pixel. Its setter turns 0 into 1 because updateLayout
     * divides by it.
     */
    private float videoPixelAspectRatio;
    private boolean uiOnTop;
    private String subtitleCssStyling;
    /**
     * Pixels between the top of this view and the top of the letterboxed video. setUIOnTop
     * compares it with 50.
     */
    private int textOffset;
    private boolean demoMode;
    private TextView subtitleTextView;
    /**
     * Web view used for every subtitle type except 2 and 5.
     */
    private SubtitleWebView subtitleView;
    /**
     * Bitmap overlay created by createOverlayView and cleared by removeOverlayView. While it is
     * null, the overlay methods return false or 0.
     */
    private BitmapOverlayView overlayView;
    /**
     * Full-width, bottom-aligned image view for type 5 subtitles. bitmapSubtitle is the bitmap it
     * shows and is recycled when replaced or hidden.
     */
    private ImageView bitmapSubtitleView;
    private Bitmap bitmapSubtitle;
    private AttributeSet attributeSet;
    /**
     * SIMID ad views keyed by ad id, so each id gets at most one view and can be destroyed by id.
     */
    private final Map<String, SimidAdView> accountCreativeView;
    /**
     * Maps each shown subtitle id to its type, so the hide event knows which view to clear. It
     * stays null until createViews runs.
     */
    private HashMap<Integer, Integer> subtitleTypes;

    /**
     * Both constructors set the same defaults and handler, then call initialize. This one keeps
     * attrs so the overlay can be built with them before Android Q.
     */
    public VOTIFVideoOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = 1.0F;
        videoPixelAspectRatio = 1.0F;
        uiOnTop = false;
        subtitleCssStyling = null;
        textOffset = 0;
        demoMode = false;
        subtitleTextView = null;
        subtitleView = null;
        overlayView = null;
        bitmapSubtitleView = null;
        bitmapSubtitle = null;
        attributeSet = null;
        accountCreativeView = new HashMap<>();
        subtitleTypes = null;
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 1: {
                        VOTIFVideoOverlayView.this.updateOverlay();
                    }
                    default: {
                    }
                }
            }
        };
        this.initialize(context, attrs);
    }

    /**
     * Constructor for views made in code. With no attribute set, the overlay view always gets null
     * attributes.
     */
    public VOTIFVideoOverlayView(final Context context) {
        super(context);
        this.density = 1.0F;
        this.videoPixelAspectRatio = 1.0F;
        this.uiOnTop = false;
        this.subtitleCssStyling = null;
        this.textOffset = 0;
        this.demoMode = false;
        this.subtitleTextView = null;
        this.subtitleView = null;
        this.overlayView = null;
        this.bitmapSubtitleView = null;
        this.bitmapSubtitle = null;
        this.attributeSet = null;
        this.accountCreativeView = new HashMap<>();
        this.subtitleTypes = null;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 1: {
                        VOTIFVideoOverlayView.this.updateOverlay();
                    }
                    default: {
                    }
                }
            }
        };
        this.initialize(context, null);
    }

    /**
     * Static entry point that refits the overlay directly on the calling thread instead of going
     * through the handler.
     */
    public static void refreshOverlay(VOTIFVideoOverlayView view) {
        view.updateOverlay();
    }

    /**
     * Fits the overlay to the current mode, video size, pixel aspect and this view's size. Does
     * nothing until createOverlayView has run.
     */
    private void updateOverlay() {
        if (this.overlayView != null) {
            this.overlayView.layoutFit(this.displayMode, this.videoWidth, this.videoHeight, this.videoPixelAspectRatio, this.getWidth(), this.getHeight());
        }
    }

    /**
     * Adds the instance number to the log tag (the first view becomes VOTIFVideoOverlayView#0) and
     * caches the display density.
     */
    private void initialize(final Context context, final AttributeSet attrs) {
        this.logTag = this.logTag + "#" + VOTIFVideoOverlayView.instanceCount++;
        this.context = context;
        this.attributeSet = attrs;
        final DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        this.density = metrics.density;
    }

    public int getCurrentDisplayMode() {
        return this.displayMode;
    }

    public float getVideoPixelAspectRatio() {
        return this.videoPixelAspectRatio;
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    /**
     * On resize, the overlay gets the new surface size and the subtitle layout is recomputed. The
     * watermark view is dropped because its box and margins came from the old size; the next
     * setWatermarkText call with text rebuilds it.
     */
    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.overlayView != null) {
            this.overlayView.setSurfaceSize(this.getWidth(), this.getHeight());
        }
        if (this.overlayTextView != null) {
            this.removeView(this.overlayTextView);
            this.overlayTextView = null;
        }
        this.updateLayout();
    }

    /**
     * Unlike setVideoDisplay, this keeps the display mode and does not refit the overlay. It only
     * redoes the subtitle layout and asks the surface view to update.
     */
    public final void setVideoSize(final int videoWidth, final int videoHeight) {
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
        this.updateLayout();
        if (this.surfaceView != null) {
            this.surfaceView.postUpdateLayout();
        }
    }

    /**
     * Event 2100 shows subtitle id and 2200 hides it; other events only make sure the views exist.
     * Type 2 uses the text view, type 5 the bitmap view, and types 6, 3 and all others the web
     * view through its TTML, WebVTT or plain call. Showing one view hides the other two.
     */
    public final void renderSubtitle(final int event, final int id, final VOSubtitle subtitle) {
        // Builds the child views on first use, so subtitleTypes and all three views are non-null
        // below.
        ensureSubtitleViews();
        if (2100 == event) {
            if (subtitle != null) {
                // Recorded before rendering, even when a bitmap subtitle is rejected below. A
                // repeated id overwrites its earlier type.
                this.subtitleTypes.put(id, subtitle.getType());
                if (subtitle.getType() == 2) {
                    SubtitleStyler.renderSubtitle(subtitle, this.subtitleTextView);
                    this.subtitleView.setVisibility(View.GONE);
                    this.bitmapSubtitleView.setVisibility(View.GONE);
                    this.subtitleTextView.setVisibility(View.VISIBLE);
                }
                else if (5 == subtitle.getType()) {
                    // Releases the previous subtitle bitmap before building the new one.
                    if (null != this.bitmapSubtitle) {
                        this.bitmapSubtitle.recycle();
                        this.bitmapSubtitle = null;
                    }
                    // Region size comes from the settings corners, e.g. X1 100 and X2 300 give a
                    // width of 200.
                    final int xsize = subtitle.getSettingsAttributes().getPositionX2() - subtitle.getSettingsAttributes().getPositionX1();
                    final int ysize = subtitle.getSettingsAttributes().getPositionY2() - subtitle.getSettingsAttributes().getPositionY1();
                    final byte[] rawData = subtitle.getRAWText();
                    // Rejects empty or inverted regions and data shorter than four bytes per
                    // pixel, hiding all three views. The long product keeps large regions from
                    // overflowing int. Example: a 200 by 50 region needs at least 40000 bytes.
                    if (xsize <= 0 || ysize <= 0 || rawData == null || (long)xsize * (long)ysize * 4L > rawData.length) {
                        this.subtitleTextView.setVisibility(View.GONE);
                        this.subtitleView.setVisibility(View.GONE);
                        this.bitmapSubtitleView.setVisibility(View.GONE);
                        return;
                    }
                    this.bitmapSubtitle = Bitmap.createBitmap(xsize, ysize, Bitmap.Config.ARGB_8888);
                    // Safe as an int because the check above proved xsize times ysize times 4 fits
                    // within the array length.
                    final int bufferSize = xsize * ysize;
                    final ByteBuffer imageBuffer = ByteBuffer.wrap(rawData);
                    ((Buffer) imageBuffer).clear();
                    // Checks each four-byte pixel. When the first byte is 0 and the second is
                    // -120, the other three bytes are zeroed. wrap shares the array, so rawData
                    // itself is changed.
                    for (int n = 0; n < bufferSize; ++n) {
                        final int alphaPosition = n * 4;
                        final byte alpha = imageBuffer.get(alphaPosition);
                        final byte byteMin = imageBuffer.get(alphaPosition + 1);
                        if (alpha == 0 && -120 == byteMin) {
                            imageBuffer.put(alphaPosition + 1, (byte)0);
                            imageBuffer.put(alphaPosition + 2, (byte)0);
                            imageBuffer.put(alphaPosition + 3, (byte)0);
                        }
                    }
                    // Copies the adjusted bytes straight into the bitmap's pixels.
                    this.bitmapSubtitle.copyPixelsFromBuffer(imageBuffer);
                    final int newWidth = this.bitmapSubtitleView.getWidth() > 0 ? this.bitmapSubtitleView.getWidth() : this.getWidth();
                    // Keeps the source aspect: a 400 pixel wide view with a 200 by 50 region gives
                    // height 100. If the view has not been laid out yet, the parent width is used,
                    // since the view spans the full parent width.
                    final int newHeight = (int)(newWidth / (double)xsize * ysize);
                    // Only the height changes. The width stays MATCH_PARENT from createViews, and
                    // FIT_CENTER scales the bitmap into the view.
                    final ViewGroup.LayoutParams lp = this.bitmapSubtitleView.getLayoutParams();
                    lp.height = newHeight;
                    this.bitmapSubtitleView.setLayoutParams(lp);
                    this.bitmapSubtitleView.setImageBitmap(this.bitmapSubtitle);
                    this.subtitleTextView.setVisibility(View.GONE);
                    this.subtitleView.setVisibility(View.GONE);
                    this.bitmapSubtitleView.setVisibility(View.VISIBLE);
                }
                else if (6 == subtitle.getType()) {
                    // The TTML call also gets the subtitle's styling buffer. Without that buffer,
                    // the subtitle goes through the plain showSubtitle call like the default case.
                    final SubtitleStyler.RenderedSubtitle html = SubtitleStyler.buildRenderedSubtitle(subtitle);
                    if (subtitle.getTtmlStylingBuffer() != null) {
                        final String initial_style = subtitle.getTtmlStylingBuffer();
                        this.subtitleView.showTtmlSubtitle(id, html, initial_style);
                    }
                    else {
                        this.subtitleView.showSubtitle(id, html);
                    }
                    this.subtitleTextView.setVisibility(View.GONE);
                    this.bitmapSubtitleView.setVisibility(View.GONE);
                    this.subtitleView.setVisibility(View.VISIBLE);
                }
                else if (3 == subtitle.getType()) {
                    final SubtitleStyler.RenderedSubtitle html = SubtitleStyler.buildRenderedSubtitle(subtitle);
                    final VOSubtitleSettingsAttributes settings = subtitle.getSettingsAttributes();
                    // The snap-to-line flag and line value from the settings are passed to the web
                    // view along with the HTML.
                    final boolean snapToLines = settings.getSnapToLine();
                    final int webvttLine = settings.getLine();
                    this.subtitleView.showWebVttSubtitle(id, html, snapToLines, webvttLine);
                    this.subtitleTextView.setVisibility(View.GONE);
                    this.bitmapSubtitleView.setVisibility(View.GONE);
                    this.subtitleView.setVisibility(View.VISIBLE);
                }
                else {
                    final SubtitleStyler.RenderedSubtitle html = SubtitleStyler.buildRenderedSubtitle(subtitle);
                    this.subtitleView.showSubtitle(id, html);
                    this.subtitleTextView.setVisibility(View.GONE);
                    this.bitmapSubtitleView.setVisibility(View.GONE);
                    this.subtitleView.setVisibility(View.VISIBLE);
                }
            }
            else {
                // A 2100 with a null subtitle hides all three views but leaves subtitleTypes
                // unchanged.
                this.subtitleTextView.setVisibility(View.GONE);
                this.subtitleView.setVisibility(View.GONE);
                this.bitmapSubtitleView.setVisibility(View.GONE);
            }
        }
        else if (2200 == event) {
            // Ids with no recorded type are ignored. Text and bitmap subtitles hide their single
            // shared view. Web-view subtitles are removed by id, so other ids in that view stay
            // shown.
            final Integer type = this.subtitleTypes.get(id);
            if (type != null) {
                if (2 == type) {
                    this.subtitleTextView.setVisibility(View.GONE);
                }
                else if (5 == type) {
                    this.bitmapSubtitleView.setVisibility(View.GONE);
                    if (null != this.bitmapSubtitle) {
                        this.bitmapSubtitle.recycle();
                        this.bitmapSubtitle = null;
                    }
                }
                else {
                    this.subtitleView.removeSubtitle2(id);
                }
            }
            // Runs even for unknown ids; removing an absent key does nothing.
            this.subtitleTypes.remove(id);
        }
    }

    /**
     * Can be called before the first subtitle arrives. A non-null web view marks that createViews
     * has already run.
     */
    public void ensureSubtitleViews() {
        if (null == this.subtitleView) {
            this.createViews();
            this.updateLayout();
        }
    }

    /**
     * Reached only through ensureSubtitleViews, so it runs once per view. It also resets the
     * display mode to 0 and starts an empty type map.
     */
    private void createViews() {
        this.displayMode = 0;
        this.subtitleTypes = new HashMap<>(0);
        // Full-size, top-right-anchored params for the web view. The text view is added with
        // default params.
        final RelativeLayout.LayoutParams LP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        LP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        LP.width = ViewGroup.LayoutParams.MATCH_PARENT;
        LP.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (null == this.subtitleView) {
            this.subtitleView = new SubtitleWebView(this.context);
            this.addView(this.subtitleView, LP);
            this.subtitleView.setClickable(false);
            this.subtitleView.setFocusable(false);
            this.subtitleView.setEnabled(false);
            this.subtitleView.setBackgroundColor(Color.TRANSPARENT);
            this.subtitleView.clearFocus();
            this.subtitleView.setVisibility(View.GONE);
            // Applies CSS that was set before the web view existed.
            this.subtitleView.setCustomStyle(this.subtitleCssStyling);
        }
        if (null == this.subtitleTextView) {
            (this.subtitleTextView = new TextView(this.context)).setVisibility(View.GONE);
            this.addView((View)this.subtitleTextView);
        }
        if (null == this.bitmapSubtitleView) {
            final LayoutParams LP2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bitmap subtitle is pinned to the parent bottom, full width with wrap-content
            // height.
            LP2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            LP2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            LP2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            (this.bitmapSubtitleView = new ImageView(this.context)).setVisibility(View.GONE);
            this.bitmapSubtitleView.setImageBitmap((Bitmap)null);
            this.bitmapSubtitleView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            this.addView((View)this.bitmapSubtitleView, (ViewGroup.LayoutParams)LP2);
        }
    }

    /**
     * Computes the letterbox text offset and the text size from this view's size, the video size
     * and the pixel aspect. Returns early until the subtitle views exist. At the end it reapplies
     * uiOnTop, which depends on the new offset.
     */
    private void updateLayout() {
        if (this.subtitleView == null) {
            return;
        }
        this.textOffset = 0;
        final int displayHeight = this.getHeight();
        final int dispWidth = this.getWidth();
        // Height over width. It is compared with the video's display ratio to decide whether bars
        // sit above and below the video.
        final float displayRatio = displayHeight / (float)dispWidth;
        float vm_appliedFontSize = 0.0f;
        if (this.videoHeight != 0 && this.videoWidth != 0) {
            // Video height over displayed width, pixel aspect included: 1920 by 1080 at aspect 1
            // gives 0.5625.
            final float videoRatio = this.videoHeight / (float)this.videoWidth / this.videoPixelAspectRatio;
            final float heightScale = displayHeight / (float)this.videoHeight;
            final float widthScale = dispWidth / (this.videoWidth * this.videoPixelAspectRatio);
            int usedWidth;
            int usedHeight;
            // The smaller scale is the one that keeps the whole video inside the view.
            if (heightScale < widthScale) {
                usedWidth = (int)(this.videoWidth * heightScale * this.videoPixelAspectRatio);
                usedHeight = (int)(this.videoHeight * heightScale);
            }
            else {
                usedWidth = (int)(this.videoWidth * widthScale * this.videoPixelAspectRatio);
                usedHeight = (int)(this.videoHeight * widthScale);
            }
            vm_appliedFontSize = usedHeight;
            if (this.displayMode == 0) {
                if (videoRatio < displayRatio) {
                    // Example: a 1080 wide by 1920 high view showing 1920 by 1080 video at aspect
                    // 1. The width scale 0.5625 wins, used height is 607, and the offset is (1920
                    // - 607) / 2 = 656 in integer division.
                    this.textOffset = Math.round((displayHeight - usedHeight) / 2);
                }
                else {
                    final int lateralBorder = Math.round((dispWidth - usedWidth) / 2);
                }
            }
            else {
                this.textOffset = 0;
            }
        }
        // Font size is derived from the height used by the video (15 lines, scaled down).
        vm_appliedFontSize = (float)(vm_appliedFontSize / 15.0 * 0.85);
        // For example a used height of 1080 gives 1080 / 15 times 0.85, about 61
        // px; with no video size the font size is 0.
        this.subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)vm_appliedFontSize);
        // setUIOnTop reads textOffset, so it must run after the offset is recomputed.
        this.setUIOnTop(this.uiOnTop);
    }

    /**
     * A negative mode keeps the stored mode and video size and only redoes the layout, refits the
     * overlay and asks the surface view to update.
     */
    public void setVideoDisplay(final int displayMode, final int videoWidth, final int videoHeight) {
        if (displayMode >= 0) {
            this.displayMode = displayMode;
            this.videoHeight = videoHeight;
            this.videoWidth = videoWidth;
        }
        this.updateLayout();
        this.updateOverlay();
        if (this.surfaceView != null) {
            this.surfaceView.postUpdateLayout();
        }
    }

    /**
     * 0 becomes 1 because updateLayout divides by this value.
     */
    public void setVideoPixelAspectRatio(final float videoPixelAspectRatio) {
        this.videoPixelAspectRatio = videoPixelAspectRatio;
        if (0.0f == this.videoPixelAspectRatio) {
            this.videoPixelAspectRatio = 1.0f;
        }
        this.updateLayout();
    }

    /**
     * Ignored until the subtitle views exist.
     */
    public void setSubtitleSize(final int w, final int h) {
        if (null != this.subtitleView) {
            this.subtitleView.setVideoResolution(w, h);
        }
    }

    /**
     * Null text removes the watermark, except in demo mode where DEMO is shown instead. Non-null
     * text creates the view once, sized to this view at that moment, and later calls only change
     * its text.
     */
    public void setWatermarkText(final String txt) {
        String text = txt;
        if (this.demoMode && text == null) {
            text = "DEMO";
        }
        if (null != this.overlayTextView && text == null) {
            this.removeView((View)this.overlayTextView);
            this.overlayTextView = null;
        }
        else if (null == this.overlayTextView && text != null) {
            // The box is 85% of the width and 98% of the height times density, with 2% margins.
            // The integer percentage is taken first, so a 1000 pixel wide view at density 2 gives
            // a width of 1700.
            final int w = 85 * this.getWidth() / 100;
            final int h = 98 * this.getHeight() / 100;
            final int wp = Math.round(this.density * w);
            final int hp = Math.round(this.density * h);
            this.overlayTextView = new TextView(this.context);
            final RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams)this.generateDefaultLayoutParams();
            LP.width = wp;
            LP.height = hp;
            LP.topMargin = 2 * this.getHeight() / 100;
            LP.leftMargin = 2 * this.getWidth() / 100;
            this.overlayTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            this.overlayTextView.setTextColor(Color.WHITE);
            this.overlayTextView.setShadowLayer(1.0f, 0.0f, 0.0f, Color.BLACK);
            this.addView((View)this.overlayTextView, (ViewGroup.LayoutParams)LP);
        }
        if (text != null) {
            this.overlayTextView.setText((CharSequence)text);
        }
    }

    /**
     * The web view gets UI-on-top only when it is requested and the letterbox offset is under 50
     * pixels; for example, an offset of 656 keeps it off.
     */
    public void setUIOnTop(final boolean onTop) {
        this.uiOnTop = onTop;
        if (null != this.subtitleView) {
            if (onTop && this.textOffset < 50) {
                this.subtitleView.setUiOnTop(true);
            }
            else {
                this.subtitleView.setUiOnTop(false);
            }
        }
    }

    /**
     * Stored so that createViews can apply it to a web view built later.
     */
    public void setSubtitleCustomCSSStyling(final String subtitleCssStyling) {
        this.subtitleCssStyling = subtitleCssStyling;
        if (null != this.subtitleView) {
            this.subtitleView.setCustomStyle(this.subtitleCssStyling);
        }
    }

    /**
     * Hides all views and forgets the recorded ids, so later 2200 events for those ids do nothing.
     */
    public final void clearAllSubtitles() {
        if (null != this.subtitleView) {
            this.subtitleView.clearSubtitles();
            this.subtitleView.setVisibility(View.GONE);
        }
        if (null != this.subtitleTextView) {
            this.subtitleTextView.setVisibility(View.GONE);
        }
        if (null != this.bitmapSubtitleView) {
            this.bitmapSubtitleView.setVisibility(View.GONE);
        }
        if (null != this.subtitleTypes) {
            this.subtitleTypes.clear();
        }
    }

    /**
     * Created with the first non-null text, using the watermark's box, as a bold red 12sp label.
     * Later calls never update or remove it.
     */
    public void showHighlightText(final String txt) {
        if (null == this.highlightTextView && txt != null) {
            final int w = 85 * this.getWidth() / 100;
            final int h = 98 * this.getHeight() / 100;
            final int wp = Math.round(this.density * w);
            final int hp = Math.round(this.density * h);
            this.highlightTextView = new TextView(this.context);
            final RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams)this.generateDefaultLayoutParams();
            LP.width = wp;
            LP.height = hp;
            LP.topMargin = 2 * this.getHeight() / 100;
            LP.leftMargin = 2 * this.getWidth() / 100;
            this.highlightTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            this.highlightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            this.highlightTextView.setTextColor(Color.RED);
            this.highlightTextView.setShadowLayer(2.0f, 0.0f, 0.0f, Color.BLACK);
            this.addView((View)this.highlightTextView, (ViewGroup.LayoutParams)LP);
            this.highlightTextView.setText((CharSequence)txt);
        }
    }

    /**
     * Returns false when there is no overlay. With bpp 2, the bytes are copied into an RGB_565
     * bitmap and the flags are passed on. Any other bpp reads little-endian 32-bit ints as ARGB
     * colors and passes -1 as flags. bufOut must hold at least width times height pixels at that
     * depth.
     */
    public boolean renderFrame(final int id, final byte[] bufOut, final int frameWidth, final int frameHeight, final int flags, final int bpp) {
        if (null != this.overlayView) {
            if (2 == bpp) {
                final Bitmap frame_bm = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.RGB_565);
                final ByteBuffer byteBuffer = ByteBuffer.wrap(bufOut);
                frame_bm.copyPixelsFromBuffer(byteBuffer);
                this.overlayView.renderFrame(id, frame_bm, flags);
            }
            else {
                final int[] frameBufferArray = new int[frameWidth * frameHeight];
                final ByteBuffer byteBuffer2 = ByteBuffer.wrap(bufOut).order(ByteOrder.LITTLE_ENDIAN);
                byteBuffer2.asIntBuffer().get(frameBufferArray);
                final Bitmap frame_bm2 = Bitmap.createBitmap(frameBufferArray, frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                this.overlayView.renderFrame(id, frame_bm2, -1);
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier image: the old view is removed first, and a null buffer only clears it.
     * The size is w by h times density. The margins are the given percentages of this view's
     * height and width, e.g. 25 on a 720 high view gives a 180 pixel top margin.
     */
    public void showBitmapSubtitle(final ByteBuffer bufOut, final int w, final int h, final int aboveTopPercent, final int aboveLeftPercent) {
        if (null != this.imageView) {
            this.removeView((View)this.imageView);
            this.imageView = null;
        }
        if (bufOut != null) {
            final int wp = Math.round(this.density * w);
            final int hp = Math.round(this.density * h);
            (this.imageView = new ImageView(this.context)).setImageBitmap((Bitmap)null);
            final RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams)this.generateDefaultLayoutParams();
            LP.width = wp;
            LP.height = hp;
            LP.topMargin = this.getHeight() * aboveTopPercent / 100;
            LP.leftMargin = this.getWidth() * aboveLeftPercent / 100;
            this.addView(this.imageView, (ViewGroup.LayoutParams)LP);
            (this.frameBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)).copyPixelsFromBuffer(bufOut);
            this.imageView.setImageBitmap(this.frameBitmap);
        }
    }

    /**
     * Creates the overlay once at index 0, so it draws beneath the subtitle, watermark and ad
     * views. Message 1 is then posted so the first fit runs afterwards on the main thread.
     */
    public void createOverlayView() {
        if (null == this.overlayView) {
            final RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams)this.generateDefaultLayoutParams();
            LP.width = ViewGroup.LayoutParams.MATCH_PARENT;
            LP.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // From Android Q on, this layout's attributes are not passed to the overlay.
            if (isAndroidQOrLater()) {
                this.overlayView = new BitmapOverlayView(this.context, (AttributeSet)null);
            }
            else {
                this.overlayView = new BitmapOverlayView(this.context, this.attributeSet);
            }
            this.overlayView.setLayoutParams((ViewGroup.LayoutParams)LP);
            this.addView((View)this.overlayView, 0);
            final Message msg = this.handler.obtainMessage(1);
            this.handler.sendMessage(msg);
        }
    }

    private boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Returns false when there is no overlay, meaning nothing was queued.
     */
    public boolean setOverlayData(final byte[] buffer, final int size) {
        if (this.overlayView != null) {
            this.overlayView.queueData(buffer, size);
            return true;
        }
        return false;
    }

    public boolean setOverlayOffset(final int width, final int height) {
        if (this.overlayView != null) {
            this.overlayView.dispatchEvent(width, height);
            return true;
        }
        return false;
    }

    public boolean hasOverlayView() {
        return this.overlayView != null;
    }

    /**
     * Hidden before it is detached. The field is reset to null so createOverlayView can build a
     * new overlay.
     */
    public void removeOverlayView() {
        if (this.overlayView != null) {
            this.overlayView.setVisibility(View.GONE);
            this.removeView((View)this.overlayView);
            this.overlayView = null;
        }
    }

    /**
     * Returns 0 when there is no overlay; otherwise returns the renderer's own status.
     */
    public int getOverlayStatus() {
        if (this.overlayView != null) {
            return this.overlayView.getRendererStatus();
        }
        return 0;
    }

    public View getOverlayView() {
        return this.overlayView;
    }

    /**
     * Only SIMID creatives with an iframe resource get a view, and an ad id already tracked is
     * ignored. The view fills the layout and is added last, so it draws above earlier children.
     */
    public void addAdCreative(final VOPlayer voPlayer, final VOPlayer.AdCreativeInformation creativeInformation) {
        if (creativeInformation != null && creativeInformation.getIFrameResource() != null && creativeInformation.getApiFramework().equals("SIMID")) {
            final String creativeId = creativeInformation.getAdParameters().getAdId();
            if (!this.accountCreativeView.containsKey(creativeId)) {
                final RelativeLayout.LayoutParams LP = (RelativeLayout.LayoutParams)this.generateDefaultLayoutParams();
                LP.width = ViewGroup.LayoutParams.MATCH_PARENT;
                LP.height = ViewGroup.LayoutParams.MATCH_PARENT;
                final SimidAdView SRView = new SimidAdView(this.context, voPlayer, this, creativeInformation);
                this.accountCreativeView.put(creativeId, SRView);
                this.addView((View)SRView, (ViewGroup.LayoutParams)LP);
            }
        }
    }

    /**
     * Unknown ids are ignored. A found view is destroyed before it is detached and dropped from
     * the map.
     */
    public void removeAdCreative(final String creativeId) {
        final SimidAdView SRView = this.accountCreativeView.get(creativeId);
        if (SRView != null) {
            SRView.destroy();
            this.removeView((View)SRView);
            this.accountCreativeView.remove(creativeId);
        }
    }

    /**
     * Each creative is destroyed through removeAdCreative.
     */
    public void removeAllAdCreatives() {
        // Iterate over a copy, removeAdCreative modifies the map.
        for (final String creativeId : new ArrayList<>(this.accountCreativeView.keySet())) {
            this.removeAdCreative(creativeId);
        }
        this.accountCreativeView.clear();
    }

    /**
     * Calls startCreative on the tracked view; unknown ids are ignored.
     */
    public void startCreativeView(final String creativeId) {
        final SimidAdView SRView = this.accountCreativeView.get(creativeId);
        if (SRView != null) {
            SRView.startCreative();
        }
    }

    static {
        VOTIFVideoOverlayView.instanceCount = 0;
    }
}
