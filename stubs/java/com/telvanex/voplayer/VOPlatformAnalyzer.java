// Part of the player SDK that is not in this tree: the platform probe the native engine offers (CPU
// architecture, frequency, core count, decoder name, benchmark scores). Without the engine the
// values come from what Android reports, and the benchmarks, which the engine runs, give 0.
package com.telvanex.voplayer;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import java.io.File;
import java.io.RandomAccessFile;

final class VOPlatformAnalyzer {

    private static final int GIGA_HERTZ_KHZ = 1000000;

    private VOPlatformAnalyzer() {
    }

    static String getLibArch() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    /** The highest cpuinfo_max_freq of all cores in kHz, or -1 when none can be read. */
    static int getMaxCpuFrequency() {
        int max = -1;
        for (int core = 0; core < getCoreFolderCount(); core++) {
            File file = new File("/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq");
            try (RandomAccessFile reader = new RandomAccessFile(file, "r")) {
                max = Math.max(max, Integer.parseInt(reader.readLine().trim()));
            } catch (Exception ignored) {
            }
        }
        return max;
    }

    static int getCpuMaxFrequency() {
        return getMaxCpuFrequency();
    }

    /** The number of cores, or -1 when unknown. */
    static int getCpuCoreCount() {
        int count = Runtime.getRuntime().availableProcessors();
        return count > 0 ? count : -1;
    }

    static boolean isHighPerformanceCpu() {
        return getMaxCpuFrequency() >= GIGA_HERTZ_KHZ;
    }

    static int getGpuTextureUpScore() {
        return 0;
    }

    static int getCopyBenchmarkScore() {
        return 0;
    }

    /** The name of the first hardware-capable AVC decoder, or null when there is none. */
    static String getCodecName(Context context) {
        MediaCodecInfo info = findAvcDecoder();
        return info != null ? info.getName() : null;
    }

    /** The first colour format the AVC decoder offers, or 0 when there is no decoder. */
    static int getCodecColorFormat(Context context) {
        MediaCodecInfo info = findAvcDecoder();
        if (info == null) {
            return 0;
        }
        int[] formats = info.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).colorFormats;
        return formats.length > 0 ? formats[0] : 0;
    }

    private static MediaCodecInfo findAvcDecoder() {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                    return info;
                }
            }
        }
        return null;
    }

    private static int getCoreFolderCount() {
        return Runtime.getRuntime().availableProcessors();
    }
}
