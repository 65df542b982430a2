/*
 * Binds a DeviceVO to a settings row, filling the icon, the name and a status line whose text,
 * color and visibility depend on whether the device is online or paired. setVariable and
 * invalidateAll set dirty bits under a lock on this binding and request a rebind. executeBindings
 * later takes and clears those bits and, when either of the two low bits is set, reads the device
 * and writes every view. hasPendingBindings reports whether any bit is still set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO

class DeviceSettingsRowBinding (bindingComponent: DataBindingComponent?, root: View,
                                deviceIcon: ImageView,
                                deviceName: TextView,
                                tvStatus: TextView,
                                layoutRoot: ConstraintLayout,
                                settingsRowDivider: View)
    : DeviceItemBinding(bindingComponent, root, deviceIcon
, deviceName
, tvStatus
, layoutRoot
, settingsRowDivider
) {
    /**
     * Bit 0x1 means the device variable changed and bit 0x2 means a full invalidation;
     * executeBindings tests both together with the mask 0x3. Every access is synchronized on this
     * binding.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    override fun invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because either low bit triggers the
                // same full rebind.
                mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Only variable id 6 is accepted and it returns true; any other id returns false and changes
     * nothing. A value that is not a DeviceVO or null throws on the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when(variableId) {
            // binding variable id of the device
            6 -> {
                    this.mDevice = variable as DeviceVO?
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                    }
                    notifyPropertyChanged(6)
                    super.requestRebind()
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind here.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a change that arrives during this pass
     * sets fresh bits and schedules another rebind.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val device = this.mDevice
        var str: String? = null
        var deviceIconResId: Int = 0
        var isOnlineDevice = false
        var deviceName: String? = null
        var str_1: String? = null
        var isOnlineDevice_1 = false
        var isOnlineDevice_1_colorPrimary: Boolean = false
        var android_graphics_Color_custom_white: Int = 0
        if ((dirtyFlags and 0x3L) != 0L) {
                    // A null device keeps the defaults: icon resource 0, name null, offline and
                    // unpaired.
                    if (device != null) {
                            // read device.iconResId
                            deviceIconResId = device.iconRes
                            // read device.isOnline
                            isOnlineDevice = device.isOnline
                            // read device.name
                            deviceName = device.name
                            // read device.isPaired
                            isOnlineDevice_1 = device.isPaired
                    }
                if((dirtyFlags and 0x3L) != 0L) {
                    if(isOnlineDevice) {
                            dirtyFlags = dirtyFlags or 0x80L
                    } else {
                            dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                if((dirtyFlags and 0x3L) != 0L) {
                    if(isOnlineDevice) {
                            dirtyFlags = dirtyFlags or 0x20L
                    } else {
                            dirtyFlags = dirtyFlags or 0x10L
                    }
                }
                if((dirtyFlags and 0x3L) != 0L) {
                    if(isOnlineDevice_1) {
                            dirtyFlags = dirtyFlags or 0x8L
                    } else {
                            dirtyFlags = dirtyFlags or 0x4L
                    }
                }


                    // An online device gets "device.connected" and any other device gets
                    // "device.delete", as the text for the status view.
                    str = if (isOnlineDevice)
                        ("device.connected")
                    else
                        ("device.delete")
                    // The color is resolved through nameView but applied to detailView:
                    // colorPrimary when online, otherwise custom_white.
                    android_graphics_Color_custom_white = ViewDataBinding.getColorFromResource(this.nameView, if (isOnlineDevice)
                        (com.orange.es.wasabi.R.color.colorPrimary)
                    else
                        (R.color.custom_white))
            }
        if ((dirtyFlags and 0x3L) != 0L) {
            // initialize
            str_1 = str
            // initialize
            isOnlineDevice_1_colorPrimary = isOnlineDevice
        }

        if ((dirtyFlags and 0x3L) != 0L) {

                // The status view is visible when the device is online or paired; a null device
                // leaves both flags false and hides it.
                if(isOnlineDevice_1) {
                        isOnlineDevice_1_colorPrimary = true
                }
        }
        if ((dirtyFlags and 0x3L) != 0L) {

                this.iconView.setImageResource(deviceIconResId)
                this.detailView.setTextColor(android_graphics_Color_custom_white)
                // For example, an offline but paired device shows "device.delete" in custom_white,
                // while an offline unpaired device hides the status view.
                app.navigation.ViewUtils.setVisible(this.detailView, isOnlineDevice_1_colorPrimary)
                with(app.navigation.BindingAdapters) { detailView.setWording(str_1) }
                // The name view shows device.name; the status view (tvStatus) the status wording.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, deviceName)
        }
    }
    companion object {
        /**
         * Maps the two view ids to indexes 4 and 5; it is filled once, when the companion is
         * initialized.
         */
        @JvmField
        val sIdToIndex: SparseIntArray = SparseIntArray()
        init {
            sIdToIndex.put(R.id.settings_row_group_indicator_opened, 4)
            sIdToIndex.put(R.id.settings_row_divider, 5)
        }
    }
}
