package app.coil.fetch;

import kotlin.coroutines.Continuation;

import request.FetchOptions;

/**
 * fetch is a Kotlin suspending function seen from Java: it takes the continuation last. The
 * implementations shown return their result directly.
 */
public interface Fetcher {

    /**
     * A factory for creating new [Fetcher] instances.
     *
     * @param <T> The type of data which the factory accepts.
     */
    public interface FetcherFactory<T> {

        /**
         * Create a new [Fetcher] for the given [data].
         *
         * @param data The data to fetch.
         * @param options A set of options for configuring the [Fetcher].
         * @return A new [Fetcher], or null if the data is not supported.
         */
        public Fetcher create(Object data, FetchOptions options);
    }

    /**
     * Fetch the data and resolve it to an image.
     * Returns a [SourceResult] wrapping an [ImageSource] or a [DrawableResult]
     * wrapping a [Drawable].
     *
     * @return A [SourceResult] or [DrawableResult].
     */
    public Object fetch(Continuation<? super FetchResult> continuation);
}
