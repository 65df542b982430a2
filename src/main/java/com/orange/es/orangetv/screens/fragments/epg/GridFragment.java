/*
 * Shows a program grid with a strip of day columns and loads the programs that fall inside a time
 * window around the grid's center time. When the day-of-week controller reports a new time,
 * onTimeChanged rebuilds leftTime and rightTime from that time and half the visible duration.
 * loadEpgData then asks the grid view model's repository for that window and hands the result to
 * an EpgDataCallback. A chosen program is stored in the arguments and in the host intent, then
 * shown in an embedded description fragment on tablets or in an EpgDialog on phones. Controllers
 * are registered in onCreateView and released in onDestroyView, and the time-tick receiver lives
 * from onResume to onPause.
 */
package com.orange.es.orangetv.screens.fragments.epg;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.c.a.c_2;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.analytics.AnalyticsTracker;
import com.orange.es.orangetv.databinding.GridBinding;
import com.orange.es.orangetv.screens.activities.BaseActivity;
import com.orange.es.orangetv.screens.activities.DetailsActivity;
import com.orange.es.orangetv.screens.activities.LiveActivity;
import com.orange.es.orangetv.screens.activities.PlayerActivity;
import com.orange.es.orangetv.screens.dialogs.EpgDialog;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.filter.FilterListener;
import com.orange.es.orangetv.screens.fragments.filter.ItemSelectionListener;
import com.orange.es.orangetv.screens.fragments.recordings.BaseRecordingsFragment;
import com.orange.es.orangetv.screens.fragments.session.SessionManager;
import com.orange.es.orangetv.tvepg.epg.EPG;
import com.orange.es.orangetv.tvepg.epg.EpgController;
import com.orange.es.orangetv.tvepg.epg.FavoritesController;
import com.orange.es.orangetv.tvepg.epg.time.TimeBounds;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.MediaItemUtils;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.AuthViewModel;
import com.orange.es.orangetv.viewmodel.FavoritesViewModel;
import com.orange.es.orangetv.viewmodel.GridViewModel;
import com.orange.es.orangetv.viewmodel.RecordingsViewModel;
import com.orange.es.orangetv.viewmodel.SeriesDescViewModel;
import com.orange.es.orangetv.views.column_recycler_view.ColumnAdapter;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.data.media.LinkedWrapper;
import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaChannel;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public class GridFragment extends BaseRecordingsFragment implements
        FragmentManager.OnBackStackChangedListener,
        PurchaseDialog.PlaybackListener,
        FilterListener,
        ItemSelectionListener,
        BaseRecordingsFragment.RecordingsListener
{
    /**
     * Static, so it holds the child fragment manager of whichever instance last ran
     * onActivityCreated; the static playOrPurchase reads it to show the purchase dialog and does
     * nothing once the reference has been cleared.
     */
    static WeakReference<FragmentManager> childFragmentManagerRef;
    public static final String TAG = GridFragment.class.getSimpleName();

    @Inject FavoritesController favoritesController;
    @Inject public EpgController dayOfWeekController;
    private GridViewModel gridViewModel;
    FavoritesViewModel favoritesViewModel;

    /**
     * Set in onAttach and later cast to Activity and AppCompatActivity, so the host must be an
     * AppCompatActivity.
     */
    WeakReference<Context> contextRef;

    GridBinding binding;

    RecyclerView recyclerView;
    ColumnAdapter columnAdapter;
    /**
     * Caches the description fragment's layout top margin the first time updateDescTopMargin sees
     * it as positive; until then it stays 0 and is read again on each call.
     */
    int topMargin;
    /**
     * Set to true by showEpgDialog and never reset in this class; once it is true,
     * checkAndShowTheDialogBack no longer arms detailsPending.
     */
    boolean dialogPending;
    /**
     * Marks a details dialog that was requested while the submenu was open and must be shown on a
     * later resume.
     */
    boolean detailsPending;
    /**
     * Non-null means details were requested; setSelectedProgram and clearSelectedProgram keep it
     * in step with the "MEDIA_EXTRA_OBJECT" entry of the arguments and the host intent.
     */
    public MediaProgram program;
    MediaItem mediaGroup;
    MediaItem mediaScreen;

    /**
     * Bounds of the window passed to loadPrograms; they are written under synchronized(this) and
     * read by checkBoundsChanged to decide whether the visible range moved.
     */
    public long leftTime;
    public long rightTime;

    /**
     * Built once per fragment, registered for ACTION_TIME_TICK in onResume and unregistered in
     * onPause.
     */
    final BroadcastReceiver timeTickReceiver = new TimeTickReceiver(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here because onCreateView dereferences favoritesController and
        // dayOfWeekController.
        App.getComponent().inject(this);
        instance = this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public final void refreshView(boolean repeat) {
        // Settings are reloaded before isEnabled is read, so the filter button follows the
        // currently stored value; INVISIBLE keeps the button's layout space, unlike GONE.
        AppSettings.load();

        if(AppSettings.isEnabled()) {
            binding.filterButton.setVisibility(View.VISIBLE);
        } else {
            binding.filterButton.setVisibility(View.INVISIBLE);
            binding.epgView.invalidate();
        }

        // The view's center time is pushed to the controller only when it is positive, so a view
        // with no center yet leaves the controller's own center time in place.
        if(binding.epgView.getCenterTime() > 0) {
            dayOfWeekController.setCenterTime(binding.epgView.getCenterTime(), EpgController.EpgTickListener.INITIALLY);
        }

        // Reapplies toolbar and button state from the controller's current mode, not from any
        // value passed in.
        handleTimeInitiator(favoritesController.mode);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Captured here rather than in onCreate so the static reference points at this instance's
        // child manager once the host activity exists.
        childFragmentManagerRef = new WeakReference<>(getChildFragmentManager());

        loadArguments();
    }

    @Override
    public final void reloadData() {
        // Both reloadData and onProgramChanged force a reload of the current window; they do not
        // recompute leftTime or rightTime first.
        loadEpgData(true, true);
    }

    @Override
    public final void onProgramChanged(MediaProgram program) {
        loadEpgData(true, true);
    }

    public final void loadArguments() {
        // Each extra is read only when arguments exist; "MEDIA_EXTRA_OBJECT" is the key
        // setSelectedProgram writes, so a selection made before the fragment was recreated is
        // restored here.
        mediaScreen = getArguments() != null ? (MediaItem) getArguments().get("MEDIA_SCREEN_KEY"): null;
        mediaGroup = getArguments() != null? (MediaItem) getArguments().get("MEDIA_GROUP_KEY"): null;
        program = getArguments() != null ?  (MediaProgram) getArguments().get("MEDIA_EXTRA_OBJECT") : null;

        if (getArguments() != null) {
            getArguments().get("MEDIA_ITEM_KEY");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Paired with the unregister calls in onDestroyView; registration happens before the
        // binding exists, so callbacks must not arrive before this method returns.
        favoritesController.register(this);
        dayOfWeekController.register(this);

        binding = GridBinding.inflate(inflater);

        binding.epgView.setRequestManager(c_2.a(this));
        binding.epgView.setFavoritesController(favoritesController);
        binding.epgView.setDayOfTheWeekController(dayOfWeekController);

        // contextRef is set in onAttach, which runs before onCreateView, so the Activity cast has
        // a value; every view model is scoped to this fragment through the App's factory.
        gridViewModel = ViewModelProviders.of(this, ((App) ((Activity) contextRef.get()).getApplication()).viewModelFactory).get(GridViewModel.class);
        favoritesViewModel = ViewModelProviders.of(this, ((App) ((Activity) contextRef.get()).getApplication()).viewModelFactory).get(FavoritesViewModel.class);
        ViewModelProviders.of(this, ((App) ((Activity) contextRef.get()).getApplication()).viewModelFactory).get(AuthViewModel.class);
        recordingsViewModel = ViewModelProviders.of(this, ((App) ((Activity) contextRef.get()).getApplication()).viewModelFactory).get(RecordingsViewModel.class);

        handleTimeInitiator(favoritesController.mode);

        binding.closeButton.setOnClickListener(new CloseClickListener(this));

        // On tablets the layout must contain an EpgDescFragment with id epg_desc_fragment, since
        // the lookup result is cast and used without a null check.
        if (DeviceUtils.isTablet(contextRef.get())) {
            final EpgDescFragment fragment = (EpgDescFragment) getChildFragmentManager().findFragmentById(R.id.epg_desc_fragment);
            fragment.recordingListener = new RecordingClickListener(this);
            updateDescTopMargin(true);
        }

        binding.filterButton.setOnClickListener(new FilterClickListener(this));
        binding.editButton.setOnClickListener(new EditClickListener(this));
        binding.favoritesButton.setOnClickListener(new FavoritesClickListener(this));

        recyclerView = binding.recyclerView;

        // The window starts empty; the first real bounds come from onTimeChanged or
        // updateTimeBounds.
        leftTime = 0;
        rightTime = 0;

        final LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // createDayColumns reads the controller's centerTime now, so the fifteen day columns are
        // fixed around the center time at view creation.
        columnAdapter = new ColumnAdapter(getContext(), createDayColumns(), linearLayout, recyclerView, dayOfWeekController);

        recyclerView.setLayoutManager(linearLayout);
        recyclerView.setAdapter(columnAdapter);

        binding.epgView.setOnLoadDataRequestListener(new LoadDataListener(this));

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        // Runs after the column adapter is set, so a center time pushed to the controller here
        // finds columnAdapter non-null in onTimeChanged.
        refreshView(true);

        binding.epgView.setEPGClickListener(new EpgClickListener(this));
        binding.epgView.setEPGEpgScrollListener(new EpgScrollListener(this));

        getHostActivity().getSupportFragmentManager().addOnBackStackChangedListener(this);

        return binding.root;
    }

    @Override
    public void onBackStackChanged() {

    }

    /**
     * Stores the selection first, then binds it to the embedded description fragment on tablets or
     * opens the EpgDialog on phones; showDetailsView only affects the tablet margin.
     */
    final void showProgramDetails(final MediaProgram program, final boolean showDetailsView) {
        setSelectedProgram(program);
        if (DeviceUtils.isTablet(contextRef.get())) {
            final EpgDescFragment fragment = (EpgDescFragment) getChildFragmentManager().findFragmentById(R.id.epg_desc_fragment);
            fragment.program = program;
            fragment.mediaGroup = mediaGroup;
            fragment.mediaScreen = mediaScreen;
            fragment.bindProgram();
            updateDescTopMargin(showDetailsView);
        } else {
            showEpgDialog(program);
        }
    }

    /**
     * Records the fragment's original top margin on the first call, then restores it and requests
     * a parent layout when show is true; with show false nothing is changed.
     */
    private void updateDescTopMargin(boolean show) {
        if (DeviceUtils.isTablet(contextRef.get())) {
            final EpgDescFragment fragment = (EpgDescFragment) getChildFragmentManager().findFragmentById(R.id.epg_desc_fragment);

            final View view = fragment.getView();
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (topMargin <= 0) {
                topMargin = lp.topMargin;
            }
            if (show) {
                lp.topMargin = topMargin;
                view.invalidate();
                view.getParent().requestLayout();
            }
        }
    }

    @Override
    public void onDestroyView() {
        dayOfWeekController.unregister(this);
        favoritesController.unregister(this);
        // Clears the epg view's columns so a new view built by onCreateView starts with no
        // columns.
        binding.epgView.columns.clear();

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes the VERTICAL_EPG_ACTIVITY initiator to the controller on every resume, after this
        // fragment was registered in onCreateView.
        dayOfWeekController.notifyListeners(EpgController.EpgTickListener.VERTICAL_EPG_ACTIVITY);

        // Registration and the unregister in onPause must stay paired, because unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        getHostActivity().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        checkAndShowTheDialogBack();
    }

    private void checkAndShowTheDialogBack(){

        // Show the pending details dialog once the submenu is closed and the player is not running
        if (detailsPending && isSubmenuClosed() && isVisible() && !isActivityRunning(PlayerActivity.class) && isDetailsRequested() && !DeviceUtils.isTablet(getHostActivity())) {

            // Cleared before the dialog is shown so a later resume does not open a second dialog
            // for the same request.
            detailsPending = false;

            if (getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isDrawerOpen()) {
                ((BaseActivity) getActivity()).closeDrawer();
            }

            showEpgDialog(program);
        }

        // Arms the deferred dialog when a program is selected while the submenu is open and no
        // dialog has been shown yet; a later resume with the submenu closed then runs the first
        // block.
        if (!detailsPending && !isSubmenuClosed() && isDetailsRequested() && !dialogPending) {
            detailsPending = true;
        }
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, which matches the registration done after
        // super.onResume.
        getHostActivity().unregisterReceiver(timeTickReceiver);

        super.onPause();
    }

    /**
     * The dialog is shown on the host activity's support fragment manager under the tag
     * "dialog_epg"; its detail and play listeners hold this fragment, and the host must be an
     * AppCompatActivity for the cast.
     */
    final void showEpgDialog(final MediaProgram program) {
        dialogPending = true;

        setSelectedProgram(program);

        final EpgDialog.Builder builder = new EpgDialog.Builder();
        builder.program = program;
        builder.mediaGroup = mediaGroup;
        builder.mediaScreen = mediaScreen;
        builder.detailsListener = new ProgramDetailsListener(this);
        builder.playListener = new ProgramPlayListener(this);
        builder.activity = getHostActivity();

        final EpgDialog dialog = new EpgDialog();
        EpgDialog.init(dialog, builder);
        dialog.show(((AppCompatActivity) contextRef.get()).getSupportFragmentManager(), "dialog_epg");
    }

    /**
     * The submenu counts as closed when the host's fragment manager holds no fragment tagged
     * "tag_submenu".
     */
    final boolean isSubmenuClosed(){
        final boolean isGrayUnavailable = getHostActivity().getSupportFragmentManager().findFragmentByTag("tag_submenu") == null;

        return isGrayUnavailable;

    }


    final boolean isDetailsRequested() {

        boolean isDetailsPageShow = program != null;

        return isDetailsPageShow;
    }

    /**
     * Removes the selection from both the arguments and the host intent so neither loadArguments
     * nor a recreated fragment brings it back.
     */
    final void clearSelectedProgram() {
        program = null;
        if (getArguments() != null) {
            getArguments().remove("MEDIA_EXTRA_OBJECT");
        }
        getHostActivity().getIntent().removeExtra("MEDIA_EXTRA_OBJECT");
    }

    /**
     * Writes the same program to the arguments and the host intent so it survives fragment
     * recreation and is visible to the activity.
     */
    final void setSelectedProgram(final MediaProgram program) {
        this.program = program;
        if (getArguments() != null) {
            getArguments().putSerializable("MEDIA_EXTRA_OBJECT", this.program);
        }
        getHostActivity().getIntent().putExtra("MEDIA_EXTRA_OBJECT", this.program);
    }

    static void handleEvent(final EPG.Event event) {
        switch (event) {
            default:
                break;
        }
    }

    @NonNull
    private List<ColumnAdapter.Column> createDayColumns() {
        final List<ColumnAdapter.Column> columns = new ArrayList<>();
        // One column per day, from a week before to a week after the center time
        for (long day = -7; day <= 7; day++) {
            // Example: day = -7 gives a column from the start of the day seven days before the
            // center to the start of the next day; day = 7 gives the day one week after, for 15
            // columns in all.
            columns.add(new ColumnAdapter.Column(
                    TimeUtils.getDayStart(dayOfWeekController.centerTime + TimeUnit.DAYS.toMillis(1) * day),
                    TimeUtils.getDayStart(dayOfWeekController.centerTime + TimeUnit.DAYS.toMillis(1) * (day + 1)),
                    org.a.a.a.d.a(TimeUtils.formatTime(dayOfWeekController.centerTime + TimeUnit.DAYS.toMillis(1) * day, TimeUtils.DAY_FORMAT)))
            );
        }
        return columns;
    }

    /**
     * Takes the epg view's current boundaries, passes them through TimeBounds, then loads with
     * modifyTimeBounds true and force false.
     */
    final void updateTimeBounds() {
        synchronized (this) {
            leftTime = TimeBounds.lowerBound(binding.epgView.getTimeLowerBoundary());
            rightTime = TimeBounds.upperBound(binding.epgView.getTimeUpperBoundary());
        }

        loadEpgData(true, false);
    }

    /**
     * Loads programs between leftTime and rightTime, passes the inherited lifecycleSubject into
     * the chain, and hands the result to an EpgDataCallback that carries both flags.
     */
    public final void loadEpgData(final boolean modifyTimeBounds, final boolean force) {
        gridViewModel.repository.loadPrograms(leftTime, rightTime)
                .a(com.trello.a.a.c.b(lifecycleSubject))
                .c(new EpgDataCallback(this, force, modifyTimeBounds));
    }

    /**
     * Only favorites mode fetches entries, for a blank item with the LineUp template; any other
     * mode just hides the empty view.
     */
    final void refreshFavorites() {
        if (favoritesController.mode == MediaItemUtils.FavoriteMode.favorites) {
            final FavoritesCallback callback = new FavoritesCallback(this);
            final MediaItem item = new MediaItem();
            item.setTemplate(MediaBase.MediaItemTemplate.LineUp);
            favoritesViewModel.getFavoriteEntries(item)
                    .a(com.trello.a.a.c.b(lifecycleSubject))
                    .c(callback);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFilterChanged(final MediaItemUtils.FavoriteMode mode) {
        handleTimeInitiator(mode);
        refreshFavorites();
    }

    /**
     * Sets toolbar visibility and button selection from mode, but setEditMode reads
     * favoritesController.mode; for example, mode favorites with a controller in none shows the
     * toolbar with edit mode false.
     */
    private void handleTimeInitiator(final MediaItemUtils.FavoriteMode mode) {
        switch (mode) {
            case none:
                binding.toolbar.setVisibility(View.GONE);
                break;
            case edit:
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.editButton.setSelected(true);
                binding.favoritesButton.setSelected(false);
                binding.setEditMode(favoritesController.mode != MediaItemUtils.FavoriteMode.none);
                break;
            case favorites:
                binding.toolbar.setVisibility(View.VISIBLE);
                binding.editButton.setSelected(false);
                binding.favoritesButton.setSelected(true);
                binding.setEditMode(favoritesController.mode != MediaItemUtils.FavoriteMode.none);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTimeChanged(final long timeOfTheMillis, final EpgController.EpgTickListener tickListener) {

        // Every initiator except SCROLL_AFTER turns on the refresh indicator.
        if (tickListener != EpgController.EpgTickListener.SCROLL_AFTER) {
            setRefreshing(true);
        }

        if (columnAdapter != null) {
            columnAdapter.onTimeChanged(timeOfTheMillis, tickListener);
        }

        synchronized (this) {
            // The window is centered on the new time; with a visible duration of 4 hours and a
            // center of 12:00, the raw bounds are 10:00 and 14:00 before TimeBounds adjusts them.
            leftTime = TimeBounds.lowerBound(timeOfTheMillis - EPG.getVisibleDuration(getHostActivity()) / 2);
            rightTime = TimeBounds.upperBound(timeOfTheMillis + EPG.getVisibleDuration(getHostActivity()) / 2);
        }

        // Only a change that comes from the day-of-week adapter loads with modifyTimeBounds true;
        // none of these loads is forced.
        loadEpgData(tickListener == EpgController.EpgTickListener.DAY_OF_THE_WEEK_ADAPTER, false);

        handleEvent(binding.epgView.getLastEvent());
    }

    /**
     * Returns true when a running task's base activity class name equals the class's canonical
     * name, ignoring case; with no context or no ActivityManager it returns false.
     */
    private Boolean isActivityRunning(Class activityClass) {

        if (getContext() != null) {

            ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);

                for (ActivityManager.RunningTaskInfo task : tasks) {

                    if (task != null)
                        if (activityClass.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                            return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void onDetailsClosed() {
        // Resets the grid selection and clears the stored program, so isDetailsRequested turns
        // false and a later resume no longer arms the deferred dialog.
        binding.epgView.resetSelection();
        clearSelectedProgram();
    }

    /**
     * Programs play as catch-up when allowed, else as live when on air, else nothing happens;
     * channels play as a channel stream, and any other item type is ignored.
     */
    @Override
    public final void playItem(MediaItem item) {
        if(item instanceof MediaProgram) {

            final MediaProgram program = (MediaProgram) item;
            // One current time is read so the catch-up and live checks judge the same instant.
            long current = TimeUtils.currentTime();
            if (program.canPlayCatchup(current)) {
                AnalyticsTracker.startPlayback(new AnalyticsTracker.PlaybackRequest(
                                AnalyticsTracker.PlaybackSection.series,
                                item,
                                mediaGroup,
                                mediaScreen,
                                AnalyticsTracker.StreamAction.streamCatchup),
                                new AnalyticsTracker.ActivityRouteHandler(getActivity())
                        );
            } else if(program.isLive(current)) {
                AnalyticsTracker.startPlayback(new AnalyticsTracker.PlaybackRequest(
                         AnalyticsTracker.PlaybackSection.series,
                         item,
                         mediaGroup,
                         mediaScreen,
                         AnalyticsTracker.StreamAction.streamProgram),
                         new AnalyticsTracker.ActivityRouteHandler(getActivity())
                 );
            }
        } else if(item instanceof MediaChannel){
            AnalyticsTracker.startPlayback(new AnalyticsTracker.PlaybackRequest(
                            AnalyticsTracker.PlaybackSection.series,
                            item,
                            mediaGroup,
                            mediaScreen,
                            AnalyticsTracker.StreamAction.streamChannel),
                            new AnalyticsTracker.ActivityRouteHandler(getActivity())
                    );
        }
    }

    // Looks up the selected program among the items linked to its parent; only the first matching parent is searched
    public static MediaProgram findMatchingProgram(List<LinkedWrapper> linkedWrapperList, MediaProgram selectedProgram) {

        // A null list returns the selected program unchanged, while a non-null list with no match
        // returns null.
        if (linkedWrapperList == null)
            return selectedProgram;

        if (selectedProgram != null) {

            for (LinkedWrapper myObject : linkedWrapperList) {

                if (myObject == null) {
                    continue;
                }

                // The parent id is compared ignoring case against each wrapper's item id, while
                // the child id at the next level is compared with exact case.
                if (!TextUtils.isEmpty(selectedProgram.getParentExternalId())  && (selectedProgram.getParentExternalId().equalsIgnoreCase(myObject.getMediaItem().getExternalId()))) {

                    List<MediaItem> linkedList = myObject.getLinkedList();

                    for (MediaItem mediaItem : linkedList) {

                        if (mediaItem == null) {
                            continue;
                        }

                        // A match is cast to MediaProgram, so a matching linked item of another
                        // type throws ClassCastException.
                        if (!TextUtils.isEmpty(mediaItem.getExternalId()) && mediaItem.getExternalId().equals(selectedProgram.getExternalId()))
                            return (MediaProgram)mediaItem;
                    }
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Unsubscribed items open the purchase dialog on the statically held child manager; subscribed
     * items start a vertical EPG channel playback with fresh LiveParameters, routed through the
     * given activity.
     */
    static void playOrPurchase(FragmentActivity activity, MediaItem item, MediaItem mediaGroup, MediaItem mediaScreen) {
        if(!item.isSubscribed()) {
            if (childFragmentManagerRef.get() != null) {
                PurchaseDialog.create(item).show(childFragmentManagerRef.get(), PurchaseDialog.TAG);
            }
        } else {
            final AnalyticsTracker.PlaybackRequest.Builder builder = new AnalyticsTracker.PlaybackRequest.Builder();
            builder.section = AnalyticsTracker.PlaybackSection.verticalEpg;
            builder.item = item;
            builder.mediaGroup = mediaGroup;
            builder.mediaScreen = mediaScreen;
            builder.streamAction = AnalyticsTracker.StreamAction.streamChannel;
            builder.liveParameters = new LiveActivity.LiveParameters();
            AnalyticsTracker.startPlayback(builder.build(), new AnalyticsTracker.ActivityRouteHandler(activity));
        }
    }

    /**
     * The add runs through the fragment's favorites view model with its lifecycleSubject, and the
     * result goes to the caller's callback; removeFromFavorites below has the same shape.
     */
    static void addToFavorites(GridFragment fragment, MediaItem item, b.a.d.f callback) {
        fragment.favoritesViewModel.addFavorite(item)
                .a(com.trello.a.a.c.b(fragment.lifecycleSubject))
                .c(callback);
    }

    static void removeFromFavorites(GridFragment fragment, MediaItem item, b.a.d.f callback) {
        fragment.favoritesViewModel.removeFavorite(item)
                .a(com.trello.a.a.c.b(fragment.lifecycleSubject))
                .c(callback);
    }

    // Moves the center time only when the visible time range has changed
    static void checkBoundsChanged(GridFragment fragment, EpgController.EpgTickListener initiator) {
        // Leaves leftTime and rightTime untouched, so the comparison uses the values last written
        // by updateTimeBounds or onTimeChanged; for example, stored 10:00–14:00 against an
        // adjusted 10:00–14:00 makes no call.
        synchronized (fragment) {
            long lower = TimeBounds.lowerBound(fragment.binding.epgView.getTimeLowerBoundary());
            long upper = TimeBounds.upperBound(fragment.binding.epgView.getTimeUpperBoundary());
            TimeBounds.logBounds("prev", fragment.leftTime, fragment.rightTime);
            TimeBounds.logBounds("actual", lower, upper);
            if (fragment.leftTime != lower || fragment.rightTime != upper) {
                fragment.dayOfWeekController.setCenterTime(fragment.binding.epgView.getCenterTime(), initiator);
            }
        }
    }

    @Override
    public final void onSectionSelected(final String section) {
    }

    /**
     * A static, serializable session callback with no fragment field, so playback or purchase
     * reaches the grid only through the static childFragmentManagerRef.
     */
    final static class SeriesDescAction implements SessionManager.SessionCallback,
            Serializable{

        @Override
        @SuppressLint("CheckResult")
        public final void openSeriesDesc(Object sender, MediaBase item, MediaBase mediaGroup, MediaBase mediaScreen) {
            // The sender must be a DetailsActivity, or the cast throws ClassCastException; the
            // view model is then scoped to that activity.
            final DetailsActivity activity = (DetailsActivity) sender;
            final SeriesDescViewModel seriesDescViewModel = ViewModelProviders.of(activity, ((App) activity.getApplication()).viewModelFactory).get(SeriesDescViewModel.class);

            seriesDescViewModel.getParentSeries((MediaItem) item)
                    .a(com.trello.a.a.c.a(activity.lifecycleSubject))
                    .c(parentItem -> {
                        // The parent series is played or bought, not the item passed in, and any
                        // purchase dialog appears on the grid fragment's child manager.
                        GridFragment.playOrPurchase(activity, parentItem, (MediaItem) mediaGroup, (MediaItem) mediaScreen);
                    });
        }

        /**
         * Playback failures reported to this callback are ignored.
         */
        @Override
        public final void onActionSelected(Object sender, AnalyticsTracker.PlaybackFailure failure) {

        }
    }
}
