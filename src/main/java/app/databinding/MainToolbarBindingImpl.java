/*
 * Binds a toolbar to a ToolbarSettings value and an ActionListModel. The setters store the value,
 * raise a dirty bit and schedule a rebind. executeBindings then derives visibility for the list,
 * icon and title from the settings. Close-button clicks reach onClick here, which calls whatever
 * ActionListModel is current at click time. Bits 0x1, 0x2 and 0x4 mark settings, layout info and
 * full invalidation; 0x8 to 0x40 record branches taken during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.model.ToolbarSettings;
import app.navigation.ActionListModel;
import app.navigation.BindingAdapters;
import com.orange.es.orangetv.R;

public final class MainToolbarBindingImpl extends MainToolbarBinding implements ClickHandler.ClickListener {

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 5 to 7 are found by id; mapBindings finds slots 0 to 4, which are not listed here,
        // through the views' tags.
        viewIdMap.put(R.id.toolbar_channel_image, 5);

        viewIdMap.put(R.id.item_toolbar_cast, 6);

        viewIdMap.put(R.id.item_toolbar_search, 7);
    }

    @Nullable
    public final ClickHandler clickHandler;

    public long dirtyFlags;

    public MainToolbarBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, viewIdMap));
    }

    private MainToolbarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MediaRouteButton) bindings[6], (RecyclerView) bindings[3], (ImageButton) bindings[7],
                (Toolbar) bindings[0], (ImageView) bindings[5], (ImageButton) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[4]);
        this.dirtyFlags = 0xffffffffffffffffL;
        // Clears the lookup tags on the five bound views now that fields hold them.
        this.listView.setTag(null);
        this.toolbar.setTag(null);
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        // Id 1 is handed to the handler with this listener; onClick ignores the id.
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarSettings settings = this.settings;

        // Both new settings (0x1) and invalidateAll (0x4) require re-reading the settings.
        long settingsDirty = dirtyFlags & 0x5L;
        String channelImage = null;
        boolean titleVisible = false;
        String title;
        boolean isHome;
        boolean notHome;

        if (settingsDirty != 0) {
            if (settings != null) {
                title = settings.getTitle();
                isHome = settings.isHome();
            } else {
                // Null settings are treated as not home with no title, so the channel-image step
                // still runs.
                title = null;
                isHome = false;
            }
            notHome = !isHome;
            if (settingsDirty != 0) {
                // 0x40 records not home and 0x20 records home; only 0x40 is consulted later.
                if (!isHome) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            title = null;
            isHome = false;
            notHome = false;
        }

        long channelImageDirty = dirtyFlags & 0x40L;
        boolean noChannelImage = true;
        boolean channelImageNull;
        if (channelImageDirty != 0) {
            if (settings != null) {
                channelImage = settings.getChannelImage();
            }
            channelImageNull = channelImage == null;
            if (channelImageDirty != 0) {
                if (channelImageNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            channelImageNull = false;
        }

        // Emptiness is checked only for a non-null image (bit 0x8); an empty string then counts as
        // no image.
        boolean channelImageEmpty = (dirtyFlags & 0x8L) != 0 && channelImage != null ? channelImage.isEmpty() : false;
        if ((dirtyFlags & 0x40L) != 0) {
            if (!channelImageNull) {
                noChannelImage = channelImageEmpty;
            }
        } else {
            noChannelImage = false;
        }

        // The title is only shown outside home when no channel image is set
        long visibilityDirty = 0x5L & dirtyFlags;
        // Example: not home with image "" sets 0x40 and 0x8, channelImageEmpty is true, and the
        // title shows. A non-empty image hides it. A null image leaves noChannelImage at its
        // default true. At home, noChannelImage is false and notHome is false.
        if (visibilityDirty != 0 && notHome) {
            titleVisible = noChannelImage;
        }

        if (visibilityDirty != 0) {
            // The list and icon show only at home; the title text is set even when it is hidden.
            BindingAdapters.setVisible(this.listView, isHome);
            BindingAdapters.setVisible(this.iconView, isHome);
            BindingAdapters.setVisible(this.titleView, titleVisible);
            BindingAdapters.setWording(this.titleView, title);
        }
        // Only bit 0x4 attaches the listener, so it happens on the pass after invalidateAll, not
        // on settings changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match those passed to notifyPropertyChanged in setSettings and setLayoutInfo.
        if (36 == variableId) {
            setSettings((ToolbarSettings) variable);
        }
        else if (25 == variableId) {
            setLayoutInfo((ActionListModel) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, replacing the constructor's all-ones value; 0x4 alone still
            // re-reads settings because the settings mask includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setSettings(@Nullable ToolbarSettings Settings) {
        this.settings = Settings;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setLayoutInfo(@Nullable ActionListModel LayoutInfo) {
        this.layoutInfo = LayoutInfo;
        synchronized(this) {
            // Layout info feeds no view and is read only on click, so bit 0x2 alone leads to a
            // pass that changes no view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Read into a local so the null check and the call use the same instance.
        ActionListModel layoutInfo = this.layoutInfo;

        // With no layout info set, a close-button click does nothing.
        if (layoutInfo != null) {
            layoutInfo.onCloseClick();
        }
    }
}
