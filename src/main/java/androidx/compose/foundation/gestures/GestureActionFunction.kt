/*
 * Adapts several single-argument callbacks to Function1 by switching on caseIndex, which is fixed
 * at construction along with the target that the chosen branch casts and acts on. Branches 0 and 1
 * forward to library functions and return their result. Branches 2 to 4 and the fallback only
 * cause side effects and return Unit. Every caseIndex other than 0 to 4 passes a CastCrewVO to the
 * private overload, which logs an analytics click and then navigates to a search. Target and
 * argument are cast unchecked, so a mismatched pair throws ClassCastException when the function is
 * called.
 */
package androidx.compose.foundation.gestures

import android.content.Intent
import android.os.Bundle
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.pal.ma_2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import analytics3.EventType
import cast.CastViewModel
import app.content.model.FilterRow
import app.contentdetail.viewmodel.ContentDetailViewModel
import guide.CurrentGuideWamProgram
import app.navigation.AppDependencies
import navigation.Destination
import app.playback3.BrariLorFragment
import result.DataResult
import app.scene.SceneFragment
import app.vo.ErrorVO
import app.vps.CastCrewVO
import app.vps.VpsUiState

class GestureActionFunction(val target: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
   override operator fun invoke(p0: Any?): Any? {
      when (this.caseIndex) {
         0 -> return ScrollableNode.c(this.target as ScrollableNode, p0 as LayoutCoordinates)
         1 -> return BottomSheetScaffoldKt.b(this.target as SheetState, p0 as GraphicsLayerScope)
         // The listener is reached with a safe call, so a SceneFragment without a
         // navigationListener turns the selection into a no-op.
         2 -> {
            val filterRow = p0 as FilterRow
            (this.target as SceneFragment).navigationListener?.onFilterRowSelected(filterRow)
         }
         3 -> {
            // The deep link and the profile go into one Bundle under the keys DEEP_LINK and
            // PROFILE, which is then merged into the target Intent, so any receiver must read them
            // back under those exact keys.
            val deepLinkProfile = p0 as Destination.DeepLinkProfile
            val bundle = Bundle()
            bundle.putParcelable("DEEP_LINK", deepLinkProfile.deepLink)
            bundle.putParcelable("PROFILE", deepLinkProfile.profile)
            val intent = this.target as Intent
            intent.putExtras(bundle)
            intent.addFlags(603979776)
         }
         4 -> {
            val result = p0 as DataResult<*>
            val viewModel = this.target as CastViewModel
            // Success unwraps the value as a CurrentGuideWamProgram, passes it through ma_2.a and
            // publishes the result on currentProgram. Failure publishes a new empty ErrorVO, so
            // observers learn that an error happened but get no details from this path.
            when (result) {
               is DataResult.Success<*> -> {
                  val program = result.value as CurrentGuideWamProgram
                  (viewModel.currentProgram.value as MutableLiveData<Any?>).value = ma_2.a(program)
               }
               is DataResult.Failure -> {
                  viewModel.errorLiveData().value = ErrorVO()
               }
            }
         }
         else -> this.invoke(p0 as CastCrewVO)
      }
      return Unit
   }

   // Tracks the click on a cast or crew member and opens the search for them
   private operator fun invoke(eachCastCrewItem: CastCrewVO) {
      // target must be a BrariLorFragment for this path.
      val fragment = this.target as BrariLorFragment
      // The current VpsUiState supplies the externalId for HOME_ID. String concatenation with a
      // null vpsVo yields "VPS_null".
      val viewModel = fragment.vpsContentDetailViewModel as ContentDetailViewModel
      // Row, column and row id are constants, so every cast or crew click is reported at the same
      // position whichever member was tapped.
      WasABI.eventsHandler.trackEvent(
         EventType.CONTENT_CLICK,
         mutableMapOf(
            YouboraFireEvent.TITLE.value to eachCastCrewItem.name,
            YouboraFireEvent.ROW_ID.value to "1",
            YouboraFireEvent.ROW_TITLE.value to WasABI.getWordingString("vps.contributors"),
            YouboraFireEvent.ROW.value to "0",
            YouboraFireEvent.COLUMN.value to "0",
            YouboraFireEvent.TYPE_CONTENT.value to "N/A",
            YouboraFireEvent.HOME_NAME.value to "VPS",
            YouboraFireEvent.HOME_ID.value to "VPS_" + (viewModel.stateFlow.value as VpsUiState).vpsVo?.externalId,
            YouboraFireEvent.ROW_TYPE.value to "horizontal",
            YouboraFireEvent.IMG.value to eachCastCrewItem.imageUrl,
         ),
      )
      // Navigation runs only after tracking, with the member's id as the search query.
      // requireActivity throws if the fragment is not attached, and in that case the event has
      // already been sent.
      val appDependencies = fragment.binding.value as AppDependencies
      val destination = Destination.OpenSearchQuery(eachCastCrewItem.id)
      val activity = fragment.requireActivity()
      appDependencies.navigate(destination, activity)
   }
}
