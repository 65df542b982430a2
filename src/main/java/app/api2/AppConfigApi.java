/*
 * Declares configuration access: a blocking getter for a cached WamAppConfiguration, a Kotlin
 * suspend call that takes user profile, profile types, household subscriptions and a force-refresh
 * flag and resumes with a Result2, and a suspend call that releases the cache.
 */
package app.api2;

import app.dto.UserProfile;
import app.household.HouseholdSubscriptions;
import app.model3.WamAppConfiguration;
import app.profiles.ProfileTypes;
import app.result2.Result2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppConfigApi {

    /**
     * Returns the cached app configuration.
     */
    WamAppConfiguration getCachedAppConfiguration();

    Object getAppConfiguration(
            UserProfile userData,
            ProfileTypes profileTypes,
            HouseholdSubscriptions householdSubscriptions,
            boolean shouldForceRefresh,
            Continuation<? super Result2<WamAppConfiguration>> cont
    );

    Object releaseCache(Continuation<? super Unit> cont);

}
