package castbuttons

import androidx.annotation.DrawableRes
import com.orange.es.orangetv.R

/**
 * The cast screen's own control buttons, each with the icon it shows.
 */
enum class CastButtonType(@DrawableRes val icon: Int) {
    FORWARD_30(R.drawable.cast_ic_expanded_controller_forward30),
    REWIND_30(R.drawable.cast_ic_expanded_controller_rewind30),
    STOV(R.drawable.ic_stov),
    LIVE(R.drawable.ic_go_live_new)
}
