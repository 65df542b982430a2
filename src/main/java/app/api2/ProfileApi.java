package app.api2;

import com.google.android.gms.internal.measurement.FrontEndAppsProfileConfig;

import java.util.List;

import app.profile2.WamCreateProfile;
import app.profile2.WamProfileImageIndex;
import app.profile2.WamProfileList;
import app.profiles.ProfileTypes;
import app.result.Outcome;
import app.result2.Result2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Profiles are addressed by int index for update and delete, and by id or object elsewhere.
 */
public interface ProfileApi {

    /**
     * Every updated field is passed as a String, including flags such as pinProtected and show18.
     */
    Object updateProfile(
            int profileIndex,
            String name,
            String type,
            String lang,
            String maturityLevel,
            String portrait,
            String parentalCode,
            String career,
            String careerType,
            String recordingProtectionEnabled,
            String protectionCode,
            String pinProtected,
            String pinParental,
            String show18,
            Continuation<? super Result2<Outcome>> cont);

    /**
     * Remove a profile by its index in the list of profiles.
     *
     * @param profileIndex the profile index to be removed.
     * @param cont         continuation context
     * @return {@link Outcome} result of the removal.
     */
    Object deleteProfile(int profileIndex, Continuation<? super Result2<Outcome>> cont);

    /**
     * The OPT-IN of the profile
     *
     * @param cont continuation
     */
    Object optInProfile(Continuation<? super Result2<Outcome>> cont);

    /**
     * The OPT-OUT of the profile
     *
     * @param cont continuation
     */
    Object optOutProfile(Continuation<? super Result2<Outcome>> cont);

    /**
     * Obtain the list of profiles by account.
     *
     * @param useCache Flag to force the data to be fetched from the network or obtain it from cache.
     * @param cont     continuation
     */
    Object getProfileList(boolean useCache, String profileId, Continuation<? super Result2<WamProfileList>> cont);

    /**
     * Provides the profile image index.
     */
    Object getProfileImageIndex(String idx, String lang, Continuation<? super Result2<WamProfileImageIndex>> cont);

    /**
     * Adds a profile.
     */
    Object addProfile(String name, String type, String language, List<String> maturityLevel, Continuation<? super Result2<WamCreateProfile>> cont);

    /**
     * Completes with Unit, not Outcome like deleteProfile.
     */
    Object clearProfiles(Continuation<? super Result2<Unit>> cont);

    /**
     * Profile types available
     *
     * @param country market country
     * @param cont    continuation
     * @return obj {@link ProfileTypes}.
     */
    Object getConfigProfileTypes(String country, Continuation<? super Result2<ProfileTypes>> cont);

    /**
     * Resumes with the FrontEndAppsProfileConfig type as given.
     */
    Object getFrontEndAppsConfig(Continuation<? super Result2<FrontEndAppsProfileConfig>> cont);

    /**
     * Setting the selected profile is separate from removeSelectedProfile, which clears it.
     */
    Object setProfileSelected(WamProfileList.WamProfile wamProfile, Continuation<? super Result2<Unit>> cont);

    /*
     * Returns the profile selected
     */
    Object getProfileSelected(Continuation<? super Result2<WamProfileList.WamProfile>> cont);

    /*
     * Returns the flow associated to the profile selected
     */
    Object getProfileSelectedFlow(Continuation<? super Result2<Flow<WamProfileList.WamProfile>>> cont);

    /**
     * Remove the selected profile.
     */
    Object removeSelectedProfile(Continuation<? super Result2<Unit>> cont);
}
