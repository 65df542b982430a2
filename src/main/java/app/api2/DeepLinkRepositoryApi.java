package app.api2;

import app.deeplink.WamDeepLink;
import app.result2.Result2;

import kotlin.coroutines.Continuation;

/**
 * Both calls resume with a Result2 holding a URL string.
 */
public interface DeepLinkRepositoryApi {

    /**
     * Processes a deeplink and returns the corresponding url.
     *
     * @param deepLink Deeplink to process or the short URL.
     * @param cont continuation
     * @return a promise with processed deeplink
     */
    Object processDeepLink(String deepLink, Continuation<? super Result2<String>> cont);

    /**
     * Create a short URL / deeplink
     * @param url url to be shorted/deeplinked
     * @return  a promise with the short URL
     */
    Object createShortUrl(String url, WamDeepLink type, Continuation<? super Result2<String>> cont);
}
