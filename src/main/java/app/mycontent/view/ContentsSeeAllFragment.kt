/*
 * Shows a see-all grid of content for one source and row, with date and title sorting and an edit
 * mode. onPrepare reads the arguments, and initUi uses them to choose which view-model load runs.
 * The view model's item and state LiveData then drive the rows and sort labels through
 * observeData. Recording sources get the sort controls and a quota request, while other sources
 * hide them. Sorting, editing and deleting go to SortedRecordingsViewModel, and row clicks go
 * through ContentsActionListener.
 */
package app.mycontent.view

import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.orangetv.presentation.view.component.newnavigation.NavigationComponent
import com.orange.es.orangetv.presentation.view.feature.myorange.model.RecordParamsVO
import com.orange.es.wasabi.model.RecordStatus
import app.databinding.FragmentMyContentsSeeAllDetailedBinding
import app.navigation.setVisible
import app.elements.RecordingListSync
import app.elements.RecordingElementsUseCase
import app.elements.RecordingChannelImageLoader
import app.content.model.Section
import app.home.viewmodel.SortedRecordingsViewModel
import app.model.ToolbarSettings
import app.vo.ErrorVO
import app.mapping3.toElementsRequest

class ContentsSeeAllFragment : BaseContentFragment<SortedRecordingsViewModel, FragmentMyContentsSeeAllDetailedBinding>(
    R.layout.fragment_my_contents_see_all_detailed,
    SortedRecordingsViewModel::class) {

    companion object {

        /**
         * These are the argument keys read in onPrepare, and callers must store values under these
         * exact names.
         */
        private const val SELECTED_ROW = "SELECTED_ROW"
        private const val ELEMENTS_INFO = "ELEMENTS_INFO"
        private const val RECORD_PARAMS = "RECORD_PARAMS"
    }

    /**
     * Both stay null when no arguments were given or a key is absent.
     */
    private var selectedRow: String? = null
    private var recordParams: RecordParamsVO? = null


    override fun onPrepare() {
        arguments?.let {
            selectedRow = it.getString(SELECTED_ROW)
            // Android 13 and later use the typed getParcelable. Older versions use the untyped
            // call with a safe cast, so a value of another type yields null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                elementsInfo = it.getParcelable(ELEMENTS_INFO, ElementsInfoVO::class.java)
                recordParams = it.getParcelable(RECORD_PARAMS, RecordParamsVO::class.java)
            } else {
                elementsInfo = it.getParcelable<Parcelable>(ELEMENTS_INFO) as? ElementsInfoVO
                recordParams = it.getParcelable<Parcelable>(RECORD_PARAMS) as? RecordParamsVO
            }
        }
    }

    override fun setupViews(view: View) {
        view.run {
            // Builds the binding by hand from the inflated view. The root must be a
            // ConstraintLayout or the cast throws, and a missing child throws a
            // NullPointerException naming its resource.
            FragmentMyContentsSeeAllDetailedBinding(
                this as ConstraintLayout,
                ViewBindings.findChildViewById<ImageView>(this, R.id.my_contents_see_all_detailed_cancel_button)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.my_contents_see_all_detailed_cancel_button)),
                ViewBindings.findChildViewById<TextView>(this, R.id.my_contents_see_all_detailed_date_sorting_button)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.my_contents_see_all_detailed_date_sorting_button)),
                ViewBindings.findChildViewById<ImageView>(this, R.id.my_contents_see_all_detailed_edit_button)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.my_contents_see_all_detailed_edit_button)),
                ViewBindings.findChildViewById<View>(this, R.id.my_contents_see_all_detailed_filter_view)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.my_contents_see_all_detailed_filter_view)),
                ViewBindings.findChildViewById<NavigationComponent>(this, R.id.my_contents_see_all_detailed_rows)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.my_contents_see_all_detailed_rows)),
                ViewBindings.findChildViewById<TextView>(this, R.id.my_contents_see_all_detailed_title_sorting_button)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.my_contents_see_all_detailed_title_sorting_button))
            )
        }.also {
            binding = it
        }
    }


    /**
     * Shows or hides the filter view and both sort buttons together, and does nothing before the
     * binding exists.
     */
    private fun setControlsVisible(visibility: Boolean) {
        binding?.let { binding ->
            binding.myContentsSeeAllDetailedFilterView.setVisible(visibility)
            binding.myContentsSeeAllDetailedDateSortingButton.setVisible(visibility)
            binding.myContentsSeeAllDetailedTitleSortingButton.setVisible(visibility)
        }
    }

    override fun initUi() {
        super.initUi()
        sharedViewModel.showHideMenu()
        val model = viewModel
        val info = elementsInfo
        // A missing selected row is sent to the grid use case as an empty string.
        val selectedRowLoc = selectedRow ?: ""
        val recordParams = recordParams
        if (info != null) {
            // The source check is case-sensitive. Recording sources with record parameters take
            // the series path, and all other sources load the grid for the selected row.
            if (info.source?.contains("myRecordings") == true && recordParams != null) {
                val seriesId = recordParams.seriesId
                // Only the recorded and future-record statuses of a series build ticket params.
                // Recorded sets endDate to now and future sets startDate to now. For example,
                // seriesId "S1" with status RECORDED queries S1 tickets with endDate set to the
                // current time.
                var tvodActiveTicketsParams: RecordingChannelImageLoader.Params? = null
                if (seriesId != null) {
                    if (recordParams.status == RecordStatus.RECORDED.status) {
                        tvodActiveTicketsParams = RecordingChannelImageLoader.Params(
                            recordingListSyncParams = RecordingListSync.Params(
                                seriesTicketId = seriesId,
                                endDate = System.currentTimeMillis(),
                                recordStatus = recordParams.status
                            )
                        )
                    } else if (recordParams.status == RecordStatus.FUTURE_RECORD.status) {
                        tvodActiveTicketsParams = RecordingChannelImageLoader.Params(
                            recordingListSyncParams = RecordingListSync.Params(
                                seriesTicketId = seriesId,
                                startDate = System.currentTimeMillis(),
                                recordStatus = recordParams.status
                            )
                        )
                    }
                }
                val rowId = info.rowId
                // There are no ticket params when the series id is null or the status is neither
                // recorded nor future. In that case recordings for the row are loaded directly,
                // and seriesId may be null.
                if (tvodActiveTicketsParams != null) {
                    model.getSeriesRecordingTicketList.execute(
                        model.viewModelScope,
                        tvodActiveTicketsParams,
                        { model.onRecordingTicketsLoaded(rowId, it) }
                    )
                } else {
                    model.loadRecordings(rowId, seriesId)
                }
            } else {
                model.getElementsGridUseCase.execute(
                    model.viewModelScope,
                    RecordingElementsUseCase.Params(info.toElementsRequest(), selectedRowLoc),
                    { model.onElementsLoaded(info, it) }
                )
            }
        } else {
            // Without elements info nothing can be loaded, so the grid is emptied and an ErrorVO
            // is posted as the content source.
            model.itemsLiveData.postValue(emptyList())
            model.contentSource.postValue(ErrorVO())
        }
        val currentInfo = elementsInfo
        // Recording sources request the quota, start with date sorting selected and show the sort
        // controls. The early return keeps the controls from being hidden below.
        if (currentInfo != null && currentInfo.source?.contains("myRecordings") == true) {
            viewModel.getRemainingQuota()
            binding?.run {
                myContentsSeeAllDetailedDateSortingButton.isSelected = true
            }
            setControlsVisible(true)
            return
        }
        setControlsVisible(false)
    }

    override fun onResumeInit() {
        // Example: title "Films" and selectedRow "Drama" give "Films | Drama". A null or empty row
        // gives just "Films", and null info gives an empty title plus any suffix.
        val rowSuffix = if (!selectedRow.isNullOrEmpty()) " | $selectedRow" else ""
        sharedViewModel.setToolbarInfo(ToolbarSettings("${elementsInfo?.title ?: ""}$rowSuffix"))
    }


    override fun onPostSetup() {
        binding?.let { it0 ->
            // The two sort buttons: the tapped one is selected and the row is sorted by it.
            View.OnClickListener { sortBy(it0, true) }.also { it1 ->
                it0.myContentsSeeAllDetailedDateSortingButton.setOnClickListener(it1)
            }
            View.OnClickListener { sortBy(it0, false) }.also { it1 ->
                it0.myContentsSeeAllDetailedTitleSortingButton.setOnClickListener(it1)
            }
            // The edit button gets CancelClickListener and the cancel button gets
            // EditClickListener. Each hides the tapped button, shows the other and sets the row
            // flags.
            CancelClickListener(it0, this).also { it1 ->
                it0.myContentsSeeAllDetailedEditButton.setOnClickListener(it1)
            }
            EditClickListener(it0, this).also { it1 ->
                it0.myContentsSeeAllDetailedCancelButton.setOnClickListener(it1)
            }
        }
    }

    private fun sortBy(binding: FragmentMyContentsSeeAllDetailedBinding, byDate: Boolean) {
        // Exactly one sort button is marked selected at a time.
        binding.myContentsSeeAllDetailedDateSortingButton.isSelected = byDate
        binding.myContentsSeeAllDetailedTitleSortingButton.isSelected = !byDate
        // The filter value passed is always the fixed string "Todas", whichever button was tapped.
        viewModel.searchAndSort("Todas", byDate)
    }

    private fun showRows(rows: List<Section>?) {
        // A null list binds as empty rows. Each bind creates a new ContentsActionListener for this
        // fragment and uses the view lifecycle.
        binding?.myContentsSeeAllDetailedRows?.bindRows(rows.orEmpty(), ContentsActionListener(this), lifecycle = viewLifecycleOwner.lifecycle)
    }

    override fun observeData() {
        super.observeData()
        viewModel.run {
            // New items rebind the rows and refresh the sort labels, while state changes only
            // refresh the labels. Both observers use the view lifecycle owner, so they stop with
            // the view.
            itemsLiveData.observe(viewLifecycleOwner) { showRows(it); updateRowsTexts() }
            stateLiveData.observe(viewLifecycleOwner) { updateRowsTexts() }
        }

    }

    /**
     * Copies the current sort labels from the view model onto both buttons, and does nothing while
     * the binding is null.
     */
    fun updateRowsTexts() {
        binding?.let { binding ->
            binding.myContentsSeeAllDetailedDateSortingButton.text = viewModel.sortByDateLabel
            binding.myContentsSeeAllDetailedTitleSortingButton.text = viewModel.sortByTitleLabel
        }
    }

}
