/*
 * Static helpers for a media player: SHA-256 hashing, hex, ASCII and UUID conversions of byte
 * arrays, clock-style time text, active network detection, blocking HTTP fetches of bitmaps, JSON
 * and raw bodies, Dolby audio capability scoring, fitting a video rectangle into a view, and
 * recursive file deletion. The class keeps no per-call state; its fields are constants and a hex
 * lookup table. Raw HTTP traffic goes through sendHTTPRequestWithException, which uses
 * applySslContext to attach an SSL context and toByteArray to collect bodies, while
 * sendHTTPRequest wraps it with fixed timeouts and turns any thrown exception into null.
 * getDolbySupportLevel maps the bit flags built by getDolbySupportCode through a lookup table.
 */
package com.telvanex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.telvanex.voplayer.VOSystemInfo;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class VOUtils {


    /** The Constant HTTP_GET. */
    final public static String HTTP_GET = "GET";

    /** The Constant HTTP_POST. */
    final public static String HTTP_POST = "POST";

    /** The Constant HTTP_PUT. */
    final public static String HTTP_PUT = "PUT";

    /** The Constant TIMEOUT_CONNECT. */
    final public static int TIMEOUT_CONNECT = 30000;

    /** The Constant SDK_INT. */
    final static public int SDK_INT = Build.VERSION.SDK_INT;

    /**
     * Gets the SHA 256 hash.
     *
     * @param body a string to hash
     * @return the SHA 256 hash of body in UTF-8
     */
    static public byte[] getSHA256Hash(String body) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        }
        catch (NoSuchAlgorithmException e) {
        }
        md.reset();
        try {
            // The digest is always 32 bytes, taken over the UTF-8 encoding of body; a null body
            // throws NullPointerException from getBytes.
            return (md.digest(body.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Uppercase digits indexed by a nibble value 0..15, so bytesToHex produces text such as "0AFF"
     * rather than "0aff".
     */
    protected final static char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * Converts from hexa string to byte[]
     * @param s hexa string
     * @return byte[]
     */

    static public byte[] hexStringToByteArray(String s) {
        // Each pair of characters becomes one byte, high nibble first: "1F" gives (1 << 4) + 15 =
        // 31, and "FF" gives 255, stored as byte -1. An odd length makes charAt(i + 1) throw on
        // the last pair, and a non-hex character yields digit -1, which is mixed into the byte
        // without any error.
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    static public String bytesToHex(byte[] data) {
        if (data == null)
            return null;
        char[] hexChars = new char[data.length * 2];
        for ( int j = 0; j < data.length; j++ ) {
            // Masking with 0xFF turns a signed byte such as -1 into 255 so both nibble indexes
            // stay in 0..15; -1 becomes "FF".
            int v = data[j] & 0xFF;
            hexChars[j * 2] = hexDigits[v >>> 4];
            hexChars[j * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }

    static public final String bytesToAsciiString(byte[] bytes) {
        if (bytes == null)
            return "";
        StringBuffer text = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            // Only byte values 3 through 125 are copied as characters, so tab and newline pass
            // through while '~' (126), control bytes 0..2 and every byte from 128 up, which is
            // negative in Java, become a space.
            if (bytes[i] > 2 && bytes[i] < 126)
                text.append((char) bytes[i]);
            else
                text.append(" ");
        }
        return text.toString();
    }



    /**
     * convert MSTimeFromStart (in ms) to a string
     * @param mSTimeFromStart in ms
     * @return a string with hh:mm:ss
     */
    static public String convertTimeToText(int mSTimeFromStart) {
        // Milliseconds are truncated before splitting: 3725000 ms is 3725 s, which gives 1 hour, 2
        // minutes and 5 seconds and prints "01:02:05"; 65000 ms has no hours and prints "01:05".
        int seconds = mSTimeFromStart / 1000;
        int hours = seconds / 3600;
        seconds = seconds % 3600;
        int minutes = seconds / 60;
        seconds = seconds % 60;

        return ((hours > 0 ? ((hours < 10 ? "0" : "") + String.valueOf(hours) + ":") : "")
                + (minutes < 10 ? "0" : "") + String.valueOf(minutes) + ":"
                + (seconds < 10 ? "0" : "") + String.valueOf(seconds));
    }

    /**
     * Null or empty input gives null, input shorter than 16 bytes is padded with zeros at the end,
     * and bytes past the sixteenth are ignored; 8 input bytes thus fill the high half and leave
     * the low half 0.
     */
    static public UUID bytesToUUID(byte[] bytes) {
        if (bytes == null || bytes.length <= 0)
            return null;
        if (bytes.length < 16) {
            // The padding is built in a new array, so the caller's array is not modified.
            byte[] aux = bytes.clone();
            bytes = new byte[16];
            System.arraycopy(aux, 0, bytes, 0, aux.length);
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        long high = byteBuffer.getLong();
        long low = byteBuffer.getLong();
        return new UUID(high, low);
    }

    static public byte[] uuidToBytesArray(UUID uuid)
    {
        // A null UUID yields an empty array rather than null; otherwise the 16 bytes are the most
        // significant bits then the least, big-endian, which bytesToUUID reads back to the same
        // UUID.
        byte[] res = {};
        if (uuid != null) {
            ByteBuffer bb = ByteBuffer.wrap(new byte[16]);
            bb.putLong(uuid.getMostSignificantBits());
            bb.putLong(uuid.getLeastSignificantBits());
            res = bb.array();
        }
        return res;
    }

    /**
     *  Get the device network type (see {@link NetworkType2}).
     * @param context is the application context.
     * @return the current network type.
     */

    static public NetworkType2 getNetworkType(Context context) {
        // Ethernet wins over Wi-Fi and Wi-Fi over mobile, and a type counts only when it is both
        // available and connected. A null context, no connected type, or any exception raised here
        // leaves UNKNOWN.
        NetworkType2 result = NetworkType2.UNKNOWN;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);

                NetworkInfo networkInfoWifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo networkInfoMB = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo networkInfoEthernet = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                if (networkInfoEthernet != null && networkInfoEthernet.isAvailable() &&
                        networkInfoEthernet.isConnected())
                    result = NetworkType2.ETHERNET;
                else if (networkInfoWifi != null && networkInfoWifi.isAvailable() &&
                        networkInfoWifi.isConnected())
                    result = NetworkType2.WIFI;
                else if (networkInfoMB != null && networkInfoMB.isAvailable() &&
                        networkInfoMB.isConnected())
                    result = NetworkType2.CELLULAR;
            } catch (Exception e) {

            }
        }
        return  result;
    }

    /**
     * Reads bitmap from url.
     *
     * @param url
     *            the url
     * @return the bitmap
     * @throws MalformedURLException
     *             the malformed url exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */

    public static Bitmap readBitmapFromUrl(String url)
            throws IOException {
        // Opening the stream sits outside the try, so a bad URL or a failed connection throws
        // IOException to the caller, while a decoding failure inside the try yields null; the
        // stream is closed in every case once it was opened.
        URL u = new URL(url);
        InputStream is = null;
        Bitmap res = null;
        is = u.openStream();
        try {
            res = BitmapFactory.decodeStream(is);
            return res;
        } catch (Exception e) {
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
    }





    private static String readAll(Reader rd) throws IOException {
        StringBuilder sb = new StringBuilder();
        int cp;
        // Reads one character at a time; callers pass a BufferedReader so each read does not hit
        // the underlying stream.
        while ((cp = rd.read()) != -1) {
            sb.append((char) cp);
        }
        return sb.toString();
    }

    /**
     * Reads the json from url.
     *
     * @param mediaURL
     *            the media url
     * @return the j son object
     * @throws MalformedURLException
     *             the malformed url exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws JSONException
     *             the json exception
     */
    static public JSONObject readJsonFromUrl(String mediaURL)
            throws IOException, JSONException {
        InputStream is = null;
        JSONObject json = null;
            // As in readBitmapFromUrl, URL and connection errors propagate, but a JSONException
            // from parsing is caught below and null is returned instead of thrown.
            URL url = new URL(mediaURL);
            is = url.openStream();

        try {
            BufferedReader rd = new BufferedReader(new InputStreamReader(is,
                    Charset.forName("UTF-8")));
            String jsonText = readAll(rd);
            json = new JSONObject(jsonText);
            return json;
        } catch (Exception e) {
            return json;
        } finally {
            if (is != null){
                try {
                    is.close();
                } catch (Exception e){

                }

            }

        }
    }

    static public byte[] toByteArray(InputStream input) throws IOException
    {
        // Copies the whole stream into memory in 4 KB chunks until end of stream; the input is not
        // closed here, so the caller keeps ownership of it.
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int read = 0;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    /**
     * After a request, data is set for 2xx responses and responseError for other codes with an
     * error body. On a recognised I/O failure responseCode is 1 or 2, and on any other caught
     * IOException it may still be 0, the int default.
     */
    static public class RequestResponse {
        public byte[] data;
        public int responseCode;
        public Map<String, List<String>> headers;
        public byte[] responseError;
    }

    /**
     * Send http request.
     *
     * @param initial
     *            the initial
     * @param httpMethod
     *            the http method
     * @param requestBody
     *            the request body
     * @param headers
     *            the headers
     * @param sslContext
     *              used for connection with https endpoint
     * @return the request responce
     */

    static public RequestResponse sendHTTPRequest(String initial,
                                                  String httpMethod, byte[] requestBody,
                                                  Map<String, String> headers, boolean closeConnection, SSLContext sslContext) {
        // Uses TIMEOUT_CONNECT (30 s) for both connect and read. Because the callee already
        // absorbs IOExceptions into the result, null comes back only for other exceptions.
        RequestResponse result = null;
        try {
            result = sendHTTPRequestWithException(initial, httpMethod,
                    VOUtils.TIMEOUT_CONNECT, VOUtils.TIMEOUT_CONNECT,
                    requestBody, headers, closeConnection, sslContext);
        } catch (Exception e) {
        }
        return (result);
    }

    static private  void applySslContext(HttpURLConnection conn, SSLContext sslContext) {
        if (sslContext != null)
            try {
                // A plain http connection is not an HttpsURLConnection, so the cast fails and the
                // context is silently left unused.
                HttpsURLConnection cConn = (HttpsURLConnection) conn;
                cConn.setSSLSocketFactory(sslContext.getSocketFactory());
            } catch (ClassCastException e) {
            }
    }

    /**
     * Send http request with exception.
     *
     * @param initial
     *            the initial
     * @param httpMethod
     *            the http method
     * @param connectTimeout
     *            the connect timeout
     * @param retriveTimeout
     *            the retrive timeout
     * @param requestBody
     *            the request body
     * @param headers
     *            the headers
     * @param sslContext
     *              used only if protocol is "https"
     * @return the request responce
     * @throws Exception
     *             the exception
     */
    static public RequestResponse sendHTTPRequestWithException(String initial,
                                                               String httpMethod, int connectTimeout, int retriveTimeout,
                     byte[] requestBody, Map<String, String> headers, boolean closeConnection, SSLContext sslContext)
            throws Exception {
        HttpURLConnection connection = null;
        RequestResponse result = new RequestResponse();

        try {
            URL url = new URL(initial);
            connection = (HttpURLConnection) url.openConnection();
            if (sslContext != null)
                applySslContext(connection, sslContext);

            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(retriveTimeout);
            // This is set before the caller's headers, so a "Connection" entry in headers replaces
            // it, since setRequestProperty overwrites a key's value.
            if (true == closeConnection) {
                connection.setRequestProperty("Connection", "close");
            }
            if (headers != null)
                for (String header : headers.keySet()) {
                    connection.setRequestProperty(header, headers.get(header));
                }

            // An unsupported method name makes this throw ProtocolException, an IOException whose
            // message matches none of the checks below, so the call returns a result with
            // responseCode 0 instead of throwing.
            connection.setRequestMethod(httpMethod);


        /*
         * used in POST or PUT mode to write to OurputStream
         */
            if (VOUtils.HTTP_POST.equals(httpMethod)
                    || VOUtils.HTTP_PUT.equals(httpMethod)) {
                // Output is enabled for POST and PUT even when requestBody is null, in which case
                // nothing is written. Fixed-length streaming sends a Content-Length equal to the
                // body size and streams the body rather than buffering it in the connection.
                connection.setDoOutput(true);
                if (requestBody != null) {

                    connection.setFixedLengthStreamingMode(requestBody.length);
                    OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                    out.write(requestBody);
                    out.flush();
                    out.close();
                }
            }
            else
                connection.setDoInput(true);

            // Reading the response code sends the request if it has not gone out yet. Codes 200 to
            // 299 fill data from the input stream; every other code goes to the error-stream
            // branch.
            result.responseCode = connection.getResponseCode();
            result.headers = connection.getHeaderFields();
            if (result.responseCode >= HttpURLConnection.HTTP_OK && result.responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                InputStream body = connection.getInputStream();
                result.data = toByteArray(body);
            } else {
                // getErrorStream can return null when there is no error body. In that case
                // responseError stays null.
                InputStream err = connection.getErrorStream();
                if (err != null)
                    result.responseError = toByteArray(err);
            }
        }




            catch (IOException e) {
                // Known I/O failures are reported through the response code instead of thrown
                if (e.getMessage() != null) {
                    // If an IOException hits while reading a body, the response code and headers
                    // already stored stay in result and may then be overwritten by 1 or 2 here.
                    // Timeouts and other messages leave the code as it was.
                    if (e.getMessage().contains("Write error:")
                            || e.getMessage().contains("sendto failed")) {

                        result.responseCode = 1;
                    }
                    else if (e.getMessage().contains("unexpected end of stream")) {
                        result.responseCode = 2;
                    }
                }
            }

            catch (Exception e) {
                // Non-I/O exceptions reach the caller, and the finally block disconnects on every
                // path, including this one.
                throw e;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        return result;

    }


    static public boolean isDeviceRevoked(){
    	// && binds tighter than ||, so the exclusion of the longer name applies only to the first
    	// model string; a model containing the second or third string returns true regardless.
    	return (Build.MODEL.contains("Nexus 5") && !Build.MODEL.contains("Nexus 5X") || Build.MODEL.contains("Nexus 7")
                || Build.MODEL.contains("Nexus 9"));
    }

    /**
     * Builds bit flags in 0..15: 1 when an AC3 codec name is set, 2 for an EC3 codec name, 4 when
     * audioEncodings contains 5 and 8 when it contains 6. Example: both codec names and an
     * encoding 5 give 1 | 2 | 4 = 7.
     */
    static public int getDolbySupportCode(VOSystemInfo systemInfo) {
        int res = 0;
        if (systemInfo != null) {
            if (systemInfo.codecNameAC3 != null)
                res |= 1;
            if (systemInfo.codecNameEC3 != null)
                res |= 2;
            for (int i = 0; i < systemInfo.audioEncodings.length; i++) {
                if (5 == systemInfo.audioEncodings[i])
                    res |= 4;
                else if (6 == systemInfo.audioEncodings[i])
                    res |= 8;
            }
        }
        return res;
    }

    static public int getDolbySupportLevel(VOSystemInfo systemInfo) {
        return getDolbySupportLevel(systemInfo, false);
    }

    static public int getDolbySupportLevel(VOSystemInfo systemInfo, boolean real51Available) {
        int dolbySupportCode = getDolbySupportCode(systemInfo);
        // Keeps the table index within 0..15, the sixteen entries of each table below.
        if (dolbySupportCode > 15)
            return 0;
        if(real51Available){
            // Indexed by the flag code: code 5 (AC3 flag plus the encoding-5 flag) scores 3 here
            // but 1 in the other table, while code 3 (both codec names only) scores 2 in both.
            final int[] dolbySupportLevel = {0, 1, 2, 2, 3, 3, 2, 3, 4, 4, 4, 4, 4, 4, 4, 4};
            return dolbySupportLevel[dolbySupportCode];
        }else{
            final int[] dolbySupportLevel = {0, 1, 2, 2, 3, 1, 2, 2, 4, 1, 2, 2, 4, 4, 2, 2};
            return dolbySupportLevel[dolbySupportCode];
        }
    }

    static public Rect getMediaCodecSurfacePosition(int scaleMode,
                                                    int videoWidth, int videoHeight, float videoAspectRatio,
                                                    int viewWidth, int viewHeight) {

        // Any zero or negative dimension or aspect ratio gives null, so callers must handle a
        // missing rectangle.
        if (videoWidth <= 0 || videoHeight <= 0
                || videoAspectRatio <= 0 || viewWidth <= 0 || viewHeight <= 0)
            return null;

        Rect clientRect = new Rect();
        // The video width scaled by videoAspectRatio and truncated to int; with a ratio of 1 it
        // equals videoWidth.
        int videoAspectRatio1000 = (int) (videoWidth * videoAspectRatio);

        switch (scaleMode) {


            // Any scaleMode other than 0 or 2 stretches the video over the whole view; source
            // order of the labels does not affect matching.
            default:{
                clientRect.top = 0;
                clientRect.bottom = viewHeight;
                clientRect.left = 0;
                clientRect.right = viewWidth;
                break;
            }
            case 2:
                // Fills the view and lets the excess spill over an edge. View 1000x1000 with video
                // 2000x1000 at ratio 1: 2000*1000 > 1000*1000, newVideoClientWidth = 1000 -
                // 1000*2000/1000 = -1000, so left = -500 and right = 1500, and half the width lies
                // outside the view.
                if (videoAspectRatio1000 * viewHeight > viewWidth * videoHeight) {
                    clientRect.top = 0;
                    clientRect.bottom = viewHeight;

                    // This is the horizontal space the fitted video leaves unused. Half of it
                    // becomes left, and right is set from it, so the video is centred on the
                    // view.
                    int newVideoClientWidth = (int) (viewWidth - (double) viewHeight
                            * videoAspectRatio1000 / videoHeight);
                    clientRect.left = newVideoClientWidth / 2;

                    clientRect.right = viewWidth - clientRect.left;
                } else {
                    // Same idea vertically when the video is relatively taller than the view: a
                    // negative value puts top above the view and bottom below it.
                    int newVideoClientHeight = (int) (viewHeight - (double) viewWidth
                            * videoHeight / videoAspectRatio1000);
                    clientRect.top = newVideoClientHeight / 2;
                    clientRect.bottom = viewHeight - clientRect.top;

                    clientRect.left = 0;
                    clientRect.right = viewWidth;
                }

                break;

            case 0: {
                // Fits the whole video inside the view by comparing cross products instead of
                // dividing ratios; the products are int, so they are exact only while they fit in
                // an int.
                int hWidth = viewWidth * videoHeight;
                int wHeight = videoAspectRatio1000 * viewHeight;
                if (hWidth > wHeight) {
                    clientRect.top = 0;
                    clientRect.bottom = viewHeight;
                    // View 1920x1080 with video 1440x1080 at ratio 1: hWidth = 2073600 > wHeight =
                    // 1555200, so left = (1920 - 1440) / 2 = 240 and right = 1680, leaving equal
                    // bars on both sides.
                    clientRect.left = (viewWidth - wHeight / videoHeight) / 2;
                    clientRect.right = viewWidth - clientRect.left;
                } else {
                    // Otherwise the bars go above and below: the fitted height is hWidth /
                    // videoAspectRatio1000 and top takes half of what remains.
                    clientRect.top = (viewHeight - hWidth / videoAspectRatio1000) / 2;
                    clientRect.bottom = viewHeight - clientRect.top;
                    clientRect.left = 0;
                    clientRect.right = viewWidth;
                }
                break;
            }

        }
        return clientRect;
    }





    static public void deleteRecursive(File fileOrDirectory) {
        // Children are deleted before their directory, since a non-empty directory cannot be
        // deleted. If listFiles returns null the children are skipped and the directory delete
        // then does nothing.
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null)
                for (File child : children)
                    deleteRecursive(child);
        }

        // The boolean result is ignored, so a file that cannot be deleted is left in place without
        // any error.
        fileOrDirectory.delete();
    }

    /**
     * The enum NetworkType2.
     *
     * UNKNOWN
     * ETHERNET
     * WIFI
     * CELLULAR
     *
     */
    public enum NetworkType2 {
        /**
         * Returned by getNetworkType when there is no context, no connected network, or an
         * exception.
         */
        UNKNOWN,
        ETHERNET,
        WIFI,
        CELLULAR
    }
}
