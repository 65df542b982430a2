package app.api2;

import java.util.List;

import app.household.HouseholdSubscriptions;
import app.model3.BlockedServices;
import app.model3.CachedValue;
import app.model3.WamAnalyticsDevice;
import app.model3.WamMember;
import app.model3.WamOttCatalog;
import app.model3.WamSubscribedServices;
import app.model3.WamSubscribedTvPacks;
import app.model3.WamUpdatePin;
import app.result2.Result2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every Object-returning method here is a Kotlin suspend function seen from Java: the real result
 * arrives through the continuation, not the return value.
 */
public interface ClientDataApi {

    /**
     * Receives all the members of the current household.
     */
    Object getMemberList(Continuation<? super Result2<List<WamMember>>> cont);

    /**
     * Update the member PIN.
     */
    Object updateMemberPin(String newPin, Continuation<? super Result2<WamUpdatePin>> cont);

    /**
     * Update the parental PIN.
     */
    Object updateNorvaRen(String newPin, Continuation<? super Result2<WamUpdatePin>> cont);

    /**
     * Add an OTT catalog.
     */
    Object addOTTCatalog(String deeplink, Continuation<? super Result2<List<WamOttCatalog>>> cont);

    /**
     * Remove an OTT catalog
     */
    Object removeOTTCatalog(String deeplink, Continuation<? super Result2<List<WamOttCatalog>>> cont);

    /**
     * Get the OTT catalogs list.
     */
    Object getOTTCatalogs(Continuation<? super Result2<List<WamOttCatalog>>> cont);

    /**
     * Saves a value under the given key.
     */
    Object setClientData(String idHousehold, String key, Object jsonValue,
                         Continuation<? super Result2<Unit>> cont);

    /**
     * String overload of setClientData, taking the value as a string rather than an Object.
     */
    Object setClientData(String idHousehold, String key, String jsonValue,
                         Continuation<? super Result2<Unit>> cont);

    /**
     * Reads the analytics devices stored as client data for one household and profile.
     */
    Object getClientDataDevices(String idHousehold, String profile,
                                Continuation<? super Result2<List<WamAnalyticsDevice>>> cont);

    /**
     * Stores the given device list as client data for the household and profile, replacing what
     * getClientDataDevices reads.
     */
    Object setClientDataDevices(String idHousehold, String profile, List<WamAnalyticsDevice> value,
                                Continuation<? super Result2<Unit>> cont);

    /**
     * Returns a CachedValue for the key, like getClientData, but under an update name.
     */
    Object updateHouseHoldData(String idHousehold, String key,
                               Continuation<? super Result2<CachedValue>> cont);

    Object getClientData(String idHousehold, String key,
                         Continuation<? super Result2<CachedValue>> cont);

    /**
     * When forceRefresh is false a previously loaded value may be returned;
     * releaseHouseHoldSubscriptionsCache drops it.
     */
    Object getHouseHoldSubscriptions(boolean forceRefresh, Continuation<? super Result2<HouseholdSubscriptions>> cont);

    /**
     * Release the cache.
     */
    void releaseHouseHoldSubscriptionsCache();

    /**
     * Reads the blocked services for the household as a typed BlockedServices value.
     */
    Object getClientDataBlockedNAS(String idHousehold, Continuation<? super Result2<BlockedServices>> cont);

    /**
     * Returns the stored value for the key as a raw string instead of a CachedValue.
     */
    Object getClientDataByKey(String idHousehold, String key, Continuation<? super Result2<String>> cont);

    /**
     * Takes both a profile id and a profile code, and reports only success or failure.
     */
    Object nasBlockedData(String profileId, String profileCode,
                          Continuation<? super Result2<Unit>> cont);

    /**
     * Obtain the subscriptions services list.
     */
    Object getSubscribedServices(Continuation<? super Result2<WamSubscribedServices>> cont);

    /**
     * Obtain the subscribed TV packs.
     */
    Object getSubscribedTvPacks(Continuation<? super Result2<WamSubscribedTvPacks>> cont);

    /**
     * Completes with Unit, so the caller learns only whether the send succeeded.
     */
    Object sendInfoChannelQR(String dataCdn, String qrInfo, String url,
                             Continuation<? super Result2<Unit>> cont);

}
