/*
 * Runs one Widevine MediaDrm session for a stream and reports progress as integer status codes
 * through OnDrmManagerListener. The constructor prepares the init data and mime type, then open()
 * starts a handler thread and opens a session, and handleMode() picks the next step from the mode:
 * request a key, restore a stored offline key set, remove keys, or read rights info. Provisioning
 * and license network calls run in RequestHandler on that thread, which hands the response bytes
 * or the exception to ResponseHandler on the same looper; ResponseHandler feeds MediaDrm and moves
 * the state on. Offline key set ids are kept in a JSON file, keyed by the hex of the init data.
 * The static sessionLock and sessionCount are shared by all instances; cancel() or release() ends
 * the engine.
 */
package com.telvanex.drm.impl;

import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaCrypto;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.telvanex.common.VOUtils;
import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.drm.VOWidevineAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class VOWidevineDrmManager {
	/**
	 * Every license POST starts from a copy of this map; JSON mode swaps the Content-Type for
	 * application/json.
	 */
	private final static Map defaultHeaders = Collections
			.singletonMap("Content-Type", "application/octet-stream");
	/**
	 * Process-wide counter; each constructor takes the next value for its sessionTag.
	 */
	private static int instanceCounter = 0;
	/**
	 * Counts open sessions across all instances: it rises on each successful open and falls on
	 * close, never below zero. openSession retries a failed open only while more than 2 are
	 * counted.
	 */
	private static int sessionCount = 0;

	/**
	 * AVAILABLE after construction and after release, OPENED inside open() before a session
	 * exists, SESSION_OPENED once openSession succeeds, IN_USE once keys are loaded or rights are
	 * read, and ERROR from reportError unless already IN_USE.
	 */
	private static final int STATE_ENGINE_AVAILABLE = 1;
	private static final int STATE_ENGINE_OPENED = 2;
	private static final int STATE_ENGINE_SESSION_OPENED = 3;
	private static final int STATE_ENGINE_IN_USE = 4;
	private static final int STATE_ERROR = 5;

	/**
	 * The same what value goes from RequestHandler to ResponseHandler, so one code names both the
	 * request and its answer.
	 */
	private static final int MSG_PROVISION = 0;
	private static final int MSG_LICENSE = 1;

	/**
	 * NEUTRAL at start and after release; INVALID after expiry events, bad key statuses or a
	 * failed restore; VALID after a usable key response.
	 */
	private static final int KEY_STATUS_NEUTRAL = 0;
	private static final int KEY_STATUS_INVALID = 1;
	private static final int KEY_STATUS_VALID = 2;

	/**
	 * Codes passed to onDrmEvent. The two rights-info codes reuse the values 1 and 2 of READY and
	 * CLIENT_ERROR.
	 */
	private static final int STATUS_READY_WIDEVINE = 1;
	private static final int STATUS_LICENSE_ACQUISITION_CLIENT_ERROR_WIDEVINE = 2;
	private static final int STATUS_LICENSE_ACQUISITION_STARTED_WIDEVINE = 3;
	private static final int STATUS_LICENSE_ACQUIRED_WIDEVINE = 4;
	private static final int STATUS_LICENSE_ACQUISITION_CONNECTION_ERROR_WIDEVINE = 5;
	private static final int STATUS_LICENSE_ACQUISITION_NO_ANSWER_WIDEVINE = 6;
	private static final int STATUS_RIGHTS_INFO_AVAILABLE = 1;
	private static final int STATUS_RIGHTS_INFO_NOT_AVAILABLE = 2;

	private Context context = null;
	private boolean released = false;
	private MediaDrm mediaDrm = null;
	private MediaCrypto mediaCrypto = null;
	private byte[] sessionId = null;
	private LicenseCallback licenseCallback = null;
	private ResponseHandler responseHandler = null;
	private int state = 0;
	/**
	 * True while a provision request is outstanding, so requestProvisioning sends only one;
	 * cleared when MSG_PROVISION comes back or on release.
	 */
	private boolean provisioning = false;
	private OnDrmManagerListener listener = null;
	/**
	 * The last key request's type and init data are kept so that ResponseHandler can repeat it
	 * once after a null license body.
	 */
	private int keyRequestType = 0;
	private byte[] keyInitData = null;
	/**
	 * Set by that single retry and reset only by release(). reportError reads it to choose
	 * CONNECTION_ERROR (before the retry) or NO_ANSWER (after it).
	 */
	private boolean keyRequestRetried = false;

	private HandlerThread handlerThread = null;
	private Handler requestHandler = null;
	private Handler mainHandler = null;

	/**
	 * Read by handleMode when a session opens and after provisioning; the event listener ignores
	 * events outside PLAYBACK and QUERY.
	 */
	private PlaybackMode mode = PlaybackMode.MODE_PLAYBACK;
	DrmEventListener eventListener = null;
	private KeyStatusListener keyStatusListener = null;
	private byte[] psshData = null;
	private String mimeType = null;
	private String licenseUrl = null;
	private String[] cookies = null;
	private String[] customHeaders = null;
	/**
	 * Maps the hex of the init data to the hex of a key set id. It is loaded only for PERSISTENT
	 * licenses; for TEMPORARY it stays null.
	 */
	private JSONObject offlineKeyStore = null;
	private String sessionTag = null;
	/**
	 * Key set id found for this init data when the session opened; null means there is no stored
	 * license. Expiry events and failed restores clear it.
	 */
	private byte[] offlineKeySetId = null;
	private int keyStatusState = 0;

	private VOWidevineAgent.EDrmLicenseAcquisitionType licenseType = VOWidevineAgent.EDrmLicenseAcquisitionType.PERSISTENT;

	private boolean useJsonRequest = false;
	private String token = null;
	protected String operatorId = null;

	private WidevineRightsInfo rightsInfo = null;
	private boolean rightsInfoValid = false;
	/**
	 * Set by restoreKeys on API 23+ and cleared by KeyStatusListener, so isKeyUsable and MODE_INFO
	 * can wait for the first key status callback.
	 */
	private boolean keyStatusPending = false;
	/**
	 * Shared by all instances and created by the first constructor; it makes each session open and
	 * each release() run one at a time.
	 */
	private static ReentrantLock sessionLock = null;

	public static enum PlaybackMode {
		MODE_PLAYBACK,
		MODE_QUERY,
		MODE_DOWNLOAD,
		MODE_RELEASE,
		MODE_INFO;
	}

	/**
	 * Builds the engine without opening a session; open() must follow. If MediaDrm cannot be
	 * created for the Widevine UUID, mediaDrm stays null and no listeners are attached.
	 */
	public VOWidevineDrmManager(Context context, VOWidevineAgent.EDrmLicenseAcquisitionType licenseType,
			String licenseUrl, String[] cookies, String[] customHeaders, byte[] psshData,
			WidevineDrmSupport.TrackType trackType, OnDrmManagerListener listener, boolean useJsonRequest,
			String operatorId, String token) {
		sessionTag = new String("VOWidevineDrmManager#" + instanceCounter++);
		this.context = context;
		if (sessionLock == null) {
			sessionLock = new ReentrantLock();
		}
		this.licenseType = licenseType;
		// Only persistent licenses read stored key set ids, so with TEMPORARY openSession never
		// finds an offline key.
		if (this.licenseType == VOWidevineAgent.EDrmLicenseAcquisitionType.PERSISTENT) {
			offlineKeyStore = loadOfflineKeys(this.context);
		}
		String mime;
		// A mime type is set only when init data exists; with null pssh data, getKeyRequest gets
		// null for both.
		if (psshData != null) {
			switch (trackType) {
			case AUDIO:
				mime = "audio/mp4";
				break;
			case VIDEO:
				mime = "video/mp4";
				break;
			default:
				mime = null;
				break;
			}
		} else {
			mime = null;
		}
		try {
			mediaDrm = new MediaDrm(WidevineDrmSupport.WIDEVINE_UUID);
		} catch (UnsupportedSchemeException e) {
		}
		this.psshData = psshData;
		// Below API 21 the full box is cut down to its payload. The big-endian size in bytes 0-3
		// must equal the array length, bytes 4-7 must match the box type, and bytes 8-11 give the
		// version. For version 0 the data size sits at offset 28 and the data starts at 32.
		// Version 1 has a key id count at 28 followed by count*16 id bytes; a count of 2 gives
		// 28+36=64, so data starts at 68. If a check fails, psshData stays null.
		if (VOUtils.SDK_INT < 21 && psshData != null) {
			// Older platforms take only the data part of the 'pssh' box
			this.psshData = null;
			int boxSize = (psshData[0] & 0xff) << 24 | (psshData[1] & 0xff) << 16 | (psshData[2] & 0xff) << 8
					| psshData[3] & 0xff;
			if (psshData.length == boxSize && psshData[4] == 112 && psshData[5] == 115 && psshData[6] == 115
					&& psshData[7] == 104) {
				int version = (psshData[8] & 0xff) << 24 | (psshData[9] & 0xff) << 16 | (psshData[10] & 0xff) << 8
						| psshData[11] & 0xff;
				if (version <= 1) {
					int keyIdCount = version == 1
							? ((psshData[28] & 0xff) << 24 | (psshData[29] & 0xff) << 16
									| (psshData[30] & 0xff) << 8 | psshData[31] & 0xff)
							: 0;
					int dataSizeOffset = version == 1 ? 28 + (keyIdCount * 16 + 4) : 28;
					this.psshData = Arrays.copyOfRange(psshData, dataSizeOffset + 4, psshData.length);
				}
			}
		}
		mimeType = mime;
		this.listener = listener;
		eventListener = new DrmEventListener();
		if (mediaDrm != null) {
			mediaDrm.setOnEventListener(eventListener);
			// The key status listener exists only on API 23+; older platforms rely on the
			// queryKeyStatus strings in isKeyUsable.
			if (Build.VERSION.SDK_INT >= 23) {
				keyStatusListener = new KeyStatusListener();
				mediaDrm.setOnKeyStatusChangeListener(keyStatusListener, null);
			}
		}
		responseHandler = null;
		requestHandler = null;
		this.licenseUrl = licenseUrl;
		this.cookies = cookies;
		this.customHeaders = customHeaders;
		rightsInfo = new WidevineRightsInfo();
		resetRightsInfo();
		mainHandler = new Handler(Looper.getMainLooper());
		// Token and operator id are kept only in JSON mode; otherwise they stay null.
		if (useJsonRequest) {
			this.useJsonRequest = useJsonRequest;
			this.token = token;
			this.operatorId = operatorId;
		}
		licenseCallback = new LicenseCallback(this.licenseUrl);
		// This is the only state that open() accepts.
		state = STATE_ENGINE_AVAILABLE;
	}

	/**
	 * Returns null only for a null context. A missing, unreadable or malformed wvOffline.json
	 * gives an empty object, so callers can put entries into it directly. Lines are joined without
	 * separators.
	 */
	public static JSONObject loadOfflineKeys(Context context) {
		if (context == null)
			return null;

		BufferedReader bufferedReader;
		StringBuilder stringBuilder;
		String line = null;
		File filesDir = context.getFilesDir();
		JSONObject result;

		try {
			result = new JSONObject("{}");
		} catch (JSONException e) {
			return null;
		}

		if (filesDir == null)
			return result;
		stringBuilder = new StringBuilder();
		try {
			bufferedReader = new BufferedReader(new FileReader(new File(filesDir.getAbsolutePath() + "/wvOffline.json")));
			while ((line = bufferedReader.readLine()) != null) {
				stringBuilder.append(line);
			}
			// If parsing throws, result keeps the empty object created above.
			result = new JSONObject(stringBuilder.toString());

		} catch (IOException | JSONException e) {
		}

		return result;
	}

	/**
	 * Acts only while a session is open or in use, not released, and in PLAYBACK or QUERY mode.
	 */
	final class DrmEventListener implements MediaDrm.OnEventListener {
		@Override
		public final void onEvent(MediaDrm md, byte[] sessionId, int event,
				int extra, byte[] data) {
			if (VOWidevineDrmManager.this.state != STATE_ENGINE_SESSION_OPENED
					&& VOWidevineDrmManager.this.state != STATE_ENGINE_IN_USE)
				return;

			if (VOWidevineDrmManager.this.released)
				return;

			if (VOWidevineDrmManager.this.mode != PlaybackMode.MODE_PLAYBACK && VOWidevineDrmManager.this.mode != PlaybackMode.MODE_QUERY)
				return;

			switch (event) {
			case MediaDrm.EVENT_PROVISION_REQUIRED:
				// Dropping back to SESSION_OPENED makes ResponseHandler call handleMode after
				// provisioning, not openSession.
				VOWidevineDrmManager.this.state = STATE_ENGINE_SESSION_OPENED;
				VOWidevineDrmManager.this.requestProvisioning();

				break;
			case MediaDrm.EVENT_KEY_REQUIRED:
			case MediaDrm.EVENT_KEY_EXPIRED:
				// Clearing the stored id is what isKeyUsable's pre-API 23 wait loop watches for.
				VOWidevineDrmManager.this.offlineKeySetId = null;
				VOWidevineDrmManager.this.keyStatusState = KEY_STATUS_INVALID;
				break;
			default:
				break;
			}
		}

		public static void noOpStart() {
		}

		public static void noOpStop() {
		}

		public static void noOpReset() {
		}
	}

	/**
	 * Records each key's status in rightsInfo's map under the hex key id. EXPIRED and
	 * INTERNAL_ERROR set keyStatusState to INVALID; the other codes leave it unchanged. It always
	 * clears keyStatusPending, which ends the waits in isKeyUsable and MODE_INFO.
	 */
	private final class KeyStatusListener implements MediaDrm.OnKeyStatusChangeListener {
		@Override
		public void onKeyStatusChange(MediaDrm md, byte[] sessionId,
				List<MediaDrm.KeyStatus> keyInformation, boolean hasNewUsableKey) {

			if (VOWidevineDrmManager.this.rightsInfo != null) {
				HashMap<String, String> keyStatusMap = VOWidevineDrmManager.this.rightsInfo.getKeyStatus();
				String statusStr;

				for (MediaDrm.KeyStatus aStatus : keyInformation) {
					statusStr = null;
					switch (aStatus.getStatusCode()) {
					case MediaDrm.KeyStatus.STATUS_EXPIRED:
						statusStr = "EXPIRED";
						VOWidevineDrmManager.this.keyStatusState = KEY_STATUS_INVALID;
						break;
					case MediaDrm.KeyStatus.STATUS_INTERNAL_ERROR:
						statusStr = "INTERNAL_ERROR";
						VOWidevineDrmManager.this.keyStatusState = KEY_STATUS_INVALID;
						break;
					case MediaDrm.KeyStatus.STATUS_OUTPUT_NOT_ALLOWED:
						statusStr = "OUTPUT_NOT_ALLOWED";
						break;
					case MediaDrm.KeyStatus.STATUS_PENDING:
						statusStr = "PENDING";
						break;
					case MediaDrm.KeyStatus.STATUS_USABLE:
						statusStr = "USABLE";
						break;
					default:
						statusStr = "unknown : " + aStatus.getStatusCode();
						break;
					}
					if (keyStatusMap != null)
						keyStatusMap.put(VOUtils.bytesToHex(aStatus.getKeyId()), statusStr);
				}
			}
			VOWidevineDrmManager.this.keyStatusPending = false;
		}
	}

	private final class LicenseCallback {
		private final String defaultUrl;

		protected LicenseCallback(String defaultUrl) {
			this.defaultUrl = defaultUrl;
		}

		/**
		 * Null or empty input gives null. Otherwise each cookie is followed by "; ", so
		 * {"a=1","b=2"} gives "a=1; b=2; ". Null entries are replaced in place by empty strings.
		 */
		private String joinCookies(String[] list) {
			if (list == null || list.length <= 0)
				return null;

			String listCookies = "";
			for (int i = 0; i < list.length; i++) {
				if (list[i] == null)
					list[i] = "";
				listCookies = listCookies.concat(list[i] + "; ");
			}
			return listCookies;
		}

		protected byte[] executeKeyRequest(MediaDrm.KeyRequest request) throws IOException {
			String url = request.getDefaultUrl();
			// The request's own URL wins; the constructor's license URL is used only when it is
			// empty.
			if (TextUtils.isEmpty(url))
				url = this.defaultUrl;

			String[] strPair;
			Map headers = new HashMap();
			headers.putAll(defaultHeaders);

			if (VOWidevineDrmManager.this.cookies != null)
				headers.put("cookie", joinCookies(VOWidevineDrmManager.this.cookies));
			if (VOWidevineDrmManager.this.customHeaders != null) {
				for (int i = 0; i < VOWidevineDrmManager.this.customHeaders.length; i++) {
					// Splits on every colon, so only the text between the first and second colon
					// becomes the value: "X-A:b:c" gives X-A = "b". Entries without a colon are
					// skipped, and nothing is trimmed.
					strPair = VOWidevineDrmManager.this.customHeaders[i].split(":");
					if (strPair.length > 1)
						headers.put(strPair[0], strPair[1]);
				}
			}
			VOUtils.HttpResponse response = null;
			// The challenge is sent as Base64 text in a JSON object with opid and token.
			// Base64.DEFAULT adds line breaks inside the encoded text.
			if (VOWidevineDrmManager.this.useJsonRequest) {
				try {
					JSONObject json = new JSONObject();

					json.put("opid", VOWidevineDrmManager.this.operatorId);
					json.put("token", VOWidevineDrmManager.this.token);
					byte[] base64bytes = Base64.encode(request.getData(), Base64.DEFAULT);

					json.put("challenge", new String(base64bytes));
					headers.remove("Content-Type");
					headers.put("Content-Type", "application/json");
					response = VOUtils.sendHTTPRequest(url, "POST", json.toString().getBytes(),
							headers, false);
				} catch (Exception e) {
				}
			} else {
				response = VOUtils.sendHTTPRequest(url, "POST", request.getData(), headers, false);
			}
			// Any positive status code returns the body, even an error status. A null response,
			// from a failed JSON build or a failed send, throws IOException, which RequestHandler
			// passes on as the message object.
			if (response != null && response.statusCode > 0) {
				return response.data;
			} else {
				throw new IOException( "WidevineMediaDrmCallback::executeKeyRequest, request failed");
			}
		}
	}

	private final class ResponseHandler extends Handler {
		protected ResponseHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_PROVISION:
				// Cleared before the state checks, so a later provisioning can start even if this
				// response is dropped.
				provisioning = false;

				if (state != STATE_ENGINE_OPENED
						&& state != STATE_ENGINE_SESSION_OPENED
						&& state != STATE_ENGINE_IN_USE)
					break;

				if (VOWidevineDrmManager.this.released)
					break;

				Exception e;
				if (msg.obj != null) {
					if (!(msg.obj instanceof Exception)) {
						try {
							mediaDrm.provideProvisionResponse((byte[]) msg.obj);
							// OPENED means the session open failed before a session existed, so it
							// is opened now with restore false; a second NotProvisionedException
							// then becomes an error instead of another provisioning round.
							// Otherwise the session exists and the key step runs again.
							if (state == STATE_ENGINE_OPENED) {
								openSession(false);
							} else {
								handleMode();
							}
						} catch (DeniedByServerException e1) {
							reportError(e1);
						}
						break;
					}

					e = (Exception) msg.obj;
				} else {
					e = new IllegalArgumentException("provision response must not be null");
				}

				reportError(e);
				break;
			case MSG_LICENSE:
				if (state != STATE_ENGINE_SESSION_OPENED
						&& state != STATE_ENGINE_IN_USE)
					break;

				if (VOWidevineDrmManager.this.released)
					break;
				// The first null body repeats the last key request once; a second null reports an
				// IOException, which reportError maps to NO_ANSWER because the retry flag is set.
				if (msg.obj == null && false == VOWidevineDrmManager.this.keyRequestRetried) {
					VOWidevineDrmManager.this.keyRequestRetried = true;
					requestKey(VOWidevineDrmManager.this.keyInitData, VOWidevineDrmManager.this.keyRequestType);
					break;
				}
				if (msg.obj == null && true == VOWidevineDrmManager.this.keyRequestRetried) {
					// Report error
					handleException(new IOException("executeKeyRequest, request failed"));
					break;
				}

				if (msg.obj instanceof Exception) {
					handleException((Exception) msg.obj);
					break;
				}

				try {
					// For offline keys this returns the key set id, stored under the init data's
					// hex; an empty id removes the entry instead.
					byte[] keySetId = mediaDrm.provideKeyResponse(sessionId, (byte[]) msg.obj);
					if (licenseType == VOWidevineAgent.EDrmLicenseAcquisitionType.PERSISTENT) {
						saveOfflineKeys(keySetId);
					}
					notifyEvent(STATUS_LICENSE_ACQUIRED_WIDEVINE);
					VOWidevineDrmManager.this.state = STATE_ENGINE_IN_USE;
					// keyStatusState follows key usability, but READY is sent either way.
					if (isKeyUsable()) {
						VOWidevineDrmManager.this.keyStatusState = KEY_STATUS_VALID;
					} else {
						VOWidevineDrmManager.this.keyStatusState = KEY_STATUS_INVALID;
					}
					notifyEvent(STATUS_READY_WIDEVINE);
					if (VOWidevineDrmManager.this.mainHandler != null && VOWidevineDrmManager.this.eventListener != null) {
						VOWidevineDrmManager.this.mainHandler.post(
								new Runnable() {
									@Override
									public void run() {
										DrmEventListener.noOpStart();
									}
								});
					}
				} catch (Exception e2) {
					handleException(e2);
				}
				break;
			}
		}
	}

	/**
	 * Makes blocking network calls on the handler thread. Any exception becomes the result, which
	 * is forwarded with the same what code unless release() has cleared responseHandler.
	 */
	private final class RequestHandler extends Handler {
		protected RequestHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			Object responseOrError;
			try {
				switch (msg.what) {
				case MSG_PROVISION: {
					MediaDrm.ProvisionRequest request = (MediaDrm.ProvisionRequest) msg.obj;
					// The request data is appended to the default URL as a signedRequest query
					// parameter, decoded with the platform charset, and POSTed with no body or
					// headers. Only a null response fails; the status code is not checked.
					VOUtils.HttpResponse response = VOUtils.sendHTTPRequest(request.getDefaultUrl() + "&signedRequest="
							+ new String(request.getData(), Charset.defaultCharset()), "POST", null, null, false);
					if (response == null) {
						throw new IOException("WidevineMediaDrmCallback::executeProvisionRequest, request failed");
					}
					responseOrError = response.data;
					break;
				}
				case MSG_LICENSE:
					responseOrError = licenseCallback.executeKeyRequest((MediaDrm.KeyRequest) msg.obj);
					break;
				default:
					throw new RuntimeException();
				}
			} catch (Exception e) {
				responseOrError = e;
			}
			if (VOWidevineDrmManager.this.responseHandler != null) {
				VOWidevineDrmManager.this.responseHandler.obtainMessage(msg.what, responseOrError).sendToTarget();
			}
		}
	}

	private void notifyEvent(int event) {
		// Once cancel() or release() sets released, no further events reach the listener.
		if (this.released)
			return;

		if (VOWidevineDrmManager.this.listener != null) {
			VOWidevineDrmManager.this.listener.onDrmEvent(event);
		}
	}

	private void handleException(final Exception e) {
		// NotProvisionedException starts provisioning, whose answer re-enters through handleMode
		// or openSession; every other exception becomes an error event.
		if (e instanceof NotProvisionedException) {
			requestProvisioning();
		} else {
			reportError(e);
		}
	}

	/**
	 * Runs on the caller's thread. Each attempt after the first sleeps 100 ms. After a failure it
	 * retries only while under 1250 ms have passed and more than 2 sessions are counted: with 3
	 * open, a failure at 400 ms retries and one at 1300 ms is reported.
	 */
	private void openSession(boolean restore) {
		boolean retry = true;
		long start = System.currentTimeMillis();
		int retries = 0;

		while (retry && !released) {
			if (1 < ++retries) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException ignored) {
				}
			}
			try {
				mediaDrm.getPropertyString("securityLevel");

				try {
					// Holding the static lock stops this open from interleaving with release() in
					// any instance.
					sessionLock.lock();
					sessionId = mediaDrm.openSession();
				} finally {
					sessionLock.unlock();
				}

				sessionCount++;

				mediaCrypto = new MediaCrypto(WidevineDrmSupport.WIDEVINE_UUID, sessionId);
				// Looks up the same hex string that saveOfflineKeys writes, so a stored license is
				// found only for identical init data.
				String psshDataStr = VOUtils.bytesToHex(psshData);

				if (offlineKeyStore != null && offlineKeyStore.has(psshDataStr)) {
					try {
						String val = offlineKeyStore.getString(psshDataStr);
						offlineKeySetId = hexToBytes(val);
					} catch (JSONException e) {
					}
				} else {
					offlineKeySetId = null;
				}
				state = STATE_ENGINE_SESSION_OPENED;
				handleMode();
				retry = false;
			} catch (NotProvisionedException npe) {
				// open() passes restore true, which starts provisioning; the call after
				// provisioning passes false, so a repeat is reported.
				if (restore) {
					requestProvisioning();
				} else {
					reportError(npe);
				}
				retry = false;
			} catch (Exception e) {
				if (System.currentTimeMillis() - start < 1250 && 2 < sessionCount) {
					/*
					 * Other sessions are open; try again for a short while.
					 */
				} else {
					reportError(e);
					retry = false;
				}
			}
		}
	}

	/**
	 * A null or empty id removes this init data's entry; otherwise the id's hex is stored. The
	 * whole object then replaces wvOffline.json.
	 */
	private void saveOfflineKeys(byte[] keySetId) {
		try {
			if (keySetId != null && keySetId.length > 0) {
				offlineKeyStore.put(VOUtils.bytesToHex(psshData),
						VOUtils.bytesToHex(keySetId));
			} else {
				offlineKeyStore.remove(VOUtils.bytesToHex(psshData));
			}
			FileWriter wv = new FileWriter(new File(context.getFilesDir(), "wvOffline.json"));
			wv.write(offlineKeyStore.toString());
			wv.close();
		} catch (IOException | JSONException e) {
		}
	}

	/**
	 * initData is only remembered for the retry; the request always uses psshData and mimeType.
	 * Failures here, such as NotProvisionedException, go to handleException.
	 */
	private void requestKey(byte[] initData, int type) {
		try {
			keyRequestType = type;
			keyInitData = initData;
			notifyEvent(STATUS_LICENSE_ACQUISITION_STARTED_WIDEVINE);
			MediaDrm.KeyRequest request = mediaDrm.getKeyRequest(sessionId,
					psshData, mimeType, type, null);
			// The license call is handed to the handler thread; its answer arrives as MSG_LICENSE
			// in ResponseHandler.
			requestHandler.obtainMessage(MSG_LICENSE, request).sendToTarget();
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * Each pair of characters gives one byte, high nibble first: "0aff" gives {0x0a, 0xff}. An odd
	 * length throws StringIndexOutOfBoundsException on the last character.
	 */
	public static byte[] hexToBytes(String str) {
		int len = str.length();
		byte[] buffer = new byte[len / 2];

		for (int i = 0; i < len; i += 2) {
			buffer[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
					+ Character.digit(str.charAt(i + 1), 16));
		}
		return buffer;
	}

	private void reportError(final Exception e) {
		if (VOWidevineDrmManager.this.mainHandler != null
				&& VOWidevineDrmManager.this.eventListener != null) {
			mainHandler.post(
					new Runnable() {
						@Override
						public void run() {
							DrmEventListener.noOpStop();
						}
					});
		}
		// An IOException becomes CONNECTION_ERROR before the retry and NO_ANSWER after it; any
		// other exception becomes CLIENT_ERROR.
		if (e instanceof IOException) {
			if (!VOWidevineDrmManager.this.keyRequestRetried)
				notifyEvent(STATUS_LICENSE_ACQUISITION_CONNECTION_ERROR_WIDEVINE);
			else if (true == VOWidevineDrmManager.this.keyRequestRetried)
				notifyEvent(STATUS_LICENSE_ACQUISITION_NO_ANSWER_WIDEVINE);

		} else {
			notifyEvent(STATUS_LICENSE_ACQUISITION_CLIENT_ERROR_WIDEVINE);
		}
		// A session already IN_USE keeps that state; any earlier state becomes ERROR.
		if (state != STATE_ENGINE_IN_USE)
			state = STATE_ERROR;
	}

	/**
	 * An empty status map means not usable. On API 23+ it waits while keyStatusPending, up to 20
	 * sleeps of 100 ms (about 2 s), then fails on INVALID. Older platforms with a zero duration
	 * wait up to 10 sleeps of 20 ms for the event listener to clear offlineKeySetId. The property
	 * checks below differ by level: PlayAllowed only below 20; PlayAllowed and playback time from
	 * 26; all three in between.
	 */
	private boolean isKeyUsable() {
		HashMap<String, String> keyStatus = mediaDrm.queryKeyStatus(sessionId);
		if (keyStatus.isEmpty() != true) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int retries = 0;
				while ((keyStatusPending) && (this.released == false)) {
					if (1 < ++retries) {
						try {
							Thread.sleep(100);
						} catch (InterruptedException ignored) {
						}
						if (20 < retries) {
							break;
						}
					}
				}
				if (keyStatusState == KEY_STATUS_INVALID) {
					return false;
				}
			} else {
				if (keyStatus.get("LicenseDurationRemaining").equals("0")
						|| keyStatus.get("PlaybackDurationRemaining").equals(
								"0")) {
					int retries = 0;
					while ((offlineKeySetId != null) && (this.released == false)) {
						if (1 < ++retries) {
							try {
								Thread.sleep(20);
							} catch (InterruptedException ignored) {
							}
							if (10 < retries) {
								break;
							}
						}
					}
					if ((offlineKeySetId == null)
							&& (keyStatusState == KEY_STATUS_INVALID)) {
						return false;
					}
				}
			}
		} else {
			return false;
		}

		if (VOUtils.SDK_INT < 20) {
			if (keyStatus.get("PlayAllowed").equals("False")) {
				return false;
			}
		} else {
			if (VOUtils.SDK_INT >= 26) {
				if (keyStatus.get("PlayAllowed").equals("False")) {
					return false;
				}
				if (keyStatus.get("PlaybackDurationRemaining").equals("0")) {
					return false;
				}
			} else {
				if (keyStatus.get("LicenseDurationRemaining").equals("0")) {
					return false;
				}
				if (keyStatus.get("PlaybackDurationRemaining").equals("0")) {
					return false;
				}
				if (keyStatus.get("PlayAllowed").equals("False")) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Zero/false/UNKNOWN defaults; rightsInfoValid stays false until MODE_INFO has read the keys.
	 */
	private void resetRightsInfo() {
		rightsInfo.setLicenseType(VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.UNKNOWN);
		rightsInfo.setLicenseDurationRemaining((long) 0);
		rightsInfo.setPlayAllowed(false);
		rightsInfo.setPlaybackDurationRemaining((long) 0);
		rightsInfo.setPersistAllowed(false);
		rightsInfo.setRenewalServerUrl("");
		rightsInfo.setRenewAllowed(false);
		this.rightsInfoValid = false;
	}

	/**
	 * PLAYBACK/QUERY: TEMPORARY asks for a streaming key. PERSISTENT asks for an offline key when
	 * none is stored, or restores the stored one and reports READY if it is usable. A failed
	 * restore sets INVALID and drops the entry, so open() reopens the session, finds nothing
	 * stored and requests a new offline license.
	 */
	private void handleMode() {
		switch (this.mode) {
		case MODE_PLAYBACK:
		case MODE_QUERY:
			if (licenseType == VOWidevineAgent.EDrmLicenseAcquisitionType.TEMPORARY) {
				requestKey(sessionId, MediaDrm.KEY_TYPE_STREAMING);
			} else {
				// PERSISTENT
				if (offlineKeySetId == null) {
					requestKey(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
				} else if (restoreKeys() && this.released == false) {
					state = STATE_ENGINE_IN_USE;
					notifyEvent(STATUS_READY_WIDEVINE);
					if (mainHandler != null && eventListener != null) {
						mainHandler.post(
								new Runnable() {
									@Override
									public void run() {
										DrmEventListener.noOpStart();
									}
								});
					}
				}
			}
			break;
		case MODE_DOWNLOAD:
			// Download asks for an offline key either way. With a stored id it restores first, and
			// skips the request only if restoring throws, since unusable keys keep their entry in
			// this mode.
			if (offlineKeySetId == null) {
				requestKey(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
			} else if (restoreKeys()) {
				requestKey(sessionId, MediaDrm.KEY_TYPE_OFFLINE);
			}
			break;
		case MODE_RELEASE:
			// Removes keys from a restored session, then drops the stored entry and reports READY
			// even when the restore failed.
			if (restoreKeys() && this.released == false) {
				state = STATE_ENGINE_IN_USE;
				if (mediaDrm != null)
					mediaDrm.removeKeys(sessionId);
			}
			saveOfflineKeys(null);
			notifyEvent(STATUS_READY_WIDEVINE);
			if (mainHandler != null && eventListener != null) {
				mainHandler.post(
						new Runnable() {
							@Override
							public void run() {
								DrmEventListener.noOpStart();
							}
						});
			}
			break;
		case MODE_INFO:
			resetRightsInfo();
			// Without a stored id, rights info is reported as unavailable straight away.
			if (offlineKeySetId != null) {
				try {
					if (restoreKeys() && this.released == false) {
						// The map is read before the wait below, so its values predate the key
						// status callback.
						HashMap<String, String> keyStatus = mediaDrm.queryKeyStatus(sessionId);

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							int retries = 0;
							// Loops without a cap, sleeping 100 ms, until the listener clears the
							// flag or the manager is released.
							while ((keyStatusPending) && (this.released == false)) {
								if (1 < ++retries) {
									try {
										Thread.sleep(100);
									} catch (InterruptedException ignored) {
									}
								}
							}
						}
						VOCommonDrmAgent.VODrmRightsInfo.ELicenseType lType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.UNKNOWN;
						// "Streaming" is matched first, then "Offline"; any other text or no value
						// stays UNKNOWN.
						String tmpStr = keyStatus.get("LicenseType");

						if (tmpStr != null) {
							if (tmpStr.contains("Streaming")) {
								lType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.STREAMING;
							} else {
								if (tmpStr.contains("Offline")) {
									lType = VOCommonDrmAgent.VODrmRightsInfo.ELicenseType.OFFLINE;
								}
							}
						}
						long time1 = -1;
						long time2 = -1;
						boolean playAllowed = false;
						boolean persistAllowed = false;
						String renewalUrl = "";
						boolean renewAllowed = false;

						try {
							// A missing or non-numeric duration makes Long.valueOf throw
							// NumberFormatException, leaving -1. Boolean.valueOf of a missing
							// value gives false.
							time1 = Long.valueOf(keyStatus.get("LicenseDurationRemaining")).longValue();
						} catch (NumberFormatException ignored) {
						}
						try {
							time2 = Long.valueOf(keyStatus.get("PlaybackDurationRemaining")).longValue();
						} catch (NumberFormatException ignored) {
						}
						playAllowed = Boolean.valueOf(keyStatus.get("PlayAllowed")).booleanValue();
						persistAllowed = Boolean.valueOf(keyStatus.get("PersistAllowed")).booleanValue();
						renewalUrl = keyStatus.get("RenewalServerUrl");
						renewAllowed = Boolean.valueOf(keyStatus.get("RenewAllowed")).booleanValue();

						rightsInfo.setLicenseType(lType);
						rightsInfo.setLicenseDurationRemaining(time1);
						rightsInfo.setPlayAllowed(playAllowed);
						rightsInfo.setPlaybackDurationRemaining(time2);
						rightsInfo.setPersistAllowed(persistAllowed);
						rightsInfo.setRenewalServerUrl(renewalUrl);
						rightsInfo.setRenewAllowed(renewAllowed);
						VOWidevineDrmManager.this.rightsInfoValid = true;
						state = STATE_ENGINE_IN_USE;
						notifyEvent(STATUS_RIGHTS_INFO_AVAILABLE);
						if (mainHandler != null && eventListener != null) {
							mainHandler.post(
									new Runnable() {
										@Override
										public void run() {
											DrmEventListener.noOpStart();
										}
									});
						}
					} else if (this.released == false) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							// Clears the flag that restoreKeys set, since no successful restore is
							// left to wait on.
							keyStatusPending = false;
						}
						VOWidevineDrmManager.this.rightsInfoValid = false;
						notifyEvent(STATUS_RIGHTS_INFO_NOT_AVAILABLE);
					}
				} catch (Exception e) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						keyStatusPending = false;
					}
					reportError(e);
				}
			} else {
				VOWidevineDrmManager.this.rightsInfoValid = false;
				notifyEvent(STATUS_RIGHTS_INFO_NOT_AVAILABLE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * On API 23+ it marks a key status callback as pending before restoring, so isKeyUsable waits
	 * for it. Unusable keys drop the stored entry and return false only in PLAYBACK/QUERY; other
	 * modes still get true. An exception drops the entry in every mode.
	 */
	private boolean restoreKeys() {
		boolean result = true;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			keyStatusPending = true;
		} else {
			keyStatusPending = false;
		}
		try {
			mediaDrm.restoreKeys(sessionId, offlineKeySetId);
			if (false == isKeyUsable()) {

				// Only playback and query modes drop the stored license
				if ((this.mode == PlaybackMode.MODE_PLAYBACK || this.mode == PlaybackMode.MODE_QUERY)) {
					keyStatusState = KEY_STATUS_INVALID;
					saveOfflineKeys(null);
					offlineKeySetId = null;
					result = false;
				}
			}
		} catch (Exception e) {
			saveOfflineKeys(null);
			offlineKeySetId = null;
			keyStatusState = KEY_STATUS_INVALID;
			result = false;
		}
		return result;
	}

	private void requestProvisioning() {
		// At most one request is outstanding. Before open() has created requestHandler nothing is
		// sent, and provisioning stays false.
		if (provisioning) {
			return;
		}
		if (requestHandler != null && mediaDrm != null) {
			this.provisioning = true;
			MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();

			requestHandler.obtainMessage(MSG_PROVISION, request).sendToTarget();
		}
	}

	public final WidevineRightsInfo getRightsInfo() {
		return rightsInfo;
	}

	public final void setMode(PlaybackMode mode) {
		this.mode = mode;
	}

	public final boolean isRightsInfoValid() {
		return this.rightsInfoValid;
	}

	protected final MediaCrypto getMediaCrypto() {
		return this.mediaCrypto;
	}

	/**
	 * Runs only from AVAILABLE. The thread and handlers are created once, and openSession(true)
	 * runs on the caller's thread. If the keys ended up INVALID in PLAYBACK/QUERY, the session is
	 * closed and opened once more; the stored entry is gone by then, so the second pass asks for a
	 * fresh license.
	 */
	protected final void open() {
		if (STATE_ENGINE_AVAILABLE != state) {
			return;
		}
		if (handlerThread == null) {
			handlerThread = new HandlerThread("mHandlerThread");
			handlerThread.start();
		}

		// Both handlers are created under the requestHandler check, so they appear together on the
		// first open.
		if (requestHandler == null)
			responseHandler = new ResponseHandler(handlerThread.getLooper());

		if (requestHandler == null)
			requestHandler = new RequestHandler(handlerThread.getLooper());

		state = STATE_ENGINE_OPENED;
		openSession(true);

		if ((keyStatusState == KEY_STATUS_INVALID)
				&& (this.mode == PlaybackMode.MODE_PLAYBACK || this.mode == PlaybackMode.MODE_QUERY)) {
			// Keys are not usable: close the session and open a new one
			if (sessionId != null) {
				if (mediaDrm != null) {
					try {
						mediaDrm.closeSession(sessionId);
					} catch (Exception e) {
						// Ignore close failure after drm reset
						if (!(e instanceof MediaDrmResetException)) {
							// Only MediaDrmResetException is ignored; other close failures
							// propagate to the caller.
							throw e;
						}
					}
				}
				sessionId = null;
				if (sessionCount > 0)
					sessionCount--;
			}
			openSession(true);
		}
	}

	protected final void cancel() {
		// Setting released stops callbacks, notifications and wait loops. Unless already
		// AVAILABLE, release() runs one second later on a new thread.
		this.released = true;
		if (STATE_ENGINE_AVAILABLE != state) {
			// Release after a delay on a separate thread
			new DelayedReleaseThread().start();
		}
	}

	private final class DelayedReleaseThread extends Thread {
		@Override
		public final void run() {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ignored) {
			}
			// Rechecks the state after the sleep, so a release() that happened in between is not
			// repeated.
			if (STATE_ENGINE_AVAILABLE != state) {
				release();
			}
		}
	}

	/**
	 * Runs under the static session lock. The state goes back to AVAILABLE first, so late handler
	 * messages and events are ignored. Then pending messages are cleared, the thread quits, the
	 * session closes and MediaDrm is released. Only the constructor creates mediaDrm, so it stays
	 * null afterwards.
	 */
	protected final void release() {
		if (STATE_ENGINE_AVAILABLE == state) {
			return;
		}
		try {
			sessionLock.lock();
			state = STATE_ENGINE_AVAILABLE;
			this.provisioning = false;
			this.keyRequestRetried = false;

			if (responseHandler != null) {
				responseHandler.removeCallbacksAndMessages(null);
				responseHandler = null;
			}
			if (requestHandler != null) {
				requestHandler.removeCallbacksAndMessages(null);
				requestHandler = null;
			}
			if (handlerThread != null) {
				handlerThread.quit();
				handlerThread = null;
			}
			if (mediaDrm != null) {
				if (sessionId != null) {
					try {
						mediaDrm.closeSession(sessionId);
					} catch (Exception e) {
						// Ignore close failure after drm reset
						if (!(e instanceof MediaDrmResetException)) {
							throw e;
						}
					}

					sessionId = null;
					if (sessionCount > 0)
						sessionCount--;
				}
				mediaDrm.release();
				mediaDrm = null;
			}
			mediaCrypto = null;
			keyStatusState = KEY_STATUS_NEUTRAL;
		} finally {
			sessionLock.unlock();
		}
	}

	@Override
	protected final void finalize() {
		this.eventListener = null;
		this.mediaDrm = null;
		this.responseHandler = null;
		this.mainHandler = null;
		this.licenseCallback = null;
	}

	/**
	 * Removes keys from the current session and this init data's stored entry, so it needs an open
	 * session.
	 */
	protected final void removeOfflineKeys() {
		if (mediaDrm != null)
			mediaDrm.removeKeys(sessionId);
		saveOfflineKeys(null);
	}

	/**
	 * Receives the STATUS_* codes, called from the handler thread or from the thread that called
	 * open().
	 */
	public static interface OnDrmManagerListener {
		void onDrmEvent(int event);
	}
}
