/*
 * One-off screen events; SceneLoaded is sent once a scene's metadata has reached the state.
 */
package scene

import app.ui.base.ComposeStableBase

sealed class SceneEvent (): ComposeStableBase()
{
    data class SceneLoaded (val entryPoint: String) : SceneEvent()
}
