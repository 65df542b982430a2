/*
 * Shows a recordings storage panel whose root starts hidden. Each onResume asks the
 * RecordingsViewModel's session service for the available space and hands the result to
 * RecordingsObserver. The view model is created in onActivityCreated, which must run before
 * onResume calls refresh.
 */
package com.orange.es.orangetv.screens.fragments.recordings;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.databinding.AvailableSpaceBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.viewmodel.RecordingsViewModel;

public class AvailableSpaceRecordingsFragment extends BaseFragment {

    AvailableSpaceBinding binding;
    boolean firstStart;
    // Models
    private RecordingsViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = AvailableSpaceBinding.inflate(inflater);

        binding.rootLayout.setVisibility(View.GONE);

        return binding.rootLayout;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the host activity, so this view model instance is shared with its other
        // fragments.
        viewModel = ViewModelProviders.of(getHostActivity(), ((App) getActivity().getApplication())
                .viewModelFactory).get(RecordingsViewModel.class);

        // getArguments is not null-checked, so arguments must be set before this point.
        firstStart = getArguments().getBoolean("FIRST_START", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh(false);
    }

    @Override
    @SuppressLint("CheckResult")
    public final void refresh(boolean reloadContent) {
        // reloadContent is ignored; every call issues a fresh query whose result goes to
        // RecordingsObserver.
        viewModel.sessionService.getAvailableSpace().a(com.trello.a.a.c.b(lifecycleEvents)).c(new RecordingsObserver(this));
    }

}
