/*
 * Hosts the TV guide screen and picks one of two layouts from the intent extras and the device
 * kind. On a phone with a media group, it loads that group's channels through the EPG view model
 * into a horizontal channel strip, a pager and a list fragment. On a tablet, or with no group, it
 * hands the same extras to a grid fragment instead. The EPG controller is the shared clock: the
 * activity registers with it in onCreate, removes itself in onDestroy and forwards each time
 * change to the channel adapter. handleIntent must run before any setup, because the header, the
 * fragment arguments and the branch choice all read the fields it fills.
 */
package com.orange.es.orangetv.screens.activities;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.c.a.c_2;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.common.AnalyticsTracker;
import com.orange.es.orangetv.common.AnalyticsTracker.ActivityRouteHandler;
import com.orange.es.orangetv.common.AnalyticsTracker.PlaybackRequest;
import com.orange.es.orangetv.common.AnalyticsTracker.PlaybackSection;
import com.orange.es.orangetv.common.AnalyticsTracker.StreamAction;
import com.orange.es.orangetv.common.Config;
import com.orange.es.orangetv.common.TopBarAction;
import com.orange.es.orangetv.databinding.EpgActivityBinding;
import com.orange.es.orangetv.layouts.CenterLayoutManager;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.drawer.DrawerFragment;
import com.orange.es.orangetv.screens.fragments.epg.EPGListFragment;
import com.orange.es.orangetv.screens.fragments.epg.GridFragment;
import com.orange.es.orangetv.screens.fragments.filter.FilterListener;
import com.orange.es.orangetv.tvepg.epg.EpgController;
import com.orange.es.orangetv.util.ChannelStore;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.MediaItemUtils;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.viewmodel.EPGViewModel;
import com.orange.es.orangetv.views.column_recycler_view.ChannelListAdapter;
import com.orange.es.orangetv.views.drawer.CustomDrawer;
import com.orange.es.orangetv.views.pager.ChannelPagerAdapter;

import java.util.List;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase.MediaExternalIdType;
import tv.lanvino.com.androidrightvsdk.data.media.MediaBase.MediaItemTemplate;
import tv.lanvino.com.androidrightvsdk.data.media.MediaChannel;
import tv.lanvino.com.androidrightvsdk.data.media.MediaGroup;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;

public class EpgActivity extends BaseActivity implements PurchaseDialog.PlaybackListener, FilterListener {

	static final String TAG = EpgActivity.class.getSimpleName();

	/**
	 * Tag under which onResume schedules the repeating refresh and onPause cancels it. Both calls
	 * must use this same value.
	 */
	private static final String REFRESH_TAG = EpgActivity.class.getSimpleName();
	/**
	 * Written to the saved state under bundle_favs_visibility, and only while the grid fragment
	 * exists.
	 */
	private int favsVisibility;

	/**
	 * mediaItem, mediaGroup and extraItem are filled from the intent by handleIntent and reach
	 * both fragments through createArguments.
	 */
	MediaItem mediaItem;
	private MediaItem mediaGroup;
	/**
	 * When this is a MediaProgram, the guide time is aimed at the midpoint of that programme.
	 */
	private MediaItem extraItem;
	private EPGViewModel epgViewModel;
	EpgActivityBinding binding;
	private EPGListFragment listFragment;
	private GridFragment gridFragment;

	@Override
	@Nullable
	protected final CustomDrawer getDrawer() {
		return binding.drawer;
	}

	@Inject
	EpgController epgManager;

	/**
	 * findChannelPosition indexes this list, so it must be set before scrollToItem is called.
	 */
	List<MediaChannel> channels;
	/**
	 * Created only on the phone branch of onCreate, so it stays null on tablets; this is why
	 * onEpgTimeChanged checks it before use.
	 */
	private ChannelListAdapter channelAdapter;
	RecyclerView recyclerView;
	LinearLayoutManager layoutManager;

	@SuppressLint("CheckResult")
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Returning here leaves binding unset, so none of the setup below may run.
		if (shouldFinish()) {
			return;
		}

		// Must come before the header and argument setup, since both read mediaItem, mediaGroup
		// and extraItem.
		handleIntent(getIntent(), savedInstanceState);
		binding = EpgActivityBinding.inflate(getLayoutInflater());
		setContentView(binding.root);

		observeAuth(true, ViewModelProviders.of(this, ((App) getApplication()).viewModelFactory)
				.get(AuthViewModel.class));
		setupViews();
		setupHeader(binding.drawer, mediaGroup, mediaItem);
		MediaExternalIdType externalIdType = MediaExternalIdType.EPG;
		drawerFragment.setExternalIdType(externalIdType);
		// Marks the EPG entry as selected in the drawer, with no specific ids.
		drawerFragment.selectExternalIds(externalIdType, null);

		// Time changes arrive in onEpgTimeChanged from now until onDestroy removes this listener.
		epgManager.addListener(this);
		setupLayout(binding.drawer, binding.toolbar, binding.header);

		// On tablets mediaGroup is forced non-null with the EPG id type. The channel branch
		// further down still skips tablets through its own isTablet test.
		if (DeviceUtils.isTablet(this)) {
			if (mediaGroup == null) {
				MediaGroup fakeMediaGroup = new MediaGroup();
				fakeMediaGroup.setExternalIdType(MediaExternalIdType.EPG);
				fakeMediaGroup.setExternalIdOuter("fake_id_for_epg_menu_item");
				mediaGroup = fakeMediaGroup;
			}

			// Tablets always show the fixed guide title in white, whatever group the intent
			// carried.
			mediaGroup.setName(getString(R.string.epg_section));
			if (mediaGroup instanceof MediaGroup) {
				((MediaGroup)mediaGroup).setColor(getResources().getColor(R.color.colorWhite));
			}

			topBar.setTitle(getString(R.string.epg_section));
			topBar.setColor(getResources().getColor(R.color.colorWhite));
		}
		else if(mediaGroup != null) {
			String title = DeviceUtils.getTitle(mediaGroup, null, null);
			topBar.setTitle(title);
			int color = DeviceUtils.getColor(mediaGroup);
			topBar.setColor(color);
		}
		topBar.setLeftAction(TopBarAction.HAMBURGER);
		topBar.setRightActions(TopBarAction.LOGIN, TopBarAction.CHROMECAST, TopBarAction.SEARCH, TopBarAction.TVGUIDE);
		topBar.menu.closeButton.setOnClickListener(null);
		// The null check covers layouts that have no background view. The colour comes from the
		// group when one is present, otherwise from the item.
		if(binding.background != null) {
			if(mediaGroup != null) {
				binding.background.setBackgroundColor(DeviceUtils.getColor(mediaGroup));
			}
			else {
				binding.background.setBackgroundColor(DeviceUtils.getColor(mediaItem));
			}
		}

		// Both fragments come from the inflated layout. setArguments is called below without a
		// null check, so the fragment that the chosen branch uses must exist in the layout.
		listFragment = (EPGListFragment)getSupportFragmentManager().findFragmentById(R.id.list_fragment);
		gridFragment = (GridFragment)getSupportFragmentManager().findFragmentById(R.id.grid_fragment);

		epgViewModel = ViewModelProviders.of(this, ((App) getApplication()).viewModelFactory).get(EPGViewModel.class);

		Bundle args = createArguments();
		if (mediaGroup != null && !DeviceUtils.isTablet(this)) {
			listFragment.setArguments(args);
			// Channels arrive asynchronously and are delivered to ChannelsLoadedConsumer with this
			// activity.
			epgViewModel.getChannels(mediaGroup)
					.a(com.trello.a.a.c.a(lifecycle))
					.c(new ChannelsLoadedConsumer(this));

			recyclerView = binding.channelList;
			// This horizontal layout manager is shared by the strip, the adapter and
			// updateArrowVisibility.
			layoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
			binding.channelList.setHasFixedSize(true);
			channelAdapter = new ChannelListAdapter(this, ChannelStore.getInstance(), layoutManager, recyclerView, epgManager);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(channelAdapter);
			// currentEpgTime stores the normalized value. The controller is handed its own raw
			// epgTime back, tagged with the vertical-EPG requester.
			currentEpgTime = TimeUtils.normalizeTime(epgManager.epgTime);
			epgManager.setEpgTime(epgManager.epgTime, EpgController.EpgTickListener.VERTICAL_EPG_ACTIVITY);
			epgManager.setCurrentTime(TimeUtils.getCurrentTime());
		} else {
			if (extraItem != null && extraItem instanceof MediaProgram) {
				MediaProgram program = (MediaProgram) extraItem;
				// Computed as start plus half the span rather than (start+end)/2, which keeps the
				// sum from overflowing. For example, start 3,600,000 and end 7,200,000 give
				// 3,600,000 + 1,800,000 = 5,400,000.
				long time = program.getStartDate() + (program.getEndDate() - program.getStartDate()) / 2;
				epgManager.setEpgTime(time, EpgController.EpgTickListener.VERTICAL_EPG_ACTIVITY);
			}
			gridFragment.setArguments(args);
		}
	}

	@Override
	protected void onDestroy() {
		epgManager.removeListener(this);
		super.onDestroy();
	}

	/**
	 * Create and return the arguments
	 * @return valid bundle
	 */
	@NonNull
	private Bundle createArguments() {
		// Both fragments receive the same four keys. MEDIA_SCREEN_KEY carries the group as well.
		Bundle args = new Bundle();
		args.putSerializable("MEDIA_ITEM_KEY", mediaItem);
		args.putSerializable("MEDIA_GROUP_KEY", mediaGroup);
		args.putSerializable("MEDIA_SCREEN_KEY", mediaGroup);
		args.putSerializable("MEDIA_EXTRA_OBJECT", extraItem);
		return args;
	}

	private void handleIntent(Intent intent, Bundle savedInstanceState) {
		setIntent(intent);
		// getExtras() is used without a check, so the intent must carry extras, and each stored
		// value must be a MediaItem or null for the casts to succeed.
		mediaItem = (MediaItem) intent.getExtras().get("MEDIA_ITEM_KEY");
		extraItem = (MediaItem) intent.getExtras().get("MEDIA_EXTRA_OBJECT");
		mediaGroup = (MediaItem) intent.getExtras().get("MEDIA_GROUP_KEY");
		LiveActivity.LiveParameters parameters = (LiveActivity.LiveParameters) intent.getExtras().get("EXTRA_PARAMETERS");

		// The favourite mode is reset only when the caller asked for it and there is no saved
		// state. onNewIntent passes null here, so any new intent with resetOnStart also resets it.
		if (savedInstanceState == null && parameters != null && parameters.resetOnStart) {
			favoritesManager.setFavoriteMode(MediaItemUtils.FavoriteMode.none);
		}
	}


	/**
	 * Builds the channel pager from the given list and wires the arrows, buttons, page-change and
	 * scroll listeners; each listener holds this activity.
	 */
	final void setupPager(List<MediaChannel> channels) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

		// On a 1080-pixel-wide screen the padding below is 360 on each side, so the current page
		// fills the middle 360 pixels.
		ViewPager pager = binding.pager;

		ChannelPagerAdapter adapter = new ChannelPagerAdapter(this, channels, displaymetrics, pager, c_2.a(this));
		pager.setAdapter(adapter);
		pager.setClipToPadding(false); // The transparent part of page will be drawn
		pager.setPadding(displaymetrics.widthPixels / 3, 0, displaymetrics.widthPixels / 3, 0); // The distance from left/right edges side of pager to side of card item
		pager.setPageMargin(0); // The distance from left/right edges side of card item to it inner image

		binding.backButton.setOnClickListener(new BackButtonClickListener(this));
		binding.nextButton.setOnClickListener(new NextButtonClickListener(this));

		binding.pager.addOnPageChangeListener(new ChannelPageChangeListener(this));

		binding.leftArrow.setOnClickListener(new LeftArrowClickListener(this));
		binding.rightArrow.setOnClickListener(new RightArrowClickListener(this));
		binding.channelList.addOnScrollListener(new ChannelListScrollListener(this));
		// Sets the arrows for the initial scroll position.
		updateArrowVisibility();
	}

	final int getChannelItemCount() {
		// Requires the adapter that only the phone branch of onCreate attaches.
		return binding.channelList.getAdapter().getItemCount();
	}

	final void updateArrowVisibility() {
		int itemCount = getChannelItemCount();
		// A value of -1 means no item is fully visible, which counts as being at the start. With
		// 10 items, first 0 and last 9 hide both arrows; first 3 and last 6 show both; first 0 and
		// last 4 make the left arrow invisible and the right one visible. With 0 items, both tests
		// hold and both arrows are gone.
		int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
		boolean atStart = firstVisible == 0 || firstVisible == -1;
		boolean atEnd = layoutManager.findLastCompletelyVisibleItemPosition() >= itemCount - 1;
		if (atStart && atEnd) { // every item is visible, no arrow needed
			binding.leftArrow.setVisibility(View.GONE);
			binding.rightArrow.setVisibility(View.GONE);
		} else {
			// INVISIBLE keeps the arrow's space, so the strip does not shift when only one end is
			// reached.
			binding.leftArrow.setVisibility(atStart ? View.INVISIBLE : View.VISIBLE);
			binding.rightArrow.setVisibility(atEnd ? View.INVISIBLE : View.VISIBLE);
		}
	}

	/**
	 * Set once, in the phone branch of onCreate.
	 */
	long currentEpgTime;
	@Override
	public final void onEpgTimeChanged(long epgTime, EpgController.EpgTickListener requester) {
		if(channelAdapter != null) {
			channelAdapter.setEpgTime(epgTime, requester);
		}
	}

	@SuppressLint("CheckResult")
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// This re-reads the fields from the new intent, so the branch below follows the new
		// extras.
		handleIntent(intent, null);
		resetState();

		listFragment = (EPGListFragment)getSupportFragmentManager().findFragmentById(R.id.list_fragment);
		gridFragment = (GridFragment)getSupportFragmentManager().findFragmentById(R.id.grid_fragment);

		if(mediaGroup != null && !DeviceUtils.isTablet(this)) {
			// Reloaded channels go to ChannelsReloadedConsumer instead of the first-load consumer.
			epgViewModel.getChannels(mediaGroup)
					.a(com.trello.a.a.c.a(lifecycle))
					.c(new ChannelsReloadedConsumer(this));
		} else {
			// The grid's arguments are replaced only when the new intent carries an extra object;
			// otherwise it keeps the earlier ones.
			if(gridFragment != null && intent.getExtras().getSerializable("MEDIA_EXTRA_OBJECT") != null) {
				Bundle args = createArguments();
				gridFragment.setArguments(args);
				if(extraItem instanceof MediaProgram) {
					// Only a programme re-aims the time, as in onCreate. Other extra objects leave
					// the time as it is.
					MediaProgram program = (MediaProgram)extraItem;
					long time = program.getStartDate() + (program.getEndDate() - program.getStartDate()) / 2;
					epgManager.setEpgTime(time, EpgController.EpgTickListener.VERTICAL_EPG_ACTIVITY);
				}
				gridFragment.scrollToCurrentTime(null);
			}
		}
	}

	public final void scrollToItem(MediaItem mediaItem) {
		// Shows the matching channel in the list fragment and keeps that fragment's current start
		// and end time. An item with no match changes nothing.
		int position = findChannelPosition(mediaItem);

		if(position >= 0) {
			EPGListFragment fragment = listFragment;
			fragment.mediaItem = channels.get(position);
			fragment.bindMedia();
			fragment.setTimeRange(fragment.startTime, fragment.endTime);
		}
	}

	final int findChannelPosition(MediaItem item) {
		// The key is the external id for a channel and the parent external id for a programme, so
		// a programme finds its channel's row. Other templates yield null and return -1. The
		// comparison ignores case, and the first match wins: a programme whose parent id is "ch5"
		// matches a channel whose id is "CH5".
		String pid = item.getTemplate() == MediaItemTemplate.Channel ?
				item.getExternalId() :
				(item.getTemplate() == MediaItemTemplate.Program ?
						item.getParentExternalId() : null);

		if(!TextUtils.isEmpty(pid)) {
			for(int i = 0; i < channels.size(); i++) {
				String cpid = channels.get(i).getTemplate() == MediaItemTemplate.Channel ?
						channels.get(i).getExternalId() :
						(channels.get(i).getTemplate() == MediaItemTemplate.Program ?
								channels.get(i).getParentExternalId() : null);

				if(pid.equalsIgnoreCase(cpid)) {
					return i;
				}
			}
		}

		return -1;
	}

	final void setPagerPosition(int position) {
		binding.pager.setCurrentItem(position, true);
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This either selects the EPG menu entry or refreshes the header with the current group.
		if(DeviceUtils.shouldSelectEpgMenu(this)) {
			setExternalIdType(MediaExternalIdType.EPG, null);
		}
		else if(mediaGroup != null) {
			updateMedia(mediaGroup, mediaItem);
		}

		if(!DeviceUtils.isTablet(this) && epgViewModel != null) {
			// Starts with no delay and repeats at the session lineup's interval. Tablets get no
			// refresh.
			epgViewModel.scheduleRepeating(REFRESH_TAG, new EpgRefreshCallback(this), 0,
					Config.Provider.instance.session.getLineup().getInterval());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(!DeviceUtils.isTablet(this) && epgViewModel != null) {
			epgViewModel.cancel(REFRESH_TAG);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		// The value is stored only when the layout holds the grid fragment.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.grid_fragment);
		if(fragment != null) {
			savedInstanceState.putInt("bundle_favs_visibility", favsVisibility);
		}
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.grid_fragment);
		if(fragment != null) {
			savedInstanceState.getInt("bundle_favs_visibility");
		}
	}

	@Override
	public final void onAuthChanged(Boolean state) {
		// Reloads the drawer menu, then refreshes the fragment this screen uses, chosen by the
		// same condition as in onCreate.
		DrawerFragment drawerFragment = (DrawerFragment)getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
		drawerFragment.loadMenuItems(true);
		if(mediaGroup != null && !DeviceUtils.isTablet(this)) {
			if(listFragment != null) {
				listFragment.onLoadingChanged(true);
			}
		} else {
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.grid_fragment);
			if(fragment != null) {
				((GridFragment)getSupportFragmentManager().findFragmentById(R.id.grid_fragment)).refreshView(true);
			}
		}
		// The right actions are set again after the auth change.
		topBar.setRightActions(TopBarAction.LOGIN, TopBarAction.CHROMECAST,
				TopBarAction.SEARCH, TopBarAction.TVGUIDE);
		topBar.menu.closeButton.setOnClickListener(null);
	}

	@Override
	public final void playItem(MediaItem mediaItem) {
		// At the current time, catch-up is checked before live, and a programme that is neither
		// starts nothing. A channel passes the group as two arguments. Any other type is ignored.
		if(mediaItem instanceof MediaProgram) {
			MediaProgram program = (MediaProgram) mediaItem;
			final long epgTime = TimeUtils.getCurrentTime();
			if (program.canPlayCatchup(epgTime))
				AnalyticsTracker.track(
						new PlaybackRequest(PlaybackSection.series, mediaItem, mediaGroup, null, StreamAction.streamCatchup),
						new ActivityRouteHandler(this)
				);
			else if (program.isLive(epgTime))
				AnalyticsTracker.track(
						new PlaybackRequest(PlaybackSection.series, mediaItem, mediaGroup, null, StreamAction.streamProgram),
						new ActivityRouteHandler(this)
				);
		} else if(mediaItem instanceof MediaChannel) {
			AnalyticsTracker.track(
					new PlaybackRequest(PlaybackSection.series, mediaItem, mediaGroup, mediaGroup, StreamAction.streamChannel),
					new ActivityRouteHandler(this)
			);
		}
	}

	@Override
	public final void onRefreshRequested() {}
}
