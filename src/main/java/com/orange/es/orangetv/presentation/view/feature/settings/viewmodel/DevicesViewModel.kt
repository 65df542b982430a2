/*
 * Loads the registered terminals on resume and publishes them for the devices screen. The use-case
 * result branches three ways: a timeout sets a timeout error, any other error sets an error that
 * goes back, and success builds a mutable list that leaves out the first set-top box and the
 * current-device terminal. Those two are passed separately to AddSameDevice and AddSetTopBox along
 * with the list. After the list is published, a Unit event fires when no terminal's id matches
 * this device's terminal id.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import c2.RecordingMapper
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMTerminalStatusCode
import com.orange.es.wasabi.util.notNull
import ea.Analytics
import ha.Event
import ja.ChannelErrorState
import ja.DialogAction
import je.AddSameDevice
import je.AddSetTopBox
import of.launch
import rf.GetTerminalListUseCase
import rf.UnregisterTerminalUseCase
import xa.ToolbarInfo

class DevicesViewModel(private val getTerminalListUseCase: GetTerminalListUseCase, private val unregisterTerminalUseCase: UnregisterTerminalUseCase) : BaseViewModel() {

    val _devicesList: MutableLiveData<List<DeviceVO>> by lazy {
        MutableLiveData<List<DeviceVO>>()
    }

    /**
     * Every value set on the list is re-emitted, wrapped in a new Event.
     */
    val devices: LiveData<Event<List<DeviceVO>>> = Transformations.map(_devicesList) { Event(it) }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getDevices() {
        getTerminalListUseCase.launch(viewModelScope, params = Analytics) {
            // Timeout is tested before hasError, so a timed-out result gets the timeout wording
            // whatever its error flag says.
            if (it.requestStatus == WAMTerminalStatusCode.TIME_OUT) {
                errorData.value = ChannelErrorState(message = WasABI.getWordingString("error.timeout.detail"))
            } else if (!it.hasError) {
                var sameDeviceVO: DeviceVO? = null
                var stbDeviceVO: DeviceVO? = null
                // The first set-top box and the current-device terminal are pulled out of the list;
                // further set-top boxes stay in it.
                val devicesVO = it.model.terminals.mapNotNull deviceFilter@{ device ->
                    if (device.category == "Set-top box" && stbDeviceVO == null) {
                        // A set-top box flagged sameDevice is taken here if it is the first
                        // set-top box. For example, [STB A, STB B, phone(same), tablet] gives
                        // set-top box A, same device phone, and list [B, tablet].
                        stbDeviceVO = RecordingMapper.toDeviceVO(device)
                    } else if (device.sameDevice) {
                        // If several terminals are flagged sameDevice, each overwrites the
                        // previous one, so the last one wins.
                        sameDeviceVO = RecordingMapper.toDeviceVO(device)
                    } else return@deviceFilter RecordingMapper.toDeviceVO(device = device)
                    return@deviceFilter null
                }.toMutableList()
                sameDeviceVO.notNull(AddSameDevice(devicesVO))
                stbDeviceVO.notNull(AddSetTopBox(devicesVO))
                _devicesList.value = devicesVO
                // Notify when this device is no longer among the registered terminals
                if (it.model.terminals.filter { terminal ->
                    terminal.id == WasABI.wamConfig.deviceTerminalId
                }.run { isEmpty() }) eventData.value = Event(Unit)
            } else {
                // Any other failure raises an error whose dialog action is BACK.
                errorData.value = ChannelErrorState(dialogAction = DialogAction.BACK)
            }
        }
    }

    override fun setToolbarInfo() {
        toolbarData.value = ToolbarInfo(WasABI.getWordingString("settings.devices"))
    }
}
