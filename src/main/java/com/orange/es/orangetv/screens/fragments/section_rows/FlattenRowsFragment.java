/*
 * Shows a flattened list of rows for one media item through a ColumnRecyclerAdapter. onCreateView
 * inflates the binding, gets the activity-scoped view models and attaches the adapter.
 * onActivityCreated then reads the screen, group and item arguments, writes them into that
 * adapter, requests the item's rows and picks a background color. The adapter must exist before
 * onActivityCreated writes to it, which the fragment lifecycle order provides.
 */
package com.orange.es.orangetv.screens.fragments.section_rows;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.c_2;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.FlattenRowsBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.viewmodel.ColumnViewModel;
import com.orange.es.orangetv.viewmodel.FlattenRowsModel;
import com.orange.es.orangetv.views.column_recycler_view.ColumnRecyclerAdapter;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;

public class FlattenRowsFragment extends BaseFragment {
    FlattenRowsBinding binding;
    ColumnRecyclerAdapter columnAdapter;
    private FlattenRowsModel model;
    MediaItem item;
    private MediaItem groupItem;
    private MediaItem screenItem;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FlattenRowsBinding.inflate(inflater);
        // Scoped to the activity, so other fragments of the same activity that ask the same
        // factory for FlattenRowsModel get this same instance.
        model = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(FlattenRowsModel.class);
        final ColumnViewModel columnBinding = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory)
                .get(ColumnViewModel.class);

        columnAdapter = new ColumnRecyclerAdapter(this, null, columnBinding,
                c_2.a(this));

        binding.rowsList.setAdapter(columnAdapter);
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each argument is optional; with no arguments bundle all three fields stay null.
        screenItem = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_SCREEN_KEY") : null;
        groupItem = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_GROUP_KEY") : null;
        item = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_ITEM_KEY") : null;

        columnAdapter.flattened = true;
        columnAdapter.rootItem = groupItem;
        columnAdapter.screenItem = screenItem;

        // Loading is turned on unconditionally, but a rows request is only started when
        // MEDIA_ITEM_KEY supplied an item.
        showLoading(true);
        if (item != null) {
            // The rows stream for item is chained with this fragment's lifecycleSubject and handed
            // to a RowsLoadSubscriber built with this fragment.
            model.mediaService.getRows(item)
                    .a(com.trello.a.a.c.b(lifecycleSubject))
                    .c(new RowsLoadSubscriber(this));

        }

        // set background color
        if (screenItem !=null) {
            // Precedence is screen, then group, then item, then the base_default color; e.g. with
            // only MEDIA_ITEM_KEY supplied, the color derived from item is used.
            binding.rowsBackground.setBackgroundColor(DeviceUtils.getBackgroundColor(screenItem));
        } else if (groupItem !=null) {
            binding.rowsBackground.setBackgroundColor(DeviceUtils.getBackgroundColor(groupItem));
        } else if (item != null) {
            binding.rowsBackground.setBackgroundColor(DeviceUtils.getBackgroundColor(item));
        } else {
            binding.rowsBackground.setBackgroundColor(getResources().getColor(R.color.base_default));
        }
    }

    /**
     * Rows are requested once from onActivityCreated, so this override does nothing whatever
     * fullReload is.
     */
    @Override
    public final void loadContent(boolean fullReload) {

    }
}
