package app.api2;

import app.dto.TcsContext;
import app.dto.UserProfile;
import app.dto.WamFlagSmithNrs;
import app.result2.Result2;

import kotlin.coroutines.Continuation;

/**
 * getCachedTCS is synchronous, unlike getTCS, which suspends.
 */
public interface TcsApi {
    /**
     * The profileIndex is a String here.
     */
    Object getNRS(String profileIndex, TcsContext context, Continuation<? super Result2<WamFlagSmithNrs>> cont);

    /**
     * Clears what getCachedTCS would otherwise return.
     */
    void releaseCache();


    /**
     * Obtains the TCS.
     */
    Object getTCS(TcsContext customerRegion, boolean useCache, Continuation<? super Result2<UserProfile>> cont);

    /**
     * This method is used to return a cached instance of {@link UserProfile} in case of
     * synchronized call.
     *
     * @return cached UserData in case of an sync call.
     */
    UserProfile getCachedTCS();

}
