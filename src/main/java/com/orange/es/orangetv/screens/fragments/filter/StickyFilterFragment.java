/*
 * Shows a horizontal, scrollable strip of filter groups with left and right arrows and a favorites
 * button, and keeps the strip's selection in step with a favorites mode shared with
 * EpgFavoritesController. The group list arrives through onItemsLoaded, which refreshes the
 * adapter, restores scroll and selection, and replays the current mode through setFavoriteMode.
 * setFavoriteMode switches the adapter's edit mode and the favorite icon, and either loads
 * favorite entries or pushes the mode to the controller. Item taps return through onItemSelected,
 * which may switch the mode before forwarding the selection to selectionListener.
 */
package com.orange.es.orangetv.screens.fragments.filter;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.StickyFilterBinding;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.tvepg.epg.EpgFavoritesController;
import com.orange.es.orangetv.util.MediaItemUtils;
import com.orange.es.orangetv.util.MediaItemUtils.FavoriteMode;
import com.orange.es.orangetv.views.sticky.StickyFilterAdapter;
import com.orange.es.orangetv.viewmodel.FavoritesViewModel;

import java.util.Arrays;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public class StickyFilterFragment extends BaseFragment implements FilterController, FilterCallback, ItemSelectionListener {

    /**
     * Receives the selected group after each mode change and item selection; while null,
     * selections are not forwarded.
     */
    public @Nullable
    FilterCallback selectionListener;
    StickyFilterBinding binding;
    public StickyFilterAdapter adapter;
    /**
     * Pending selection for the next onItemsLoaded, also filled from saved state; -1 means none,
     * and it is reset to -1 once applied.
     */
    public int selectedPosition = -1;
    public FavoriteMode favoriteMode;
    /**
     * Not set in this class; while false, updateFavoriteButton hides the button and resets
     * favoriteMode to none.
     */
    public boolean favoritesEnabled;

    LinearLayoutManager layoutManager;
    @Inject
    EpgFavoritesController epgController;

    /**
     * Layout manager state from a saved bundle, applied once by the next onItemsLoaded and then
     * cleared.
     */
    private Parcelable restoredRecyclerState;

    /**
     * Group read from the MEDIA_GROUP_KEY argument and used to query favorite entries; may be
     * null.
     */
    private MediaItem mediaGroup;
    private FavoritesViewModel favoritesViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which already uses epgController.
        App.getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void refresh(boolean enabled) {
        updateFavoriteButton();
    }

    @Nullable
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = StickyFilterBinding.inflate(inflater);

        // Paired with removeListener in onDestroyView.
        epgController.addListener(this);
        // Start from the controller's current mode so a recreated view keeps it.
        favoriteMode = epgController.favoriteMode;

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        // Scoped to the activity, so this view model instance is shared with other fragments of
        // the same activity.
        favoritesViewModel = ViewModelProviders.of(getActivity(), ((App) getActivity().getApplication()).viewModelFactory).get(FavoritesViewModel.class);

        adapter = new StickyFilterAdapter(getActivity());
        adapter.listener = this;
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.favoriteToggle.setOnClickListener(new FavoriteToggleClickListener(this));
        binding.editToggle.setOnClickListener(new EditToggleClickListener(this));

        binding.recyclerView.addOnScrollListener(new StickyScrollListener(this));
        updateScrollArrows();
        // Stays hidden until onItemsLoaded receives a non-empty group map.
        binding.rootLayout.setVisibility(View.INVISIBLE);

        return binding.rootLayout;
    }

    @Override
    public void onDestroyView() {
        epgController.removeListener(this);
        super.onDestroyView();
    }

    /**
     * The left arrow shows only when item 0 is not fully visible and the right arrow only when the
     * last item is not; -1 from the layout manager counts as at start. With 5 items and 0 to 4
     * fully visible both arrows hide; an empty list also hides both, since -1 >= 0 - 1.
     */
    final void updateScrollArrows() {
        int adapterCount = adapter.getItemCount();
        int firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        boolean isAtStart = firstVisiblePosition == 0 || firstVisiblePosition == -1;
        boolean isAtEnd = layoutManager.findLastCompletelyVisibleItemPosition() >= adapterCount - 1;

        if (isAtStart && isAtEnd && favoritesEnabled) {
            binding.leftArrow.setVisibility(View.INVISIBLE);
            binding.rightArrow.setVisibility(View.INVISIBLE);
        } else {
            binding.leftArrow.setVisibility(isAtStart ? View.INVISIBLE : View.VISIBLE);
            binding.rightArrow.setVisibility(isAtEnd ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Hiding the button also drops favoriteMode to none, so the strip cannot stay in favorites or
     * edit mode without the button.
     */
    private void updateFavoriteButton() {
        if (favoritesEnabled && AppSettings.getInstance().isFavoritesAvailable()) {
            binding.favoriteButton.setVisibility(View.VISIBLE);
        } else {
            binding.favoriteButton.setVisibility(View.GONE);
            favoriteMode = FavoriteMode.none;
        }
    }

    /**
     * Favorites mode only requests entries and leaves the rest to FavoritesLoadObserver; edit and
     * none update the adapter and icon at once, tell selectionListener, then push the mode to
     * epgController.
     */
    final void setFavoriteMode(boolean fromUI, FavoriteMode favoriteMode, boolean reloadGrid) {
        new StringBuilder().append("changeFavoriteMode=[").append(fromUI).append("] , mode=[").append(favoriteMode).append("]");
        // A grid reload forces edit mode unless favorites mode was requested.
        if (reloadGrid && favoriteMode != FavoriteMode.favorites) {
            favoriteMode = FavoriteMode.edit;
        }

        synchronized (StickyFilterFragment.this) {
            StickyFilterFragment.this.favoriteMode = favoriteMode;
            if (StickyFilterFragment.this.favoriteMode == FavoriteMode.favorites) {
                final boolean finalReloadGrid = reloadGrid;
                // Favorite entries of mediaGroup are handed to FavoritesLoadObserver with the
                // reload flag; this branch itself changes neither adapter, icon nor controller.
                favoritesViewModel.getFavoriteEntries(mediaGroup).a(com.trello.a.a.c.b(lifecycleEvents))
                        .c(new FavoritesLoadObserver(this, finalReloadGrid));
            } else if (StickyFilterFragment.this.favoriteMode == FavoriteMode.edit) {
                binding.favoriteButton.setImageResource(R.drawable.ic_guideicons_favorite_active);
                adapter.setEditMode(true);

                if (StickyFilterFragment.this.selectionListener != null) {
                    StickyFilterFragment.this.selectionListener.onItemSelected(getSelectedItem(), reloadGrid);
                }
                // The controller is updated only after the listener has seen the current
                // selection.
                epgController.setFavoriteMode(StickyFilterFragment.this.favoriteMode);
            } else {
                adapter.setEditMode(false);

                if (StickyFilterFragment.this.selectionListener != null) {
                    StickyFilterFragment.this.selectionListener.onItemSelected(getSelectedItem(), reloadGrid);
                }
                binding.favoriteButton.setImageResource(R.drawable.ic_guideicons_favorite_light);
                epgController.setFavoriteMode(StickyFilterFragment.this.favoriteMode);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setFavoriteMode in favorites mode depends on this group; without arguments it stays
        // null.
        mediaGroup = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_GROUP_KEY") : null;
        updateFavoriteButton();
        // The click listener is attached only if favoritesEnabled is already true here; enabling
        // it later does not attach one.
        if (binding.favoriteButton != null && favoritesEnabled) {
            binding.favoriteButton.setOnClickListener(new FavoriteButtonClickListener(this));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rebinds existing rows when the fragment starts again; skipped for an empty adapter.
        if (adapter != null && adapter.getItemCount() > 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the adapter's selection and scroll state; onViewStateRestored reads them back and
        // onItemsLoaded applies them.
        Parcelable recyclerViewState = binding.recyclerView.getLayoutManager().onSaveInstanceState();
        outState.putInt("key_recycler_selected_item", adapter.selectedPosition);
        outState.putParcelable("key_recycler_state", recyclerViewState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // Held in fields until the next onItemsLoaded applies them.
            selectedPosition = savedInstanceState.getInt("key_recycler_selected_item");
            restoredRecyclerState = savedInstanceState.getParcelable("key_recycler_state");
        }
    }

    @Override
    public final void onItemsLoaded(LinkedHashMap<String, MediaItem> groups) {
        // replace the adapter items only when they differ from the loaded ones
        if (adapter.items == null || adapter.items != null
                && !Arrays.equals(adapter.items.toArray(), MediaItemUtils.toItemList(groups).toArray())) {
            adapter.items = MediaItemUtils.toItemList(groups);
            adapter.notifyDataSetChanged();
        }
        // A null or empty map keeps the whole strip invisible.
        binding.rootLayout.setVisibility(groups != null && groups.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        // recover list position after dimension change
        if (restoredRecyclerState != null) {
            binding.recyclerView.getLayoutManager().onRestoreInstanceState(restoredRecyclerState);
            restoredRecyclerState = null;
        }
        // pre-select
        if (groups != null && groups.containsKey(getString(R.string.favorites))) {
            // Favorites mode selects the favorites group, edit mode the all-items group; indexOf
            // gives -1 if that group is absent, which leaves the selection untouched below.
            if (epgController.favoriteMode == FavoriteMode.favorites) {
                selectedPosition = adapter.items.indexOf(groups.get(getString(R.string.favorites)));
            } else if (epgController.favoriteMode == FavoriteMode.edit) {
                selectedPosition = adapter.items.indexOf(groups.get(getString(R.string.all_item)));
            } else {
                // In none mode a pending position of 0 or 1 is dropped, while a larger restored
                // position is kept.
                if (epgController.favoriteMode == FavoriteMode.none && selectedPosition <= 1) {
                    selectedPosition = -1;
                }
            }
        }
        if (selectedPosition >= 0) {
            // Example: previous 0 and new 3 redraw rows 0 and 3 with a payload; an unchanged
            // position redraws nothing.
            int previousPosition = adapter.selectedPosition;
            adapter.selectedPosition = selectedPosition;
            // Only change selection if there's real need of it
            if (previousPosition != adapter.selectedPosition) {
                adapter.notifyItemChanged(previousPosition, Integer.valueOf(previousPosition));
                adapter.notifyItemChanged(adapter.selectedPosition, Integer.valueOf(adapter.selectedPosition));
            }
            // Consumed so later loads do not reapply it.
            selectedPosition = -1;
        }
        // perform favorite reload
        if (favoriteMode != FavoriteMode.none) {
            // Replays the current mode; edit is replayed with reloadGrid true, favorites with
            // false.
            final boolean editMode = favoriteMode == FavoriteMode.edit;
            setFavoriteMode(false, favoriteMode, editMode);
        }
        updateScrollArrows();
        updateFavoriteButton();
    }

    @Override
    public final void scrollToItem(MediaItem defaultGroup) {
        int positionToScroll = -1;
        if (adapter.items != null && defaultGroup != null) {
            for (int index = 0; index < adapter.items.size(); index++) {
                if (defaultGroup.equals(adapter.items.get(index))) {
                    positionToScroll = index;
                    break;
                }
            }
        }
        // select the group without notifying the adapter
        if (defaultGroup == null) {
            adapter.selectedPosition = 0;
        } else if (adapter.items != null) {
            for (int index = 0; index < adapter.items.size(); index++) {
                if (defaultGroup.equals(adapter.items.get(index))) {
                    adapter.selectedPosition = index;
                    break;
                }
            }
        }
        if (positionToScroll >= 0) {
            layoutManager.scrollToPositionWithOffset(positionToScroll, 0);
        }
    }

    @Override
    public final void onFavoriteModeChanged(FavoriteMode favoriteMdDefault) {

    }

    @Nullable
    final MediaItem getSelectedItem() {
        MediaItem item = null;
        int pos = adapter.selectedPosition;
        if (adapter.items != null && pos >= 0 && adapter.items.size() > pos) {
            item = adapter.items.get(pos);
        }
        return item;
    }

    @Override
    public final void onItemSelected(@Nullable MediaItem selectedItem, boolean fromUser) {
        if (selectedItem != null && EpgFavoritesController.isFavoritesGroup(selectedItem, getContext())) {
            setFavoriteMode(false, FavoriteMode.favorites, fromUser);
        } else if (!fromUser && favoriteMode == FavoriteMode.edit) {
            setFavoriteMode(false, FavoriteMode.none, fromUser);
        } else if (selectedItem != null && !EpgFavoritesController.isFavoritesGroup(selectedItem, getContext())
                && favoriteMode == FavoriteMode.favorites) {
            setFavoriteMode(false, FavoriteMode.none, fromUser);
        } else if (selectionListener != null) {
            selectionListener.onItemSelected(getSelectedItem(), fromUser);
        }
        scrollToItem(selectedItem);
        if (selectionListener != null) {
            selectionListener.onItemSelected(selectedItem, fromUser);
        }
    }
}
