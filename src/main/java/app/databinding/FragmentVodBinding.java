/*
 * Binds a player overlay layout of text views, two buttons and a seek bar, plus two included
 * layouts that take the shared player controls and the subtitle and audio panel. Each setter
 * stores its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes the whole mask under the lock, updates only the views whose masks intersect it, and then
 * runs the included bindings. invalidateAll sets bit 0x800, which every mask contains, so the next
 * pass refreshes everything. A click on the info button goes through onClick to the progress model
 * together with the current channel model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import com.orange.es.orangetv.R;
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO;
import app.vps.EpisodeModelVO;
import app.navigation.BindingAdapters;
import app.navigation.ProgressModel;

public final class FragmentVodBinding extends PlayerInfoBaseBinding implements ClickHandler.ClickListener {

    /**
     * Slot 0, the root, includes two layouts that land in slots 9 and 10 of the 15-slot bindings
     * array; the constructor casts those slots to PlayerLayoutBinding and
     * SubtitlesAudioLayoutBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Lists ids only for slots 11 to 14. The constructor passes slots 11 to 13 to the base class,
     * and it clears the tags of the views in slots 1 to 8 after mapping.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Listener with source id 1. It is created in the constructor but attached to the info button
     * only during an executeBindings pass that has bit 0x800 set.
     */
    @Nullable
    public final ClickHandler mCallback15;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * exactly 0x800.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"player_common_layout", "subtitles_audio_layout"}, new int[] {9, 10}, new int[] {R.layout.player_common_layout, R.layout.subtitles_audio_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vod_scrubbing_time, 11);
        sViewsWithIds.put(R.id.vod_scrubbing_card, 12);
        sViewsWithIds.put(R.id.vod_scrubbing_image, 13);
        sViewsWithIds.put(R.id.vod_skip_buttons_container, 14);
    }

    public FragmentVodBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the root's view tree and fills a 15-slot array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentVodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PlayerLayoutBinding) bindings[9], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (Button) bindings[7], (Button) bindings[8], (SeekBar) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[12], (ImageView) bindings[13], (TextView) bindings[11], (SubtitlesAudioLayoutBinding) bindings[10]);
        // the skip buttons container is checked but not handed to the base binding
        LinearLayout vodSkipButtonsContainer = (LinearLayout) bindings[14];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the included binding; the subtitles include is
        // linked the same way below.
        setContainedBinding(this.vodCommonLayout);
        this.vodContentCount.setTag(null);
        this.vodContentTitle.setTag(null);
        this.vodContentTitleExtra.setTag(null);
        this.vodDuration.setTag(null);
        this.vodInfoBtn.setTag(null);
        this.vodMyListBtn.setTag(null);
        this.vodProgress.setTag(null);
        this.vodResumePosition.setTag(null);
        setContainedBinding(this.vodSubtitles);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new ClickHandler(this, 1);
        // Schedules the first full pass; no view shows a bound value until executeBindings runs.
        invalidateAll();
    }

    /**
     * The source id is not checked, because mCallback15 is the only callback. A null progress
     * model makes the click do nothing, but a null channel model is still passed on.
     */
    @Override
    public final void onClick(int sourceId) {
        EpisodeModelVO channelModel = this.channelModel;
        ProgressModel progressModel = this.progressModel;
        if (progressModel != null) {
            progressModel.onClick(channelModel);
        }
    }

    /**
     * Returns true if this binding or either included binding still has work, checking its own
     * flags first under the lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (vodCommonLayout.hasPendingBindings()) {
            return true;
        }
        if (vodSubtitles.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 is the full-refresh bit: every mask in executeBindings includes it, so setting
            // it alone updates all views, and the bits set earlier need not be kept.
            mDirtyFlags = 2048L;
        }
        vodCommonLayout.invalidateAll();
        vodSubtitles.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids map to setters as follows: 13 playing, 32 content title, 14 live, 9 progress model,
        // 15 favorite, 17 player info, 7 channel name and 10 channel model, and each setter
        // notifies with that same id. Unknown ids return false, and a value of the wrong type
        // fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (13 == variableId) {
            setPlaying((Boolean) variable);
        }
        else if (32 == variableId) {
            setContentTitle((String) variable);
        }
        else if (23 == variableId) {
            // accepted but not bound in this layout
            String resource = (String) variable;
        }
        else if (14 == variableId) {
            setLive((Boolean) variable);
        }
        else if (9 == variableId) {
            setProgressModel((ProgressModel) variable);
        }
        else if (15 == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (17 == variableId) {
            setPlayerInfo((InfoToPlayerVO) variable);
        }
        else if (7 == variableId) {
            setChannelName((String) variable);
        }
        else if (10 == variableId) {
            setChannelModel((EpisodeModelVO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its bit under the lock, notify
     * property observers, then request a rebind. The bits are 0x4 playing, 0x8 content title, 0x20
     * live, 0x80 favorite, 0x100 player info, 0x200 channel name, 0x40 progress model and 0x400
     * channel model.
     */
    @Override
    public final void setPlaying(@Nullable Boolean playing) {
        this.playing = playing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setContentTitle(@Nullable String contentTitle) {
        this.contentTitle = contentTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setLive(@Nullable Boolean live) {
        this.live = live;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setFavorite(@Nullable Boolean favorite) {
        this.favorite = favorite;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setPlayerInfo(@Nullable InfoToPlayerVO playerInfo) {
        this.playerInfo = playerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public final void setChannelName(@Nullable String channelName) {
        this.channelName = channelName;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bits 0x40 and 0x400 appear in no mask that executeBindings tests, so the progress model and
     * channel model change no view; only onClick reads them.
     */
    @Override
    public final void setProgressModel(@Nullable ProgressModel progressModel) {
        this.progressModel = progressModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setChannelModel(@Nullable EpisodeModelVO channelModel) {
        this.channelModel = channelModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to both included bindings as well as to this one.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vodCommonLayout.setLifecycleOwner(lifecycleOwner);
        vodSubtitles.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cast to SubtitlesAudioLayoutBinding and local field 1 to
        // PlayerLayoutBinding. A change with field id 0 sets bit 0x1 or 0x2 and returns true; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitlesAudioPlayer((SubtitlesAudioLayoutBinding) object, fieldId);
            case 1 :
                return onChangeVodAudioSubtitlesLayout((PlayerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitlesAudioPlayer(SubtitlesAudioLayoutBinding SubtitlesAudioPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVodAudioSubtitlesLayout(PlayerLayoutBinding VodAudioSubtitlesLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the mask inside one lock means a setter called during this pass
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean playing = this.playing;
        String contentTitle = this.contentTitle;
        Boolean live = this.live;
        Boolean favorite = this.favorite;
        InfoToPlayerVO playerInfo = this.playerInfo;
        String channelName = this.channelName;

        // 0x904 combines the playing, player-info and full-refresh bits, the only changes that can
        // alter the paused flag or the subtitle visibility.
        long playingOrInfoDirty = dirtyFlags & 0x904L;
        boolean hidden = false;
        boolean notPlaying;
        boolean notPlayingVisible;
        if (playingOrInfoDirty != 0L) {
            // A null playing value unboxes to false, so the overlay counts as paused until
            // setPlaying is given true.
            boolean playingValue = ViewDataBinding.safeUnbox(playing);
            notPlaying = !playingValue;
            if (playingOrInfoDirty != 0L) {
                // 0x2000 marks the paused state, where the subtitle text is read
                if (!playingValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The title, extra, progress and resume views depend only on playing, so their
            // visibility is recomputed for the playing bit or the full-refresh bit but not for a
            // player-info change alone.
            if ((dirtyFlags & 0x804L) != 0L) {
                notPlayingVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(notPlaying));
            } else {
                notPlayingVisible = false;
            }
        } else {
            notPlayingVisible = false;
            notPlaying = false;
        }

        long contentTitleDirty = dirtyFlags & 0x808L;
        long liveDirty = dirtyFlags & 0x820L;
        // Both values are inverted after unboxing, so a null live or favorite counts as false and
        // shows the info or my-list button. For example, favorite null gives notFavorite true, and
        // vodMyListBtn is shown.
        boolean notLive = liveDirty != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(live))) : false;
        long favoriteDirty = dirtyFlags & 0x880L;
        boolean notFavorite = favoriteDirty != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(favorite))) : false;
        long playerInfoDirty = dirtyFlags & 0x900L;
        String playerInfoSubTitle;
        String playerInfoTitle;
        // Title and subtitle are read only when player info changed and is not null; otherwise
        // both stay null, and they are written to views only under the same mask.
        if (playerInfoDirty != 0L && playerInfo != null) {
            playerInfoSubTitle = playerInfo.getSubTitle();
            playerInfoTitle = playerInfo.getTitle();
        } else {
            playerInfoSubTitle = null;
            playerInfoTitle = null;
        }
        long channelNameDirty = dirtyFlags & 0xa00L;
        boolean hasSubTitle;
        // hasSubTitle is false only for an empty subtitle, and a null subtitle counts as present.
        // Worked case after invalidateAll with nothing set: mask 0x800 gives paused, so 0x2000 is
        // set; playerInfo is null, so the subtitle is null and hasSubTitle is true.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (playerInfo != null) {
                playerInfoSubTitle = playerInfo.getSubTitle();
            }
            hasSubTitle = !(playerInfoSubTitle != null ? playerInfoSubTitle.isEmpty() : false);
        } else {
            hasSubTitle = false;
        }
        long subTitleVisibilityDirty = 0x904L & dirtyFlags;
        // && binds tighter than ?:, so the count view is shown only when its mask is dirty,
        // playback is paused and the subtitle is not empty; while playing it is hidden whatever
        // the subtitle is.
        boolean subTitleVisible = subTitleVisibilityDirty != 0L && notPlaying ? hasSubTitle : hidden;

        // The included layout receives the raw Boolean, which may be null, while the four views
        // below receive the inverted, unboxed value.
        if ((0x804L & dirtyFlags) != 0L) {
            vodCommonLayout.setVisible(playing);
            BindingAdapters.setVisible(vodContentTitle, notPlayingVisible);
            BindingAdapters.setVisible(vodContentTitleExtra, notPlayingVisible);
            BindingAdapters.setVisible(vodProgress, notPlayingVisible);
            BindingAdapters.setVisible(vodResumePosition, notPlayingVisible);
        }
        if (subTitleVisibilityDirty != 0L) {
            BindingAdapters.setVisible(vodContentCount, subTitleVisible);
        }
        if (playerInfoDirty != 0L) {
            TextViewBindingAdapter.setText(vodContentCount, playerInfoSubTitle);
            TextViewBindingAdapter.setText(vodContentTitle, playerInfoTitle);
        }
        if (channelNameDirty != 0L) {
            TextViewBindingAdapter.setText(vodContentTitleExtra, channelName);
        }
        // The fixed wording key and the click listener are applied only on a full refresh, which
        // follows invalidateAll.
        if ((dirtyFlags & 0x800L) != 0L) {
            BindingAdapters.setWording(vodDuration, "player.ffUnable");
            this.vodInfoBtn.setOnClickListener(mCallback15);
        }
        if (liveDirty != 0L) {
            BindingAdapters.setVisible(this.vodInfoBtn, notLive);
        }
        if (favoriteDirty != 0L) {
            BindingAdapters.setVisible(this.vodMyListBtn, notFavorite);
        }
        // The my-list button takes its wording from contentTitle and its visibility from favorite,
        // under two separate masks.
        if (contentTitleDirty != 0L) {
            BindingAdapters.setWording(this.vodMyListBtn, contentTitle);
        }
        // The included bindings run after this binding's own views have been updated.
        ViewDataBinding.executeBindingsOn(vodCommonLayout);
        ViewDataBinding.executeBindingsOn(vodSubtitles);
    }
}
