/*
 * Shows a section as a slideshow header above a list of rows, both driven by the media item, group
 * and screen item read from the intent extras. onCreate sizes the header and gives each fragment
 * its own argument bundle. It then sets up auth observation, the drawer header and the top bar.
 * onAuthChanged reloads the drawer and both fragments. The screen item, when present, takes
 * precedence over the group for the title, the colour and the media passed to updateMedia on each
 * resume.
 */
package com.orange.es.orangetv.screens.activities;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;

import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.common.TopBarAction;
import com.orange.es.orangetv.databinding.FlattenActivityBinding;
import com.orange.es.orangetv.screens.fragments.drawer.DrawerFragment;
import com.orange.es.orangetv.screens.fragments.section_rows.FlattenRowsFragment;
import com.orange.es.orangetv.screens.fragments.slideshow.SlideshowFragment;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.views.NoBounceBehavior;
import com.orange.es.orangetv.views.drawer.CustomDrawer;

import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;

public class FlattenActivity extends BaseActivity {

	private FlattenActivityBinding binding;

	/**
	 * Both are read from the intent extras in onCreate.
	 */
	private MediaItem mediaGroup, screenItem;

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Falls back to the group when no screen item was given.
		MediaItem item = screenItem != null ? screenItem : mediaGroup;
		updateMedia(item, mediaGroup);
	}

	@Override
	@Nullable
	protected final CustomDrawer getDrawer() {
		return binding.drawer;
	}

	@Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Returning here leaves binding unset, so nothing below may run.
		if (shouldFinish()) {
			return;
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_flatten);
		((CoordinatorLayout.LayoutParams) binding.rowsView.getLayoutParams()).setBehavior(new NoBounceBehavior());
		// The header below is 9/16 of the screen width, rounded down: 607 pixels on a 1080-pixel
		// screen.
		binding.rowsView.setRecyclerView((RecyclerView) findViewById(R.id.rows_recycler));

		// 16:9 header sized from the screen width
		binding.header.getLayoutParams().height = DeviceUtils.getScreenWidth(this) * 9 / 16;

		// getExtras() is used without a check, so the intent must carry extras.
		MediaItem mediaItem = (MediaItem) getIntent().getExtras().get("MEDIA_ITEM_KEY");
		mediaGroup = (MediaItem) getIntent().getExtras().get("MEDIA_GROUP_KEY");
		screenItem = (MediaItem) getIntent().getExtras().get("MEDIA_SCREEN_KEY");

		SlideshowFragment slideshowFragment = (SlideshowFragment) getSupportFragmentManager().findFragmentById(R.id.slideshow_fragment);
		FlattenRowsFragment flattenFragment = (FlattenRowsFragment) getSupportFragmentManager().findFragmentById(R.id.flatten_items_fragment);

		Bundle bundle = new Bundle();
		// The slideshow gets the group under both the item and group keys, and the screen key may
		// be null.
		bundle.putSerializable("MEDIA_ITEM_KEY", mediaGroup);
		bundle.putSerializable("MEDIA_GROUP_KEY", mediaGroup);
		bundle.putSerializable("MEDIA_SCREEN_KEY", screenItem);
		slideshowFragment.setArguments(bundle);
		bundle = new Bundle();
		bundle.putSerializable("MEDIA_ITEM_KEY", mediaItem);
		bundle.putSerializable("MEDIA_GROUP_KEY", mediaGroup);
		// The rows fragment gets the real item, and its screen key falls back to the group.
		bundle.putSerializable("MEDIA_SCREEN_KEY", screenItem != null ? screenItem : mediaGroup);
		flattenFragment.setArguments(bundle);

		observeAuth(true, ViewModelProviders.of(this, ((App)getApplication()).viewModelFactory)
				.get(AuthViewModel.class));
		setupViews();
		setupHeader(binding.drawer, screenItem, mediaGroup);
		setupLayout(binding.drawer, binding.toolbar, binding.container);

		topBar.setRightActions(TopBarAction.LOGIN, TopBarAction.CHROMECAST, TopBarAction.SEARCH, TopBarAction.TVGUIDE);
		// The screen item sets the title and colour first, the group second. With neither, only
		// the colour is set, from the item, and the title is left as is.
		if(screenItem != null) {
			topBar.setTitle(DeviceUtils.getTitle(screenItem, mediaGroup));
			topBar.setColor(DeviceUtils.getColor(screenItem));
		}
		else if(mediaGroup != null) {
			topBar.setTitle(DeviceUtils.getTitle(screenItem, mediaGroup));
			topBar.setColor(DeviceUtils.getColor(mediaGroup));
		}
		else {
			topBar.setColor(DeviceUtils.getColor(mediaItem));
		}
		topBar.setLeftAction(TopBarAction.HAMBURGER);
	}

	@Override
	public final void onAuthChanged(Boolean state) {
		// Reloads the drawer, the slideshow and the rows after a login change. Both fragments must
		// be present in the layout.
		DrawerFragment drawerFragment = (DrawerFragment)getSupportFragmentManager().findFragmentById(R.id.drawer_fragment);
		drawerFragment.loadMenuItems(true);

		SlideshowFragment slideshowFragment = (SlideshowFragment) getSupportFragmentManager().findFragmentById(R.id.slideshow_fragment);
		slideshowFragment.refreshView(true);

		FlattenRowsFragment flattenFragment = (FlattenRowsFragment) getSupportFragmentManager().findFragmentById(R.id.flatten_items_fragment);
		flattenFragment.loadContent(true);

		topBar.setRightActions(TopBarAction.LOGIN, TopBarAction.CHROMECAST,
				TopBarAction.SEARCH, TopBarAction.TVGUIDE);
	}
}
