/*
 * Holds the channel screen's state and turns its two intents into state changes and channel
 * commands. Once the base class initialization finishes, intents are collected one at a time. A
 * load intent sets the mode and fills the list from the channels command. A select intent flips a
 * channel's favourite flags in the list and sends an update command.
 */
package channels.presentation

import androidx.lifecycle.viewModelScope
import app.channel.command.GetChannelsCommand
import app.channel.command.UpdateChannelCommand
import app.channels.ui.ChannelMode
import app.channels.ui.ChannelsEvent
import app.channels.ui.ChannelsUiState
import app.channels.ui.isFav
import app.configuration.AppConfigurationUseCase
import app.result2.Result2
import app.ui.base.ComposeStableBase
import app.ui.base.MviViewModel
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase
import ui.ChannelFlag

class ChannelsViewModel(
    getTCSUseCase: GetTcsForProfileUseCase,
    getAppConfigurationUseCase: AppConfigurationUseCase,
    private val getChannelsUseCase: GetChannelsCommand,
    private val updateChannelUseCase: UpdateChannelCommand,
) : MviViewModel<ChannelsUiState, ChannelsEvent, ComposeStableBase>(getTCSUseCase, getAppConfigurationUseCase) {

    init {
        viewModelScope.launch {
            awaitInitialization()

            // Intents are collected in their own coroutine once initialization is done
            viewModelScope.launch {
                // Wrapping each intent in a one-element flow with flatMapConcat keeps arrival
                // order, and collect finishes handling one intent before taking the next.
                intents.flatMapConcat { flowOf(it) }
                    .collect { intent ->
                        when (intent) {
                            is ChannelsEvent.LoadChannels -> {
                                // The mode is set at once, before the channel result arrives, and
                                // is set again together with the result.
                                reduceState { copy(mode = intent.mode) }

                                // A result that is not Success gives an empty list. NORMAL keeps
                                // only channels that are not favourites; FAVOURITES and FILTERS
                                // keep all of them. For example, three channels with one favourite
                                // give two in NORMAL and three otherwise.
                                getChannelsUseCase.executeDefault(viewModelScope, Unit) { result ->
                                    reduceState { copy(
                                        channels = (result as? Result2.Success)?.value.orEmpty().filter { channel ->
                                            // The favourites grid lists every channel, its favourites marked.
                                            intent.mode == ChannelMode.FAVOURITES ||
                                                    (!channel.isFav() && intent.mode == ChannelMode.NORMAL) ||
                                                    intent.mode == ChannelMode.FILTERS
                                        },
                                        mode = intent.mode
                                    )
                                    }
                                }
                            }

                            is ChannelsEvent.SelectChannel -> {
                                // The mode is read from the current state, not from the intent, so
                                // selections made in NORMAL or FILTERS mode do nothing.
                                if (getStateFlow().value.mode == ChannelMode.FAVOURITES) {
                                    val channel = intent.channel
                                    // Toggling replaces the whole flag list, so any other flags on
                                    // the channel are lost in both directions; the stored favourite
                                    // flag gives the direction.
                                    val updatedChannels = if (channel.isFav()) {
                                        channel.copy(properties = listOf(ChannelFlag.NONE))
                                    } else {
                                        channel.copy(properties = listOf(ChannelFlag.SELECTED, ChannelFlag.FAVOURITE_CHANNEL))
                                    }

                                    // Only the entry with the same id is replaced, and the state
                                    // changes before the update command is issued.
                                    reduceState { copy(channels = channels.map { if (it.id == channel.id) updatedChannels else it }) }
                                    // The command gets only the channel id, not the new flags.
                                    updateChannelUseCase.executeDefault(viewModelScope, UpdateChannelCommand.UpdateChannelParams(intent.channel.id ?: ""))
                                }

                            }
                        }
                    }
            }
        }
    }

    override val initialState = ChannelsUiState()
}
