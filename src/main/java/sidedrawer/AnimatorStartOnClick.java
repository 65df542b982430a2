/*
 * Starts the held AnimatorSet whenever a click arrives, without inspecting which view was clicked.
 */
package sidedrawer;

import android.animation.AnimatorSet;
import android.view.View;

public final class AnimatorStartOnClick implements View.OnClickListener {
    public final AnimatorSet animatorSet;

    public AnimatorStartOnClick(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public final void onClick(View view) {
        this.animatorSet.start();
    }
}
