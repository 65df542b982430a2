package com.orange.es.wasabi.util

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection

/** Downloads the file at the given URL into the given cache directory.  */
class DownloadImagesTask  {

    /**
     * Returns true once the stream ends or the expected length is reached, and false on any
     * IOException.
     */
    fun execute(url: String, cacheDirectory: File, fileName: String): Boolean {
        try {
            val urlConnection = URL(url).openConnection() as URLConnection
            urlConnection.readTimeout = 15000
            urlConnection.connectTimeout = 15000
            // The content length is read only after connecting, as it comes from the response
            // headers.
            urlConnection.doOutput = false
            urlConnection.connect()
            val inputStream = urlConnection.getInputStream()
            var totalLength = urlConnection.getContentLength()

            /* urlConnection.getContentLength() retrieves a -1 (unknown) value if the server uses chunked transfer encoding.
             * In that case, set arbitrarily a very high value to avoid cutting the transfer. */
            if (totalLength == -1) {
                // A chunked response without a length is read until end of stream unless the total
                // happens to equal this value.
                totalLength = 1000000
            }
            // Reads go 50 bytes at a time through both the buffered stream and the copy array.
            val BUFFER_SIZE = 50
            val bufferedInputStream = BufferedInputStream(inputStream, BUFFER_SIZE)

            val imgFile = File(cacheDirectory, fileName)

            val fileOutput = FileOutputStream(imgFile)
            //this will be used in reading the data from the internet
            val data = ByteArray(BUFFER_SIZE)
            //bytes read in the last step
            var bufferLength = 0
            //bytes read so far
            var total = 0

            while (bufferLength != -1) {
                // The first pass writes zero bytes; after that each chunk is written on the next
                // pass, so the final -1 is never written.
                fileOutput.write(data, 0, bufferLength)
                bufferLength = bufferedInputStream.read(data, 0, BUFFER_SIZE)
                // On end of stream this adds -1 to the total, which has no effect because the loop
                // ends then.
                total += bufferLength
                // Stopping at the declared length avoids waiting for a server that keeps the
                // connection open.
                if (total == totalLength) bufferLength = -1
            }

            fileOutput.close()
            return true
        } catch (io: IOException) {
            io.printStackTrace()
        }

        return false
    }

}
