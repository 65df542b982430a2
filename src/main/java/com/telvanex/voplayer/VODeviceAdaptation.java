/*
 * Works out a recommended maximum bitrate for the running device from limits that
 * AdaptationDbParser loads. getRecommendedMaxBitrate loads the limits, scores the CPU into a level
 * with computeDeviceLevel, and passes both to lookupBitrate. lookupBitrate tries per-device tables
 * through lookupByDevice first, then the default hardware limit, then the score table indexed by
 * level. A missing database gives DATABASE_ERROR, and any non-positive lookup result is replaced
 * by the limits' fallback value.
 */
package com.telvanex.voplayer;

import android.content.Context;
import android.os.Build;

import java.util.Map;

public class VODeviceAdaptation {

    public static final int BENCHMARK_ERROR = -2;
    public static final int DATABASE_ERROR = -1;

    /**
     * Indexed by core count from 0 to 8; counts above 8 use the factor at index 8.
     */
    private static final double[] cpuScaleFactors =
            new double[]{1.0, 1.0, 1.5, 1.8, 2.0, 2.3, 2.6, 2.8, 3.0};
    private static final double[] memoryThresholds = new double[]{18.0, 26.0, 29.0, 34.0, 40.0};
    /**
     * A score above bitrateThresholds[i], searched from the top, gives level i + 1, so levels run
     * from 0 (no threshold passed) to 7.
     */
    private static final double[] bitrateThresholds =
            new double[]{11.0, 14.0, 22.0, 26.0, 32.0, 48.0, 60.0};

    private static double baseOverhead() {
        return 3.0 + 0.0;
    }

    // True when the score table has an entry for every level from 0 to size - 1
    private static boolean hasContiguousKeys(AdaptationDbParser.AdaptationLimits limits) {
        Map<Integer, Integer> map = limits.getScoreLimits();
        boolean contiguous = true;
        // Example: keys {0, 1, 3} give size 3, key 2 is missing, so the result is false even
        // though 3 keys exist.
        for (int i = 0; i < map.size(); i++) {
            if (!map.containsKey(i)) {
                contiguous = false;
            }
        }
        return contiguous;
    }

    public static int getRecommendedMaxBitrate(Context context, boolean hardwareEncode) {
        AdaptationDbParser parser = new AdaptationDbParser();
        AdaptationDbParser.AdaptationLimits limits = parser.load(context);
        if (limits == null) {
            return DATABASE_ERROR;
        }
        int recommendedBitrate = lookupBitrate(computeDeviceLevel(), limits, hardwareEncode);
        // Non-positive covers both the -1 from lookupBitrate and BENCHMARK_ERROR, so both end in
        // the fallback limit.
        if (recommendedBitrate <= 0) {
            recommendedBitrate = limits.getFallbackLimit();
        }
        return recommendedBitrate;
    }

    // Scores the CPU (frequency, core count, CPU type) and maps the score to a level
    public static int computeDeviceLevel() {
        int maxCpuFreq = VOPlatformAnalyzer.getMaxCpuFrequency();
        // -1 from the analyzer means the value is unavailable; 800000 is used instead.
        if (-1 == maxCpuFreq) {
            maxCpuFreq = 800000;
        }
        int cores = VOPlatformAnalyzer.getCpuCoreCount();
        if (-1 == cores) {
            cores = 1;
        }
        boolean giga = VOPlatformAnalyzer.isHighPerformanceCpu();

        // Example: 1800000 with 4 cores gives 1800000 / 1000 / 100 = 18, times factor 1.8 = 32.4,
        // or 38.88 if the high-performance flag is set.
        double perf = maxCpuFreq / 1000.0 / 100.0 * (cores <= 8 ? cpuScaleFactors[cores] : cpuScaleFactors[8]);
        if (giga) {
            perf *= 1.2;
        }

        int level = 0;
        // (1 << 0) is 1, so the score is perf + 3. With perf 32.4 the score is 35.4: it fails 60
        // and 48 but passes 32 at index 4, giving level 5.
        double currentBitrateScore = perf * (1 << 0) + baseOverhead();
        for (int i = bitrateThresholds.length - 1; i >= 0; --i) {
            if (currentBitrateScore > bitrateThresholds[i]) {
                level = i + 1;
                break;
            }
        }

        if (level < 0) {
            level = 0;
        }

        return level;
    }

    // Per-device entries win; otherwise the default hardware limit, then the score table
    private static int lookupBitrate(int level, AdaptationDbParser.AdaptationLimits limits, boolean hwenc) {
        if (limits == null) {
            return -1;
        }
        int maxBitrate = -1;
        String separator = limits.getSeparator();
        // The encoder flag picks the hardware or software per-device table; the shared device
        // table is tried only when that one has no positive entry.
        if (true == hwenc) {
            maxBitrate = lookupByDevice(limits.getHwDeviceLimits(), separator);
        } else {
            maxBitrate = lookupByDevice(limits.getSwDeviceLimits(), separator);
        }
        if (maxBitrate <= 0) {
            maxBitrate = lookupByDevice(limits.getDeviceLimits(), separator);
        }
        if (maxBitrate <= 0) {
            if (true == hwenc) {
                int defaultHwLimit = limits.getDefaultHwLimit();
                if (defaultHwLimit > 0) {
                    maxBitrate = defaultHwLimit;
                }
            }
            if (maxBitrate <= 0) {
                // Keys 0 to size - 1 must all be present so that the get calls below find an entry
                // for any level they pick.
                if (!hasContiguousKeys(limits)) {
                    return -1;
                }
                if (level < 0) {
                    maxBitrate = BENCHMARK_ERROR;
                } else {
                    Map<Integer, Integer> map = limits.getScoreLimits();
                    // Levels past the end of the table clamp to its last entry, e.g. level 7 with
                    // 5 entries reads key 4.
                    if (level >= map.size()) {
                        maxBitrate = map.get(map.size() - 1);
                    } else {
                        maxBitrate = map.get(level);
                    }
                }
            }
        }
        return maxBitrate;
    }

    // Tries device, device + separator + SDK level, model, model + separator + SDK level
    private static int lookupByDevice(Map<String, Integer> devices, String separator) {
        int maxBitrate = -1;
        if (devices.containsKey(Build.DEVICE)) {
            maxBitrate = devices.get(Build.DEVICE);
        } else if (devices.containsKey(Build.DEVICE + separator + Build.VERSION.SDK_INT)) {
            maxBitrate = devices.get(Build.DEVICE + separator + Build.VERSION.SDK_INT);
        } else if (devices.containsKey(Build.MODEL)) {
            maxBitrate = devices.get(Build.MODEL);
        } else if (devices.containsKey(Build.MODEL + separator + Build.VERSION.SDK_INT)) {
            maxBitrate = devices.get(Build.MODEL + separator + Build.VERSION.SDK_INT);
        }
        // -1 when none of the four keys is in the map, which the caller treats as no match.
        return maxBitrate;
    }
}
