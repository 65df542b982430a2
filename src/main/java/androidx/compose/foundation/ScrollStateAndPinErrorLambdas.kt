/*
 * Groups one-argument operations behind one Function1 type, selected by the constructor's integer.
 * Four codes forward to helpers. The last two return edited UI-state copies: one removes the video
 * asset id from the VPS data, and one sets a localized security error on the PIN configuration
 * state.
 */
package androidx.compose.foundation

import androidx.compose.material3.BadgeKt
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.text.SaversKt

import com.orange.es.wasabi.WasABI

import app.pin.PinConfigUiState
import app.vps.VpsUiState

class ScrollStateAndPinErrorLambdas(a: Int) : Function1<Any?, Any?> {
  @JvmField val a: Int = a

  // [a] selects which of the merged lambda bodies runs.
  override fun invoke(o: Any?): Any? {
    return when (a) {
      0 -> ScrollState.d(o as Int)
      1 -> BadgeKt.e(o as RulerScope)
      2 -> `WideNavigationRailKt$WideNavigationRailLayout$1$2`.b(o as Placeable.PlacementScope)
      3 -> SaversKt.f(o)
      4 -> {
        val state = o as VpsUiState
        val vpsVo = state.vpsVo
        // A null vpsVo stays null. Otherwise only videoAssetId is cleared and the other VPS fields
        // are kept.
        state.copy(vpsVo = vpsVo?.copy(videoAssetId = null))
      }
      else -> {
        val state = o as PinConfigUiState
        // The message comes from a wording lookup by key, so the state holds the resolved text
        // rather than the key.
        state.copy(errorMessage = WasABI.getWordingString("pin.config.error.security"))
      }
    }
  }
}
