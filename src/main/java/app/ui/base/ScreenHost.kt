/*
 * Base bottom-sheet dialog fragment that inflates a view binding supplied by the subclass and
 * resolves three dependencies: its own view model class through Koin, a HomeViewModel scoped to
 * the activity, and AppDependencies from the Koin scope. onCreateDialog creates an
 * OrientationWatcher and attaches BottomSheetShowListener, which expands the sheet when it is
 * shown. The watcher is enabled in onResume and disabled in onPause. onViewCreated sizes the sheet
 * to 95% of screen height and runs setupViews. It then calls onLayoutReady on each contentState
 * emission while the view exists. The binding is non-null only from onCreateView until
 * onDestroyView.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.createViewModelLazy
import androidx.viewbinding.ViewBinding
import app.channels.restartApp
import app.home.HomeViewModel
import app.navigation.AppDependencies
import app.navigation.DialogListener
import app.navigation.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orange.es.orangetv.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import kotlin.reflect.KClass

abstract class ScreenHost<T : ViewBinding, V : BaseViewModel>(
    viewModelClass: KClass<V>,
) : BottomSheetDialogFragment() {

    protected var binding: T? = null
        private set
    private var listener: DialogListener? = null
    /**
     * Koin view model of the subclass's class, created on the first getViewModel call.
     */
    private val viewModelLazy = viewModelForClass(viewModelClass)
    /**
     * HomeViewModel taken from the activity's store, so screens on the same activity share one
     * instance; requireActivity throws if this is first read while detached.
     */
    private val activityViewModelLazy = createViewModelLazy(
        HomeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Resolved from the fragment's Koin scope on the first read of appViewModel; synchronized so
     * that concurrent first reads resolve it once.
     */
    @Suppress("DEPRECATION")
    private val appViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppDependencies>()
    }

    private var orientationListener: OrientationWatcher? = null
    @JvmField var orientation: Int = -1

    fun getViewModel(): V = viewModelLazy.value
    fun getActivityViewModel(): HomeViewModel = activityViewModelLazy.value
    protected val appViewModel: AppDependencies by appViewModelLazy

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host context does not implement DialogListener.
        if (context is DialogListener) { listener = context }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            orientationListener = OrientationWatcher(this@ScreenHost, requireContext())
            setOnShowListener(BottomSheetShowListener(this@ScreenHost))
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = inflateBinding(inflater, container)
        // Window features can only be requested before content is added to the window, so this
        // runs while the view is still being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not kept alive; subclasses must expect a null
        // binding outside the view's lifetime.
        binding = null
        orientationListener = null
    }

    /**
     * This method is called to bind the layout to the fragment. Use a layoutInflater to bind a generated binding
     * class to the fragment.
     * @param inflater The layoutInflater to inflate a view binding class from a layout generated binding class
     * @param container The container provided by onCreateView's method parameters
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onPause() {
        super.onPause()
        orientationListener?.disable()
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun onStart() {
        super.onStart()
        // Returns early with no context; only tablets in landscape get a resized, centred window.
        if (ViewUtils.isTablet(context ?: return) && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog?.window?.apply {
                // The window gets 75% of the display width at full height, e.g. 2560 px wide gives
                // 1920 px.
                val width = (resources.displayMetrics.widthPixels * 0.75f).toInt()
                setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            adjustSheetHeight()
            setupViews()
            // The emitted value is ignored, and every emission simply calls onLayoutReady.
            getViewModel().contentState.observe(viewLifecycleOwner, ObserverFunctionAdapter<Any?> { onLayoutReady() })
        } catch (e: UninitializedPropertyAccessException) {
            requireActivity().restartApp()
        }
    }

    open fun onLayoutReady() {}

    /**
     * Re-runs the height calculation so the sheet fits the current window size.
     */
    fun onLandscape() = adjustSheetHeight()

    abstract fun setupViews()

    /**
     * Does nothing unless the dialog is a BottomSheetDialog that contains the design_bottom_sheet
     * view.
     */
    fun adjustSheetHeight() {
        (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet)?.let { bs ->
            val metrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics
            } else {
                null
            }
            // The sheet takes 95% of the screen height
            val sheetHeight = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && metrics != null) {
                // On API 30 and later the current window bounds are used; the result is multiplied
                // by 0.95 and truncated, e.g. 2000 px gives 1900 and 2001 px gives 1900.
                metrics.bounds.height()
            } else {
                // Older releases fall back to the system display height, which may differ from the
                // app window's height.
                Resources.getSystem().displayMetrics.heightPixels
            }) * 0.95).toInt()
            // If layoutParams is still null the height is not set, and only requestLayout runs.
            bs.layoutParams?.height = sheetHeight
            bs.requestLayout()
        }
    }
}
