/*
 * Serves as one callback type for two unrelated jobs, chosen by which public constructor built it.
 * Mode 0 takes a live player response and writes a PlayerVO or an ErrorVO into a CastViewModel.
 * Mode 1 takes a selected option string and forwards it as a settings-change intent. Fields are
 * stored as Any and cast back inside invoke, so the argument must match the mode.
 */
package app.playerinfo

import app.ads.PlayerVoMapper
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.vo.DialogAction
import app.vo.ErrorVO
import com.orange.es.orangetv.presentation.view.feature.settings.model.SettingComponentVO
import com.orange.es.wasabi.model.WAMLivePlayerInfo
import com.orange.es.wasabi.model.WAMLivePlayerStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import ui.SettingsIntent

class SwitchChangeHandler private constructor(
    private val mode: Int,
    private val target: Any,
    private val channelId: String?,
    private val source: Any
) : (Any?) -> Unit {

    constructor(viewModel: CastViewModel, contentType: ContentType, channelId: String?) : this(
        mode = 0,
        target = viewModel,
        channelId = channelId,
        source = contentType
    )

    constructor(
        onChange: (SettingsIntent) -> Unit,
        channelId: String?,
        switchComponent: SettingComponentVO.SwitchComponentVO
    ) : this(
        mode = 1,
        target = onChange,
        channelId = channelId,
        source = switchComponent
    )

    /**
     * An argument of the wrong type for the mode throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val response = p1 as WasABIResponse
                // target is a private val, so after the first cast Kotlin smart-casts it and can
                // read globalConfig; a null channelId becomes an empty string and a missing DRM
                // list becomes empty.
                if (response.requestStatus == WAMLivePlayerStatusCode.STATUS_SUCCESS) {
                    (target as CastViewModel).playerInfo.value = PlayerVoMapper.toPlayerVoFromLive(
                        response.model as WAMLivePlayerInfo,
                        ContentTypeMapper.toTypeString(source as ContentType),
                        channelId ?: "",
                        target.globalConfig?.sourceType2DRM ?: emptyList()
                    )
                } else {
                    (target as CastViewModel).contentSource.value = ErrorVO(action = DialogAction.BACK)
                }
            }
            else -> {
                val option = p1 as String
                (target as (SettingsIntent) -> Unit).invoke(
                    SettingsIntent.OnSettingsItemValueChanged(
                        channelId,
                        (source as SettingComponentVO.SwitchComponentVO).id,
                        option
                    )
                )
            }
        }
    }
}
