/*
 * Routes a tapped search result: in PIS mode it packs the result and the current query text into a
 * PISItemVO for searchCallback; otherwise it hands the entry point and channel id to
 * eventListener.
 */
package search2

import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO

internal class ResultClickHandler(private val pisMode: Boolean, private val fragment: SearchFragment) :
    Function1<NavigationContentVO, Unit> {

    override fun invoke(vo: NavigationContentVO) {
        if (pisMode) {
            val entryPoint = vo.entryPoint
            val query = fragment.searchBinding?.searchView?.query.toString()
            // A missing parental level defaults to 0 and a missing channel id to an empty string.
            val prLevel = vo.prLevel ?: 0
            val id = vo.channelId ?: ""
            val title = vo.title
            val url = vo.imageUrl
            val aspectRatio = vo.aspectRatio
            val item = PISItemVO(entryPoint, title, query, url, aspectRatio, prLevel, id)
            fragment.searchCallback?.onPisItemSelected(item)
        } else {
            with(fragment.eventListener) {
                this?.onContentSelected(vo.entryPoint, vo.channelId)
            }
        }
    }
}
