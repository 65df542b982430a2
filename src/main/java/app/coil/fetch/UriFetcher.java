/*
 * Opens images packaged in the app's assets. The factory accepts only URIs that
 * CoilUtils.isAssetUri approves and returns null for all others. fetch turns the URI into an asset
 * path and opens it through the AssetManager. It wraps the stream in a buffered source with asset
 * metadata and returns it with a MIME type guessed from the path and disk as the data source.
 */
package app.coil.fetch;

import android.content.res.AssetManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import request.FetchOptions;

import source.AssetMetadata;
import source.AssetPath;
import source.DataSource;
import source.ImageSource;

import stream.Okio;

import util.CoilUtils;

public final class UriFetcher implements Fetcher {
    public final Uri uri;
    public final FetchOptions options;


    @Override
    public final Object fetch( Continuation<? super FetchResult> continuation) {
        try {
            // The first path segment is dropped; the rest is the asset path.
            String path = CollectionsKt.joinToString$default(CollectionsKt.drop(uri.getPathSegments() , 1) , "/" , null , null , 0 , null , 62);
            AssetManager assets = this.options.context.getAssets();
            // assets.open throws an IOException when no asset matches, and the catch passes it on
            // unchanged as an unchecked throw.
            return new SourceResult(new ImageSource(
                    Okio.buffer(Okio.source(assets.open(path))) ,
                    new AssetMetadata(options.context) , new AssetPath(path)) ,
                    CoilUtils.getMimeType(MimeTypeMap.getSingleton(), path) ,
                    DataSource.DISK  );
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class UriFactory implements FetcherFactory<Uri> {
        @Override
        public final Fetcher create(Object data, FetchOptions options) {
            if (!CoilUtils.isAssetUri((Uri) data)) {
                return null;
            }
            return new UriFetcher((Uri) data, options);


        }
    }



    public UriFetcher(Uri uri, FetchOptions options) {
        this.uri = uri;
        this.options = options;
    }

}
