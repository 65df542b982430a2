/*
 * Routes one untyped argument to a handler chosen by the type code. Each handler casts the stored
 * owner to the object it acts on: the EPG view model, a text node, the cast activity, the search
 * fragment, a collection or the share fragment. A recording result updates view-model state, a
 * continue-watching item fills the activity's player info and starts loading, and a filter list
 * rebuilds the search filter row. A wrong owner or argument type throws ClassCastException.
 */
package app.epg

import androidx.compose.foundation.lazy.grid.CastAndVpsLambdas
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.model2.ContentType
import app.model2.ContentTypeMapper
import app.model2.ContinueWatchingProgram
import app.result2.Defaults
import app.result2.Result2
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.util.notNull
import events.CastEvent
import java.io.Serializable
import navigation2.Destination
import search.SearchFilterAdapter
import search2.FilterSelectedListener
import search2.SearchFragment
import socialshare.SocialShareFragment

class ChromeCastHandler(private val owner: Any, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when(type) {
        0 -> handleWasabiResult(p1)
        1 -> handleSkipToNextTrack(p1)
        2 -> handleToggleTrackList(p1)
        3 -> updateFilterListAdapter(p1)
        4 -> PersistentVectorBuilder.i(owner as Collection<*>, p1)
        else -> handlePositiveButtonClick(p1)
    }

    /**
     * On success, reduces the view-model state with a SessionResponseHandler built from the
     * recording and returns the recording. A failure leaves state unchanged and returns null.
     */
    private fun handleWasabiResult(p1: Any?): Any? {
        val result = p1 as Result2<*>
        val viewModel = owner as EpgProgramViewModel
        return when (result) {
            is Result2.Success -> {
                val wasabiResult = result.value as WAMRecording
                val state = SessionResponseHandler(wasabiResult, 0)
                viewModel.reduceState(reducer = state)
                wasabiResult
            }
            is Result2.Failure -> null
        }
    }

    private fun handleSkipToNextTrack(p1: Any?): Any? {
        return TextAnnotatedStringNode.e(owner as TextAnnotatedStringNode, p1 as Boolean)
    }

    /**
     * The resume position is always copied, but the id is copied with type U7D only when it is
     * non-null. A non-empty vodId then overrides the type to VOD and loads VOD content. Otherwise
     * the view model loads by channel and program id. For example, a non-null id with an empty
     * vodId leads to loadContent with CATCHUP and the type string for CATCHUP.
     */
    private fun handleToggleTrackList(p1: Any?): Unit {
        val typedItem = p1 as ContinueWatchingProgram
        return run {
            val activity = owner as ChromeCastActivity
            activity.infoToPlayer.resumePosition = typedItem.resumePosition
            val id = typedItem.id
            if (id != null) {
                activity.infoToPlayer.id = id
                activity.infoToPlayer.type = ContentType.U7D
            }
            val vodId = typedItem.vodId
            if (!vodId.isNullOrEmpty()) {
                activity.infoToPlayer.type = ContentType.VOD
                activity.loadVodContent()
            } else {
                // Catch-up playback is requested for U7D content
                activity.viewModel.loadContent(
                    if (activity.infoToPlayer.type == ContentType.U7D)
                        ContentType.CATCHUP
                    else activity.infoToPlayer.type,
                    activity.infoToPlayer.channelId,
                    activity.infoToPlayer.programId,
                    ContentTypeMapper.toTypeString(
                        if (activity.infoToPlayer.type == ContentType.U7D)
                            ContentType.CATCHUP
                        else activity.infoToPlayer.type),
                    Defaults
                )
            }
            return@run
        }
    }

    /**
     * Stores the argument on the share fragment as its share content. Anything other than a
     * TitledRowDestination throws ClassCastException.
     */
    private fun handlePositiveButtonClick(p1: Any?): Unit {
        val itemId = p1 as Serializable
        return run {
            val shareContent = itemId as Destination.TitledRowDestination
            (owner as SocialShareFragment).shareContent = shareContent
            return@run
        }
    }

    fun updateFilterListAdapter(p1: Any?): Unit {
        return run {
            val list = p1 as List<CastEvent>
            val fragment = owner as SearchFragment

            // Rebuilds the filter row only while the view binding exists. It gets a new adapter
            // over the list at the fragment's filterPosition, a horizontal layout, and change
            // animations turned off.
            fragment.binding?.let { binding ->
                binding.resultList.adapter = SearchFilterAdapter(
                    list,
                    fragment.filterPosition,
                    FilterSelectedListener(fragment))

                binding.resultList.layoutManager =
                    LinearLayoutManager(fragment.requireActivity(), RecyclerView.HORIZONTAL, false)

                (fragment.binding?.resultList?.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false
            }

            // Outside download-only mode with an empty search query, the event at filterPosition
            // goes to notNull with a CastAndVpsLambdas callback. An out-of-range position gives
            // null from getOrNull and does nothing. A typed query, or download-only mode, clears
            // the selection instead.
            if (!fragment.downloadOnly) {
                val query = fragment.binding?.searchView?.query
                if (query.isNullOrEmpty()) {
                    list.getOrNull(fragment.filterPosition)?.let {
                        it.notNull(CastAndVpsLambdas(fragment, 5))
                    }
                } else {
                    fragment.clearFilterSelection()
                }
            } else {
                fragment.clearFilterSelection()
            }

            Unit
        }
    }
}
