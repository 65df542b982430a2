/*
 * Reports, for a named decoder and MIME type, the highest frame rate it supports at each size in a
 * fixed grid of video sizes. listPerformancePoints finds the codec's VideoCapabilities, and
 * getPerformancePoints then asks the platform's published performance points through reflection on
 * Android Q and later, or probes areSizeAndRateSupported when that path yields null. Both paths
 * find each size's maximum rate by doubling from 24 and then binary searching. A point is kept
 * only where the next larger size has a lower rate, and the last one is always kept. Reflection
 * handles are cached in static fields that initReflection fills on first use.
 */
package com.telvanex.voplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

public class VOPerformancePoint {
    private int width
            ;
    private int height
            ;
    private int frameRate
            ;

    public VOPerformancePoint(int width, int height, int frameRate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
    }

    public static List<VOPerformancePoint> listPerformancePoints(String decoder, String mimeType) {
        // A null or empty decoder name or MIME type throws instead of returning null.
        if (decoder == null || decoder.isEmpty() || mimeType == null || mimeType.isEmpty()) {
            throw new IllegalArgumentException();
        }

        MediaCodecInfo.VideoCapabilities vc = null;
        MediaCodecInfo[] infos = new MediaCodecList(
                MediaCodecList.ALL_CODECS).getCodecInfos();
        for (MediaCodecInfo mediaCodecInfo : infos) {
            // The codec name match ignores case, and the first match ends the search; an
            // IllegalArgumentException for an unsupported type leaves vc null.
            if (decoder.equalsIgnoreCase(mediaCodecInfo.getName())) {
                try {
                    vc = mediaCodecInfo.getCapabilitiesForType(mimeType).getVideoCapabilities();
                } catch (IllegalArgumentException unused) {
                }
                break;
            }
        }

        // Null when no codec has that name, the type is unsupported, or the codec has no video
        // capabilities.
        if (vc == null) {
            return null;
        }
        return getPerformancePoints(vc);
    }

    // Fallback: probes areSizeAndRateSupported for the highest frame rate per size
    private static List estimatePerformancePoints(
            final MediaCodecInfo.VideoCapabilities vc, int[][] gridPoints) {
        return buildPoints(gridPoints, new FrameRateFunction() {
            @Override
            public double rateFor(int requestedWidth, int requestedHeight) {
                // Sizes rounded up to a multiple of 16
                int width = (requestedWidth + 15) / 16 * 16;
                int height = (requestedHeight + 15) / 16 * 16;
                int low = 0;
                int test = 24;
                // Double the rate until unsupported, then binary search between the bounds
                while (vc.areSizeAndRateSupported(width, height, test)) {
                    low = test;
                    test *= 2;
                }
                // Example with rates up to 60 supported: doubling passes 24 and 48 and fails 96;
                // the search then narrows 48..96 through 72, 60, 66, 63 and 61 and returns 60. If
                // 24 already fails, the search runs over 0..24, and it returns 0 only if no rate
                // from 1 up is supported.
                while (test - low > 1) {
                    int mid = (low + test) / 2;
                    if (vc.areSizeAndRateSupported(width, height, mid)) {
                        low = mid;
                    } else {
                        test = mid;
                    }
                }
                return low;
            }
        });
    }

    public boolean covers(VOPerformancePoint other) {
        // Uses the int overload, so every dimension of other must be no larger than this point's.
        return covers(other.getWidth(), other.getHeight(), other.getFrameRate());
    }

    @Override
    public boolean equals(Object o) {
        // Requires the exact same class, so a subclass instance never equals this one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VOPerformancePoint other = (VOPerformancePoint) o;
        if (this.width != other.width || this.height != other.height || this.frameRate != other.frameRate) {
            return false;
        }
        return true;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("(" + this.width);
        sb.append("x");
        sb.append(this.height);
        sb.append("@");
        sb.append(this.frameRate);
        sb.append(")");
        return sb.toString();
    }

    public boolean covers(int width, int height, int frameRate) {
        // Example: 1920x1080@60 covers 1280x720@30 but not 1280x720@120.
        return width <= this.width && height <= this.height && frameRate <= this.frameRate;
    }

    public interface FrameRateFunction {
        double rateFor(int width, int height);
    }

    /**
     * Cached by initReflection and reused by every later call; each is resolved only while still
     * null.
     */
    private static Class performancePointClass = null;
    private static Constructor performancePointConstructor = null;
    private static Method coversMethod = null;

    public static List getPerformancePoints(MediaCodecInfo.VideoCapabilities vc) {
        // The grid runs from 720x480 up to 7680x4320 in ascending order, which the
        // keep-only-on-drop logic in both builders relies on.
        int[][] points = new int[][]{new int[]{720, 480}, new int[]{720, 576}, new int[]{1280, 720}, new int[]{1920, 1080}, new int[]{3840, 2160}, new int[]{4096, 2160}, new int[]{7680, 4320}};
        if (vc == null) {
            throw new IllegalArgumentException();
        }
        List performancePoints = null;
        // Only a null result triggers the estimate; an empty list from the platform path is
        // returned as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            performancePoints = collectPerformancePoints(vc, points);
        }
        if (performancePoints == null) {
            performancePoints = estimatePerformancePoints(vc, points);
        }
        return performancePoints;
    }

    // Resolves the platform PerformancePoint class, its constructor and covers() by reflection
    private static boolean initReflection() {
        try {
            if (performancePointClass == null) {
                performancePointClass = Class.forName("android.media.MediaCodecInfo$VideoCapabilities$" + "PerformancePoint");
            }
            if (performancePointConstructor == null) {
                performancePointConstructor = performancePointClass.getConstructor(new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE});
            }
            if (coversMethod == null) {
                coversMethod = performancePointClass.getMethod("covers", new Class[]{performancePointClass});
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true at the first supported point whose covers method accepts performancePoint; an
     * exception during any invocation makes the whole result false.
     */
    private static boolean anyCovers(Object[] supported, Object performancePoint) {
        boolean result = false;
        try {
            for (Object coverMethod : supported) {
                if (Boolean.TRUE.equals(coversMethod.invoke(coverMethod, new Object[]{performancePoint}))) {
                    result = true;
                } else {
                    result = false;
                }
                if (result == true) {
                    return result;
                }
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null on any construction failure.
     */
    private static Object newPerformancePoint(int width, int height, int frameRate) {
        try {
            return performancePointConstructor.newInstance(new Object[]{Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(frameRate)});
        } catch (Exception e) {
            return null;
        }
    }

    private static List collectPerformancePoints(MediaCodecInfo.VideoCapabilities vc, int[][] gridpoints) {
        if (!initReflection()) {
            return null;
        }
        Object[] supported = null;
        try {
            // A null list makes getClass throw, and the catch then leaves supported null, so this
            // path returns null.
            Object supportedList = MediaCodecInfo.VideoCapabilities.class.getMethod("getSupportedPerformancePoints", new Class[0]).invoke(vc, new Object[0]);
            supported = (Object[]) supportedList.getClass().getMethod("toArray", new Class[0]).invoke(supportedList, new Object[0]);
        } catch (Exception e) {
        }
        if (supported == null) {
            return null;
        }
        Vector<VOPerformancePoint> list = new Vector<>();
        VOPerformancePoint max = null;
        for (int[] point : gridpoints) {
            int width = point[0];
            int height = point[1];
            int rate = 0;
            int test = 24;
            // Double the rate until not covered, then binary search between the bounds
            while (anyCovers(supported, newPerformancePoint(width, height, test))) {
                rate = test;
                test *= 2;
            }
            while (test - rate > 1) {
                int mid = (rate + test) / 2;
                if (anyCovers(supported, newPerformancePoint(width, height, mid))) {
                    rate = mid;
                } else {
                    test = mid;
                }
            }
            // A size with no covered rate stops the scan, so larger sizes are not checked;
            // buildPoints instead skips such a size and goes on.
            if (rate == 0) {
                break;
            }
            VOPerformancePoint current = new VOPerformancePoint(width, height, rate);
            // Example: 720x480@240, then 720x576@240 replaces max without adding it, then
            // 1280x720@120 is lower, so 720x576@240 is added; the final max, 1280x720@120, is
            // added after the loop.
            if (max != null && current.getFrameRate() < max.getFrameRate()) {
                list.add(max);
            }
            max = current;
        }
        if (max != null) {
            list.add(max);
        }
        return list;
    }

    // Keeps a point only when the next larger size has a lower frame rate
    private static List buildPoints(int[][] gridPoints, FrameRateFunction func) {
        Vector<VOPerformancePoint> result = new Vector<>();
        VOPerformancePoint max = null;
        for (int[] point : gridPoints) {
            int width = point[0];
            int height = point[1];
            // The rate is truncated to an int, and a size that returns 0 is skipped without
            // resetting max.
            int rate = (int) func.rateFor(width, height);
            if (rate != 0) {
                if (max != null && rate < max.getFrameRate()) {
                    result.add(max);
                }
                max = new VOPerformancePoint(width, height, rate);
            }
        }
        if (max != null) {
            result.add(max);
        }
        // An empty result becomes null, so getPerformancePoints returns null when no grid size is
        // supported at any rate.
        if (result.isEmpty()) {
            result = null;
        }
        return result;
    }
}
