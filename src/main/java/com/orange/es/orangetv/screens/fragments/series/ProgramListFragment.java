/*
 * Shows a list of series items from the fragment arguments in a vertical RecyclerView-style list
 * whose adapter forwards item events to itemListener. The action button hides the whole fragment
 * view.
 */
package com.orange.es.orangetv.screens.fragments.series;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.c_2;
import com.orange.es.orangetv.databinding.ProgramListFragmentBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.views.series.SeriesAdapter;

import java.util.List;

public class ProgramListFragment extends BaseFragment
{

    private ProgramListFragmentBinding binding;
    /**
     * Copied into the adapter in setupAdapter, so it must be set before onActivityCreated; later
     * changes are not seen.
     */
    public SeriesAdapter.ItemListener itemListener;

    @Override
     public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = ProgramListFragmentBinding.inflate(inflater);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.binding.list.setLayoutManager(layoutManager);
        this.binding.actionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // 8 is View.GONE, so the root leaves the layout entirely.
                setListVisibility(8);
            }
        });
        return this.binding.root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupAdapter();
    }

    /**
     * Nothing to refresh; the list is filled once in setupAdapter.
     */
    @Override
    public final void refresh(boolean isPlaying) {
    }

    public final void setupAdapter() {
        // Requires arguments holding a List under "MEDIA_EXTRA_OBJECT"; there is no null check on
        // the arguments.
        List listObj = (List) (ProgramListFragment.this.getArguments().get("MEDIA_EXTRA_OBJECT"));
        SeriesAdapter seriesAdapter = new SeriesAdapter(listObj, c_2.a(this));
        seriesAdapter.itemListener = itemListener;
        this.binding.list.setAdapter(seriesAdapter);
    }

    public final void setListVisibility(int visibility)
    {
        // Changes the visibility of the whole fragment view, not only the list.
        this.binding.root.setVisibility(visibility);
    }
}
