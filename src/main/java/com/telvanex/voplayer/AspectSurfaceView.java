/*
 * Computes the margins that place a video inside this surface: mode 0 letterboxes or pillarboxes
 * with positive margins, mode 2 fills the surface and crops with negative margins, and mode 1 or
 * any other value uses no margins. Callers read the results through the four margin getters.
 * setSurfaceSize stores the new surface size and reruns layoutVideo with the last mode and video
 * size, so the margins follow a change to either. setScale takes effect only at the next layout.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

class AspectSurfaceView extends SurfaceView {
    private int scaleMode;
    private int surfaceWidth;
    private int surfaceHeight;
    /**
     * Factor applied to the video width only, before the aspect ratios are compared; 1 leaves the
     * width unchanged.
     */
    private float scale;

    private int top;
    private int bottom;
    private int left;
    private int right;

    /**
     * Both stay -1 until layoutVideo gets positive sizes, so a setSurfaceSize before that changes
     * no margins.
     */
    private int videoWidth;
    private int videoHeight;

    public int getTopMargin() { return this.top; }
    public int getLeftMargin() { return this.left; }
    public int getRightMargin() { return this.right; }
    public int getBottomMargin() { return this.bottom; }

    public void applySizeFromLayout() {
        if (getHolder() != null) {
            getHolder().setSizeFromLayout();
        }
    }

    public void onCreate() {}
    public void onDestroy() {}
    public void onPause() {}
    public void onResume() {}

    public AspectSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scaleMode = 0;
        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        this.top = 0;
        this.bottom = 0;
        this.left = 0;
        this.right = 0;
        this.videoWidth = -1;
        this.videoHeight = -1;
        this.scale = 1.0f;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setSurfaceSize(int width, int height) {
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        layoutVideo(this.scaleMode, this.videoWidth, this.videoHeight);
    }

    /**
     * Zero or negative video sizes change nothing, not even the mode; a negative scaleMode keeps
     * the stored mode.
     */
    public void layoutVideo(int scaleMode, int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            if (scaleMode >= 0) {
                this.scaleMode = scaleMode;
            }
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            int scaledWidth = (int) (videoWidth * this.scale);
            switch (this.scaleMode) {
                case 0: // Fit inside the surface, margins are positive
                    // Cross-multiplied ratio test, true when the surface is relatively wider than
                    // the video. Example with a 1920x1080 surface and a 1440x1080 video: 2073600 >
                    // 1555200, so left and right become (1920 - 1440) / 2 = 240.
                    if (this.surfaceWidth * videoHeight > this.surfaceHeight * scaledWidth) {
                        this.bottom = 0;
                        this.top = 0;
                        int leftRight = (this.surfaceWidth - (this.surfaceHeight * scaledWidth) / videoHeight) / 2;
                        this.right = leftRight;
                        this.left = leftRight;
                        return;
                    }
                    // Example with a 1080x1920 surface and a 1920x1080 video: integer division
                    // gives 607 rows of picture, so top and bottom become (1920 - 607) / 2 = 656.
                    int topBottom = (this.surfaceHeight - (this.surfaceWidth * videoHeight) / scaledWidth) / 2;
                    this.bottom = topBottom;
                    this.top = topBottom;
                    this.left = 0;
                    this.right = 0;
                    return;
                case 1: // No margins
                default:
                    this.bottom = 0;
                    this.top = 0;
                    this.left = 0;
                    this.right = 0;
                    return;
                case 2: // Fill the surface, negative margins crop
                    // This is the opposite test to mode 0, so the video covers the whole surface
                    // and overflows one side. Example with a 1920x1080 surface and a 1920x800
                    // video: the picture becomes 2592 wide, and left and right become (1920 -
                    // 2592) / 2 = -336.
                    if (this.surfaceHeight * scaledWidth > this.surfaceWidth * videoHeight) {
                        this.bottom = 0;
                        this.top = 0;
                        int leftRight2 = (int) (this.surfaceWidth - (double) this.surfaceHeight * scaledWidth / videoHeight) / 2;
                        this.right = leftRight2;
                        this.left = leftRight2;
                        return;
                    }
                    int topBottom2 = (int) (this.surfaceHeight - (double) this.surfaceWidth * videoHeight / scaledWidth) / 2;
                    this.bottom = topBottom2;
                    this.top = topBottom2;
                    this.left = 0;
                    this.right = 0;
                    return;
            }
        }
    }
}
