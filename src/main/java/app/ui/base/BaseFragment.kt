/*
 * Base for data-binding screens that connect a Koin view model to listener interfaces on the host
 * activity. onAttach keeps whichever listeners the activity implements. onCreateView only inflates
 * the layout, and onActivityCreated then binds it, attaches the view model to the fragment
 * lifecycle and forwards its toolbar, content and dialog LiveData to those listeners. It finishes
 * with initViews and onRestored, and onDestroyView unbinds.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.channels.restartApp
import app.home.HomeViewModel
import app.navigation.BackPressListener
import app.navigation.DialogListener
import app.navigation.DismissListener
import app.navigation.ErrorListener
import app.navigation.LoadingListener
import app.navigation.RefreshableFragment
import app.navigation.SceneListener
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel>(
    viewModelClass: KClass<V>
) : Fragment(), RefreshableFragment, DismissListener, BackPressListener {

    val viewModelLazy: Lazy<V> = viewModelForClass(viewModelClass)

    /**
     * Scoped to the activity's ViewModelStore, so all fragments in one activity share a
     * HomeViewModel; the lambdas defer requireActivity until the first read, which must come after
     * attach.
     */
    val sharedViewModelLazy = createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )


    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews()

    open fun onRestored() {}

    /**
     * Forwards to the no-argument onRestored, so both branches in onActivityCreated reach the same
     * hook.
     */
    fun onRestored(savedInstanceState: Bundle) {
        onRestored()
    }

    open fun onViewModelReady() {}

    lateinit var binding: T

    open fun onBindingReady() {}

    private var parentListener: LoadingListener? = null

    private var navigationListener: DialogListener? = null

    private var dialogListener: SceneListener? = null

    private var toolbarListener: ErrorListener? = null

    /**
     * A listener stays null when the activity lacks its interface, and the calls below are then
     * skipped through ?.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoadingListener) {
            parentListener = context
        }
        if (context is DialogListener) {
            navigationListener = context
        }
        if (context is SceneListener) {
            dialogListener = context
        }
        if (context is ErrorListener) {
            toolbarListener = context
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    fun initBinding() {
        // Binds the view inflated in onCreateView; lifecycle here is the fragment's, so the view
        // model receives events such as ON_RESUME.
        binding = DataBindingUtil.bind<T>(requireView())!!.apply {
            lifecycleOwner = viewLifecycleOwner
            // Binding variable id of the view model
            setVariable(39, viewModel)
            lifecycle.addObserver(viewModel)
        }
        onBindingReady()
    }

    fun observeLiveData() = with(viewModel) {
        toolbarInfo.observe(viewLifecycleOwner) { toolbarInfo ->
            toolbarListener?.showToolbar(toolbarInfo)
        }

        contentState.observe(viewLifecycleOwner) {
            // Each ErrorVO is handled once. If isColorInfoModelError is set, it picks empty or the
            // seven-argument error. Otherwise showEmptyView, then onRetry, then a non-empty
            // buttonText with a non-null errorTitle decide. For example, showEmptyView false,
            // onRetry null and buttonText null call no listener.
            it?.getContentIfNotHandled()?.let { error ->
                error.run {
                    error.isColorInfoModelError?.let { displayEmptyView ->
                        if (displayEmptyView) {
                            parentListener?.empty(error.errorTitle)
                        } else {
                            parentListener?.error(error.buttonText, error.errorTitle, error.errorMessage, error.onRetry, error.errorDetails, error.errorRetry, error.errorRetryManual)
                        }
                    } ?: run {
                        if (showEmptyView) {
                            parentListener?.empty(buttonText)
                        } else {
                            if (onRetry != null) {
                                parentListener?.error(buttonText, errorTitle, errorMessage, onRetry, errorDetails)
                            } else {
                                buttonText.takeIf { !it.isNullOrEmpty() }?.let { buttonText ->
                                    errorTitle?.let { errorTitle ->
                                        parentListener?.error(buttonText, errorTitle, errorMessage, errorDetails)
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs after every handled event, whichever branch was taken, even when no
                // listener was called.
                onContentReady()
            }
        }

        dialogEvents.observe(viewLifecycleOwner) {
            navigationListener?.showDialog(it)
        }
    }

    override fun onContentReady() {}

    override fun onRefresh() {}

    override fun onClose() {}

    override fun onBack() {}

    final override fun onDismiss() {}

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // Set by onSaveInstanceState, true only if the activity was changing configuration;
            // false when there is no Bundle.
            val isScreenRotating = savedInstanceState?.getBoolean("IS_SCREEN_ROTATING") ?: false
            // initBinding must set binding and attach the view model before the observers and
            // initViews use them.
            initBinding()
            onViewModelReady()
            observeLiveData()
            initViews()
            // The !! holds because the flag can only be true when a Bundle exists.
            if (isScreenRotating) onRestored(savedInstanceState!!) else onRestored()
        } catch (e: UninitializedPropertyAccessException) {
            requireActivity().restartApp()
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Stops the binding from observing data once its view is gone.
        binding.unbind()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("IS_SCREEN_ROTATING", requireActivity().isChangingConfigurations)
        super.onSaveInstanceState(outState)
    }

    val viewModel: V get() = viewModelLazy.value
}
