/*
 * Builds a recording-focused detail screen for a single media item, using image and description
 * fragments. Both fragments get one arguments bundle that turns the recording section on, turns
 * the watch buttons off, and carries a flag that is set only when the intent holds
 * ExtraParameters. handleIntent runs with create set to true from onCreate and false from
 * onNewIntent; only in the second case are the fragments reloaded here. onResume then picks the
 * drawer selection either by external id types or by screen/group item, and onItemClick routes
 * playback as catch-up, live program or channel.
 */
package com.orange.es.orangetv.screens.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.core.AnalyticsTracker;
import com.orange.es.orangetv.core.MenuAction;
import com.orange.es.orangetv.databinding.ActivityProgramRecordingBinding;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.drawer.DrawerFragment;
import com.orange.es.orangetv.screens.fragments.series.ImageFragment;
import com.orange.es.orangetv.screens.fragments.series.SeriesDescriptionFragment;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.views.drawer.CustomDrawer;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaChannel;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;

public class ProgramRecordingActivity extends BaseActivity implements PurchaseDialog.PlaybackListener {

	private static final String TAG = "ProgramRecordingActivity";

	// Binding
	private ActivityProgramRecordingBinding binding;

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

		if (isRedirected()) {
			return;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_program_recording);

		initViews();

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

		binding.actionButton.setOnClickListener(new RecordingActionClickListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		handleIntent(intent, false);
		updateMenu();
		// setIntent runs after handleIntent so that later getIntent calls return the intent just
		// handled.
		setIntent(intent);
	}


	@Override
	protected void onResume() {
		super.onResume();

		// A screen item whose template is not LineUp selects by two fixed external id types.
		// Otherwise the selection uses the screen item, or the group item when there is no screen,
		// together with intentItem.
		if (screenItem != null && screenItem.getTemplate() != MediaBase.MediaItemTemplate.LineUp) {
			selectExternalIds(
					MediaBase.MediaExternalIdType.MyOrange,
					MediaBase.MediaExternalIdType.Recordings
			);
		} else {
			selectItems(
					screenItem != null ? screenItem : groupItem,
					intentItem
			);
		}
	}

	private void handleIntent(Intent intent, boolean create) {
		if (intent == null) {
			return;
		}
		intentItem = (MediaItem) intent.getExtras().get("MEDIA_ITEM_KEY");
		groupItem = (MediaItem) intent.getExtras().get("MEDIA_GROUP_KEY");
		screenItem = (MediaItem) intent.getExtras().get("MEDIA_SCREEN_KEY");

		// Extra parameters
		ExtraParameters extra = (ExtraParameters) intent.getExtras().get("EXTRA_PARAMETERS");
		boolean isRis = false;
		if (extra != null) {
			isRis = extra.ris;
		}

		// Initialize & configuring fragments
		ImageFragment imageFragment = (ImageFragment) getSupportFragmentManager().findFragmentById(R.id.series_image_fragment);
		SeriesDescriptionFragment descriptionFragment = (SeriesDescriptionFragment) getSupportFragmentManager().findFragmentById(R.id.series_description_fragment);

		// One bundle is shared by both fragments; it also carries the recording-section,
		// watch-button and ris flags.
		Bundle args = new Bundle();
		args.putSerializable("MEDIA_ITEM_KEY", intentItem);
		args.putSerializable("MEDIA_SCREEN_KEY", screenItem);
		args.putSerializable("MEDIA_GROUP_KEY", groupItem);
		args.putSerializable("ARGUMENT_SHOW_RECORDING_SECTION", true);
		args.putSerializable("ARGUMENT_SHOW_WATCH_BUTTONS", false);

		args.putSerializable("ARGUMENT_RIS", isRis);

		imageFragment.setArguments(args);
		imageFragment.actionPanelListener = descriptionFragment;
		imageFragment.hideFavorites();
		// Skipped on create; on a new intent the fragment already on screen reloads from the
		// arguments just set.
		if (!create) {
			imageFragment.loadMediaItem();
		}

		descriptionFragment.hideBuyWatch();
		descriptionFragment.setArguments(args);
		descriptionFragment.scrollView = binding.scrollView;
		if (!create) {
			// Just refresh the data
			descriptionFragment.readArguments(null);
		}

		// The backgrounds and the top-bar colour all follow intentItem.
		binding.scrollView.setBackgroundColor(DeviceUtils.getBackgroundColor(intentItem));

		topBar.setColor(DeviceUtils.getBackgroundColor(intentItem));
		if (screenItem != null) {
			topBar.setTitle(DeviceUtils.getTitle(screenItem, groupItem, intentItem));
		} else {
			topBar.setTitle(getString(R.string.program_screen_title));
		}

		// Reload drawer
		reloadDrawer(binding.drawer, screenItem, intentItem);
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
	public final void onItemClick(MediaItem item) {
		// Catch-up is checked before live, so a program that qualifies for both plays as catch-up;
		// items that match no branch start nothing.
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
		return 0;
	}

	/**
	 * Its only state is ris, which the constructor fixes at true, so handleIntent reads
	 * ARGUMENT_RIS as true exactly when an instance travels in the intent.
	 */
	public static final class ExtraParameters implements AnalyticsTracker.PlaybackRequest.RequestExtras {

		final boolean ris;

		public ExtraParameters() {
			ris = true;
		}
	}
}
