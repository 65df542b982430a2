/*
 * Shows the program guide list for one media item over a time window derived from the current
 * time. The fragment arguments supply screen, group and media items. The media item's template
 * decides whether it becomes the adapter's channel directly or a channel is first loaded for it.
 * setCurrentTime turns a time into a range start and end, then calls setTimeRange, which loads the
 * EPG through the view model's repository and hands the list to EpgConsumer. That path runs once
 * with EpgController's currentTime after activity creation and again on every onEpgTick. While the
 * fragment is resumed, a view-model timer keyed by timerTag also runs with EpgTimerCallback.
 */
package com.orange.es.orangetv.screens.fragments.epg;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.core.AppConfig;
import com.orange.es.orangetv.databinding.EpgListBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.screens.fragments.filter.FilterListener;
import com.orange.es.orangetv.tvepg.epg.EpgController;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.EPGViewModel;
import com.orange.es.orangetv.views.epg.EpgAdapter;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;

public class EPGListFragment extends BaseFragment implements FilterListener {

    /**
     * Define a custom logger tag
     */
    static final String logTag = "EPGListFragment";

    /**
     * The same key is passed to startTimer in onResume and to stopTimer in onPause, so the timer
     * started on resume is the one that gets stopped.
     */
    private static final String timerTag = "EPGListFragment";

    EpgListBinding binding;

    public MediaItem mediaItem;

    LinearLayoutManager layoutManager;

    EpgAdapter adapter;

    @Inject
    EpgController epgController;

    private MediaItem screenItem;

    private MediaItem groupItem;

    /**
     * Together with endTime, this holds the last requested window. Both are written under the
     * fragment's lock in setTimeRange.
     */
    public long startTime;

    public long endTime;

    private EPGViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen here, before onCreateView, which reads epgController.
        App.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered each time a view is created and removed in onDestroyView, so the add and
        // remove calls stay paired per view.
        epgController.addListener(this);
        binding = EpgListBinding.inflate(inflater);
        viewModel = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(EPGViewModel.class);

        adapter = new EpgAdapter(getActivity());
        binding.epgList.setAdapter(adapter);

        return binding.rootLayout;
    }

    @Override
    public void onDestroyView() {
        epgController.removeListener(this);
        super.onDestroyView();
    }

    public final void bindMedia() {
        // groupItem is copied to the adapter even when it is null.
        adapter.groupItem = groupItem;

        // If mediaItem is null, or its template is neither Channel nor Program, the adapter's
        // channel is left as it was.
        if (mediaItem != null) {
            if (mediaItem.getTemplate() == MediaBase.MediaItemTemplate.Channel) {
                adapter.channel = mediaItem;
            } else if (mediaItem.getTemplate() == MediaBase.MediaItemTemplate.Program) {
                // For a program, its channel is loaded asynchronously and delivered to
                // ChannelConsumer.
                viewModel.loadChannel(mediaItem).a(com.trello.a.a.c.b(lifecycleSubject)).c(new ChannelConsumer(this));
            }
        }
    }

    @Override
    public final void onFilterReset() {
    }

    @SuppressLint("CheckResult")
    public final void setTimeRange(long startTime, long endTime) {
        synchronized (this) {
            this.startTime = startTime;   //epg initial date
            this.endTime = endTime;   //epg final date
        }

        // Loading is signalled before the request starts. onPause later reports false.
        onLoadingChanged(true);

        if (mediaItem != null) {
            // The repository result is mapped through EPGViewModel::toList before EpgConsumer
            // receives it.
            viewModel.epgRepository.loadEpg(mediaItem, startTime, endTime).b(EPGViewModel::toList).a(com.trello.a.a.c.b(lifecycleSubject)).c(new EpgConsumer(this));
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
    }

    @Override
    public final void onEpgTick(long time, EpgController.EpgTickListener listener) {
        setCurrentTime(time);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A missing arguments bundle or key leaves the field null. Each value is cast to
        // MediaItem.
        screenItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_SCREEN_KEY") : null);
        groupItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_GROUP_KEY") : null);
        mediaItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_ITEM_KEY") : null);

        // This must follow the argument reads, because bindMedia uses groupItem and mediaItem.
        bindMedia();

        if (screenItem != null) {// color taken from the screen item when there is one
            binding.epgList.setBackgroundColor(DeviceUtils.getCatalogColor(screenItem));
        } else {
            binding.epgList.setBackgroundColor(DeviceUtils.getCatalogColor(mediaItem));
        }

        // Loads the first window from the controller's current time.
        setCurrentTime(epgController.currentTime);
    }

    long currentTime;

    private void setCurrentTime(long currentTime) {
        // Java monitors are reentrant, so the synchronized block inside setTimeRange can take this
        // same lock while it is held here.
        synchronized (this) {
            this.currentTime = currentTime;
            setTimeRange(TimeUtils.getRangeStart(this.currentTime), TimeUtils.getRangeEnd(this.currentTime));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the list's vertical scroll offset under the key that onViewStateRestored reads
        // back, defaulting to 0.
        outState.putInt("RECYCLER_SCROLL_POS", binding.epgList.getScrollY());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int pos = savedInstanceState.getInt("RECYCLER_SCROLL_POS", 0);
            binding.epgList.setScrollY(pos);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The repeat interval comes from the lineup in the app settings.
        viewModel.startTimer(timerTag, new EpgTimerCallback(this), 0, AppConfig.Holder.INSTANCE.settings.getLineup().getInterval());// update time every interval time
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.stopTimer(timerTag);
        onLoadingChanged(false);
    }
}
