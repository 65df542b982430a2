/*
 * Picks one of three actions by id for one captured object: a navigation graph helper, handling a
 * page result for an account view model, or forwarding a deeplink to the host activity. Branch 1
 * posts the sections of a successful page as a one-shot Event, or sets an ErrorVO on failure. In
 * both cases it then posts false to the logged-in source.
 */
package androidx.navigation.internal

import app.home.viewmodel.AccountViewModel
import activity.HostActivity
import androidx.navigation.NavDestination
import app.content.model.Section
import app.navigation.Event
import kotlin.NoWhenBranchMatchedException
import mapping.toPageSection
import page.PageResponse
import app.playback3.BrariLorFragment
import app.result2.Result2
import wam.scene.DeferredRow
import app.vo.ErrorVO

/** Several lambdas sharing one captured object; [`$id`] picks which one runs. */
public class CompositeFunction(
    public val action: Any,
    public val `$id`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$id`) {
        0 -> NavGraphImpl.b(action, p0 as NavDestination)
        1 -> {
          val result = p0 as Result2<*>
          if (result is Result2.Success<*>) {
            val pageContainer = (result.value as PageResponse).content
            val list = ArrayList<Section>()
            for (item in pageContainer.items as Iterable<DeferredRow>) {
              // Rows that map to null are dropped, so three rows with one unmappable row give a
              // two-item list.
              val section = item.toPageSection(null)
              if (section != null) list.add(section)
            }
            ((action as AccountViewModel).liveDataLazy.value as androidx.lifecycle.MutableLiveData<Event<ArrayList<Section>>>).postValue(Event(list))
          } else {
            // A Result2 that is neither Success nor Failure throws.
            if (result !is Result2.Failure<*>) throw NoWhenBranchMatchedException()
            (action as AccountViewModel).contentSource.value = ErrorVO()
          }
          (action as AccountViewModel).loggedInSource.postValue(false)
          Unit
        }
        else -> {
          val deeplink = p0 as String
          val fragment = action as BrariLorFragment
          // The deeplink is forwarded only when tracking is on; otherwise this branch just returns
          // Unit.
          if (fragment.trackActions) {
            (fragment.requireHostActivity() as HostActivity).onAction(deeplink, fragment.trackingParams)
          }
          Unit
        }
    }
}
