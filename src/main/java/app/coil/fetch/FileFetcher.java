/*
 * Exposes a local File as an image source. fetch converts the file to a Path on the system file
 * system, wraps it in a FileSource, and returns it with a MIME type looked up from the file
 * extension and disk as the data source. The factory ignores the fetch options.
 */
package app.coil.fetch;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;

import request.FetchOptions;

import source.DataSource;
import source.FileSource;

import stream.FileSystem;
import stream.Path;
import stream.SystemFileSystem;

public final class FileFetcher implements Fetcher {
    public final File file;


    public FileFetcher( File file) {
        this.file = file;
    }

    public final static class FileFactory implements FetcherFactory<File> {
        @Override
        public final Fetcher create(Object data, FetchOptions options) {
            return new FileFetcher((File) data);
        }

    }


    @Override
    public final Object fetch(   Continuation<? super FetchResult> continuation) {
        String separator = Path.DIRECTORY_SEPARATOR;
        Path path = Path.Companion.get(file);
        FileSystem fileSystem = SystemFileSystem.SYSTEM;
        FileSource fileSource = new FileSource(path, fileSystem, null, null);

        // MimeTypeMap yields null when the extension has no known mapping, so the MIME type may be
        // null.
        return      new SourceResult(fileSource ,MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file)), DataSource.DISK);

    }

}
