/*
 * Binds an EPG program row: a checkbox, an image, a title text and a footer inside a LinearLayout
 * root. Each setter stores its value in the base class, sets one dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. The program object is also observed, so its own change notifications mark it
 * dirty through onFieldChange.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.channels.CommonUtilsKt;
import app.navigation.BindingAdapters;
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

public final class EpgProgramItemBindingImpl extends ItemBroadcastRowBinding {
    /**
     * Bits: 0x1 program, 0x2 checked, 0x4 visible, 0x8 subtitle, 0x10 full refresh from
     * invalidateAll.
     */
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout footer;

    public EpgProgramItemBindingImpl(@NonNull View _root, @Nullable DataBindingComponent _bindingComponent) {
        // mapBindings collects the five views of the layout into an array, which the private
        // constructor reads by index.
        this(_root, _bindingComponent, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, null, null));
    }

    private EpgProgramItemBindingImpl(View _root, DataBindingComponent _bindingComponent, Object[] bindings) {
        // Slot 0 is the root container, 1 the image, 2 the title, 3 the footer and 4 the checkbox.
        super(_bindingComponent, _root, (CheckBox) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1;
        // Clears the tags that each view carried in the inflated layout.
        checkBox.setTag((Object) null);
        imageView.setTag((Object) null);
        titleView.setTag((Object) null);
        container.setTag((Object) null);
        footer = (LinearLayout) bindings[3];
        footer.setTag((Object) null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(_root);
        // Starts with a full refresh so that the first executeBindings sets every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (2 == variableId) {
            EpgProgramVO program = (EpgProgramVO) variable;
            // Slot 0 matches the one observed field the base class declares; re-registering moves
            // the listener from any previous program to this one.
            updateRegistration(0, program);
            super.program = program;
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            return true;
        }
        if (12 == variableId) {
            super.checked = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            notifyPropertyChanged(12);
            super.requestRebind();
            return true;
        }
        if (19 == variableId) {
            super.visible = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
            return true;
        }
        if (38 == variableId) {
            // This subtitle string is what executeBindings passes to loadImage for the image view.
            super.subtitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            notifyPropertyChanged(38);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgram((EpgProgramVO) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgram(EpgProgramVO Program, int fieldId) {
        // Only a whole-object change marks the program dirty; a notification for a single property
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String programTime = null;
        EpgProgramVO program = super.program;
        Boolean checked = super.checked;
        Boolean visible = super.visible;
        String subtitle = super.subtitle;
        // Mask 0x11 means the program changed or a full refresh is pending. Example:
        // setVariable(2, p) leaves 0x1, so 0x1 & 0x11 is nonzero and the start time is formatted.
        if ((dirtyFlags & 0x11) != 0) {
            // A null program leaves programTime null, and the title text is then set to null.
            if (program != null) {
                programTime = CommonUtilsKt.formatDateTime(program.getStartTime());
            }
        }
        if ((dirtyFlags & 0x12) != 0) {
            // safeUnbox turns a null checked value into false.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, ViewDataBinding.safeUnbox(checked));
        }
        if ((dirtyFlags & 0x18) != 0) {
            BindingAdapters.loadImage(this.imageView, subtitle);
        }
        if ((dirtyFlags & 0x11) != 0) {
            TextViewBindingAdapter.setText(this.titleView, programTime);
        }
        if ((dirtyFlags & 0x14) != 0) {
            // A null visible value unboxes to false before it reaches setVisible.
            BindingAdapters.setVisible(this.footer, ViewDataBinding.safeUnbox(visible));
        }
    }
}
