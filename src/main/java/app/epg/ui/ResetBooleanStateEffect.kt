/*
 * Sets the given flag to false on first composition and again whenever a different state holder is
 * passed.
 */
package app.epg.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun ResetBooleanStateEffect(
    flag: MutableState<Boolean>
) {
    LaunchedEffect(key1 = flag) {
        flag.value = false
    }
}
