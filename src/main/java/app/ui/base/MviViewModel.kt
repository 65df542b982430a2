package app.ui.base

import androidx.lifecycle.viewModelScope
import app.api.GlobalConfig
import app.configuration.AppConfigurationUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tcs.usecases.GetTcsForProfileUseCase

abstract class MviViewModel<STATE : ComposeStableHolder, INTENT : ComposeStableMarker, EVENT : ComposeStableBase>(
    val tcsUseCase: GetTcsForProfileUseCase,
    val appConfigUseCase: AppConfigurationUseCase
) : BaseViewModel() {

    val mutableState = MutableStateFlow<GlobalConfig?>(null)

    /** The configuration loaded at start; null until [awaitInitialization] returns. */
    val globalConfig: GlobalConfig? get() = mutableState.value

    /**
     * Loads the configuration into [mutableState]. It is started right away and can be
     * awaited through [awaitInitialization].
     */
    private val initJob: Deferred<Unit> = viewModelScope.async(start = CoroutineStart.LAZY) {
        // Both use cases run concurrently inside one coroutineScope, so if either throws, the
        // other is cancelled and mutableState keeps its previous value.
        mutableState.value = coroutineScope { LoadDataCoroutine(this@MviViewModel)(this) }
    }

    init {
        // The job is lazy so that it cannot start before the constructor has assigned it; starting
        // it here begins loading as soon as the view model exists.
        initJob.start()
    }

    /**
     * Awaiting rethrows any exception the loading job ended with, so callers see a failed load
     * here.
     */
    suspend fun awaitInitialization() = initJob.await()


    // The initial state of the screen
    abstract val initialState: STATE
    var screenState: GlobalConfig? = null

    // Mutable state of the screen
    val mutableStateLazy = lazy {
        // Lazy because initialState is abstract and is overridden in a subclass, whose fields are
        // not yet set while this base class is being constructed.
        MutableStateFlow(initialState)
    }

    // StateFlow to observe state changes
    private val stateFlowLazy = lazy {
        mutableStateLazy.value.asStateFlow()
    }

    // Method to expose StateFlow directly
    fun getStateFlow() = stateFlowLazy.value

    // Property form of the same flow; Kotlin callers read it as `stateFlow`
    val stateFlow: StateFlow<STATE>
        @JvmName("stateFlowProperty") get() = stateFlowLazy.value


    // Intent channel to receive intents (events) from the UI
    private val intentFlow = MutableSharedFlow<INTENT>(
        replay = 1,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * With replay = 1 a new collector first receives the most recent intent, even if it was
     * already handled by an earlier collector.
     */
    val intents = intentFlow.asSharedFlow()

    // Event channel to send events to the UI
    private val eventFlow = MutableSharedFlow<EVENT>()
    /**
     * With no buffer and no replay, emit suspends until collectors take the event, and an event
     * sent while nobody collects is lost.
     */
    val events = eventFlow.asSharedFlow()

    fun sendEvent(event: EVENT) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Emits an intent. If it fails to emit, it retries inside a coroutine.
     */
    fun dispatchIntent(intent: INTENT) {
        // If the intent fails to be emitted immediately, launch a coroutine to retry emitting it
        if (!intentFlow.tryEmit(intent)) {
            // With DROP_OLDEST the buffer never fills, so tryEmit should succeed and this fallback
            // is not expected to run.
            viewModelScope.launch {
                intentFlow.emit(intent) // Suspends until the intent is successfully emitted
            }
        }
    }

    // Function to reduce state (moving state mutation to the ViewModel)
    fun reduceState(reducer: STATE.() -> STATE) {
        // Read and write are separate steps, so two concurrent reducers can overwrite each other;
        // MutableStateFlow.update would make this atomic.
        mutableStateLazy.value.value =
            mutableStateLazy.value.value.reducer() // Apply the reducer to update the state
    }
}
