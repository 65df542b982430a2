/*
 * Builds a full-screen dialog that cannot be cancelled by the user. Its content is inflated from
 * one layout and exposed through a RentDialogBinding. The constructor inflates the view, passes it
 * to bindRoot to resolve the required child views, sets it as content and then stretches the
 * window over the screen. Callers reach the resolved buttons, texts and images through the binding
 * property, so wiring listeners and filling in text is left to whoever creates the dialog.
 */
package app.brarilor

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.databinding.RentDialogBinding
import com.orange.es.orangetv.R

/**
 * Every instance is themed with DialogTheme_FullScreen and owns exactly one inflated view tree
 * together with its binding.
 */
class BrariLor(context: Context) : Dialog(context, R.style.DialogTheme_FullScreen) {

    /**
     * Assigned once in init from bindRoot. It wraps the same view tree that setContentView shows,
     * so changes made through it change the visible dialog.
     */
    val binding: RentDialogBinding

    init {
        // The view is inflated with no parent and attachToRoot false, so the XML root's layout
        // params are not applied. The window size set below decides the dialog's extent instead.
        val view: View = LayoutInflater.from(context).inflate(R.layout.component_vps_dialog, null, false)
        // Binding runs before setContentView, so a missing required view throws out of the
        // constructor before anything is shown.
        binding = bindRoot(view)
        setContentView(view)
        // Back presses and touches outside do not dismiss the dialog; it closes only when code
        // calls dismiss or cancel.
        setCancelable(false)
        // window is nullable, so the size and gravity are applied only when a window exists.
        // MATCH_PARENT on both axes makes it fill the screen, and the content is centred within
        // it.
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.CENTER)
        }
    }

    // Looks up the layout's views; the guidelines, the app icon and the device icon are only looked up
    private fun bindRoot(view: View): RentDialogBinding {
        // The guidelines are fetched without a null check and are not passed on, so a layout
        // lacking them still binds and no other lookup depends on them.
        val `vps_dialog_advantage_list_center_guideline` = ViewBindings.findChildViewById<Guideline>(view, R.id.vps_dialog_advantage_list_center_guideline)
        // missingId always holds the id of the required view being checked, and each step
        // overwrites it before its lookup. A failed check therefore drops out of the nested ifs
        // carrying the first absent id. Example: if the app icon and the accept button are found
        // but the cancel button is not, missingId is vps_dialog_button_cancel when control reaches
        // the throw.
        var missingId = R.id.vps_dialog_app_icon
        // The app icon is checked first and a null here stops the whole chain, even though the
        // icon is not handed to the binding.
        val `vps_dialog_app_icon` = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (`vps_dialog_app_icon` != null) {
            missingId = R.id.vps_dialog_button_accept
            val `vps_dialog_button_accept` = ViewBindings.findChildViewById<Button>(view, missingId)
            if (`vps_dialog_button_accept` != null) {
                missingId = R.id.vps_dialog_button_cancel
                val `vps_dialog_button_cancel` = ViewBindings.findChildViewById<Button>(view, missingId)
                if (`vps_dialog_button_cancel` != null) {
                    val `vps_dialog_buttons_guideline_end` = ViewBindings.findChildViewById<Guideline>(view, R.id.vps_dialog_buttons_guideline_end)
                    val `vps_dialog_buttons_guideline_start` = ViewBindings.findChildViewById<Guideline>(view, R.id.vps_dialog_buttons_guideline_start)
                    missingId = R.id.vps_dialog_description
                    val `vps_dialog_description` = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (`vps_dialog_description` != null) {
                        missingId = R.id.vps_dialog_img_advantage_available_time
                        val `vps_dialog_img_advantage_available_time` = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (`vps_dialog_img_advantage_available_time` != null) {
                            missingId = R.id.vps_dialog_img_device_all
                            val `vps_dialog_img_device_all` = ViewBindings.findChildViewById<ImageView>(view, missingId)
                            if (`vps_dialog_img_device_all` != null) {
                                missingId = R.id.vps_dialog_label_advantage_available_time
                                val `vps_dialog_label_advantage_available_time` = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (`vps_dialog_label_advantage_available_time` != null) {
                                    missingId = R.id.vps_dialog_label_advantage_available_time_description
                                    val `vps_dialog_label_advantage_available_time_description` = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (`vps_dialog_label_advantage_available_time_description` != null) {
                                        missingId = R.id.vps_dialog_label_advantage_device_all
                                        val `vps_dialog_label_advantage_device_all` = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (`vps_dialog_label_advantage_device_all` != null) {
                                            missingId = R.id.vps_dialog_sub_title
                                            val `vps_dialog_sub_title` = ViewBindings.findChildViewById<TextView>(view, missingId)
                                            if (`vps_dialog_sub_title` != null) {
                                                missingId = R.id.vps_dialog_title
                                                val `vps_dialog_title` = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                if (`vps_dialog_title` != null) {
                                                    val `vps_dialog_top_info_guideline_end` = ViewBindings.findChildViewById<Guideline>(view, R.id.vps_dialog_top_info_guideline_end)
                                                    val `vps_dialog_top_info_guideline_horizontal` = ViewBindings.findChildViewById<Guideline>(view, R.id.vps_dialog_top_info_guideline_horizontal)
                                                    val `vps_dialog_top_info_guideline_start` = ViewBindings.findChildViewById<Guideline>(view, R.id.vps_dialog_top_info_guideline_start)
                                                    missingId = R.id.vps_dialog_view_advantage_available_time
                                                    val `vps_dialog_view_advantage_available_time` = ViewBindings.findChildViewById<View>(view, missingId)
                                                    if (`vps_dialog_view_advantage_available_time` != null) {
                                                        missingId = R.id.vps_dialog_view_advantage_device_all
                                                        val `vps_dialog_view_advantage_device_all` = ViewBindings.findChildViewById<View>(view, missingId)
                                                        if (`vps_dialog_view_advantage_device_all` != null) {
                                                            // This point is reached only when every checked
                                                            // lookup succeeded. The root must be a
                                                            // NestedScrollView, otherwise the cast throws
                                                            // ClassCastException instead of the
                                                            // NullPointerException below. The arguments are
                                                            // positional, so their order must match
                                                            // RentDialogBinding's constructor.
                                                            return RentDialogBinding(
                                                                view as NestedScrollView,
                                                                `vps_dialog_button_accept`,
                                                                `vps_dialog_button_cancel`,
                                                                `vps_dialog_description`,
                                                                `vps_dialog_img_advantage_available_time`,
                                                                `vps_dialog_label_advantage_available_time`,
                                                                `vps_dialog_label_advantage_available_time_description`,
                                                                `vps_dialog_label_advantage_device_all`,
                                                                `vps_dialog_sub_title`,
                                                                `vps_dialog_title`,
                                                                `vps_dialog_view_advantage_available_time`,
                                                                `vps_dialog_view_advantage_device_all`
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed null check. getResourceName turns the numeric id into its
        // package:type/entry name so the message names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
