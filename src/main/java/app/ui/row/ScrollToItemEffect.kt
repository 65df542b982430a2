package app.ui.row

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

/**
 * Efecto de desplazamiento automático hacia el elemento especificado.
 * Se activa con un delay de 3 segundos y solo si la lista sigue en el primer elemento.
 *
 * @param shouldAnimate Si se debe aplicar el desplazamiento.
 * @param targetIndex Índice del elemento objetivo.
 * @param listState Estado de la lista.
 */
suspend fun ScrollToItemEffect(
    shouldAnimate: Boolean,
    targetIndex: Int,
    listState: LazyListState
) {
    // With no animation, it returns at once without waiting.
    if (!shouldAnimate) return

    delay(3000)
    // Target 0 is already at the top. If the user scrolled during the 3000 ms, their position is
    // left as it is.
    if (targetIndex > 0 && listState.firstVisibleItemIndex == 0) {
        listState.animateScrollToItem(targetIndex)
    }
}
