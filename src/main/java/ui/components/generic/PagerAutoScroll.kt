package ui.components.generic

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
* Bucle de autoscroll para un [PagerState].
* Espera [autoScrollInterval] milisegundos y avanza a la página siguiente de forma circular,
* notificando el nuevo índice a [onItemClick]; se repite indefinidamente.
* No hace nada si [autoScrollInterval] es null o si [pageCount] no es mayor que 1.
*/
suspend fun PagerAutoScroll(
    autoScrollInterval: Int?,
    pageCount: Int,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
    onItemClick:(Int)->Unit,
){
    // A single page or a null interval ends at once; otherwise the loop only stops when the
    // calling coroutine is cancelled.
    if (autoScrollInterval == null || pageCount <= 1) return
    delay(autoScrollInterval.toLong())
    while (true) {
        val currentPage = pagerState.currentPage
        // Pages wrap around, e.g. with 3 pages: 0, 1, 2, 0.
        val nextPage = (currentPage + 1) % pageCount
        // The scroll is launched separately, so the callback fires without waiting for the
        // animation to finish.
        coroutineScope.launch { pagerState.animateScrollToPage(nextPage) }
        onItemClick.invoke(nextPage)
        delay(autoScrollInterval.toLong())
    }
}
