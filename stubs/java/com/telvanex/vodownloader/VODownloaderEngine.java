// Stand-in for the downloader SDK's native engine (the library that parses a stream's manifest,
// fetches and decrypts its segments and stores them for offline playback), which is not in this
// tree and can't be had. It does the plain work the app's path needs and nothing more: prepare
// reads the stream the data source names (its duration from a DASH manifest's
// mediaPresentationDuration) and answers prepared; start copies that stream into
// <download root>/<media id>/ on a worker thread, reporting progress and completion; stop pauses
// (a later start goes on from the bytes already stored); delete removes the stored files. Nothing
// is decrypted and no licence is acquired or passed. Events reach the downloader as the native
// library sends them, through VODownloader's callback entry point (what, arg1, arg2).
package com.telvanex.vodownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class VODownloaderEngine {

    /** VODownloader's callback entry point, as the native library calls it. */
    interface Callback {
        void post(Object downloaderReference, int what, int arg1, int arg2, Object obj);
    }

    private static final int MESSAGE_PREPARED = 0;
    private static final int MESSAGE_INFO = 100;
    private static final int MESSAGE_ERROR = 200;
    private static final Pattern DURATION = Pattern.compile(
            "mediaPresentationDuration=\"PT(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?\"");

    private final Object downloaderReference;
    private final Callback callback;
    private final String mediaId;
    private String source;
    private String rootPath;
    private String localServerUrl;
    private int duration;
    private volatile long total;
    private volatile long written;
    private volatile Thread worker;

    VODownloaderEngine(Object downloaderReference, String mediaId, Callback callback) {
        this.downloaderReference = downloaderReference;
        this.mediaId = mediaId;
        this.callback = callback;
    }

    void setSource(String source) {
        this.source = source;
    }

    void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    void setLocalServerUrl(String url) {
        this.localServerUrl = url;
    }

    /** Where the downloaded stream is served from by the local server, e.g. http://127.0.0.1:8889/MOV_001/manifest.mpd. */
    String getLocalServerUrl() {
        return localServerUrl == null || source == null ? null : localServerUrl + mediaId + "/" + fileName();
    }

    int getDuration() {
        return duration;
    }

    int getDownloadedDuration() {
        return total <= 0 ? 0 : (int) (duration * written / total);
    }

    int getDownloadedCompletion() {
        return total <= 0 ? 0 : (int) (100 * written / total);
    }

    /** Reads the stream once for its size and duration, then answers prepared (or an error). */
    void prepare() {
        run(() -> {
            HttpURLConnection connection = open(0);
            try (InputStream in = connection.getInputStream()) {
                byte[] body = in.readAllBytes();
                total = body.length;
                Matcher m = DURATION.matcher(new String(body, "UTF-8"));
                if (m.find()) {
                    duration = (int) (seconds(m.group(1)) * 3600 + seconds(m.group(2)) * 60 + seconds(m.group(3)));
                }
            }
            callback.post(downloaderReference, MESSAGE_PREPARED, 0, 0, null);
        });
    }

    /** Copies the stream into the media's folder from the bytes already stored, with progress, then completion. */
    void start() {
        run(() -> {
            File file = new File(new File(rootPath, mediaId), fileName());
            file.getParentFile().mkdirs();
            written = file.exists() ? file.length() : 0;
            HttpURLConnection connection = open(written);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, written > 0)) {
                // A server that ignores the range sends the whole stream again: the stored part is skipped.
                if (written > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    in.skip(written);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    if (Thread.currentThread() != worker) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    written += read;
                    callback.post(downloaderReference, MESSAGE_INFO, VODownloader.DOWNLOADER_INFO_DOWNLOAD_PROGRESS, 0, null);
                }
            }
            if (Thread.currentThread() == worker) {
                callback.post(downloaderReference, MESSAGE_INFO, VODownloader.DOWNLOADER_INFO_DOWNLOAD_COMPLETED, 0, null);
            }
        });
    }

    /** Pauses: the worker stops at its next read and the stored bytes stay. */
    void stop() {
        worker = null;
    }

    void delete() {
        stop();
        written = 0;
        File folder = rootPath == null ? null : new File(rootPath, mediaId);
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        if (folder != null) {
            folder.delete();
        }
    }

    private interface Work {
        void run() throws IOException;
    }

    private void run(Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (IOException e) {
                if (Thread.currentThread() == worker) {
                    callback.post(downloaderReference, MESSAGE_ERROR, VODownloader.DOWNLOADER_ERROR_NETWORK_BROKEN, 0, null);
                }
            }
        }, "VODownloaderEngine-" + mediaId);
        worker = thread;
        thread.start();
    }

    private HttpURLConnection open(long from) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        if (from > 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-");
        }
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode() + " for " + source);
        }
        return connection;
    }

    private String fileName() {
        String path = URI_PATH.matcher(source).replaceAll("");
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private static final Pattern URI_PATH = Pattern.compile("[?#].*$");

    private static double seconds(String value) {
        return value == null ? 0 : Double.parseDouble(value);
    }
}
