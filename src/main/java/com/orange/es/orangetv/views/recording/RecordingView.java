/*
 * Shows one record, cancel or remove button for a program, and hides it unless the user is logged
 * in and subscribed to that program. bind stores the program, theme and listener, then calls
 * refresh. refresh picks the button's text, icon and visibility from the program's recording
 * ticket and from whether the program's end time is still ahead of the current time. The click
 * handler reads the same ticket at click time: a program with a ticket reports a removal, and one
 * without reports a record request. bind must run before any click or refresh, because both use
 * program and the click also uses listener.
 */
package com.orange.es.orangetv.views.recording;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.RecordingBinding;
import com.orange.es.orangetv.util.TimeUtils;

import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.models.recordings.RecordingTicket;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;

public class RecordingView extends LinearLayout {
    private RecordingBinding binding;
    public MediaProgram program;
    RecordingListener listener;
    /**
     * Theme defaults to DARK until bind supplies one; only LIGHT changes the text color and the
     * close icon.
     */
    private int state = RecordingTheme.DARK;

    public interface RecordingListener {
        void onRemoveClick(MediaProgram program);
        void onRecordClick(MediaProgram program);
    }

    public RecordingView(Context context) {
        super(context);
        initViews();
    }

    public RecordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RecordingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Binds the desired program and listener to the view.
     */
    public final void bind(MediaProgram program, int state,
                           RecordingListener listener) {
        this.program = program;
        this.state = state;
        this.listener = listener;
        refresh();
    }

    private void initViews() {
        binding = RecordingBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.layout_record, null));
        addView(binding.root, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding.recordButton.setOnClickListener(v -> {
            // The ticket is checked when the click happens rather than at bind time, so the
            // reported action follows the program's current ticket even if refresh has not run
            // since it changed.
            if (program.getRecordingTicket() != null) {
                listener.onRemoveClick(program);
            } else {
                listener.onRecordClick(program);
            }
        });
    }

    /**
     * Refreshes the view button state depending on the viewed program state.
     */
    public final void refresh() {
        AppSettings.getInstance();
        if (!AppSettings.isLoggedIn() || !program.isSubscribed()) {
            setVisibility(GONE);
        } else {
            int drawableRecord = R.drawable.actions_close_black;
            int textColor = R.color.colorBlack;
            if (state == RecordingTheme.LIGHT) {
                textColor = R.color.colorWhite;
                drawableRecord = R.drawable.actions_close_light;
            }

            binding.recordText.setTextColor(getResources().getColor(textColor));
            RecordingTicket ticket = program.getRecordingTicket();
            // Any program that has not yet ended counts as on air, upcoming ones included; e.g. an
            // end date of 10:00 at a current time of 9:30 is on air.
            boolean isProgramOnAir = program.getEndDate() > TimeUtils.getCurrentTime();
            // With a ticket, a program that has not ended offers cancel and an ended one offers
            // remove; both use the themed close icon.
            if (ticket != null) {
                if (isProgramOnAir) {
                    binding.recordText.setText(R.string.cancel_record);
                    binding.recordIcon.setImageResource(drawableRecord);
                } else {
                    binding.recordText.setText(R.string.remove_record);
                    binding.recordIcon.setImageResource(drawableRecord);
                }
                setVisibility(VISIBLE);
            } else if (isProgramOnAir) {
                binding.recordText.setText(R.string.record_caps);
                binding.recordIcon.setImageResource(R.drawable.npvr_record);
                setVisibility(VISIBLE);
            } else {
                // No ticket and the program is already over, so there is nothing to record and the
                // button is hidden.
                setVisibility(GONE);
            }
        }
    }

    @IntDef({RecordingTheme.DARK, RecordingTheme.LIGHT})
    public @interface RecordingTheme {
        int DARK = 1;
        int LIGHT = 2;
    }
}
