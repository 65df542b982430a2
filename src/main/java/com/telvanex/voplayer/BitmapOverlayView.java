/*
 * GL surface view that renders overlay bitmaps and cue data through a TextureRenderer, drawing
 * only when a render is requested. A background thread started in surfaceCreated waits on this
 * view's monitor and calls requestRender each time it wakes. The methods renderFrame, queueData,
 * the two layout methods and dispatchEvent all change renderer state and then notify that thread.
 * The layout methods keep the last request in viewportState so surfaceChanged can replay it. They
 * push a new rectangle to the renderer only when the size or offset actually changed.
 * surfaceDestroyed stops the loop and either releases or stops the renderer, depending on whether
 * the view was detached.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

/**
 * GL surface view that draws overlay bitmaps on top of the video.
 *
 */
class BitmapOverlayView extends GLSurfaceView implements SurfaceHolder.Callback, Runnable
{
	/** Wait in milliseconds before the next render when the previous one is already due */
	private static int renderIntervalMs = 10;

	/** Renderer for rendering a <code>Bitmap</code> as a texture */
	private TextureRenderer renderer;
	/** Width of video view in pixels */
	private int videoWidth = 0;
	/** Height of video view in pixels */
	private int videoHeight = 0;
	/** x offset of surface view relative to player view in pixels */
	private float offsetX = 0;
	/** y offset of surface view relative to player view in pixels */
	private float offsetY = 0;
	/** Color of pixel at location (0,0) in received <code>Bitmap</code>s, which indicates blank bitmap */
	private int blankPixel = 0;
	/** True while the render thread should keep running */
	private boolean running = false;
	/**
	 * Delay from the last queueData call, in milliseconds, used as the spacing between timed
	 * renders; 0 makes the render thread wait until notified.
	 */
	private int pendingDataSize = 0;

	/**
	 * Set on window detach; decides whether surfaceDestroyed releases the renderer or only stops
	 * it.
	 */
	private boolean detached = false;

	/** State (metrics) of viewport */
	private ViewportState viewportState = new ViewportState();

	/**
	 * Arguments of the last layoutFit or layoutWithMargins call; usesMargins selects which of the
	 * two surfaceChanged replays.
	 */
	public class ViewportState
	{
		boolean usesMargins = false;
		int sizeMode = 0;
		int sourceWidth   = 0;
		int sourceHeight  = 0;
		float pixelAspect = 1;
		int viewWidth   = 0;
		int viewHeight  = 0;
		int marginLeft = 0;
		int marginTop  = 0;
	}


	public BitmapOverlayView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		configure(context);
	}
	
	/**
	 * Configures bitmap overlay view.
	 * 
	 * @param context Application context 
	 */
	private void configure(Context context)
	{
		getHolder().addCallback(this);
		
		// Secure surfaces are kept out of screenshots and non-secure displays; the media-overlay Z
		// order puts this surface above the video surface.
		setSecure(true);
		setZOrderMediaOverlay(true);
		
		try
		{
			Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
			// Reference colour of a freshly created bitmap; if creation throws, it stays 0.
			blankPixel = bitmap.getPixel(0, 0);
		}
		catch (Exception e)
		{
		}
		
		// 8 bits each for RGBA, no depth or stencil buffer.
		setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		// RGBA surface format for the overlay
		getHolder().setFormat(PixelFormat.RGBA_8888);
		renderer = new TextureRenderer(context);
		setRenderer(renderer);
		
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}
	
	/**
	 * Only the stored size changes here; it takes effect the next time surfaceChanged replays the
	 * layout.
	 */
	public synchronized void setSurfaceSize(int width, int height)
	{
		viewportState.viewWidth = width;
		viewportState.viewHeight = height;
	}
	
	public int getRendererStatus()
	{
		int rendererStatus;

		// Reports 0 once the renderer has been released.
		if (renderer != null)
			rendererStatus = renderer.getLastDrawTime();
		else
			rendererStatus = 0;

		return rendererStatus;
	}

	@Override
	public void onAttachedToWindow()
	{
		detached = false;

		// Re-registered because onDetachedFromWindow removes this callback.
		getHolder().addCallback(this);

		super.onAttachedToWindow();
	}

	@Override
	public void onDetachedFromWindow()
	{
		// Set first, so any surfaceDestroyed that comes after it releases the renderer instead of
		// only stopping it.
		detached = true;

		SurfaceHolder holder = getHolder();

		super.onDetachedFromWindow();

		holder.removeCallback(this);
	}

	@Override
	public synchronized void run()
	{
		long nextRenderTime = 0;

		while(running)
		{
			long currentTime = System.currentTimeMillis();
			try
			{
				synchronized (this)
				{
					if (this.pendingDataSize > 0)
					{
						// The wait time reuses currentTime. Example with a 500 ms pendingDataSize
						// at time 1000: the render is due, so the thread waits 10 ms and
						// nextRenderTime becomes 1010 + 500 = 1510. At about 1010 it then waits
						// 500 ms, so renders settle about one delay apart.
						if (nextRenderTime <= currentTime)
						{
							nextRenderTime = currentTime + renderIntervalMs;
							currentTime = renderIntervalMs;
						}
						else
						{
							currentTime = nextRenderTime - currentTime;
						}

						nextRenderTime += this.pendingDataSize;

						try
						{
							this.wait(currentTime);
						}
						catch (InterruptedException e)
						{
						}
					}
					else
					{
						// Untimed wait when no cue data is pending; an interrupt lands in the
						// outer catch and still leads to a render.
						wait();
					}
				}
			}

			catch (InterruptedException e)
			{
			}

			// Runs after every wake-up, including the final one after surfaceDestroyed clears
			// running, and then the loop exits.
			requestRender();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int f, int w, int h)
	{
		// Replays the stored layout so the video rectangle follows the new surface size.
		super.surfaceChanged(surfaceHolder, f, w, h);

		if (viewportState.usesMargins)
		{
			layoutWithMargins(viewportState.marginLeft, viewportState.marginTop, viewportState.viewWidth, viewportState.viewHeight);
		}
		else
		{
			layoutFit(viewportState.sizeMode, viewportState.sourceWidth, viewportState.sourceHeight, viewportState.pixelAspect, viewportState.viewWidth, viewportState.viewHeight);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder)
	{
		super.surfaceCreated(surfaceHolder);

		// Prevents a second render thread when a surface is recreated while the first loop is
		// still alive.
		if (running == false)
		{
			running = true;
			new Thread(this).start();
		}
	}

	@Override
	public synchronized void surfaceDestroyed(SurfaceHolder surfaceHolder)
	{
		running = false;

		if (detached)
		{
			releaseRenderer();
		}
		else
		{
			stopRenderer();
		}

		// Wakes the render thread so it sees running is false and leaves its loop.
		notify();
		
		super.surfaceDestroyed(surfaceHolder);
	}

	private void releaseRenderer()
	{
		if (renderer != null)
		{
			renderer.requestClearAll();
			requestRender();
			renderer = null;
		}
	}

	public synchronized void renderFrame(int port, Bitmap bitmap, int timestamp)
	{
		// Bitmaps whose first pixel matches blankPixel are dropped; only negative timestamps get
		// past the next check.
		if (blankPixel == bitmap.getPixel(0, 0))
			return;
		
		if (timestamp >= 0)
			return;
         
        if (renderer != null)
        {
        	renderer.putBitmap(port, bitmap);
    		notify();
        }
	}
	
	public synchronized void queueData(byte[] data, int delay)
	{
		if (renderer != null)
		{
			// The delay also becomes the render spacing, so the run loop switches from untimed to
			// timed waits.
			renderer.setCues(data, delay);
			this.pendingDataSize = delay;
			notify();
		}
	}

	public synchronized void layoutFit(int sizeMode, int sourceWidth, int sourceHeight, float pixelAspect, int viewWidth, int viewHeight)
	{
		if (sourceWidth <= 0 || sourceHeight <= 0)
			return;

		int currentWidth = videoWidth;
		int currentHeight = videoHeight;
		float currentOffsetX = offsetX;
		float currentOffsetY = offsetY;

		// Width scaled by the pixel aspect ratio, used for aspect-fit comparisons.
		int renderedWidth  = (int)(sourceWidth * pixelAspect);

		viewportState.usesMargins = false;
		viewportState.sizeMode = sizeMode;
		viewportState.sourceWidth = sourceWidth;
		viewportState.sourceHeight = sourceHeight;
		viewportState.pixelAspect = pixelAspect;
		viewportState.viewWidth = viewWidth;
		viewportState.viewHeight = viewHeight;

		// A non-zero size mode fills the whole view; zero keeps the aspect ratio
		if (sizeMode != 0)
		{
			videoWidth  = viewWidth;
			videoHeight = viewHeight;
		}
		else
		{
			// Compares view and source aspect ratios by cross-multiplying. For example, a
			// 1920x1080 source with aspect 1 in a 1280x1000 view gives x = 1382400 and y =
			// 1920000. Since x < y, the result is width 1280 and height 1382400 / 1920 = 720.
			int x = (viewWidth  * sourceHeight);
			int y = (renderedWidth * viewHeight);

			if (x > y)
			{
				videoWidth = y / sourceHeight;
				videoHeight = viewHeight;
			}
			else
			{
				videoWidth = viewWidth;
				videoHeight  = x / renderedWidth;
			}
		}

		// Centre video view...
		offsetX = (getWidth() - videoWidth) / 2;
		// Centres on this view's own size; the division is done in integers before the value is
		// stored as a float.
		offsetY = (getHeight() - videoHeight) / 2;

		// The renderer is updated and a render triggered only on an actual change.
		if (currentWidth != videoWidth || currentHeight != videoHeight || currentOffsetX != offsetX || currentOffsetY != offsetY)
		{
			if (renderer != null)
			{
				renderer.setRect(offsetX, offsetY, videoWidth, videoHeight);
				notify();
			}
		}
	}

	public synchronized void layoutWithMargins(int marginLeft, int marginTop, int viewWidth, int viewHeight)
	{
		int currentWidth = videoWidth;
		int currentHeight= videoHeight;
		float currentOffsetX = offsetX;
		float currentOffsetY = offsetY;

		viewportState.usesMargins = true;
		viewportState.marginLeft = marginLeft;
		viewportState.marginTop = marginTop;
		viewportState.viewWidth = viewWidth;
		viewportState.viewHeight = viewHeight;

		offsetX = 0;
		offsetY = 0;
		
		// A non-negative margin shrinks the size on both sides: margin 100 in a 1280-wide view
		// gives 1080 with offset 0. A negative margin keeps the full size and shifts instead: -50
		// gives offset 50.
		if (marginLeft >= 0)
		{
			videoWidth = viewWidth - (marginLeft * 2);
		}
		else
		{
			videoWidth  = viewWidth;
			offsetX = -marginLeft;
		}
		
		if (marginTop >= 0)
		{
			videoHeight = viewHeight - (marginTop * 2);
		}
		else
		{
			videoHeight = viewHeight;
			offsetY = -marginTop;
		}
		
		if (currentWidth != videoWidth || currentHeight != videoHeight || currentOffsetX != offsetX || currentOffsetY != offsetY)
		{
			if (renderer != null)
			{
				renderer.setRect(offsetX, offsetY, videoWidth, videoHeight);
				notify();
			}
		}
	}

	public synchronized void dispatchEvent(int port, int event)	
	{
		if (renderer != null)
		{
			renderer.setDisplayState(port, event);

			// This event clears pendingDataSize, so the render loop returns to untimed waiting.
			if (20008 == event)
			{
				this.pendingDataSize = 0;
			}
				
			notify();
		}
	}
	
	private void stopRenderer()
	{
		if (renderer != null)
		{
			// Keeps the renderer object but hands it a fixed display state for port -1.
			renderer.setDisplayState(-1, 20004);
		}
	}
}
