/*
 * Base for full-screen dialogs that inflate their own view binding and get a Koin view model and
 * shared dependencies. onCreateView inflates the binding and drops the title bar. onStart then
 * stretches the shown window and clears its background, and onViewCreated runs setupViews,
 * observeData and onViewsReady in that order. The binding exists only between onCreateView and
 * onDestroyView.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui.base

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.channels.restartApp
import app.navigation.AppDependencies
import app.navigation.DialogListener
import com.orange.es.orangetv.R
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

abstract class BaseDialogFragment<T : ViewBinding, V : BaseViewModel>(
    viewModelClass: KClass<V>
) : DialogFragment() {
    /**
     * Null outside the view's lifetime, so subclasses reading it from late callbacks must handle
     * null.
     */
    var binding: T? = null
    val viewModelLazy: Lazy<V> = viewModelForClass(viewModelClass)
    /**
     * Resolved from the fragment's Koin scope on the first read of dependencies; the synchronized
     * lazy gives every thread the same instance.
     */
    val dependenciesLazy: Lazy<AppDependencies> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppDependencies>()
    }
    private var listener: DialogListener? = null

    val dependencies: AppDependencies get() = dependenciesLazy.value
    val viewModel: V get() = viewModelLazy.value

    abstract fun setupViews()
    abstract fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): T
    open fun observeData() {}
    open fun onViewsReady() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DialogListener)
            this.listener = context
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = inflateBinding(inflater, container)
        dialog?.let {
            it.window?.let { window ->
                window.run {
                    // requestFeature has to run before the window gets its content, so it is done
                    // here and not in onStart.
                    requestFeature(Window.FEATURE_NO_TITLE)
                }
            }
        }
        return this.binding?.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dialogWindow = it.window
            dialogWindow?.run {
                // super.onStart has already shown the dialog, so the window exists and these
                // settings apply to it.
                attributes?.windowAnimations = R.style.dialog_animation_fade
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            setupViews()
            observeData()
            onViewsReady()
        } catch (e: UninitializedPropertyAccessException) {
            // A lateinit property read before assignment in any of the three setup hooks lands
            // here and hands off to restartApp on the host activity.
            requireActivity().restartApp()
        }
    }
}
