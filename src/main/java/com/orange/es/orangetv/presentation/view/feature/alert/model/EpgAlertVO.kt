package com.orange.es.orangetv.presentation.view.feature.alert.model

/** The EPG alert nearest in time: the programme and channel whose info is shown for it. */
data class EpgAlertVO(val channelId: String, val programId: String, val startDate: String)
