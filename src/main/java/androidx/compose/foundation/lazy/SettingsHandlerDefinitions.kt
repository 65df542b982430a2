/*
 * Produces values from two arguments chosen by `a`. Branches 0 to 2 forward saver and position
 * calls. The other branches act as Koin definitions: they receive a Scope and a ParametersHolder
 * and resolve their dependencies from that scope. Resolution runs on every invoke, and Koin's get
 * throws as soon as a branch asks for a type that has no matching definition.
 */
package androidx.compose.foundation.lazy

import androidx.compose.material3.internal.DropdownMenuPositionProvider
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.m
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.IntRect
import androidx.room.util.a_2
import app.actions3.ActionHandler
import app.api2.ClientDataApi
import app.api2.IdentityProvider
import app.di2.DiRegistry
import app.program.RecordingsUseCase
import app.subscription.OttCatalogsUseCase
import app.subscription.SyncFirebaseIdsUseCase
import app.usecases.GetOttCatalogsUseCase
import com.orange.es.remote.compass.CompassApi
import com.orange.es.repository.di.createPcwRepository
import com.orange.es.wasabi.di.createOkHttpClient
import com.orange.es.wasabi.repository.IRecordingsRepository
import app.api.client.ApiClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Several two-argument lambdas (mostly Koin definitions) merged into one class; `a` picks the body.
public class SettingsHandlerDefinitions(
    public val a: Int
) : (Any?, Any?) -> Any? {
  public override fun invoke(p1: Any?, p2: Any?): Any? = when(a) {
    0 -> LazyListState.b(p1 as SaverScope, p2 as LazyListState)
    1 -> DropdownMenuPositionProvider.a(p1 as IntRect, p2 as IntRect)
    2 -> m(p1 as SaverScope, p2 as FontStyle)
    3 -> {
      val scope = p1 as Scope
      // Returns a map built from one DiRegistry.entry per setting. Each entry takes the
      // ActionHandler type, the scope, a qualifier and a setting name; the qualifier comes from
      // Koin's named called with that same name. The first entry, for audio, instead gets its
      // qualifier from a_2.b with the definition's parameters.
      mapOf(
        DiRegistry.entry(ActionHandler::class.java, scope, a_2.b(scope, "\$this\$single",
            p2 as ParametersHolder, "it", "audio"), null, "audio"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("subtitles"), null, "subtitles"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("accessMoreContent"), null,
            "accessMoreContent"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("modify_favourite_team"), null,
            "modify_favourite_team"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("favorite_channels"), null,
            "favorite_channels"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("auto_play"), null, "auto_play"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("recommendations"), null,
            "recommendations"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("auto_preview"), null, "auto_preview"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("play_videos_with_wifi"), null,
            "play_videos_with_wifi"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("modify_favourite_team"), null,
            "modify_favourite_team"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("rentAndPurchase"), null,
            "rentAndPurchase"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("lockExitKids"), null, "lockExitKids"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("parentalLevel"), null, "parentalLevel"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("changePin"), null, "changePin"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("download_only_with_wifi"), null,
            "download_only_with_wifi"),
        DiRegistry.entry(ActionHandler::class.java, scope, named("downloadManagement"), null,
            "downloadManagement")
      )
    }
    4 -> {
      val scope = p1 as Scope
      // The qualifier comes from the parameters holder, so the CompassApi depends on which
      // ApiClientProvider that qualifier selects. The result of createApi is cast, and any other
      // type throws.
      val qualifier = a_2.b(scope, "\$this\$factory", p2 as ParametersHolder, "it", "COMPASS")
      scope.get<ApiClientProvider>(ApiClientProvider::class, qualifier, null)
          .createApi(CompassApi::class.java) as CompassApi
    }
    // These lookups use no qualifier. Each use case receives the default binding the scope holds
    // for its dependency type.
    5 -> RecordingsUseCase((p1 as Scope).get(IRecordingsRepository::class, null, null))
    6 -> {
      val scope = p1 as Scope
      SyncFirebaseIdsUseCase(scope.get(ClientDataApi::class, null, null),
          scope.get(IdentityProvider::class, null, null))
    }
    7 -> GetOttCatalogsUseCase((p1 as Scope).get(OttCatalogsUseCase::class, null, null))
    // Branch 8 and the default branch hand the whole definition, parameters included, to their
    // creator functions.
    8 -> createPcwRepository(p1 as Scope, p2 as ParametersHolder)
    else -> createOkHttpClient(p1 as Scope, p2 as ParametersHolder)
  }
}
