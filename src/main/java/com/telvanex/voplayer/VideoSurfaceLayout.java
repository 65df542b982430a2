/*
 * Hosts a player's video surfaces and the views drawn over them inside one RelativeLayout.
 * Construction adds a small transparent base SurfaceView and a nearly invisible black cover
 * surface. Later calls add an AspectSurfaceView or a VOSurfaceViewOpenGL for video, a
 * BitmapOverlayView, and subtitle, watermark, warning and image views. switchSurface and
 * onPlayerStateChanged choose which video surface exists and is active, and surface callbacks
 * report back by dispatching message codes to the caller's Handler. Size, focus, configuration and
 * forced-size changes post message 0 to layoutHandler, which pads the layout, insets the subtitles
 * and then queues message 1 to fit the overlay. onSubtitle sends each subtitle, by type, to a
 * single TextView, a pool of two reusable ImageViews or a SubtitleWebView.
 */
package com.telvanex.voplayer;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvanex.common.VOLibraryLoader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Child order sets drawing order, so the video surfaces and the overlay are added at index 0,
 * below the subtitle, watermark and warning views added later at the end.
 */
class VideoSurfaceLayout extends RelativeLayout {
    private Context context = null;
    /**
     * Holds the last orientation seen by onConfigurationChanged. It stays 0 until the first
     * change, and because 0 is not ORIENTATION_PORTRAIT, layoutSubtitles treats that state as
     * non-portrait.
     */
    private int orientation = 0;
    private SurfaceHolder.Callback glCallback = null;
    private SurfaceHolder.Callback primaryCallback = null;
    /**
     * Static and shared by all instances; each init appends the next value to tag, so successive
     * instances are tagged #0, #1 and so on.
     */
    private static int instanceCount = 0;
    private SurfaceHolder.Callback baseCallback = null;
    /**
     * Guards init so that the base surface and its callback are created and added only once.
     */
    private boolean surfaceInitialized = false;
    private Bitmap imageBitmap = null;
    private ImageView imageView = null;
    private TextView watermarkView = null;
    private TextView warningView = null;
    /**
     * Cleared by setSurfaceActive(false) and set by setSurfaceActive(true); onResume resumes the
     * GL surface only while this is set, so a host resume does not restart GL rendering that
     * playback has paused.
     */
    private boolean resumed = true;
    /**
     * Bound to the main looper, so layout work requested from any thread runs on the UI thread.
     * Message 0 copies the primary surface's margins into this layout's padding, refits that
     * surface and insets the subtitles; message 1 fits the overlay.
     */
    protected Handler layoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    if (primarySurface != null) {
                        setPadding(primarySurface.getLeftMargin(), primarySurface.getTopMargin(), primarySurface.getRightMargin(), primarySurface.getBottomMargin());
                        primarySurface.applySizeFromLayout();
                    }
                    layoutSubtitles();
                    // Queued rather than called directly, so the overlay fit runs on a later pass,
                    // after the padding above is set; updateOverlayBounds reads that padding.
                    Message overlayMessage = layoutHandler.obtainMessage(1);
                    layoutHandler.sendMessage(overlayMessage);
                    break;
                case 1:
                    updateOverlayBounds();
                    break;
            }
        }
    };
    private String tag = "VOSurfaceViewVideo";
    private VOSurfaceView videoView = null;
    private VOSurfaceViewOpenGL glSurface = null;
    private AspectSurfaceView primarySurface = null;
    private BitmapOverlayView overlayView = null;
    private SurfaceView baseSurface = null;
    private SurfaceView coverSurface = null;
    /**
     * Holds the SurfaceTexture handed over by the GL surface listener. The listener treats null as
     * "nothing delivered yet", so size-change and update callbacks forward a texture only while
     * this is null.
     */
    private Object surfaceObject = null;
    private float fontScale = 1.0f;
    /**
     * setZoom stores 1 in place of 0, which keeps the zoom divisions in layoutSubtitles finite.
     */
    private float zoom = 1.0f;
    private float alphaValue = 1.0f;
    /**
     * forcedWidth and forcedHeight count as unset at -1 or any value of 0 or below, and
     * layoutSubtitles then falls back to the screen size.
     */
    private int forcedWidth = -1;
    private int forcedHeight = -1;
    private boolean adVisible = false;
    private String overlayText = null;
    /**
     * The vertical inset last computed by layoutSubtitles; setAdVisible compares it with 50.
     */
    private int subtitleOffset = 0;
    private boolean windowAttached = false;
    private boolean secureFlag = true;
    private boolean windowFlagEnabled = true;
    private boolean demoMode = false;
    private TextView subtitleView = null;
    private SubtitleWebView adView = null;
    /**
     * subtitleViews maps a subtitle id to the pool ImageView showing it, and spareViews holds the
     * idle pool views. Views move between the two and are not removed from the layout.
     */
    private Map<Integer, ImageView> subtitleViews = null;
    private List<ImageView> spareViews = null;
    private boolean focused = true;
    /**
     * Filled from VOSystemInfo in init; -1 when that lookup throws, which makes layoutSubtitles
     * skip clamping to the screen.
     */
    private int screenWidth = -1;
    private int screenHeight = -1;
    /**
     * Set from VOSystemInfoRetriever.isTvDevice; when true, createPrimarySurface hides the primary
     * surface with alpha 0 instead of parking it at 2x1.
     */
    private boolean softwareRendering = false;
    /**
     * In the branch without a primary surface, layoutSubtitles centres the video area only when
     * this is 0; any other value gives zero insets.
     */
    private int displayMode;
    private boolean overlayOnTop = false;
    /**
     * Set once setOverlayOnTop has run; from then on each onPlayerStateChanged re-applies
     * overlayOnTop, so surfaces created after that call get the same z-order.
     */
    private boolean overlayChanged = false;
    /**
     * Records the type of each subtitle id that is shown, so state 2200 knows which kind of view
     * to clear for that id.
     */
    private HashMap<Integer, Integer> subtitleTypes = null;
    private AttributeSet attributes = null;
    /**
     * Written by setVideoSize and updateVideoOffset, both of which take height before width. While
     * either value is 0, layoutSubtitles skips all of its offset math.
     */
    private int videoWidth;
    private int videoHeight;

    public VideoSurfaceLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // All setup happens here, so the base and cover surfaces exist as soon as the layout is
        // inflated.
        init(context, attributeSet);
    }

    /**
     * From API 29 on, child surfaces are created with null attributes instead of this layout's
     * AttributeSet.
     */
    private boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Gives the primary surface the current zoom and this layout's size, reruns its video layout,
     * then replaces any queued layout work with a fresh message 0. If either side of the layout is
     * 4 px or less, it returns at once and posts nothing.
     */
    private void refreshSurfaceSize() {
        if (getWidth() <= 4 || getHeight() <= 4) {
            return;
        }
        AspectSurfaceView surface = primarySurface;
        if (surface != null) {
            surface.setScale(zoom);
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            if ((orientation != Configuration.ORIENTATION_PORTRAIT || getHeight() >= getWidth()) && orientation != Configuration.ORIENTATION_PORTRAIT) {
                getWidth();
                getHeight();
            }
            primarySurface.setSurfaceSize(viewWidth, viewHeight);
            // Passes videoHeight before videoWidth, the order in which layoutVideo is called
            // throughout this class.
            primarySurface.layoutVideo(displayMode, videoHeight, videoWidth);
        }
        // Clearing the queue first turns a burst of size changes into one pending message 0. It
        // also drops any pending message 1, which message 0 queues again.
        layoutHandler.removeCallbacksAndMessages(null);
        Message message = layoutHandler.obtainMessage(0);
        layoutHandler.sendMessage(message);
    }

    /**
     * Forces an immediate measure and layout at the current measured size with EXACTLY specs, so
     * children that were just added or resized are placed without waiting for a pass driven by the
     * parent.
     */
    private void remeasureAndLayout() {
        measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    private void updateOverlayBounds() {
        // With a primary surface, the overlay follows this layout's padding, which message 0
        // copied from the surface margins. Without one, the overlay works out its own fit from
        // mode, video size and zoom.
        if (overlayView != null) {
            if (primarySurface != null) {
                overlayView.layoutWithMargins(getPaddingLeft(), getPaddingTop(), getWidth(), getHeight());
            } else {
                overlayView.layoutFit(displayMode, videoHeight, videoWidth, zoom, getWidth(), getHeight());
            }
        }
    }

    /**
     * Builds the subtitle views once: a SubtitleWebView filling the layout, one TextView and a
     * pool of two ImageViews. Each piece is guarded by a null check, so repeated calls add
     * nothing. Each call still resets displayMode to 0 and replaces subtitleTypes with an empty
     * map.
     */
    private void createOverlayViews() {
        displayMode = 0;
        subtitleTypes = new HashMap<>(0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (adView == null) {
            adView = new SubtitleWebView(context);
            addView(adView, layoutParams);
            // The web view is made non-clickable, non-focusable and disabled, and stays GONE until
            // a subtitle or an ad needs it.
            adView.setClickable(false);
            adView.setFocusable(false);
            adView.setEnabled(false);
            adView.setBackgroundColor(Color.TRANSPARENT);
            adView.clearFocus();
            adView.setVisibility(View.GONE);
            // Applies any style text that setAdText stored before this view existed.
            adView.setCustomStyle(overlayText);
        }
        if (subtitleView == null) {
            subtitleView = new TextView(context);
            subtitleView.setVisibility(View.GONE);
            addView(subtitleView);
        }
        if (subtitleViews == null && spareViews == null) {
            subtitleViews = new HashMap<>(2);
            spareViews = new ArrayList<>(2);
            // Both pool views are aligned to the top edge and wrap their content; layoutSubtitles
            // and the type-5 branch of onSubtitle later set their size, margins and padding.
            RelativeLayout.LayoutParams topAlignedParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            topAlignedParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            for (int i = 0; i < 2; i++) {
                ImageView imageView = new ImageView(context);
                imageView.setVisibility(View.GONE);
                imageView.setImageBitmap(null);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                addView(imageView, topAlignedParams);
                spareViews.add(imageView);
            }
        }
    }

    /**
     * Works out the on-screen video rectangle from this layout's size, the video size and zoom,
     * then insets the subtitle views by it. videoWidth is scaled against the layout height, and
     * videoHeight times zoom against the width. Example: with a 1000x500 layout, videoWidth 360,
     * videoHeight 640 and zoom 1, heightScale is about 1.389 and widthScale is 1.5625. The smaller
     * heightScale wins, so scaledWidth is 888 and scaledHeight is about 500.
     */
    private void layoutSubtitles() {
        // Returns until createOverlayViews has run, because the steps below touch the subtitle
        // views.
        if (adView == null) {
            return;
        }
        boolean noPrimarySurface = primarySurface == null;
        subtitleOffset = 0;
        int height = getHeight();
        int width = getWidth();
        float heightF = height;
        float widthF = width;
        // viewRatio is height over width, while videoRatio below is videoWidth over videoHeight
        // divided by zoom; the two are compared to choose which axis gets centred.
        float viewRatio = heightF / widthF;
        int scaledHeight = 0;
        int videoWidthCurrent = videoWidth;
        // When either video dimension is 0, no margins change; only the text size (then 0 px) and
        // the ad-on-top state are updated.
        if (videoWidthCurrent != 0) {
            int videoHeightCurrent = videoHeight;
            if (videoHeightCurrent != 0) {
                float videoWidthF = videoWidthCurrent;
                float videoHeightF = videoHeightCurrent;
                float zoomF = zoom;
                float videoRatio = videoWidthF / videoHeightF / zoomF;
                float heightScale = heightF / videoWidthF;
                float widthScale = widthF / (videoHeightF * zoomF);
                int scaledWidth;
                if (heightScale < widthScale) {
                    scaledWidth = (int) (videoHeightF * heightScale * zoomF);
                    scaledHeight = (int) (videoWidthF * heightScale);
                } else {
                    scaledWidth = (int) (videoHeightF * widthScale * zoomF);
                    scaledHeight = (int) (videoWidthF * widthScale);
                }
                int horizontalOffset = 0;
                // Clamps the rectangle to the screen when the screen size is known, and half of
                // any overflow becomes an offset. In portrait, the limits are screenHeight wide
                // and screenWidth tall. Otherwise they are forcedWidth and forcedHeight, each
                // falling back to the screen value when not positive.
                if (screenHeight > 0 && screenWidth > 0) {
                    int maxWidth = screenHeight;
                    int maxHeight = screenWidth;
                    int forcedWidthActual = forcedWidth;
                    if (forcedWidthActual <= 0) {
                        forcedWidthActual = screenWidth;
                    }
                    int forcedHeightActual = forcedHeight;
                    if (forcedHeightActual <= 0) {
                        forcedHeightActual = screenHeight;
                    }
                    if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                        maxWidth = forcedWidthActual;
                        maxHeight = forcedHeightActual;
                    }
                    if (scaledHeight > maxHeight) {
                        // The integer division runs before Math.round, so an odd overflow drops
                        // its half pixel: an overflow of 301 gives an offset of 150.
                        subtitleOffset = Math.round((scaledHeight - maxHeight) / 2);
                        scaledHeight = maxHeight;
                    }
                    if (scaledWidth > maxWidth) {
                        horizontalOffset = Math.round((scaledWidth - maxWidth) / 2);
                        scaledWidth = maxWidth;
                    } else {
                        horizontalOffset = 0;
                    }
                }
                // Without a primary surface, the subtitle views carry the inset themselves. In
                // displayMode 0 the axis with room to spare is centred: height 500 and
                // scaledHeight 400 give subtitleOffset 50. Other modes use no inset.
                if (noPrimarySurface) {
                    if (displayMode == 0) {
                        if (videoRatio < viewRatio) {
                            subtitleOffset = Math.round((height - scaledHeight) / 2);
                        } else {
                            horizontalOffset = Math.round((width - scaledWidth) / 2);
                        }
                    } else {
                        subtitleOffset = 0;
                        horizontalOffset = 0;
                    }
                    // The same inset goes on the TextView as padding and on the web view and every
                    // pool view, idle ones included, as margins, so the next subtitle shown
                    // already has it.
                    subtitleView.setPadding(horizontalOffset, subtitleOffset, horizontalOffset, subtitleOffset);
                    ViewGroup.MarginLayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(horizontalOffset, subtitleOffset, horizontalOffset, subtitleOffset);
                    adView.setLayoutParams(layoutParams);
                    Iterator iterator = subtitleViews.values().iterator();
                    while (iterator.hasNext()) {
                        ImageView imageView = (ImageView) iterator.next();
                        ViewGroup.MarginLayoutParams subtitleParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        subtitleParams.setMargins(horizontalOffset, 0, horizontalOffset, subtitleOffset);
                        imageView.setLayoutParams(subtitleParams);
                    }
                    Iterator spareIterator = spareViews.iterator();
                    while (spareIterator.hasNext()) {
                        ImageView spareView = (ImageView) spareIterator.next();
                        ViewGroup.MarginLayoutParams spareParams = (RelativeLayout.LayoutParams) spareView.getLayoutParams();
                        spareParams.setMargins(horizontalOffset, 0, horizontalOffset, subtitleOffset);
                        spareView.setLayoutParams(spareParams);
                    }
                    requestLayout();
                } else {
                    // With a primary surface, only the web view is inset. A negative side of
                    // padding, copied from the surface margins by message 0, replaces the computed
                    // offset with its size: paddingTop -40 gives topMargin 40.
                    int bottomMargin = subtitleOffset;
                    if (getPaddingBottom() < 0) {
                        bottomMargin = -getPaddingBottom();
                    }
                    int topMargin = subtitleOffset;
                    if (getPaddingTop() < 0) {
                        topMargin = -getPaddingTop();
                    }
                    int leftMargin = horizontalOffset;
                    if (getPaddingLeft() < 0) {
                        leftMargin = -getPaddingLeft();
                    }
                    int rightMargin = horizontalOffset;
                    if (getPaddingRight() < 0) {
                        rightMargin = -getPaddingRight();
                    }
                    ViewGroup.MarginLayoutParams adLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    adLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
                    adView.setLayoutParams(adLayoutParams);
                }
            }
        }
        // Sets the text size to scaledHeight / 15 * 0.85 px; for example, scaledHeight 500 gives
        // 28 px.
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (float) ((float) scaledHeight / 15.0d * 0.85d));
        // Re-applies the ad-on-top choice, which depends on the subtitleOffset just computed.
        setAdVisible(adVisible);
    }

    /**
     * Returns the holder of the base surface from init, not the holder of either video surface.
     */
    public SurfaceHolder getHolder() {
        if (baseSurface != null) {
            return baseSurface.getHolder();
        }
        return null;
    }

    public Object getSurfaceObject() {
        return surfaceObject;
    }

    /**
     * Makes the black cover surface visible at alphaValue. When a GL surface also exists, it
     * disables GL rendering and gives that surface the same alpha.
     */
    public void hidePlayerLayouts() {
        if (coverSurface != null) {
            coverSurface.setAlpha(alphaValue);
            coverSurface.setVisibility(View.VISIBLE);
            if (glSurface != null) {
                glSurface.setRenderingEnabled(false);
                glSurface.setAlpha(alphaValue);
            }
        }
    }

    public AspectSurfaceView getPrimaryView() {
        return primarySurface;
    }

    /**
     * Being attached to a window is needed in both cases; with a GL surface, its renderer must
     * also be present.
     */
    public boolean isSurfaceValid() {
        if (glSurface != null) {
            return glSurface.hasRenderer() && windowAttached;
        }
        return windowAttached;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public float getZoom() {
        return zoom;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        windowAttached = true;
    }

    /**
     * orientation is stored before anything else runs, so the layout pass this triggers reads the
     * new value. Without window focus the resize is skipped and happens on the next focus gain
     * instead.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        orientation = configuration.orientation;
        super.onConfigurationChanged(configuration);
        if (focused) {
            refreshSurfaceSize();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops pending layout messages so that none runs after detach, and unregisters each
        // surface callback this class added.
        windowAttached = false;
        super.onDetachedFromWindow();
        if (layoutHandler != null) {
            layoutHandler.removeCallbacksAndMessages(null);
        }
        if (primarySurface != null) {
            primarySurface.getHolder().removeCallback(primaryCallback);
        }
        if (glSurface != null) {
            glSurface.getHolder().removeCallback(glCallback);
        }
        if (baseSurface != null) {
            baseSurface.getHolder().removeCallback(baseCallback);
        }
    }

    public void onPause() {
        if (glSurface != null) {
            glSurface.onPause();
        }
        if (primarySurface != null) {
            primarySurface.onPause();
        }
    }

    public void onResume() {
        // The GL surface resumes only if setSurfaceActive(false) has not paused it; the primary
        // surface always resumes.
        if (glSurface != null && resumed) {
            glSurface.onResume();
        }
        if (primarySurface != null) {
            primarySurface.onResume();
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Each size change refits the primary surface and queues a layout pass, subject to the 4
        // px lower limit in refreshSurfaceSize.
        refreshSurfaceSize();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus only records the flag, which makes onConfigurationChanged put off its
        // resize; gaining focus resizes at once.
        focused = hasFocus;
        if (hasFocus) {
            refreshSurfaceSize();
        }
    }

    /**
     * Animates the primary surface over 500 ms, about its top-left corner, back to no translation
     * and a scale of 1, undoing animateTo. The surface size is reset to the full layout at once,
     * not when the animation ends.
     */
    public void resetPrimaryTransform() {
        if (primarySurface == null) {
            return;
        }
        primarySurface.setPivotX(0.0f);
        primarySurface.setPivotY(0.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(primarySurface, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0f), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f), PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f));
        animator.setDuration(500L);
        animator.start();
        primarySurface.setSurfaceSize(getWidth(), getHeight());
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Gives the drawable to both video surfaces through the older setBackgroundDrawable setter
        // before setting it on this layout.
        View view = primarySurface;
        if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
        view = glSurface;
        if (view != null) {
            view.setBackgroundDrawable(drawable);
        }
        super.setBackground(drawable);
    }

    /**
     * Passes the flag to each existing surface unless the release string is "4.2". When
     * windowFlagEnabled is set, it also sets or clears FLAG_SECURE on the hosting Activity window;
     * a context that is not an Activity throws ClassCastException, which is ignored. The value is
     * kept so that surfaces created later get it.
     */
    public void setSecure(boolean secure) {
        if (!Build.VERSION.RELEASE.equals("4.2")) {
            if (glSurface != null) {
                glSurface.setSecure(secure);
            }
            if (primarySurface != null) {
                primarySurface.setSecure(secure);
            }
            if (overlayView != null) {
                overlayView.setSecure(secure);
            }
        }
        if (windowFlagEnabled) {
            try {
                if (secure) {
                    ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                } else {
                    ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            } catch (ClassCastException e) {
            }
        }
        secureFlag = secure;
    }

    public int getOverlayState() {
        if (overlayView != null) {
            // Without an overlay this returns 0; with one it returns the overlay renderer's own
            // status value.
            return overlayView.getRendererStatus();
        }
        return 0;
    }

    @Override
    public String toString() {
        return getClass().getName() + " - super=" + super.toString();
    }

    public View getOverlayView() {
        return overlayView;
    }

    /**
     * Stores the new texture, then runs the handler's code for message 12001 at once on the
     * calling thread, because dispatchMessage does not queue the message.
     */
    private void onSurfaceTextureChanged(Handler handler, Object texture) {
        SurfaceTexture surfaceTexture = (SurfaceTexture) surfaceObject;
        surfaceObject = texture;
        handler.dispatchMessage(handler.obtainMessage(12001, null));
    }

    /**
     * A failed constructor is swallowed and leaves glSurface as it was; resetGlSurface nulls it
     * beforehand, and callers check for null.
     */
    private void createGlSurface() {
        try {
            if (isAndroidQOrLater()) {
                glSurface = new VOSurfaceViewOpenGL(context, null);
                return;
            }
            glSurface = new VOSurfaceViewOpenGL(context, attributes);
        } catch (Exception e) {
        }
    }

    /**
     * A zoom of exactly 0 is stored as 1. Subtitles are re-laid out at once, but the primary
     * surface only takes the new zoom on the next refreshSurfaceSize or updateVideoOffset.
     */
    public void setZoom(float zoom) {
        this.zoom = zoom;
        if (0.0f == zoom) {
            this.zoom = 1.0f;
        }
        layoutSubtitles();
    }

    /**
     * Clears surfaceObject, then listens for the GL surface's texture. A texture that
     * acquireSurfaceTexture already returns is reported straight away with message 12001. Later,
     * availability always reports, while size changes and updates report only while no texture is
     * stored.
     */
    public void attachSurfaceListener(final Handler handler) {
        surfaceObject = null;
        if (glSurface != null) {
            VOSurfaceViewOpenGL surface = this.glSurface;
            VOSurfaceViewOpenGL.SurfaceTextureListener surfaceTextureListener = new VOSurfaceViewOpenGL.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(Object surfaceTexture, int width, int height) {
                    onSurfaceTextureChanged(handler, surfaceTexture);
                }

                @Override
                public boolean onSurfaceTextureDestroyed(Object surfaceTexture) {
                    // Returns true only while no texture has been stored.
                    return surfaceObject == null;
                }

                @Override
                public void onSurfaceTextureSizeChanged(Object surfaceTexture, int width, int height) {
                    if (surfaceObject == null) {
                        onSurfaceTextureChanged(handler, surfaceTexture);
                    }
                }

                @Override
                public void onSurfaceTextureUpdated(Object surfaceTexture) {
                    if (surfaceObject == null) {
                        onSurfaceTextureChanged(handler, surfaceTexture);
                    }
                }
            };
            surface.setSurfaceTextureListener(surfaceTextureListener);
            Object texture = this.glSurface.acquireSurfaceTexture();
            if (texture != null) {
                onSurfaceTextureChanged(handler, texture);
            }
        }
    }

    /**
     * Does nothing when an overlay already exists. Otherwise it adds the bitmap overlay at index
     * 0, below every existing child, with the current secure setting, and queues message 1 to fit
     * it.
     */
    public void createOverlayView() {
        if (overlayView == null) {
            ViewGroup.LayoutParams layoutParams = generateDefaultLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (isAndroidQOrLater()) {
                overlayView = new BitmapOverlayView(context, null);
            } else {
                overlayView = new BitmapOverlayView(context, attributes);
            }
            overlayView.setSecure(secureFlag);
            overlayView.setLayoutParams(layoutParams);
            addView(overlayView,0);
            Message message = layoutHandler.obtainMessage(1);
            layoutHandler.sendMessage(message);
        }
    }

    /**
     * Once the overlay is removed, drawFrame, drawOverlayData and updateOverlayRegion return false
     * until createOverlayView runs again.
     */
    public void hideOverlayView() {
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
            removeView(overlayView);
            overlayView = null;
        }
    }

    /**
     * Replaces any earlier image with one built from an ARGB_8888 buffer of width by height
     * pixels, so the buffer needs at least width*height*4 bytes from its position or
     * copyPixelsFromBuffer throws. A null buffer only removes the old image. top and left are
     * percentages of this layout: top 10 on a 720 px tall layout gives a 72 px margin.
     */
    public void showImage(ByteBuffer buffer, int width, int height, int top, int left) {
        if (imageView != null) {
            removeView(imageView);
            imageView = null;
        }
        if (buffer != null) {
            final int scaledWidth = Math.round(width * fontScale);
            final int scaledHeight = Math.round(height * fontScale);
            imageView = new ImageView(context);
            imageView.setImageBitmap(null);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
            layoutParams.width = scaledWidth;
            layoutParams.height = scaledHeight;
            layoutParams.topMargin = (getHeight() * top / 100);
            layoutParams.leftMargin = (getWidth() * left / 100);
            addView(imageView, layoutParams);
            imageBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            imageBitmap.copyPixelsFromBuffer(buffer);
            imageView.setImageBitmap(imageBitmap);
        }
    }

    /**
     * Needs adView, which exists only after ensureAdView or onSubtitle has run.
     */
    public final void showAd(VOPlayer.AdNoLinearInformation adNoLinearInformation) {
        adView.showAdBanner(adNoLinearInformation);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs adView, like showAd.
     */
    public final void setAdState(int state) {
        adView.hideAdBanner(state);
    }

    public void pausePlayback() {
        // Pauses the GL surface and clears resumed, so a later onResume leaves GL rendering
        // paused.
        setSurfaceActive(false);
    }

    public VOSurfaceViewOpenGL getGlSurfaceView() {
        return glSurface;
    }

    /**
     * State 2100 shows a subtitle and state 2200 removes one by id; other states are ignored. A
     * text or web subtitle hides every pool image and returns it to the pool. A type-5 image hides
     * the text and web views but keeps the images of other ids.
     */
    public final void onSubtitle(int state, int id, VOSubtitle subtitle) {
        // Creates the subtitle views on first use, so adView, subtitleView and both pool
        // collections exist below.
        ensureAdView();
        switch (state) {
            case 2100:
                // A null subtitle hides every subtitle view; the loop's update clause returns each
                // hidden ImageView to the spare list.
                if (subtitle == null) {
                    subtitleView.setVisibility(View.GONE);
                    adView.setVisibility(View.GONE);
                    ImageView imageView;
                    for (Iterator it = subtitleViews.values().iterator(); it.hasNext(); spareViews.add(imageView)) {
                        imageView = (ImageView) it.next();
                        imageView.setVisibility(View.GONE);
                    }
                    subtitleViews.clear();
                    return;
                }
                // The type is recorded before rendering, so a later 2200 for this id finds the
                // matching view.
                subtitleTypes.put(id, subtitle.getType());
                // Type 2 is styled into the single shared TextView, so only one such subtitle
                // shows at a time.
                if (subtitle.getType() == 2) {
                    SubtitleStyler.renderSubtitle(subtitle, subtitleView);
                    adView.setVisibility(View.GONE);
                    for (ImageView imageView : subtitleViews.values()) {
                        imageView.setVisibility(View.GONE);
                        spareViews.add(imageView);
                    }
                    subtitleViews.clear();
                    subtitleView.setVisibility(View.VISIBLE);
                    return;
                } else if (5 == subtitle.getType()) {
                    Iterator i = spareViews.iterator();
                    ImageView view = null;
                    if (i.hasNext()) {
                        view = (ImageView)i.next();
                    }
                    if (view != null) {
                        // The bitmap size is the span between the two corner positions; X1 100 and
                        // X2 500 give a width of 400.
                        int width = subtitle.getSettingsAttributes().getPositionX2() - subtitle.getSettingsAttributes().getPositionX1();
                        int height = subtitle.getSettingsAttributes().getPositionY2() - subtitle.getSettingsAttributes().getPositionY1();
                        byte[] rawPixels = subtitle.getRAWText();
                        // Rejects an empty region or a byte array shorter than 4 bytes per pixel
                        // before a view is taken from the pool, so a rejected subtitle leaves the
                        // pool as it was. The long arithmetic keeps width*height*4 from
                        // overflowing an int.
                        if (width <= 0 || height <= 0 || rawPixels == null || (long) width * (long) height * 4L > rawPixels.length) {
                            return;
                        }
                        spareViews.remove(view);
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        int pixelCount = width * height;
                        ByteBuffer pixels = ByteBuffer.wrap(rawPixels);
                        // Position 0 and a limit equal to the capacity make copyPixelsFromBuffer
                        // below read from the first byte; the absolute gets and puts in the loop
                        // do not move the position.
                        pixels.clear();
                        // Zero the remaining bytes of every pixel whose first two bytes are 0x00 and 0x88
                        for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                            int offset = pixelIndex * 4;
                            byte first = pixels.get(offset);
                            int secondOffset = offset + 1;
                            byte second = pixels.get(secondOffset);
                            // -120 is the signed Java byte value of 0x88.
                            if (first == 0 && -120 == second) {
                                pixels.put(secondOffset, (byte) 0);
                                pixels.put(offset + 2, (byte) 0);
                                pixels.put(offset + 3, (byte) 0);
                            }
                        }
                        bitmap.copyPixelsFromBuffer(pixels);
                        // The ratios map the subtitle's display size onto this layout. Example: X1
                        // 100, width 400 and display width 1920 on a 960 px wide layout give
                        // rightBorder 1420, widthRatio 0.5, paddingLeft 50 and a view width of
                        // 250.
                        double rightBorder = (double) subtitle.getSettingsAttributes().getWidthDisplay() - subtitle.getSettingsAttributes().getPositionX2();
                        double bottomBorder = (double) subtitle.getSettingsAttributes().getHeightDisplay() - subtitle.getSettingsAttributes().getPositionY2();
                        double widthRatio = (double) getWidth() / ((double) subtitle.getSettingsAttributes().getPositionX1() + (double) width + rightBorder);
                        double heightRatio = (double) getHeight() / ((double) subtitle.getSettingsAttributes().getPositionY1() + (double) height + bottomBorder);
                        int paddingLeft = (int) (subtitle.getSettingsAttributes().getPositionX1() * widthRatio);
                        int paddingTop = (int) (subtitle.getSettingsAttributes().getPositionY1() * heightRatio);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // The view is as large as the offset plus the scaled image, and padding
                        // places the image at that offset inside the top-aligned view.
                        layoutParams.width = (int) (width * widthRatio) + paddingLeft;
                        layoutParams.height = (int) (height * heightRatio) + paddingTop;
                        view.setLayoutParams(layoutParams);
                        view.setPadding(paddingLeft, paddingTop, 0, 0);
                        view.setImageBitmap(bitmap);
                        // If this id already had a different view, that older view is hidden and
                        // returned to the pool.
                        ImageView previousView = subtitleViews.put(id, view);
                        if (previousView != null && previousView != view) {
                            previousView.setVisibility(View.GONE);
                            spareViews.add(previousView);
                        }
                        subtitleView.setVisibility(View.GONE);
                        adView.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        StringBuffer stringBuffer = new StringBuffer();
                        Iterator iterator = subtitleViews.keySet().iterator();
                        while (iterator.hasNext()) {
                            Integer key = (Integer) iterator.next();
                            stringBuffer.append(key);
                            stringBuffer.append(", ");
                        }
                        return;
                    }
                    return;
                } else if (6 == subtitle.getType()) {
                    // Type 6 goes to the web view, together with the TTML styling text when the
                    // subtitle carries one.
                    SubtitleStyler.RenderedSubtitle rendered = SubtitleStyler.buildRenderedSubtitle(subtitle);
                    if (subtitle.getTtmlStylingBuffer() != null) {
                        String text = subtitle.getTtmlStylingBuffer();
                        adView.showTtmlSubtitle(id, rendered, text);
                    } else {
                        adView.showSubtitle(id, rendered);
                    }
                    subtitleView.setVisibility(View.GONE);
                    for (ImageView imageView : subtitleViews.values()) {
                        imageView.setVisibility(View.GONE);
                        spareViews.add(imageView);
                    }
                    subtitleViews.clear();
                    adView.setVisibility(View.VISIBLE);
                    return;
                } else if (7 == subtitle.getType()) {
                    // Types 7 and 3 follow the same path, passing the snap-to-line flag and line
                    // position from the settings.
                    SubtitleStyler.RenderedSubtitle rendered = SubtitleStyler.buildRenderedSubtitle(subtitle);
                    VOSubtitleSettingsAttributes settingsAttributes = subtitle.getSettingsAttributes();
                    adView.showWebVttSubtitle(id, rendered, settingsAttributes.getSnapToLine(), settingsAttributes.getLine());
                    subtitleView.setVisibility(View.GONE);
                    for (ImageView imageView : subtitleViews.values()) {
                        imageView.setVisibility(View.GONE);
                        spareViews.add(imageView);
                    }
                    subtitleViews.clear();
                    adView.setVisibility(View.VISIBLE);
                    return;
                } else if (3 == subtitle.getType()) {
                    SubtitleStyler.RenderedSubtitle rendered = SubtitleStyler.buildRenderedSubtitle(subtitle);
                    VOSubtitleSettingsAttributes settingsAttributes = subtitle.getSettingsAttributes();
                    adView.showWebVttSubtitle(id, rendered, settingsAttributes.getSnapToLine(), settingsAttributes.getLine());
                    subtitleView.setVisibility(View.GONE);
                    for (ImageView imageView : subtitleViews.values()) {
                        imageView.setVisibility(View.GONE);
                        spareViews.add(imageView);
                    }
                    subtitleViews.clear();
                    adView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Every other type goes to the web view without position settings.
                    SubtitleStyler.RenderedSubtitle rendered = SubtitleStyler.buildRenderedSubtitle(subtitle);
                    adView.showSubtitle(id, rendered);
                    subtitleView.setVisibility(View.GONE);
                    for (ImageView imageView : subtitleViews.values()) {
                        imageView.setVisibility(View.GONE);
                        spareViews.add(imageView);
                    }
                    subtitleViews.clear();
                    adView.setVisibility(View.VISIBLE);
                    return;
                }
            case 2200:
                // Removal uses the type recorded when the subtitle was shown. An id never shown,
                // or already removed, only has its map entry cleared. Type 2 hides the shared
                // TextView whichever id filled it, type 5 returns that id's view to the pool, and
                // any other type asks the web view to drop the id.
                Integer type = subtitleTypes.get(id);
                if (type != null) {
                    if (2 == type.intValue()) {
                        subtitleView.setVisibility(View.GONE);
                    } else if (5 == type.intValue()) {
                        ImageView imageView = subtitleViews.remove(id);
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                            spareViews.add(imageView);
                        }
                        StringBuffer subtitleIds = new StringBuffer();
                        Iterator iterator = subtitleViews.keySet().iterator();
                        while (iterator.hasNext()) {
                            Integer key = (Integer) iterator.next();
                            subtitleIds.append(key);
                            subtitleIds.append(", ");
                        }
                    } else {
                        adView.removeSubtitle2(id);
                    }
                }
                subtitleTypes.remove(id);
                return;
            default:
                return;
        }
    }

    /**
     * Tags the instance, reads the screen size and TV flag (falling back to -1 and false on
     * errors) and loads the native libraries. It then adds the base surface and the cover surface,
     * each at index 0, so the cover ends up first in child order.
     */
    private void init(Context context, AttributeSet attributeSet) {
        tag += "#" + (instanceCount++);
        this.context = context;
        attributes = attributeSet;
        try {
            VOSystemInfo systemInfo = new VOSystemInfo();
            VOSystemInfoRetriever.fillScreenInfo(context, systemInfo);
            screenWidth = systemInfo.screenWidth;
            screenHeight = systemInfo.screenHeight;
        } catch (Exception e) {
            screenWidth = -1;
            screenHeight = -1;
        }
        try {
            softwareRendering = VOSystemInfoRetriever.isTvDevice(context);
        } catch (Exception e2) {
            softwareRendering = false;
        }
        layoutSubtitles();
        VOLibraryLoader.loadLibraries();
        secureFlag = true;
        if(!surfaceInitialized) {
            baseSurface = new SurfaceView(context, attributeSet);
            // The base surface is parked at 1 px tall and made transparent; getHolder returns its
            // holder, and its callback methods are empty.
            resetViewSize(baseSurface);
            baseCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                }

                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                }
            };
            baseSurface.getHolder().addCallback(baseCallback);
            addView(baseSurface,0);
            surfaceInitialized = true;
            // Requests hardware acceleration on the Activity window; a context that is not an
            // Activity throws ClassCastException, which is ignored.
            try {
                ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            } catch (ClassCastException ignored) {
            }
        }
        if (coverSurface == null) {
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            coverSurface = new SurfaceView(context, attributeSet);
            coverSurface.setLayoutParams(layoutParams);
            // Starts at alpha 0.01. setAlphaValue and hidePlayerLayouts change that alpha, and
            // onPlayerStateChanged makes the surface invisible.
            coverSurface.setAlpha(0.01f);
            coverSurface.setBackgroundColor(Color.BLACK);
            addView(coverSurface,0);
        }
    }

    /**
     * Parks a view as a 1 px tall, transparent child instead of removing it: 2 px wide, or full
     * width when the device model string starts with the tested prefix. A view that is already
     * exactly 1 px tall is left alone.
     */
    private void resetViewSize(final View view) {
        if (1 != view.getHeight()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) generateDefaultLayoutParams();
            if (Build.MODEL.startsWith("SEI-S90")) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = 2;
            }
            layoutParams.height = 1;
            view.setLayoutParams(layoutParams);
            view.setAlpha(0.0f);
        }
    }

    /**
     * Activating brings the GL surface back to full alpha, enables rendering, moves it and the
     * overlay to the front and resumes it, while the primary surface is parked. Deactivating
     * disables, parks and pauses the GL surface only. resumed mirrors the last call for onResume.
     */
    private void setSurfaceActive(boolean active) {
        if (true == active) {
            resumed = true;
            if (primarySurface != null) {
                resetViewSize(primarySurface);
            }
            if (glSurface != null) {
                glSurface.setAlpha(1.0f);
                glSurface.setRenderingEnabled(true);
                bringOverlayToFront(glSurface);
                glSurface.onResume();
            }
        } else {
            if (glSurface != null) {
                glSurface.setRenderingEnabled(false);
                resetViewSize(glSurface);
                glSurface.onPause();
            }
            resumed = false;
        }
    }

    /**
     * Stores the limits that layoutSubtitles uses instead of the screen size outside portrait;
     * values of 0 or below fall back to the screen. Pending layout messages are dropped before a
     * fresh message 0 is sent.
     */
    public void setForcedSize(int width, int height) {
        forcedWidth = width;
        forcedHeight = height;
        layoutHandler.removeCallbacksAndMessages(null);
        Message message = layoutHandler.obtainMessage(0);
        layoutHandler.sendMessage(message);
    }

    /**
     * Replaces the GL surface. The old one is hidden at once and removed on a later pass through
     * post. A new one is created with the current alpha and inserted at index 0; its
     * surfaceCreated runs message 12000, carrying videoView, on the given handler at once. A null
     * handler leaves everything unchanged.
     */
    public final void resetGlSurface(final Handler handler) {
        if (handler == null) {
            return;
        }
        if (glSurface != null) {
            glSurface.setVisibility(View.INVISIBLE);
            post(new Runnable() {
                // The field initialiser captures the old surface when the Runnable is built,
                // before glSurface is replaced below, so the posted removal takes out the old view
                // and not the new one.
                final VOSurfaceViewOpenGL surface = getGlSurfaceView();

                @Override
                public void run() {
                    removeView(surface);
                }
            });
        }
        glSurface = null;

        // If creation fails, glSurface stays null and only the relayout and the secure refresh
        // below run.
        createGlSurface();
        if (glSurface != null) {
            glSurface.setAlpha(alphaValue);
            glCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                }

                @Override
                public void surfaceCreated(SurfaceHolder surfaceHolder) {
                    Message message = handler.obtainMessage(12000, videoView);
                    handler.dispatchMessage(message);
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                }
            };
            glSurface.getHolder().addCallback(glCallback);
        }
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (glSurface != null) {
            addView(glSurface,0,layoutParams);
        }
        // Re-lays out at once so the new surface is placed at full size, then applies the
        // remembered secure flag to it.
        remeasureAndLayout();
        setSecure(secureFlag);
    }

    /**
     * States 7 and 9 bring the primary surface forward and deactivate GL; state 8 activates GL and
     * turns demo mode off; any other state deactivates GL. In each case the cover surface is
     * hidden and a relayout is posted, and exceptions are swallowed so that nothing is thrown to
     * the caller.
     */
    public void onPlayerStateChanged(int state) {

        try {

            boolean rendered = false;
            // Re-applies the stored z-order to any surface created since setOverlayOnTop was
            // called.
            if (overlayChanged) {
                setOverlayOnTop(overlayOnTop);
            }
            if (7 == state || 9 == state) {
                if (primarySurface != null) {
                    bringOverlayToFront(primarySurface);
                }
                rendered = false;
            } else if (8 == state) {
                rendered = true;
            } else {
                rendered = false;
            }
            if (coverSurface != null) {
                coverSurface.setVisibility(View.INVISIBLE);
            }
            setSurfaceActive(rendered);
            if (rendered) {
                setDemoMode(false);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    remeasureAndLayout();
                }
            });
        } catch (Exception ignored) {
        }

    }

    /**
     * Each step checks for null, so this can run before createOverlayViews. Clearing subtitleTypes
     * means a later 2200 for an old id only removes its map entry.
     */
    public final void clearSubtitles() {
        if (adView != null) {
            adView.clearSubtitles();
            adView.setVisibility(View.GONE);
        }
        if (subtitleView != null) {
            subtitleView.setVisibility(View.GONE);
        }
        if (subtitleViews != null) {
            Iterator it = subtitleViews.values().iterator();
            while (it.hasNext()) {
                ImageView imageView = (ImageView) it.next();
                imageView.setVisibility(View.GONE);
                spareViews.add(imageView);
            }
            subtitleViews.clear();
        }
        if (subtitleTypes != null) {
            subtitleTypes.clear();
        }
    }

    /**
     * flags 2 reads the buffer as RGB_565 pixels and passes left to the overlay. Any other value
     * reads little-endian 32-bit ints as ARGB colours and passes -1, which needs at least
     * width*height*4 bytes or IntBuffer.get throws BufferUnderflowException. Without an overlay it
     * returns false and the frame is dropped.
     */
    public boolean drawFrame(int id, byte[] buffer, int width, int height, int left, int flags) {
        if (overlayView != null) {
            Bitmap bitmap;
            if (2 == flags) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(buffer));
                overlayView.renderFrame(id, bitmap, left);
            } else {
                int[] pixels = new int[(width * height)];
                ByteBuffer wrapped = ByteBuffer.wrap(buffer);
                wrapped.order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().get(pixels);
                bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                overlayView.renderFrame(id, bitmap, -1);
            }
            return true;
        }
        return false;
    }

    /**
     * Hands the data to the overlay; false means no overlay exists and nothing was queued.
     */
    public boolean drawOverlayData(byte[] data, int length) {
        if (overlayView != null) {
            overlayView.queueData(data, length);
            return true;
        }
        return false;
    }

    /**
     * Passes the point to the overlay; false means no overlay exists.
     */
    public boolean updateOverlayRegion(int x, int y) {
        if (overlayView != null) {
            overlayView.dispatchEvent(x, y);
            return true;
        }
        return false;
    }

    public void setSubtitleDisplaySize(int width, int height) {
        if (adView != null) {
            adView.setVideoResolution(width, height);
        }
    }

    /**
     * Only a real change reaches setWatermark(null): turning demo mode on shows "DEMO", which also
     * replaces any custom text, and turning it off removes the watermark.
     */
    public void setDemoMode(boolean demoModeState) {
        if (demoModeState != demoMode) {
            demoMode = demoModeState;
            setWatermark(null);
        }
    }

    /**
     * A null text removes the watermark unless demo mode supplies its own text. The view is
     * created once at 85% by 98% of the current layout, scaled by fontScale, with 2% margins: a
     * 1000x500 layout gives 850x490 at (20, 10). Later texts reuse that view without resizing it.
     */
    public void setWatermark(String text) {
        if (demoMode && text == null) {
            text = "DEMO";
        }
        if (watermarkView != null && text == null) {
            removeView(watermarkView);
            watermarkView = null;
        } else if (watermarkView == null && text != null) {
            int watermarkWidth = getWidth() * 85 / 100;
            int watermarkHeight = getHeight() * 98 / 100;
            final int scaledWidth = Math.round(watermarkWidth * fontScale);
            final int scaledHeight = Math.round(watermarkHeight * fontScale);
            watermarkView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
            layoutParams.width = scaledWidth;
            layoutParams.height = scaledHeight;
            layoutParams.topMargin = (getHeight() * 2 / 100);
            layoutParams.leftMargin = (getWidth() * 2 / 100);
            watermarkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            watermarkView.setTextColor(Color.WHITE);
            watermarkView.setShadowLayer(1.0f, 0.0f, 0.0f, Color.BLACK);
            // Kept out of accessibility services, so screen readers skip the watermark text.
            watermarkView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            addView(watermarkView, layoutParams);
        }
        if (text != null) {
            watermarkView.setText(text);
        }
    }

    /**
     * Takes height before width. Subtitles are laid out at once, and the video view is asked to
     * refresh its own layout.
     */
    public final void setVideoSize(int height, int width) {
        videoWidth = width;
        videoHeight = height;
        layoutSubtitles();
        if (videoView != null) {
            videoView.postUpdateLayout();
        }
    }

    public void setVideoView(VOSurfaceView videoView) {
        this.videoView = videoView;
    }

    /**
     * The ad view's UI goes on top only when ads are visible and the vertical inset is under 50
     * px; an offset of 60 passes false.
     */
    public void setAdVisible(boolean visibility) {
        adVisible = visibility;
        if (adView != null) {
            if (adVisible && subtitleOffset < 50) {
                adView.setUiOnTop(true);
            } else {
                adView.setUiOnTop(false);
            }
        }
    }

    /**
     * Scales the primary surface to 2x and shifts it by half of videoView's width and height, with
     * signs chosen by quarter and reduced by the left or right margin. FULL runs from 2x back to
     * 1x, and any other value scales to 2x without a shift. Nothing happens without a primary
     * surface.
     */
    public void setQuarterDisplay(VOPlayer.VOQuarterInfo quarterInfo) {
        if (primarySurface != null) {
            int left = primarySurface.getLeftMargin();
            int right = primarySurface.getRightMargin();
            primarySurface.getBottomMargin();
            primarySurface.getTopMargin();
            int width = videoView.getWidth() / 2;
            int height = videoView.getHeight() / 2;
            VOPlayer.VOPlayerQuarterDisplay quarter = quarterInfo.quarter;
            float endScale = 2.0f;
            float startScale = 1.0f;
            float translationX;
            float translationY;
            if (quarter == VOPlayer.VOPlayerQuarterDisplay.TOP_LEFT) {
                translationX = width - left;
                translationY = height;
            } else if (quarter == VOPlayer.VOPlayerQuarterDisplay.TOP_RIGHT) {
                translationX = -width + right;
                translationY = height;
            } else if (quarter == VOPlayer.VOPlayerQuarterDisplay.BOTTOM_LEFT) {
                translationX = width - left;
                translationY = -height;
            } else if (quarter == VOPlayer.VOPlayerQuarterDisplay.BOTTOM_RIGHT) {
                translationX = -width + right;
                translationY = -height;
            } else {
                translationY = 0.0f;
                if (quarter == VOPlayer.VOPlayerQuarterDisplay.FULL) {
                    startScale = 2.0f;
                    endScale = 1.0f;
                }
                translationX = 0.0f;
            }
            // When animated, the scale runs from startScale to endScale, and each translation
            // animates from its current value to the target. Without animation, the end values are
            // set directly.
            if (quarterInfo.isAnimationEnable) {
                ObjectAnimator.ofFloat(primarySurface, "scaleX", new float[]{startScale, endScale}).setDuration(quarterInfo.animationDuration).start();
                ObjectAnimator.ofFloat(primarySurface, "scaleY", new float[]{startScale, endScale}).setDuration(quarterInfo.animationDuration).start();
                ObjectAnimator.ofFloat(primarySurface, "translationX", new float[]{translationX}).setDuration(quarterInfo.animationDuration).start();
                ObjectAnimator.ofFloat(primarySurface, "translationY", new float[]{translationY}).setDuration(quarterInfo.animationDuration).start();
                return;
            }

            primarySurface.setScaleX(endScale);
            primarySurface.setScaleY(endScale);
            primarySurface.setTranslationX(translationX);
            primarySurface.setTranslationY(translationY);
        }
    }

    /**
     * Creates the red warning text once, sized like the watermark. Later calls, including ones
     * with null, leave the first text in place.
     */
    public void setWarning(String warningString) {
        if (warningView == null && warningString != null) {
            int warningWidth = getWidth() * 85 / 100;
            int warningHeight = getHeight() * 98 / 100;
            final int scaledWidth = Math.round(warningWidth * fontScale);
            final int scaledHeight = Math.round(warningHeight * fontScale);
            warningView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) generateDefaultLayoutParams();
            layoutParams.width = scaledWidth;
            layoutParams.height = scaledHeight;
            layoutParams.topMargin = (getHeight() * 2 / 100);
            layoutParams.leftMargin = (getWidth() * 2 / 100);
            warningView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            warningView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            warningView.setTextColor(Color.RED);
            warningView.setShadowLayer(2.0f, 0.0f, 0.0f, Color.BLACK);
            addView(warningView, layoutParams);
            warningView.setText(warningString);
        }
    }

    /**
     * Moves and scales the primary surface about its top-left corner so that it covers the given
     * rectangle. On a 1000x500 layout, a 500x250 target at (100, 50) gives a scale of 0.5 and a
     * translation of (100, 50). The surface size is set to the target at once, even when the move
     * is animated over 500 ms.
     */
    public void animateTo(int x, int y, int width, int height, boolean animated) {

        if (primarySurface == null) {
            return;
        }
        final float scaleX = (float) width / this.getWidth();
        final float scaleY = (float) height / this.getHeight();
        primarySurface.setPivotX(0);
        primarySurface.setPivotY(0);
        if (animated) {
            PropertyValuesHolder translationXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x);
            PropertyValuesHolder translationYHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y);
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX);
            PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(primarySurface, translationXHolder, translationYHolder, scaleXHolder, scaleYHolder);
            animator.setDuration(500L);
            animator.start();
        } else {
            primarySurface.setTranslationX(x);
            primarySurface.setTranslationY(y);
            primarySurface.setScaleX(scaleX);
            primarySurface.setScaleY(scaleY);
        }
        primarySurface.setSurfaceSize(width, height);
    }

    /**
     * Builds and lays out the subtitle views on first use; later calls return at once.
     */
    public void ensureAdView() {
        if (adView == null) {
            createOverlayViews();
            layoutSubtitles();
        }
    }

    /**
     * Stored so that a web view created later gets the same style.
     */
    public void setAdText(String name) {
        overlayText = name;
        if (adView != null) {
            adView.setCustomStyle(name);
        }
    }

    /**
     * The stored value is also the alpha used by hidePlayerLayouts and by a replacement GL
     * surface; the method always returns true.
     */
    public boolean setAlphaValue(float value) {
        alphaValue = value;
        if (coverSurface != null) {
            coverSurface.setAlpha(value);
        }
        return true;
    }

    /**
     * States 7 and 9 create the primary surface if it is missing. State 8 starts listening for the
     * GL texture, hides the primary surface and drops the reference to it. In every case a
     * relayout is posted and the secure flag is re-applied.
     */
    public void switchSurface(int state, final Handler handler) {
        RelativeLayout.LayoutParams params = (LayoutParams) generateDefaultLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if ((7 == state || 9 == state) && primarySurface == null) {
            createPrimarySurface(handler);
        }
        if (8 == state) {
            attachSurfaceListener(handler);
            if (primarySurface != null) {
                primarySurface.setVisibility(View.INVISIBLE);
                primarySurface = null;
            }
        }
        post(new Runnable() {
            @Override
            public void run() {
                remeasureAndLayout();
            }
        });
        setSecure(secureFlag);
    }

    /**
     * Creates the AspectSurfaceView once and keeps it hidden until state 7 or 9 brings it forward:
     * alpha 0 on TV devices, parked at 2x1 otherwise. Its surfaceCreated runs message 12002,
     * carrying videoView, on the given handler at once.
     */
    public void createPrimarySurface(final Handler handler) {
        if (primarySurface == null) {
            if (isAndroidQOrLater()) {
                primarySurface = new AspectSurfaceView(context, null);
            } else {
                primarySurface = new AspectSurfaceView(context, attributes);
            }
            if (softwareRendering) {
                primarySurface.setAlpha(0.0f);
            } else {
                resetViewSize(primarySurface);
            }
            primaryCallback =
                    new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                        }

                        @Override
                        public void surfaceCreated(SurfaceHolder surfaceHolder) {
                            Message message = handler.obtainMessage(12002, videoView);
                            handler.dispatchMessage(message);
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                        }
                    };
            primarySurface.getHolder().addCallback(primaryCallback);
            primarySurface.setScale(zoom);
            int localScreenWidth = getWidth();
            int localScreenHeight = getHeight();
            if ((orientation != Configuration.ORIENTATION_PORTRAIT || getHeight() >= getWidth()) && orientation != Configuration.ORIENTATION_PORTRAIT) {
                getWidth();
                getHeight();
            }
            // The surface is given the full layout size even while its view is parked, then added
            // at index 0 and laid out at once.
            primarySurface.setSurfaceSize(localScreenWidth, localScreenHeight);
            addView(primarySurface,0);
            remeasureAndLayout();
        }
    }

    /**
     * Applies the media-overlay z-order to whichever video surfaces exist now.
     */
    public void setOverlayOnTop(boolean onTop) {
        if (primarySurface != null) {
            primarySurface.setZOrderMediaOverlay(onTop);
        }
        if (glSurface != null) {
            glSurface.setZOrderMediaOverlay(onTop);
        }
        overlayOnTop = onTop;
        overlayChanged = true;
    }

    /**
     * When false, setSecure changes only the surfaces and leaves the window's FLAG_SECURE
     * untouched.
     */
    public void setWindowFlagEnabled(boolean windowFlagState) {
        windowFlagEnabled = windowFlagState;
    }

    /**
     * A negative mode keeps the stored mode and video size and only re-applies them with the
     * current zoom. The primary-surface path lays out through message 0; the GL path sets the
     * texture transform and fits the overlay at once; with neither surface, only the overlay is
     * fitted.
     */
    public void updateVideoOffset(int mode, int height, int width) {
        if(mode >= 0){
            displayMode = mode;
            videoWidth = width;
            videoHeight = height;
        }
        if (primarySurface != null) {
            primarySurface.setScale(zoom);
            primarySurface.layoutVideo(displayMode, videoHeight, videoWidth);
            layoutHandler.removeCallbacksAndMessages(null);
            Message message = layoutHandler.obtainMessage(0);
            layoutHandler.sendMessage(message);
        } else if (glSurface != null) {
            glSurface.setTransformScale(zoom);
            glSurface.setTextureDimensions(displayMode, videoHeight, videoWidth);
            updateOverlayBounds();
        } else updateOverlayBounds();
        if (videoView != null) {
            videoView.postUpdateLayout();
        }
    }

    // Brings the view, the overlay and the plain views after it to the front when a video or overlay surface lies above it
    private void bringOverlayToFront(final View primary) {
        // A view whose size plus padding differs from this layout's inner size, such as one parked
        // at 2x1 by resetViewSize, is first switched to MATCH_PARENT.
        if (getWidth() - getPaddingLeft() - getPaddingRight() != primary.getWidth() + primary.getPaddingLeft() + primary.getPaddingRight() || getHeight() - getPaddingTop() - getPaddingBottom() != primary.getHeight() + primary.getPaddingTop() + primary.getPaddingBottom()) {
            RelativeLayout.LayoutParams params = (LayoutParams) generateDefaultLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            primary.setLayoutParams(params);
        }

        // Undoes the alpha 0 set by resetViewSize or createPrimarySurface.
        if (primary.getAlpha() < 1.0f) {
            primary.setAlpha(1.0f);
        }
        ArrayList viewsToFront = new ArrayList();
        View previous = null;
        boolean found = false;
        boolean reorder = false;
        // Collects each plain view from the primary onwards. The video-surface classes, the
        // primary included, set reorder, as does a marker, overlay or banner view that does not
        // directly follow the primary.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == primary) {
                found = true;
            }
            if (found) {
                if (child.getClass() != MarkerView.class && child.getClass() != BitmapOverlayView.class && child.getClass() != BannerView.class) {
                    if (child.getClass() != VOSurfaceViewOpenGL.class && child.getClass() != AspectSurfaceView.class && child.getClass() != MarkerView.class && child.getClass() != BitmapOverlayView.class && child.getClass() != BannerView.class) {
                        viewsToFront.add(child);
                    } else {
                        reorder = true;
                    }
                } else if (previous != primary) {
                    reorder = true;
                }
            }
            previous = child;
        }
        // Moves the primary, then the overlay, then the collected plain views to the end of the
        // child list in that order, so the plain views are drawn last.
        if (reorder) {
            bringChildToFront(primary);
            bringChildToFront(overlayView);
            for (int index = 0; index < viewsToFront.size(); index++) {
                bringChildToFront((View) viewsToFront.get(index));
            }
        }
        viewsToFront.clear();
    }

}
