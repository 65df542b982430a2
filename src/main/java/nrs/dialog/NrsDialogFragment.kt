/*
 * Shows a dialog with one image and a close button. Content comes either from an item passed in
 * the arguments, or from a status lookup keyed by an id argument whose result arrives through the
 * view model's LiveData. The host activity supplies callbacks for cancel and open actions when it
 * implements them. The dialog closes whenever the fragment pauses or stops, and also when there is
 * nothing to show.
 */
package nrs.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.nrs.model.NrsVo
import analytics3.EventType
import app.channels.AppDcsParams
import app.databinding.ImageButtonRowBinding
import app.feature.EligibilityStatusUseCase
import app.navigation.PlaybackCallbacks
import app.navigation.ViewUtils
import app.nrs.NrsResultHandler
import app.nrs.NrsViewModel
import app.ui.base.BaseDialogFragment

class NrsDialogFragment : BaseDialogFragment<ViewBinding, NrsViewModel>(NrsViewModel::class) {

    companion object {
        const val NRS_ID = "NRS_ID"
        const val NRS_VO = "NRS_VO"
    }

    /**
     * Set only when the attached context implements the callbacks; otherwise it stays null and the
     * cancel and open actions are skipped.
     */
    var listener2: PlaybackCallbacks? = null
    /**
     * Set from the id argument and read by the click listener when it logs the tap; it stays null
     * when an item is passed directly.
     */
    var pageName: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PlaybackCallbacks) {
            listener2 = context
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener2?.onNrsCancelled()
    }

    /**
     * Dismissing on both pause and stop means the dialog never outlives the screen going to the
     * background.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        dialog?.dismiss()
    }

    /**
     * The observer is registered before the lookup is started, so a fetched result always has a
     * handler that binds it or dismisses.
     */
    override fun setupViews() {
        observeData()
        arguments?.let {
            // From API 33 the typed overload is used; older releases fall back to the untyped,
            // deprecated one.
            val nrsVo: NrsVo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(NRS_VO, NrsVo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(NRS_VO)
            }
            // A passed item takes priority: it is bound at once and the id argument is not read.
            if (nrsVo != null) {
                bindContent(nrsVo)
                return@let
            }
            val nrsId = it.getString(NRS_ID)
            pageName = nrsId
            if (nrsId != null) {
                AppDcsParams.INSTANCE.eventsHandler.sendEvent(
                    EventType.PAGE, nrsId
                )
                // The result handler is given the view model and the current theme, and its result
                // reaches this fragment through resultLiveData.
                val nrsViewModel = (viewModel as NrsViewModel)
                val isDark = ViewUtils.isDarkTheme(requireContext())
                nrsViewModel.getServiceStatus
                    .executeDefault(
                        nrsViewModel.viewModelScope,
                        EligibilityStatusUseCase.EligibilityStatusParams.NoServiceParams(nrsId),
                        NrsResultHandler(nrsViewModel, isDark)
                    )
                return@let
            }
            // Reached only when the arguments hold neither an item nor an id; with no arguments at
            // all the dialog stays open and empty.
            dismiss()
        }
    }

    /**
     * The binding is cast to the row type; if it is null, nothing is bound and no listeners are
     * set.
     */
    fun bindContent(vo: NrsVo) {
        (binding as ImageButtonRowBinding?)?.let { layout ->
            layout.iconImage.let { imageView ->
                ViewUtils.loadImage(imageView, vo.imageUrl)
                // The listener keeps a reference to this fragment so it can read pageName and
                // listener2 at tap time.
                imageView.setOnClickListener(NrsClickListener(vo, this))
            }
            layout.closeButton.setOnClickListener { dismiss() }
        }
    }

    /**
     * Each required child is looked up by id, and a missing one fails at once with an exception
     * naming that resource, instead of failing later with a null view.
     */
    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding =
        inflater.inflate(R.layout.fragment_nrs, container, false).let { view ->
            val nrsCloseButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.nrs_close_button)
            if (nrsCloseButton == null) {
                val missingId: String = view.resources.getResourceName(R.id.nrs_close_button)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            val nrsCloseLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.nrs_close_layout)
            if (nrsCloseLayout == null) {
                val missingId: String = view.resources.getResourceName(R.id.nrs_close_layout)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            val nrsImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.nrs_image)
            if (nrsImageView == null) {
                val missingId: String =
                    view.resources.getResourceName(R.id.nrs_image)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            ImageButtonRowBinding(view as ConstraintLayout, nrsCloseButton, nrsImageView)
        }

    /** The fetched landing is shown; none to show closes the dialog. */
    private fun handleDialogOperationState(vo: NrsVo?) {
        if (vo != null) bindContent(vo) else dismiss()
    }

    /**
     * Observing on the view lifecycle stops updates once the dialog's view is destroyed.
     */
    override fun observeData() {
        (viewModel as NrsViewModel).resultLiveData.observe(
            viewLifecycleOwner,
            ::handleDialogOperationState
        )
    }
}
