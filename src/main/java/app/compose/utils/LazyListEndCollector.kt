package app.compose.utils

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Classe interna che implementa il raccoglitore (collector) del flusso di eventi.
 * Quando l'indice dell'ultimo elemento visibile si avvicina alla fine della lista,
 * chiama [onNearEnd].
 */
internal class LazyListEndCollector(
    private val listState: LazyListState,
    private val onNearEnd: () -> Unit
) : FlowCollector<Int> {
    /**
     * The total is read at emit time, so items appended after the index changed are already
     * counted.
     */
    override suspend fun emit(value: Int) {
        val totalItems = listState.layoutInfo.totalItemsCount
        // Scatta 3 posizioni prima della fine
        val nearEndIndex = totalItems - 3

        // Esegue l'azione se la lista non è vuota e l'indice dell'ultimo elemento visibile ha raggiunto l'indice di soglia
        if (totalItems > 0 && value >= nearEndIndex) {
            // Can run again each time the last visible index moves inside the final three
            // positions, so loading must tolerate repeated calls.
            onNearEnd()
        }
    }
}
