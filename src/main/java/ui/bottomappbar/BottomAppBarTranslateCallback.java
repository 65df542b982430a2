/*
 * Callback that, when run with a FloatingActionButton, sets the button's horizontal translation
 * from the bar's f method applied to the stored offset, then calls the button's j method with an
 * empty callback and true.
 */
package ui.bottomappbar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarTranslateCallback extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    public final int offset;

    public BottomAppBarTranslateCallback(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public final void a(@NonNull FloatingActionButton fab) {
        fab.setTranslationX(this.bar.f(this.offset));
        fab.j(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
            }
        }, true);
    }

}
