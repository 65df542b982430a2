/*
 * Holds the state for one EPG program and its recording. loadProgramInfo turns a WAMProgram2 into
 * an EpgProgramVO, picks the action offered to a logged-in user, then fetches channel data and
 * passes the result to ChannelDataHandler with this view model. orderRecording orders a recording
 * and then calls fetchRecording, which looks the recording up locally. fetchRecording either
 * forwards the recording to sendRecordingRequest or stores it in recordingLiveData and calls
 * deleteRecording. deleteRecording goes through fetchRecording first when recordingLiveData has no
 * id yet, so the two call each other once. errorLiveData carries state between these calls, and
 * loadingLiveData is set during each order and delete.
 */
package com.orange.es.orangetv.presentation.view.feature.epgprogram.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.orangetv.presentation.view.feature.epgprogram.model.NotifyProgramVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMProgram2
import com.orange.es.wasabi.rtv.model.RMOrderRecording

import i7.ParcelHelper

import java.util.Calendar
import java.util.concurrent.TimeUnit

import l5.executeAction

import m9.DeleteAlertUseCase
import m9.InsertNotifyProgramUseCase

import of.executeUseCase

import q9.Action

import rf.DeleteRecordingUseCase
import rf.GetAlertsUseCase
import rf.GetChannelDataUseCase
import rf.GetLocalRecordingByIdUseCase
import rf.GetProgramInfoUseCase
import rf.OrderRecordingUseCase
import rf.RegisterEventUseCase

import w4.toPlaybackInfo

import x9.GetWatchingContentUseCase

import yb.ChannelDataHandler
import yb.RecordingResultCallback

import ja.ChannelErrorState

import zb.PlaybackInfo

class EpgProgramViewModel(
    private val getProgramInfoUseCase: GetProgramInfoUseCase,
    private val getChannelDataUseCase: GetChannelDataUseCase,
    private val orderRecordingUseCase: OrderRecordingUseCase,
    private val deleteRecordingUseCase: DeleteRecordingUseCase,
    private val getLocalRecordingByIdUseCase: GetLocalRecordingByIdUseCase,
    private val deleteAlertUseCase: DeleteAlertUseCase,
    private val insertNotifyProgramUseCase: InsertNotifyProgramUseCase,
    private val getAlertsUseCase: GetAlertsUseCase,
    private val registerEventUseCase: RegisterEventUseCase,
    private val getPCWRecordingsResumePosition: Action,
    private val getWatchingContentUseCase: GetWatchingContentUseCase
) : BaseViewModel() {

    /**
     * Read only when fetchRecording builds a PlaybackInfo for a recording not found locally; it
     * must be null or a decimal number, since toLong throws on anything else.
     */
    var programId: String? = null

    /**
     * Each public alias reads its private lazy during construction, so the lazy resolves at once
     * and both names share one object; recordingStatus likewise returns recordingLiveData itself.
     */
    private val programLiveData by lazy { MutableLiveData<EpgProgramVO>() }
    val programData: MutableLiveData<EpgProgramVO> = programLiveData
    private val alertLiveData by lazy { MutableLiveData<Any>() }
    val alertData: MutableLiveData<Any> = alertLiveData
    private val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val loadingData: MutableLiveData<Boolean> = loadingLiveData
    /**
     * Its meaning depends on the caller: orderRecording sets true on success, deleteRecording sets
     * true on failure, and fetchRecording sets false when a local recording is found.
     */
    val errorLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val errorData: MutableLiveData<Boolean> = errorLiveData
    val recordingLiveData: MutableLiveData<PlaybackInfo> by lazy { MutableLiveData<PlaybackInfo>() }
    val notifyPrograms = MutableLiveData<List<NotifyProgramVO>>()
    val notifyProgram = MutableLiveData<NotifyProgramVO>()

    val recordingStatus: MutableLiveData<PlaybackInfo>
        get() = recordingLiveData

    fun loadProgramInfo(
        apiProgram: WAMProgram2,
        playbackInfo: ParcelHelper?,
        channelId: String?
    ) {
        // durationInMinutes truncates: start 0 and end 5,430,000 ms give 90 minutes, not 90.5.
        val epgProgramVO = EpgProgramVO(
            apiProgram.id,
            apiProgram.name,
            platformImageUrl = WasABI.getPlatformImageUrl(apiProgram.imageUrl),
            channelId = apiProgram.externalChannelId,
            genericId = apiProgram.genericId,
            episodeId = apiProgram.episodeId,
            description = apiProgram.description,
            endDate = apiProgram.endDate,
            startDate = apiProgram.startDate,
            durationInMinutes = TimeUnit.MILLISECONDS.toMinutes(apiProgram.endDate - apiProgram.startDate),
            parentalLevel = apiProgram.parentalLevel,
            genres = apiProgram.genreEntityList,
            recordable = apiProgram.isRecordable,
            recordableEnabled = apiProgram.isRecordableEnabled,
            catchUpEnabled = apiProgram.isCatchup
        )
        // Without a logged-in user, action keeps whatever value EpgProgramVO gives it.
        if (isUserLoggedIn()) {
            val currentTime = Calendar.getInstance().time.time
            // Airing or already finished programs can be played; future ones are announced as coming soon
            epgProgramVO.action = if (currentTime in epgProgramVO.startDate until epgProgramVO.endDate ||
                currentTime > epgProgramVO.endDate
            ) {
                // With start 1000, end 2000 and now 1500 the program is airing; a stored progress
                // above zero, such as 120, gives CONTINUE, while a null playbackInfo counts as 0
                // and gives PLAY.
                if ((playbackInfo?.getProgress() ?: 0) > 0) EpgProgramVO.Action.CONTINUE
                else EpgProgramVO.Action.PLAY
            } else if (!epgProgramVO.recordable) {
                EpgProgramVO.Action.DISABLE
            } else {
                EpgProgramVO.Action.SOON
            }
        }

        // A non-empty channelId argument replaces the program's externalChannelId, so it decides
        // which channel's data is fetched below.
        channelId?.takeIf { it.isNotEmpty() }?.let {
            epgProgramVO.channelId = it
        }

        // The handler gets both the value object and this view model; the channel data result is
        // processed there.
        getChannelDataUseCase.executeUseCase(
            viewModelScope,
            params = GetChannelDataUseCase.ChannelDataParams(epgProgramVO.channelId),
            success = ChannelDataHandler(epgProgramVO, this)
        )
    }

    fun sendCompassEvent(programVO: EpgProgramVO, compassEventType: String) {
        // A channel id that is not a number counts as 0 and sends no event
        val channelId = try {
            // "42" gives 42 and an event is sent, while "abc" and "0" both end as 0.
            programVO.channelId.toLong()
        } catch (e: NumberFormatException) {
            0L
        }
        if (channelId != 0L) {
            registerEventUseCase.executeUseCase(
                viewModelScope,
                params = RegisterEventUseCase.RegisterEventRequest(compassEventType, channelId)
            )
        }
    }

    fun orderRecording(forceSendRecording: Boolean) {
        // programData must already hold a value, since both dates are read with !!; an empty
        // episodeId is sent as null.
        loadingLiveData.value = true
        // On success loading ends, errorLiveData becomes true only when the order had no error,
        // and fetchRecording runs with both flags false, so a recording not yet stored locally is
        // still sent using the program data.
        orderRecordingUseCase.executeUseCase(
            viewModelScope,
            params = OrderRecordingUseCase.OrderRecordingRequest(
                programData.value!!.startDate,
                programData.value!!.endDate,
                programData.value?.genericId.toString(),
                programData.value?.channelId ?: "",
                programData.value?.episodeId?.takeIf { it.isNotEmpty() },
                forceSendRecording
            ),
            success = {
                loadingLiveData.value = false
                errorLiveData.value = it.hasError.not()
                fetchRecording(forceDeleteRecording = false, forceSendRecording = false)
                if (it.hasError) {
                    // On failure the model is cast to RMOrderRecording; a MAX_QUOTA_EXCEEDED
                    // status shows the storage wording, and any other status shows its own message
                    // or an empty string.
                    errorMessage.value = ChannelErrorState(
                        message = if ((it.model as RMOrderRecording).result.status == "MAX_QUOTA_EXCEEDED") {
                            WasABI.getWordingString("common.record.errorStorage")
                        } else {
                            (it.model as RMOrderRecording).result.message ?: ""
                        }
                    )
                }
            }
        )
    }

    fun fetchRecording(forceDeleteRecording: Boolean, forceSendRecording: Boolean) {
        val program = programData.value
        // The lookup key is the program id as text; with no program loaded it is the string
        // "null".
        getLocalRecordingByIdUseCase.executeUseCase(
            viewModelScope,
            params = GetLocalRecordingByIdUseCase.GetLocalRecordingByIdRequest(
                program?.id.toString()
            ),
            success = { wamRecording ->
                wamRecording?.let {
                    errorLiveData.value = false
                    // forceSendRecording is passed on as deleteRecording's force flag; storing the
                    // recording first gives deleteRecording the id it needs, so it deletes instead
                    // of looking up again.
                    if (forceDeleteRecording) {
                        recordingLiveData.value = it.toPlaybackInfo()
                        deleteRecording(forceSendRecording)
                    } else sendRecordingRequest(it.toPlaybackInfo())
                } ?: run {
                    // Only when a successful orderRecording has left errorLiveData true is a
                    // PlaybackInfo built from the program fields, with -1 or empty fallbacks and a
                    // 0 position.
                    if (errorLiveData.value != true) return@run
                    sendRecordingRequest(
                        PlaybackInfo(
                            programId?.toLong() ?: -1L,
                            program?.channelId ?: "",
                            program?.channelId ?: "",
                            program?.name ?: "",
                            program?.startDate ?: -1L,
                            program?.endDate ?: -1L,
                            program?.parentalLevel ?: -1,
                            program?.id ?: "",
                            0L,
                            program?.platformImageUrl ?: "",
                            false,
                            null
                        )
                    )
                }
            }
        )
    }

    fun deleteRecording(forceDeleteRecording: Boolean) {
        // With no id known yet, fetchRecording with forceDeleteRecording true loads the recording,
        // stores it and calls back here; if no local recording is found, no deletion happens.
        if (recordingLiveData.value?.id == null) fetchRecording(
            forceDeleteRecording = true,
            forceSendRecording = forceDeleteRecording
        )
        else {
            loadingLiveData.value = true
            // The request carries the recording's id, its optional recordingId and the force flag;
            // errorLiveData ends true only when the response has an error.
            deleteRecordingUseCase.executeUseCase(
                viewModelScope,
                params = DeleteRecordingUseCase.DeleteRecordingRequest(
                    recordingLiveData.value?.id!!,
                    recordingId = recordingLiveData.value?.recordingId,
                    forceDelete = forceDeleteRecording
                ),
                success = { deleteRecordingResponse ->
                    loadingLiveData.value = false
                    errorLiveData.value = deleteRecordingResponse.hasError
                }
            )
        }
    }

    private fun sendRecordingRequest(playbackInfo: PlaybackInfo) {
        // The resume position lookup is keyed by the PlaybackInfo id as text, and
        // RecordingResultCallback gets this view model with the same PlaybackInfo to handle the
        // result.
        getPCWRecordingsResumePosition.executeAction(
            viewModelScope,
            Action.ActionRequest(playbackInfo.id.toString()),
            success = RecordingResultCallback(this, playbackInfo)
        )
    }
}
