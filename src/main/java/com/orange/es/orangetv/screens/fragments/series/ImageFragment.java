/*
 * Shows the header images, favorites action panel and series playback entry for one media item.
 * The item, group and screen items come from the fragment arguments; loadMediaItem reads them,
 * binds the action panel and picks which horizontal, logo and vertical images to load from the
 * item's template and the device type. setupSeriesInfo asks SeriesDescViewModel for the parent
 * series of VOD and SVOD items, then either starts playback through AnalyticsTracker or opens a
 * PurchaseDialog. SeriesPlayCallback repeats that decision for a DetailsActivity once a session is
 * ready. Both paths share the static fragmentManagerRef.
 */
package com.orange.es.orangetv.screens.fragments.series;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.c_2;
import com.c.a.g.d;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.analytics.AnalyticsTracker;
import com.orange.es.orangetv.databinding.ImageFragmentBinding;
import com.orange.es.orangetv.utils.DeviceUtils;
import com.orange.es.orangetv.utils.ImageRequestOptions;
import com.orange.es.orangetv.utils.TimeUtils;
import com.orange.es.orangetv.screens.activities.DetailsActivity;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.screens.fragments.session.SessionManager;
import com.orange.es.orangetv.viewmodel.FavoritesViewModel;
import com.orange.es.orangetv.viewmodel.SeriesDescViewModel;
import com.orange.es.orangetv.views.action_panel.ActionPanelListener;
import com.trello.a.a.c;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.data.media.MediaVideo;

        public class ImageFragment extends BaseFragment implements PurchaseDialog.PlaybackListener, ActionPanelListener
{

    /**
     * Static, so it holds the child fragment manager of whichever instance created its view last;
     * it is a weak reference, so get() can return null and the purchase dialog is then skipped.
     */
    private static WeakReference<FragmentManager> fragmentManagerRef;

    /**
     * Handed to the action panel in loadMediaItem, so it must be assigned before onActivityCreated
     * runs.
     */
    public ActionPanelListener actionPanelListener;
private final d slideshowPlaceholderOptions = ImageRequestOptions.placeholder(R.drawable.slideshow_placeholder);
private final d moviePortPlaceholderOptions = ImageRequestOptions.placeholder(R.drawable.movie_port_placeholder);
private final d logoOptions = ImageRequestOptions.logo(R.drawable.logo);
    /**
     * screenItem and groupItem are read from the arguments and forwarded unchanged into every
     * playback request built here.
     */
    private MediaItem screenItem;
    ImageFragmentBinding binding;
    private MediaItem groupItem;
    MediaItem mediaItem;

@Override
public void onAttach(Context context) {
super.onAttach(context);
    }

@Override
public final void refresh(boolean z) {
        // The binding field is null when the inflated layout variant has no action panel.
        if (binding.actionPanel != null) {
        binding.actionPanel.refresh();
        }
        // Each refresh calls setupSeriesInfo again, so a VOD or SVOD item issues a new
        // parent-series request every time.
        setupSeriesInfo(mediaItem, groupItem, screenItem);
        }

@SuppressLint("ClickableViewAccessibility")
@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Overwrites the shared static reference on each view creation.
        fragmentManagerRef = new WeakReference<>(getChildFragmentManager());
        binding = ImageFragmentBinding.inflate(inflater);
        // On devices that are not tablets the action panel is made invisible straight away.
        if (!DeviceUtils.isTablet(binding.root.getContext())) {
        hideFavorites();
        }
        return binding.root;
        }

@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadMediaItem();
        }

public final void loadMediaItem() {
        // A missing key or missing arguments gives null; with a null mediaItem nothing below is
        // set up.
        mediaItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_ITEM_KEY") : null);
        groupItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_GROUP_KEY") : null);
        screenItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_SCREEN_KEY") : null);

        if (mediaItem != null) {
        setupSeriesInfo(mediaItem, groupItem, screenItem);
        if (binding.actionPanel != null) {
        // The FavoritesViewModel is scoped to the activity, so it is shared with the activity's
        // other fragments.
        binding.actionPanel.bind(ViewModelProviders
        .of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory)
        .get(FavoritesViewModel.class), AndroidLifecycle.createLifecycleProvider(this), mediaItem, actionPanelListener);
        }
        }

        if (mediaItem == null) {
        return;
        }

        // Set only by the logo branch and read by the vertical image decision, so the logo step
        // must come first.
        boolean isLogoImageVisible = false;

        // Horizontal image
        if (mediaItem.getTemplate() == MediaBase.MediaItemTemplate.VOD_SERVICE && !DeviceUtils.isTablet(getActivity())
        && !DeviceUtils.isPhone(getActivity())) {
        // Hidden only for VOD service items on a device that is neither tablet nor phone; every
        // other case loads the horizontal image at the full device image width.
        binding.horizontalImage.setVisibility(View.GONE);
        } else {
        binding.horizontalImage.setVisibility(View.VISIBLE);

        c_2
        .a(this)
        .a(mediaItem.getHorizontalImage().a(mediaItem.getHorizontalImageName(), DeviceUtils.getImageWidth(getContext())))
        .a(slideshowPlaceholderOptions)
        .a(binding.horizontalImage);

        }

        // Logo image
        if (binding.logoImage != null && mediaItem instanceof MediaProgram
        && ((MediaProgram) mediaItem).getRecordingTicket() == null) {

        // Reached only for programs without a recording ticket; the logo loads at a quarter of the
        // image width, so a width of 1080 requests 270.
        MediaProgram program = (MediaProgram) mediaItem;
        if (program.getLogoImage() != null) {
        isLogoImageVisible = true;
        binding.logoImage.setVisibility(View.VISIBLE);

        c_2
        .a(this)
        .a(program.getLogoImage().a(program.getLogoImageName(), DeviceUtils.getImageWidth(getContext()) / 4))
        .a(logoOptions)
        .a(binding.logoImage);

        }

        }

        // Vertical image
        if (binding.verticalImage != null) {
        // A VOD service item always shows it; a Program shows it only when no logo was shown and
        // the device is a tablet or phone, so a Program with a logo on a phone gets no vertical
        // image.
        final boolean showVerticalImage = mediaItem.getTemplate() == MediaBase.MediaItemTemplate.VOD_SERVICE || (mediaItem.getTemplate() == MediaBase.MediaItemTemplate.Program
        && !isLogoImageVisible && (DeviceUtils.isTablet(getActivity()) || DeviceUtils.isPhone(getActivity())));

        if (showVerticalImage) {
        binding.verticalImage.setVisibility(View.VISIBLE);
        c_2
        .a(this)
        .a(mediaItem.getVerticalImage().a(mediaItem.getVerticalImageName(), DeviceUtils.getImageWidth(getContext())))
        .a(moviePortPlaceholderOptions)
        .a(binding.verticalImage);
        } else
        binding.verticalImage.setVisibility(View.GONE);
        }
        }

// Hides the play button and, for VOD and SVOD items, loads the parent series to start playback or offer a purchase.
@SuppressLint("CheckResult")
private void setupSeriesInfo(MediaItem mediaItem, MediaItem group, MediaItem screen) {

        if (mediaItem != null) {

        if (binding.playButton != null) {

        // The play button is made invisible whenever it exists, before any series request.
        binding.playButton.setVisibility(View.INVISIBLE);

        // Only VOD and SVOD templates fetch the parent series; other templates stop here.
        if (mediaItem.getTemplate() == MediaBase.MediaItemTemplate.VOD_SERVICE
        || mediaItem.getTemplate() == MediaBase.MediaItemTemplate.SVOD_SERVICE) {

        // Fetch series
        ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory)
        .get(SeriesDescViewModel.class)
        .getParentSeries(mediaItem)
        .a(c.b(lifecycleEvent))
        .c(seriesItem -> {
        // A VOD series starts playback only if canPlayItem allows it; a paid VOD series that was
        // not bought falls through and nothing happens.
        if (seriesItem.getTemplate() == MediaBase.MediaItemTemplate.VOD_SERVICE && canPlayItem(seriesItem)) {
        if (binding != null) {
        AnalyticsTracker.startPlayback(
        new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series, seriesItem,
        group, screen, AnalyticsTracker.StreamAction.streamVideo),
        new AnalyticsTracker.ActivityRouteHandler(getActivity()));
        }

        } else if (seriesItem.getTemplate() == MediaBase.MediaItemTemplate.SVOD_SERVICE) {
        // Check access for series
        if (seriesItem.isSubscribed()) {
        // A subscribed SVOD series plays with the same group and screen items as the VOD path.
        AnalyticsTracker.startPlayback(
        new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series,
        seriesItem,
        group,
        screen,
        AnalyticsTracker.StreamAction.streamVideo),
        new AnalyticsTracker.ActivityRouteHandler(getActivity())

        );
        } else if (fragmentManagerRef.get() != null) {
        // Unsubscribed SVOD series get a purchase dialog on the shared child fragment manager; its
        // onPlayRequested leads back here through PlaybackListener.
        PurchaseDialog.newInstance(seriesItem).show(fragmentManagerRef.get(), PurchaseDialog.TAG);
        }
        }
        });
        }


        }

        }

        }

// PurchaseDialog.PlaybackListener
@Override
public final void onPlayRequested(MediaItem mediaItem) {
        // Uses the stored groupItem and screenItem and routes through the host activity.
        AnalyticsTracker.startPlayback(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series, mediaItem, groupItem, screenItem, AnalyticsTracker.StreamAction.streamVideo),
        new AnalyticsTracker.ActivityRouteHandler(getHostActivity()));
        }

        public final void hideFavorites()
        {
        if (binding.actionPanel != null) {
        // 4 is View.INVISIBLE, so the panel keeps its space in the layout.
        binding.actionPanel.setVisibility(4);
        }
        }

/**
 * A MediaVideo priced 0.0 or with no price returns true, one priced 4.99 returns true only once
 * isVideoPurchased holds at the current time, and any non-video item returns true.
 */
static boolean canPlayItem(MediaItem mediaItem) {
        if (mediaItem instanceof MediaVideo) {
        MediaVideo video = (MediaVideo) mediaItem;
        if (video.getMediaPrice() != null) {
        if (video.getMediaPrice().getPrice() <= 0.0) {
        // Video with no cost is free
        return true;
        } else if (video.getMediaPrice().isVideoPurchased(TimeUtils.now())) {
        // Video already purchased
        return true;
        } else {
        // Paid video not yet purchased
        return false;
        }
        } else {
        // Video without a price is free
        return true;
        }
        } else {
        // Items that are not videos are allowed
        return true;
        }
        }

@Override
public void onDestroyView() {
        if (binding != null) {
        if (binding.horizontalImage != null) {
        // Runs for both image views while the binding still holds them, before
        // super.onDestroyView.
        c_2.a(this).a(binding.horizontalImage);
        }
        if (binding.verticalImage != null) {
        c_2.a(this).a(binding.verticalImage);
        }
        }
        super.onDestroyView();
        }

// ActionPanelListener
@Override
public final void onPlaybackStateChanged(boolean favorite) {

        // The boolean reported by the action panel is applied as its favorite state.
        if (binding.actionPanel != null) {
        binding.actionPanel.setFavorite(favorite);
        }

        }

/**
 * Session callback that repeats the series playback decision without a fragment instance: obj is
 * cast to DetailsActivity, mediaBase is the item, mediaBase2 the group and mediaBase3 the screen.
 * It is Serializable and reads the static fragmentManagerRef to show a purchase dialog.
 */
static final class SeriesPlayCallback implements SessionManager.SessionCallback, Serializable
{

    @Override
    @SuppressLint("CheckResult")
    public final void onSessionReady(Object obj, MediaBase mediaBase, MediaBase mediaBase2, MediaBase mediaBase3) {
        // Any obj that is not a DetailsActivity throws ClassCastException here.
        DetailsActivity activity = (DetailsActivity) obj;
        ViewModelProviders.of(activity, ((App) activity.getApplication()).viewModelFactory)
                .get(SeriesDescViewModel.class)
                .getParentSeries((MediaItem) mediaBase)
                .a(c.a(activity.destroyEvent))
                .c(seriesItem -> {
                    if (seriesItem.getTemplate() == MediaBase.MediaItemTemplate.VOD_SERVICE && ImageFragment.canPlayItem(seriesItem)) {
                        AnalyticsTracker.startPlayback(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series,
                                seriesItem,
                                (MediaItem) mediaBase2,
                                (MediaItem) mediaBase3,
                                AnalyticsTracker.StreamAction.streamVideo),
                                new AnalyticsTracker.ActivityRouteHandler(activity));
                    } else if (seriesItem.getTemplate() == MediaBase.MediaItemTemplate.SVOD_SERVICE) {
                        // Check access for series
                        if (seriesItem.isSubscribed()) {
                            AnalyticsTracker.startPlayback(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series,
                                    seriesItem,
                                    (MediaItem) mediaBase2,
                                    (MediaItem) mediaBase3,
                                    AnalyticsTracker.StreamAction.streamVideo),
                                    new AnalyticsTracker.ActivityRouteHandler(activity)

                            );
                        } else if (fragmentManagerRef.get() != null) {
                            // Shows the dialog on the fragment manager of the ImageFragment that
                            // last created its view, or does nothing if that reference is gone.
                            PurchaseDialog.newInstance(seriesItem).show(fragmentManagerRef.get(), PurchaseDialog.TAG);
                        }
                    }

                });
    }

    /**
     * Private, so only ImageFragment can create it.
     */
    private SeriesPlayCallback() {
    }

    // SessionManager.SessionCallback
    @Override
    public final void onSessionFailed(Object obj, AnalyticsTracker.PlaybackFailure playbackFailure) {
    }

}

}
