package com.orange.es.orangetv.views.recordings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with round ends showing used and scheduled space as parts of the total space.
 */
public class AvailableSpaceProgressBar extends View {
    private int usedSpace = 0;
    private int scheduledSpace = 0;
    private int totalSpace = 0;
    private Paint backgroundPaint;
    private Paint usedPaint;
    private Paint scheduledPaint;

    public AvailableSpaceProgressBar(Context context) {
        super(context);
        initPaints(null);
    }

    public AvailableSpaceProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(attrs);
    }

    public AvailableSpaceProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(attrs);
    }

    /**
     * Reads the colors used to paint the bar from the view attributes
     */
    private void initPaints(AttributeSet attrs) {
        // In the layout editor the styled attributes are not read, so the paints stay null.
        if (isInEditMode()) {
            return;
        }

        final TypedArray appearance = getContext().getTheme().obtainStyledAttributes(attrs,
                com.orange.es.orangetv.Attrs.Styleable.AvailableSpaceProgressBar, 0, 0);

        backgroundPaint = new Paint();
        // Indexes 0, 1 and 2 are background, used and scheduled colors; a missing attribute gives
        // 0, a fully transparent color.
        backgroundPaint.setColor(appearance.getColor(0, 0));

        usedPaint = new Paint();
        usedPaint.setColor(appearance.getColor(1, 0));

        scheduledPaint = new Paint();
        scheduledPaint.setColor(appearance.getColor(2, 0));
    }

    /**
     * Stores the used space
     * @param usedSpace used space
     */
    public void setUsedSpace(int usedSpace) {
        this.usedSpace = usedSpace;
    }

    /**
     * Stores the scheduled space, drawn on top of the used space
     * @param scheduledSpace scheduled space
     */
    public void setScheduledSpace(int scheduledSpace) {
        this.scheduledSpace = scheduledSpace;
    }

    /**
     * Stores the total (100%) space
     * @param totalSpace the total space
     */
    public void setTotalSpace(int totalSpace) {
        this.totalSpace = totalSpace;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Calculate round borders' radius
        float radius = canvas.getHeight() / 2;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Drawing starts at the canvas origin while the clip starts at the padding, so with
        // nonzero left or top padding part of the bar is clipped away.
        int availableWidth = canvas.getWidth() - paddingLeft - paddingRight;
        int availableHeight = canvas.getHeight() - paddingTop - paddingBottom;

        canvas.save();
        canvas.clipRect(paddingLeft, paddingTop, canvas.getWidth() - paddingRight, canvas.getHeight() - paddingBottom);
        RectF backgroundRect = new RectF(0, 0, availableWidth, availableHeight);
        canvas.drawRoundRect(backgroundRect, radius, radius, backgroundPaint);

        // Each bar is at least twice the radius wide; the scheduled bar covers the used plus the
        // scheduled space and is drawn below the used bar
        if (scheduledSpace > 0) {
            // Width left after the two round ends; the ratio of space to total is spread over it.
            float maxUsedWidth = availableWidth - radius * 2;
            // Example: height 20, available width 220, used 30, scheduled 20, total 100 gives 20 +
            // 50 * 200 / 100 = 120. A total of 0 with positive space gives an infinite width.
            float adverageWidth = radius * 2 + (usedSpace + scheduledSpace) * maxUsedWidth / totalSpace;
            RectF usedRect = new RectF(0, 0, adverageWidth, availableHeight);
            canvas.drawRoundRect(usedRect, radius, radius, scheduledPaint);
        }

        // Drawn after the scheduled bar so it paints over the shared part of the scheduled bar.
        if (usedSpace > 0) {
            float maxUsedWidth = availableWidth - radius * 2;
            // Example: height 20, available width 220, used 30, total 100 gives 20 + 30 * 200 /
            // 100 = 80.
            float usedWidth = radius * 2 + usedSpace * maxUsedWidth / totalSpace;
            RectF usedRect = new RectF(0, 0, usedWidth, availableHeight);
            canvas.drawRoundRect(usedRect, radius, radius, usedPaint);
        }
        canvas.restore();
    }
}
