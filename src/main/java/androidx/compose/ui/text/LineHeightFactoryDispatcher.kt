package androidx.compose.ui.text

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.style.LineHeightStyle
import app.channel.favorite.ProfileChannelIdsUseCase
import app.content.model.ActionItem
import app.playback.PreviewInfoUseCase
import com.orange.es.wasabi.di.createCompassApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.usecase.UpdateParentalLevelAction

// A Compose saver, Koin factory lambdas and an item key lambda merged into one class; [kind] selects the body.
class LineHeightFactoryDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Kinds 2 and 3 ignore their arguments and return a new instance each time.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when(kind) {
        0 -> l(p1 as SaverScope, p2 as LineHeightStyle)
        1 -> UpdateParentalLevelAction((p1 as Scope).get())
        2 -> ProfileChannelIdsUseCase()
        3 -> PreviewInfoUseCase()
        // The safe cast leaves an empty id when p2 is not an ActionItem or the chain is null, so
        // the result is "_" plus p1. For example, id 7 and p1 3 give "7_3".
        4 -> "${(p2 as? ActionItem)?.action?.action?.id ?: ""}_$p1"
        else -> createCompassApi(p1 as Scope, p2 as ParametersHolder)
    }
}
