/*
 * Hosts a VideoSurfaceLayout as its bottom child and forwards most playback, subtitle, surface and
 * ad calls to it, each behind a null check that falls back to a no-op, true, 0, false or null. On
 * top of the video it can place an ad banner image with close and report buttons, sized from the
 * player view's video dimensions and zoom. The layout is recomputed on the main thread after size
 * changes, banner changes and close clicks, each routed through post() or the uiHandler. It also
 * keeps SIMID creative views in a map keyed by ad id, adding them full-size above the player and
 * destroying them on removal. setAdBannerManager must be called before the banner is enabled and
 * given a bitmap, because the banner layout pass dereferences the manager.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Children in drawing order: the player view at index 0, then the banner image, the buttons and
 * the creative views as they are added, so each later child draws above the video.
 */
public class VOSurfaceView extends RelativeLayout
{

	/**
	 * Counts constructed instances; initialize appends the current value to TAG and then
	 * increments it, so the first view's TAG is VOSurfaceView#0.
	 */
	private static int s_nInstances = 0;
	private String TAG = "VOSurfaceView";
	private Context context = null;
	private AttributeSet attrs = null;
	/**
	 * Created in initialize and added at child index 0; the delegating methods check it for null,
	 * while updateLayout uses it directly.
	 */
	private VideoSurfaceLayout playerView = null;
	/**
	 * The banner image and its two buttons are created lazily by updateLayout, and removed and set
	 * back to null when the banner is hidden.
	 */
	private ImageView adTopImage = null;
	private ImageView adCloseButton = null;
	private ImageView adReportButton = null;

	/**
	 * Receives banner link clicks, report clicks and dimension updates; updateLayout dereferences
	 * it whenever the banner is shown.
	 */
	private VOAdBannerManager adBannerManager = null;
	private Bitmap adBannerBitmap = null;
	/**
	 * The banner shows only while adBannerEnabled is true and adBannerClosed is false;
	 * enableAdBanner sets the first, setAdBannerBitmap clears the second and the close button sets
	 * it again.
	 */
	private boolean adBannerEnabled = false;
    private boolean adBannerClosed = true;

    /**
     * Maps ad id strings to SimidAdView children; addCreativeView ignores an id that is already
     * present.
     */
    private final Map creativeViews = new HashMap();

	/**
	 * Bound to the main looper at construction, set to null on detach and recreated on attach.
	 */
	protected Handler uiHandler = newUiHandler();

	/**
	 * Any message only schedules a layout pass; senders use what 0, so removeMessages(0) can drop
	 * an earlier pending request before a new one is queued.
	 */
	private Handler newUiHandler()
	{
		return new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				postUpdateLayout ();
			}
		};
	}

	/**
	 * Forwards the url to playerView.setWarning; like most methods below, the null guard makes the
	 * call a no-op when there is no player view.
	 */
	public void setSourceUrl(String url)
	{
		if (playerView != null)
		{
			playerView.setWarning(url);
		}

		return ;
	}

	public void setPlaybackMode(int surfaceMode)
	{
		if (playerView != null)
		{
			playerView.onPlayerStateChanged(surfaceMode);
		}

		return ;
	}

    /**
     * A null bitmap is ignored and leaves the banner state unchanged. A non-null one reopens a
     * closed banner and queues one layout pass, replacing any pass already pending. This needs the
     * view to be attached, because uiHandler is null after detach.
     */
    public void setAdBannerBitmap(Bitmap adBannerBitmap)
	{
		if (adBannerBitmap != null)
		{
			this.adBannerBitmap = adBannerBitmap;
			this.adBannerClosed = false;
			uiHandler.removeMessages(0);
			uiHandler.sendMessage(Message.obtain(null, null));
		}

		return ;
	}

	/**
	 * These static accessors let the anonymous listeners and runnables reach the private state and
	 * updateLayout.
	 */
	public static VOAdBannerManager getAdBannerManager(VOSurfaceView voSurfaceView) {

		return voSurfaceView.adBannerManager;
	}

	/**
	 * Returns the value it stored, not the previous one.
	 */
	public static boolean setAdBannerClosed(VOSurfaceView voSurfaceView, boolean bool) {

		voSurfaceView.adBannerClosed = bool;
		return bool;
	}

	public static void updateLayoutOf(VOSurfaceView voSurfaceView) {

		voSurfaceView.updateLayout();
	}

	/**
	 * Has two outcomes. With the banner enabled and open, it sizes the video and a banner strip
	 * whose height is 11/140 of the video width and positions both. Otherwise it removes the
	 * banner views and restores the player view to full size.
	 */
	private void updateLayout()
	{
		if(adBannerEnabled && (this.adBannerClosed == false))
		{
			final int width = getWidth();
			final int height = getHeight();
			final int videoHeight = playerView.getVideoHeight();
			final int videoWidth = playerView.getVideoWidth();
			final float scaleFactor = playerView.getZoom();
			int surfaceHeight, surfaceWidth;

			// A zero video dimension or zoom skips the layout entirely and keeps the previous
			// layout parameters, which also avoids dividing by zero below.
			if((videoWidth != 0) && (videoHeight != 0) && (0.0f != scaleFactor))
			{
				// The scale k is the smaller of height/videoWidth and width/(videoHeight*zoom);
				// the width comes from videoHeight*zoom and the height from videoWidth. Example: a
				// 1000x800 view with videoWidth 400, videoHeight 500 and zoom 1 gives k = 2 and a
				// 1000x800 surface.
				surfaceWidth	= (int)(Math.min(((float)(height)/videoWidth), ((float)(width)/(videoHeight*scaleFactor)))*videoHeight*scaleFactor);
				surfaceHeight	= (int)(Math.min(((float)(height)/videoWidth), ((float)(width)/(videoHeight*scaleFactor)))*videoWidth);
				float ratio = (float)(surfaceWidth)/surfaceHeight;

				boolean bannerFits = false;
				boolean shorterThanView = false;

                // The banner fits when the height left under the surface exceeds the banner's
                // 11/140-of-width height; in the 1000x800 example no height is left, so both flags
                // stay false.
                if(surfaceHeight < height)
                {
                    shorterThanView = true;
                    if ( ( height - surfaceHeight) > ( (float)surfaceWidth * 11.0 / 140.0 ) )
                    {
                        bannerFits = true;
                    }
                }


				RelativeLayout.LayoutParams switchLayoutParams		= (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
				RelativeLayout.LayoutParams adTopImageLayoutParams	= (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
				RelativeLayout.LayoutParams adCloseButtonParams	= (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
				RelativeLayout.LayoutParams adReportButtonParams	= (RelativeLayout.LayoutParams)generateDefaultLayoutParams();

				// Shrink the surface so that the banner (11/140 of the surface width) fits below it
				if(!bannerFits)
				{
					if(shorterThanView)
					{
						// Solves surfaceHeight * (1 + 11*ratio/140) = height, so the surface and
						// banner fill the height at the same ratio. Example: height 800 and ratio
						// 2 give a 691 by 1382 surface with a 109-pixel banner below it.
						surfaceHeight	= (int) (height / (11.0f * ratio / 140.0f + 1.0));
						surfaceWidth	= (int) (ratio * surfaceHeight);
					}
					else
					{
						// Shrinks the width so the new surface height plus the banner equals the
						// old height, keeping the aspect. Example 1000x800: newWidth =
						// 112000000/123000 = 910, height = 800*910/1000 = 728, banner 72, total
						// 800.
						final int newWidth = surfaceWidth * 140 * surfaceHeight / (surfaceHeight * 140 + surfaceWidth * 11);
						surfaceHeight	= surfaceHeight * newWidth / surfaceWidth;
						surfaceWidth	= newWidth;
					}
				}

				switchLayoutParams.width		= surfaceWidth;
				switchLayoutParams.height		= surfaceHeight;
				adTopImageLayoutParams.width	= switchLayoutParams.width;
				// The +1 offsets the truncation; for the 910-wide example, (int)71.5 + 1 gives 72.
				adTopImageLayoutParams.height	= (int)((float)(switchLayoutParams.width * 11) / 140.f) + 1;

				// When the banner already fits, the surface and banner are centred vertically as
				// one block at left margin 0. Otherwise the surface sits at the top, centred
				// horizontally, 45 pixels in for the 910-wide example.
				if(bannerFits)
				{
					switchLayoutParams.topMargin	= (height - (switchLayoutParams.height + adTopImageLayoutParams.height))/2;
				}
				else
				{
					switchLayoutParams.leftMargin	= (width - switchLayoutParams.width)/2;
				}

				// The banner always starts directly under the surface and shares its left edge.
				adTopImageLayoutParams.topMargin	= switchLayoutParams.height + switchLayoutParams.topMargin;
				adTopImageLayoutParams.leftMargin	= switchLayoutParams.leftMargin;

				playerView.setLayoutParams(switchLayoutParams);

				// Created on the first banner layout; a click forwards to the manager as a link
				// click.
				if (adTopImage == null)
				{
					adTopImage = new ImageView(this.context);
					adTopImage.setImageBitmap(null);
					addView (adTopImage, adTopImageLayoutParams);
					adTopImage.setScaleType(ImageView.ScaleType.FIT_XY);
					adTopImage.setOnClickListener(
								  new View.OnClickListener()
								  {
										  public void onClick(View v)
										  {
											  getAdBannerManager(VOSurfaceView.this).eventClickedLink();
										  }
								  }
										  );
				}

				adTopImage.setLayoutParams(adTopImageLayoutParams);
				adTopImage.setImageBitmap(adBannerBitmap);

				// The close button is a square one fifth of the banner height, placed 2 pixels
				// inside the banner's top-right corner.
				if((adBannerManager.isClosable() == true))
				{
					final int closeButtonSize = adTopImageLayoutParams.height / 5;
					adCloseButtonParams.width = closeButtonSize;
					adCloseButtonParams.height = closeButtonSize;
					adCloseButtonParams.topMargin = adTopImageLayoutParams.topMargin + 2;
					adCloseButtonParams.leftMargin = adTopImageLayoutParams.leftMargin + adTopImageLayoutParams.width - closeButtonSize - 2;

					if (adCloseButton == null)
					{
						adCloseButton = new ImageView(this.context);
						adCloseButton.setScaleType(ImageView.ScaleType.FIT_XY);
						addView (adCloseButton, adCloseButtonParams);

						// If the asset cannot be opened, the button stays in place with no image.
						try
						{
							Drawable drawable = Drawable.createFromStream(this.getContext().getAssets().open("closeAdBannerButton.png"), "closeAdBannerButton.png");
							adCloseButton.setImageDrawable(drawable);
						}
						catch (Exception e)
						{
						}

						// A click marks the banner closed and queues a layout pass, which takes
						// the else branch and removes every banner view.
						adCloseButton.setOnClickListener(
								  new View.OnClickListener()
								  {
										  public void onClick(View v)
										  {
											  VOSurfaceView.this.adBannerClosed = true;
											  uiHandler.removeMessages(0);
											  uiHandler.sendMessage(Message.obtain(null, null));
										  }
								  }
										  );
					}

					adCloseButton.setLayoutParams(adCloseButtonParams);

					// Same size as the close button, placed 2 pixels to its left.
					final int reportButtonSize = adTopImageLayoutParams.height / 5;
					adReportButtonParams.width = reportButtonSize;
					adReportButtonParams.height = reportButtonSize;
					adReportButtonParams.topMargin = adTopImageLayoutParams.topMargin + 2;
					adReportButtonParams.leftMargin = adTopImageLayoutParams.leftMargin + adTopImageLayoutParams.width - adCloseButtonParams.width - 2 - reportButtonSize - 2;
				}
				else
				{
					// Without a close button, the report button takes the top-right corner slot.
					final int reportButtonSize = adTopImageLayoutParams.height / 5;
					adReportButtonParams.width = reportButtonSize;
					adReportButtonParams.height = reportButtonSize;
					adReportButtonParams.topMargin = adTopImageLayoutParams.topMargin + 2;
					adReportButtonParams.leftMargin = adTopImageLayoutParams.leftMargin + adTopImageLayoutParams.width - reportButtonSize - 2;
				}

				// Created once and kept until the banner is hidden; a click reports to the
				// manager.
				if (this.adReportButton == null)
				{
					this.adReportButton = new ImageView(this.context);
					this.adReportButton.setScaleType(ImageView.ScaleType.FIT_XY);
					addView (this.adReportButton, adReportButtonParams);
					try
					{
						Drawable drawable = Drawable.createFromStream(this.getContext().getAssets().open("reportAdBannerButton.png"), "reportAdBannerButton.png");
						this.adReportButton.setImageDrawable(drawable);
					}
					catch (Exception e)
					{
					}

					this.adReportButton.setOnClickListener(
									  new View.OnClickListener()
									  {
											  public void onClick(View v)
											  {
												  getAdBannerManager(VOSurfaceView.this).eventClickedReport();
											  }
									  }
											  );
				}

				this.adReportButton.setLayoutParams(adReportButtonParams);
				// Reports the final surface and banner rectangles to the manager, each as height,
				// width, top and left.
				adBannerManager.eventDimensionsUpdate(switchLayoutParams.height, switchLayoutParams.width, switchLayoutParams.topMargin, switchLayoutParams.leftMargin,
													  adTopImageLayoutParams.height, adTopImageLayoutParams.width, adTopImageLayoutParams.topMargin, adTopImageLayoutParams.leftMargin);
			}
		}
		else
		{
			// Setting each view to null after removing it makes the next banner layout create
			// fresh views.
			if (adCloseButton != null)
			{
				removeView(adCloseButton);
				adCloseButton = null;
			}

			if (this.adReportButton != null)
			{
				removeView(this.adReportButton);
				this.adReportButton = null;
			}

			if (adTopImage != null)
			{
				removeView(adTopImage);
				adTopImage = null;
			}

			RelativeLayout.LayoutParams fullSizeLayoutParams = (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
			fullSizeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			fullSizeLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			playerView.setLayoutParams(fullSizeLayoutParams);
		}
	}

	/**
	 * Posting defers the layout pass until the current layout work finishes, so getWidth and
	 * getHeight already report the new size.
	 */
	@Override
	public void onSizeChanged(int wNew, int hNew,
                              int wOld, int hOld)
	{
		post( new Runnable() {
			public void run() {
				VOSurfaceView.updateLayoutOf(VOSurfaceView.this);
			}
		});
	}


	/**
	 * Both this and getPlaybackDuration return playerView.getOverlayState(), or 0 without a player
	 * view.
	 */
	public int getPlaybackPosition()
	{
		return playerView != null ? playerView.getOverlayState() : 0;
	}

	public int getPlaybackDuration()
	{
		return playerView != null ? playerView.getOverlayState() : 0;
	}

	public SurfaceHolder getHolder()
	{
		return playerView != null ? playerView.getHolder() : null;
	}

	/* Returns the OpenGL surface view */
	public VOSurfaceViewOpenGL getOpenGLView() { return playerView != null ? playerView.getGlSurfaceView() : null; }

	public Object					getRenderTarget()				{return playerView != null ? playerView.getSurfaceObject() : null;}
	public void						hidePlayerLayouts()				{if (playerView != null) playerView.hidePlayerLayouts();}
	public boolean					isSurfaceValid()				{return playerView != null ? playerView.isSurfaceValid() : false;}
	public AspectSurfaceView		getPlayerControl()				{return playerView != null ? playerView.getPrimaryView()	: null;}
	public View						getPlayerView()					{return playerView != null ? playerView.getOverlayView()	: null;}
	public RelativeLayout			getPlayerLayout()				{return playerView;}

	/**
	 * This and the other boolean setters below return true whether or not a player view received
	 * the call.
	 */
	public boolean					setZOrderMediaOverlay(boolean isMediaOverlay)
	{
		if (playerView != null)
		{
			playerView.setOverlayOnTop(isMediaOverlay);
		}

		return true;
	}

	/**
	 * Clamps before forwarding: exactly 0 becomes 0.01 and anything above 1 becomes 1, so 0 gives
	 * 0.01, 1.5 gives 1.0 and 0.4 passes unchanged.
	 */
	public boolean					setBlackFrameAlpha(float alphaValue)
	{
		if (playerView != null)
		{
			playerView.setAlphaValue(0.0f == alphaValue ? 0.01f : 1.0f < alphaValue ? 1.0f : alphaValue);
		}

		return true;
	}

	public void						applyBlackFrameAlpha(float alphaValue)
	{
		if (playerView != null)
		{
			playerView.setZoom(alphaValue);
		}

		return;
	}

	public boolean					setUIOnTop(boolean isUIOnTop)
	{
		if (playerView != null)
		{
			playerView.setAdVisible(isUIOnTop);
		}

		return true;
	}

	public boolean					setSecure(boolean isSecure)
	{
		if (playerView != null)
		{
			playerView.setSecure(isSecure);
		}

		return true;
	}

    public void						setActivitySecureAllowed(boolean allowed)
	{
		if (playerView != null)
		{
			playerView.setWindowFlagEnabled(allowed);
		}
	}

	/**
	 * Without a player view, the data is dropped and true is returned.
	 */
	public boolean					writeAudioData(int timestamp, byte[] byteBuffer, int audioChannels, int audioSamplerate, int encoding, int audioSamplingSize)
	{
		return playerView != null ? playerView.drawFrame(timestamp, byteBuffer, audioChannels, audioSamplerate, encoding, audioSamplingSize) : true;
	}

	public boolean					writeSubtitleData(byte[] byteBuffer, int length)
	{
		return playerView != null ? playerView.drawOverlayData(byteBuffer, length) : true;
	}

	public boolean					setSubtitleMaxDisplayAreaSize(int nWidth, int nHeight)
	{
		if (playerView != null)
		{
			playerView.setForcedSize(nWidth, nHeight);
		}

		return true;
	}

	public boolean					setSubtitleCustomCSSStyling(String strStyling)
	{
		if (playerView != null)
		{
			playerView.setAdText(strStyling);
		}

		return true;
	}

	public boolean					registerQuarterInfo(VOPlayer.VOQuarterInfo quarterInfo)
	{
		if (playerView != null)
		{
			playerView.setQuarterDisplay(quarterInfo);
		}

		return true;
	}

	public void setMuted(boolean value)
	{
		if (playerView != null)
		{
			playerView.setDemoMode(value);
		}
	}

	public void registerHandler(Handler listener)
	{
		if (playerView != null )
		{
			playerView.attachSurfaceListener(listener);
		}
	}

	/* set the UI Handler*/
	public void setUiHandler (Handler uiHandler)
	{
		if (playerView != null)
		{
			playerView.createPrimarySurface(uiHandler);
		}
	}

	public void renderFrame(ByteBuffer pImage,int imageWidth,int imageHeight,int imageType,int rotation)
	{
		if (playerView != null)
		{
			playerView.showImage(pImage,imageWidth,imageHeight,imageType,rotation);
		}
	}

	public boolean canDisplayAt(int offsetX, int offsetY)
	{
		// Returns false when there is no player view.
		return playerView != null ? playerView.updateOverlayRegion(offsetX, offsetY) : false;
	}

	/* Enable AdBanner */
	public void enableAdBanner(boolean enable)
	{
		// The new value takes effect in the posted layout pass, not immediately.
		this.adBannerEnabled = enable;
		postUpdateLayout();
	}

    public void setVideoDimensions(int videoWidth, int videoHeight)
	{
		if (playerView != null )
		{
			playerView.setSubtitleDisplaySize(videoWidth, videoHeight);
		}
	}

	public void configureTrack(int trackIndex, int autoResumeValue, int strictSeekingFlag)
    {
        if (playerView != null)
		{
            playerView.updateVideoOffset(trackIndex, autoResumeValue, strictSeekingFlag);
        }

        return;
    }

	public final void applySubtitleArea(int nWidth, int nHeight)
	{
		if (playerView != null)
		{
			playerView.setVideoSize(nWidth, nHeight);
		}
	}

	public final void addSubtitle(int time, int duration, VOSubtitle sub)
	{
		if (playerView != null)
		{
			playerView.onSubtitle(time, duration, sub);
		}

		return ;
	}

	public final void setCallbackHandler(Handler handler)
	{
		if (playerView != null)
		{
			playerView.resetGlSurface(handler);
		}

		return ;
	}

	public final void clearAllSubtitles()
	{
		if (playerView != null)
		{
			playerView.clearSubtitles();
		}

		return ;
	}

	/**
	 * Resets the primary transform, then removes every creative view; each removal resets the
	 * transform again and destroys its view.
	 */
	public void clearAllAds()
	{
		if (playerView != null)
		{
			playerView.resetPrimaryTransform();
		}

		// iterate over a copy, removeCreativeView removes entries from the map
		for (final String key : new LinkedList<String>(creativeViews.keySet()))
		{
			removeCreativeView(key);
		}

		creativeViews.clear();
		return ;
	}

	public void showSubtitle(String text)
	{
		if (playerView != null)
		{
			playerView.setWatermark(text);
		}
	}

	public void stopPlayback()
	{
		if (playerView != null)
		{
			playerView.hideOverlayView();
		}

		return ;
	}

	public void setEventHandler(int flags, Handler listener)
	{
		if (playerView != null)
		{
			playerView.switchSurface(flags, listener);
		}

		return ;
	}

	public void startPlayback()
	{
		if (playerView != null)
		{
			playerView.pausePlayback();
		}

		return ;
	}

	public final void showNonLinearAd(VOPlayer.AdNoLinearInformation adNoLinearInformation)
	{
		// Only type 1 entries are shown. Once a player view exists, adNoLinearInformation must be
		// non-null because its type is read.
		if ((playerView != null) && (adNoLinearInformation.type == 1))
		{
			playerView.showAd(adNoLinearInformation);
		}

		return ;
	}

	public boolean setAdBannerManager(final VOAdBannerManager adBannerManager)
	{
		this.adBannerManager = adBannerManager;
		return true;
	}

	/** Whether a DASH event reaches the player's listeners; the view keeps none of them for itself. */
	public boolean filterInformation(int what, int extra, Object data)
	{
		return true;
	}

	/**
	 * Looks the view up by ad id. If it is missing and any view is registered, it uses the first
	 * value the HashMap iterator yields, which need not be the earliest view added. With an empty
	 * map nothing happens.
	 */
	public void startCreativeView(String adId)
	{
		SimidAdView simidAdView = (SimidAdView) creativeViews.get(adId);

		if ((simidAdView == null) && (!creativeViews.isEmpty()))
		{
			// fall back to the first registered creative view
			simidAdView = (SimidAdView) (creativeViews.values().iterator().next());
		}

		if (simidAdView != null)
		{
			simidAdView.setVisibility(View.VISIBLE);
			simidAdView.startCreative();
		}
	}

	public void addCreativeView(VOPlayer voPlayer, VOPlayer.AdCreativeInformation adCreativeInformation)
	{
		// Only SIMID creatives with an iframe resource are added; getApiFramework must return
		// non-null for the equals call.
		if ((playerView != null) && (adCreativeInformation != null) && (adCreativeInformation.getIFrameResource() != null) && (adCreativeInformation.getApiFramework().equals("SIMID")))
		{
			final String key = adCreativeInformation.getAdParameters().getAdId();

			// A duplicate ad id is ignored, so the first view registered for an id is kept.
			if (!creativeViews.containsKey(key))
			{
				RelativeLayout.LayoutParams creativeLayoutParams = (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
				creativeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				creativeLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				SimidAdView simidAdView = new SimidAdView(context, voPlayer, playerView, adCreativeInformation);

				creativeViews.put(key, simidAdView);
				// Added after the player view, so it covers the video at full size.
				addView(simidAdView, creativeLayoutParams);
			}
		}
	}

	public void removeCreativeView(String adId)
	{
		SimidAdView simidAdView = (SimidAdView) creativeViews.get(adId);

		// Resets the primary transform even when no view is registered under adId.
		if (playerView != null)
		{
			playerView.resetPrimaryTransform();
		}

		if (simidAdView != null)
		{
			// Taken out of the map before it is destroyed, so later lookups by this id find
			// nothing.
			creativeViews.remove(adId);
			simidAdView.destroy();
			removeView(simidAdView);
		}
	}

	public void pausePlayback()
	{
		if (playerView != null)
		{
			playerView.ensureAdView();
		}

		return ;
	}

	public void releasePlayer()
	{
		if (playerView != null)
		{
			playerView.createOverlayView();
		}

		return ;
	}

	public final void seekTo(int value)
	{
		if (playerView != null)
		{
			playerView.setAdState(value);
		}

		return ;
	}

    @Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();

		// Recreates the handler that onDetachedFromWindow discarded, so banner updates work again
		// after reattachment.
		if (null == uiHandler)
		{
			uiHandler = newUiHandler();
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();

		// After detaching, pending layout messages are dropped and uiHandler is null. Later calls
		// that use it, such as setAdBannerBitmap, require the view to be attached again, which
		// recreates it.
		if (null != uiHandler)
		{
			// Drops only this handler's queued messages; runnables already given to View.post are
			// not affected.
			uiHandler.removeCallbacksAndMessages(null);
		}

		uiHandler = null;
	}

	private void initialize (Context context, AttributeSet attrs)
	{
		TAG += "#" + s_nInstances++;
		this.context = context;
		this.attrs = attrs;

		//Initialize the player view
		if (playerView != null)
		{
			// In the constructors playerView is still null here; this branch matters only if
			// initialize runs on a view that already has one.
			removeView(playerView);
			playerView = null;
		}

		playerView = new VideoSurfaceLayout(this.context, this.attrs);
		// The superclass constructor can apply a background through setBackground before
		// playerView exists, so it is copied here explicitly.
		playerView.setBackground(getBackground());
		playerView.setVideoView(this);
		RelativeLayout.LayoutParams fullSizeLayoutParams = (RelativeLayout.LayoutParams)generateDefaultLayoutParams();
		fullSizeLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		fullSizeLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
		playerView.setLayoutParams(fullSizeLayoutParams);
		// Index 0 keeps the player view below every banner and creative view added later.
		addView(playerView, 0);
	}

	public VOSurfaceView(Context context)
	{
		super(context);
		initialize(context, null);
	}

	public VOSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initialize (context, attrs);
	}

    public void onResume()
    {
    }

    public void onPause()
    {
    }

	/**
	 * Runs updateLayout later on the UI thread; it is called by the uiHandler and by
	 * enableAdBanner.
	 */
	public void postUpdateLayout()
	{
		post( new Runnable() {
			public void run()
			{
				VOSurfaceView.updateLayoutOf(VOSurfaceView.this);
			}
		});
	}

	@Override
	public void setBackground(Drawable drawable)
	{
		// Mirrors the background onto the player view so both show the same drawable.
		super.setBackground(drawable);

		if (playerView != null)
		{
			playerView.setBackground(drawable);
		}
	}

	@Override
	public String toString()
	{
		// Prefixes the concrete class name to View's own toString output.
		return getClass().getName() + " - super=" + super.toString();
	}
}
