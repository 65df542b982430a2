/*
 * Shows a vertical list of section rows through SectionRowsAdapter, each row holding its own
 * horizontal column list. onActivityCreated reads the arguments and calls loadContent. That
 * requests a horizontal menu when a FilterController has been assigned, and otherwise calls
 * loadRows, whose result setRows hands to the adapter. The outer layout state and each column's
 * first fully visible position are saved with the instance state, and the saved layout state is
 * reapplied on the next setRows. onPause cancels the adapter's preview task and onResume calls
 * updatePreview.
 */
package com.orange.es.orangetv.screens.fragments.section_rows;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.c_2;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.analytics.AnalyticsTracker;
import com.orange.es.orangetv.databinding.SectionRowsBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.screens.fragments.filter.FilterCallback;
import com.orange.es.orangetv.screens.fragments.filter.FilterController;
import com.orange.es.orangetv.util.MediaItemUtils;
import com.orange.es.orangetv.viewmodel.ColumnViewModel;
import com.orange.es.orangetv.viewmodel.SectionRowsModel;
import com.orange.es.orangetv.views.column_recycler_view.SectionRowsAdapter;

import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.data.media.LinkedWrapper;
import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;

public class SectionRowsFragment extends BaseFragment implements FilterCallback {
    SectionRowsAdapter adapter;
    SectionRowsBinding binding;
    MediaItem mediaItem;
    /**
     * Public and assigned from outside this class; while it is null, loadContent skips the
     * horizontal menu and loads rows directly.
     */
    public FilterController filter;
    MediaItem groupItem;
    private SectionRowsModel model;
    private MediaItem selectedItem;
    /**
     * Outer layout manager state read in onViewStateRestored and applied at the start of each
     * setRows.
     */
    private Parcelable recyclerState;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SectionRowsBinding.inflate(inflater);
        model = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(SectionRowsModel.class);
        ColumnViewModel columnBinding = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory)
                .get(ColumnViewModel.class);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        adapter = new SectionRowsAdapter(this, binding.rowsList, columnBinding,c_2.a(this));
        // Set before setAdapter, since RecyclerView refuses to change stable-id mode once the
        // adapter has registered observers.
        adapter.setHasStableIds(true);

        binding.rowsList.setLayoutManager(layoutManager);
        binding.rowsList.setAdapter(adapter);
        // A zero change duration makes item-change updates, such as the payload refresh in
        // onFilterSelected, show without a change animation.
        binding.rowsList.getItemAnimator().setChangeDuration(0);
        binding.rowsList.setHasFixedSize(true);


        binding.rowsList.setOnFlingListener(new FlingListener(this));




        return binding.getRoot();
    }

    /**
     * Restores any saved scroll state first, so it is applied even when the list is unchanged. The
     * adapter is reset only when hasChanged reports a difference: items are replaced, itemsBound
     * is cleared, and loadedRows gets one flag per row (e.g. 5 rows give five false entries) or
     * null for a null or empty list. Loading is hidden in both cases.
     */
    final void setRows(List<MediaItem> list) {
        if (recyclerState != null) {
            binding.rowsList.getLayoutManager().onRestoreInstanceState(recyclerState);
        }
        binding.rowsList.setVisibility(View.VISIBLE);
        if (adapter.hasChanged(list)) {
            SectionRowsAdapter adapter = this.adapter;
            adapter.items = list;
            adapter.itemsBound = false;
            // loadedRows is swapped while holding the adapter's monitor.
            synchronized (adapter) {
                if (list != null && list.size() > 0) {
                    adapter.loadedRows = new boolean[list.size()];
                } else {
                    adapter.loadedRows = null;
                }
            }
            tv.lanvino.com.androidrightvsdk.core.SdkSession.getInstance();
            adapter.sessionState = tv.lanvino.com.androidrightvsdk.core.SdkSession.getState();
            this.adapter.rowsCallback = SectionRowsFragment::noop;
            this.adapter.notifyDataSetChanged();
        }

        showLoading(false);
    }

    /**
     * Loading is shown first in both branches and turned off by setRows. With no mediaItem, the
     * root's LineUp and Heading children are mapped by toRowList and passed straight to setRows.
     * With a mediaItem, only Heading children are requested, mapped by toHeadingList and handled
     * by RowsSubscriber.
     */
    @SuppressLint("CheckResult")
    final void loadRows() {
        showLoading(true);
        if (mediaItem == null) {
            model.mediaService.getChildren((MediaItem) null,
                    new MediaBase.MediaItemTemplate[]{MediaBase.MediaItemTemplate.LineUp,
                            MediaBase.MediaItemTemplate.Heading})
                    .b((b.a.d.g<List<? extends MediaItem>, List>) SectionRowsModel::toRowList)
                    .a(com.trello.a.a.c.b(lifecycleSubject))
                    .c((b.a.d.f<List>) this::setRows);
        } else {
            model.mediaService.getChildren(mediaItem, new MediaBase.MediaItemTemplate[]{MediaBase.MediaItemTemplate.Heading})
                    .b(SectionRowsModel::toHeadingList)
                    .a(com.trello.a.a.c.b(lifecycleSubject))
                    .c(new RowsSubscriber(this));

        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mediaItem picks the loadRows branch and is the section passed to analytics in
        // onFilterSelected; screenItem is only forwarded to the adapter.
        mediaItem = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_ITEM_KEY") : null;
        MediaItem screenItem = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_SCREEN_KEY") : null;
        groupItem = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_GROUP_KEY") : null;

        adapter.screenItem = screenItem;
        adapter.todoEnabled = getArguments() != null && getArguments().getBoolean("TODO_ENABLED");

        // Always a full reload, including after recreation; any restored layout state is applied
        // once setRows runs.
        loadContent(true);
    }

    /**
     * Saves the outer layout state plus one column position per holder in viewHolders, in that
     * list's order; e.g. three holders whose first fully visible columns are 0, 4 and 2 save [0,
     * 4, 2]. A column with no fully visible item contributes RecyclerView.NO_POSITION, which is
     * -1.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Parcelable listState = binding.rowsList.getLayoutManager().onSaveInstanceState();
        outState.putParcelable("key_recycler_state", listState);
        SectionRowsAdapter adapter = (SectionRowsAdapter) binding.rowsList.getAdapter();
        List<Integer> columnsStates = new ArrayList<>();
        int i = 0;
        for (SectionRowsAdapter.ColumnViewHolder vh:adapter.viewHolders) {
            SectionRowsAdapter.ColumnViewHolder colViewHolder = (SectionRowsAdapter.ColumnViewHolder)vh;
            RecyclerView columnRecyclerView = SectionRowsAdapter.ColumnViewHolder.getBinding(colViewHolder).columnList;
            LinearLayoutManager columnLayoutManager = (LinearLayoutManager)columnRecyclerView.getLayoutManager();
            int posX = columnLayoutManager.findFirstCompletelyVisibleItemPosition();
            columnsStates.add(posX);
            new StringBuilder("i==").append(i).append(", posX=").append(posX);
            i++;
        }
        // The cast holds because columnsStates was created as an ArrayList.
        outState.putIntegerArrayList("KEY_COLUMNS_STATES", (ArrayList<Integer>)columnsStates);

        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // savedInstanceState is null on a first creation, in which case recyclerState keeps its
        // current value.
        if (savedInstanceState != null) {
            recyclerState = savedInstanceState.getParcelable(
                    "key_recycler_state");

            ArrayList<Integer> restoredColumns = savedInstanceState.getIntegerArrayList(
                    "KEY_COLUMNS_STATES");

        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public final void onFilterSelected(final MediaItem item, boolean doFilter) {

        // Acts only once rows are loaded and the selection changes: either a non-null item that is
        // not equal to selectedItem, or a null item while something is selected. Reselecting the
        // same item, or passing null twice, does nothing.
        if (adapter.items != null && (item != null && !item.equals(selectedItem) || item == null && selectedItem != null)) {
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            // Counts the rows that MediaItemUtils.belongsTo places under item. With more than one
            // match, e.g. 3, the filter is applied in place and every row is refreshed. With 0 or
            // 1 match, a home PlaybackRequest for item is tracked with its index in the rows, and
            // filter.select receives selectedItem, which this branch does not update.
            int sectionCount = 0;
            for (MediaItem mi : adapter.items) {
                if (MediaItemUtils.belongsTo(mi, item)) {
                    sectionCount++;
                }
            }

            boolean useFilters = sectionCount > 1;
            if (useFilters) {
                selectedItem = item;
                adapter.selectedFilter = selectedItem;
                if (adapter.items != null) {
                    // Every row is notified with the payload 0, which RecyclerView delivers to the
                    // payload-taking onBindViewHolder instead of a plain rebind.
                    adapter.notifyItemRangeChanged(0, adapter.items.size(), Integer.valueOf(0));
                }
                return;
            }
            AnalyticsTracker.track(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.home, item, MediaItemUtils
                    .indexOf(adapter.items, item), mediaItem), new AnalyticsTracker.ActivityRouteHandler(getActivity()));
            filter.select(selectedItem);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels SectionRowsAdapter's static previewTask only while focusedHolder holds a
        // non-null holder.
        if (adapter != null && adapter.focusedHolder != null && adapter.focusedHolder.get() != null) {
            adapter.previewHandler.cancel(SectionRowsAdapter.previewTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
                // Runs on every resume, including the first, passing false and the adapter's
                // current previewItem.
                adapter.updatePreview(false, adapter.previewItem);

        }
    }


    /**
     * fullReload is not consulted; the branch depends only on whether filter has been assigned.
     * With a filter, mediaItem's HorizontalMenu links are mapped by toMenuList and handed to
     * HorizontalMenuSubscriber.
     */
    @Override
    @SuppressLint("CheckResult")
    public final void loadContent(boolean fullReload) {
        if (filter != null) {
            model.mediaService.getLinkedItems(mediaItem, MediaBase.MediaItemTemplate.HorizontalMenu)
                    .b((b.a.d.g<LinkedWrapper, List>) SectionRowsModel::toMenuList)
                    .a(com.trello.a.a.c.b(lifecycleSubject))
                    .c(new HorizontalMenuSubscriber(this));
        } else {
            loadRows();
        }
    }

    /**
     * Empty method used as adapter.rowsCallback in setRows.
     */
    static final void noop() {
    }


}
