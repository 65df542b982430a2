/*
 * Shows a group's items in a grid driven by VertodoColumnAdapter. onCreateView inflates the
 * binding and attaches the adapter. onActivityCreated reads the arguments and, only when a screen
 * item is present, requests grid info for the group item, installs a ScrollListener and sets the
 * background. setupColumns creates the GridLayoutManager once. loadFilteredRows starts a filtered
 * rows request guarded by requestInFlight, so that only one such request runs at a time.
 */
package com.orange.es.orangetv.screens.fragments.section_rows;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.c_2;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.FlattenVertodoRowsBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.screens.fragments.filter.FilterCallback;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.viewmodel.FlattenRowsModel;
import com.orange.es.orangetv.views.column_recycler_view.VertodoColumnAdapter;
import com.orange.es.orangetv.views.todo.BottomEdgeDecoration;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;

public class FlattenVertodoRowsFragment extends BaseFragment implements FilterCallback {
    VertodoColumnAdapter adapter;
    private FlattenVertodoRowsBinding binding;
    FlattenRowsModel model;
    private MediaItem screenItem;
    MediaItem groupItem;
    private MediaItem item;
    /**
     * Set true by loadFilteredRows when it starts a request and reset to false at the end of
     * onActivityCreated; while it is true, further loadFilteredRows calls return without
     * requesting anything.
     */
    boolean requestInFlight;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FlattenVertodoRowsBinding.inflate(inflater);
        model = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(FlattenRowsModel.class);

        adapter = new VertodoColumnAdapter(this, binding.rowsList, c_2.a(this));

        binding.rowsList.setAdapter(adapter);
        return binding.getRoot();
    }

    /**
     * Only the first call has effect: once a layout manager is set, later calls are ignored and
     * the column count cannot change. The double is truncated, e.g. 3.7 gives 3 columns, and that
     * same count goes to BottomEdgeDecoration together with the column_bottom_edge_height
     * dimension in whole pixels.
     */
    final void setupColumns(double columns) {
        if (binding.rowsList.getLayoutManager() == null) {
            int colNum = (int) columns;
            GridLayoutManager layoutManager = new GridLayoutManager(getHostContext(),
                    colNum);
            binding.rowsList.setLayoutManager(layoutManager);

            BottomEdgeDecoration bottomEdgeDecoration = new BottomEdgeDecoration(colNum, (int) getResources().getDimension(R.dimen.column_bottom_edge_height),false);
            binding.rowsList.addItemDecoration(bottomEdgeDecoration);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        screenItem = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_SCREEN_KEY") : null;
        groupItem = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_GROUP_KEY") : null;
        item = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_ITEM_KEY") : null;

        // The adapter's rootItem and groupItem both receive the same group argument, which may be
        // null.
        MediaItem mediaItem = groupItem;
        adapter.rootItem = mediaItem;
        adapter.groupItem = groupItem;

        // Without a screen argument nothing is loaded, no scroll listener is set and the
        // background color is left as the layout defines it.
        if (screenItem != null) {

            new StringBuilder("mediaItem root=[").append(groupItem).append("]");
            loadItems(groupItem);
            adapter.scrollListener = new ScrollListener(this);


            // set background color
            if (screenItem !=null) {
                binding.rowsBackground.setBackgroundColor(DeviceUtils.getBackgroundColor(screenItem));
            } else if (groupItem !=null) {
                binding.rowsBackground.setBackgroundColor(DeviceUtils.getBackgroundColor(groupItem));
            } else if (item != null) {
                binding.rowsBackground.setBackgroundColor(DeviceUtils.getBackgroundColor(item));
            } else {
                binding.rowsBackground.setBackgroundColor(getResources().getColor(R.color.base_default));
            }
        }



        // Reset on every onActivityCreated, whichever branch ran, so a later loadFilteredRows call
        // can start.
        requestInFlight = false;
    }


    /**
     * Requests grid info for mediaItem; ItemRowsSubscriber receives both this fragment and the
     * exact item that was asked for.
     */
    final void loadItems(MediaItem mediaItem) {
        model.mediaService.getGridInfo(mediaItem)
                .a(com.trello.a.a.c.b(lifecycleSubject))
                .c(new ItemRowsSubscriber(this, mediaItem));
    }

    /**
     * The check and set of requestInFlight happen under the fragment's monitor, so two concurrent
     * callers cannot both see false and both proceed; the request itself is started outside the
     * lock.
     */
    static void loadFilteredRows(FlattenVertodoRowsFragment fragment, MediaItem mediaItem) {
        // only one rows request may run at a time
        synchronized (fragment) {
            if (fragment.requestInFlight) {
                return;
            }
            fragment.requestInFlight = true;
        }
        // isRoot compares references, not equals: passing the same groupItem instance gives true,
        // while an equal but separate copy gives false.
        boolean isRoot = fragment.groupItem == mediaItem;
        fragment.showLoading(true);
        fragment.model.mediaService.getFilteredRows(fragment.groupItem, mediaItem, isRoot)
                .a(com.trello.a.a.c.b(fragment.lifecycleSubject))
                .c(new FilteredRowsSubscriber(fragment));
    }

    /**
     * This callback does nothing in this class, whatever item or doFilter is passed.
     */
    @Override
    public final void onFilterSelected(MediaItem item, boolean doFilter) {
    }

    @Override
    public final void loadContent(boolean fullReload) {
    }
}
