package app.favorites

import app.channels.AppDcsParams
import app.profile3.GetSelectedProfileUseCase
import app.profile3.LoginAndUpdateProfileUseCase
import app.result2.Result2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Business logic of SaveUserTeamUseCase (built without arguments): stores the chosen team as the
 * selected profile's favourite team (its myTeam field), as the settings' team modal does.
 */
class CouponSource : KoinComponent {
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase by inject()
    private val updateProfileUseCase: LoginAndUpdateProfileUseCase by inject()

    suspend fun SaveUserTeams(teamId: String?): Result2<*> {
        val profileId = (getSelectedProfileUseCase.perform(Unit) as? Result2.Success)?.value?.id
        return updateProfileUseCase.perform(
            LoginAndUpdateProfileUseCase.Params(AppDcsParams.INSTANCE, profileId, myTeam = teamId)
        )
    }
}
