package app.compose.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Funzione sospendente che osserva lo stato di una LazyList (orizzontale o verticale)
 * e chiama [onNearEnd] quando l'utente si avvicina alla fine della lista.
 *
 * L'osservazione scatta se l'ultimo elemento visibile è a meno di 3 posizioni dalla fine.
 *
 * @param listState Lo stato della lista da monitorare.
 * @param onNearEnd La funzione da invocare quando si rileva la fine della lista.
 */
suspend fun LazyListEndObserver(
    listState: LazyListState,
    onNearEnd: () -> Unit
) {
    // Only changes of the last visible index are collected, so staying inside the end zone calls
    // onNearEnd once per index change, not once per frame.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
        .filterNotNull()
        .distinctUntilChanged()
        .collect(LazyListEndCollector(listState, onNearEnd))
}
