package app.vo

import com.orange.es.wasabi.WasABI

public data class ErrorVO(
    val title: String = WasABI.getWordingString("common.error"),
    val description: String = WasABI.getWordingString("recordings.error.removeRecord"),
    val action: DialogAction = DialogAction.DISMISS,
    val handleAction: () -> Unit = {},
    val buttons: List<String> = emptyList(),
)
