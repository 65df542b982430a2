package app.downloads.ui2

import profileedit.ProfileEditionUiState

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO

class ActionAdapter(val delegate: (Any?) -> Any?, val kind:Int
) : (Any?) -> Any? {
    // Kind 0 forwards a toggle value; any other kind maps the profile held by the edition state.
    override fun invoke(p1: Any?): Any? {
        // Kind 0 expects a Boolean and returns Unit; any other kind expects ProfileEditionUiState,
        // and its delegate must return a ProfileVO, or the casts throw ClassCastException.
        return when (kind) {
            0 -> {
                delegate(p1 as Boolean)
                Unit
            }
            else ->  (p1 as ProfileEditionUiState).copy(uiProfile = delegate(p1.uiProfile)as ProfileVO)
        }
    }
}
