/*
 * Keeps running count, sum, maximum, minimum and standard deviation for one series of samples.
 * Each statistic is written, truncated to an int, into a caller-supplied map under the four keys
 * given at construction. putZeros seeds those keys before any sample arrives. Each addSample call
 * refreshes the average and deviation, and rewrites max or min only when they change. Every sample
 * is also kept with its wall-clock time in seconds so putCounts can report how many fell within
 * recent time windows.
 */
package com.telvanex.analytics.application;

import com.telvanex.analytics.fma.VoFmaInternalMetadataKeys;

import java.util.Arrays;
import java.util.Map;

class RunningStats
{
    private final VoFmaInternalMetadataKeys avgKey;
    private final VoFmaInternalMetadataKeys maxKey;
    private final VoFmaInternalMetadataKeys minKey;
    private final VoFmaInternalMetadataKeys stdKey;
    private int count = 0;
    private double sum = 0.0D;
    /**
     * -1000 marks max and min as unset: the first sample above it becomes max, and min takes a
     * sample whenever min is still below -999.
     */
    private double max = -1000.0D;
    private double min = -1000.0D;
    /**
     * Grows by one element per sample and stays parallel to timestamps, so index i of timestamps
     * is the time sample i was added; null means no sample since construction or reset.
     */
    private double[] samples = null;
    private double[] timestamps = null;
    
    public RunningStats(VoFmaInternalMetadataKeys avgMetric, VoFmaInternalMetadataKeys maxMetric, VoFmaInternalMetadataKeys minMetric, VoFmaInternalMetadataKeys stdMetric)
    {
      avgKey = avgMetric;
      maxKey = maxMetric;
      minKey = minMetric;
      stdKey = stdMetric;
    }
    
    public void putZeros( Map metricsHelper) {
      metricsHelper.put(avgKey, Integer.valueOf(0));
      metricsHelper.put(maxKey, Integer.valueOf(0));
      metricsHelper.put(minKey, Integer.valueOf(0));
      metricsHelper.put(stdKey, Integer.valueOf(0));
    }
    
    public double getSum() {
        return sum;
    }

    public void reset() {
        count = 0;
        sum = 0.0D;
        max = -1000.0D;
        min = -1000.0D;
        samples = null;
        timestamps = null;
    }

	public void addSample( Map metricsHelper,  double sample) {
        count += 1;
        sum += sample;
        // The deviation below is measured against this updated mean, so every stored sample is
        // compared with the current average.
        double average = sum / count;
        metricsHelper.put(avgKey, Double.valueOf(average).intValue());

        if (sample > max) {
            max = sample;
            metricsHelper.put(maxKey, Double.valueOf(sample).intValue());
        }

        // The second condition makes the first sample the minimum even when it is above the -1000
        // start value.
        if ((sample < min) || (min < -999.0D)) {
            min = sample;
            metricsHelper.put(minKey, Double.valueOf(sample).intValue());
        }

        // Population standard deviation over all samples so far. Example: samples 4 then 2 give
        // average 3 and variance ((4-3)^2 + (2-3)^2) / 2 = 1, so std 1. Each call copies both
        // arrays, so cost grows with the sample count.
        if (samples != null) {
            samples = Arrays.copyOf(samples, samples.length + 1);
            samples[(samples.length - 1)] = sample;
            timestamps = Arrays.copyOf(timestamps, timestamps.length + 1);
            timestamps[(timestamps.length - 1)] = (System.currentTimeMillis() / 1000.0D);
            double variance = 0.0D;
            for (double s : samples) {
                variance += Math.pow(s - average, 2.0D);
            }
            
            variance /= samples.length;
            metricsHelper.put(stdKey, Double.valueOf(Math.sqrt(variance)).intValue());
        } else {
            samples = new double[] { sample };
            timestamps = new double[] { System.currentTimeMillis() / 1000.0D };
            metricsHelper.put(stdKey, Integer.valueOf(0));
        }
    }

    public void putCounts( Map metricsHelper,  VoFmaInternalMetadataKeys lastHalfKey,  VoFmaInternalMetadataKeys lastMinKey,  VoFmaInternalMetadataKeys last2Key,  VoFmaInternalMetadataKeys last5Key,  VoFmaInternalMetadataKeys last10Key) {
      
        // With no samples since the last reset nothing is written, and the keys keep their earlier
        // values.
        if ((timestamps != null) && ( timestamps.length > 0))
        {
          int now = (int)(System.currentTimeMillis() / 1000L);
          int lastHalfMinCount = 0;
          int lastMinCount = 0;
          int last2Count = 0;
          int last5Count = 0;
          int last10Count = 0;
          // Counts are cumulative: a sample 45 seconds old adds to the 1, 2, 5 and 10 minute
          // counts but not the half-minute one. Samples older than 600 seconds are not counted at
          // all.
          for (int i = timestamps.length - 1; i > -1; i--)
          {
            double timeFromNow = now - timestamps[i];
            if (timeFromNow <= 30.0D) {
              lastHalfMinCount++;
              lastMinCount++;
              last2Count++;
              last5Count++;
              last10Count++;
            }
            else if (timeFromNow <= 60.0D) {
              lastMinCount++;
              last2Count++;
              last5Count++;
              last10Count++;
            }
            else if (timeFromNow <= 120.0D) {
              last2Count++;
              last5Count++;
              last10Count++;
            }
            else if (timeFromNow <= 300.0D) {
              last5Count++;
              last10Count++;
            }
            else if (timeFromNow <= 600.0D) {
              last10Count++;
            }
          }
          metricsHelper.put(lastHalfKey, Integer.valueOf(lastHalfMinCount));
          metricsHelper.put(lastMinKey, Integer.valueOf(lastMinCount));
          metricsHelper.put(last2Key, Integer.valueOf(last2Count));
          metricsHelper.put(last5Key, Integer.valueOf(last5Count));
          metricsHelper.put(last10Key, Integer.valueOf(last10Count));
        }
    }
    
    public int getCount()
    {
      return count; }
}
