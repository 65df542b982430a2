/*
 * Builds a program detail screen from three layout fragments (image, description and program
 * list), fed from the media extras of the launching intent. onCreate binds the layout and then
 * calls handleIntent with create set to true. handleIntent reads the item, group, screen and
 * extra-list extras, gives argument bundles to each fragment, and sets the colour, title and
 * drawer. onNewIntent calls it again with create set to false, so the fragments already on screen
 * reload at once. onStart replays the current selection through onItemSelected, which writes it
 * back into the activity's intent. Clicking a list entry starts catch-up, live-program or channel
 * playback, chosen by the item's type and the current time.
 */
package com.orange.es.orangetv.screens.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.core.AnalyticsTracker;
import com.orange.es.orangetv.core.MenuAction;
import com.orange.es.orangetv.databinding.ActivityProgramBinding;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.drawer.DrawerFragment;
import com.orange.es.orangetv.screens.fragments.series.ImageFragment;
import com.orange.es.orangetv.screens.fragments.series.ProgramListFragment;
import com.orange.es.orangetv.screens.fragments.series.SeriesDescriptionFragment;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.views.drawer.CustomDrawer;
import com.orange.es.orangetv.views.series.BuyWatchView;
import com.orange.es.orangetv.views.series.SeriesAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.data.media.MediaChannel;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;

public class ProgramActivity extends BaseActivity implements PurchaseDialog.PlaybackListener, BuyWatchView.EmissionButtonListener, SeriesAdapter.ItemListener {

	private static final String TAG = "ProgramActivity";

	/**
	 * Stays null when isRedirected makes onCreate return early, so every use of the layout depends
	 * on that early return not having happened.
	 */
	private ActivityProgramBinding binding;
	/**
	 * Assigned again on each handleIntent call, and used by onItemSelected to show the selected
	 * item.
	 */
	public SeriesDescriptionFragment descriptionFragment;
	private ProgramListFragment programListFragment;
	/**
	 * The selected item: the intent's MEDIA_ITEM_KEY if present, otherwise the first extra item,
	 * and then whatever onItemSelected last received.
	 */
	private MediaItem mediaItem;
	/**
	 * Items handed to the program list; when the intent carries no list, this holds intentItem
	 * alone.
	 */
	private List<MediaItem> extraItems;

	// Media retrieved from intent
	private MediaItem intentItem;
	private MediaItem groupItem;
	private MediaItem screenItem;

	@Nullable
	@Override
	protected final CustomDrawer getDrawer() {
		return binding.drawer;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A redirected activity never binds its layout, so none of the setup below runs.
		if (isRedirected()) {
			return;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_program);

		initViews();

		// Runs after setContentView because handleIntent writes into binding views such as the
		// scroll view and the drawer.
		handleIntent(getIntent(), true);

		AuthViewModel authModel = ViewModelProviders.of(this, ((App) getApplication()).viewModelFactory)
				.get(AuthViewModel.class);

		setupAuth(true, authModel);
		setupDrawer(binding.drawer, binding.toolbar, binding.topMenu);

		topBar.setActions(
				MenuAction.LOGIN,
				MenuAction.CHROMECAST,
				MenuAction.SEARCH,
				MenuAction.TVGUIDE
		);

		binding.infoButton.setOnClickListener(new ProgramInfoClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Unlike handleIntent, this passes null instead of intentItem to getTitle, so the title is
		// rebuilt from the screen and group items only.
		if (screenItem != null) {
			topBar.setTitle(DeviceUtils.getTitle(screenItem, groupItem, null));
		} else {
			topBar.setTitle(getString(R.string.program_screen_title));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// handleIntent reads the new intent's extras, the selected item included, so the new
		// selection replaces the previous one.
		handleIntent(intent, false);
		// setIntent comes after handleIntent so that afterwards getIntent returns the new intent,
		// and onItemSelected writes the selection into it.
		updateMenu();
		setIntent(intent);
	}

	private void handleIntent(Intent intent, boolean create) {
		if (intent == null) {
			return;
		}

		intentItem = (MediaItem) intent.getExtras().get("MEDIA_ITEM_KEY");
		groupItem = (MediaItem) intent.getExtras().get("MEDIA_GROUP_KEY");
		screenItem = (MediaItem) intent.getExtras().get("MEDIA_SCREEN_KEY");

		extraItems = (List<MediaItem>) intent.getExtras().get("MEDIA_EXTRA_OBJECT");

		// Example: an intent holding only MEDIA_ITEM_KEY = A yields extraItems [A], and mediaItem
		// also ends up as A.
		if (extraItems == null) {
			extraItems = new ArrayList<>();
			extraItems.add(intentItem);
		}

		// Reads from the given intent, which on create is the activity's own, so a selection written
		// back by onItemSelected is kept; otherwise it falls back to the first extra item.
		mediaItem = (MediaItem) intent.getExtras().get("MEDIA_ITEM_KEY");
		if (mediaItem == null) {
			mediaItem = extraItems.get(0);
		}

		// Initialize & configuring fragments

		ImageFragment imageFragment = (ImageFragment) getSupportFragmentManager().findFragmentById(R.id.series_image_fragment);
		descriptionFragment = (SeriesDescriptionFragment) getSupportFragmentManager().findFragmentById(R.id.series_description_fragment);
		programListFragment = (ProgramListFragment) getSupportFragmentManager().findFragmentById(R.id.program_list_fragment);

		// The image and description fragments share this one bundle, which is keyed on the first
		// extra item rather than on mediaItem.
		Bundle args = new Bundle();
		// TODO first item or clicked item??
		args.putSerializable("MEDIA_ITEM_KEY", extraItems.get(0));
		args.putSerializable("MEDIA_SCREEN_KEY", screenItem);
		args.putSerializable("MEDIA_GROUP_KEY", groupItem);
		imageFragment.setArguments(args);

		// The image fragment's action-panel events go to the description fragment.
		imageFragment.actionPanelListener = descriptionFragment;
		imageFragment.hideFavorites();

		// Skipped on create; on a new intent the fragment already on screen is told to reload from
		// the arguments just set.
		if (!create) {
			imageFragment.loadMediaItem();
		}

		descriptionFragment.hideBuyWatch();
		descriptionFragment.setArguments(args);
		descriptionFragment.scrollView = binding.scrollView;
		descriptionFragment.emissionListener = this;

		// These views may be null in layout variants that lack them, so the buy/watch containers
		// are wired only when both exist.
		if (binding.container != null && binding.buyWatchView != null) {
			descriptionFragment.setContainers(binding.container, binding.buyWatchView);
		}

		if (!create) {
			// Just refresh the data
			descriptionFragment.readArguments(null);
		}

		// The backgrounds follow the selected mediaItem, while the top-bar colour below follows
		// intentItem.
		binding.scrollView.setBackgroundColor(DeviceUtils.getBackgroundColor(mediaItem));
		if (binding.container != null) {
			binding.container.setBackgroundColor(DeviceUtils.getBackgroundColor(mediaItem));
		}

		Bundle programAdapterArgs = new Bundle();
		programAdapterArgs.putSerializable("MEDIA_ITEM_KEY", mediaItem);
		programAdapterArgs.putSerializable("MEDIA_SCREEN_KEY", screenItem);
		programAdapterArgs.putSerializable("MEDIA_GROUP_KEY", groupItem);
		// The cast relies on the list being Serializable, as the ArrayList built above is.
		programAdapterArgs.putSerializable("MEDIA_EXTRA_OBJECT", (Serializable) extraItems);

		programListFragment.setArguments(programAdapterArgs);
		programListFragment.itemListener = this;

		if (!create) {
			programListFragment.setupAdapter();
		}

		topBar.setColor(DeviceUtils.getBackgroundColor(intentItem));
		if (screenItem != null) {
			topBar.setTitle(DeviceUtils.getTitle(screenItem, groupItem, intentItem));
		} else {
			topBar.setTitle(getString(R.string.program_screen_title));
		}

		// The list starts hidden; onEmissionButtonClick reveals it.
		programListFragment.setListVisibility(View.GONE);

		// Reload drawer
		reloadDrawer(binding.drawer, screenItem, intentItem);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Called on every start, after handleIntent has set mediaItem, so the description and the
		// stored intent extras match the current selection.
		onItemSelected(mediaItem);
		programListFragment.setListVisibility(View.GONE);
	}

	@Override
	public final void onLoginChanged(Boolean logged) {
		// Refresh the drawer menu
		DrawerFragment drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
		drawerFragment.loadMenuItems(true);

		SeriesDescriptionFragment descriptionFragment = (SeriesDescriptionFragment) getSupportFragmentManager()
				.findFragmentById(R.id.series_description_fragment);
		descriptionFragment.refreshData(true);

		// Update top bar actions
		topBar.setActions(
				MenuAction.LOGIN,
				MenuAction.CHROMECAST,
				MenuAction.SEARCH,
				MenuAction.TVGUIDE
		);
	}

	@Override
	public void onEmissionButtonClick(View view) {
		// Shows the program list; the next selection through onItemSelected hides it again.
		programListFragment.setListVisibility(View.VISIBLE);
	}

	@Override
	public final void onItemSelected(MediaItem item) {
		new StringBuilder("mediaItem: ").append(item.getId());
		mediaItem = item;

		// The screen and group extras are written back too, so the intent keeps all three keys
		// together.
		getIntent().putExtra("MEDIA_ITEM_KEY", mediaItem);
		getIntent().putExtra("MEDIA_SCREEN_KEY", screenItem);
		getIntent().putExtra("MEDIA_GROUP_KEY", groupItem);

		// The item is set directly on the fragment and then refreshed, rather than passed through
		// new arguments.
		descriptionFragment.mediaItem = mediaItem;
		descriptionFragment.refreshData(true);

		programListFragment.setListVisibility(View.GONE);
	}

	@Override
	public final void onItemClick(MediaItem item) {
		if (item instanceof MediaProgram) {
			MediaProgram program = ((MediaProgram) item);
			long now = TimeUtils.now();
			if (program.canPlayCatchup(now)) {
				AnalyticsTracker.play(new AnalyticsTracker.PlaybackRequest(
								AnalyticsTracker.PlaybackSection.series, item, groupItem, null, AnalyticsTracker.StreamAction.streamCatchup),
						new AnalyticsTracker.ActivityRouteHandler(this));
			} else if (program.isLive(now)) {
				AnalyticsTracker.play(new AnalyticsTracker.PlaybackRequest(
								AnalyticsTracker.PlaybackSection.series, item, groupItem, null, AnalyticsTracker.StreamAction.streamProgram),
						new AnalyticsTracker.ActivityRouteHandler(this));
			}
		} else if (item instanceof MediaChannel) {
			AnalyticsTracker.play(new AnalyticsTracker.PlaybackRequest(
							AnalyticsTracker.PlaybackSection.series, item, groupItem, groupItem, AnalyticsTracker.StreamAction.streamChannel),
					new AnalyticsTracker.ActivityRouteHandler(this));
		}
	}

	@Override
	protected final int getScrollOffset() {
		// A constant 0, whatever the scroll position, unlike the search screen, which reports its
		// scroll view's position.
		return 0;
	}
}
