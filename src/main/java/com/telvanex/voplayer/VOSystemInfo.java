/*
 * Holds device, codec, audio, benchmark and display capabilities as public fields in one mutable
 * record, which callers fill in field by field after construction. The constructor sets a known
 * default for most fields, and toString prints the data as newline-separated key=value text for
 * logging or diagnostics. Nothing here checks consistency between fields; for example, isHdr10 may
 * be true while isHdrCapable is false.
 */
package com.telvanex.voplayer;

public class VOSystemInfo {

	///////////////////////////////////////////
	// VIDEO CODEC CAPABILITIES
	///////////////////////////////////////////
	
	// HDR-Faehigkeiten
	public boolean isHdrCapable;
	public boolean isHdr10;
	public boolean isHdr10Plus;
	public boolean isHLG;
	public boolean isDolbyVision;
	
	/**
	 * Printed in hexadecimal by toString, unlike every other int field.
	 */
	public int codecColorFormat;
	/**
	 * Defaults to -1, while the other numeric fields default to 0; toString prints the stored
	 * value unchanged.
	 */
	public int maxVideoHwCodecSupportedInstances;
	/**
	 * Each codec-name field stays null until it is assigned; toString then prints the literal text
	 * "null" for it.
	 */
	public String codecName;
	public String secureCodecName;
	public String codecNameHevc;
	public String secureCodecNameHevc;
	public String codecNameTunneling;
	public String secureCodecNameTunneling;
	public String codecNameHevcTunneling;
	public String secureCodecNameHevcTunneling;
	public String codecNameAV1;
	public String codecNameVP9;
	public boolean codecAdaptivePlaybackSupported;

	/**
	 * Sets most fields explicitly. codecNameAC4, secureCodecNameAC4, the three benchmark scores
	 * after cpuScore, deviceFamily and the package-private performance arrays are not assigned
	 * here, so they keep Java's defaults of null or 0.
	 */
	public VOSystemInfo()
	{
		// no HDR support by default
		isHdrCapable = false;
		isHdr10 = false;
		isHdr10Plus = false;
		isHLG = false;
		isDolbyVision = false;
		
		codecColorFormat = 0;
		androidVersion = 0;
		screenWidth = 0;
		screenHeight = 0;
		cpuCount = 0;
		cpuMaxFrequency = 0;
		cpuScore = 0;
		
		codecAdaptivePlaybackSupported = false;
		
		codecName = null;
		secureCodecName = null;
		codecNameHevc = null;
		secureCodecNameHevc = null;
		codecNameTunneling = null;
		secureCodecNameTunneling = null;
		codecNameHevcTunneling = null;
		secureCodecNameHevcTunneling = null;
		codecNameAV1 = null;
		codecNameVP9 = null;
		maxVideoHwCodecSupportedInstances = -1;
		
		codecNameAAC = null;
		secureCodecNameAAC = null;
		codecNameAC3 = null;
		secureCodecNameAC3 = null;
		codecNameEC3 = null;
		secureCodecNameEC3 = null;

		audioEncodings = null;
		audioChannels = 0;

		
		deviceModel = null;
		deviceManufacturer = null;
		deviceProduct = null;
		deviceBrand = null;
		deviceName = null;
		deviceBoard = null;
		hardware = null;
		devicePlatform = null;
		deviceId1 = null;
		deviceId2 = null;
		deviceId3 = null;
		deviceId4 = null;
		
		
		isEmulator = false;
		isTV = false;
		isAOSP = false;
		// Stores the enum's ordinal rather than the constant itself, so the stored number depends
		// on the declaration order of VOSystemInfoRetriever.DeviceType; reordering that enum
		// changes what existing values mean.
		subDeviceFamily = VOSystemInfoRetriever.DeviceType.DEVICE_NONE.ordinal();
		
		osArch = null;
		libArch = null;
		
		performancePointsForH264 = null;
		performancePointsForSecureH264 = null;
		performancePointsForHEVC = null;
		performancePointsForSecureHEVC = null;

		isTunnelingSupported = false;
		
		manufacturerPNPId = null;
		displayName = null;
		
	}
	
	///////////////////////////////////////////
	// AUDIO CAPABILITIES
	///////////////////////////////////////////
	public String codecNameAAC;
	public String secureCodecNameAAC;
	public String codecNameAC3;
	public String secureCodecNameAC3;
	public String codecNameEC3;
	public String secureCodecNameEC3;
	public String codecNameAC4;
	public String secureCodecNameAC4;
	/**
	 * May be null; toString prints "[ ]" both for null and for an empty array.
	 */
	public int[] audioEncodings;
	public int audioChannels;

	///////////////////////////////////////////
	// SYSINFO: BASIC SYSTEM INFORMATION
	// Hardware/API/Resolution
	///////////////////////////////////////////
	public int androidVersion;
	public int screenWidth;
	public int screenHeight;
	public int cpuCount;
	public int cpuMaxFrequency;

	///////////////////////////////////////////
	// BENCHMARK: PERFORMANCE SCORES
	///////////////////////////////////////////
	public int cpuScore;
	public int gpuTextureUpScore;
	public int cpuBenchmarkScore;
	public int copyBenchmarkScore;
	
	public String deviceModel;
	public String deviceManufacturer;
	public String deviceProduct;
	public String deviceBrand;
	public String deviceName;
	public String deviceBoard;
	public String hardware;
	public String devicePlatform;
	public String deviceId1;
	public String deviceId2;
	public String deviceId3;
	public String deviceId4;

	///////////////////////////////////////////
	// SYSTEM IDENTIFICATION/ASPECTS
	// Betriebssystem/Plattform-Identifier
	///////////////////////////////////////////
	public boolean isEmulator;
	public boolean isTV;
	public boolean isAOSP;
	
	//
	// Ordinal of VOSystemInfoRetriever.DeviceType, DEVICE_NONE by default
	//
	public int subDeviceFamily;
	
	public String osArch;
	public String libArch;

	///////////////////////////////////////////
	// PERFORMANCE POINT STRUCTS
	///////////////////////////////////////////
	VOPerformancePoint[] defaultPerformancePoints;
	VOPerformancePoint[] secureDefaultPerformancePoints;
	VOPerformancePoint[] extraPerformancePoints;
	VOPerformancePoint[] secureExtraPerformancePoints;

	///////////////////////////////////////////
	// QUALITY/PERFORMANCE POINTS
	///////////////////////////////////////////
	public VOPerformancePoint[] performancePointsForH264 = null;
	public VOPerformancePoint[] performancePointsForSecureH264 = null;
	public VOPerformancePoint[] performancePointsForHEVC = null;
	public VOPerformancePoint[] performancePointsForSecureHEVC = null;

	///////////////////////////////////////////
	// ENHANCED: CODEC ADVANCED FEATURES
	// Tunneling
	///////////////////////////////////////////
	public boolean isTunnelingSupported;

	///////////////////////////////////////////
	// ZUSATZ INFORMATION
	// Optionale Geraete-Details
	///////////////////////////////////////////
	public String manufacturerPNPId;
	public String displayName;
	
	  /**
	   * Device family of the running device.
	   */
	  public static enum DeviceFamily {
	    /**
	     * The enum itself holds no values beyond its constants. The deviceFamily field of this
	     * type is not set by the constructor and is not part of the toString output.
	     */
	    DEVICE_MOBILE,
	    DEVICE_TV,
	    DEVICE_CHROMEOS,
	    DEVICE_CHROMECAST,
	    DEVICE_FIRETV,
	  };
	  
	  // Device family is one of the following
	  public DeviceFamily deviceFamily;
	  
	  /**
	   * Builds a bracketed, space-separated list using string concatenation, so each element
	   * appears through its own toString, and a null element prints as "null". For example, points
	   * p1 and p2 give "[ p1 p2 ]", and a null array gives "[ ]".
	   */
	  private static String formatPerformancePoints(VOPerformancePoint[] performancePoints) {
		    StringBuilder sb = new StringBuilder();
		    sb.append("[");
		    if (performancePoints != null) {
		      for (VOPerformancePoint performancePoint : performancePoints) {
		        sb.append(" " + performancePoint);
		      }
		    }
		    sb.append(" ]");
		    return sb.toString();
		  }


		@Override
		public String toString() {
			// Formats audioEncodings first in the same bracket style; for example, {2, 5} becomes
			// "[ 2 5 ]", which is then placed on the audioEncodings line.
			StringBuilder sb = new StringBuilder();
			sb.append("[");
			if (audioEncodings != null) {
				for (int encoding : audioEncodings) {
					sb.append(" " + encoding);
				}
			}
			sb.append(" ]");
			// Emits one key=value pair per line, with no trailing newline after the last entry.
			// codecColorFormat is shown via Integer.toHexString, so 21 prints as
			// "codecColorFormat=0x15". Labels mostly match field names, but the hardware field is
			// printed under the label "deviceHardware". The newline before screenWidth is placed
			// at the start of that segment rather than after androidVersion; the output is the
			// same either way.
			return new String(
					"codecColorFormat=0x" + Integer.toHexString(codecColorFormat) + "\n" +
					"maxVideoHwCodecSupportedInstances=" + maxVideoHwCodecSupportedInstances + "\n" +
					"codecName=" + codecName + "\n" +
					"secureCodecName=" + secureCodecName + "\n" +
					"codecNameHevc=" + codecNameHevc + "\n" +
					"secureCodecNameHevc=" + secureCodecNameHevc + "\n" +
					"codecNameTunneling=" + codecNameTunneling +  "\n" +
					"secureCodecNameTunneling=" + secureCodecNameTunneling + "\n" +
					"codecNameHevcTunneling=" + codecNameHevcTunneling + "\n" +
					"secureCodecNameHevcTunneling=" + secureCodecNameHevcTunneling + "\n" +
					 "codecNameAV1=" + codecNameAV1 +  "\n" +
					  "secureCodecNameVP9=" + codecNameVP9 +  "\n" +
					"codecNameAAC=" + codecNameAAC + "\n" +
					"secureCodecNameAAC=" + secureCodecNameAAC + "\n" +
					"codecNameAC3=" + codecNameAC3 + "\n" +
					"secureCodecNameAC3=" + secureCodecNameAC3 + "\n" +
					"codecNameEC3=" + codecNameEC3 + "\n" +
					"secureCodecNameEC3=" + secureCodecNameEC3 + "\n" +
					"codecNameAC4=" + codecNameAC4 + "\n" +
					"secureCodecNameAC4=" + secureCodecNameAC4 + "\n" +
					"codecAdaptivePlaybackSupported=" + codecAdaptivePlaybackSupported +  "\n" +
					"audioEncodings=" + sb + "\n" +
					"audioChannels=" + audioChannels + "\n" +
					"androidVersion=" + androidVersion  +
					"\nscreenWidth=" + screenWidth + "\n" +
					"screenHeight=" + screenHeight + "\n" +
					"cpuCount=" + cpuCount + "\n" +
					"cpuMaxFrequency=" + cpuMaxFrequency +  "\n" +
					"cpuScore=" + cpuScore + "\n" +
					"gpuTextureUpScore=" + gpuTextureUpScore + "\n" +
					"cpuBenchmarkScore=" + cpuBenchmarkScore  +  "\n" +
					"copyBenchmarkScore=" + copyBenchmarkScore+ "\n" +					
					"deviceModel=" + deviceModel  +  "\n" +
					"deviceManufacturer=" + deviceManufacturer +  "\n" +
					"deviceProduct=" + deviceProduct  +  "\n" +
					"deviceBrand=" + deviceBrand  +  "\n" +
					"deviceName=" + deviceName  +  "\n" +
					"deviceBoard=" + deviceBoard  +  "\n" +
					"devicePlatform=" + devicePlatform  +  "\n" +
					"deviceHardware=" + hardware  +  "\n" +
					"deviceId1=" + deviceId1 +  "\n" +
					"deviceId2=" + deviceId2 +  "\n" +
					"deviceId3=" + deviceId3 +  "\n" +
					"deviceId4=" + deviceId4 +  "\n" +
					"isEmulator=" + isEmulator  +  "\n" +
					"isTV=" + isTV  +  "\n" +
					"isAOSP=" + isAOSP  +  "\n" +
					"subDeviceFamily=" + subDeviceFamily  +  "\n" +
					"isHdrCapable=" + isHdrCapable  +  "\n" +
					"isHdr10=" + isHdr10  +  "\n" +
					"isHdr10Plus=" + isHdr10Plus  +  "\n" +
					"isHLG=" + isHLG  +  "\n" +
					"isDolbyVision=" + isDolbyVision  +  "\n" +
					"osArch=" + osArch  +  "\n" +
					"libArch=" + libArch  +  "\n" +
					"performancePointsForH264=" + formatPerformancePoints(performancePointsForH264) + "\n" +
					"performancePointsForSecureH264=" + formatPerformancePoints(performancePointsForSecureH264) + "\n" +
					"performancePointsForHEVC=" + formatPerformancePoints(performancePointsForHEVC) + "\n" +
					"performancePointsForSecureHEVC=" + formatPerformancePoints(performancePointsForSecureHEVC) + "");
		}
		
}
