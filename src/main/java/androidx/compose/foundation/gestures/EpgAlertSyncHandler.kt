/*
 * Wraps two callbacks behind one Function1. Their captured values sit in five generic slots,
 * filled by one of two public constructors that also fix the variant. Variant 0 forwards three
 * functions and two animation specs to a helper in a fixed slot order. Variant 1 takes a profile
 * lookup result and checks whether the program is among the profile's saved EPG alerts. It then
 * sends the resulting EPG program through the content detail view model to a producer scope.
 */
package androidx.compose.foundation.gestures

import actions.ActionItem
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import com.orange.es.wasabi.model.WAMChannel
import com.orange.es.wasabi.model.WAMProgram2
import app.contentdetail.viewmodel.ContentDetailViewModel
import epg.toEpgProgram
import wam.model.WamEpgAlert
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.result2.Result2
import app.profile2.WamProfileList

// Runs one of two merged functions, chosen by [variant]; the other fields hold the captured values.
class EpgAlertSyncHandler private constructor(
    @JvmField val variant: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
) : Function1<Any?, Any?> {
    /**
     * The slots are filled as first=firstFunction, second=secondFunction, third=provider,
     * fourth=animationSpec and fifth=decayAnimationSpec. Invoke reads them back with the same
     * mapping, so both places must change together.
     */
    constructor(
        animationSpec: AnimationSpec<*>,
        decayAnimationSpec: DecayAnimationSpec<*>,
        firstFunction: Function1<*, *>,
        provider: Function0<*>,
        secondFunction: Function1<*, *>,
    ) : this(0, firstFunction, secondFunction, provider, animationSpec, decayAnimationSpec)

    /**
     * Here the slots follow the parameter order: program, channel, actionItem, viewModel,
     * producerScope.
     */
    constructor(
        program: WAMProgram2,
        channel: WAMChannel,
        actionItem: ActionItem?,
        viewModel: ContentDetailViewModel,
        producerScope: ProducerScope<*>,
    ) : this(1, program, channel, actionItem, viewModel, producerScope)

    override fun invoke(input: Any?): Any? = when (variant) {
        0 -> AnchoredDraggableState.Companion.h(
            first as Function1<*, *>,
            third as Function0<*>,
            fourth as AnimationSpec<*>,
            fifth as DecayAnimationSpec<*>,
            second as Function1<*, *>,
            input,
        )

        else -> run {
            val program = first as WAMProgram2
            val channel = second as WAMChannel
            val actionItem = third as ActionItem?
            val viewModel = fourth as ContentDetailViewModel
            val producerScope = fifth as ProducerScope<*>
            when (val result = input as Result2<*>) {
                is Result2.Success<*> -> {
                    // A missing action item gives order 0.
                    val profile = result.value as WamProfileList.WamProfile?
                    val order = actionItem?.order ?: 0
                    // The alerts are stored as a JSON string in the profile setting named
                    // settings.epgAlerts. A null profile, a missing setting or a null value yields
                    // an empty string instead.
                    val alertString = profile?.settings?.find { it?.name == "settings.epgAlerts" }?.value ?: ""
                    val programId = program.id

                    // Lenient parsing with unknown keys ignored tolerates extra fields in the
                    // stored alerts.
                    val json = Json {
                        this.ignoreUnknownKeys = true
                        this.isLenient = true
                    }
                    // Any parse failure is caught and treated as having no alerts, so bad stored
                    // data never stops the program from being sent.
                    val epgAlerts: List<WamEpgAlert> = try {
                        json.decodeFromString(
                            ListSerializer(WamEpgAlert.serializer()),
                            alertString
                        )
                    } catch (e: Exception) {
                        emptyList()
                    }

                    // Matching is by program id: if the stored alerts hold ids A and B, program B
                    // is marked as having an alert.
                    val hasAlert = epgAlerts.any { it.programId == programId }
                    val epgProgram = toEpgProgram(program, channel, order, hasAlert)
                    ContentDetailViewModel.sendEpgProgramToChannel(viewModel, producerScope, epgProgram)
                }

                is Result2.Failure<*> -> {
                    // On failure the program is still sent, with the alert flag set to false.
                    val order = actionItem?.order ?: 0
                    val epgProgram = toEpgProgram(program, channel, order, false)
                    ContentDetailViewModel.sendEpgProgramToChannel(viewModel, producerScope, epgProgram)
                }
            }
            Unit
        }
    }
}
