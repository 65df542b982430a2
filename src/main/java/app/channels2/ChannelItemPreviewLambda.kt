package app.channels2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.channels.ui.ChannelItemVO
import app.epg.EpgStateReducer
import ui.ChannelFlag

/**
 * Preview of a channel item filled with sample data.
 */
val ChannelItemPreviewLambda: @Composable () -> Unit = {
    ChannelItemComponent(
        ChannelItemVO(
            number = 5,
            epgReference = "1",
            name = "telecinco",
            logo = "https://via.placeholder.com/48",

            flags = listOf(ChannelFlag.FAVOURITE_CHANNEL)
        ),
        null,
        remember { EpgStateReducer(5) }
    )
}
