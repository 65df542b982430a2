/*
 * Connects the IMA SDK's ad callbacks to a VOPlayer that plays each ad as secondary content, and
 * reports ad and tunnel events back to the player. A factory instance keeps a context, settings
 * and a main-thread handler, and create builds one engine per player with its own PlayerWrapper
 * and ad display container. requestAds sets up the single ads loader, and onAdsManagerLoaded wires
 * the manager so each LOADED ad is recorded by pod and started. The SDK asks for media through
 * loadAd, which registers an Ad carrying client data and a tunnel for each pod. The base class's
 * onAd* callbacks then notify the wrapper and fire ad and tunnel events, sharing the tunnel
 * counters, the current media info and the content-complete flag.
 */
package com.telvanex.ima;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.telvanex.common.VOLogger;
import com.telvanex.voplayer.VOAbstractAdEngine;
import com.telvanex.voplayer.VOPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Predicate;

public final class VOImaEngine extends VOAbstractAdEngine {

	/**
	 * Pairs the IMA media info and pod info attached to each Ad as client data, so that base-class
	 * callbacks can be traced back to IMA objects.
	 */
	public static class AdClientData {
		final AdMediaInfo adMediaInfo;
		final AdPodInfo adPodInfo;

		public AdClientData(AdMediaInfo info, AdPodInfo podInfo) {
			adMediaInfo = info;
			adPodInfo = podInfo;
		}
	}

	/**
	 * State for one ad pod, keyed by its pod index: whether its start event has fired, and how
	 * many ads remain before its end event fires.
	 */
	public static class AdTunnel {
		int id;
		boolean isStarted;
		int adsToGo;

		public AdTunnel(int count, int total) {
			id = count;
			isStarted = false;
			adsToGo = total;
		}
	}

	private static final String TAG = "VOImaEngine";

	private static int sInstanceCount;

	/**
	 * Each instance takes the next counter value when it is built, so logs from the factory and
	 * from each created engine differ, for example "VOImaEngine#0" and then "VOImaEngine#1".
	 */
	private final String ITAG = TAG + '#' + sInstanceCount++;

	private Context mContext;

	private VOImaSettings mSettings;

	private Handler mHandler = null;

	private PlayerWrapper mPlayerWrapper = null;

	private AdDisplayContainer mAdDisplayContainer = null;

	private AdsLoader mAdsLoader = null;

	private AdsManager mAdsManager = null;

	private String mAdRequestUrl = null;

	/**
	 * Makes fireAdEngineLoaded go out once, on the first content pause or resume request from the
	 * SDK.
	 */
	private boolean mAdEngineLoadedFired = false;

	/**
	 * Set once content has finished, either through playback completion or a post-roll start, and
	 * from then on content progress reports position equal to duration.
	 */
	private boolean mContentCompleteCalled = false;

	private ArrayList<Ad> mAdsList = null;

	private ArrayList<AdTunnel> mAdTunnelsList = null;

	/**
	 * IMA Ad objects keyed by pod info, filled on LOADED and read by makeAdInformation for ID,
	 * type, duration and survey URL.
	 */
	private HashMap<AdPodInfo, com.google.ads.interactivemedia.v3.api.Ad> mAdsMap = null;

	/**
	 * Media info of the ad now playing. It is set on start, cleared on completion and compared by
	 * reference in stopAd.
	 */
	private AdMediaInfo mCurrentAdMediaInfo = null;

	/**
	 * Returns null when the ad carries no client data; any non-null client data must be an
	 * AdClientData or the cast throws.
	 */
	private AdMediaInfo adMediaInfo(Ad ad) {
		AdClientData data = (AdClientData) ad.getClientData();
		return data != null ? data.adMediaInfo : null;
	}

	private AdPodInfo adPodInfo(Ad ad) {
		AdClientData data = (AdClientData) ad.getClientData();
		return data != null ? data.adPodInfo : null;
	}

	private void configureSettings(ImaSdkSettings settings) {
		settings.setPlayerType("VOPlayer");
		try {
			// A failure to read the SDK version is only logged, and the remaining settings are
			// still applied.
			settings.setPlayerVersion(VOPlayer.getSdkVersion(mContext));
		} catch (Exception exception) {
			VOLogger.logThrowable(ITAG, exception);
		}
		if (mSettings != null) {
			String lang = mSettings.language;
			if (lang != null) {
				settings.setLanguage(lang);
			}
			int n = mSettings.maxRedirects;
			// The settings default to four redirects, so only a different value is passed to the
			// SDK.
			if (4 != n) {
				settings.setMaxRedirects(n);
			}
			String ppid = mSettings.ppid;
			if (ppid != null) {
				settings.setPpid(ppid);
			}
			String session = mSettings.sessionId;
			if (session != null) {
				settings.setSessionId(session);
			}
		}
	}

	private Ad findAd(AdMediaInfo info) {
		// Compares by reference, so only the exact AdMediaInfo instance passed to loadAd matches.
		Predicate<Ad> pred = ad -> adMediaInfo(ad) == info;
		return mAdsList.stream().filter(pred).findFirst().orElse(null);
	}

	private AdTunnel findAdTunnel(int id) {
		return mAdTunnelsList.stream().filter(t -> t.id == id).findFirst()
				.orElse(null);
	}

	private AdTunnel findAdTunnel(AdPodInfo info) {
		if (info != null) {
			// Tunnels are keyed by pod index, so every ad in one pod resolves to the same tunnel.
			return findAdTunnel(info.getPodIndex());
		} else {
			return null;
		}
	}

	/**
	 * Builds player ad info from the IMA Ad recorded for the pod, keeping empty strings and a -1
	 * duration when none was recorded. The 1-based pod position becomes 0-based, so the second ad
	 * gives 1. Seconds become milliseconds, so a 2.5 s offset gives 2500, and a negative duration
	 * stays -1.
	 */
	private VOPlayer.AdInformation makeAdInformation(AdMediaInfo adMediaInfo,
			AdPodInfo adPodInfo) {
		String contentType = "";
		String adId = "";
		String surveyUrl = "";
		int adDuration = -1;
		com.google.ads.interactivemedia.v3.api.Ad imaAd = mAdsMap
				.get(adPodInfo);
		if (imaAd != null) {
			adId = imaAd.getAdId();
			contentType = imaAd.getContentType();
			if (contentType == null) {
				contentType = "";
			}
			double duration = imaAd.getDuration();
			adDuration = duration >= 0.0 ? (int) (duration * 1000) : -1;
			surveyUrl = imaAd.getSurveyUrl();
			if (surveyUrl == null) {
				surveyUrl = "";
			}
		} else {
			VOLogger.e(ITAG,
					"makeAdInformation: can't find IMA Ad object for adPodInfo "
							+ adPodInfo);
		}
		VOPlayer.AdInformation info = new VOPlayer.AdInformation(adMediaInfo.getUrl(),
				contentType, adId, adPodInfo.getAdPosition() - 1,
				(long) (adPodInfo.getTimeOffset() * 1000), adDuration, -1,
				surveyUrl, -1);
		return info;
	}

	private VOPlayer.AdTunnelInformation makeAdTunnelInformation(AdPodInfo adPodInfo) {
		String type = "EndRoll";
		int idx = adPodInfo.getPodIndex();
		int playPosition;
		// Pod index 0 is a pre-roll at 0 ms, -1 is an end-roll placed at the primary duration, and
		// any other index is a mid-roll at its offset, for example 30.0 s giving 30000 ms. A Java
		// switch matches by value, so -1 reaches its own branch even though it is written after
		// default.
		switch (idx) {
			case 0:
			    type = "PreRoll";
				playPosition = 0;
				break;
			default:
			    type = "MidRoll";
				playPosition = (int) (adPodInfo.getTimeOffset() * 1000);
				break;
			case -1:
				VOPlayer player = getPlayer();
				playPosition = player.getPrimaryDuration();
				break;
		}
		// The pod's maximum duration in seconds becomes milliseconds, for example 60.0 giving
		// 60000.
		int duration = (int) (adPodInfo.getMaxDuration() * 1000);
		VOPlayer.AdTunnelInformation info = new VOPlayer.AdTunnelInformation(type, playPosition,
				duration, adPodInfo.getTotalAds(), adPodInfo.getTotalAds(),
				new VOPlayer.AdInformation[0], "");
		return info;
	}

	/**
	 * Makes the wrapper hear content completion at most once, whether it comes from playback end
	 * or from a post-roll start.
	 */
	private void maybeCallContentComplete() {
		if (!mContentCompleteCalled) {
			mContentCompleteCalled = true;
			mPlayerWrapper.onContentComplete();
		}
	}

	private void onAdError(@NonNull AdErrorEvent event) {
		VOLogger.logMethod(ITAG, "onAdError", event);
	}

	private void onAdEvent(@NonNull AdEvent event) {
		VOLogger.logMethod(ITAG, "onAdEvent", event);
		switch (event.getType()) {
		case LOADED:
			AdPodInfo adPodInfo = event.getAd().getAdPodInfo();
			// Each loaded ad is recorded under its pod before the manager is told to start.
			mAdsMap.put(adPodInfo, event.getAd());
			mAdsManager.start();
			break;
		case ALL_ADS_COMPLETED:
			// After all ads finish, the manager is destroyed and cleared, so dispose skips it.
			mAdsManager.destroy();
			mAdsManager = null;
			break;
		case CONTENT_PAUSE_REQUESTED:
		case CONTENT_RESUME_REQUESTED:
			if (!mAdEngineLoadedFired) {
				mAdEngineLoadedFired = true;
				fireAdEngineLoaded();
			}
			break;
		}
	}

	private void onAdsLoaderError(@NonNull AdErrorEvent event) {
		VOLogger.logMethod(ITAG, "onAdsLoaderError", event);
		// Reports the load failure with the request URL (empty for inline responses) and the IMA
		// error code and message; module and start position are marked unknown.
		fireAdEngineLoadFailed(new VOPlayer.AdErrorInformation(
				VOPlayer.AdErrorInformation.AdErrordModuleType.AD_ERROR_MODULE_UNKNOWN.ordinal(), mAdRequestUrl, 0,
				VOPlayer.AdErrorInformation.AdErrorStartPositionPrimaryType.AD_ERROR_START_POSITION_UNKNOWN
						.ordinal(),
				null, null, null, event.getError().getErrorCodeNumber(), event
				.getError().getMessage()));
	}

	private void onAdsManagerLoaded(@NonNull AdsManagerLoadedEvent event) {
		VOLogger.logMethod(ITAG, "onAdsManagerLoaded", event);
		AdsRenderingSettings settings = ImaSdkFactory.getInstance()
				.createAdsRenderingSettings();
		// Preloading is set before init, because init consumes these rendering settings.
		settings.setEnablePreloading(true);
		mAdsManager = event.getAdsManager();
		// Routes the manager's errors and events to this engine's handlers.
		mAdsManager.addAdErrorListener(ad -> onAdError(ad));
		mAdsManager.addAdEventListener(ae -> onAdEvent(ae));
		mAdsManager.init(settings);
	}

	/**
	 * Per-player engine built by create. Of the three constructors, only this one creates the
	 * wrapper, the display container and the ad, tunnel and IMA-ad collections.
	 */
	private VOImaEngine(Context context, VOImaSettings settings,
			Handler handler, VOPlayer player, ViewGroup view) {
		super(player, view);
		mContext = context;
		mSettings = settings;
		mHandler = handler;
		mPlayerWrapper = new PlayerWrapper(this);
		mAdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(view,
				mPlayerWrapper);
		mAdsList = new ArrayList<Ad>();
		mAdTunnelsList = new ArrayList<AdTunnel>();
		mAdsMap = new HashMap<AdPodInfo, com.google.ads.interactivemedia.v3.api.Ad>();
	}

	/**
	 * Factory-side constructor: it keeps the context and settings and binds the handler to the
	 * main looper, and create passes all three to each engine.
	 */
	public VOImaEngine(Context context, VOImaSettings settings) {
		mContext = context;
		mSettings = settings;
		mHandler = new Handler(context.getMainLooper());
	}

	public VOImaEngine(Context context) {
		// Null settings leave every SDK option at its default.
		this(context, null);
	}

	@Override
	public VOAbstractAdEngine create(VOPlayer player) {
		VOLogger.logMethod(ITAG, "create", player);

		// Each engine gets a fresh LinearLayout as the view that hosts the ad display container.
		return new VOImaEngine(mContext, mSettings, mHandler, player,
				new LinearLayout(mContext));
	}

	@Override
	public void dispose() {
		VOLogger.logMethod(ITAG, "dispose");
		// Base disposal runs first, then the manager and loader are torn down if they exist, and
		// finally the three collections are emptied.
		super.dispose();
		if (mAdsManager != null) {
			mAdsManager.removeAdErrorListener(ae -> onAdError(ae));
			mAdsManager.removeAdEventListener(ae -> onAdEvent(ae));
			mAdsManager.destroy();
		}
		if (mAdsLoader != null) {
			mAdsLoader.removeAdErrorListener(ale -> onAdError(ale));
			mAdsLoader.removeAdsLoadedListener(aml -> onAdsManagerLoaded(aml));
			mAdsLoader.release();
		}
		mAdsList.clear();
		mAdTunnelsList.clear();
		mAdsMap.clear();
	}

	/**
	 * Reports the player's position and duration only while secondary content is playing.
	 * Otherwise, or if the player throws, the SDK receives VIDEO_TIME_NOT_READY.
	 */
	public VideoProgressUpdate getAdProgress() {
		VideoProgressUpdate progress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
		if (!getPlayer().isPrimaryContentPlaying()) {
			try {
				int position = getPlayer().getCurrentPosition();
				int duration = getPlayer().getDuration();
				progress = new VideoProgressUpdate((long) position,
						(long) duration);
			} catch (Exception exception) {
				VOLogger.v(ITAG, "getAdProgress: " + exception.getMessage());
			}
		} else {
			VOLogger.w(ITAG,
					"getAdProgress: secondary content not playing");
		}
		VOLogger.v(ITAG, "getAdProgress: position = " + progress.getCurrentTimeMs()
				+ ", duration = " + progress.getDurationMs());
		return progress;
	}

	public VideoProgressUpdate getContentProgress() {
        VideoProgressUpdate progress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
		try {
			int duration = getPlayer().getPrimaryDuration();
			// Once content has completed, position is pinned to duration, for example 600000 of
			// 600000 ms.
			int position = mContentCompleteCalled ? duration
					: getPlayer().getPrimaryCurrentPosition();
			progress = new VideoProgressUpdate((long) position, (long) duration);
		} catch (Exception exception) {
			VOLogger.v(ITAG, "getContentProgress: " + exception.getMessage());
		}
        VOLogger.v(ITAG, "getContentProgress: position = " + progress.getCurrentTimeMs()
				+ ", duration = " + progress.getDurationMs());
		return progress;
	}

	public void loadAd(@NonNull AdMediaInfo adMediaInfo,
			@NonNull AdPodInfo info) {
		VOLogger.logMethod(ITAG, "loadAd", adMediaInfo, info);
        // An offset of -1 marks a post-roll, so the ad is scheduled at the primary duration; other
        // offsets go from seconds to milliseconds, for example 15.0 giving 15000.
        double tOffset = info.getTimeOffset();
        int timeMs = tOffset == -1 ? getPlayer()
				.getPrimaryDuration()
				: (int) (tOffset * 1000);
		Ad ad = loadAd(adMediaInfo.getUrl(), timeMs, new AdClientData(
				adMediaInfo, info));
		mAdsList.add(ad);
		VOLogger.v(ITAG, "loadAd: ad = " + ad + ", url = " + adMediaInfo.getUrl());
		// The first ad of a pod creates its tunnel with the pod's total ads as the countdown, and
		// later ads of that pod reuse it.
		AdTunnel tunnel = findAdTunnel(info.getPodIndex());
		if (tunnel == null) {
			mAdTunnelsList.add(new AdTunnel(info.getPodIndex(), info
					.getTotalAds()));
		}
	}

	/**
	 * Decrements the pod countdown on each ad completion or error. The end event fires only if the
	 * pod had started and the count reaches zero, so a three-ad pod ends on its third ad.
	 */
	public void maybeFireAdTunnelEnded(AdPodInfo info) {
		AdTunnel tunnel = findAdTunnel(info);
		if (tunnel != null) {
			int count = --tunnel.adsToGo;
			if (tunnel.isStarted && count == 0) {
				tunnel.isStarted = false;
				fireAdTunnelEnded(makeAdTunnelInformation(info));
			}
		} else {
			VOLogger.e(ITAG, "maybeStartTunnel: no tunnel for adPodInfo "
					+ info);
		}
	}

	/**
	 * The start event fires once per pod, on the first ad that starts in it.
	 */
	public void maybeFireAdTunnelStarted(AdPodInfo info) {
		AdTunnel tunnel = findAdTunnel(info);
		if (tunnel != null) {
			if (!tunnel.isStarted) {
				tunnel.isStarted = true;
				fireAdTunnelStarted(makeAdTunnelInformation(info));
			}
		} else {
			VOLogger.e(ITAG, "maybeStartTunnel: no tunnel for adPodInfo "
					+ info);
		}
	}

	@Override
	public void onAdCompleted(Ad ad) {
		VOLogger.logMethod(ITAG, "onAdCompleted", ad);
		AdClientData data = (AdClientData) ad.getClientData();
		if (data != null) {
			// The current ad is cleared before the wrapper and listeners are notified, so a stopAd
			// for it no longer matches.
			mCurrentAdMediaInfo = null;
			mPlayerWrapper.onAdCompleted(data.adMediaInfo);
			fireAdEnded(makeAdInformation(data.adMediaInfo, data.adPodInfo));
			maybeFireAdTunnelEnded(data.adPodInfo);
		} else {
			VOLogger.e(ITAG, "onAdCompleted: unknown ad " + ad);
		}
	}

	@Override
	public void onAdError(Ad ad) {
		VOLogger.logMethod(ITAG, "onAdError", ad);
		AdClientData data = (AdClientData) ad.getClientData();
		if (data != null) {
			// An error notifies the wrapper and counts toward the pod's end, but fires no ad-ended
			// event.
			mPlayerWrapper.onAdError(data.adMediaInfo);
			maybeFireAdTunnelEnded(data.adPodInfo);
		} else {
			VOLogger.e(ITAG, "onAdError: unknown ad " + ad);
		}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		VOLogger.logMethod(ITAG, "onAdLoaded", ad);
		AdClientData data = (AdClientData) ad.getClientData();
		if (data != null) {
			mPlayerWrapper.onAdLoaded(data.adMediaInfo);
		} else {
			VOLogger.e(ITAG, "onAdLoaded: unknown ad " + ad);
		}
	}

	@Override
	public void onAdStarted(Ad ad) {
		VOLogger.logMethod(ITAG, "onAdStarted", ad);
		AdClientData data = (AdClientData) ad.getClientData();
		if (data != null) {
			AdMediaInfo info = data.adMediaInfo;
			mCurrentAdMediaInfo = info;
			mPlayerWrapper.onAdStarted(info);
			maybeFireAdTunnelStarted(data.adPodInfo);
			VOPlayer.AdInformation adInformation = makeAdInformation(data.adMediaInfo,
					data.adPodInfo);
			fireAdStarted(adInformation);
			// A pod index of -1 marks a post-roll: the primary content is over
			if (data.adPodInfo.getPodIndex() == -1) {
				maybeCallContentComplete();
			}
		} else {
			VOLogger.e(ITAG, "onAdStarted: unknown ad " + ad);
		}
	}

	@Override
	public void onPlaybackComplete() {
		VOLogger.logMethod(ITAG, "onPlaybackComplete");
		maybeCallContentComplete();
	}

	public void pauseAd(@NonNull AdMediaInfo mediaInfo) {
		VOLogger.logMethod(ITAG, "pauseAd", mediaInfo);
	}

	/**
	 * A zero delay posts at once; any other value delays the runnable by that many milliseconds on
	 * the handler's looper.
	 */
	public void post(Runnable runnable, int timeMs) {
		if (timeMs == 0) {
			mHandler.post(runnable);
		} else {
			mHandler.postDelayed(runnable, timeMs);
		}
	}

	@Override
	public void requestAds(String request, VOPlayer.AdRequestType requestType) {
		VOLogger.logMethod(ITAG, "setAdRequestUrl", request, requestType);
		// Only one ad request is allowed per engine; a second call throws.
		if (mAdsLoader == null) {
			ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
			ImaSdkSettings imaSdkSettings = imaSdkFactory
					.createImaSdkSettings();
			configureSettings(imaSdkSettings);
			mAdsLoader = imaSdkFactory.createAdsLoader(mContext,
					imaSdkSettings, mAdDisplayContainer);
			mAdsLoader.addAdsLoadedListener(aml -> onAdsManagerLoaded(aml));
			mAdsLoader.addAdErrorListener(ale -> onAdsLoaderError(ale));
			AdsRequest adsRequest = imaSdkFactory.createAdsRequest();
			// The wrapper supplies content progress to the SDK for scheduling mid-rolls and
			// post-rolls.
			adsRequest.setContentProgressProvider(mPlayerWrapper);
			// Buffer request types carry an inline VAST or VMAP response, so the URL stays empty
			// for error reports; otherwise the text is used as an ad tag URL.
			if (VOPlayer.AdRequestType.AD_REQUEST_VAST_BUFFER == requestType
					|| VOPlayer.AdRequestType.AD_REQUEST_VMAP_BUFFER == requestType) {
				mAdRequestUrl = "";
				adsRequest.setAdsResponse(request);
			} else {
				mAdRequestUrl = request;
				adsRequest.setAdTagUrl(request);
			}
			mAdsLoader.requestAds(adsRequest);
		} else {
			throw new IllegalStateException("ad request url already set");
		}
	}

	public void stopAd(@NonNull AdMediaInfo mediaInfo) {
		VOLogger.logMethod(ITAG, "stopAd", mediaInfo);
		VOPlayer player = getPlayer();
		boolean secondaryContentPlaying = !player.isPrimaryContentPlaying();
		VOLogger.v(ITAG, "stopAd: secondaryContentPlaying = "
				+ secondaryContentPlaying + ", adMediaInfo = " + mediaInfo
				+ ", mCurrentAdMediaInfo = " + mCurrentAdMediaInfo);
		// Cancels only while an ad is playing and the request names that same ad by reference, so
		// a stop for any other ad is ignored.
		if (secondaryContentPlaying && mediaInfo == mCurrentAdMediaInfo) {
			player.cancelSecondaryContent();
		}
	}
}
