package app.drm

import app.dash.DashUrlContinuation
import app.dash.DashUrlDefault
import app.dash.DashUrlFallback
import app.profile.vo.DialogParams
import app.recording.RecordingItem
import app.recording.WamRecordingEpisode
import app.recording.WamRecordingMovie
import com.google.android.gms.internal.measurement.bc_2
import com.google.android.gms.internal.measurement.cc_2
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI
import app.playback2.a2_2

class PlaybackHelper : a2_2 {
    companion object {
        @JvmStatic
        fun createProvider(): DashUrlContinuation = if (DashUrlDefault.instance == null) {
            DashUrlDefault()
        } else {
            DashUrlFallback()
        }

        @JvmStatic
        fun getSourceUrl(recording: RecordingItem): String? = when {
            recording is WamRecordingMovie -> recording.programId?.id
            recording is WamRecordingEpisode -> recording.programId?.id
            else -> null
        }

        @JvmStatic
        fun getWordingString(key: String): String {
            return WasABI.getWordingString(key)
        }

        @JvmStatic
        fun isKidsProfile(vo: ProfileVO): Boolean {
            // Both kids and junior profile types count as kids.
            return vo.type == DialogParams.KIDS || vo.type == DialogParams.JUNIOR
        }

    }

    override fun zza(): Any {
        return (cc_2.b.get() as bc_2).zzb()
    }

}
