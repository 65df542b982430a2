/*
 * Click listener that dispatches on kind. Kind 0 taps the LiveFragment and, when the binding's
 * playbackState view model holds a MatchStatisticsVO in its player LiveData, puts a
 * StatsOverlayContent for those statistics into the top Compose view. Any other kind passes the
 * string, the button and the clicked view to nl_2.j.
 */
package app.player;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.LiveData;

import app.databinding.FragmentLiveBinding;
import app.match.MatchStatisticsVO;
import app.navigation.ViewUtils;
import app.player.viewmodel.ChannelViewModel;
import io.didomi.sdk.nl_2;

public final class StatsOverlayClickListener implements View.OnClickListener {
    public final int kind;

    public final Object first;

    public final Object second;

    public StatsOverlayClickListener(int i, Object first, Object second) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                LiveFragment.Companion companion = LiveFragment.Companion;
                LiveFragment liveFragment = (LiveFragment) first;
                // onTapped runs before the statistics checks, so it happens even when no overlay
                // is shown.
                liveFragment.onTapped();
                FragmentLiveBinding liveBinding = (FragmentLiveBinding) second;
                ChannelViewModel channelViewModel = liveBinding.playbackState;
                // A missing view model, a missing LiveData or a null current value each return
                // without changing topCompose.
                if (channelViewModel != null) {
                    LiveData liveData = channelViewModel.player;
                    if (liveData != null) {
                        MatchStatisticsVO matchStatisticsVO = (MatchStatisticsVO) liveData.getValue();
                        if (matchStatisticsVO != null) {
                            // The tracked composable lambda captures the statistics value read at
                            // click time together with the fragment.
                            ViewUtils.setComposeContent(((FragmentLiveBinding) liveFragment.getBinding()).topCompose, ComposableLambdaKt.composableLambdaInstance(-181452018, true, new StatsOverlayContent(matchStatisticsVO, liveFragment)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                nl_2.j((String) first, (AppCompatButton) second, view);
                return;
        }
    }
}
