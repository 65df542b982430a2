/*
 * A FrameLayout that inflates a row of favourite, vote up, vote down and fourth buttons, places
 * the favourite button left or right from styled attributes and sends all four clicks to one
 * ControlClickListener. setFavorites stores the view model, lifecycle, media item and listener,
 * then refreshVisibility shows the favourite button only for favouritable items and starts a
 * favourite query. That query also runs again on onStateChanged. Its result goes to a
 * FavoritesObserver built for this view. setFavorites must come before any favourite load, because
 * the query reads lifecycleRef whenever a view model is present.
 */
package com.orange.es.orangetv.views.action_panel;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.orange.es.orangetv.AttrResources;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.FourButtonsBinding;
import com.orange.es.orangetv.viewmodel.FavoritesViewModel;

import java.lang.ref.WeakReference;

import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;

public class FourButtonsView extends FrameLayout implements ActionPanelListener {

    FourButtonsBinding binding;
    FavoritesViewModel favoritesViewModel;
    /**
     * Held weakly so this view does not keep the lifecycle object alive; loadFavorite calls get()
     * on it, so it must be set whenever favoritesViewModel is.
     */
    WeakReference<com.trello.a.e<Lifecycle.Event>> lifecycleRef;

    MediaItem mediaItem;

    ActionPanelListener listener;

    public FourButtonsView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public FourButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public FourButtonsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    /**
     * All fields are assigned before refreshVisibility, so isFavouritable and loadFavorite see the
     * new item.
     */
    public final void setFavorites(FavoritesViewModel vm, com.trello.a.e<Lifecycle.Event> lifecycle, MediaItem mediaItem, ActionPanelListener actionPanelListener) {
        new StringBuilder("setFav ").append(vm);
        favoritesViewModel = vm;
        lifecycleRef = new WeakReference<>(lifecycle);
        this.mediaItem = mediaItem;
        listener = actionPanelListener;
        refreshVisibility();
    }

    void setFavouritesState(boolean favourite) {
        binding.favouriteButton.setSelected(favourite);
    }

    private void setVoteUpSelected(boolean selected) {
        binding.voteUpButton.setSelected(selected);
    }

    private void setVoteDownSelected(boolean selected) {
        binding.voteDownButton.setSelected(selected);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, AttrResources.AttrStyleables.FourButtonsView);
        // Index 1 is the initial favourite flag and index 0 the alignment, both defaulting when
        // absent; the TypedArray is recycled at once, so only these two local values remain.
        final boolean favourite = a.getBoolean(1, false);
        final int align = a.getInteger(0, 0);
        a.recycle();

        // With a null parent the root's own XML layout params are dropped; the root is added below
        // with MATCH_PARENT width and WRAP_CONTENT height.
        binding = FourButtonsBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.layout_four_buttons, null));

        //apply align
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.favouriteButton.getLayoutParams();
        // Example: align 0 gives LEFT; any other value, such as 1 or 5, gives RIGHT.
        layoutParams.gravity = align == 0 ? Gravity.LEFT : Gravity.RIGHT;
        binding.favouriteButton.setLayoutParams(layoutParams);

        addView(binding.rootLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        binding.setFavourite(favourite);
        // One listener instance, built with this view, serves all four buttons.
        setOnControlClickedListener(new ControlClickListener(this));
    }

    private void setOnControlClickedListener(final View.OnClickListener onControlClickedListener) {
        binding.favouriteButton.setOnClickListener(onControlClickedListener);
        binding.voteUpButton.setOnClickListener(onControlClickedListener);
        binding.voteDownButton.setOnClickListener(onControlClickedListener);
        binding.fourthButton.setOnClickListener(onControlClickedListener);
    }

    @SuppressLint("CheckResult")
    private void loadFavorite() {
        if(null != favoritesViewModel) {
            // Runs only when a view model exists; the query is chained through the lifecycle
            // object from lifecycleRef and delivers to a new FavoritesObserver for this view.
            favoritesViewModel.isFavorite(mediaItem).a(lifecycleRef.get().h_()).c(new FavoritesObserver(this));
        }
    }

    @Override
    public final void onStateChanged(boolean hasFavoritesPanelChanged) {
        if (isFavouritable()) {
            loadFavorite();
        }
    }

    public final void refreshVisibility(){
        if(isFavouritable()) {
            binding.favouriteButton.setVisibility(View.VISIBLE);
            loadFavorite();
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.favouriteButton.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isFavouritable() {
        // True only when favourites are enabled in AppSettings, an item is set and its template is
        // SVOD_SERVICE, VOD_SERVICE, Program or Channel; any other template hides the button.
        return AppSettings.getInstance().isFavoritesAvailable()
                && null != mediaItem
                && (   mediaItem.getTemplate() == MediaBase.MediaItemTemplate.SVOD_SERVICE
                    || mediaItem.getTemplate() == MediaBase.MediaItemTemplate.VOD_SERVICE
                    || mediaItem.getTemplate() == MediaBase.MediaItemTemplate.Program
                    || mediaItem.getTemplate() == MediaBase.MediaItemTemplate.Channel);
    }
}
