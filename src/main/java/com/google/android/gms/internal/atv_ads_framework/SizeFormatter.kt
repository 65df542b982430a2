/*
 * Formats byte counts as whole megabytes or as gigabytes with one decimal, and mixes an int as a
 * Murmur3 key block.
 */
package com.google.android.gms.internal.atv_ads_framework

import java.util.Locale

class SizeFormatter {

    companion object {

        @JvmStatic
        fun formatSize(sizeInBytes:Long):String
        {
             // Integer division truncates, so 1,572,864 bytes gives 1 Mb.
             val mbytes = sizeInBytes/1048576;
            // Exactly 1024 Mb still prints as "1024 Mb". At 2048 Mb the result is "2.0 Gb".
            if(mbytes>1024)
            {
                val gbytes = mbytes/1024f;
                return "%.1f Gb".format(Locale.getDefault(), gbytes)
            }
            else
                return "${mbytes} Mb";
        }

        // Murmur3 32-bit mixing of a single key block
        @JvmStatic
        fun mixMurmur3Key(i: Int): Int
        {
            return (Integer.rotateLeft((i * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }
}
