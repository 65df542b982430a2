/*
 * Builds one of eight objects chosen by the instance's fixed id, each from a Koin Scope. Id 0 and
 * the fallback branch also pass on the ParametersHolder. Both arguments are cast once, before the
 * switch, rather than inside each branch.
 */
package app.di

import app.notifications.FlagUseCase
import app.api2.ConsentApi
import app.api2.RecordingApi
import app.home2.BrowseViewModel
import com.orange.es.local.localdb.db.AppDatabase
import com.orange.es.wasabi.di.createSessionManagerApi
import com.orange.es.wasabi.refactor.data.di.resolveMsQrEndPoint
import com.orange.es.wasabi.repository.ChannelRepository
import com.orange.es.wasabi.repository.IRecordingsRepository
import consents.GetUserConsents
import app.browse.GridUseCase
import notificationdata.NotificationDataSource
import app.notifications2.DeleteNotification
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.program.DeleteAllRecordings
import app.usecases.GetClientDataOptinReminderUseCase
import app.usecases.SetLastReminderOptinUseCase
import usecases.ChannelRecordingsUseCase
import app.profile3.OptInProfileUseCase

/** Definition bodies shared by several modules, selected by [id]. */
class DefinitionDispatcherD(
    @JvmField val id: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Casting here, ahead of the when, means every id needs a Scope and a ParametersHolder
        // even if its branch never reads the holder. A null or wrongly typed second argument
        // therefore throws for ids 1 to 6 as well.
        val scope = first as Scope
        val holder = second as ParametersHolder
        return when (id) {
            0 -> resolveMsQrEndPoint(scope, holder)
            1 -> BrowseViewModel(
                scope.get<GridUseCase>(),
                scope.get<OptInProfileUseCase>(),
                scope.get<FlagUseCase>(),
                scope.get<GetClientDataOptinReminderUseCase>(),
                scope.get<SetLastReminderOptinUseCase>(),
            )
            2 -> DeleteAllRecordings(scope.get<RecordingApi>())
            3 -> GetUserConsents(scope.get<ConsentApi>())
            4 -> DeleteNotification(scope.get<NotificationDataSource>())
            5 -> ChannelRecordingsUseCase(
                scope.get<ChannelRepository>(),
                scope.get<IRecordingsRepository>(),
            )
            // Returns the offline data source DAO from the AppDatabase in scope instead of
            // constructing a new object.
            6 -> scope.get<AppDatabase>().getOfflineDataSourceDao()
            else -> createSessionManagerApi(scope, holder)
        }
    }
}
