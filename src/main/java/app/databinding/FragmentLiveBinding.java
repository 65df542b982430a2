/*
 * Declares the binding for the fragment_live layout: typed references to its buttons, labels,
 * images, layouts, compose views and list, two nested bindings for included layouts, and five
 * bindable variables whose setters subclasses implement. Static tables built at class load tell
 * the data binding library where the included layouts and the views with ids sit among the
 * layout's binding slots. Callers get an instance through inflate and then push state through the
 * abstract setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.orange.es.orangetv.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.ChannelViewModel;

import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO;

public abstract class FragmentLiveBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton playButton;
    /**
     * This is a nested binding for an included layout, so that layout's views are reached through
     * it rather than through fields here.
     */
    @NonNull
    public final SubtitlesAudioLayoutBinding bottomBar;
    @NonNull
    public final PlayerLayoutBinding topBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView channelLogo;
    @NonNull
    public final TextView channelName;
    @NonNull
    public final TextView programTime;
    @NonNull
    public final LinearLayout controlsRow;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final TextView duration;
    @NonNull
    public final ConstraintLayout overlayLayout;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ImageButton closeButton;
    /**
     * Nothing in this class sets the content of either compose host.
     */
    @NonNull
    public final ComposeView topCompose;
    @NonNull
    public final ComposeView bottomCompose;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView episodeList;

    /**
     * Passes 7 as the local field count. The parameter order differs from the field order, with
     * topBar before rootLayout and bottomBar after closeButton, so callers must follow this
     * signature rather than the field list.
     */
    public FragmentLiveBinding(DataBindingComponent _bindingComponent, View _root, TextView titleLabel, ImageButton backButton, ImageButton playButton, PlayerLayoutBinding topBar, ConstraintLayout rootLayout, ImageView thumbnail, ImageView channelLogo, TextView channelName, TextView programTime, LinearLayout controlsRow, ImageButton nextButton, TextView duration, ConstraintLayout overlayLayout, ImageView posterImage, TextView errorText, ImageButton closeButton, SubtitlesAudioLayoutBinding bottomBar, ComposeView topCompose, ComposeView bottomCompose, ConstraintLayout contentLayout, RecyclerView episodeList) {
        super((Object) _bindingComponent, _root, 7);
        this.titleLabel = titleLabel;
        this.backButton = backButton;
        this.playButton = playButton;
        this.topBar = topBar;
        this.rootLayout = rootLayout;
        this.thumbnail = thumbnail;
        this.channelLogo = channelLogo;
        this.channelName = channelName;
        this.programTime = programTime;
        this.controlsRow = controlsRow;
        this.nextButton = nextButton;
        this.duration = duration;
        this.overlayLayout = overlayLayout;
        this.posterImage = posterImage;
        this.errorText = errorText;
        this.closeButton = closeButton;
        this.bottomBar = bottomBar;
        this.topCompose = topCompose;
        this.bottomCompose = bottomCompose;
        this.contentLayout = contentLayout;
        this.episodeList = episodeList;
    }

    /**
     * The bindable fields below pair with the abstract setters, and this class never writes them
     * itself.
     */
    @Bindable
    public Boolean controlsVisible;

    @Bindable
    public InfoToPlayerVO playerInfo;

    @Bindable
    public String subtitle;

    @Bindable
    public String title;

    @Bindable
    public ChannelViewModel playbackState;

    /**
     * The concrete binding implements these setters, and every one of them accepts null.
     */
    public abstract void setControlsVisible(@Nullable Boolean controlsVisible);

    public abstract void setPlayerInfo(@Nullable InfoToPlayerVO playerInfo);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTitle(@Nullable String title);

    public abstract void setPlaybackState(@Nullable ChannelViewModel playbackState);

    /** The binding slots of fragment_live: its two includes (8 and 9) and the views with ids. */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(24);
    /**
     * Maps fourteen view ids to slots 10 through 23, and 23 is the last index a table of 24 slots
     * can hold.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Registers the includes under slot 0, the layout root. Entry i of each array belongs
        // together, so player_common_layout goes to slot 8 and subtitles_audio_layout to slot 9.
        // The three arrays must stay the same length.
        sIncludes.setIncludes(0,
                new String[] {"player_common_layout", "subtitles_audio_layout"},
                new int[] {8, 9},
                new int[] {R.layout.player_common_layout, R.layout.subtitles_audio_layout});
        sViewsWithIds.put(R.id.vertical_epg_layout, 10);
        sViewsWithIds.put(R.id.vertical_epg_list, 11);
        sViewsWithIds.put(R.id.epg_close_button, 12);
        sViewsWithIds.put(R.id.live_guideline_bottom, 13);
        sViewsWithIds.put(R.id.live_current_channel_fly_image, 14);
        sViewsWithIds.put(R.id.live_progress_layout, 15);
        sViewsWithIds.put(R.id.info_banner_constraint_layout, 16);
        sViewsWithIds.put(R.id.live_scrubbing_time, 17);
        sViewsWithIds.put(R.id.live_scrubbing_card, 18);
        sViewsWithIds.put(R.id.live_scrubbing_image, 19);
        sViewsWithIds.put(R.id.seekbar_compose_view, 20);
        sViewsWithIds.put(R.id.live_btn, 21);
        sViewsWithIds.put(R.id.live_stats_btn, 22);
        sViewsWithIds.put(R.id.player_compose_view, 23);
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding generated for fragment_live and returns it as this
        // type, so a layout whose binding is not a FragmentLiveBinding fails here with a
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_live, root, attachToRoot);
    }
}
