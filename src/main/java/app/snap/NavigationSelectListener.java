/*
 * Implements NavigationBarView.c_2 and keeps a CustomBottomNavigation together with a Function1
 * item-selection callback; the constructor only stores both references.
 */
package app.snap;

import com.google.android.material.navigation.NavigationBarView;
import com.orange.es.orangetv.presentation.view.component.CustomBottomNavigation;

import kotlin.jvm.functions.Function1;

public final class NavigationSelectListener implements NavigationBarView.c_2 {
    public final CustomBottomNavigation navigation;
    public final Function1 onItemSelected;

    public NavigationSelectListener(CustomBottomNavigation customBottomNavigation, Function1 function1) {
        this.navigation = customBottomNavigation;
        this.onItemSelected = function1;
    }
}
