/*
 * Binds the player overlay. Five variables (title, controlsVisible, playerInfo, subtitle, and a
 * ChannelViewModel as playbackState) and five LiveData fields read from playbackState drive its
 * text, images and visibility. Two included bindings, topBar and bottomBar, are invalidated, given
 * the lifecycle owner and executed together with it. LiveData changes arrive through
 * onFieldChange, whose localFieldId matches the id given to updateLiveDataRegistration. Bits above
 * 0x1000 exist only inside executeBindings, where they carry derived decisions from one block to
 * the next.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.api.GlobalConfig.TcsFingerprint
import app.navigation.ArrowPositioner
import app.navigation.BindingAdapters
import app.navigation.setVisible
import app.player.viewmodel.ChannelViewModel
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import kotlin.random.Random

class PlayerOverlayBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    channelName: TextView,
    closeLive: ImageButton,
    controlsRow: ImageButton,
    topBar: PlayerLayoutBinding,
    epgLayout: ConstraintLayout,
    errorText: ImageView,
    channelImage: ImageView,
    titleText: TextView,
    fingerprintText: TextView,
    liveProgressLayout: LinearLayout,
    liveStatsBtn: ImageButton,
    programTime: TextView,
    show: ConstraintLayout,
    topBarImage: ImageView,
    bottomBarText: TextView,
    include: ImageButton,
    bottomBar: SubtitlesAudioLayoutBinding,
    playerComposeView: ComposeView,
    liveCurrentChannelImage: ComposeView,
    verticalEpgLayout: ConstraintLayout,
    channelNumber: RecyclerView
) : FragmentLiveBinding(
    bindingComponent, root, channelName, closeLive, controlsRow, topBar,
    epgLayout, errorText, channelImage, titleText, fingerprintText,
    liveProgressLayout, liveStatsBtn, programTime, show, topBarImage, bottomBarText, include,
    bottomBar, playerComposeView, liveCurrentChannelImage, verticalEpgLayout, channelNumber
) {
    /**
     * Bit map: 0x1 channelInfo, 0x2 loading, 0x4 topBar, 0x8 statsInfo, 0x10 fingerprintVisible,
     * 0x20 bottomBar, 0x40 fingerprintCode, 0x80 title, 0x100 controlsVisible, 0x200 playerInfo,
     * 0x400 subtitle, 0x800 playbackState, and 0x1000 for a full rebind.
     */
    @JvmField var mDirtyFlags = 0L

    /**
     * Pending work in either included binding counts as pending for the overlay, since
     * executeBindings runs them as well.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(
        variableId: Int,
        value: Any?
    ): Boolean {
        // Ids 8, 13, 18, 33 and 22 map to title, controlsVisible, playerInfo, subtitle and
        // playbackState; other ids return false.
        when (variableId) {
            8 -> {
                setTitle(value as String?)
                return true
            }

            13 -> {
                setControlsVisible(value as Boolean?)
                return true
            }

            18 -> {
                setPlayerInfo(value as InfoToPlayerVO?)
                return true
            }

            33 -> {
                setSubtitle(value as String?)
                return true
            }

            22 -> {
                setPlaybackState(value as ChannelViewModel?)
                return true
            }
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Ids 0, 1, 3, 4 and 6 are the LiveData slots registered in executeBindings, and ids 2 and
        // 5 go to the topBar and bottomBar handlers. Each handler reacts only to fieldId 0.
        when (localFieldId) {
            0 -> return onChangePlaybackStateChannelInfo(`object`, fieldId)
            1 -> return onChangePlaybackStateLoading(`object`, fieldId)
            2 -> return onChangeTopBar(`object`, fieldId)
            3 -> return onChangePlaybackStateStatsInfo(`object`, fieldId)
            4 -> return onChangePlaybackStateFingerprintVisible(`object`, fieldId)
            5 -> return onChangeBottomBar(`object`, fieldId)
            6 -> return onChangePlaybackStateFingerprintCode(`object`, fieldId)
        }
        return false
    }

    /**
     * Also invalidates both included bindings, so a full rebind reaches the whole overlay.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L
        }
        this.topBar.invalidateAll()
        this.bottomBar.invalidateAll()
        requestRebind()
    }

    /**
     * Sets the channelInfo bit and returns true for fieldId 0; any other fieldId is ignored with
     * false. The handlers below follow the same pattern, each with its own bit.
     */
    private fun onChangePlaybackStateChannelInfo(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePlaybackStateLoading(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Marks 0x4, but no update mask in executeBindings contains that bit. The mark therefore only
     * keeps hasPendingBindings true until the next pass clears it.
     */
    private fun onChangeTopBar(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePlaybackStateStatsInfo(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePlaybackStateFingerprintVisible(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeBottomBar(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangePlaybackStateFingerprintCode(
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Each setter stores its value, ORs in its own bit, announces the variable id and requests a
     * rebind. For example, setTitle leads to a refresh of channelName alone, through mask 0x1080.
     */
    override fun setTitle(title: String?) {
        this.title = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setControlsVisible(controlsVisible: Boolean?) {
        this.controlsVisible = controlsVisible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setPlayerInfo(playerInfo: InfoToPlayerVO?) {
        this.playerInfo = playerInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle = subtitle
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    override fun setPlaybackState(playbackState: ChannelViewModel?) {
        this.playbackState = playbackState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    /**
     * Passing the owner on lets the included bindings observe their own LiveData under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.topBar.setLifecycleOwner(lifecycleOwner)
        this.bottomBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * The snapshot is a var because later branches OR extra bits into it to record which way a
     * derived boolean went.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val title = this.title
        val controlsVisible = this.controlsVisible
        val playerInfo = this.playerInfo
        val subtitle = this.subtitle
        val playbackState = this.playbackState
        var controlsHidden = false
        var playerInfoImage: String? = null
        var playerInfoTitle: String? = null
        var positions: List<TcsFingerprint.Position>? = null
        var fingerprintVisible = false
        var fingerprintCode: Long = 0
        var channelInfoStatsEnabled = false
        var statsInfoNpvrEnabled = false
        var liveStatsBtnVisible = false

        // Mask 0x1100 means controlsVisible or a full rebind; a null controlsVisible unboxes to
        // false, which makes controlsHidden true.
        if ((dirtyFlags and 0x1100L) != 0L) {
            // read !safe_unbox(controlsVisible)
            controlsHidden = !ViewDataBinding.safeUnbox(controlsVisible)
        }

        if ((dirtyFlags and 0x1200L) != 0L && playerInfo != null) {
            // read playerInfo.image
            playerInfoImage = playerInfo.image
            // read playerInfo.title
            playerInfoTitle = playerInfo.title
        }

        // 0x185b groups every input of the fingerprint and stats-button logic: playbackState, a
        // full rebind, and the channelInfo, loading, statsInfo, fingerprintVisible and
        // fingerprintCode LiveData. Registering them again here points observation at the fields
        // of the current playbackState.
        if ((dirtyFlags and 0x185bL) != 0L) {
            if ((dirtyFlags and 0x1850L) != 0L) {
                val playbackStateFingerprint = playbackState?.fingerprint
                val playbackStateFingerprintVisible = playbackState?.fingerprintVisible
                val playbackStateFingerprintCode = playbackState?.fingerprintCode
                updateLiveDataRegistration(4, playbackStateFingerprintVisible)
                updateLiveDataRegistration(6, playbackStateFingerprintCode)
                positions = playbackStateFingerprint?.position
                // A null LiveData or a null value unboxes to false and 0.
                fingerprintVisible = ViewDataBinding.safeUnbox(playbackStateFingerprintVisible?.value)
                fingerprintCode = ViewDataBinding.safeUnbox(playbackStateFingerprintCode?.value)
            }
            if ((dirtyFlags and 0x180bL) != 0L) {
                val playbackStateChannelInfo = playbackState?.channelInfo
                updateLiveDataRegistration(0, playbackStateChannelInfo)
                // read playbackState.channelInfo.statsEnabled
                channelInfoStatsEnabled = playbackStateChannelInfo?.value?.isRecordable ?: false
                // A recordable channel sets 0x10000, which lets the next block read and register
                // statsInfo. Otherwise 0x8000 is set and statsInfo is left untouched.
                dirtyFlags = if (channelInfoStatsEnabled) {
                    dirtyFlags or 0x10000L
                } else {
                    dirtyFlags or 0x8000L
                }
            }
        }
        if ((dirtyFlags and 0x10000L) != 0L) {
            val playbackStateStatsInfo = playbackState?.statsInfo
            updateLiveDataRegistration(3, playbackStateStatsInfo)
            // read playbackState.statsInfo.npvrEnabled
            statsInfoNpvrEnabled = playbackStateStatsInfo?.value?.npvrEnabled ?: false
        }
        // npvrEnabled counts only for a recordable channel, and the result is recorded as 0x4000
        // when true or 0x2000 when false. Outside this mask it is reset to false.
        if ((dirtyFlags and 0x180bL) != 0L) {
            if (!channelInfoStatsEnabled) {
                statsInfoNpvrEnabled = false
            }
            dirtyFlags = if (statsInfoNpvrEnabled) {
                dirtyFlags or 0x4000L
            } else {
                dirtyFlags or 0x2000L
            }
        } else {
            statsInfoNpvrEnabled = false
        }
        // loading is read and registered only when npvrEnabled held.
        if ((dirtyFlags and 0x4000L) != 0L) {
            val playbackStateLoading = playbackState?.loading
            updateLiveDataRegistration(1, playbackStateLoading)
            // read !playbackState.loading
            liveStatsBtnVisible = !(playbackStateLoading?.value ?: false)
        }
        // Worked case: a recordable channel with npvrEnabled true and loading false leaves
        // liveStatsBtnVisible true. If loading is true, npvrEnabled is false or the channel is not
        // recordable, it ends false.
        if ((dirtyFlags and 0x180bL) == 0L || !statsInfoNpvrEnabled) {
            liveStatsBtnVisible = false
        }

        if ((dirtyFlags and 0x1200L) != 0L) {
            TextViewBindingAdapter.setText(this.titleLabel, playerInfoTitle)
            BindingAdapters.loadImage(this.channelLogo, playerInfoImage)
        }
        // The toolbar root receives controlsVisible and controlsRow receives its negation, so
        // exactly one of them gets true.
        if ((dirtyFlags and 0x1100L) != 0L) {
            this.topBar.toolbar.root.setVisible(ViewDataBinding.safeUnbox(controlsVisible))
            this.controlsRow.setVisible(controlsHidden)
        }
        if ((dirtyFlags and 0x1080L) != 0L) {
            TextViewBindingAdapter.setText(this.channelName, title)
        }
        // The fingerprint is shown in programTime inside rootLayout. With null positions this
        // block changes nothing and posts nothing, so the previous visibility remains.
        if ((dirtyFlags and 0x1850L) != 0L) {
            val fingerprintText = this.programTime
            val parent = this.rootLayout
            if (positions != null) {
                // one of the configured positions is picked at random; its coordinates are percentages
                val index = positions.indices.random(Random)
                // Dividing by 100 gives fractions: horizontal 25 and vertical 80 become x 0.25 and
                // y 0.8. A new random index is drawn on every pass, so each rebind can move the
                // text.
                val x = positions[index].horizontal / 100.0
                val y = positions[index].vertical / 100.0
                if (fingerprintVisible) {
                    fingerprintText.visibility = View.VISIBLE
                    fingerprintText.text = fingerprintCode.toString()
                } else {
                    fingerprintText.visibility = View.GONE
                }
                // ArrowPositioner is queued on the parent with post, not run during binding, and
                // it is queued even when the text is GONE.
                parent.post(ArrowPositioner(x, fingerprintText, parent, y))
            }
        }
        // nextButton receives liveStatsBtnVisible under the same mask that computed it.
        if ((dirtyFlags and 0x180bL) != 0L) {
            this.nextButton.setVisible(liveStatsBtnVisible)
        }
        if ((dirtyFlags and 0x1400L) != 0L) {
            TextViewBindingAdapter.setText(this.duration, subtitle)
        }
        // The included bindings are executed on every pass, whatever bits this binding had set.
        ViewDataBinding.executeBindingsOn(this.topBar)
        ViewDataBinding.executeBindingsOn(this.bottomBar)
    }
}
