package com.telvanex.drm.impl;

import android.content.Context;

import androidx.core.content.PermissionChecker;

import com.telvanex.drm.VOCommonDrmAgent;
import com.telvanex.exceptions.VOStatusCode;
import com.telvanex.voplayer.VOPlayer;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Package-private static bridge to the native DRM library. Each public method forwards its
 * arguments unchanged to one private native method and returns that method's result as is, with no
 * checks, copies or conversions in Java. Null, empty or out-of-range arguments therefore reach
 * native code directly.
 */
class JniDrmManager
{
	/**
	 * Acquires rights for content named by a file path or URL. Runs synchronously, and progress or
	 * prompts are sent through the message object. Returns the native status without translating
	 * it.
	 */
	public final static VOStatusCode AcquireRights(DrmAgent.EDrmType				drmType,
											   String 						downloadFile,
											   String 						licenseServerUrl,
											   String 						userName,
											   String 						password,
											   String 						deviceId,
											   String 						actionType,
											   JniDrmUserMessage 			message)
	{
		return RDJFREMzMzJCNTRENDRDM0IyMUJDRDJFNDVDMzUxNEE (drmType, downloadFile, licenseServerUrl, userName, password, deviceId, actionType, message);
	}
	
	/**
	 * Same as AcquireRights, except the content is described by raw DRM metadata bytes instead of
	 * a path.
	 */
	public final static VOStatusCode AcquireRightsByData
	(
			final DrmAgent.EDrmType drmType, 
			final byte[] drmMetadata, 
			final String licenseServerUrl, 
			final String userName, 
			final String password, 
			final String deviceId,
			final String actionType,
	        final JniDrmUserMessage userMessage 
	)
	{
		return Mzk3MUJCQTRBQ0NGNDFDREIzNjk2RkQyNjVDODkzOEI (drmType, drmMetadata, licenseServerUrl, userName, password, deviceId, actionType, userMessage);
	}
	
	/**
	 * Same as AcquireRights, except the content is identified by a handle from
	 * OpenDrmContentByPath or OpenDrmContentByData. The handle stays open afterwards, so the
	 * caller still has to pass it to DisposeContentHandler.
	 */
	public final static VOStatusCode AcquireRightsByHandler
	(
		final int contentHandler, 
		final String licenseServerUrl, 
		final String userName, final String password, final String deviceId, final String actionType,
        	final JniDrmUserMessage userMessage 
	)
	{
		return REJFNTVBNDg1NUVBNDZENDlFM0U0NzIxMzQyNTA3NTI (contentHandler, licenseServerUrl, userName, password, deviceId, actionType, userMessage);
	}
	
	public final static VOStatusCode CheckDrmProtection (DrmAgent.EDrmType drmType, String downloadFile)
	{
		return RDczOEZGNTFGNDZBNDRFNUJFNzI3QUExMkIyOTFDOEM (drmType, downloadFile);
	}
	
	public final static VOStatusCode	CheckDrmProtectionByData (final DrmAgent.EDrmType drmType, final byte[] drmMetadata)
	{
		return MzgxODU4RDgwNjlENDc0MUI2RDBENjI2Rjg0MEQ2ODM (drmType, drmMetadata);
	}
	
	public final static VOStatusCode	DeleteDrmAssets (final DrmAgent.EDrmType drmType)
	{
		return ODFGQzQ4QUVGODM3NEVCRTkyMjY4QkQ4MTA5MzFEMTQ (drmType);
	}
	
	public final static VOStatusCode DeletePersonalization (DrmAgent.EDrmType drmType)
	{
		return QTYxNTZFNkJFMTNFNEJDQ0FFMEVFMTQyODgyODU0MEQ (drmType);
	}
	
	public final static VOStatusCode DeleteRights (DrmAgent.EDrmType drmType, String contentUrl)
	{
		return MEQwQUVBQkYyRDI1NDAwMDgwNTNENDYwMEM5Nzk3Rjk (drmType, contentUrl);
	}
	
	public final static VOStatusCode DeleteRightsByData (DrmAgent.EDrmType drmType, byte[] drmMetadata)
	{
		return RjhBNTlFRjg2NUQ5NDc1RjlBQTlBQjI2QzFFQkI4Mzk (drmType, drmMetadata);
	}
	
	public final static VOStatusCode DeleteRightsByHandler (int contentHandler)
	{
		return N0JEOUYxQ0JDNTI4NDE1NjhENDMxNkQzOEYyRTU2NEQ (contentHandler);
	}
	
	/**
	 * Releases a challenge handle returned by one of the Generate*Challenge methods. Call this
	 * only after GetChallengeServerUrl, GetChallengeSoapAction, GetChallengeString and
	 * ProcessServerResponse are finished with the handle. Nothing is returned, so a failed release
	 * cannot be seen from Java.
	 */
	public final static void DisposeChallenge (int challengeHandler)
	{
		Mzc3MDU1RkFBRkQ3NDMzQzlGMzIxQkQ3MUMyQUNBMzM (challengeHandler);
	}
	
	/**
	 * Releases a content handle returned by OpenDrmContentByPath or OpenDrmContentByData. Every
	 * *ByHandler call on that handle must happen before this one.
	 */
	public final static void DisposeContentHandler (final int contentHandler)
	{
		OUExRUI1RDY5QzhCNEJDRTk4MkFBNUI1RjBGQTg5Mzk (contentHandler);
	}

	/**
	 * The size is passed separately from the array, so native code reads the buffer up to size
	 * rather than to buffer.length. Keep size no larger than buffer.length.
	 */
	public final static VOStatusCode ExecuteInitiatorBuffer
	(
		final byte[] buffer, 
		final int size, 
		final String asyncPersonalizationUrl, 
        final JniDrmUserMessage message 
	)
	{
		return MUNEODMzNDg2RjUxNEM1RkJFMTIzNkM1NEM0RTUzMzA (buffer, size, asyncPersonalizationUrl, message);
	}
	
	public final static VOStatusCode ExecuteInitiatorFile
	(
		final String 				filename, 
		final String 				asyncPersonalizationUrl, 
        final JniDrmUserMessage		message
	)
	{
		return RUY2RjZCNjc5MUZDNERBQTlFMEJBNzA4NEM2NEY5ODA (filename, asyncPersonalizationUrl, message);
	}
	
	public final static VOStatusCode ExecuteInitiatorUrl
	(
		final String 				url, 
		final String 				asyncPersonalizationUrl, 
        final JniDrmUserMessage 	message )
	{
		return MUQzRjg4QkI3OEQxNDMxNzk2N0I3RUQzQTc1RUZGMDU (url, asyncPersonalizationUrl, message);
	}
	
	/**
	 * The entry key is the status and the value is a challenge handle. Read the value only when
	 * the key reports success. A handle obtained here must later be released with
	 * DisposeChallenge.
	 */
	public final static Map.Entry<VOStatusCode, Integer> GenerateChallengeFromInitiator
	(
		final DrmAgent.EDrmType drmType, 
		final String initiator
	)
	{
		return M0MwOEU4MTk2MjgzNDEwODlCRTEzMDM2RUVGQTQ0MTk (drmType, initiator);
	}
	
	public final static Map.Entry<VOStatusCode, Integer> GenerateLicenseChallengeFromContent
	(
		final DrmAgent.EDrmType 	drmType, 
		final String 				url, 
		final String 				actionType
	)
	{
		return OEI3ODU3NUZFQjhCNDAyMjk4OUIwRjAxQUI4QkRDNDk (drmType, url, actionType);
	}
	
	public final static Map.Entry<VOStatusCode, Integer> GenerateLicenseChallengeFromDrmHeader 
	(
		final DrmAgent.EDrmType 	drmType, 
		final String 				drmMetaData
	)
	{
		return OUYwMzZERUQxQTBBNENBQkE2RDJCRDgxRUNBNkEyNjQ (drmType, drmMetaData);
	}
	
	public final static Map.Entry<VOStatusCode, Integer> GeneratePersonalizationChallenge 
		(
			final DrmAgent.EDrmType 	drmType, 
			final String 				legalTerritory, 
			final String 				attributeList, 
			final String 				userName, 
			final String 				password 
		)
	{
		return ODVENEQ3N0E3QjU5NDg3OUFBQjUzREUzMjc5QTIwRDQ (drmType, legalTerritory, attributeList, userName, password);
	}
	
	public final static  Map.Entry<VOStatusCode, Integer> GenerateTrustedTimeChallenge (final DrmAgent.EDrmType 	drmType )
	{
		return NzgxRTk3NTE2RUU0NEVDN0FCNTg2MzU4NzA2NTQ0OUE (drmType);
	}
	
	/**
	 * The key is the status and the value lists the DRM schemes the native layer reports. Check
	 * the key before using the array.
	 */
	public final static Map.Entry<VOStatusCode, DrmAgent.EDrmType[]> GetAvailableDrmSchemes ()
	{
		return  QTMxMjlCN0ZFRjM5NDhCRDhFQzk1NEI2ODIxRDQyRDk ();
	}
	
	public final static  Map.Entry<VOStatusCode, String> GetChallengeServerUrl (final int challengeHandler)
	{
		return  MUQ4NzEyQTlDOTc2NDg5Q0FFQUI5ODIzOTIyNzRFOUQ (challengeHandler);
	}
	
	public final static  Map.Entry<VOStatusCode, String> GetChallengeSoapAction (final int challengeHandler)
	{
		return  MUE1MUNBNEUxQkQ2NEVBREE1NkY1MkJBMTEyOTZCQjI (challengeHandler);
	}
	
	public final static  Map.Entry<VOStatusCode, String> GetChallengeString (final int challengeHandler)
	{
		return  NUFBODA3RUQ4QzdGNEJBNjkwMjJFODFFMjI0NDNCNUI (challengeHandler);
	}
	
	/**
	 * The key is the status and the value is the threshold for the content at the URL. The *ByData
	 * and *ByHandler variants below return the same pair for metadata or an open handle.
	 */
	public final static  Map.Entry<VOStatusCode, Integer> GetContentMaturityRatingThreshold
	(
		final DrmAgent.EDrmType 	drmType, 
		final String url
	)
	{
		return  MDBGNjg5OTI1RTk5NEI1ODlGQ0FCNUVFMzY0MEY1MzI( drmType, url );
	}
	
	public final static  Map.Entry<VOStatusCode, Integer> GetContentMaturityRatingThresholdByData 
	(
		final DrmAgent.EDrmType 	drmType, 
		final byte[] 				drmMetadata
	)
	{
		return OEU2MjU3RjA1NjFGNDY0M0E3NjFDRjI4MDZBNTZBMUY (drmType, drmMetadata);
	}

	public final static  Map.Entry<VOStatusCode, Integer> GetContentMaturityRatingThresholdByHandler 
	( 
		final int contentHandler
	 )
	{
		return MjdCMTEyMUEyNEU1NDkxMzlDRERGMTQ2MkFDQjMyQkI (contentHandler);
	}
	
	public final static  Map.Entry<VOStatusCode, String> GetDeviceUniqueID (final VOPlayer.EUniqueIdentifierType 	uniqueID)
	{
		return QzNGOEFBNzNGNUMwNDc3RUI4RjQ3Njk5OTE1Q0U0RkU (uniqueID);
	}

	public final static Map.Entry<VOStatusCode, String> GetDrmVersion ()
	{
		return RDAzM0M1NkJFNkY4NDYxOEJDRDZCMzEzQkEzMDE5MDg ();
	}

	public final static  Map.Entry<VOStatusCode, Integer> GetMaturityRatingMaxAuthorizedThreshold
	( 
		final DrmAgent.EDrmType 	drmType 
	)
	{
		return NTM5MzI4MDI0Q0I5NEUyRUE5RDlBODBCRjE1MUZENEQ (drmType);
	}

	public final static  Map.Entry<VOStatusCode, Integer> GetMaturityRatingThreshold
	( 
		final DrmAgent.EDrmType 	drmType 
	)
	{
		return RDZCQUMxNDU3MEU4NDEzRTg2Nzg1OTA0QTNFNENFRjQ (drmType);
	}

	/**
	 * Unlike most methods here, this returns a bare String with no status, so a failure cannot be
	 * told apart from a valid result.
	 */
	public final static String GetOPID ()
	{
		return OTcyOTIwNEM3RkU1NDZGMkE4MkNBNDU3RDg2QTFCRjY ();
	}
	
	/**
	 * Part of the iteration sequence: PrepareRightsObjectIterationByHandler, then
	 * GetRightsObjectCountByHandler, then this method for each index from 0 to count minus 1, then
	 * TerminateRightsObjectIterationByHandler. For example, a count of 3 means indices 0, 1 and 2
	 * are valid.
	 */
	public final static Map.Entry<VOStatusCode, VOCommonDrmAgent.VODrmRightsInfo> GetRightsObjectAtIndexByHandler
	(
		final DrmAgent.EDrmType drmType, 
		final int contentHandler, 
		final int index
	)
	{
		return ODJBRTk3MDZBRkFGNDRDOEJCRjUyODlBQUFCMERFQzU (drmType, contentHandler, index);
	}
	
	public final static  Map.Entry<VOStatusCode, Integer> GetRightsObjectCountByHandler (final int contentHandler)
	{
		return QzBDRURDODE1RDEyNEIzNTlGQTRCMDJFMUMwQjk1MDg (contentHandler);
	}

	public final static  VOStatusCode HandlePlaybackStart ()
	{
		return QTRCMjNDMUQ5Qjg4NEZGNEE5QzIzMEM0RjM4NDEyOUE ();
	}

	/**
	 * probeEnvironment runs before native initialisation so the classes it touches are loaded
	 * before native code may look them up. The boolean result only says whether native
	 * initialisation succeeded; isInitialized reports the status separately afterwards.
	 */
	public final static boolean Init (final boolean secureDrmEnabled)
	{
		probeEnvironment ();
		return NTYzM0RCNEY3MEIzNDQ1ODhFQUJGREZEQ0QzNTU5NkU (secureDrmEnabled); 
	}

	public final static VOStatusCode NetworkConnectionChanged (final boolean connectionLost)
	{
		return RjkwNzk3RDE1MzgxNEUyNDhDQjc2MUZCNjdDMzBCMDY (connectionLost);
	}

	/**
	 * The key is the status and the value is a content handle for the *ByHandler methods. Release
	 * the handle with DisposeContentHandler when done.
	 */
	public final static Map.Entry<VOStatusCode, Integer> OpenDrmContentByData
	( 
		final DrmAgent.EDrmType drmType, 
		final byte[] drmMetaData
	)
	{
		return NTQyQkQ4NTcwQzhDNEZDNUE4MzhGNjBGOEJEMzgxRTk (drmType, drmMetaData);
	}

	public final static Map.Entry<VOStatusCode, Integer> OpenDrmContentByPath 
	(
		final DrmAgent.EDrmType drmType,
		final String contentUrl
	)
	{
		return NTBGOTA4RjQ2QzY4NDY3NEFENTMwQTYxQjgxNzRGNzU (drmType, contentUrl);
	}

	public final static VOStatusCode PerformLocalPersonalization (final String xml)
	{
		return Mzk5MjI1MTYzMzU3NEEyRDhFMTI1QzFFNDVBNzEwRjY (xml);
	}
	
	public final static VOStatusCode PerformPersonalization
	(
		final DrmAgent.EDrmType 	drmType, 
		final String 				legalTerritory, 
		final String 				attributeList, 
		final String				userName, 
		final String				password, 
		final String 				asUserName
	)
	{
		return QkM2ODBENzc1REUwNDY2MDk0QTY3NzBEMDk0MjE1QzE (drmType, legalTerritory, attributeList, userName, password, asUserName);
	}

	/**
	 * Must be called before GetRightsObjectCountByHandler and GetRightsObjectAtIndexByHandler on
	 * the same handle. Pair it with TerminateRightsObjectIterationByHandler.
	 */
	public final static VOStatusCode PrepareRightsObjectIterationByHandler
	( 
		final int contentHandler 
	)
	{
		return OTEzQTlCQUM1RDQ2NEM0RTg5MjYxMTM2MjUzNzcxODE (contentHandler);
	}
	
	/**
	 * Feeds the license server's reply back against the challenge handle. The returned value is an
	 * integer whose meaning is defined natively; the challenge handle still needs DisposeChallenge
	 * afterwards.
	 */
	public final static Map.Entry<VOStatusCode, Integer> ProcessServerResponse
	(
		final int challengeHandler, 
		final String serverResponse
	)
	{
		return ODM2NkFBOTY5MUQwNDY3NThFQTIwMkRCOTRGRDIxRDQ (challengeHandler, serverResponse);
	}

	public final static VOStatusCode SetConfigurationWithInteger
	(
		final DrmAgent.EDrmFrameworkConfigurationKey 	key, 
		final int value
	)
	{
		return RjNDQzk0NjFBRkFFNDBGOTkwMDcyMzc5NjYzRDBCOUQ (key, value);
	}
	
	public final static VOStatusCode SetConfigurationWithString
	(
		final DrmAgent.EDrmFrameworkConfigurationKey 	key, 
		final String value
	)
	{
		return RjlENjA4MTM2MDdDNDc1NDgzOUIzQzQ2OTFDNEYzNzc (key, value);
	}
	
	/**
	 * Returns a raw int instead of a VOStatusCode, so callers cannot compare the result with
	 * status constants directly.
	 */
	public final static int SetEventKey (final String eventKey, final String eventValueList)
	{
		return MUQ5MkVDMzEzNjNCNEExRjk1MjFCMkY3NkQ5NTVBNzk (eventKey, eventValueList);
	}
	
	public final static VOStatusCode SetMaturityRatingThreshold
	( 
		final DrmAgent.EDrmType 	drmType, 
		final int threshold
	)
	{
		return NjlBQTBBMEQ2QjBFNDgyNjg3MTY5RjFENTNENUFERTE (drmType, threshold);
	}
	
	public final static VOStatusCode TerminateRightsObjectIterationByHandler( final int contentHandler )
	{
		return MTgyMzg3RTJFRkYyNEE5Q0EwRDFEMEZBOUM5NTY2Mjg (contentHandler);
	}

	public final static VOStatusCode VerifyPersonalization (final DrmAgent.EDrmType 	drmType)
	{
		return RjNBNTMwMTJCODRCNDQyOEEyQjQ4NTY4RTc1N0JENDc (drmType);
	}
	
	public final static VOStatusCode VerifyRights (final DrmAgent.EDrmType drmType, final String contentUrl)
	{
		return NkU1MTFGRkU2OTdCNDhENTg4RjY0QUY2RDdGMEREMzc (drmType, contentUrl);
	}

	public final static VOStatusCode VerifyRightsByData 
	( 
		final DrmAgent.EDrmType drmType, 
		final byte[] drmMetaData 
	)
	{
		return QzA3QjE2RTU2Mjk2NEZDNTgzOTRGNkRGNThDQzcxQTY (drmType, drmMetaData);
	}
	
	public final static VOStatusCode VerifyRightsByHandler (final int contentHandler)
	{
		return QTEzNzZCOTAxN0MxNDVCOEI4QjgwRUQ1OEE4MEQzREE (contentHandler);
	}
	
	// The condition never holds; the block only references classes and members reached from native code so they are kept in the build
	private static void probeEnvironment( )
	{
		// The comparison is true only if the clock reads exactly 8888 ms after the epoch. The
		// calls inside still count as real references, so removing the block or these calls can
		// break native lookups at run time.
		if( 8888 == System.currentTimeMillis() )
		{
			try
			{ 
				final JniCDxJniHttpAgent cDxJniHttpAgent = new JniCDxJniHttpAgent();
				final JniECspDrmStatus jniECspDrmStatus = JniECspDrmStatus.CSP_DRM_SUCCESS;
				final DrmAgent.EDrmType testSchemeType = DrmAgent.EDrmType.DRM_TYPE_WIDEVINE;
				final VOCommonDrmAgent.VODrmRightsInfo.EDrmRightsInfo rightsValue = VOCommonDrmAgent.VODrmRightsInfo.EDrmRightsInfo.m329t7p6390828478446;
				final DrmRightsInfo drmRightsInfo = new DrmRightsInfo
				(
					testSchemeType, 
					rightsValue, 
					false, 
					null, 
					null, 
					false, 
					0L, 
					false, 
					0L, 
					0L
				);
				// Constructed with null arguments, so this line and the calls after it would throw
				// if they ever ran. The empty catch below absorbs that.
				final WidevineMediaDrmAgent widevineMediaDrmAgent = new WidevineMediaDrmAgent(null,null);
				final VOCommonDrmAgent.VODrmRightsInfo[] tempVODrmRightsInfoTable = widevineMediaDrmAgent.getRightsInfo();
				final int i=PermissionChecker.checkPermission( null, null, 0, 0, null );
				final String rightsInfoText = tempVODrmRightsInfoTable.toString();
				final String statusText = jniECspDrmStatus.toString();
				final String schemeText = testSchemeType.toString();
				final String rightsValueText = rightsValue.toString();
				PlatformUtils.m2yugdva7tpoe4A5();
				PlatformUtils.m2yugdva7tpoe4A6();
				PlatformUtils.m2yugdva7tpoe4A3();
				PlatformUtils.m2yugdva7tpoe4A7();
				PlatformUtils.m2yugdva7tpoe4A4();
			}
			catch( Exception e ){}
		}	
	}
	
	public final static VOStatusCode isInitialized ()
	{
		return NTc2MDNGRjU2QkJGNDNENkIxNzlGMzg2RDk2NDBGOTI ();
	}
	
	/**
	 * The permission check is done natively rather than directly through the Android API. The
	 * secure DRM flag is passed along so native code can take it into account.
	 */
	public final static int checkSelfPermission (final boolean secureDrmEnabled, final Context context, final String permission )
	{
		return ODFENjM2OEFGNEY2NDQ4NDk4OTczMjNBMEJGMzA0RkY (secureDrmEnabled, context, permission);
	}

	public final static VOStatusCode isOsTampered ()
	{
		return QTQ5NTAxMUEwMDJCNDVBMkE4QTMxMDlENEE5NjJFREU ();
	}
	
	/**
	 * The native DRM library these entry points bind to is not in this tree and can't be had
	 * (VOLibraryLoader loads nothing): they answer as an initialised DRM engine on an untampered OS
	 * that does no protection work. Start, configuration and network notices are accepted, content
	 * is never recognised as protected, and every rights, personalisation, challenge, maturity or
	 * device-identity operation answers that it is not supported.
	 */
	private static Map.Entry<VOStatusCode,Integer> M0MwOEU4MTk2MjgzNDEwODlCRTEzMDM2RUVGQTQ0MTk( final DrmAgent.EDrmType drmType, final String initiator ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,Integer> MDBGNjg5OTI1RTk5NEI1ODlGQ0FCNUVFMzY0MEY1MzI( final DrmAgent.EDrmType drmType, final String url ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static VOStatusCode MEQwQUVBQkYyRDI1NDAwMDgwNTNENDYwMEM5Nzk3Rjk( final DrmAgent.EDrmType drmType, final String rightsId ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode MTgyMzg3RTJFRkYyNEE5Q0EwRDFEMEZBOUM5NTY2Mjg( final int contentHandler ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,String> MUE1MUNBNEUxQkQ2NEVBREE1NkY1MkJBMTEyOTZCQjI( final int challengeHandler ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static VOStatusCode MUNEODMzNDg2RjUxNEM1RkJFMTIzNkM1NEM0RTUzMzA( final byte[] buffer, final int size, final String asyncPersonalizationUrl, final JniDrmUserMessage notification ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,String> MUQ4NzEyQTlDOTc2NDg5Q0FFQUI5ODIzOTIyNzRFOUQ( final int challengeHandler ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static int MUQ5MkVDMzEzNjNCNEExRjk1MjFCMkY3NkQ5NTVBNzk( final String eventKey, final String eventValueList ) { return 0; }
	private static VOStatusCode MUQzRjg4QkI3OEQxNDMxNzk2N0I3RUQzQTc1RUZGMDU( final String url, final String asyncPersonalizationUrl, final JniDrmUserMessage notification ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,Integer> MjdCMTEyMUEyNEU1NDkxMzlDRERGMTQ2MkFDQjMyQkI( final int contentHandler ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static void Mzc3MDU1RkFBRkQ3NDMzQzlGMzIxQkQ3MUMyQUNBMzM( final int challengeHandler ) { }
	private static VOStatusCode MzgxODU4RDgwNjlENDc0MUI2RDBENjI2Rjg0MEQ2ODM( final DrmAgent.EDrmType drmType, final byte[] drmMetadata ) { return VOStatusCode.ERROR_DRM_CONTENT_NOT_RECOGNIZED; }
	private static VOStatusCode Mzk3MUJCQTRBQ0NGNDFDREIzNjk2RkQyNjVDODkzOEI( final DrmAgent.EDrmType drmType, final byte[] drmMetaData, final String licenseServerUrl,
		  final String userName, final String password, final String deviceId, final String actionType,
		  final JniDrmUserMessage usermessage ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode Mzk5MjI1MTYzMzU3NEEyRDhFMTI1QzFFNDVBNzEwRjY( final String xml ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode N0JEOUYxQ0JDNTI4NDE1NjhENDMxNkQzOEYyRTU2NEQ( final int contentHandler ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,Integer> NTBGOTA4RjQ2QzY4NDY3NEFENTMwQTYxQjgxNzRGNzU( final DrmAgent.EDrmType drmType, final String contentUrl ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,Integer> NTM5MzI4MDI0Q0I5NEUyRUE5RDlBODBCRjE1MUZENEQ( final DrmAgent.EDrmType drmType ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,Integer> NTQyQkQ4NTcwQzhDNEZDNUE4MzhGNjBGOEJEMzgxRTk( final DrmAgent.EDrmType drmType, final byte[] drmMetaData ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static boolean NTYzM0RCNEY3MEIzNDQ1ODhFQUJGREZEQ0QzNTU5NkU( final boolean secureDrmEnabled ) { return true; }
	private static Map.Entry<VOStatusCode,String> NUFBODA3RUQ4QzdGNEJBNjkwMjJFODFFMjI0NDNCNUI( final int challengeHandler ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static VOStatusCode NjlBQTBBMEQ2QjBFNDgyNjg3MTY5RjFENTNENUFERTE( final DrmAgent.EDrmType drmType, final int threshold ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode NkU1MTFGRkU2OTdCNDhENTg4RjY0QUY2RDdGMEREMzc( final DrmAgent.EDrmType drmType, final String contentUrl ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,Integer> NzgxRTk3NTE2RUU0NEVDN0FCNTg2MzU4NzA2NTQ0OUE( final DrmAgent.EDrmType drmType ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static int ODFENjM2OEFGNEY2NDQ4NDk4OTczMjNBMEJGMzA0RkY( final boolean secureDrmEnabled, final Context context, final String permission ) { return 0; }
	private static VOStatusCode ODFGQzQ4QUVGODM3NEVCRTkyMjY4QkQ4MTA5MzFEMTQ( final DrmAgent.EDrmType drmType ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,Integer> ODVENEQ3N0E3QjU5NDg3OUFBQjUzREUzMjc5QTIwRDQ( final DrmAgent.EDrmType drmType, final String legalTerritory, final String attributeList,
		  final String userName, final String password ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,Integer> OEU2MjU3RjA1NjFGNDY0M0E3NjFDRjI4MDZBNTZBMUY( final DrmAgent.EDrmType drmType, final byte[] drmMetadata ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,Integer> OEI3ODU3NUZFQjhCNDAyMjk4OUIwRjAxQUI4QkRDNDk( final DrmAgent.EDrmType drmType, final String url, final String actionType ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static VOStatusCode OTEzQTlCQUM1RDQ2NEM0RTg5MjYxMTM2MjUzNzcxODE( final int contentHandler ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static void OUExRUI1RDY5QzhCNEJDRTk4MkFBNUI1RjBGQTg5Mzk( final int contentHandler ) { }
	private static VOStatusCode QTEzNzZCOTAxN0MxNDVCOEI4QjgwRUQ1OEE4MEQzREE( final int contentHandler ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode QkM2ODBENzc1REUwNDY2MDk0QTY3NzBEMDk0MjE1QzE( final DrmAgent.EDrmType drmType, final String legalTerritory, final String attributeList,
		  final String userName, final String password, final String asUserName ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,DrmAgent.EDrmType[]> QTMxMjlCN0ZFRjM5NDhCRDhFQzk1NEI2ODIxRDQyRDk() { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,VOCommonDrmAgent.VODrmRightsInfo> ODJBRTk3MDZBRkFGNDRDOEJCRjUyODlBQUFCMERFQzU( final DrmAgent.EDrmType drmType, final int contentHandler, final int index ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,Integer> ODM2NkFBOTY5MUQwNDY3NThFQTIwMkRCOTRGRDIxRDQ( final int challengeHandler, final String serverResponse ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static VOStatusCode QTQ5NTAxMUEwMDJCNDVBMkE4QTMxMDlENEE5NjJFREU() { return VOStatusCode.SUCCESS; }
	private static VOStatusCode QTYxNTZFNkJFMTNFNEJDQ0FFMEVFMTQyODgyODU0MEQ( final DrmAgent.EDrmType drmType ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,Integer> OUYwMzZERUQxQTBBNENBQkE2RDJCRDgxRUNBNkEyNjQ( final DrmAgent.EDrmType drmType, final String drmMetaData ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,Integer> QzBDRURDODE1RDEyNEIzNTlGQTRCMDJFMUMwQjk1MDg( final int contentHandler ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,String> QzNGOEFBNzNGNUMwNDc3RUI4RjQ3Njk5OTE1Q0U0RkU( final VOPlayer.EUniqueIdentifierType uniqueID ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static Map.Entry<VOStatusCode,String> RDAzM0M1NkJFNkY4NDYxOEJDRDZCMzEzQkEzMDE5MDg() { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static VOStatusCode QTRCMjNDMUQ5Qjg4NEZGNEE5QzIzMEM0RjM4NDEyOUE() { return VOStatusCode.SUCCESS; }
	private static VOStatusCode QzA3QjE2RTU2Mjk2NEZDNTgzOTRGNkRGNThDQzcxQTY( final DrmAgent.EDrmType drmType, final byte[] drmMetadata ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode RDJFREMzMzJCNTRENDRDM0IyMUJDRDJFNDVDMzUxNEE( final DrmAgent.EDrmType drmType,
		final String downloadFile, final String licenseServerUrl, final String userName, final String password,
		final String deviceId, final String actionType, final JniDrmUserMessage usermessage ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static Map.Entry<VOStatusCode,Integer> RDZCQUMxNDU3MEU4NDEzRTg2Nzg1OTA0QTNFNENFRjQ( final DrmAgent.EDrmType drmType ) { return new AbstractMap.SimpleEntry<>(VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED, null); }
	private static VOStatusCode RDczOEZGNTFGNDZBNDRFNUJFNzI3QUExMkIyOTFDOEM( final DrmAgent.EDrmType drmType, final String downloadFile ) { return VOStatusCode.ERROR_DRM_CONTENT_NOT_RECOGNIZED; }
	private static VOStatusCode REJFNTVBNDg1NUVBNDZENDlFM0U0NzIxMzQyNTA3NTI( final int contentHandler,
		final String licenseServerUrl, final String userName, final String password,
		final String deviceId, final String actionType, final JniDrmUserMessage usermessage ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode RUY2RjZCNjc5MUZDNERBQTlFMEJBNzA4NEM2NEY5ODA( final String filename, final String asyncPersonalizationUrl, final JniDrmUserMessage notification ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode RjNBNTMwMTJCODRCNDQyOEEyQjQ4NTY4RTc1N0JENDc( final DrmAgent.EDrmType drmType ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode RjNDQzk0NjFBRkFFNDBGOTkwMDcyMzc5NjYzRDBCOUQ( final DrmAgent.EDrmFrameworkConfigurationKey key, final int value ) { return VOStatusCode.SUCCESS; }
	private static VOStatusCode RjhBNTlFRjg2NUQ5NDc1RjlBQTlBQjI2QzFFQkI4Mzk( final DrmAgent.EDrmType drmType, final byte[] drmMetadata ) { return VOStatusCode.ERROR_OPERATION_NOT_SUPPORTED; }
	private static VOStatusCode RjkwNzk3RDE1MzgxNEUyNDhDQjc2MUZCNjdDMzBCMDY( final boolean connectionLost ) { return VOStatusCode.SUCCESS; }
	
	private static String OTcyOTIwNEM3RkU1NDZGMkE4MkNBNDU3RDg2QTFCRjY() { return null; }
	
	private static VOStatusCode NTc2MDNGRjU2QkJGNDNENkIxNzlGMzg2RDk2NDBGOTI() { return VOStatusCode.SUCCESS; }
	private static VOStatusCode RjlENjA4MTM2MDdDNDc1NDgzOUIzQzQ2OTFDNEYzNzc( final DrmAgent.EDrmFrameworkConfigurationKey key, final String value ) { return VOStatusCode.SUCCESS; }
}
