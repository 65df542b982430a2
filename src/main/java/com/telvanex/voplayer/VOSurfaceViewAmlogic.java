/*
 * Keeps a video surface's on-screen rectangle and passes it to _set_virtual_position, with the
 * view registered as its own SurfaceHolder callback from the constructor. On creation it saves the
 * current black screen policy, and each position update sets policy 1. On destruction it resets
 * screen mode 0 and restores the saved policy. applyScaleMode picks the screen mode from
 * hScaleFactor, then places the source either inside the view keeping aspect ratio, over the whole
 * view, or enlarged past the view's edges.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

class VOSurfaceViewAmlogic extends SurfaceView implements SurfaceHolder.Callback
{
    private boolean running = true;

    private int Y = 0;
    private int X = 0;
    private int W = 0;
    private int H = 0;
    private int vScale = 0;
    private float hScaleFactor = 1;
    private int hScale = 0;
    private int vHeight = 0;
    private int pScale = 0;
    int savedBlackScreenPolicy = 0;

    public VOSurfaceViewAmlogic(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        registerCallback(context);
    }

    // The engine library these entry points bind to is not in this tree and can't be had (VOLibraryLoader loads nothing): they answer as an engine with nothing loaded, see stubs/java/com/telvanex/voplayer/VOEngine.java.
    private void _set_virtual_position(int paramInt1, int paramInt2, int paramInt3, int paramInt4) { }
    private int _get_black_screen_policy() { return 0; }
    private void _set_black_screen_policy(int paramInt) { }
    private void _set_screen_mode(int paramInt) { }

    private void updateList()
    {
        Rect drawingRect = new Rect();
        getDrawingRect(drawingRect);
        int[] screenLocation = new int[2];
        getLocationOnScreen(screenLocation);
        // Screen position is the drawing rectangle's offset plus the view's location on screen.
        this.X = (drawingRect.left + screenLocation[0]);
        this.Y = (drawingRect.top + screenLocation[1]);
        this.W = drawingRect.width();
        this.H = drawingRect.height();
    }

    private void updatePos()
    {
        updateList();
        _set_virtual_position(this.X, this.Y, this.W, this.H);

        _set_black_screen_policy(1);
    }

    public void onCreate()
    { }

    public void onDestroy()
    { }

    public void onPause()
    { }

    public void onResume()
    { }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        updatePos();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // Saved before updatePos sets policy 1, so surfaceDestroyed can put the earlier value
        // back.
        savedBlackScreenPolicy = _get_black_screen_policy();
        updatePos();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // reset no scaling mode as default
        _set_screen_mode(0);

        // restore policy
        _set_black_screen_policy(savedBlackScreenPolicy);
    }

    public void setScale(float scaleFactor)
    {
        hScaleFactor = scaleFactor;
    }

    public void applyScaleMode(int mode, int sourceWidth, int sourceHeight)
    {
        // Factors at or below 0.1 keep the previous pScale; factors from 0.98 to 1.02 count as
        // unscaled (0). Example: 1.5 gives 1.
        if (hScaleFactor > 0.1D) {
            pScale = ((hScaleFactor < 0.98D) || (hScaleFactor > 1.02D)) ? 1 : 0;
        }

        _set_screen_mode(pScale);

        updateList();

        // Non-positive source sizes stop here, after screen mode and view rectangle are updated.
        if ((sourceWidth > 0) && (sourceHeight > 0))
        {
            // A negative mode keeps the previously chosen vScale.
            if (mode >= 0) {
                vScale = mode;
            }
            hScale = ((int)(sourceWidth * hScaleFactor));
            vHeight = sourceHeight;
            switch (vScale)
            {
            default:
                updatePos();
                break;
            case 1:
                _set_virtual_position(X, Y, W, H);
                break;
            case 2:
                // Compares aspect ratios by cross-multiplying. Example: a 1280x720 view and a
                // 640x480 source at factor 1 give 614400 > 460800, so the height becomes 960 and Y
                // moves up 120, past the view's edges.
                int viewCross = W * sourceHeight;
                int sourceCross = hScale * H;
                int offset;
                if (viewCross > sourceCross)
                {
                    offset = (viewCross / hScale - H) / 2;
                    _set_virtual_position(X, Y - offset, W, viewCross / hScale);
                } else {
                    offset = (sourceCross / sourceHeight - W) / 2;
                    _set_virtual_position(X - offset, Y, sourceCross / sourceHeight, H);
                }
                break;
            case 0:
                // Same example: 614400 > 460800 gives width 460800/480 = 960 and xOffset
                // (1280-960)/2 = 160, so the source is centred at full height.
                int fitViewCross = W * sourceHeight;
                int fitSourceCross = hScale * H;
                if (fitViewCross > fitSourceCross)
                {
                    int fittedWidth = fitSourceCross / sourceHeight;
                    int xOffset = (W - fittedWidth) / 2;
                    _set_virtual_position(X + xOffset, Y, fittedWidth, H);
                } else {
                    int fittedHeight = fitViewCross / hScale;
                    int yOffset = (H - fittedHeight) / 2;
                    _set_virtual_position(X, Y + yOffset, W, fittedHeight);
                }
                break;
            }
        }
    }

    private void registerCallback(Context context)
    {
        getHolder().addCallback(this);
    }
} // end class VOSurfaceViewAmlogic
