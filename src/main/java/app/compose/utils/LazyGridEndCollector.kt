package app.compose.utils

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Classe interna che implementa il raccoglitore (collector) del flusso di eventi.
 * Quando l'indice dell'ultimo elemento visibile si avvicina alla fine della griglia,
 * chiama [onNearEnd].
 */
internal class LazyGridEndCollector(
    private val gridState: LazyGridState,
    private val onNearEnd: () -> Unit
) : FlowCollector<Int> {
    /**
     * With fewer than six items the threshold is negative, so any visible index triggers
     * onNearEnd.
     */
    override suspend fun emit(value: Int) {
        val totalItems = gridState.layoutInfo.totalItemsCount
        // Scatta un po' PRIMA della fine
        val nearEndIndex = totalItems - 6

        // Esegue l'azione se la griglia non è vuota e l'indice dell'ultimo elemento visibile ha raggiunto l'indice di soglia
        if (totalItems > 0 && value >= nearEndIndex) {
            // Like the list version, this can fire repeatedly while scrolling in the last six
            // positions.
            onNearEnd()
        }
    }
}
