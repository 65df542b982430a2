package version

/**
 * The version dialog to show at start: a failed version check carries it, so it is the failure's
 * error.
 */
class VersionDialogData(
    val title: String,
    val description: String,
    val newFeatures: List<String>,
    val dialogType: DialogType,
) : Throwable(title) {
    enum class DialogType { BLOCKING, WARNING }
}
