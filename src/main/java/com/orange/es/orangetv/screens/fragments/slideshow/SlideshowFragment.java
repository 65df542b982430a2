/*
 * Shows a paged slideshow for the media item in the arguments, with tabs and automatic paging.
 * SlideshowViewModel supplies the slides through refresh, and showSlides puts them into
 * SlidesPagerAdapter. Each page is a SlideImageFragment that gets the slide plus the group and
 * screen items. Auto-scroll is held in one disposable: startAutoScroll always stops the previous
 * one first, and dragging, onPause and a new page reset it. currentPage is saved across state
 * changes and applied whenever slides are shown.
 */
package com.orange.es.orangetv.screens.fragments.slideshow;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import b.a.f_2;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.databinding.SlideshowFragmentBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.viewmodel.SlideshowViewModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public class SlideshowFragment extends BaseFragment
{


/**
 * Null until startAutoScroll first runs; stopAutoScroll disposes it only if it is set and not yet
 * disposed.
 */
private b.a.b.b_2 autoScrollDisposable;

 /**
  * Updated on page selection and restored from saved state; showSlides moves the pager to it.
  */
 private int currentPage = 0;
private final String pageNumKey = "key_int_page_num";
    SlideshowViewModel viewModel;


   private MediaItem groupItem;
    MediaItem mediaItem;
    MediaItem screenItem;
   SlideshowFragmentBinding binding;
    SlidesPagerAdapter pagerAdapter;

@Override
public void onAttach(Context context) {
        super.onAttach(context);
        }

@SuppressLint("CheckResult")
@Override
public final void refresh(boolean isPlaying) {
        // Asks for the slideshow of mediaItem; the result list goes to showSlides.
        viewModel.getSlideshow(mediaItem).a(com.trello.a.a.c.b(lifecycleEvent)).c(this::showSlides);
        }

@SuppressLint("ClickableViewAccessibility")
@Nullable
@Override
public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        binding = SlideshowFragmentBinding.inflate(inflater);
        pagerAdapter = new SlidesPagerAdapter(getChildFragmentManager());
        // Keeps one page on each side of the current one alive.
        binding.pager.setOffscreenPageLimit(1);
        binding.pager.setAdapter(pagerAdapter);
        return binding.root;

        }

 final void showSlides(List<MediaItem> mediaItems) {
        // The adapter's list is replaced wholesale, and getCount reads it directly.
        pagerAdapter.items = mediaItems;
        pagerAdapter.notifyDataSetChanged();
        binding.tabs.setupWithViewPager(binding.pager);

// A new listener is added on each showSlides call.
binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
@Override
public void onPageScrolled(int i, float v, int i2) {}

@Override
public void onPageSelected(int i) {
// Records the page and restarts auto-scroll, so a manual or automatic page change gets a full
// delay before the next one.
currentPage = i;
startAutoScroll();
        }

@Override
public void onPageScrollStateChanged(int i) {

        // Dragging pauses auto-scroll, and returning to idle starts it again.
        if (i == ViewPager.SCROLL_STATE_DRAGGING) {

        stopAutoScroll();
        } else if (i == ViewPager.SCROLL_STATE_IDLE) {

        startAutoScroll();

        }
        }
        });
        startAutoScroll();
        // Applies currentPage, which holds the restored page after a state restore.
        binding.pager.setCurrentItem(currentPage);
        binding.pager.requestLayout();
        }

@Override
public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keys match those SlidesPagerAdapter writes for each page; missing values become null.
        mediaItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_ITEM_KEY") : null);
        groupItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_GROUP_KEY") : null);
        screenItem = (MediaItem) (getArguments() != null ? getArguments().get("MEDIA_SCREEN_KEY") : null);

        viewModel = ViewModelProviders
        .of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory)
        .get(SlideshowViewModel.class);

        // Must follow the viewModel lookup, since refresh uses viewModel.
        refresh(true);
        // Returning false leaves every touch event to the pager itself.
        binding.pager.setOnTouchListener(new View.OnTouchListener() {
@Override
public final boolean onTouch(View view, MotionEvent motionEvent) { return false; }});
        }

@Override
public void onSaveInstanceState(@NonNull final Bundle outState) {
        // Saves the pager's live position rather than currentPage.
        outState.putInt(pageNumKey, binding.pager.getCurrentItem());
        super.onSaveInstanceState(outState);
        }

@Override
public void onViewStateRestored(@Nullable final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
        // Defaults to page 0 when the key is absent.
        currentPage = savedInstanceState.getInt(pageNumKey, 0);
        }
        }

@Override
public void onPause() {
        // Stopped on pause and started again on resume, so no auto-scroll runs while the fragment
        // is in the background.
        stopAutoScroll();
        super.onPause();
        }

@Override
public void onResume() {
        super.onResume();
        startAutoScroll();
        }

@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        }

final void stopAutoScroll() {
        if (autoScrollDisposable != null && !autoScrollDisposable.isDisposed()) {
        autoScrollDisposable.dispose();
        }
        }

// Restarts the auto-scroll timer using the configured delay, or -1 when no configuration is loaded.
 final void startAutoScroll() {
        // Stopping first keeps only one auto-scroll subscription in autoScrollDisposable.
        this.stopAutoScroll();
        long autoScrollTime = AppSettings.getInstance().config != null ? AppSettings.getInstance().config.getSlideShowAutoScrollTime() : -1;
        this.autoScrollDisposable = f_2.a(autoScrollTime, TimeUnit.MILLISECONDS)
        .a(b.a.a.b.a_2.a()).a(new AutoScrollHandler(this), AutoScrollEndHandler.INSTANCE);
        }

// Intentionally empty.
static final void noOp() throws Exception {
        }

/**
 * Inner class, so each new page reads the fragment's current groupItem and screenItem when it is
 * created.
 */
final class SlidesPagerAdapter extends FragmentStatePagerAdapter
{
    public SlidesPagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }
    List<MediaItem> items;

    // FragmentStatePagerAdapter
    @Override
    public final Fragment getItem(int position) {
        // Page fragments carry the slide, group and screen items under the same keys this fragment
        // reads from its own arguments.
        Fragment imageFragment = new SlideImageFragment();

        final Bundle args = new Bundle();
        args.putSerializable("MEDIA_ITEM_KEY", items.get(position));
        args.putSerializable("MEDIA_GROUP_KEY", groupItem);
        args.putSerializable("MEDIA_SCREEN_KEY", screenItem);
        imageFragment.setArguments(args);

        return imageFragment;
    }

    // PagerAdapter
    @Override
    public final int getCount() {
        // Returns 0 before showSlides first supplies items.
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object objectAt) {
        ((SlideImageFragment) objectAt).release();
        // release runs on the page fragment before the base class removes it.
        super.destroyItem(container, position, objectAt);
    }
}

}
