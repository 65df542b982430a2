/*
 * Click listener that starts the stored AnimatorSet each time the view it is set on is clicked.
 */
package sidedrawer;

import android.animation.AnimatorSet;
import android.view.View;

public final class AnimatorSetStarter implements View.OnClickListener {
    public final AnimatorSet animatorSet;

    public AnimatorSetStarter(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onClick(View view) {
        this.animatorSet.start();
    }
}
