/*
 * A SeekBar measured, sized and drawn turned a quarter turn so that it runs from 0 at the bottom
 * to max at the top. onMeasure and onSizeChanged swap width and height for the base, and onDraw
 * rotates the canvas. Touches are mapped here from the finger's y to a progress value. The results
 * go to a listener this class keeps for itself and never passes to the base. setProgressAndThumb
 * is the path for code to set the value and reports changes with fromUser false.
 */
package com.orange.es.orangetv.views.player;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.orange.es.orangetv.R;

public class VerticalSeekBar extends AppCompatSeekBar {

    private SeekBar.OnSeekBarChangeListener seekBarListener;
    /**
     * The last value sent to the listener; both the touch path and setProgressAndThumb skip a
     * callback when the value equals it.
     */
    private int lastProgress = 0;

    public VerticalSeekBar(Context context) {
        super(context);
        applyPadding();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPadding();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyPadding();
    }

    //--------------------------------------------------------------------------------------------
    // private methods
    //--------------------------------------------------------------------------------------------

    private void applyPadding() {
        int padding = getResources().getDimensionPixelSize(R.dimen.player_controls_volume_padding);
        setPadding(padding, padding, padding, padding);
    }

    //--------------------------------------------------------------------------------------------
    // public methods
    //--------------------------------------------------------------------------------------------

    public synchronized int getMaximum() {
        return getMax();
    }

    @Override
    protected void onDraw(Canvas c) {
        // Rotating by -90 then shifting by -height brings the rotated drawing back into view, so
        // the base's horizontal track runs along this view's height.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The base measures with swapped specs, so its width is this view's height; the result is
        // swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        // The base lays out its track for a width equal to this view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar handles no touches, and the event is left to other views.
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (seekBarListener != null) {
                    seekBarListener.onStartTrackingTouch(this);
                }
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // The base handler runs first; its progress is then overwritten by the value
                // computed from y.
                super.onTouchEvent(event);

                // Example: max 100, height 200 and y 50 give 100 - 25 = 75; a touch above the view
                // exceeds max and one below goes negative, and both are clamped.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > getMax()) {
                    progress = getMax();
                }
                setProgress(progress);
                if (progress != lastProgress) {
                    lastProgress = progress;
                    if (seekBarListener != null) {
                        seekBarListener.onProgressChanged(this, progress, true);
                    }
                }
                // Re-running the size handling with the current size makes the base place the
                // thumb at the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                setPressed(true);
                setSelected(true);
                break;
            case MotionEvent.ACTION_UP:
                if (seekBarListener != null) {
                    seekBarListener.onStopTrackingTouch(this);
                }
                setPressed(false);
                setSelected(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                setPressed(false);
                setSelected(false);
                break;
            default:
                break;
        }
        // Every action, including unlisted ones, is reported as handled so the gesture stays with
        // this view.
        return true;
    }

    public synchronized void setMaximum(int maximum) {
        setMax(maximum);
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        // The base never receives this listener, so only the calls made in this class reach it.
        this.seekBarListener = seekBarListener;
    }

    public synchronized void setProgressAndThumb(int progress) {
        setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        // Reports fromUser false to tell code-driven changes from touch changes; an unchanged
        // value sends no callback.
        if (progress != lastProgress) {
            lastProgress = progress;
            if (seekBarListener != null) {
                seekBarListener.onProgressChanged(this, progress, false);
            }
        }
    }
}
