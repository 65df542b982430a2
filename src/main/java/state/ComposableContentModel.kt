package state

import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import navigation.NavigationRowVO

/**
 * The cast screen's state: whether its titles are still loading, and their rows (null before the
 * first answer).
 */
data class ComposableContentModel(
    val isLoading: Boolean = true,
    val rows: List<NavigationRowVO<NavigationContentVO>>? = null
)
