package app.vo

import com.orange.es.wasabi.WasABI

public data class ErrorVO(
    val title: String = WasABI.getWordingString("common.error"),
    val description: String = WasABI.getWordingString("recordings.error.removeRecord"),
    val action: DialogAction = DialogAction.DISMISS,
    val handleAction: () -> Unit = {},
    val buttons: List<String> = emptyList(),
    // How a fragment's host shows the error (BaseFragment): an empty view or an error view with
    // its texts and retry.
    val isColorInfoModelError: Boolean? = null,
    val showEmptyView: Boolean = false,
    val buttonText: String? = null,
    val errorTitle: String? = null,
    val errorMessage: String? = null,
    val errorDetails: String? = null,
    val onRetry: (() -> Unit)? = null,
    val errorRetry: String? = null,
    val errorRetryManual: String? = null,
)
