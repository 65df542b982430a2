package app.navigation

/**
 * Host told when a screen starts loading its content, and shown its empty or error view.
 */
interface LoadingListener {
    fun showProgress()

    fun empty(text: String?) {}

    fun error(
        buttonText: String?, errorTitle: String?, errorMessage: String?, onRetry: (() -> Unit)?,
        errorDetails: String?, errorRetry: String? = null, errorRetryManual: String? = null
    ) {}

    fun error(buttonText: String?, errorTitle: String?, errorMessage: String?, errorDetails: String?) {}
}
