package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.HomeViewModel;

import com.orange.es.orangetv.presentation.view.component.CustomBottomNavigation;
import com.orange.es.orangetv.presentation.view.component.toolbar.CustomToolbar;

/**
 * Base for the main screen with bottom navigation and toolbar, bound to a HomeViewModel.
 */
public abstract class BottomNavigationBinding extends ViewDataBinding {
    @NonNull
    public final CustomBottomNavigation mainBottomNavigation;
    @NonNull
    public final CustomToolbar mainToolbar;

    @Bindable
    public HomeViewModel mViewModel;

    public BottomNavigationBinding(DataBindingComponent _bindingComponent, View _root
        , CustomBottomNavigation mainBottomNavigation, CustomToolbar mainToolbar) {
        // One local field: slot 0 holds the view model's loadingFlag LiveData.
        super((Object) _bindingComponent, _root, 1);
        this.mainBottomNavigation = mainBottomNavigation;
        this.mainToolbar = mainToolbar;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }
}
