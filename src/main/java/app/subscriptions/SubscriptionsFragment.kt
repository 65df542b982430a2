/*
 * Screen that lists household subscriptions, with a progress animation, an empty-state text and a
 * subscribe button. setupViews builds the binding from the inflated layout. The ViewModel is asked
 * for subscriptions in initUi and again on every onStart. observeData reacts to each emitted list
 * by hiding the progress view and showing either the list or the empty text. The subscribe button
 * opens the base URL tagged with the device model id.
 */
package app.subscriptions

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.SubscriptionBinding
import app.model.ToolbarSettings
import app.lineup.ApiUrls
import app.navigation.DismissListener
import app.navigation.NavigationCommand
import app.subscriptions.ui.SubscriptionsAdapter
import androidx.core.view.isVisible
import app.ui.base.BaseViewBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.notNull

class SubscriptionsFragment :
    BaseViewBindingFragment<SubscriptionsViewModel, SubscriptionBinding>(
        R.layout.fragment_subscriptions,
        SubscriptionsViewModel::class
    ), DismissListener {

    override fun onResumeInit() {
        // The title wording key depends on the profiles personalization flag.
        if (WasABI.wamConfig.profiles.profilesPersonalization) {
            sharedViewModel.setToolbarInfo(ToolbarSettings(WasABI.getWordingString("modalCategory.subscriptions.title")))
        } else {
            sharedViewModel.setToolbarInfo(ToolbarSettings(WasABI.getWordingString("modalCategory.mySubscriptions.title")))
        }
    }

    override fun onInitView() {
        binding?.notNull { views ->
            views.subscriptionsEmptyText.text = viewModel.emptyMessage
        }
    }

    override fun onStart() {
        super.onStart()
        binding?.let {
            // The animation is posted to run after the view is attached, and binding is read again
            // inside the runnable because it may have changed by then.
            it.subscriptionsProgress.post { binding?.subscriptionsProgress?.playAnimation() }
        }
        // Every start triggers a new fetch, so returning to the screen reloads the list.
        viewModel.getSubscriptions()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initUi() {
        super.initUi()
        with(viewModel) {
            getSubscriptions()
        }
        binding.notNull { views ->
            views.subscriptionsSubscribeButton.text = viewModel.subscribeButtonText
        }
    }

    // Looks up every required child view; the id of the first missing one is reported.
    override fun setupViews(view: View) {
        // missingId moves forward just before each lookup, so at the throw it names the view that
        // failed. For example, if the divider and empty text exist but the item date does not, it
        // holds subscriptions_item_date.
        var missingId = R.id.subscriptions_divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.subscriptions_divider)
        if (divider != null) {
            missingId = R.id.subscriptions_empty_text
            val emptyText = ViewBindings.findChildViewById<TextView>(view, R.id.subscriptions_empty_text)
            if (emptyText != null) {
                missingId = R.id.subscriptions_item_date
                val itemDate = ViewBindings.findChildViewById<TextView>(view, R.id.subscriptions_item_date)
                if (itemDate != null) {
                    missingId = R.id.subscriptions_item_title
                    val itemTitle = ViewBindings.findChildViewById<TextView>(view, R.id.subscriptions_item_title)
                    if (itemTitle != null) {
                        missingId = R.id.subscriptions_items
                        val items = ViewBindings.findChildViewById<RecyclerView>(view, R.id.subscriptions_items)
                        if (items != null) {
                            missingId = R.id.subscriptions_linear_layout
                            // The linear layout must exist, but it is not passed into the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.subscriptions_linear_layout) != null) {
                                missingId = R.id.subscriptions_progress
                                val progress = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.subscriptions_progress)
                                if (progress != null) {
                                    missingId = R.id.subscriptions_subscribe_button
                                    val subscribeButton = ViewBindings.findChildViewById<Button>(view, R.id.subscriptions_subscribe_button)
                                    if (subscribeButton != null) {
                                        missingId = R.id.subscriptions_subscribe_message
                                        val subscribeMessage = ViewBindings.findChildViewById<TextView>(view, R.id.subscriptions_subscribe_message)
                                        if (subscribeMessage != null) {
                                            // The root view must be a ConstraintLayout, or this
                                            // cast throws.
                                            binding = SubscriptionBinding(
                                                view as ConstraintLayout, divider, emptyText, itemDate, itemTitle,
                                                items, progress, subscribeButton, subscribeMessage
                                            )
                                            // Returning here skips the exception below, which is
                                            // reached only when some lookup returned null.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeData() {
        super.observeData()
        with(viewModel) {
            subscriptions.observe(viewLifecycleOwner) {
                // The progress view is hidden on the first emission whatever the result, including
                // an empty one.
                binding?.subscriptionsProgress?.visibility = View.GONE
                // The list and the empty text get opposite visibility: an empty list shows only the text.
                val list = it.peekContent().orEmpty()
                // A new adapter is created for each emission instead of updating the existing one.
                binding?.subscriptionsItems?.adapter = SubscriptionsAdapter(list)
                binding?.subscriptionsEmptyText?.isVisible = list.isEmpty()
                binding?.subscriptionsItems?.isVisible = list.isNotEmpty()
            }
        }
    }

    override fun onPostSetup() {
        binding?.let {
            // Builds the same URL as the type-0 ActionClickListener, but through
            // NavigationCommand.OpenUrl.
            it.subscriptionsSubscribeButton.setOnClickListener {
                service.value.navigate(
                    NavigationCommand.OpenUrl(ApiUrls.baseUrl + "?dispositivo=" + WasABI.dcsInstance.modelExternalId),
                    requireActivity()
                )
            }
        }
    }

    companion object

}
