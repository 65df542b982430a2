/*
 * Gathers a snapshot of device facts into a VOSystemInfo: build strings, decoder names and
 * capabilities, screen size, HDR and HDMI audio support, CPU figures and device identifiers.
 * getSystemInfo is the entry point. On the first call that has a Context it runs
 * populateSystemInfo, which calls the fill helpers in a fixed order, and stores the result in the
 * static cachedInfo. Later calls reuse that object and refresh only the audio and screen fields,
 * plus the codec fields while no AVC decoder is known. Most helpers read Build constants,
 * MediaCodecList, system services or hidden system properties, and swallow exceptions, so a
 * failing probe leaves its fields at whatever values they already held.
 */
package com.telvanex.voplayer;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.display.DeviceProductInfo;
import android.hardware.display.DisplayManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.telvanex.drm.impl.WidevineMediaDrmAgent;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class VOSystemInfoRetriever
{
    /**
     * Shared result of the first getSystemInfo call made with a non-null Context. It stays null
     * until then, and every later call returns and mutates this same object.
     */
    private static VOSystemInfo cachedInfo = null;
    
    /**
     * The ordinal of the detected constant is stored in VOSystemInfo.subDeviceFamily, so
     * reordering or inserting constants changes the number reported for each device kind.
     */
    public enum DeviceType {
        DEVICE_NONE,
        DEVICE_CHROMEOS,
        DEVICE_CHROMECAST,
        DEVICE_FIRETV
    }

    /**
     * Once the cache exists it is returned. When a Context is passed, the audio and screen probes
     * run again first, so HDMI or display changes since the first call are picked up, and the
     * codec scan is retried only while codecName is still null. Before caching, a null Context
     * yields a fresh, uncached object without the context-dependent probes, so the first call that
     * has a Context still builds and caches the full snapshot.
     */
    public static VOSystemInfo getSystemInfo(Context context) {
        if (null != cachedInfo)
        {
            if (null != context) {
                if (cachedInfo.codecName == null)
                    fillCodecInfo(context, cachedInfo);
                fillAudioInfo(context, cachedInfo);
                fillScreenInfo(context, cachedInfo);
            }
            return cachedInfo;
        }

        if (null == context)
        {
            VOSystemInfo info = new VOSystemInfo();
            populateSystemInfo(null, info);
            return info;
        }

        cachedInfo = new VOSystemInfo();

        populateSystemInfo(context, cachedInfo);

        return cachedInfo;
    }
    
    /**
     * Call order matters. fillBuildInfo sets osArch and isTV first, because fillCodecInfo reads
     * osArch for its secure-name fallback and fillScreenInfo reads isTV to decide whether to
     * consult the display-size properties. With a null Context, the helpers that need one either
     * return early or throw inside their own try and stop there.
     */
    private static void populateSystemInfo(Context context, VOSystemInfo info) 
    {
        VOPlayer.getDRMAgentVersion();

        fillBuildInfo(context, info);
        fillCodecInfo(context, info);
        fillScreenInfo(context, info);
        fillDevicePlatform(info);
        fillDeviceIds(context, info);
        fillCpuInfo(info);
        fillCpuScore(info);
        fillAudioInfo(context, info);
        fillManufacturerInfo(context, info);
        fillHdrInfo(context, info);
    }
    private static void fillBuildInfo(Context context, VOSystemInfo info) {
        info.androidVersion = Build.VERSION.SDK_INT;
        info.deviceModel = Build.MODEL;
        info.deviceManufacturer = Build.MANUFACTURER;
        info.deviceProduct = Build.PRODUCT;
        info.deviceBrand = Build.BRAND;
        info.deviceName = Build.DEVICE;
        info.deviceBoard = Build.BOARD;
        info.hardware = Build.HARDWARE;
        
        // isEmulator needs no Context, so this flag is set even when the three checks below are
        // skipped.
        info.isEmulator = isEmulator();
        if (null != context) {
            info.isTV = isTvDevice(context);
            info.isAOSP = isAOSP(context);
            // Stores the DeviceType ordinal: 3 for a Fire TV, since DEVICE_FIRETV is the fourth
            // constant, and 0 when no special platform matched.
            info.subDeviceFamily = getDeviceType(context).ordinal();
            // Passes in the isTV value computed just above, so getDeviceFamily does not repeat the
            // TV checks.
            info.deviceFamily = getDeviceFamily(context, info.isTV);
        }
        
        // Runs with or without a Context, so osArch is set before populateSystemInfo reaches the
        // codec scan.
        fillOsArch(info);
    }
    
    /**
     * Returns the first decoder in the full codec list that lists mime exactly (case-sensitive)
     * and, when hwSecure is true, also reports the secure-playback feature for it. Encoders are
     * skipped, and null comes back when nothing qualifies.
     */
    private static MediaCodecInfo findCodec(String mime, boolean hwSecure) {
        final int kFlagIsSecure = MediaCodecList.ALL_CODECS;
        MediaCodecList mcl = new MediaCodecList(kFlagIsSecure);        

        for (int i = 0; i < mcl.getCodecInfos().length; i++) {
            MediaCodecInfo info = mcl.getCodecInfos()[i];                
            if (info.isEncoder())
                continue;
            
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                String type = types[j];
                if (!type.equals(mime))
                    continue;
         
                if (hwSecure) {
                    // The capability check is made only when a secure decoder is requested;
                    // otherwise the first listing decoder wins regardless of its features.
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mime);    
                    if (!caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback))
                        continue;
                }
                return info;
            }
        }
        return null;
    }


    /**
     * Converts the video capabilities of one decoder into an array through VOPerformancePoint, so
     * the result fields hold plain arrays.
     */
    private static VOPerformancePoint[] toPerformancePoints(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        List<VOPerformancePoint> performancePoints = VOPerformancePoint.getPerformancePoints(codecCapabilities.getVideoCapabilities());
        return performancePoints.toArray(new VOPerformancePoint[performancePoints.size()]);
    }

    /**
     * Walks every decoder and MIME type once and keeps the first match for each slot. A slot that
     * is already non-null is never overwritten, so the platform's list order decides which decoder
     * is reported. After the walk it derives secure names where no secure decoder was found and
     * looks up the audio decoders through findCodec. As a last step it asks VOPlatformAnalyzer
     * when no AVC decoder was listed. Any exception ends the method with the fields set so far.
     */
    private static void fillCodecInfo(Context context, VOSystemInfo info)
    {
        try 
        {
            // Zero means no format has been chosen yet; the AVC branch below picks a format only
            // while the value is still zero.
            info.codecColorFormat = 0;
            MediaCodecList mcl = new MediaCodecList(MediaCodecList.ALL_CODECS);
            for( int i = 0; i < mcl.getCodecInfos().length; i++) 
            {
                MediaCodecInfo mci = mcl.getCodecInfos()[i];
                if (mci.isEncoder())
                    continue;

                String[] types = mci.getSupportedTypes();
                for( int j = 0; j < types.length; j++) 
                {
                    String type = types[j];
                    String name = mci.getName();
                    MediaCodecInfo.CodecCapabilities caps = mci.getCapabilitiesForType(type);
                    if( type.equalsIgnoreCase("video/avc")) 
                    {
                        if (0 == info.codecColorFormat)
                        {
                            try
                            {
                                // Starts from the first listed format, so a value exists even if
                                // the loop finds nothing better. An empty colorFormats array
                                // throws here and is caught, which leaves zero so the next AVC
                                // decoder gets a turn.
                                info.codecColorFormat = caps.colorFormats[0];
                                // take the first format that is not flexible YUV420 or one of the vendor formats 0x7FA30C03/0x7FA30C04
                                for( int k = 0; k < caps.colorFormats.length; k++) 
                                {
                                    // Excluded formats are still written, so when all are excluded
                                    // the last one listed remains. For example, [Flexible, A, B]
                                    // gives A, while [Flexible, 0x7FA30C04] gives 0x7FA30C04.
                                    int format = caps.colorFormats[k];
                                    if ((MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible != format) &&
                                        (0x7FA30C03 != format) &&
                                        (0x7FA30C04 != format))
                                    {
                                        info.codecColorFormat = format;
                                        break;
                                    }
                                    else
                                    {
                                        info.codecColorFormat = format;
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                // keep the color format found so far
                            }
                        }

                        // The first AVC decoder in list order becomes codecName and supplies the
                        // adaptive-playback flag and the clear H.264 performance points.
                        if (info.codecName == null) 
                        {
                            info.codecName = name;

                            // Keeps the smallest instance count among the decoders chosen here and
                            // in the HEVC and secure branches, with -1 meaning no value yet. For
                            // example, a first decoder reporting 16 and a later secure one
                            // reporting 8 leave 8.
                            if (caps.getMaxSupportedInstances() < info.maxVideoHwCodecSupportedInstances || (-1 == info.maxVideoHwCodecSupportedInstances))
                                info.maxVideoHwCodecSupportedInstances = caps.getMaxSupportedInstances();

                            info.codecAdaptivePlaybackSupported = caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
                            info.performancePointsForH264 = toPerformancePoints(caps);
                        }

                        // Tunneling is detected from the decoder name alone. A name containing
                        // ".tunnel" but not ".secure" fills the clear tunneling slot, and any such
                        // match also sets isTunnelingSupported.
                        if (info.codecNameTunneling == null && name.contains(".tunnel") && !name.contains(".secure"))
                        {
                            info.codecNameTunneling = name;
                            info.isTunnelingSupported = true;
                        }

                        // Runs for each AVC decoder until a secure name is set. On an x86-family
                        // ABI the clear codecName is reused as the secure name; on other ABIs the
                        // first decoder advertising secure playback is taken.
                        if (info.secureCodecName == null)
                        {
                            // getSystemProperty returns null when its reflection fails, hence the
                            // null check before comparing.
                            String cpu_abi = getSystemProperty("ro.product.cpu.abi");
                            //check if it is emulator or not
                            if( (null != cpu_abi) && 
                                (cpu_abi.contentEquals("i686") || cpu_abi.contentEquals("x86_64") || cpu_abi.contentEquals("x86")))
                            {
                                if (caps.getMaxSupportedInstances() < info.maxVideoHwCodecSupportedInstances || (-1 == info.maxVideoHwCodecSupportedInstances))
                                    info.maxVideoHwCodecSupportedInstances = caps.getMaxSupportedInstances();

                                info.secureCodecName = info.codecName;
                            } 
                            else if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) 
                            {
                                if (caps.getMaxSupportedInstances() < info.maxVideoHwCodecSupportedInstances || (-1 == info.maxVideoHwCodecSupportedInstances))
                                    info.maxVideoHwCodecSupportedInstances = caps.getMaxSupportedInstances();

                                info.secureCodecName = name;
                            }

                            // Overwritten on every AVC entry seen while secureCodecName is still
                            // null. It ends up holding the points of the decoder that set the name
                            // or, when none did, those of the last AVC entry; the post-loop
                            // fallback then replaces the latter with the clear points.
                            info.performancePointsForSecureH264 = toPerformancePoints(caps);
                        }

                        // A name containing both ".tunnel" and ".secure" fills the secure
                        // tunneling slot.
                        if (info.secureCodecNameTunneling == null && name.contains(".tunnel") && name.contains(".secure"))
                        {
                            info.secureCodecNameTunneling = name;
                            info.isTunnelingSupported = true;
                        }
                    } 
                    else if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_HEVC)) 
                    {
                        // Mirrors the AVC branch for HEVC, except that no color format is
                        // recorded. codecAdaptivePlaybackSupported is shared, so it ends up
                        // reflecting whichever of the first AVC and first HEVC decoders appears
                        // later in the list.
                        if (info.codecNameHevc == null) 
                        {
                            info.codecNameHevc = name;

                            if (caps.getMaxSupportedInstances() < info.maxVideoHwCodecSupportedInstances || (-1 == info.maxVideoHwCodecSupportedInstances))
                                info.maxVideoHwCodecSupportedInstances = caps.getMaxSupportedInstances();

                            info.codecAdaptivePlaybackSupported = caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
                            info.performancePointsForHEVC = toPerformancePoints(caps);
                        }

                        if (info.codecNameHevcTunneling == null && name.contains(".tunnel") && !name.contains(".secure"))
                        {
                            info.codecNameHevcTunneling = name;
                            info.isTunnelingSupported = true;
                        }

                        // Uses the same secure selection as for AVC: x86-family ABIs reuse
                        // codecNameHevc, others take the first HEVC decoder with secure playback.
                        // The secure points are overwritten per entry until a name is set.
                        if (info.secureCodecNameHevc == null)
                        {
                            String cpu_abi = getSystemProperty("ro.product.cpu.abi");
                            //check if it is emulator or not
                            if( (null != cpu_abi) && 
                                (cpu_abi.contentEquals("i686") || cpu_abi.contentEquals("x86_64") || cpu_abi.contentEquals("x86")))
                            {
                                if (caps.getMaxSupportedInstances() < info.maxVideoHwCodecSupportedInstances || (-1 == info.maxVideoHwCodecSupportedInstances))
                                    info.maxVideoHwCodecSupportedInstances = caps.getMaxSupportedInstances();

                                info.secureCodecNameHevc = info.codecNameHevc;
                            } 
                            else if (caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) 
                            {
                                if (caps.getMaxSupportedInstances() < info.maxVideoHwCodecSupportedInstances || (-1 == info.maxVideoHwCodecSupportedInstances))
                                    info.maxVideoHwCodecSupportedInstances = caps.getMaxSupportedInstances();

                                info.secureCodecNameHevc = name;
                            }

                            info.performancePointsForSecureHEVC = toPerformancePoints(caps);
                        }

                        if (info.secureCodecNameHevcTunneling == null && name.contains(".tunnel") && name.contains(".secure"))
                        {
                            info.secureCodecNameHevcTunneling = name;
                            info.isTunnelingSupported = true;
                        }
                    } 
                    else if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AV1)) 
                    {
                        // Records the MIME type string itself, not the decoder name, as soon as
                        // any decoder lists AV1. VP9 below works the same way, and either spelling
                        // matches.
                        info.codecNameAV1 = type;
                    } 
                    else if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_VP9)
                            || type.equalsIgnoreCase("video/vp9")) 
                    {
                        info.codecNameVP9 = type;
                    }
                }
            }
            // Fallback when no secure AVC decoder was found. x86-family ABIs reuse codecName, and
            // others append ".secure" to it, so a clear decoder named X gives "X.secure". The
            // secure points then copy the clear ones. osArch must already be set here, which
            // populateSystemInfo ensures by running fillBuildInfo first.
            if( info.secureCodecName == null) 
            {
                if (info.osArch.contentEquals("i686") || info.osArch.contentEquals("x86_64") || info.osArch.contentEquals("x86"))
                    info.secureCodecName = info.codecName;
                else
                    info.secureCodecName = info.codecName+".secure";
                info.performancePointsForSecureH264 = info.performancePointsForH264;
            }
            // This fallback runs only when a clear HEVC decoder exists, so a device without HEVC
            // keeps both HEVC names null.
            if( info.secureCodecNameHevc == null && info.codecNameHevc != null) 
            {
                if (info.osArch.contentEquals("i686") || info.osArch.contentEquals("x86_64") || info.osArch.contentEquals("x86"))
                    info.secureCodecNameHevc = info.codecNameHevc;
                else
                    info.secureCodecNameHevc = info.codecNameHevc+".secure";
                info.performancePointsForSecureHEVC = info.performancePointsForHEVC;
            }

            // Audio decoders are resolved through findCodec rather than by the walk above. Each
            // lookup runs only while its field is null, so a retry from getSystemInfo keeps
            // earlier results.
            if( info.codecNameAAC == null) 
            {
                MediaCodecInfo aacInfo = findCodec(MediaFormat.MIMETYPE_AUDIO_AAC, false);//secureOnly = false
                if (null != aacInfo) 
                    info.codecNameAAC = aacInfo.getName();
            }

            // Prefers a decoder reporting secure playback. Failing that, it derives the secure
            // name by appending ".secure" to the clear one, and leaves it null when there is no
            // clear decoder either. The AC-3, E-AC-3 and AC-4 blocks below follow the same
            // two-step pattern.
            if( info.secureCodecNameAAC == null) 
            {
                MediaCodecInfo aacInfo = findCodec(MediaFormat.MIMETYPE_AUDIO_AAC, true);//secureOnly = true
                if (null != aacInfo) 
                    info.secureCodecNameAAC = aacInfo.getName();
                if( info.secureCodecNameAAC == null && info.codecNameAAC != null) 
                    info.secureCodecNameAAC = info.codecNameAAC+".secure";
            }

            if( info.codecNameAC3 == null) 
            {
                MediaCodecInfo ac3Info = findCodec(MediaFormat.MIMETYPE_AUDIO_AC3, false);//secureOnly = false
                if (null != ac3Info) 
                    info.codecNameAC3 = ac3Info.getName();
            }

            if( info.secureCodecNameAC3 == null) 
            {
                MediaCodecInfo ac3Info = findCodec(MediaFormat.MIMETYPE_AUDIO_AC3, true);//secureOnly = true
                if (null != ac3Info) 
                    info.secureCodecNameAC3 = ac3Info.getName();
                if( info.secureCodecNameAC3 == null && info.codecNameAC3 != null) 
                    info.secureCodecNameAC3 = info.codecNameAC3+".secure";
            }

            if( info.codecNameEC3 == null) 
            {
                MediaCodecInfo ec3Info = findCodec(MediaFormat.MIMETYPE_AUDIO_EAC3, false);//secureOnly = false
                if (null != ec3Info) 
                    info.codecNameEC3 = ec3Info.getName();
            }

            if( info.secureCodecNameEC3 == null) 
            {
                MediaCodecInfo ec3Info = findCodec(MediaFormat.MIMETYPE_AUDIO_EAC3, true);//secureOnly = true
                if (null != ec3Info) 
                    info.secureCodecNameEC3 = ec3Info.getName();
                if( info.secureCodecNameEC3 == null && info.codecNameEC3 != null) 
                    info.secureCodecNameEC3 = info.codecNameEC3+".secure";
            }

            if( info.codecNameAC4 == null) 
            {
                MediaCodecInfo ac4Info = findCodec(MediaFormat.MIMETYPE_AUDIO_AC4, false);//secureOnly = false
                if (null != ac4Info) 
                    info.codecNameAC4 = ac4Info.getName();
            }
            if( info.secureCodecNameAC4 == null) 
            {
                MediaCodecInfo ac4Info = findCodec(MediaFormat.MIMETYPE_AUDIO_AC4, true);//secureOnly = true
                if (null != ac4Info) 
                    info.secureCodecNameAC4 = ac4Info.getName();
                if( info.secureCodecNameAC4 == null && info.codecNameAC4 != null) 
                    info.secureCodecNameAC4 = info.codecNameAC4+".secure";
            }

            // Last resort when the walk found no AVC decoder. VOPlatformAnalyzer supplies the name
            // and color format, and the same name serves as the secure name. Both H.264 point
            // fields then reference the single array built from
            // VOPerformancePoint.listPerformancePoints.
            if( info.codecName == null && context != null) 
            {
                info.codecName = VOPlatformAnalyzer.getCodecName(context);
                info.secureCodecName = info.codecName;
                info.codecColorFormat = VOPlatformAnalyzer.getCodecColorFormat(context);
                info.performancePointsForH264 = info.performancePointsForSecureH264 = VOPerformancePoint.listPerformancePoints(info.codecName,  MediaFormat.MIMETYPE_VIDEO_AVC).toArray(new VOPerformancePoint[0]);
            }


        } catch (Exception ex) {
        }
    }
    /**
     * Takes ro.mediatek.platform, falls back to ro.chipname and then to ro.board.platform while
     * the current value is null or at most one character long, and turns only a final null into
     * "unknown". It then appends "_" and Build.HARDWARE. For example, an empty first property,
     * ro.chipname "abc" and HARDWARE "xyz" give "abc_xyz", and a null result with a null HARDWARE
     * gives "unknown_unknown".
     */
    private static void fillDevicePlatform(VOSystemInfo info) {
        String chipName = getSystemProperty("ro.mediatek.platform");
        info.devicePlatform = chipName;
        String board = info.devicePlatform;
        if (board==null || board.length()<=1) {                
            info.devicePlatform = getSystemProperty("ro.chipname");
        }

        board = info.devicePlatform;
        if ( board==null || board.length()<=1) {               
            info.devicePlatform = getSystemProperty("ro.board.platform");
        }
        
        if (info.devicePlatform==null)
            info.devicePlatform = new String("unknown");
        
        String hardware = Build.HARDWARE;
        if (hardware != null) {

            info.devicePlatform = new StringBuilder()
                    .append(info.devicePlatform)
                    .append("_")
                    .append(hardware)
                    .toString();

        } else
            info.devicePlatform = new StringBuilder()
                    .append(info.devicePlatform)
                    .append("_unknown")
                    .toString();

    }

    /**
     * Fill audio information from the system.
     * Reads the audio capabilities from the sticky HDMI audio plug intent,
     * with a fallback to stereo PCM when no HDMI sink is plugged.
     * @param context Application context for accessing system services
     * @param info VOSystemInfo object to populate with audio information
     */
    private static void fillAudioInfo(Context context, VOSystemInfo info) {
        // With a null receiver nothing is registered; the call only returns the last sticky HDMI
        // audio plug broadcast, or null if none was sent. A null Context throws here, and the
        // catch leaves the audio fields unchanged.
        try {
            // Query the sticky HDMI audio plug intent
            Intent intent = context.registerReceiver(null, new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG));
            // A plug state of zero, or no broadcast at all, counts as no HDMI sink and takes the
            // stereo PCM default below.
            if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) != 0) {
                // Falls back to 2 channels when the broadcast carries no max-channel extra.
                info.audioChannels = intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 2);
                int[] caps = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
                ArrayList<Integer> list = new ArrayList<>();
                // Only 16-bit PCM, AC-3 and E-AC-3 are kept, in the order the sink reported them;
                // for example, [PCM16, DTS, AC3] becomes [PCM16, AC3]. A missing encodings extra
                // yields an empty array rather than null.
                if (caps != null) {
                    for (int i = 0; i < caps.length; i++) {
                        switch (caps[i]) {
                            case AudioFormat.ENCODING_PCM_16BIT:
                                list.add(caps[i]);
                                break;
                            case AudioFormat.ENCODING_AC3:
                                list.add(caps[i]);
                                break;
                            case AudioFormat.ENCODING_E_AC3:
                                list.add(caps[i]);
                                break;
                        }
                    }
                }
                info.audioEncodings = new int[list.size()];
                for (int i = 0; i < list.size(); i++)
                {
                    info.audioEncodings[i] = list.get(i);
                }
            } else {
                // If HDMI is not available, assume stereo PCM
                info.audioChannels = 2;
                info.audioEncodings = new int[] { AudioFormat.ENCODING_PCM_16BIT };
            }
        } catch (Exception ex) {
            // ignore
        }
    }
    
    /**
     * Fill HDR capabilities information from the system.
     * Reads the HDR types supported by the default display through Display.HdrCapabilities
     * and keeps only those for which a decoder is available: Dolby Vision needs a Dolby Vision decoder,
     * HDR10 an HEVC Main10 or Main10 HDR10 decoder, HLG an HEVC Main10, VP9 Profile 2/3 or AV1 decoder,
     * HDR10+ (Android 10+) an HEVC Main10 HDR10+ decoder.
     * @param context Application context for accessing system services
     * @param info VOSystemInfo object to populate with HDR capabilities information
     */
    private static void fillHdrInfo(Context context, VOSystemInfo info) {
        if (info == null) {
            return;
        }

        if (context == null) {
            return;
        }

        // Reset HDR flags
        info.isHdrCapable = false;
        info.isHdr10 = false;
        info.isHdr10Plus = false;
        info.isHLG = false;
        info.isDolbyVision = false;

        // The flags are cleared before the service lookups, so any early return below leaves the
        // device reported as not HDR capable. The null-info and null-context returns above leave
        // the fields untouched.
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return;
        }

        // Get default display
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display == null) {
            return;
        }

        // Get HDR capabilities using Display.HdrCapabilities API
        Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
        if (hdrCapabilities == null) {
            return;
        }

        // Get supported HDR types array
        int[] supportedHdrTypes = hdrCapabilities.getSupportedHdrTypes();
        if (supportedHdrTypes == null || supportedHdrTypes.length == 0) {
            return;
        }

        // Get codec information for format-specific checks
        MediaCodecList mcl = new MediaCodecList(MediaCodecList.ALL_CODECS);
        // The first pass scans the profile levels of every decoder in the full list. A flag, once
        // set, stays set, so one capable decoder is enough.
        boolean hasHevcMain10Hdr10 = false;
        boolean hasHevcMain10 = false;
        boolean hasHevcMain10Hdr10Plus = false;
        boolean hasVp9HdrProfile = false;
        boolean hasAv1 = false;
        boolean hasDolbyVisionCodec = false;

        for (MediaCodecInfo codecInfo : mcl.getCodecInfos()) {
            if (codecInfo == null || codecInfo.isEncoder()) 
                continue;

            String[] types = codecInfo.getSupportedTypes();

            for (String type : types) {
                if (type == null) 
                        continue;

                if (MediaFormat.MIMETYPE_VIDEO_HEVC.equalsIgnoreCase(type)) {
                    MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);
                    MediaCodecInfo.CodecProfileLevel[] profiles = caps != null ? caps.profileLevels : null;
                    if (profiles != null) {
                        for (MediaCodecInfo.CodecProfileLevel level : profiles) {
                            if (level == null) continue;
                            int profile = level.profile;
                            if (profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10)
                                hasHevcMain10 = true;
                            if (profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10)
                                hasHevcMain10Hdr10 = true;
                            // The HDR10+ profile constant is checked only on Android 10 and later.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && profile == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus)
                                hasHevcMain10Hdr10Plus = true;
                        }
                    }
                } else if (MediaFormat.MIMETYPE_VIDEO_VP9.equalsIgnoreCase(type)) {
                    MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);
                    MediaCodecInfo.CodecProfileLevel[] profiles = caps != null ? caps.profileLevels : null;
                    if (profiles != null) {
                        for (MediaCodecInfo.CodecProfileLevel level : profiles) {
                            if (level == null) continue;
                            int profile = level.profile;
                            if (profile == MediaCodecInfo.CodecProfileLevel.VP9Profile2 || profile == MediaCodecInfo.CodecProfileLevel.VP9Profile3)
                                hasVp9HdrProfile = true;
                        }
                    }
                } else if (MediaFormat.MIMETYPE_VIDEO_AV1.equalsIgnoreCase(type)) {
                    MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(type);
                    MediaCodecInfo.CodecProfileLevel[] profiles = caps != null ? caps.profileLevels : null;
                    // An AV1 decoder counts if it lists any profile level, or on Android 12 and
                    // later even with none listed.
                    if (profiles != null && profiles.length > 0) {
                        hasAv1 = true;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        hasAv1 = true; // Assume AV1 support on newer devices
                    }
                } else if (MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION.equalsIgnoreCase(type)) {
                    hasDolbyVisionCodec = true;
                }
            }
        }

        // Ask the regular codec list for a decoder of each format not found above
        MediaCodecList rcl = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        // Only the MIME and profile keys are set, so any resolution or frame rate matches. VP9
        // below is probed with Profile 2 alone, while the scan above also accepted Profile 3.
        if (!hasHevcMain10Hdr10) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10);
            if (rcl.findDecoderForFormat(format) != null)
                hasHevcMain10Hdr10 = true;
        }
        if (!hasHevcMain10) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10);
            if (rcl.findDecoderForFormat(format) != null)
                hasHevcMain10 = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasHevcMain10Hdr10Plus) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus);
            if (rcl.findDecoderForFormat(format) != null)
                hasHevcMain10Hdr10Plus = true;
        }
        if (!hasVp9HdrProfile) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_VP9);
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.VP9Profile2);
            if (rcl.findDecoderForFormat(format) != null)
                hasVp9HdrProfile = true;
        }
        // AV1 and Dolby Vision are probed by MIME type only, without a profile.
        if (!hasAv1) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AV1);
            if (rcl.findDecoderForFormat(format) != null)
                hasAv1 = true;
        }
        if (!hasDolbyVisionCodec) {
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION);
            if (rcl.findDecoderForFormat(format) != null)
                hasDolbyVisionCodec = true;
        }

        // Map HDR types to internal flags and validate with decoder availability
        for (int hdrType : supportedHdrTypes) {
            // Each display-reported type sets its flag only when the matching decoder flag is
            // true. For example, a display listing HDR10 and HLG with only an HEVC Main10 decoder
            // sets both isHdr10 and isHLG, while Dolby Vision stays false without a Dolby Vision
            // decoder. Types not handled by the switch are ignored.
            switch (hdrType) {
                case Display.HdrCapabilities.HDR_TYPE_DOLBY_VISION:
                    if (hasDolbyVisionCodec) {
                        info.isDolbyVision = true;
                    }
                    break;

                case Display.HdrCapabilities.HDR_TYPE_HDR10:
                    if (hasHevcMain10Hdr10 || hasHevcMain10) {
                        info.isHdr10 = true;
                    }
                    break;

                case Display.HdrCapabilities.HDR_TYPE_HLG:
                    if (hasHevcMain10 || hasVp9HdrProfile || hasAv1) {
                        info.isHLG = true;
                    }
                    break;

                case Display.HdrCapabilities.HDR_TYPE_HDR10_PLUS:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hasHevcMain10Hdr10Plus) {
                        info.isHdr10Plus = true;
                    }
                    break;
            }
        }

        // Overall HDR capability is true if any HDR type is supported
        info.isHdrCapable = info.isHdr10 || info.isHdr10Plus || info.isHLG || info.isDolbyVision;
    }

    /**
     * Fills four identifier strings, and sets nothing without a Context. When the telephony or
     * Wi-Fi call fails, the exception message is stored in that field instead, so those fields may
     * hold error text rather than an identifier.
     */
    private static void fillDeviceIds(Context context, VOSystemInfo info) {
        if (null == context)
            return;
        info.deviceId1 = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        try {
            TelephonyManager m_telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw, for example a SecurityException without phone-state
            // permission, and that lands in the catch below.
            info.deviceId2 = m_telephonyManager.getDeviceId();
        }
        catch (Exception ex )
        {
            info.deviceId2 = ex.getMessage();
        }


        // Joins the Widevine security level and device UUID as "level-uuid". This call sits
        // outside any try, so an exception here leaves fillDeviceIds and populateSystemInfo.
        info.deviceId3 = WidevineMediaDrmAgent.getSecurityLevel2() + "-" + WidevineMediaDrmAgent.getDeviceUuid();
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // The format below takes the lowest byte as the first octet, shifting 8 bits at a
            // time, so 0x0100A8C0 prints as 192.168.0.1. The BSSID comes first, separated by one
            // space.
            int ip = wm.getConnectionInfo().getIpAddress();

            info.deviceId4 = wm.getConnectionInfo().getBSSID() + " "
                    + String.format("%d.%d.%d.%d", ip & 0xff, ip >> 8 & 0xff,
                    ip >> 16 & 0xff, ip >> 24 & 0xff);
        }
        catch (Exception ex ) {
            info.deviceId4 = ex.getMessage();
        }
    }

    /**
     * Public so callers can refresh only the screen fields; getSystemInfo does so on every call
     * that has a Context. Size comes from the current display mode when possible, otherwise from
     * real metrics. TVs may then be raised from system properties, listed models are forced to
     * 3840x2160, and the pair is finally swapped so that width is the larger value. Any exception,
     * including one from a null Context, stops the sequence at that point.
     */
    public static void fillScreenInfo(Context context, VOSystemInfo info) {
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();

            try {
                // New supported method to get real height and width
                Method mGetMode = defaultDisplay.getClass().getMethod("getMode");
                Object mode = mGetMode.invoke(defaultDisplay);

                Class<?> modeClass = Class.forName("android.view.Display$Mode");
                Method mGetPhysicalWidth = modeClass.getMethod("getPhysicalWidth");
                Method mGetPhysicalHeight = modeClass.getMethod("getPhysicalHeight");
                int width = (Integer) mGetPhysicalWidth.invoke(mode);
                int height = (Integer) mGetPhysicalHeight.invoke(mode);

                info.screenWidth = width;
                info.screenHeight = height;
            } catch (Exception ex) {
                //old fallback method
                defaultDisplay.getRealMetrics(metrics);
                info.screenWidth = metrics.widthPixels;
                info.screenHeight = metrics.heightPixels;
            }

            if (info.isTV) {
                // Each property is read in turn and taken only if it is strictly larger in both
                // dimensions than the current size. For example, "3840x2160" replaces 1920x1080
                // but "3840x1080" does not. A value that is not "<int>x<int>" throws
                // NumberFormatException, which skips the rest of the method, including the model
                // override and the landscape swap.
                String[] pro = { "vendor.display-size", "sys.display-size" };
                for (int i = 0; i < pro.length; ++i) {
                    String res = getSystemProperty(pro[i]);
                    if (res != null && res.isEmpty() == false)
                    {
                        String[] ress = res.split("x");
                        if (ress.length >= 2) {
                            int w = Integer.parseInt(ress[0]);
                            int h = Integer.parseInt(ress[1]);

                            if (w > info.screenWidth && h > info.screenHeight) {
                                info.screenWidth = w;
                                info.screenHeight = h;
                            }
                        }
                    }
                }
            }

            // assume that the following models have a 4K screen
            String model = Build.MODEL;
            // The override comes after the property step, so for these models it wins over both
            // probes.
            if (model.equals("kunlun") ||
                    model.equals("SEI-S905X2") ||
                    model.equals("hk101") ||
                    model.equals("globe")) {
                info.screenWidth = 3840;
                info.screenHeight = 2160;
            }

            // For example, a portrait 1080x2400 report becomes 2400x1080.
            if( info.screenHeight > info.screenWidth) {
                // report landscape dimensions
                int t = info.screenHeight;
                info.screenHeight = info.screenWidth;
                info.screenWidth = t;
            }
        } catch (Exception e) {
            // Leave defaults
        }
    }

    private static void fillCpuScore(VOSystemInfo info) {
        info.cpuScore = VODeviceAdaptation.computeDeviceLevel();
    }

    /**
     * All steps share one try, so an exception from an earlier call leaves later fields, such as
     * the benchmark scores, unset.
     */
    private static void fillCpuInfo(VOSystemInfo info) {
        try {
            // Retrieve the CPU ABI
            info.libArch = VOPlatformAnalyzer.getLibArch();

            // Retrieve CPU speed
            info.cpuMaxFrequency = VOPlatformAnalyzer.getCpuMaxFrequency();

            // Retrieve CPU core number
            info.cpuCount = countCpuCores();
            // Zero means the sysfs count failed or found no entries, so the JVM's processor count
            // is used instead.
            if (info.cpuCount == 0) {
                int processors = Runtime.getRuntime().availableProcessors();
                info.cpuCount = processors;
            }

            // Benchmark the device: Texture uploading speed, Copy/read speed
            info.gpuTextureUpScore = VOPlatformAnalyzer.getGpuTextureUpScore();
            info.copyBenchmarkScore = VOPlatformAnalyzer.getCopyBenchmarkScore();
        } catch (Exception ex) {
            // Ignore errors during CPU info retrieval
        }
    }

    /**
     * Reads a platform property through reflection on the hidden
     * android.os.SystemProperties.get(String). Null comes back only when the class or method
     * cannot be found or the call fails with one of the caught exceptions, and in that case the
     * stack trace is printed. Callers therefore check for null before use.
     */
    private static String getSystemProperty(String key) {

        String ret = null;

        try {
            Class c = Class.forName("android.os.SystemProperties");
            try {
                Method get = c.getDeclaredMethod("get", String.class);
                try {
                    ret = (String)get.invoke(null, key);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns true if any of several prefix or substring tests on the Build fingerprint, model,
     * device, manufacturer, brand or product matches. The tests are case-sensitive, which is why
     * DEVICE is checked for both "Emulator" and "emulator".
     */
    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.DEVICE.contains("Emulator")
                || Build.DEVICE.contains("emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    // A device without the Google services package runs plain AOSP.
    private static boolean isAOSP(Context context) {
        // Looking up a package that is not installed throws NameNotFoundException, and only that
        // exception maps to true.
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Prefers the ro.product.cpu.abi property and falls back to the Build ABI fields only when
     * reflection yields null. CPU_ABI is kept only if it contains "arm" and CPU_ABI2 is "unknown"
     * or also ARM; every other combination reports "x86". For example, "armeabi-v7a" with
     * "armeabi" gives "armeabi-v7a", while "x86" with "armeabi-v7a" gives "x86".
     */
    private static void fillOsArch(VOSystemInfo info) {
        info.osArch = getSystemProperty("ro.product.cpu.abi");
        if (null == info.osArch)
        {
            String cpuAbi = Build.CPU_ABI;
            boolean armAbiFound = cpuAbi.contains("arm");
            String cpuAbi2 = Build.CPU_ABI2;
            if (cpuAbi2.equalsIgnoreCase("unknown") ||
                    cpuAbi2.contains("arm")) {
                if (armAbiFound)
                    info.osArch = cpuAbi;
                else
                    info.osArch = new String("x86");
            } else {
                info.osArch = new String("x86");
            }
        }
    }

    /**
     * Checks run in a fixed order and the first hit decides. ChromeOS is never a TV, while
     * Chromecast and Fire TV always are. Then come two model-name prefixes, the UI mode, the
     * leanback features, and finally the joint absence of touchscreen, telephony and camera.
     */
    public static boolean isTvDevice(Context context) {
        DeviceType dt = getDeviceType(context);
        if (DeviceType.DEVICE_CHROMEOS == dt)
            return false;

        if (DeviceType.DEVICE_CHROMECAST == dt)
            return true;

        if (DeviceType.DEVICE_FIRETV == dt)
            return true;

        if (Build.MODEL.startsWith("SS6B3AB_ME0"))
            return true;

        if (Build.MODEL.startsWith("BRAVIA"))
            return true;

        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                    return true;

                if (packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                        packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK_ONLY) ||
                        // a device without touchscreen, telephony and camera is taken as a TV

                        (!packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) &&
                                !packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) &&
                                !packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)))
                    return true;
            }
        }

        return false;
    }

    /**
     * ChromeOS is tested first, so a ChromeOS device whose model also mentions Chromecast is still
     * reported as ChromeOS. With no match, DEVICE_NONE is returned. A null Context throws here.
     */
    private static DeviceType getDeviceType(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager.hasSystemFeature("org.chromium.arc.device_management"))
            return DeviceType.DEVICE_CHROMEOS;

        if (Build.MODEL.contains("Chromecast"))
            return DeviceType.DEVICE_CHROMECAST;
        
        if (packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
            return DeviceType.DEVICE_FIRETV;
        }

        return DeviceType.DEVICE_NONE;
    }

    /**
     * Runs only on Android 12 and later, where Display.getDeviceProductInfo exists, and copies the
     * connected display's PnP manufacturer ID and name. A null service, display or product info
     * returns with the fields unchanged, and any exception is swallowed.
     */
    private static void fillManufacturerInfo(Context context, VOSystemInfo info) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
                if (displayManager == null)
                    return;

                Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
                if (display == null)
                    return;

                DeviceProductInfo deviceProductInfo = display.getDeviceProductInfo();
                if (deviceProductInfo == null)
                    return;

                info.manufacturerPNPId = deviceProductInfo.getManufacturerPnpId();
                info.displayName = deviceProductInfo.getName();
                String productId = deviceProductInfo.getProductId();
                Integer.parseInt(productId);
            }
        } catch (Exception ex) {
            // Ignore errors during manufacturer info retrieval
        }
    }

    /**
     * Maps the special platforms to their family first, then uses the caller's TV flag and
     * otherwise defaults to mobile. getDeviceType re-reads the package features and Build.MODEL
     * for each comparison.
     */
    private static VOSystemInfo.DeviceFamily getDeviceFamily(Context context, boolean localIsTv) {
        if (DeviceType.DEVICE_CHROMEOS == getDeviceType(context))
            return VOSystemInfo.DeviceFamily.DEVICE_CHROMEOS;

        if (DeviceType.DEVICE_CHROMECAST == getDeviceType(context))
            return VOSystemInfo.DeviceFamily.DEVICE_CHROMECAST;

        if (DeviceType.DEVICE_FIRETV == getDeviceType(context))
            return VOSystemInfo.DeviceFamily.DEVICE_FIRETV;

        if (true == localIsTv)
            return VOSystemInfo.DeviceFamily.DEVICE_TV;

        return VOSystemInfo.DeviceFamily.DEVICE_MOBILE;
    }

    /**
     * Counts sysfs entries named "cpu" followed by exactly one digit, so cpu0 through cpu9 qualify
     * while cpufreq, cpuidle and cpu10 do not, and the count tops out at 10. If the directory
     * cannot be listed, listFiles returns null, the length access throws, and 0 is returned so
     * that fillCpuInfo falls back.
     */
    private static int countCpuCores() {
        try {
            class CpuDirFilter implements FileFilter {

                @Override
                public boolean accept(File pathname) {
                    // Pattern.matches requires the whole name to match, not just a prefix.
                    if( Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    else
                        return false;
                }
            }
            File dir = new File("/sys/devices/system/cpu/");

            File[] files = dir.listFiles(new CpuDirFilter());
            return files.length;
        }
        catch(Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

}
