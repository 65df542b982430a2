package app.home.viewmodel

import app.channels.AppDcsParams
import app.content.model.ActionItem
import app.profile3.LoginAndUpdateProfileUseCase
import app.result.Outcome
import app.result2.Result2
import app.vo.ErrorVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.dcs.DCSParams
import kotlinx.coroutines.CoroutineScope

/** The prefix of the action type that removes a VOD reminder; the profile id follows it. */
const val ACTION_TYPE_REMOVE_VOD_REMINDER = "REMOVE_VOD_REMINDER_"

/** An action on the selected profile's service settings. */
sealed class ServiceProfileAction {
    data class SetRemindAction(val type: String, val contentId: String?, val title: String?, val canal: String, val pin: String?) : ServiceProfileAction()
}

object AppConfig {
    object ChannelPackageName {
        /** The channel the profile actions are sent for: this device's model id. */
        fun getCanal(): String = WasABI.dcsInstance.modelExternalId
    }
}

/**
 * The profile actions of my content: the selected profile is updated (LoginAndUpdateProfileUseCase)
 * and the item leaves its row once that succeeds. The actions themselves are not sent: no call
 * carries them (nothing removes a reminder on the server).
 */
object ProfileSelectionController {
    data class UniqueActionParams(val actions: List<ServiceProfileAction>, val canal: String, val profileId: Int? = null)

    class UniqueActionResponseHandler(private val viewModel: BaseRecordingsViewModel, private val selectedItem: ActionItem) : (Result2<Outcome>) -> Unit {
        override fun invoke(result: Result2<Outcome>) {
            if (result is Result2.Success) viewModel.removeItemFromRow(selectedItem) else viewModel.contentSource.value = ErrorVO()
        }
    }
}

fun LoginAndUpdateProfileUseCase.launchAsync(
    scope: CoroutineScope,
    appDcsParams: DCSParams?,
    params: ProfileSelectionController.UniqueActionParams,
    callback: (Result2<Outcome>) -> Unit
) = executeDefault(scope, LoginAndUpdateProfileUseCase.Params(appDcsParams ?: AppDcsParams.INSTANCE, params.profileId), callback)
