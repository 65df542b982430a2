/*
 * Plays a media item inside a player fragment chosen by cast state, and arranges the controls,
 * toolbar, drawer and side panels around it. onCreate and onNewIntent read the item, group, screen
 * and action from saved state, intent extras or the running cast stream, and store them in shared
 * fields. relinkPlayer passes those fields as arguments to a ChannelPlayerFragment (casting) or a
 * StovPlayerFragment (local), then binds one controls fragment to it. Program, channel and STOV
 * actions get channel lists beside the player, and other actions get recommendations. Two delayed
 * handlers hide the controls after a timeout and load a zapped item once zapping settles.
 */
package com.orange.es.orangetv.screens.activities;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.sellenia.tv.MoonWalker_library.video.cast.CCStreamModel;
import com.sellenia.tv.MoonWalker_library.video.cast.ContentDetails;
import com.lanvino.tv.player.PlayerUtils;
import com.lanvino.tv.player.model.PlayerError;
import com.lanvino.tv.player.model.PlayerView;
import com.lanvino.tv.player.model.PlayerViewParams;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.ActivityPlayerBinding;
import com.orange.es.orangetv.navigation.AnalyticsTracker;
import com.orange.es.orangetv.navigation.MenuAction;
import com.orange.es.orangetv.screens.dialogs.DialogArgs;
import com.orange.es.orangetv.screens.dialogs.DialogCallbacks;
import com.orange.es.orangetv.screens.dialogs.ErrorDialog;
import com.orange.es.orangetv.screens.dialogs.PlayerCallbacks;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.drawer.DrawerFragment;
import com.orange.es.orangetv.screens.fragments.player.ChannelPlayerFragment;
import com.orange.es.orangetv.screens.fragments.player.ChannelProgramCallback;
import com.orange.es.orangetv.screens.fragments.player.ChannelsFragment;
import com.orange.es.orangetv.screens.fragments.player.ChannelsLandFragment;
import com.orange.es.orangetv.screens.fragments.player.ControlsListener;
import com.orange.es.orangetv.screens.fragments.player.FragmentListener;
import com.orange.es.orangetv.screens.fragments.player.ItemCountFragment;
import com.orange.es.orangetv.screens.fragments.player.PlayerControlsFragment;
import com.orange.es.orangetv.screens.fragments.player.PlayerControlsFragmentImpl;
import com.orange.es.orangetv.screens.fragments.player.PlayerFragment;
import com.orange.es.orangetv.screens.fragments.player.PlayerKeyEvent;
import com.orange.es.orangetv.screens.fragments.player.ProgressListener;
import com.orange.es.orangetv.screens.fragments.player.RecommendationsFragment;
import com.orange.es.orangetv.screens.fragments.player.StovPlayerFragment;
import com.orange.es.orangetv.screens.fragments.player.StreamContentObserver;
import com.orange.es.orangetv.screens.fragments.player.StreamListener;
import com.orange.es.orangetv.screens.fragments.player.StreamProperties;
import com.orange.es.orangetv.screens.fragments.recordings.BaseRecordingsFragment;
import com.orange.es.orangetv.screens.fragments.section_rows.ItemLoadedCallback;
import com.orange.es.orangetv.screens.fragments.section_rows.ProgramLoadedCallback;
import com.orange.es.orangetv.screens.fragments.section_rows.SectionRowsFragment2;
import com.orange.es.orangetv.screens.fragments.session.SessionManager;
import com.orange.es.orangetv.util.ConnectivityReceiver;
import com.orange.es.orangetv.util.ContentMapper;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.DialogLauncher;
import com.orange.es.orangetv.util.ErrorMessageResolver;
import com.orange.es.orangetv.util.PlayerLayoutMetrics;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.viewmodel.FlattenRowsModel;
import com.orange.es.orangetv.viewmodel.StreamViewModel;
import com.orange.es.orangetv.views.drawer.CustomDrawer;
import com.orange.es.orangetv.views.drawer.DrawerView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.data.media.MediaVideo;
import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public class PlayerActivity extends BaseActivity
        implements DialogCallbacks.Listener, PlayerCallbacks.Listener, PurchaseDialog.PlaybackListener,
        ControlsListener, FragmentListener, ProgressListener, StreamListener, BaseRecordingsFragment.RecordingsListener {

    public PlayerFragment playerFragment;

    /**
     * Tag string for this activity; the class does not read it itself.
     */
    static final String TAG = "PlayerActivity";

    /**
     * Matched as a substring of response error codes in onResponseError, where it selects the
     * branch that shows no dialog.
     */
    private static final CharSequence MAX_TERMINALS_EXCEEDED_CODE = "MAX_TERMINALS_EXCEEDED";

    /**
     * True when playback state came from a saved bundle or a running cast stream. It reaches the
     * player as the RESTORED argument, and is reset to false whenever a fresh player or a new item
     * replaces the current one.
     */
    private boolean restored;
    /**
     * Current stream action, and the key decision in this class. isStreamType(actionInner) chooses
     * between channel panels and recommendation panels, and its name() is passed to the player as
     * MEDIA_ACTION.
     */
    private AnalyticsTracker.StreamAction actionInner;
    /**
     * mediaItem is the content being played. mediaGroup and mediaScreen are the row and screen it
     * was opened from, and are used for titles, drawer selection and panel arguments. mediaScreen,
     * when present, takes precedence over mediaGroup as the "selected" menu item.
     */
    private MediaItem mediaItem,
            mediaGroup,
            mediaScreen;
    /**
     * Written to and read back from the saved bundle only. Nothing else in this class reads it.
     */
    boolean playingBefore;
    /**
     * Registered in onStart and unregistered in onStop, so it only watches system settings while
     * the activity is visible.
     */
    private StreamContentObserver contentObserver;
    /**
     * Last properties reported by the player through onStreamPropertiesChanged. They are saved
     * across recreation and passed back to a new player as MEDIA_EXTRA_OBJECT.
     */
    private StreamProperties streamProperties;

    @Nullable
    @Override
    protected final CustomDrawer getDrawer() {
        // Gives the base activity the drawer from this activity's binding. The binding is only set
        // in onCreate, so this is valid only after setContentView has run.
        return binding.drawer;
    }

    @Override
    protected final int getContentLayoutId() {
        // Returns no layout id because onCreate inflates activity_player itself through
        // DataBindingUtil to obtain the binding.
        return 0;
    }

    ActivityPlayerBinding binding;

    /**
     * Video view sizes computed once in onCreate from the display. The portrait one is 16:9, the
     * landscape one fills the landscape area. createPlayerFragments reads their heights to size
     * the player container.
     */
    private PlayerViewParams portraitParams;
    private PlayerViewParams landscapeParams;

    StreamViewModel streamViewModel;
    /**
     * The single controls fragment. relinkPlayer detaches and reattaches it to whichever player
     * fragment is current, and many StreamListener methods delegate to it without a null check.
     */
    PlayerControlsFragment controlsFragment;
    private FlattenRowsModel flattenRowsModel;
    private ConnectivityReceiver networkReceiver;
    /**
     * Set through showControls. When false, non-forced calls to hideControls are ignored, which
     * keeps the controls on screen.
     */
    private boolean canBeHidden = true;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the redirect check, so onDestroy can always unregister
        // it, even when onCreate returns early.
        networkReceiver = new ConnectivityReceiver(new ConnectivityCallback(this));
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        if (redirectIfNeeded()) {
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Saved state wins over intent extras, so a recreated activity resumes the item and action
        // the player last had, rather than the one it was launched with.
        restored = savedInstanceState != null;
        if (savedInstanceState != null) {
            playingBefore = savedInstanceState.getBoolean("BUNDLE_PLAYING_BEFORE", false);
            mediaItem = (MediaItem) savedInstanceState.getSerializable("BUNDLE_MEDIA_ITEM");
            mediaGroup = (MediaItem) savedInstanceState.getSerializable("BUNDLE_MEDIA_GROUP");
            mediaScreen = (MediaItem) savedInstanceState.getSerializable("BUNDLE_MEDIA_SCREEN");
            actionInner = (AnalyticsTracker.StreamAction) savedInstanceState.getSerializable("BUNDLE_ACTION_INNER");
            streamProperties = (StreamProperties) savedInstanceState.getSerializable("BUNDLE_STREAM_PROPERTIES");
        } else if (getIntent().getExtras() != null) {
            mediaItem = (MediaItem) getIntent().getExtras().get("MEDIA_ITEM_KEY");
            mediaGroup = (MediaItem) getIntent().getExtras().get("MEDIA_GROUP_KEY");
            mediaScreen = (MediaItem) getIntent().getExtras().get("MEDIA_SCREEN_KEY");
            // The action travels as an enum constant name. valueOf requires an exact match, and a
            // missing or empty string maps to none.
            String action = (String) getIntent().getExtras().get("MEDIA_ACTION");
            actionInner = !TextUtils.isEmpty(action)
                    ? AnalyticsTracker.StreamAction.valueOf(action)
                    : AnalyticsTracker.StreamAction.none;
        }

        // With no item from state or intent but a cast session active or connecting, the item and
        // action are rebuilt from the cast stream. restored is marked true so the player treats it
        // as a continuation.
        if (mediaItem == null && (castManager.isCastActive() || castManager.isCastConnecting())) {
            CCStreamModel content = castManager.getStreamData();
            if (content != null) {
                restored = true;
                mediaItem = ContentMapper.toMediaItem(content);

                ContentDetails.ActionType actionType = ContentMapper.getActionType(content);
                // Each cast action type maps to the StreamAction of the same name. A type not
                // listed leaves actionInner as it was.
                if (actionType != null) {
                    switch (actionType) {
                        case streamCatchup:
                            actionInner = AnalyticsTracker.StreamAction.streamCatchup;
                            break;
                        case streamChannel:
                            actionInner = AnalyticsTracker.StreamAction.streamChannel;
                            break;
                        case streamNPVR:
                            actionInner = AnalyticsTracker.StreamAction.streamNPVR;
                            break;
                        case streamProgram:
                            actionInner = AnalyticsTracker.StreamAction.streamProgram;
                            break;
                        case streamVideo:
                            actionInner = AnalyticsTracker.StreamAction.streamVideo;
                            break;
                        case streamTrailer:
                            actionInner = AnalyticsTracker.StreamAction.streamTrailer;
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_player);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int height = outMetrics.heightPixels;
        int width = outMetrics.widthPixels;
        // When the window already has FLAG_FULLSCREEN, no status bar takes space, so its height is
        // counted as 0 below.
        boolean isFullScreen = (getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        boolean isTablet = DeviceUtils.isTablet(this);
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int navBarId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int navLandBarId = getResources().getIdentifier("navigation_bar_height_landscape", "dimen", "android");
        int statusBarHeight = !isFullScreen && statusBarId > 0
                ? getResources().getDimensionPixelSize(statusBarId) : 0;
        int navBarHeight = navBarId > 0
                ? getResources().getDimensionPixelSize(navBarId) : 0;
        int navigationLandHeight = navLandBarId > 0
                ? getResources().getDimensionPixelSize(navLandBarId) : 0;
        // Falls back to the portrait navigation bar height when the system has no separate
        // landscape dimension.
        if (navigationLandHeight == 0) navigationLandHeight = navBarHeight;

        int finalWidth;
        int finalHeight;
        int landscapeWidth;
        int landscapeHeight;

        // Converts the launch-time size into sizes for both orientations. For example, a portrait
        // phone launch at 1080x1920 with a 63 px status bar and a 126 px navigation bar gives
        // landscapeWidth 1080 and landscapeHeight 1080-63=1017, while finalWidth is 1920-63=1857
        // and finalHeight 1920+126=2046.
        if (height < width) { // landscape launch
            // On a landscape tablet the landscape values start from the short side and add the
            // landscape navigation bar back, and finalWidth subtracts both bars from the long
            // side.
            if (isTablet) {
                landscapeWidth = height + navigationLandHeight;
                landscapeHeight = (height - statusBarHeight) + navigationLandHeight;
                finalWidth = (width - statusBarHeight) - navBarHeight;
                finalHeight = width;
            } else {
                landscapeHeight = height - statusBarHeight;
                finalWidth = width - statusBarHeight;
                landscapeWidth = height;
                finalHeight = width + navigationLandHeight;
            }
        } else { // portrait launch
            landscapeHeight = width - statusBarHeight;
            landscapeWidth = width;
            finalHeight = height + navBarHeight;
            finalWidth = height - statusBarHeight;
        }

        PlayerLayoutMetrics metrics = new PlayerLayoutMetrics(finalWidth, landscapeWidth, landscapeHeight, finalHeight,
                navBarHeight, navigationLandHeight, statusBarHeight);
        // Portrait height is width*9/16 with integer division, so a metrics.width of 1920 gives
        // 1080 and one of 1857 gives 1044.
        portraitParams = new PlayerViewParams(0, 0,
                metrics.width, (metrics.width * 9 / 16), false);
        landscapeParams = new PlayerViewParams(0, 0,
                metrics.landscapeWidth, metrics.landscapeHeight, true);

        // Runs after portraitParams and landscapeParams are set, because createPlayerFragments
        // reads their heights to size the player container.
        relinkPlayer(false, false);

        observeAuth(true, ViewModelProviders.of(this,
                ((App) getApplication()).viewModelFactory)
                .get(AuthViewModel.class));
        streamViewModel = ViewModelProviders.of(this,
                ((App) getApplication()).viewModelFactory)
                .get(StreamViewModel.class);
        flattenRowsModel = ViewModelProviders.of(this,
                ((App) getApplication()).viewModelFactory)
                .get(FlattenRowsModel.class);

        setupMenu();

        // Program, channel and STOV actions get channel panels via loadChannelItem. Any other
        // action, including null, gets recommendation and channel-list panels via applyAction.
        if (isStreamType(actionInner)) {
            loadChannelItem();
        } else {
            applyAction(actionInner);
        }

        binding.controlsView.setOnClickListener(new ControlsClickListener(this));

        if (binding.recommendationsToggle != null) {
            binding.recommendationsToggle.setOnClickListener(new RecommendationsToggleListener(this));
        }

        // In STOV mode the toolbar's regular logo is swapped for the STOV one.
        if (actionInner == AnalyticsTracker.StreamAction.streamSTOV) {
            toolbar.binding.logo.setVisibility(View.GONE);
            toolbar.binding.stovLogo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("BUNDLE_PLAYING_BEFORE", playingBefore);
        outState.putSerializable("BUNDLE_MEDIA_GROUP", mediaGroup);
        outState.putSerializable("BUNDLE_MEDIA_SCREEN", mediaScreen);
        // Prefers the player fragment's own action and item, because the fragment may have moved
        // to another item since the activity's fields were last written.
        if (playerFragment != null) {
            outState.putSerializable("BUNDLE_ACTION_INNER", playerFragment.action);
            outState.putSerializable("BUNDLE_MEDIA_ITEM", playerFragment.mediaItem);
        } else {
            outState.putSerializable("BUNDLE_ACTION_INNER", actionInner);
            outState.putSerializable("BUNDLE_MEDIA_ITEM", mediaItem);
        }
        outState.putSerializable("BUNDLE_STREAM_PROPERTIES", streamProperties);
    }

    /**
     * Ensures a player fragment of the right kind exists, hands it the current fields as
     * arguments, and starts loading. It returns false only when there is no item. Past that check
     * it always ends with a non-null playerFragment, so it returns true.
     */
    private boolean createPlayerFragments(boolean startPaused, boolean ignorePreviousPlayer) {
        if (mediaItem == null) {
            return false;
        }

        PlayerFragment fragmentInterface = null;
        // Reuses a player fragment that the fragment manager restored into the container, unless
        // the caller asked to ignore it, as onNewIntent does after stopping the old one.
        if (playerFragment == null && !ignorePreviousPlayer) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.video_player_container);
            if (f instanceof PlayerFragment) {
                playerFragment = (PlayerFragment) f;
            }
        }

        synchronized (this) {
            boolean castActive = castManager.isCastActive();
            boolean castConnecting = castManager.isCastConnecting();
            new StringBuilder("createPlayerFragments castActive: ").append(castActive).append(", castConnecting: ").append(castConnecting);
            // A casting session needs the channel player and local playback needs the STOV player.
            // When the kind changes, the old player is stopped and restored is cleared, so the new
            // one starts fresh instead of resuming.
            if (castConnecting || castActive) {
                if (!(playerFragment instanceof ChannelPlayerFragment)) {
                    if (playerFragment != null) {
                        playerFragment.stop();
                        restored = false;
                    }
                    fragmentInterface = new ChannelPlayerFragment();
                    playerFragment = (PlayerFragment) fragmentInterface;
                }
            } else if (!(playerFragment instanceof StovPlayerFragment)) {
                if (playerFragment != null) {
                    playerFragment.stop();
                    restored = false;
                }
                fragmentInterface = new StovPlayerFragment();
                playerFragment = (PlayerFragment) fragmentInterface;
            }
        }
        // A transaction is only committed when a new fragment was created. A reused fragment stays
        // in place and is just reconfigured below.
        if (fragmentInterface != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.video_player_container, (PlayerFragment) fragmentInterface, "FRAGMENT_VIDEO_TAG")
                    .commitAllowingStateLoss();
        }

        if (mediaItem != null) {

            new StringBuilder("initPlayerFragment. currentPlayerFragment: ").append(playerFragment);
            // Listeners are rewired on every call, so a reused or newly created player always
            // reports back to this activity instance.
            synchronized (this) {
                playerFragment.setCastManager(castManager);
                playerFragment.setFragmentListener(this);
                playerFragment.setProgressListener(this);
                playerFragment.streamListener = this;
            }
            Bundle args = new Bundle();
            args.putSerializable("MEDIA_ITEM_KEY", mediaItem);
            args.putSerializable("MEDIA_GROUP_KEY", mediaGroup);
            args.putSerializable("MEDIA_ACTION", actionInner.name());
            args.putSerializable("RESTORED", restored);
            args.putSerializable("MEDIA_EXTRA_OBJECT", streamProperties);
            // Every call re-sends the full argument set and calls load(). That is how
            // onPositionChanged restarts the same player paused, with PAUSE set to true.
            args.putSerializable("PAUSE", startPaused);
            playerFragment.setArguments(args);
            playerFragment.load();

            observeAuth(true, ViewModelProviders.of(this,
                    ((App) getApplication()).viewModelFactory)
                    .get(AuthViewModel.class));
            binding.controlsView.setOnClickListener(new PlayerClickListener(this));
        }

        // A large display keeps the 16:9 portrait height for the container. Otherwise it uses the
        // full landscape height.
        int videoHeight = isLargeDisplay()
                ? portraitParams.height
                : landscapeParams.height;
        binding.playerContainer.getLayoutParams().height = videoHeight;

        return playerFragment != null;
    }

    /**
     * Null is not a stream type, so callers may pass an unset action.
     */
    private static boolean isStreamType(AnalyticsTracker.StreamAction action) {
        return action != null && (
                action == AnalyticsTracker.StreamAction.streamProgram ||
                action == AnalyticsTracker.StreamAction.streamChannel ||
                action == AnalyticsTracker.StreamAction.streamSTOV);
    }

    @SuppressLint("CheckResult")
    private void loadChannelItem() {
        // A group already in LineUp template is used directly as the channel source. Otherwise a
        // Channel-template lookup is made through flattenRowsModel, and applyMediaItem is given as
        // the handler for its result.
        if (mediaGroup != null &&
                mediaGroup.getTemplate() == MediaBase.MediaItemTemplate.LineUp) {
            applyMediaItem(mediaGroup);
            return;
        }
        MediaItem input = new MediaItem();
        input.setTemplate(MediaBase.MediaItemTemplate.Channel);
        flattenRowsModel.getItem(input)
                .a(com.trello.a.a.c.a(lifecycle))
                .c(this::applyMediaItem);
    }

    /**
     * Builds the channel panels for stream actions from the channel source result. The portrait
     * layout gets a rows fragment in the bottom container, and the landscape layout gets a channel
     * list beside the player.
     */
    final void applyMediaItem(MediaItem result) {
        MediaItem screenItem = mediaScreen != null
                ? mediaScreen
                : mediaGroup;
        // The toolbar title and drawer selection are left alone when the screen item is an EPG
        // entry. With no result, only the title colour is refreshed from the playing item.
        if (screenItem == null || screenItem.getExternalIdType() != MediaBase.MediaExternalIdType.EPG) {
            if (result != null) {
                toolbar.setTitle(DeviceUtils.getTitle(result, null, null));
                toolbar.setTitleColor(DeviceUtils.getTitleColor(result));
                updateSelection(result, mediaItem);
            } else {
                toolbar.setTitleColor(DeviceUtils.getTitleColor(mediaItem));
            }
        }

        if (binding.bottomContainer != null) {
            SectionRowsFragment2 bottomFragment = new SectionRowsFragment2();
            Bundle args = new Bundle();
            // The screen key falls back to the result when no screen item exists, and the result
            // itself is passed as the group.
            MediaItem selectedMenuItem = mediaScreen != null ? mediaScreen : result;
            args.putSerializable("MEDIA_SCREEN_KEY", selectedMenuItem);
            args.putSerializable("MEDIA_GROUP_KEY", result);
            args.putSerializable("MEDIA_ITEM_KEY", mediaItem);
            args.putSerializable("MEDIA_ACTION", actionInner);
            bottomFragment.setArguments(args);
            bottomFragment.listener = this;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bottom_container_port, bottomFragment)
                    .commitAllowingStateLoss();
        }
        // If the controls are already showing, the landscape channel list is made visible right
        // away instead of waiting for the next showControls.
        if (binding.channelsLand != null) {
            if (controlsFragment != null && controlsFragment.isShowing()) {
                binding.channelsLand.setVisibility(View.VISIBLE);
            }
            ChannelsLandFragment bottomFragment = new ChannelsLandFragment();
            Bundle args = new Bundle();
            // The landscape fragment receives the playing item under MEDIA_EXTRA_OBJECT and the
            // channel source under MEDIA_ITEM_KEY, which is the reverse of the portrait keys.
            args.putSerializable("MEDIA_EXTRA_OBJECT", mediaItem);
            args.putSerializable("MEDIA_ITEM_KEY", result);
            bottomFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.channels_container_land, bottomFragment)
                    .commitAllowingStateLoss();

            // Pushes tablet channel-player content right by the panel width, so the video is not
            // covered by the channel list.
            setPlayerPadding(getResources().getDimensionPixelSize(R.dimen.recommendation_width));
        }
    }

    /**
     * Builds the non-stream panels: a channel list at the bottom in portrait, and a collapsible
     * recommendations panel in landscape. For catchup it also sets the title.
     */
    private void applyAction(AnalyticsTracker.StreamAction action) {
        FragmentManager fm = getSupportFragmentManager();
        boolean isTablet = DeviceUtils.isTablet(this);

        if (action == AnalyticsTracker.StreamAction.streamCatchup) {
            MediaItem screenItem = mediaScreen != null
                    ? mediaScreen
                    : mediaGroup;
            // For catchup, a non-EPG screen on a phone sets the title from that screen item, and
            // no screen at all shows the EPG section title in white. An EPG screen, or any screen
            // on a tablet, leaves the title as it is.
            if (screenItem != null && screenItem.getExternalIdType() != MediaBase.MediaExternalIdType.EPG
                    && !isTablet) {
                toolbar.setTitle(DeviceUtils.getTitle(screenItem, null, null));
                toolbar.setTitleColor(DeviceUtils.getTitleColor(screenItem));
                updateSelection(screenItem, mediaItem);
            } else if (screenItem == null) {
                toolbar.setTitle(getString(R.string.epg_section));
                toolbar.setTitleColor(getResources().getColor(R.color.colorWhite));
            }
        }

        if (binding.bottomContainer != null) {
            ChannelsFragment bottomFragment = new ChannelsFragment();
            Bundle args = new Bundle();
            args.putSerializable("MEDIA_ITEM_KEY", mediaItem);
            args.putSerializable("MEDIA_GROUP_KEY", mediaGroup);
            args.putSerializable("MEDIA_SCREEN_KEY", mediaScreen);
            bottomFragment.setArguments(args);
            fm.beginTransaction().replace(R.id.bottom_container_port, bottomFragment).commitAllowingStateLoss();
        }

        if (binding.recommendationsLand != null) {
            // The toggle starts pinned to the right edge, because the recommendations panel is not
            // shown yet.
            binding.recommendationsToggle.setLayoutParams(createRecommendationParams(false));

            RecommendationsFragment bottomFragment = new RecommendationsFragment();
            Bundle args = new Bundle();
            args.putSerializable("MEDIA_ITEM_KEY", mediaItem);
            args.putSerializable("MEDIA_GROUP_KEY", mediaGroup);
            args.putSerializable("MEDIA_SCREEN_KEY", mediaScreen);
            bottomFragment.listener = new RecommendationsListener(this, bottomFragment);
            bottomFragment.setArguments(args);
            fm.beginTransaction().replace(R.id.recommendations_land, bottomFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Places the recommendations toggle centred vertically: left of the panel when it is open
     * (true), or against the parent's right edge when it is closed (false).
     */
    static ViewGroup.LayoutParams createRecommendationParams(boolean leftOfRecommendations) {
        RelativeLayout.LayoutParams layoutParam =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.addRule(RelativeLayout.CENTER_VERTICAL);
        if (leftOfRecommendations) {
            layoutParam.addRule(RelativeLayout.LEFT_OF, R.id.recommendations_land);
        } else {
            layoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        return layoutParam;
    }

    /**
     * Rebuilds the player through createPlayerFragments, then reconnects the shared controls
     * fragment. The return value is true whenever an item exists, so the controls are rebound on
     * every call with an item, not only when a new player was created.
     */
    private void relinkPlayer(boolean startPaused, boolean ignorePreviousPlayer) {
        new StringBuilder("reLinkPlayer. currentPlayerFragment: ").append(playerFragment).append(", castConnecting: ").append(castManager.isCastConnecting()).append(", castActive: ").append(castManager.isCastActive());
        boolean createdNew = createPlayerFragments(startPaused, ignorePreviousPlayer);
        if (createdNew) {
            if (mediaItem != null) {
                new StringBuilder("recreatePlayerControls. currentPlayerFragment: ").append(playerFragment);
                synchronized (this) {
                    // Controls are detached before the new attach, so the same controls fragment
                    // is not bound to the player twice.
                    if (playerFragment != null && controlsFragment != null) {
                        playerFragment.detachControls(controlsFragment.getControls());
                    }
                }

                FragmentManager fm = getSupportFragmentManager();
                // A controls fragment restored into its container is reused. A new one is created
                // only when the container holds none.
                Fragment f = fm.findFragmentById(R.id.player_controls_container);
                if (f instanceof PlayerControlsFragmentImpl) {
                    controlsFragment = (PlayerControlsFragment) f;
                } else {
                    controlsFragment = new PlayerControlsFragmentImpl();
                    fm.beginTransaction().replace(R.id.player_controls_container, (PlayerControlsFragmentImpl) controlsFragment).commitAllowingStateLoss();
                }
                synchronized (this) {
                    if (playerFragment != null) {
                        playerFragment.attachControls(controlsFragment);
                    }
                }
                // Rebinding passes the current player to the controls, with the second flag false
                // for the cast channel player.
                refreshControls();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the item and the player's listener fields keeps a surviving player fragment
        // from calling back into this destroyed activity.
        mediaItem = null;
        unregisterReceiver(networkReceiver);
        networkReceiver = null;
        if (playerFragment != null) {
            playerFragment.setFragmentListener(null);
            playerFragment.streamListener = null;
            playerFragment.setProgressListener(null);
        }
        attachActivity(this);
    }

    /**
     * Rebuilds the menu container, drawer and toolbar, and is run again from onNewIntent. The
     * drawer listener is removed before being added, so repeated setups do not register it twice.
     */
    private void setupMenu() {
        binding.menuContainer.removeAllViews();
        attachActivity(this);
        getLayoutInflater().inflate(R.layout.menu_layout, binding.menuContainer);
        initDrawer();

        // The drawer marks the screen item as selected, falling back to the group.
        MediaItem selectedMenuItem = mediaScreen != null ? mediaScreen: mediaGroup;
        setupDrawer(binding.drawer, selectedMenuItem, selectedMenuItem);
        setupDrawer(binding.drawer, binding.topBar, null);

        drawerLayout.removeDrawerListener(drawerListener);
        addDrawerListener(drawerListener);
        addDrawerItemCallback(drawerCallback);
        if (drawerMenu != null) {
            drawerMenu.addCallback(drawerCallback);
        }

        updateSystemUi();
        toolbar.setMenuItems(
                MenuAction.LOGIN,
                MenuAction.CHROMECAST,
                MenuAction.SEARCH,
                MenuAction.TVGUIDE
        );
        updateTitle();
        toolbar.setMenuItems(MenuAction.HAMBURGER);
    }

    private void updateTitle() {
        // The title is taken from the screen, group and item together. If that gives empty text,
        // the home string is shown instead.
        String title = DeviceUtils.getTitle(mediaScreen, mediaGroup, mediaItem);
        toolbar.setTitleColor(DeviceUtils.getTitleColor(mediaItem));
        toolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.home) : title);
    }

    private void refreshControls() {
        synchronized (this) {
            if (controlsFragment != null && playerFragment != null) {
                // Only the channel (cast) player gets false as the second argument, while local
                // players get true.
                controlsFragment.bindPlayer(playerFragment, !(playerFragment instanceof ChannelPlayerFragment));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshControls();
        // Re-syncs the controls and drawer selection when returning to the screen, since the item
        // may have changed while paused.
        updateSelection(mediaScreen != null ? mediaScreen : mediaGroup, mediaItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops pending hide and zap messages (what 1) so they do not fire while the activity is
        // paused. A zap still pending at this point is not carried over.
        hideHandler.removeMessages(1);
        zapHandler.removeMessages(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new observer is created each start, so a matching unregister in onStop is needed to
        // avoid stacking observers on the settings URI.
        contentObserver = new StreamContentObserver(new android.os.Handler(), this, streamPropertiesListener);
        getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true,
                contentObserver);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (contentObserver != null) {
            getContentResolver().unregisterContentObserver(contentObserver);
        }
    }

    /**
     * Decides with PlayerUtils from the current configuration and default display. It drives
     * system UI mode, container height and when controls may hide the top bar.
     */
    private boolean isLargeDisplay() {
        Display display = getWindowManager().getDefaultDisplay();
        return PlayerUtils.isLargeDisplay(getBaseContext().getResources().getConfiguration(), display);
    }

    /**
     * Small displays get sticky immersive fullscreen with bars hidden. Large displays keep the top
     * bar visible and clear all system UI flags. This is called again on each focus change, so the
     * mode is reapplied when the window regains focus.
     */
    final void updateSystemUi() {
        if (!isLargeDisplay()) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            binding.topBar.setVisibility(View.VISIBLE);
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }

    @Override
    public final void hideControls(boolean force) {
        // A non-forced hide is skipped while canBeHidden is false. Only the local STOV player ever
        // hides its controls this way, and the cast channel player keeps them shown.
        if (!force && !canBeHidden) {
            return;
        }
        if (!(playerFragment instanceof StovPlayerFragment)) {
            return;
        }
        // The top bar only hides on small displays. On large ones it stays, matching
        // updateSystemUi.
        if (!isLargeDisplay()) {
            binding.topBar.setVisibility(View.GONE);
        }
        binding.controlsView.setVisibility(View.GONE);
        if (binding.recommendationsToggle != null) {
            binding.recommendationsToggle.setVisibility(View.GONE);
        }
        if (binding.recommendationsLand != null) {
            binding.recommendationsLand.setVisibility(View.GONE);
        }
        if (binding.channelsLand != null) {
            binding.channelsLand.setVisibility(View.GONE);
        }
        // Removing the panels also removes the tablet player padding they needed.
        setPlayerPadding(0);
        if (controlsFragment != null) {
            controlsFragment.hide();
        }
    }

    @Override
    public final void showControls(Boolean canBeHided, int milliseconds) {
        new StringBuilder("showControls, canBeHided: ").append(canBeHided).append(", delayToHide: ").append(milliseconds);
        // Null keeps the previous hide permission. Any earlier hide timer is cancelled first, so
        // the newest call sets the timeout.
        if (canBeHided != null) {
            this.canBeHidden = canBeHided;
        }
        hideHandler.removeMessages(1);

        binding.topBar.setVisibility(View.VISIBLE);
        binding.controlsView.setVisibility(View.VISIBLE);
        // Stream actions show the landscape channel list. Other actions show the recommendations
        // toggle instead, with the panel itself collapsed.
        if (binding.channelsLand != null && isStreamType(actionInner)) {
            binding.channelsLand.setVisibility(View.VISIBLE);
            setPlayerPadding(getResources().getDimensionPixelSize(R.dimen.recommendation_width));
        }
        if (binding.recommendationsLand != null && !isStreamType(actionInner)) {
            if (binding.recommendationsLand.getVisibility() != View.VISIBLE) {
                RecommendationsFragment f = (RecommendationsFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.recommendations_land);
                // The toggle appears only when the recommendations fragment already has items, so
                // an empty panel cannot be opened.
                if (f != null && f.getItemCount() > 0) {
                    binding.recommendationsToggle.setVisibility(View.VISIBLE);
                } else {
                    binding.recommendationsToggle.setVisibility(View.GONE);
                }
                binding.recommendationsToggle.setLayoutParams(createRecommendationParams(false));
                binding.recommendationsLand.setVisibility(View.GONE);
            }
        }
        if (controlsFragment != null) {
            controlsFragment.show();
        }

        // Zero means no automatic hide. For example, showControls(false, 3000) sends message 1 to
        // hideHandler after 3000 ms.
        if (milliseconds != 0) {
            Message msg = hideHandler.obtainMessage(1);
            hideHandler.sendMessageDelayed(msg, milliseconds);
        }
    }

    @Override
    public final void finishIfNothingToShow() {
        showControls(true, 0);
        if (binding.recommendationsLand != null) {
            if (binding.recommendationsLand.getVisibility() != View.VISIBLE) {
                if (binding.recommendationsToggle.getVisibility() == View.VISIBLE) {
                    binding.recommendationsToggle.performClick();
                }
            }
        }

        // The item count comes from the portrait bottom fragment when one exists, or else from the
        // landscape recommendations fragment. A portrait fragment that is not an ItemCountFragment
        // counts as 0.
        Fragment portraitFragment = getSupportFragmentManager().findFragmentById(R.id.bottom_container_port);
        ItemCountFragment searchFragment;
        if (portraitFragment != null) {
            searchFragment = portraitFragment instanceof ItemCountFragment
                    ? (ItemCountFragment) portraitFragment : null;
        } else {
            Fragment landFragment = getSupportFragmentManager().findFragmentById(R.id.recommendations_land);
            searchFragment = landFragment != null
                    ? (ItemCountFragment)landFragment : null;
        }

        int count = searchFragment != null ? searchFragment.getItemCount() : 0;
        if(count != 0 && (DeviceUtils.isTablet(this) || isLargeDisplay())) {
            return;
        }
        finish();
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        DialogArgs.DialogData data = new DialogArgs.DialogData(2000);
        // The dialog text carries the player's numeric error code.
        data.message = String.format(getString(R.string.error_player_with_code), error.code);
        DialogLauncher.show(this, ErrorDialog.class, data);
    }

    @Override
    public final void onProgramStarted(MediaProgram program) {
        showControls(false, 3000);
        if (playerFragment != null) {
            playerFragment.showProgram(program);
        }
    }

    @Override
    public final void onProgramEnded(MediaProgram program) {
        showControls(false, 3000);
        if (playerFragment != null) {
            playerFragment.showProgramEnd(program);
        }
    }

    @Override
    public final void onResponseError(GenericResponseModel model) {
        super.onResponseError(model);
        // Codes are tested as substrings in this order and the first match wins. A not-subscribed
        // code opens the purchase dialog. Permission, terminal and max-terminal codes show
        // nothing. A network code shows a network-titled dialog. Everything else, including an
        // invalid ticket, shows a generic player error resolved from the code.
        if (model.getCode().contains("USER_NOT_SUBSCRIBED_TO_CHANNEL")) {
            showNotSubscribedDialog();
        } else if (model.getCode().contains("PERMISSION_DENIED") || model.getCode().contains("INVALID_TERMINAL")) {
            // no dialog for these codes
        } else if (model.getCode().contains("NETWORK_ERROR")) {
            DialogArgs.DialogData data = new DialogArgs.DialogData(2000);
            data.message = ErrorMessageResolver.resolve(model.getCode(), getApplicationContext(),
                    R.string.error_network_message);
            data.titleRes = R.string.error_network_title;
            DialogLauncher.show(this, ErrorDialog.class, data);
        } else if (model.getCode().contains(MAX_TERMINALS_EXCEEDED_CODE)) {
            // no dialog for this code
        } else if (model.getCode().contains("INVALID_TICKET")) {
            DialogArgs.DialogData data = new DialogArgs.DialogData(2000);
            data.message = ErrorMessageResolver.resolve(model.getCode(), getApplicationContext(),
                    R.string.error_player_PLAYER_ERROR);
            DialogLauncher.show(this, ErrorDialog.class, data);
        } else {
            DialogArgs.DialogData data = new DialogArgs.DialogData(2000);
            data.message = ErrorMessageResolver.resolve(model.getCode(), getApplicationContext(),
                    R.string.error_player_PLAYER_ERROR);
            DialogLauncher.show(this, ErrorDialog.class, data);
        }
    }

    @Override
    public void onBackPressed() {
        // With a submenu fragment present, back only makes sure the submenu is open and never
        // leaves the screen. Next it closes an open drawer, then lets the controls consume the
        // press, and only then falls back to default handling.
        if (getSupportFragmentManager().findFragmentById(R.id.drawer_container_submenu) != null) {
            if (!hasOpenSubmenu()) {
                openSubmenu();
            }
            return;
        }
        if (isDrawerOpen()) {
            closeDrawer();
        } else if (controlsFragment != null && controlsFragment.onBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPositionChanged(long newPosition) {
        // A seek reported by the player is stored on video items, then the player is reloaded
        // paused at that position. Negative positions are not stored, and the position is narrowed
        // to int.
        if (mediaItem != null) {
            if (newPosition >= 0 && mediaItem instanceof MediaVideo) {
                ((MediaVideo) mediaItem).setPosition((int) newPosition);
            }
            relinkPlayer(true, false);
        }
    }

    @Override
    public final void onStreamPropertiesChanged(StreamProperties properties) {
        streamProperties = properties;
    }

    /**
     * Starts a new session for the current item with a callback that zaps to the item the session
     * reports. The STOV player has its stream data cleared and is stopped, so the session's
     * playback replaces it.
     */
    @Override
    public final void startSession() {
        sessionManager = new SessionManager(this, mediaItem, mediaGroup, mediaScreen, new PlayerSessionCallback(), actionInner);
        refreshControlsState();
        if (playerFragment instanceof StovPlayerFragment) {
            playerFragment.setStreamData(null);
            playerFragment.stop();
        }
    }

    /**
     * A null argument, as passed from onStreamEnded and onProgramChanged, only refreshes menus and
     * panels. A non-null one also re-reads settings and, when the user is logged out and not
     * casting, navigates to home.
     */
    @Override
    public final void onLoginStateChanged(Boolean persist) {
        refreshControlsState();
        if (persist != null) {
            AppSettings.init();
            if (!AppSettings.isLoggedIn()
                    && !(playerFragment instanceof ChannelPlayerFragment)) {
                AnalyticsTracker.open(new AnalyticsTracker.NavigationRequest(AnalyticsTracker.PlaybackSection.home,
                        null, null, null, AnalyticsTracker.StreamAction.none, Boolean.TRUE, null),
                        new AnalyticsTracker.ActivityTarget(this));
            }
        }
    }

    private void refreshControlsState() {
        // Menus and drawer items are reloaded because login state changes which actions appear.
        toolbar.setMenuItems(
                MenuAction.LOGIN,
                MenuAction.CHROMECAST,
                MenuAction.SEARCH,
                MenuAction.TVGUIDE
        );
        if (getSupportFragmentManager().findFragmentById(R.id.drawer_fragment) instanceof DrawerFragment) {
            ((DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.drawer_fragment)).loadMenuItems(true);
        }
        if (playerFragment instanceof ChannelPlayerFragment) {
            playerFragment.setControlsHidden(true);
        }
        // Stream actions dim their existing channel panels. Other actions rebuild their panels
        // through applyAction.
        if (isStreamType(actionInner)) {
            if (binding.bottomContainer != null) {
                SectionRowsFragment2 portraitFragment = (SectionRowsFragment2) getSupportFragmentManager().findFragmentById(R.id.bottom_container_port);
                if (portraitFragment != null) {
                    portraitFragment.setDimmed(true);
                }
            }
            if (binding.channelsLand != null) {
                ChannelsLandFragment landFragment = (ChannelsLandFragment) getSupportFragmentManager().findFragmentById(R.id.channels_container_land);
                if (landFragment != null) {
                    landFragment.setDimmed(true);
                }
            }
        } else {
            applyAction(actionInner);
        }
    }

    @Override
    public final void onStreamEnded() {
        // An ended stream or a new program refreshes the panels, resets the player, and shows
        // controls that may hide again after 3 s.
        onLoginStateChanged(null);
        if (playerFragment != null) {
            playerFragment.resetPlayback();
        }
        showControls(true, 3000);
    }

    @Override
    public final void onProgramChanged(MediaProgram program) {
        onLoginStateChanged(null);
        if (playerFragment != null) {
            playerFragment.resetPlayback();
        }
        showControls(true, 3000);
    }

    @Override
    public final void showErrorMessage(String message) {
        showControls(true, 3000);
        DialogArgs.DialogData data = new DialogArgs.DialogData(2000);
        data.message = message;
        DialogLauncher.show(this, ErrorDialog.class, data);
    }

    @Override
    public final Rect getSurfaceRect() {
        // These layout callbacks delegate to controlsFragment without a null check, so they
        // require relinkPlayer to have created it first.
        return controlsFragment.getSurfaceRect();
    }

    @Override
    public final Rect getVideoRect() {
        return controlsFragment.getVideoRect();
    }

    @Override
    public final Rect getControlsRect() {
        return controlsFragment.getControlsRect();
    }

    @Override
    public final void addView(PlayerView view) {
        controlsFragment.addView(view);
    }

    @Override
    public final void removeView(PlayerView view) {
        controlsFragment.removeView(view);
    }

    @Override
    public final void replaceView(PlayerView oldView, PlayerView newView) {
        controlsFragment.replaceView(oldView, newView);
    }

    @Override
    public final void setScale(double normalizedScale, boolean resetContentPosition) {
        controlsFragment.setScale(normalizedScale, resetContentPosition);
    }

    @Override
    public final void showDialog(DialogFragment dialog) {
        controlsFragment.showDialog(dialog);
    }

    /**
     * Switches playback to another item, if the user is logged in; otherwise it opens login. A
     * Program item is first resolved through flattenRowsModel, and zapToItem runs again with the
     * result. A Channel maps to streamChannel, and other templates leave the action null.
     */
    @Override
    public final void zapToItem(MediaItem item) {
        AppSettings.init();
        if (AppSettings.isLoggedIn()) {
            AnalyticsTracker.StreamAction action = null;
            switch (item.getTemplate()) {
                case Channel:
                    action = AnalyticsTracker.StreamAction.streamChannel;
                    break;
                case Program:
                    flattenRowsModel.getItem(item).a(com.trello.a.a.c.a(lifecycle)).c(this::zapToItem);
                    return;
                default:
                    break;
            }
            // In STOV mode an exit dialog is shown instead of switching, passing the target item
            // and action to the player.
            if (playerFragment instanceof StovPlayerFragment
                    && playerFragment.action == AnalyticsTracker.StreamAction.streamSTOV) {
                playerFragment.showExitDialog(item, action,
                        getString(R.string.stov_exit_dialog_title),
                        getString(R.string.stov_exit_dialog_description));
            } else {
                if (playerFragment != null) {
                    // Reuses the current player, reloading it with the new item and restored
                    // false. Unlike createPlayerFragments, these arguments do not include stream
                    // properties or the pause flag.
                    actionInner = action;
                    mediaItem = item;
                    restored = false;
                    Bundle args = new Bundle();
                    args.putSerializable("MEDIA_ITEM_KEY", mediaItem);
                    args.putSerializable("MEDIA_GROUP_KEY", mediaGroup);
                    args.putSerializable("MEDIA_ACTION", actionInner.name());
                    args.putSerializable("RESTORED", restored);
                    playerFragment.setArguments(args);
                    playerFragment.load();
                    playerFragment.updateContent(actionInner, mediaItem);
                    updateCurrentItem(item);
                }
            }
            // Any pending zap is replaced, so only the last item in a quick sequence is loaded.
            // For example, zapping through three channels within the player_zap_treshold delay
            // sends only the third to ActivityHandler.
            synchronized (this) {
                zapHandler.removeMessages(1);
                Message msg = zapHandler.obtainMessage(1);
                msg.obj = item;
                zapHandler.sendMessageDelayed(msg, getResources().getInteger(R.integer.player_zap_treshold));
            }
        } else {
            navigateTo(this, MediaBase.MediaExternalIdType.Login);
        }
    }

    /**
     * Applies only to tablets playing through the channel player. If the content view exists, its
     * left padding is set directly and the stored padding is zeroed. Otherwise the width is kept
     * in the fragment's padding field.
     */
    private void setPlayerPadding(int recommendationWidth) {
        if (DeviceUtils.isTablet(this) && playerFragment instanceof ChannelPlayerFragment) {
            ChannelPlayerFragment f = (ChannelPlayerFragment) playerFragment;
            if (f.contentView != null) {
                f.padding = 0;
                f.contentView.setPadding(recommendationWidth, 0, 0, 0);
            } else {
                f.padding = recommendationWidth;
            }
        }
    }

    /**
     * Replaces the item and action with the cast stream's content, marked as restored. It switches
     * to the channel player if needed, then rebuilds the title and panels by comparing with the
     * previous action.
     */
    @Override
    public final void onCastContentChanged(CCStreamModel castContent) {
        restored = true;
        mediaItem = ContentMapper.toMediaItem(castContent);
        AnalyticsTracker.StreamAction prevAction = actionInner;
        actionInner = ContentMapper.toStreamAction(ContentMapper.getActionType(castContent));
        boolean castActive = castManager.isCastActive();
        boolean castConnecting = castManager.isCastConnecting();
        new StringBuilder("onContentChangedListener. castActive: ").append(castActive).append(", castConnecting: ").append(castConnecting).append(", currentPlayingFragment: ").append(playerFragment).append(", content: ").append(castContent);
        new StringBuilder("onContentChangedListener. mediaItem: ").append(mediaItem).append(", actionInner: ").append(actionInner);
        if (castConnecting || castActive) {
            if (!(playerFragment instanceof ChannelPlayerFragment)) {
                relinkPlayer(false, false);
            }
        }
        updateTitle();
        onActionChanged(prevAction);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplies the system UI flags each time focus changes, so immersive mode on small
        // displays is restored after dialogs or system bars take focus.
        super.onWindowFocusChanged(hasFocus);
        updateSystemUi();
    }

    /**
     * Offers purchase of the item the player is currently showing. The tag lookup stops a second
     * dialog from being stacked on an existing one.
     */
    public final void showNotSubscribedDialog() {
        if (playerFragment == null) {
            return;
        }

        MediaItem mediaItem = playerFragment.mediaItem;

        Fragment f = getSupportFragmentManager().findFragmentByTag(PurchaseDialog.TAG);
        if (f == null) {
            PurchaseDialog.newInstance(mediaItem).show(getSupportFragmentManager(), PurchaseDialog.TAG);
        }
    }

    @Override
    public final void onPlayRetry(MediaItem item) {
        if (playerFragment != null) {
            playerFragment.updateContent(actionInner, mediaItem);
        }
        new Handler().postDelayed(new PlayRetryRunnable(this), 5000);
    }

    /**
     * Records the new item and, for stream actions, moves the channel panels to it. Program items
     * are first resolved asynchronously and handed to the panel's loaded callback, while other
     * items update the adapter directly.
     */
    public final void updateCurrentItem(MediaItem item) {
        mediaItem = item;
        if (isStreamType(actionInner)) {
            if (binding.bottomContainer != null) {
                SectionRowsFragment2 portraitFragment = (SectionRowsFragment2) getSupportFragmentManager().findFragmentById(R.id.bottom_container_port);
                if (portraitFragment != null) {
                    // The portrait rows fragment updates its rows adapter when it has one and its
                    // grid adapter otherwise, with a different loaded callback for each.
                    if (portraitFragment.rowsAdapter != null) {
                        if (item.getTemplate() == MediaBase.MediaItemTemplate.Program) {
                            portraitFragment.flattenRowsModel.getItem(item).a(com.trello.a.a.c.b(portraitFragment.scheduler)).c(new ProgramLoadedCallback(portraitFragment));
                        } else {
                            portraitFragment.rowsAdapter.update(item);
                        }
                    } else {
                        if (item.getTemplate() == MediaBase.MediaItemTemplate.Program) {
                            portraitFragment.flattenRowsModel.getItem(item).a(com.trello.a.a.c.b(portraitFragment.scheduler)).c(new ItemLoadedCallback(portraitFragment));
                        } else {
                            portraitFragment.gridAdapter.update(item);
                        }
                    }
                }
            }
            if (binding.channelsLand != null) {
                ChannelsLandFragment landFragment = (ChannelsLandFragment) getSupportFragmentManager().findFragmentById(R.id.channels_container_land);
                if (landFragment != null) {
                    if (item.getTemplate() == MediaBase.MediaItemTemplate.Program) {
                        landFragment.mediaService.getProgram(item).a(com.trello.a.a.c.b(landFragment.scheduler)).c(new ChannelProgramCallback(landFragment));
                    } else {
                        landFragment.channelsAdapter.update(item);
                    }
                }
            }
        }
    }

    /**
     * When the action family is unchanged, the panels are updated in place. When it changes, the
     * panels of the old family are removed and those of the new one are built. For example, going
     * from streamChannel to streamVideo removes the bottom and channel fragments, clears padding
     * and then calls applyAction.
     */
    private void onActionChanged(AnalyticsTracker.StreamAction actionOld) {
        if (actionOld == actionInner) {
            if (isStreamType(actionInner)) {
                updateCurrentItem(mediaItem);
            } else {
                applyAction(actionInner);
            }
        } else {
            if (isStreamType(actionOld)) {
                if (binding.bottomContainer != null) {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.bottom_container_port);
                    if (f != null) {
                        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                    }
                }
                if (binding.channelsLand != null) {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.channels_container_land);
                    if (f != null) {
                        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                    }
                    binding.channelsLand.setVisibility(View.GONE);
                    setPlayerPadding(0);
                }
            } else  {
                if (binding.bottomContainer != null) {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.bottom_container_port);
                    if (f != null) {
                        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                    }
                }
                if (binding.recommendationsLand != null) {
                    Fragment f = getSupportFragmentManager().findFragmentById(R.id.recommendations_land);
                    if (f != null) {
                        getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                    }
                    // After removal, the toggle is hidden and re-anchored to the left of the panel
                    // position.
                    binding.recommendationsToggle.setLayoutParams(createRecommendationParams(true));
                    binding.recommendationsToggle.setVisibility(View.GONE);
                }
            }

            if (isStreamType(actionInner)) {
                loadChannelItem();
            } else {
                applyAction(actionInner);
            }
        }
    }

    /**
     * True only when the local STOV player is playing with the STOV action. It is the same test
     * zapToItem uses before showing the exit dialog.
     */
    public final boolean isStovMode() {
        return playerFragment instanceof StovPlayerFragment
                && playerFragment.action == AnalyticsTracker.StreamAction.streamSTOV;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only an item that differs from the current one by equals triggers a reload, so the same
        // intent delivered again is ignored.
        if (intent != null && intent.getExtras() != null) {
            MediaItem temp = (MediaItem) intent.getExtras().get("MEDIA_ITEM_KEY");
            if (temp != null && !temp.equals(mediaItem)) {
                closeDrawer();
                mediaItem = temp;
                mediaGroup = (MediaItem) intent.getExtras().get("MEDIA_GROUP_KEY");
                mediaScreen = (MediaItem) intent.getExtras().get("MEDIA_SCREEN_KEY");
                restored = false;
                String action = (String) intent.getExtras().get("MEDIA_ACTION");
                AnalyticsTracker.StreamAction actionOld = actionInner;
                actionInner = !TextUtils.isEmpty(action)
                        ? AnalyticsTracker.StreamAction.valueOf(action)
                        : AnalyticsTracker.StreamAction.none;
                // The old player is stopped and dropped, and relinkPlayer is told to ignore the
                // container's fragment. Without this it would reuse the stopped player.
                synchronized (this) {
                    if (playerFragment != null) {
                        playerFragment.stop();
                        playerFragment = null;
                    }
                }
                relinkPlayer(false, true);
                showControls(true, 0);
                onActionChanged(actionOld);
                setupMenu();
            }
        }
    }

    /**
     * Key events go to the player only when it is the STOV player, the user is logged in and the
     * player accepts keys. Returns whether the event was consumed.
     */
    public final boolean handlePlayerKey(PlayerKeyEvent keyEvent) {
        AppSettings.init();
        boolean loggedIn = AppSettings.isLoggedIn();
        if (playerFragment instanceof StovPlayerFragment && loggedIn
                && ((StovPlayerFragment) playerFragment).acceptsKeyEvents()) {
            playerFragment.handleKeyEvent(keyEvent);
            return true;
        }
        return false;
    }

    // Loads the zapped item after the zap threshold delay
    static final class ActivityHandler extends Handler {

        /**
         * Held weakly so that pending zap messages do not keep a finished activity in memory.
         */
        final WeakReference<PlayerActivity> activity;

        ActivityHandler(PlayerActivity context) {
            this.activity = new WeakReference<>(context);
        }

        @Override
        public final void handleMessage(Message msg) {
            // Program items go to streamViewModel's catchup check. Channel items ask for their
            // flattened rows with 1 as the second argument and hand the result to
            // ZapChannelCallback. Other templates and null are ignored.
            MediaItem result = (MediaItem) msg.obj;
            if (result != null) {
                if (result.getTemplate() == MediaBase.MediaItemTemplate.Program) {
                    activity.get().streamViewModel.checkCatchup(result);
                } else if (result.getTemplate() == MediaBase.MediaItemTemplate.Channel) {
                    activity.get().flattenRowsModel.getFlattenedRows(result, 1)
                            .a(com.trello.a.a.c.a(activity.get().lifecycle))
                            .c(new ZapChannelCallback(this));
                }
            }
        }
    }

    /**
     * These are created at construction, before onCreate runs, so they are non-null in every
     * lifecycle method. Handlers built with the default constructor bind to the looper of the
     * constructing thread.
     */
    private final Handler hideHandler = new HideHandler(this);
    private final DrawerLayout.DrawerListener drawerListener = new DrawerStateListener(this);
    private final DrawerView.DrawerItemCallback drawerCallback = new DrawerItemListener(this);
    private final StreamContentObserver.Listener streamPropertiesListener = new SettingsListener(this);
    private final ActivityHandler zapHandler = new ActivityHandler(this);

    /**
     * Static and Serializable, so it holds no activity reference and gets the host as the context
     * argument on each call. It zaps only when that host is a PlayerActivity and the item is
     * non-null, and it ignores session errors.
     */
    private static final class PlayerSessionCallback implements SessionManager.SessionCallback, Serializable {

        @Override
        public final void onSessionEvent(Object context, MediaBase item, MediaBase group, MediaBase screen) {
            FragmentActivity host = (FragmentActivity) context;
            if (host instanceof PlayerActivity && item != null) {
                ((PlayerActivity) host).zapToItem((MediaItem)item);
            }
        }

        @Override
        public final void onSessionError(Object context, AnalyticsTracker.PlaybackFailure failure) {

        }
    }
}
