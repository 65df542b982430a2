/*
 * Base fragment that holds a view binding, its own Koin-resolved view model, a HomeViewModel
 * shared with the host activity and Koin-provided AppDependencies, and it runs a fixed setup
 * order. onViewCreated calls setupViews, then restoreState if the saved flag shows a configuration
 * change, or initUi otherwise. initUi runs onPrepare, observeData, onInitView and onPostSetup in
 * that order. onResume calls onResumeInit. An UninitializedPropertyAccessException from either
 * path restarts the app.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.channels.restartApp
import app.home.HomeViewModel
import app.navigation.AppDependencies
import app.navigation.ErrorListener
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import kotlin.reflect.KClass
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

/**
 * Base class for all the fragments in the system.
 */
abstract class BaseViewBindingFragment<V : BaseViewModel, T : ViewBinding>(
    layoutId: Int,
    viewModelClass: KClass<V>,
): Fragment(layoutId) {

    /**
     * Nulled in onDestroyView, so code must treat it as absent outside the view's lifetime.
     */
    var binding: T? = null
    val service: Lazy<AppDependencies> = lazy(SYNCHRONIZED) { getKoinScope().get() }

    private val viewModelLazy: Lazy<V> = viewModelForClass(viewModelClass)

    // Read as properties by the subclasses and as getViewModel()/getSharedViewModel() by Java.
    @get:JvmName("viewModelValue")
    val viewModel: V get() = viewModelLazy.value

    @get:JvmName("sharedViewModelValue")
    val sharedViewModel: HomeViewModel get() = sharedViewModelLazy.value

    /**
     * The model is resolved on first access, which needs an attached fragment because
     * requireActivity throws otherwise. Using the activity's ViewModelStore lets the fragments of
     * one activity share one instance. NONE means first access is not synchronized.
     */
    private val sharedViewModelLazy: Lazy<HomeViewModel> = lazy(NONE) {
        val owner: ViewModelStoreOwner = requireActivity()
        val viewModelStore: ViewModelStore = owner.viewModelStore
        // When the activity is not a ComponentActivity, the fragment's own creation extras are
        // used instead.
        val extras: CreationExtras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
            ?: defaultViewModelCreationExtras
        resolveViewModel(
            HomeViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Final, so subclasses cannot skip releasing the binding.
     */
    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        try {
            onResumeInit()
        } catch (ex: UninitializedPropertyAccessException) {
            requireActivity().restartApp()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag lets onViewCreated tell a rotation apart from a fresh start or a restore
        // without a configuration change, both of which go to initUi.
        outState.putBoolean(key_screen_rotation, requireActivity().isChangingConfigurations)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        try {
            if (savedInstanceState?.getBoolean(key_screen_rotation) == true) {
                restoreState(savedInstanceState)
            } else {
                initUi()
            }
        } catch (ex: UninitializedPropertyAccessException) {
            requireActivity().restartApp()
        }
    }

    abstract fun onResumeInit()

    open fun initUi() {
        onPrepare()
        observeData()
        onInitView()
        onPostSetup()
    }

    /**
     * Only onPrepare runs again, with no new observers or view hooks.
     */
    open fun onReset() {
        onPrepare()
    }

    /**
     * Called before the UI is initialized.
     */
    open fun onPrepare() { }

    /**
     * Return common shared view model between the activity and the fragment
     */
    fun getSharedViewModel(): HomeViewModel {
        return sharedViewModelLazy.value
    }

    fun getViewModel(): V {
        return viewModelLazy.value
    }

    /**
     * Observe data provided by fragment's own view model.
     */
    open fun observeData() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // on each initUi. Errors reach showError only when the host activity is an ErrorListener;
        // otherwise they are dropped.
        viewModel.contentState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { error -> (activity as? ErrorListener)?.showError(error) }
        }
        viewModel.loggedIn.observe(viewLifecycleOwner) { loggedIn -> if (!loggedIn) requireActivity().restartApp() }
    }


    /**
     * Optional function which is called when fragment's view was initialized and content observers were registered.
     */
    open fun onInitView() { }

    /**
     * By default a restore is a full initUi; overrides decide what to read back from the bundle.
     */
    open fun restoreState(savedInstanceState: Bundle) {
        initUi()
    }

    abstract fun setupViews(view: View)

    /**
     * Optional post setup hook for doing something after everything has been set up
     * */
    open fun onPostSetup() {

    }

    companion object {
        const val key_screen_rotation = "IS_SCREEN_ROTATING"
    }
}
