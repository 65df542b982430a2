package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeViewModel;
import app.navigation.BindingAdapters;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.component.CustomBottomNavigation;
import com.orange.es.orangetv.presentation.view.component.toolbar.CustomToolbar;

/**
 * Main screen binding; its only data binding shows mboundView1 when the view model's loadingFlag
 * is true.
 */
public final class MainBindingImpl extends BottomNavigationBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 2 because slot 0 is the root and slot 1 is the untagged
        // mboundView1.
        sViewsWithIds.put(R.id.drawer_layout, 2);
        sViewsWithIds.put(R.id.main_toolbar, 3);
        sViewsWithIds.put(R.id.main_tv_menu, 4);
        sViewsWithIds.put(R.id.main_frame_layout, 5);
        sViewsWithIds.put(R.id.main_cast_frame_layout, 6);
        sViewsWithIds.put(R.id.main_bottom_navigation, 7);
        sViewsWithIds.put(R.id.compose_drawer, 8);
        sViewsWithIds.put(R.id.compose_dialog_container, 9);
    }
    @NonNull
    public final ConstraintLayout mboundView1;

    // bit 0: loading flag changed, bit 1: view model set, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public MainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Ten slots: root, mboundView1 and the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CustomBottomNavigation) bindings[7]
            , (CustomToolbar) bindings[3]
            );
        ComposeView composeDialogContainer = (ComposeView) bindings[9];
        ComposeView composeDrawer = (ComposeView) bindings[8];
        DrawerLayout drawerLayout = (DrawerLayout) bindings[2];
        FrameLayout mainCastFrameLayout = (FrameLayout) bindings[6];
        FrameLayout mainFrameLayout = (FrameLayout) bindings[5];
        RecyclerView mainTvMenu = (RecyclerView) bindings[4];
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks only the view model change; the full-rebind bit is not touched.
            mDirtyFlags |= 0x2L;
        }
        // 39 is the id setVariable uses for the view model, so listeners and setVariable agree.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes made during the rebind set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewModel viewModel = mViewModel;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlagGetValue = false;
        // The 0x7 mask covers all three bits: loading change, new view model and full rebind all
        // recompute visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                LiveData<Boolean> viewModelLoadingFlag = null;
                Boolean viewModelLoadingFlagGetValue = null;

                if (viewModel != null) {
                    // read viewModel.loadingFlag
                    viewModelLoadingFlag = viewModel.getLoadingLiveData();
                }
                // Called with null as well, so the old LiveData is unobserved when the model or
                // its flag goes away.
                updateLiveDataRegistration(0, viewModelLoadingFlag);


                if (viewModelLoadingFlag != null) {
                    // read viewModel.loadingFlag.getValue()
                    viewModelLoadingFlagGetValue = viewModelLoadingFlag.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingFlag.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlagGetValue = ViewDataBinding.safeUnbox(viewModelLoadingFlagGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingFlagGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but that alone falls under the 0x7 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong here.
        if (39 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the loadingFlag LiveData, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingFlag((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingFlag(LiveData<Boolean> ViewModelLoadingFlag, int fieldId) {
        // fieldId 0 covers any change of the value; other fields return false and schedule no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
