package ui.components.generic

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
class GenericScaffoldAppBar(
    private val showTopBar: Boolean,
    private val title: String,
    private val modifier: Modifier,
    private val showNavigation: Boolean,
    private val onNavigationClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits of changed equal to 2 mean no input changed; the body is skipped only
        // when the composer also allows skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // The trace start and end calls must stay paired, so any early return between them
                // would unbalance the trace.
                traceEventStart(
                    -141171065,

                    changed,

                    -1,
                    "com.orange.es.orangetv.presentation.view.ui.components.generic.GenericScaffold.<anonymous> (GenericScaffold.kt:59)"
                )
            }

            // When showTopBar is false nothing is emitted, yet the group still opens and closes
            // normally.
            if (showTopBar) {
                TopAppBar(
                    title = {
                        Text(
                            title,
                            modifier = modifier
                                .padding(horizontal = 0.dp),
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    navigationIcon = {
                        if (showNavigation) {
                            // The back button appears only if showNavigation is true; the click
                            // goes straight to the caller.
                            IconButton(onClick = onNavigationClick) {
                                Icon(
                                    Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = "Back"
                                )
                            }
                        }
                    },
                    actions = {
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                        titleContentColor = MaterialTheme.colorScheme.onBackground,
                    )
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the previous output without recomposing, which is valid only because nothing
            // changed.
            composer.skipToGroupEnd()
        }
    }
}
