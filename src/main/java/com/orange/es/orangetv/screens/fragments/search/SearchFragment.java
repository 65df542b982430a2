/*
 * Holds a search results list that has no layout manager or adapter until applyGridLayout
 * succeeds. A caller sets resultsAdapter and then calls applyGridLayout; it returns false and
 * changes nothing while the list has no measured width or no adapter, so it can be called again
 * later.
 */
package com.orange.es.orangetv.screens.fragments.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.es.orangetv.databinding.SearchBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.views.search.SearchResultsAdapter;

public class SearchFragment extends BaseFragment {

    public SearchBinding binding;
    public SearchResultsAdapter resultsAdapter;
    /**
     * In a horizontal staggered grid the spans are rows, so results fill two rows.
     */
    private final int spanCount = 2;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = SearchBinding.inflate(inflater);

        return binding.rootLayout;
    }

    @Override
    public final void refresh(boolean reloadContent) {
    }

    public final boolean applyGridLayout() {

        StaggeredGridLayoutManager layoutManager;

        int gridWidth = binding.resultsList.getMeasuredWidth();
        if (gridWidth > 0 && resultsAdapter != null) {
            layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
            binding.resultsList.setLayoutManager(layoutManager);
            // The width is passed on before setAdapter, so it is in place when the first items
            // bind.
            resultsAdapter.containerWidth = gridWidth;
            binding.resultsList.setAdapter(resultsAdapter);

            return true;
        }
        return false;
    }

    public final void setContentVisibility(int visibility) {
        binding.rootLayout.setVisibility(visibility);
    }
}
