/*
 * Logs in with profile 11 and renames the profile named Peques to Pequeños through the edition's
 * actions. It then asks Koin for the profiles' view model again and waits until the new name is
 * listed.
 */
package profiles

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profileedit.ProfileEditAction
import profile.pin.ProfileEvent
import profiles.selection.ProfilesViewModel
import start.AppProcess
import start.Session.collect
import start.Session.idleUntil
import start.Session.logInWithProfile

/** The profile edition screen: a profile renamed there is renamed in the household's profiles. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileEditTest {
    @get:Rule
    val process = AppProcess()

    @Test
    fun aRenamedProfileIsListedUnderItsNewName() {
        val edition = logInWithProfile("11")
        fun names(profiles: ProfilesViewModel) = profiles.getStateFlow().value.profiles.map { it.name }
        // Each call asks Koin for a ProfilesViewModel and dispatches RefreshProfiles, so its list
        // is asked for again.
        fun open() = GlobalContext.get().get<ProfilesViewModel>().also { it.dispatchIntent(ProfileEvent.RefreshProfiles) }
        val profiles = open()
        idleUntil { "Peques" in names(profiles) }

        // Collection starts before the actions, so the event the save emits is caught.
        val saved = collect(edition.events)
        edition.dispatchIntent(ProfileEditAction.LoadProfile(profiles.getStateFlow().value.profiles.first { it.name == "Peques" }, false))
        edition.dispatchIntent(ProfileEditAction.UpdateProfileName("Pequeños"))
        edition.dispatchIntent(ProfileEditAction.OnUpdateProfileClicked)
        // Any event counts as the save having ended.
        idleUntil { saved.isNotEmpty() }

        val reopened = open()
        idleUntil { "Pequeños" in names(reopened) }
    }
}
