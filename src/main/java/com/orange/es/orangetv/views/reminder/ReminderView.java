/*
 * Shows a reminder bell button whose icon switches between an enabled and a disabled form, with
 * colors that follow a DARK or LIGHT theme. initViews inflates the layout, attaches the click
 * listener and starts with the disabled look. bind stores the view model, a weak activity
 * reference, the program and the theme, then calls updateState. updateState asks ReminderViewModel
 * whether a reminder exists for the program and passes the answer to setReminderState, which
 * applies the themed icon and background.
 */
package com.orange.es.orangetv.views.reminder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.orange.es.orangetv.R;
import com.orange.es.orangetv.databinding.ReminderBinding;
import com.orange.es.orangetv.viewmodel.ReminderViewModel;

import java.lang.ref.WeakReference;

import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;

public class ReminderView extends LinearLayout {
    private ReminderBinding binding;
    private final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    private int state = ReminderTheme.DARK;
    /**
     * Held weakly so this view does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    WeakReference<Activity> activityRef;
    MediaProgram program;
    private ReminderViewModel viewModel;

    public ReminderView(Context context) {
        super(context);
        initViews();
    }

    public ReminderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void bind(ReminderViewModel viewModel, Activity activity, MediaProgram program, int state) {
        this.viewModel = viewModel;
        this.activityRef = new WeakReference<>(activity);
        this.program = program;
        this.state = state;
        updateState();
    }

    /**
     * Inflates the layout and assigns the click listener.
     */
    private void initViews() {
        binding = ReminderBinding.bind(
                LayoutInflater.from(getContext()).inflate(R.layout.layout_reminder, null));
        addView(binding.root, layoutParams);
        binding.reminderButton.setOnClickListener(new ReminderClickListener(this));
        // Drawn disabled with the default DARK theme until bind supplies the real theme and checks
        // the program.
        setReminderState(false);
    }

    public void setComingSoonButtonVisibility(int visibility) {
        binding.comingSoonButton.setVisibility(visibility);
    }

    private void setReminderState(boolean enabled) {
        int bckIconId = R.drawable.header_notification_dark;
        int foreIconId = R.drawable.header_notification_enabled_dark;
        int buttonBgId = R.color.reminder_bg_dark;

        // LIGHT replaces all three resources; any other value, including the default, keeps the
        // dark ones.
        if (state == ReminderTheme.LIGHT) {
            buttonBgId = R.color.reminder_bg_light;
            bckIconId = R.drawable.header_notification_white;
            foreIconId = R.drawable.header_notification_enabled_light;
        }

        // The theme sets the coming-soon button's background color, while the enabled flag only
        // chooses which icon the reminder button shows.
        binding.comingSoonButton.setBackgroundColor(getResources().getColor(buttonBgId));
        binding.reminderButton.setImageResource(enabled ? foreIconId : bckIconId);
    }

    /**
     * Updates the reminder button according to program reminder presence.
     */
    final void updateState() {
        // Without a bound view model the button stays disabled, even though the lookup itself is a
        // static call that does not use the instance.
        if (viewModel != null) {
            setReminderState(ReminderViewModel.isReminderAdded(activityRef.get(), program));
        } else {
            setReminderState(false);
        }
    }

    @IntDef({ReminderTheme.DARK, ReminderTheme.LIGHT})
    public @interface ReminderTheme {
        int DARK = 1;
        int LIGHT = 2;
    }
}
