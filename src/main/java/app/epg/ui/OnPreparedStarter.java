/*
 * Starts playback once a VOPlayer reports it is prepared, applying a stored mute flag first,
 * scheduling a delayed task on a Handler and then calling a completion callback.
 */
package app.epg.ui;

import android.os.Handler;

import androidx.compose.foundation.gestures.k1_2;

import com.telvanex.voplayer.VOPlayer;
import com.telvanex.voplayer.bpksmartlib.VOPlayerBpkExtended;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnPreparedStarter implements VOPlayer.OnPreparedListener {
    public final VOPlayerBpkExtended player;
    public final boolean muted;
    public final Handler handler;
    public final k1_2 onComplete;
    public final Function0<Unit> task;
    public OnPreparedStarter(VOPlayerBpkExtended player, boolean muted, Handler handler, k1_2 onComplete, Function0<Unit> task) {
        this.player = player;
        this.muted = muted;
        this.handler = handler;
        this.onComplete = onComplete;
        this.task = task;
    }
    @Override
    public final void onPrepared(VOPlayer voPlayer) {
        // Muting is applied before start so playback begins in the requested state.
        this.player.setMuted(this.muted);
        this.player.start();
        // Runs the follow-up task 20 seconds after playback has started
        this.handler.postDelayed(this.task::invoke, 20000L);
        // Called right after the post, so onComplete runs before the delayed task rather than
        // after it.
        this.onComplete.invoke();
    }
}
