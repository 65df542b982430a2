/*
 * Runs a search screen: the query in the top-bar search box feeds four SearchFragment result
 * sections, kept in fixed order in fragments. initDelayedSearch debounces input by posting a
 * DelayedSearchRunnable on a handler after suggestionDelay ms, replacing any pending one.
 * performSearch disposes any running search before subscribing a SearchResultsConsumer. The
 * listener objects are built with this activity. The query and the keyboard flag survive
 * recreation through saved state, pending searches are cancelled on pause, and static helpers
 * group, wrap and label result lists.
 */
package com.orange.es.orangetv.screens.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.core.MenuAction;
import com.orange.es.orangetv.databinding.ActivitySearchBinding;
import com.orange.es.orangetv.databinding.SearchBoxBinding;
import com.orange.es.orangetv.screens.fragments.drawer.DrawerFragment;
import com.orange.es.orangetv.screens.fragments.search.SearchFragment;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.KeyboardUtils;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.viewmodel.FlattenRowsModel;
import com.orange.es.orangetv.views.drawer.CustomDrawer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public class SearchActivity extends BaseActivity {

	private static final String TAG = "SearchActivity";

	// Binding
	ActivitySearchBinding binding;
	SearchBoxBinding searchBoxBinding;

	// Content
	private MediaItem screenItem;
	private MediaItem groupItem;
	/**
	 * Defaults to 500 ms; onCreate replaces it with the configured value unless reading the
	 * configuration throws.
	 */
	long suggestionDelay = 500;
	String query;
	/**
	 * Created with no explicit looper, so it uses the thread that builds the activity, and delayed
	 * searches run on that thread.
	 */
	final Handler handler = new Handler();
	Runnable searchRunnable;
	private Disposable searchDisposable;
	private FlattenRowsModel flattenRowsModel;
	// ... fragments
	final List<SearchFragment> fragments = new ArrayList<>(4);

	/**
	 * Example: on a first launch it is true and is cleared at once. After recreation the saved
	 * false value comes back, and the soft input mode is set to unchanged.
	 */
	private boolean showKeyboard = true;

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

		// Binding

		binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		// The search box sits in the top menu, so it gets its own binding, looked up by view id.
		searchBoxBinding = DataBindingUtil.bind(findViewById(R.id.topmenu_searchbox));

		// Content

		flattenRowsModel = ViewModelProviders.of(this, ((App) getApplication()).viewModelFactory)
				.get(FlattenRowsModel.class);
		if (getIntent().getExtras() != null) {
			screenItem = (MediaItem) getIntent().getExtras().get("MEDIA_SCREEN_KEY");
			groupItem = (MediaItem) getIntent().getExtras().get("MEDIA_GROUP_KEY");
			getIntent().getExtras().get("MEDIA_ITEM_KEY");
			getIntent().getExtras().get("MEDIA_ACTION");
		}
		// Any failure while reading the configuration keeps the default delay.
		try {
			suggestionDelay = AppSettings.getInstance().config.getSearchSuggestionTimeoutDelay();
		} catch (Exception ex) {
			new StringBuilder("onCreate ex: ").append(ex.getMessage());
		}
		fragments.add(0, (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_search_series));
		fragments.add(1, (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_search_videos));
		fragments.add(2, (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_search_programs));
		fragments.add(3, (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_search_recommended));

		// Init views and menu

		AuthViewModel authModel = ViewModelProviders.of(this, ((App) getApplication()).viewModelFactory)
				.get(AuthViewModel.class);

		setupAuth(true, authModel);
		reloadDrawer(binding.drawer, screenItem, groupItem);

		initViews();

		setupDrawer(binding.drawer, binding.toolbar, binding.scrollView);
		updateActions();
		topBar.setTitle(getString(R.string.search_title));
		topBar.setActions(MenuAction.HAMBURGER);

		binding.menuButton.setOnClickListener(
				new SearchMenuClickListener(this)
		);

		searchBoxBinding.searchInput.setOnClickListener(
				new SearchInputClickListener(this)
		);

		searchBoxBinding.searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchBoxBinding.clearButton.setOnClickListener(
				new SearchClearClickListener(this)
		);

		searchBoxBinding.searchInput.setOnEditorActionListener(
				new SearchEditorActionListener(this)
		);

		// Every result section starts hidden before any restored query is searched again.
		hideResults();

		if (savedInstanceState != null) {
			query = savedInstanceState.getString("KEY_QUERY");
			showKeyboard = savedInstanceState.getBoolean("KEY_SHOW_KEYBOARD");
			searchBoxBinding.searchInput.setText(query);
		}

		// At least three characters are needed: "ab" does not search, "abc" does. A restored query
		// is searched at once, without the delay.
		if (!TextUtils.isEmpty(query) && query.length() >= 3) {
			performSearch(query);
		}

		if (showKeyboard) {
			showKeyboard = false;
		} else {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		}
	}

	/**
	 * Only the search IME action is consumed, and it only hides the keyboard.
	 */
	final boolean handleEditorAction(int actionId) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			KeyboardUtils.hideKeyboard(this, searchBoxBinding.searchInput);
			return true;
		}
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Both values are written before calling super, so they are in the bundle the system
		// saves.
		outState.putString("KEY_QUERY", query);
		outState.putBoolean("KEY_SHOW_KEYBOARD", showKeyboard);
		super.onSaveInstanceState(outState);
	}


	private void hideResults() {
		// Hide all fragments
		for (SearchFragment fragment : fragments) {
			fragment.setContentVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops a scheduled search from firing while the screen is paused.
		cancelDelayedSearch();
	}

	@Override
	protected final int getScrollOffset() {
		return binding.scrollView.getScrollY();
	}

	@Override
	public final void onLoginChanged(Boolean logged) {

		DrawerFragment drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
		drawerFragment.loadMenuItems(true);

		updateActions();

		// After a login change, the current query is searched again under the same three-character
		// rule, and each section refreshes its results.
		if (!TextUtils.isEmpty(query) && query.length() >= 3) {
			performSearch(query);
		}

		for (SearchFragment fragment : fragments) {
			fragment.refreshResults(true);
		}
	}

	private void updateActions() {
		// Tablets get four top-bar actions; other devices get only the search box and the cast
		// action.
		if (DeviceUtils.isTablet(this)) {
			topBar.setActions(
					MenuAction.SEARCHBOX,
					MenuAction.LOGIN,
					MenuAction.CHROMECAST,
					MenuAction.TVGUIDE
			);
		} else {
			topBar.setActions(
					MenuAction.SEARCHBOX,
					MenuAction.CHROMECAST
			);
		}
	}

	final void cancelDelayedSearch() {
		handler.removeCallbacks(searchRunnable);
	}


	final void performSearch(String query) {
		setLoading(true);
		// Disposing the previous subscription keeps an earlier query's results from arriving after
		// a new search starts.
		if (searchDisposable != null && !searchDisposable.isDisposed()) {
			searchDisposable.dispose();
		}
		searchDisposable = flattenRowsModel.mediaService.search(query)
				.a(com.trello.a.a.c.a(lifecycleProvider))
				.c(new SearchResultsConsumer(this));
	}

	/**
	 * The key is "s_" plus the series name when that is non-empty, otherwise the item's name, or
	 * "" when both are empty. The LinkedHashMap keeps groups in order of first appearance.
	 * Example: [ep1 (series X), film Y, ep2 (series X)] gives {"s_X": [ep1, ep2], "Y": [film]}.
	 * The prefix keeps series X apart from a standalone item named X, and null input gives an
	 * empty map.
	 */
	static LinkedHashMap<String, List<MediaItem>> groupByName(List<MediaItem> items) {
		// Organise results by series name, or name, in the case of unrelated episodes
		LinkedHashMap<String, List<MediaItem>> groups = new LinkedHashMap<>();
		if (items != null) {
			for (MediaItem item : items) {
				String name = item.getName();
				String seriesName = item.getSeriesName();
				if (!TextUtils.isEmpty(seriesName)) {
					name = "s_" + seriesName;
				} else if (TextUtils.isEmpty(name)) {
					name = "";
				}

				if (!groups.containsKey(name)) {
					List<MediaItem> group = new ArrayList<>();
					group.add(item);
					groups.put(name, group);
				} else {
					groups.get(name).add(item);
				}
			}
		}
		return groups;
	}

	/**
	 * Gives each item a one-element list, in input order, so single items share the list-of-lists
	 * shape of grouped results.
	 */
	static List<List<MediaItem>> wrapEach(List<? extends MediaItem> items) {
		// Wraps each item in its own list
		List<List<MediaItem>> groups = new ArrayList<>();
		for (MediaItem item : items) {
			List<MediaItem> wrapper = new ArrayList<>();
			wrapper.add(item);
			groups.add(wrapper);
		}
		return groups;
	}

	/**
	 * Example: ("Series", 12) returns "Series (12)".
	 */
	static String formatCount(String title, int count) {
		return title + " (" + count + ")";
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike the detail screens, this neither re-reads extras nor calls setIntent; only the
		// menu is refreshed.
		updateMenu();
	}

	// Schedules a search after the suggestion delay, replacing any pending one
	final void initDelayedSearch(String s) {
		new StringBuilder("initDelayedSearch() called with: s = [").append(s).append("]");
		// Cancelling first means fast typing leaves one runnable: "a", "ab" and "abc" typed within
		// 500 ms schedule only "abc".
		cancelDelayedSearch();
		searchRunnable = new DelayedSearchRunnable(this, s);
		handler.postDelayed(searchRunnable, suggestionDelay);
	}
}
