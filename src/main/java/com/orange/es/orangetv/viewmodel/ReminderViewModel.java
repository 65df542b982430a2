/*
 * Adds, deletes and checks calendar reminders for a program through CalendarUtils. The three
 * methods are static and take an Activity instead of needing an instance. mediaService is injected
 * but not read.
 */
package com.orange.es.orangetv.viewmodel;

import android.app.Activity;

import com.orange.es.orangetv.injection.AppComponent;

import javax.inject.Inject;

import tv.lanvino.com.androidrightvsdk.calendar.CalendarUtils;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.managers.MediaManager;

public class ReminderViewModel extends BaseViewModel implements AppComponent.Injectable {
    @Inject
    public MediaManager mediaService;

    @Override
    public final void accept(AppComponent component) {
        component.inject(this);
    }

    public static void addReminder(Activity activity, MediaProgram mediaProgram) {
        // This line reads getParentExternalId, so a null mediaProgram throws NullPointerException
        // here, before CalendarUtils is called.
        new StringBuilder().append("ext id=[").append(mediaProgram.getParentExternalId()).append("]");
        CalendarUtils.addReminderSynch(activity, mediaProgram);
    }

    public static void deleteReminder(Activity activity, MediaProgram mediaProgram) {
        CalendarUtils.deleteReminderSynch(activity, mediaProgram);
    }

    /**
     * Returns the plain boolean from CalendarUtils directly, with no f_2 wrapper.
     */
    public static boolean isReminderAdded(Activity activity, MediaProgram mediaProgram) {
        return CalendarUtils.isReminderAddedSynch(activity, mediaProgram);
    }
}
