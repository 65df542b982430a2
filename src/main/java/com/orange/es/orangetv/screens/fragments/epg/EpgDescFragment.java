/*
 * Shows one program's details in the EPG. It binds the title (with a parental icon when the
 * program is restricted), the image, the channel logo, the progress bar, the reminder and, when
 * enabled and offered, the recording controls. The program, group and screen items live only in
 * fields; they are saved to and restored from the state bundle under the same three keys, and
 * bindProgram pushes them into the data binding. Play and subscribe taps go to recordingListener.
 * The static playProgram, called from SeriesSessionCallback, shows a purchase dialog for
 * unsubscribed programs through a statically held child fragment manager. Otherwise it dispatches
 * a catch-up or live playback request.
 */
package com.orange.es.orangetv.screens.fragments.epg;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.c.a.c_2;
import com.orange.es.orangetv.App;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.core.AnalyticsTracker;
import com.orange.es.orangetv.databinding.EpgDescBinding;
import com.orange.es.orangetv.screens.dialogs.PurchaseDialog;
import com.orange.es.orangetv.screens.fragments.BaseFragment;
import com.orange.es.orangetv.screens.fragments.session.SessionManager;
import com.orange.es.orangetv.util.DeviceUtils;
import com.orange.es.orangetv.util.ImageRequestOptions;
import com.orange.es.orangetv.util.SpannableUtils;
import com.orange.es.orangetv.util.TimeUtils;
import com.orange.es.orangetv.viewmodel.ReminderViewModel;
import com.orange.es.orangetv.viewmodel.SeriesDescViewModel;
import com.orange.es.orangetv.views.recording.RecordingView;
import com.orange.es.orangetv.views.reminder.ReminderView;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import tv.lanvino.com.androidrightvsdk.data.media.MediaBase;
import tv.lanvino.com.androidrightvsdk.data.media.MediaItem;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;

/**
 * The EPG description fragment displays a single program's description in the EPG section
 *
 */
public class EpgDescFragment extends BaseFragment implements PurchaseDialog.PlaybackListener {

    /**
     * When this is null, bindProgram and the reminder and recording setup in onCreateView are
     * skipped.
     */
    MediaProgram program;

    MediaItem mediaGroup;

    MediaItem mediaScreen;

    /**
     * May be null. Both button handlers check it before calling, and it is passed as is to
     * recordingView.bind.
     */
    Listener recordingListener;

    private ReminderViewModel reminderViewModel;

    private SeriesDescViewModel seriesDescViewModel;

    /**
     * Shared by the program image load and the channel logo load.
     */
    private final com.c.a.g.d placeholderOptions =
            ImageRequestOptions.placeholder(R.drawable.catchup_landscape_placeholder);

    /**
     * Static, so it is shared by all instances and replaced on every onCreateView. playProgram
     * uses whichever child manager was stored last. Being weak, it does not by itself keep that
     * manager alive.
     */
    private static WeakReference<FragmentManager> fragmentManagerRef;

    EpgDescBinding binding;

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // State is restored before inflating and calling bindProgram, so a restored program is the
        // one that gets bound.
        fragmentManagerRef = new WeakReference<>(getChildFragmentManager());
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        binding = EpgDescBinding.inflate(inflater);
        reminderViewModel = ViewModelProviders.of(getHostActivity(), ((App) getHostActivity().getApplication()).viewModelFactory).get(ReminderViewModel.class);
        seriesDescViewModel = ViewModelProviders.of(getHostActivity(), ((App) getHostActivity().getApplication()).viewModelFactory).get(SeriesDescViewModel.class);

        binding.details.progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.epg_desc_progress_bar));

        bindProgram();

        binding.playButton.setOnClickListener(v -> {
            if (recordingListener != null) {
                recordingListener.onPlay();
            }
        });

        binding.details.subscribeButton.setOnClickListener(v -> {
                    if (recordingListener != null) {
                        recordingListener.onSubscribe();
                    }
                });

        if (program != null) {
            // If the program has already started, the reminder view is hidden.
            if (program.getStartDate() < TimeUtils.now()) {
                binding.details.reminderView.setVisibility(View.INVISIBLE);
            }
            binding.details.reminderView.bind(reminderViewModel, getHostActivity(), program, ReminderView.ReminderTheme.DARK);
            // Recording controls are bound only when the b_2 check on the NPVR value passes and
            // the program reports NPVR as available.
            if (tv.lanvino.com.androidrightvsdk.d.b_2.a(tv.lanvino.com.androidrightvsdk.d.f.b_2.NPVR.c)
                    && program.isNPVRAvailable()) {
                binding.details.recordingView.bind(program, RecordingView.RecordingTheme.DARK, recordingListener);
            }
            // This second series load, fed to InitialSeriesConsumer, comes in addition to the
            // SeriesConsumer subscription made inside bindProgram.
            seriesDescViewModel.loadSeries(program).a(com.trello.a.a.c.b(lifecycleSubject)).c(new InitialSeriesConsumer(this));
        }
        return binding.rootLayout;
    }

    @Override
    public final void onItemSelected(MediaItem item) {
        // Items that are not programs are ignored. A program replaces the current one. Unlike
        // playProgram, no subscription check is made here.
        if (item instanceof MediaProgram) {
            // One timestamp serves both checks. Catch-up is tested first, so it wins when both
            // would hold, and nothing is dispatched when neither does.
            long currentTimeMillis = TimeUtils.now();
            program = (MediaProgram) item;

            if (program.canPlayCatchup(currentTimeMillis)) {
                AnalyticsTracker.dispatch(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series, item, mediaGroup, mediaScreen, AnalyticsTracker.StreamAction.streamCatchup), new AnalyticsTracker.ActivityRouteHandler(getActivity()));
            } else if (program.isLive(currentTimeMillis)) {
                AnalyticsTracker.dispatch(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series, item, mediaGroup, mediaScreen, AnalyticsTracker.StreamAction.streamProgram), new AnalyticsTracker.ActivityRouteHandler(getActivity()));
            }
        }
    }

    /**
     * Static so it can be called with only an activity and the items, as SeriesSessionCallback
     * does.
     */
    static void playProgram(FragmentActivity activity, MediaProgram program, MediaItem mediaGroup, MediaItem mediaScreen) {
        long currentTime = TimeUtils.now();
        // An unsubscribed program gets the purchase dialog, shown only if the weakly held manager
        // is still reachable; otherwise nothing happens.
        if (!program.isSubscribed()) {
            if (fragmentManagerRef.get() != null) {
                PurchaseDialog.newInstance(program).show(fragmentManagerRef.get(), PurchaseDialog.TAG);
            }
        } else {
            // Catch-up takes precedence over live. A program that is neither leads to no dispatch.
            if (program.canPlayCatchup(currentTime)) {
                AnalyticsTracker.dispatch(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series, program, mediaGroup, mediaScreen, AnalyticsTracker.StreamAction.streamCatchup), new AnalyticsTracker.ActivityRouteHandler(activity));
            } else if (program.isLive(currentTime)) {
                AnalyticsTracker.dispatch(new AnalyticsTracker.PlaybackRequest(AnalyticsTracker.PlaybackSection.series, program, mediaGroup, mediaScreen, AnalyticsTracker.StreamAction.streamProgram), new AnalyticsTracker.ActivityRouteHandler(activity));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // These keys must match those read in restoreState.
        outState.putSerializable("MEDIA_ITEM", program);
        outState.putSerializable("MEDIA_GROUP", mediaGroup);
        outState.putSerializable("MEDIA_SCREEN", mediaScreen);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    private void restoreState(Bundle savedInstanceState) {
        // A missing key yields null for that field.
        program = (MediaProgram) savedInstanceState.getSerializable("MEDIA_ITEM");
        mediaGroup = (MediaItem) savedInstanceState.getSerializable("MEDIA_GROUP");
        mediaScreen = (MediaItem) savedInstanceState.getSerializable("MEDIA_SCREEN");
    }

    @SuppressLint("CheckResult")
    final void bindProgram() {
        if (program != null) {
            binding.program = program;
            binding.details.setProgram(program);

            // The indicator is shown only when the program has a recording ticket and is live at
            // this moment.
            binding.recordingIndicator.setVisibility(program.getRecordingTicket() != null && program.isLive(TimeUtils.now()) ? View.VISIBLE : View.GONE);
            binding.details.reminderView.bind(reminderViewModel, getActivity(), program, ReminderView.ReminderTheme.DARK);

            if (tv.lanvino.com.androidrightvsdk.d.b_2.a(tv.lanvino.com.androidrightvsdk.d.f.b_2.NPVR.c)
                    && program.isNPVRAvailable()) {
                binding.details.recordingView.bind(program, RecordingView.RecordingTheme.DARK, recordingListener);
            }

            // Any level other than ML_ALL gets a title with the parental icon.
            if (program.getParentalLevel() != MediaItem.PR.ML_ALL) {
                SpannableStringBuilder builder = SpannableUtils.withParentalIcon(getActivity(),
                        program.getName(), program.getParentalLevel());

                binding.details.title.setText(builder);
            } else {
                binding.details.title.setText(program.getName());
            }

            binding.programImage.setScaleType(DeviceUtils.isTablet(getActivity()) ? ImageView.ScaleType.FIT_START : ImageView.ScaleType.FIT_CENTER);
            c_2.a(this).a(binding.programImage);

            c_2.a(this)
                    .a(program.getHorizontalImage().a(program.getHorizontalImageName(), DeviceUtils.getImageWidth(getContext())))
                    .a(placeholderOptions)
                    .a(binding.programImage);

            seriesDescViewModel.loadSeries(program).a(com.trello.a.a.c.b(lifecycleSubject)).c(new SeriesConsumer(this));

            c_2.a(this).a(binding.details.channelLogo);
            // When there is no logo image, null is passed, and the logo is requested at 100
            // otherwise.
            c_2.a(this)
                    .a(program.getLogoImage() != null
                            ? program.getLogoImage().a(program.getLogoImageName(), 100)
                            : null)
                    .a(placeholderOptions)
                    .a(binding.details.channelLogo);

        }
    }

    @Override
    public void onDestroyView() {
        // Each view is checked for null before being handed to c_2, because the binding may not
        // exist if the view was never inflated.
        if (binding != null) {
            if (binding.programImage != null) {
                c_2.a(this).a(binding.programImage);
            }

            if (binding.details.channelLogo != null) {
                c_2.a(this).a(binding.details.channelLogo);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        // not applied for this screen
    }

    public interface Callback {
        void onRefresh();
    }

    /**
     * Extends RecordingListener, so one object serves the recording view as well as the play and
     * subscribe buttons.
     */
    public interface Listener extends RecordingView.RecordingListener {

        void onPlay();

        void onSubscribe();
    }

    /**
     * It holds no fields, so all context arrives through the onSessionAction arguments. The
     * private constructor limits creation to code inside EpgDescFragment.
     */
    static final class SeriesSessionCallback implements SessionManager.SessionCallback, Serializable {

        private SeriesSessionCallback() {
        }


        @Override
        @SuppressLint("CheckResult")
        public final void onSessionAction(Object target, MediaBase media, MediaBase mediaGroup, MediaBase mediaScreen) {
            (ViewModelProviders.of((FragmentActivity) target, ((App) ((FragmentActivity) target).getApplication()).viewModelFactory).get(SeriesDescViewModel.class))
                    .loadProgram((MediaItem) media).c(series -> {
                        EpgDescFragment.playProgram((FragmentActivity) target, (MediaProgram) series, (MediaItem) mediaGroup, (MediaItem) mediaScreen);
                    });
        }

        @Override
        public final void onSessionError(Object target, AnalyticsTracker.PlaybackFailure callback) {

        }
    }
}
