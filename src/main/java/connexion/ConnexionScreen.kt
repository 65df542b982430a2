package connexion

/**
 * The no-connection screen's host: the retry button reloads the network modules and leaves.
 */
interface ConnexionScreen {
    fun unloadAndExit()
}
