/*
 * Dispatches on the selector fixed at construction to one of seven branches. Each branch uses one
 * or both stored objects, target and argument, together with the value passed to invoke. Most
 * branches forward to an existing function and return its result. Branch 4 updates a program guide
 * view model from a Result2, and the default branch inserts rows and returns null. Every cast
 * assumes the selector was paired with matching target and argument types when the object was
 * built.
 */
package androidx.compose.foundation.text.input.internal

import app.alerts2.WamAlert
import android.os.Bundle
import androidx.compose.foundation.text.selection.magnifierModifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.serialization.restoreFromBundle
import androidx.compose.runtime.snapshots.mergedReadObserver
import androidx.compose.ui.unit.Density
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.sqlite.SQLiteConnection
import com.orange.es.wasabi.database.RecordingsDao_Impl
import com.orange.es.wasabi.dcs.DcsPlayerDispatcher
import app.download.db.ProfileDaoImpl
import epg.ProgramMapper
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import app.scene.ProgramEvent
import app.scene.ProgramGuideViewModel
import app.result2.Result2

/**
 * Runs one of several merged callbacks against [target] and [argument], chosen by [selector].
 */
class ResultHandlerLambda(val selector: Int, val target: Any, val argument: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Selectors 0 to 5 have their own branch; every other value runs the else branch.
        when (this.selector) {
            5 -> {
                val bundle = p0 as Bundle
                // The incoming Bundle is decoded with the stored serializer and configuration, and
                // the decoded value is returned.
                return restoreFromBundle(this.target as KSerializer<*>, this.argument as SavedStateConfiguration, bundle)
            }

            4 -> {
                val result = p0 as Result2<*>
                // Only a Success carrying true triggers work. A Success carrying false and a
                // Failure both just return Unit, while any other Result2 subtype throws.
                if (result is Result2.Success) {
                    // result.value is cast to Boolean, so a Success holding any other type fails
                    // here with ClassCastException.
                    val value = result.value as Boolean
                    if (value) {
                        // The stored WamAlert becomes a notify program that is used twice, first
                        // to reduce the view model's state and then to send an AlertUpdated event.
                        val notifyProgram = ProgramMapper.toNotifyProgram(this.target as WamAlert, false, null)
                        val dcsPlayerDispatcher = DcsPlayerDispatcher(notifyProgram, 1)
                        val viewModel = (this.argument as ProgramGuideViewModel)
                        viewModel.reduceState(dcsPlayerDispatcher)
                        viewModel.sendEvent(ProgramEvent.AlertUpdated(notifyProgram))
                    }
                } else {
                    if (result !is Result2.Failure) {
                        throw NoWhenBranchMatchedException()
                    }
                }

                return Unit
            }
            3 -> {
                val list = (this.argument as List<Any?>)
                val connection = (p0 as SQLiteConnection)
                // The stored list is written through the given connection by the DAO held in
                // target, and the DAO's result is returned.
                return RecordingsDao_Impl.insertAllRecordings(this.target as RecordingsDao_Impl, list, connection)
            }
            2 -> {
                // Both stored functions and the incoming value are forwarded unchanged, and the
                // helper's result is returned.
                return mergedReadObserver(this.target as Function1<Any?, Unit>, this.argument as Function1<Any?, Unit>, p0)
            }
            1 -> {
                val function = p0 as Function0<*>
                return magnifierModifier(this.target as Density, this.argument as MutableState<*>, function)
            }
            0 -> {
                val endRef = this.argument as Ref.IntRef
                val matchResult = p0 as MatchResult
                // Both target and argument must be Ref.IntRef holders; target is passed first,
                // then argument, followed by the incoming match.
                return HandwritingGestureApi34.isRangeMatch(this.target as Ref.IntRef, endRef, matchResult)
            }
            else -> {
                val connection = (p0 as SQLiteConnection)
                (this.target as ProfileDaoImpl).utf8LengthDbHelper.insert(connection, this.argument as List<Any>)
                // Unlike the other branches, this one returns null rather than anything produced
                // by the insert.
                return null
            }
        }
    }
}
