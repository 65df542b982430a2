/*
 * A Function1 capturing two values, first and second, whose kind selects one of seven behaviours,
 * each casting the captured values and arg to the types it needs. Kinds 0 to 3 and 5 forward the
 * captured pair and the argument to other functions. Kind 4 records and selects an audio or
 * subtitle track, and any other kind emits the team row's items into a LazyListScope. Kind 4
 * writes through the captured ObjectRef, so the caller finds the most recently chosen track there.
 */
package androidx.compose.animation.core

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.sqlite.SQLiteConnection
import com.orange.es.wasabi.database.NotificationsDao_Impl
import com.orange.es.wasabi.database.model.AlertEntity
import app.model2.AudioSubtitleInfo
import app.content.model.MyTeamRowVO
import app.vps.ui.IndexedListGetter
import app.ui.row.LazyItemsLambda
import app.player.BasePlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.PairSerializer
import kotlin.jvm.internal.Ref

class MultiplexFunctionG(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return Transition.b((first as CoroutineScope), (second as Transition<*>), (arg as DisposableEffectScope))
            1 -> return androidx.compose.foundation.text.selection.h((first as SelectionManager), (second as Context), (arg as TextContextMenuBuilderScope))
            2 -> return androidx.compose.material3.internal.c((first as Outline), (second as ColorProducer), (arg as DrawScope))
            // Inserts the captured alert through the captured DAO on the given connection and
            // returns the result of that call.
            3 -> return NotificationsDao_Impl.insertNotifyProgramWith((first as NotificationsDao_Impl), (second as AlertEntity), (arg as SQLiteConnection))
            4 -> {
                // The ObjectRef is updated first, then the track is flagged as selected, then the
                // player is asked to select it by codeId; this branch does not touch any
                // previously selected entry.
                val audioSubtitleInfo = (arg as AudioSubtitleInfo)
                (first as Ref.ObjectRef<AudioSubtitleInfo>).element = audioSubtitleInfo
                audioSubtitleInfo.selected = true
                (second as BasePlayerFragment).player.selectTrack(audioSubtitleInfo.codeId)
                return Unit
            }
            5 -> return PairSerializer.a((first as KSerializer<Any?>),(second as KSerializer<Any?>),(arg as ClassSerialDescriptorBuilder))
            else -> {
                // items.size becomes the item count and null is passed as the key, so items are
                // keyed by position. IndexedListGetter fills the content-type slot, and the
                // composable lambda, built from the same list and the captured function second,
                // renders each row.
                val items = (first as MyTeamRowVO).items
                (arg as LazyListScope).items(items.size, null, IndexedListGetter(items, 1), (composableLambdaInstance(802480018, true, LazyItemsLambda(items, (second) as Function1<Any, Unit>)) as Function4<LazyItemScope, Int, Composer, Int, Unit>))
                return Unit
            }
        }
    }
}
