package app.compose.utils

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Funzione sospendente che osserva lo stato di una LazyVerticalGrid e chiama
 * [onNearEnd] quando l'utente si avvicina alla fine della lista.
 *
 * L'osservazione scatta se l'ultimo elemento visibile è a meno di 6 posizioni dalla fine.
 *
 * @param gridState Lo stato della griglia da monitorare.
 * @param onNearEnd La funzione da invocare quando si rileva la fine della lista.
 */
suspend fun LazyGridEndObserver(gridState: LazyGridState, onNearEnd: () -> Unit) {
    // An empty grid yields null and is dropped, so nothing is emitted until at least one item is
    // visible.
    snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .filterNotNull()
        .distinctUntilChanged()
        .collect(LazyGridEndCollector(gridState, onNearEnd))
}
