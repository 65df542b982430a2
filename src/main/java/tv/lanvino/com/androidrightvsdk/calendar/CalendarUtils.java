/*
 * Keeps TV-program reminders in the device calendar and keeps a copy of each one in a GenericStore
 * bucket, keyed by the model's hash. Each public method maps a MediaProgram to a
 * ReminderEventModel through ReminderEventMapper and then runs private steps. First it picks a
 * calendar id: the primary calendar, or else the first one listed. It then queries, inserts or
 * deletes rows in the events table through the ContentResolver. Each call rebuilds the calendar,
 * event and reminder URIs by probing which calendar provider authority answers. Reading reminders
 * returns only calendar rows whose hash has a stored model, and afterwards drops stored models
 * that ended before the given time.
 */
package tv.lanvino.com.androidrightvsdk.calendar;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import b.a.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TimeZone;

import tv.lanvino.com.androidrightvsdk.mapper.reminder.ReminderEventMapper;
import tv.lanvino.com.androidrightvsdk.settings.AppSettings;
import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;
import tv.lanvino.com.androidrightvsdk.store.GenericStore;

public class CalendarUtils {

    /**
     * Name of the GenericStore bucket that add, delete, read and purge all share; entries are
     * keyed by ReminderEventModel.getHash().
     */
    private static final String STORAGE_ID = "CalendarEvents";
    private static final String LOG_TAG = "CalendarUtils";

    /**
     * Queries every calendar for its id and a display-name column. The returned cursor may be
     * null, and the caller must close it.
     */
    private static Cursor getCalendars(Activity act) {
        // Run query
        Cursor cur = null;
        ContentResolver cr = act.getContentResolver();
        // Column 1 uses displayName below API 14 and name from API 14 on, so index 1 always holds
        // a display name.
        String[] EVENT_PROJECTION = new String[]{
                CalendarContract._ID,                           // 0
                android.os.Build.VERSION.SDK_INT < 14 ? CalendarContract.DISPLAY_NAME : CalendarContract.DISPLAY_NAME_ICS  // 1
        };
        Uri uri = getCalendarContentURI(act);
        cur = cr.query(uri, EVENT_PROJECTION, null, null, null);
        return cur;
    }

    /**
     * Walks the cursor from its first row and returns column 1 of each row in cursor order; the
     * array is sized by getCount, so an empty cursor yields an empty array.
     */
    private static String[] getCalendarNames(Cursor cur) {
        String[] arrCal = new String[cur.getCount()];
        int[] arrId = new int[cur.getCount()];

        // Use the cursor to step through the returned records
        cur.moveToFirst();
        for (int i = 0; i < arrCal.length; i++) {
            // Get the field values
            arrId[i] = cur.getInt(0);
            arrCal[i] = cur.getString(1);
            cur.moveToNext();
        }

        return arrCal;
    }

    /**
     * Asks the calendars table for rows flagged isPrimary=1 and returns the first row's _id as a
     * string, or null when no row matches.
     */
    private static String getPrimaryCalendar(Context _context) {

        final String[] EVENT_PROJECTION = new String[]{
                CalendarContract._ID,                           // 0
                "calendar_displayName",                          // 1
        };

        Uri calendars = Uri.parse("content://com.android.calendar/calendars");

        String WHERE_CALENDARS_SELECTED = "((" + CalendarEventContract.IS_PRIMARY + "=1))";
        ContentResolver contentResolver = _context.getContentResolver();
        Cursor cursor = contentResolver.query(calendars, EVENT_PROJECTION, WHERE_CALENDARS_SELECTED, null, null);
        String calendarId = null;
        if (cursor.moveToFirst()) {

            int nameColumn = cursor.getColumnIndex(EVENT_PROJECTION[1]);
            int idColumn = cursor.getColumnIndex(EVENT_PROJECTION[0]);

            String calName = cursor.getString(nameColumn);
            calendarId = cursor.getString(idColumn);
            if (AppSettings.getInstance().applicationSettings.debug) {
                new StringBuilder("Available calendar: ").append(calName).append(" id: ").append(calendarId);
            }
            cursor.close();
        }
        return calendarId;
    }

    /**
     * Picks the calendar that every read and write uses: the primary calendar if one is found,
     * otherwise the _id of the first row from getCalendars, or null when neither yields one.
     */
    private static String getFirstCalId(Activity act) {
        String firstCalId = getPrimaryCalendar(act);
        if (TextUtils.isEmpty(firstCalId)) {
            Cursor cur = getCalendars(act);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    firstCalId = cur.getString(cur.getColumnIndex(CalendarContract._ID));
                }
                cur.close();
            }
        }
        return firstCalId;
    }

    /**
     * Returns true only when a non-deleted event in calId has the event's exact title and start
     * time. A null event, an empty id or a start time of zero or less returns false without a
     * query, and any exception during the query also gives false.
     */
    private static boolean isEventPlanned(Activity act, ReminderEventModel event, String calId) {
        if (event == null || TextUtils.isEmpty(event.getId()) ||
                event.getStartTime() <= 0) {
            return false;
        }
        boolean reminderFound = false;
        // Run query
        Cursor cur = null;
        try {

            final String[] EVENT_PROJECTION = new String[]{
                    CalendarEventContract._ID,                           // 0
                    CalendarEventContract.TITLE,                      // 1
                    CalendarEventContract.DTSTART,                          // 2
                    CalendarEventContract.DTEND,                          // 3
                    CalendarEventContract.DESCRIPTION,                      // 4
                    CalendarEventContract.DELETED                           // 5
            };

            Uri uri = getEventsContentURI(act);
            // The title goes through escapeChars so a quote cannot end the SQL literal; for
            // example, Tom's becomes Tom''s. Under LIKE, a % or _ in the title can still match
            // other characters, which is why the loop below compares title and start exactly.
            String WHERE_CALENDARS_SELECTED = "((" + CalendarEventContract.CALENDAR_ID + " = " + calId + ")AND (" +
                    CalendarEventContract.TITLE + " LIKE '" + escapeChars(event.getTitle()) + "')AND (" +
                    CalendarEventContract.DELETED + " = " + 0 + " )AND (" +
                    CalendarEventContract.DTSTART + " = " + event.getStartTime() + "))";

            ContentResolver cr = act.getContentResolver();
            cur = cr.query(uri, EVENT_PROJECTION, WHERE_CALENDARS_SELECTED, null, null);
            boolean isNext = cur.moveToFirst();
            while (isNext) {
                String title = null;
                Long dtstart = null;

                int colTitle = cur.getColumnIndex(CalendarEventContract.TITLE);
                if (colTitle >= 0) {
                    title = cur.getString(colTitle);
                }

                int colStart = cur.getColumnIndex(CalendarEventContract.DTSTART);
                if (colStart >= 0) {
                    dtstart = cur.getLong(colStart);
                }
                if (event.getTitle().equals(title) && event.getStartTime() == dtstart) {
                    reminderFound = true;
                    break;
                } else {
                    isNext = cur.moveToNext();
                }
            }
            cur.close();
        } catch (Exception ex) {
            if (AppSettings.getInstance().applicationSettings.debug) {
                new StringBuilder(" Exception ").append(ex.getMessage());
            }
        }
        return reminderFound;
    }

    /**
     * Returns stored models for the non-deleted events in calId that end at or after fromDateTime,
     * in ascending start order. A calendar row counts only when its hash leads to an entry in the
     * store, so events not added through addEvent are left out. The list holds the stored models,
     * not values read from the row, and an exception stops the scan and returns what was gathered
     * so far.
     */
    private static ArrayList<ReminderEventModel> getEvents(Activity act, String calId,
                                                           long fromDateTime) {
        ArrayList<ReminderEventModel> arrEvents = new ArrayList<ReminderEventModel>();
        // Run query
        Cursor cur = null;
        try {

            final String[] EVENT_PROJECTION = new String[]{
                    CalendarEventContract._ID,                           // 0
                    CalendarEventContract.TITLE,                      // 1
                    CalendarEventContract.DTSTART,                          // 2
                    CalendarEventContract.DTEND,                          // 3
                    CalendarEventContract.DESCRIPTION,                      // 4
                    CalendarEventContract.DELETED                           // 5
            };

            Uri uri = getEventsContentURI(act);
            String WHERE_CALENDARS_SELECTED = "((" + CalendarEventContract.CALENDAR_ID + " = " + calId + ")AND (" +
                    CalendarEventContract.DELETED + " = " + 0 + " )AND (" + CalendarEventContract.DTEND + " >= " + fromDateTime + " ))";

            ContentResolver cr = act.getContentResolver();
            cur = cr.query(uri, EVENT_PROJECTION, WHERE_CALENDARS_SELECTED, null, CalendarEventContract.DTSTART + " " + CalendarEventContract.ASC);
            boolean isNext = cur.moveToFirst();
            while (isNext) {
                String title = null;
                Long dtstart = null;
                Long dtend = null;
                String description = null;
                int colTitle = cur.getColumnIndex(CalendarEventContract.TITLE);
                if (colTitle >= 0) {
                    title = cur.getString(colTitle);
                }

                int colStart = cur.getColumnIndex(CalendarEventContract.DTSTART);
                if (colStart >= 0) {
                    dtstart = cur.getLong(colStart);
                }
                int colDescr = cur.getColumnIndex(CalendarEventContract.DESCRIPTION);
                if (colDescr >= 0) {
                    description = cur.getString(colDescr);
                }
                int colEnd = cur.getColumnIndex(CalendarEventContract.DTEND);
                if (colEnd >= 0) {
                    dtend = cur.getLong(colEnd);
                }
                // These three columns are not in the projection, so they are read only if the
                // provider returns them anyway; the notification and channel values are discarded,
                // and a programId value replaces dtend before the range check.
                int notChannelIdIdx = cur.getColumnIndex(CalendarEventContract.NOTIFICATION);
                if (notChannelIdIdx >= 0)
                    cur.getInt(notChannelIdIdx);
                int chIdIdx = cur.getColumnIndex(CalendarEventContract.CHANNEL_ID);
                if (chIdIdx >= 0)
                    cur.getInt(chIdIdx);
                int progIdIdx = cur.getColumnIndex(CalendarEventContract.PROGRAM_ID);
                if (progIdIdx >= 0)
                    dtend = cur.getLong(progIdIdx);
                // A row needs a positive start and an end after it. The hash is first taken from
                // the event= text that addEvent appends to descriptions below API 16. Otherwise it
                // is rebuilt from the row's title, start, end and description, which matches the
                // model's getHash only while the row still holds the values the model was saved
                // with.
                if (dtstart > 0 && dtend > dtstart) {
                    String hash = extractHash(description);
                    if (TextUtils.isEmpty(hash)) {
                        hash = ReminderEventModel.getHash(title, dtstart, dtend, description);
                    }
                    Object reminderObj = GenericStore.getObject(hash, act, STORAGE_ID);
                    if (reminderObj != null) {
                        ReminderEventModel cachedReminder = (ReminderEventModel) reminderObj;
                        if (AppSettings.getInstance().applicationSettings.debug) {
                            new StringBuilder("Stored object for the Hash: ").append(cachedReminder);
                        }
                        arrEvents.add(cachedReminder);
                    }

                }
                isNext = cur.moveToNext();
            }
            cur.close();
        } catch (Exception ex) {
            if (AppSettings.getInstance().applicationSettings.debug) {
                new StringBuilder(" Exception ").append(ex.getMessage());
            }
        }
        return arrEvents;
    }

    /**
     * Removes every stored reminder whose end time is before fromDateTime; entries with a null
     * value stay. getRemindersSynch calls this after reading events.
     */
    private static void clearOlderStoredEvents(Activity act, long fromDateTime) {
        Map<String, Object> allObjs = GenericStore.getAllObjects(act, STORAGE_ID);
        Iterator<Entry<String, Object>> it = allObjs.entrySet().iterator();
        while (it.hasNext()) {
            Entry<String, Object> objEntry = it.next();
            ReminderEventModel reminder = (ReminderEventModel) objEntry.getValue();
            if (reminder != null && reminder.getEndTime() < fromDateTime) {
                GenericStore.removeObject(objEntry.getKey(), act, STORAGE_ID);
            }
        }
    }

    /**
     * Deletes the matching calendar rows, then removes the model's store entry even when the
     * delete matched nothing or threw. Returns true only when at least one row was deleted. A null
     * event or a start time of zero or less returns false and leaves the store untouched.
     */
    private static boolean deleteEvent(Activity act, ReminderEventModel event, String calId) {

        boolean eventDeleted = false;

        if (event != null && event.getStartTime() > 0) {
            // Run query

            try {

                Uri uri = getEventsContentURI(act);
                // Deletes every event in the calendar whose title equals the event title and whose
                // start time matches, so more than one row may go. The DELETED flag is not
                // checked.
                String WHERE_CALENDARS_SELECTED = "((" + CalendarEventContract.CALENDAR_ID + " = " + calId + ")AND (" +
                        CalendarEventContract.TITLE + " = '" + escapeChars(event.getTitle()) + "')AND (" +
                        CalendarEventContract.DTSTART + " = " + event.getStartTime() + "))";

                ContentResolver cr = act.getContentResolver();
                int rowsDeleted = cr.delete(uri, WHERE_CALENDARS_SELECTED, null);

                if (rowsDeleted > 0)
                    eventDeleted = true;
                else
                    eventDeleted = false;
            } catch (Exception ex) {
                if (AppSettings.getInstance().applicationSettings.debug) {
                    new StringBuilder(" Exception ").append(ex.getMessage());
                }
            }

            GenericStore.removeObject(event.getHash(), act, STORAGE_ID);
            return eventDeleted;
        }
        return false;

    }

    /**
     * Inserts an event row into calId, adds a reminder row when the model asks for one, and saves
     * the model in the store under its hash. Returns the URI of the new row, or null when the
     * insert gives none; the store save happens either way.
     */
    private static Uri addEvent(Activity act, String calId, ReminderEventModel event, int isAllDay,
                                int hasAlarm) {
        ContentValues values = new ContentValues();
        values.put(CalendarEventContract.CALENDAR_ID, calId);
        values.put(CalendarEventContract.TITLE, event.getTitle());
        values.put(CalendarEventContract.DTSTART, event.getStartTime());
        values.put(CalendarEventContract.DTEND, event.getEndTime());
        values.put(CalendarEventContract.ALL_DAY, isAllDay);   // 0 for false, 1 for true
        values.put(CalendarEventContract.HAS_ALARM, 1); // 0 for false, 1 for true
        // The calendar provider needs a time zone on inserted events, so the device default is
        // used for the start and end values.
        values.put("eventTimezone", TimeZone.getDefault().getID());
        String evDescr = event.getDescription();
        if (event.isAppLinkVisible()) {
            if (Build.VERSION.SDK_INT >= 16) {
                values.put(CalendarEventContract.CUSTOM_APP_PACKAGE, act.getApplicationContext().getPackageName());

                String hash = event.getHash();
                String uri = event.getSchemeHost();
                if (!TextUtils.isEmpty(hash))
                    uri += "?" + ReminderEventModel.EVENT_PARAM_ID + "=" + hash;
                values.put(CalendarEventContract.CUSTOM_APP_URI, uri);
            } else {
                // reminder action URI for android 4.0 and lower
                String hash = event.getHash();
                // getHash reads the model's own description, not evDescr, so appending the link
                // here leaves the store key unchanged.
                evDescr += "\n" + event.getAppLinkText() + " " + event.getSchemeHost() + "?" + ReminderEventModel.EVENT_PARAM_ID + "=" + hash;
            }
        }
        values.put(CalendarEventContract.DESCRIPTION, evDescr);

        Uri uri = getEventsContentURI(act);
        ContentResolver resolver = act.getContentResolver();
        Uri insertedUri = resolver.insert(uri, values);

        // A reminder row is added only when notification is 0 or more; the model's default of -1
        // means no alert. The new event id is the last path segment of the inserted URI, and
        // method 1 with minutes set to notification sets an alert that many minutes before the
        // start.
        if (insertedUri != null && event.getNotification() >= 0) {
            long nEventID = Long.parseLong(insertedUri.getLastPathSegment());
            //Add Reminder
            Uri REMINDERS_URI = getRemindersContentURI(act);
            ContentValues rem_values = new ContentValues();
            rem_values.put("event_id", Long.parseLong(insertedUri.getLastPathSegment()));
            rem_values.put("method", 1);
            rem_values.put("minutes", event.getNotification());
            resolver.insert(REMINDERS_URI, rem_values);
        }
        GenericStore.saveObject(event.getHash(), event, act, STORAGE_ID);
        return insertedUri;
    }

    private static String extractHash(String evDescr) {
        if (!TextUtils.isEmpty(evDescr)) {
            int idx = evDescr.lastIndexOf(ReminderEventModel.EVENT_PARAM_ID + "=");
            if (idx > 0) {
                int evnvtIdx = idx + String.valueOf(ReminderEventModel.EVENT_PARAM_ID + "=").length();
                int endIdx = evDescr.indexOf(" ", evnvtIdx);

                int endIdx2 = evDescr.indexOf("\n", evnvtIdx);
                // Takes whichever of the space or the newline comes first.
                if (endIdx2 >= 0 && (endIdx < 0 || endIdx > endIdx2)) {
                    endIdx = endIdx2;
                }

                if (endIdx < 0)
                    endIdx = evDescr.length();
                if (evnvtIdx < endIdx) {
                    String hash = evDescr.substring(evnvtIdx, endIdx);
                    return hash;
                }
            }
        }
        return null;
    }

    /**
     * The three URI builders append a table path to the base from getCalendarUriBase, so every
     * call runs that probe query again.
     */
    private static Uri getCalendarContentURI(Activity act) {
        return Uri.parse(getCalendarUriBase(act) + "/calendars");
    }

    private static Uri getEventsContentURI(Activity act) {
        return Uri.parse(getCalendarUriBase(act) + "/events");
    }

    private static Uri getRemindersContentURI(Activity act) {
        return Uri.parse(getCalendarUriBase(act) + "/reminders");
    }

    private static String getCalendarUriBase(Activity act) {
        String calendarUriBase = null;
        Uri calendars = Uri.parse("content://com.android.calendar/calendars");
        Cursor managedCursor = null;
        try {
            managedCursor = act.getContentResolver().query(calendars, null, null, null, null);
        } catch (Exception e) {
        }
        if (managedCursor != null) {
            calendarUriBase = "content://com.android.calendar";
            managedCursor.close();
        } else {
            calendars = Uri.parse("content://calendar/calendars");
            try {
                managedCursor = act.getContentResolver().query(calendars, null, null, null, null);
            } catch (Exception e) {
            }
            if (managedCursor != null) {
                calendarUriBase = "content://calendar";
                managedCursor.close();
            }
        }

        return calendarUriBase;
    }


    /**
     * The public entry points map the MediaProgram with ReminderEventMapper and pass the result to
     * the private overload that takes the model.
     */
    public static boolean isReminderAddedSynch(Activity act, MediaProgram event) {
        ReminderEventModel emEvent = ReminderEventMapper.map(event);
        return isReminderAddedSynch(act, emEvent);
    }

    /**
     * Returns false when no calendar id is found, and also when any exception occurs, including
     * one while choosing the calendar.
     */
    private static boolean isReminderAddedSynch(Activity act, ReminderEventModel event) {
        try {
            String firstCalId = getFirstCalId(act);
            if (!TextUtils.isEmpty(firstCalId)) {
                return isEventPlanned(act, event, firstCalId);
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    public static boolean addReminderSynch(Activity act, MediaProgram event) {
        ReminderEventModel emEvent = ReminderEventMapper.map(event);
        return addReminderSynch(act, emEvent);
    }

    /**
     * Returns true without inserting when isEventPlanned already finds the event, so repeated
     * calls add no duplicates. A null insert result makes toString throw, and the catch turns
     * that, like any other failure before the save, into false.
     */
    private static boolean addReminderSynch(Activity act, ReminderEventModel event) {
        try {
            String firstCalId = getFirstCalId(act);
            if (TextUtils.isEmpty(firstCalId))
                return false;

            if (isEventPlanned(act, event, firstCalId)) {
                if (AppSettings.getInstance().applicationSettings.debug) {
                    new StringBuilder("Event had already been planned; noo need to add it again: ").append(event);
                }
                return true;
            }
            Uri newEvent = addEvent(act, firstCalId, event, 0, event.getNotification());
            if (TextUtils.isEmpty(newEvent.toString())) {
                return false;
            }
            if (AppSettings.getInstance().applicationSettings.debug) {
                new StringBuilder("Event added: ").append(newEvent.toString()).append("; calendar id: ").append(firstCalId);
            }
        } catch (Exception ex) {
            if (AppSettings.getInstance().applicationSettings.debug) {
                new StringBuilder(" Exception ").append(ex.getMessage());
            }
            return false;
        }
        // the event is in the calendar already, so a failed store still counts as added
        try {
            GenericStore.saveObject(event.getHash(), event, act, STORAGE_ID);
        } catch (Exception ex) {
            if (AppSettings.getInstance().applicationSettings.debug) {
                new StringBuilder(" Exception ").append(ex.getMessage());
            }
        }
        return true;
    }

    /**
     * The function passed in ignores its Boolean input and returns getRemindersSynch(act,
     * fromDateTime), which can be null.
     */
    public static f_2<List<ReminderEventModel>> getRemindersFlowable(Activity act, long fromDateTime) {
        return f_2.b(true)
                .b(((Boolean bool) -> {
                    return getRemindersSynch(act, fromDateTime);
                }))
                .b(b.a.i.a_2.b())
                .a(b.a.i.a_2.b())
                .c(new ArrayList<ReminderEventModel>())
                .d(new ArrayList<ReminderEventModel>())
                ;
    }

    /**
     * Returns the stored models for events ending at or after fromDateTime, then purges stored
     * models that ended before it. Returns null when no calendar id is found or when anything
     * throws, so callers must tell null apart from an empty list.
     */
    private static List<ReminderEventModel> getRemindersSynch(Activity act, long fromDateTime) {
        try {
            String firstCalId = getFirstCalId(act);
            new StringBuilder("rem_deb,getRemindersSynch.firstCalId=[").append(firstCalId).append("]");
            if (!TextUtils.isEmpty(firstCalId)) {
                //get Events
                ArrayList<ReminderEventModel> arrEvents = getEvents(act, firstCalId, fromDateTime);
                new StringBuilder("rem_deb,getRemindersSynch.events=[").append(arrEvents).append("]");
                clearOlderStoredEvents(act, fromDateTime);
                return arrEvents;
            }
        } catch (Exception ex) {
            if (AppSettings.getInstance().applicationSettings.debug) {
                new StringBuilder(" Exception ").append(ex.getMessage());
            }
        }
        return null;
    }

    /**
     * Throws when no reminder is stored under the hash. The start and end dates are the stored
     * reminder's start and end times.
     */
    public static MediaProgram getReminder(Activity activity, String hash) {
        ReminderEventModel emrEvent = (ReminderEventModel) GenericStore.getObject(hash, activity, STORAGE_ID);
        // The id maps to the external id and the parent id to the parent external id; the title
        // becomes the name.
        MediaProgram mediaProgram = new MediaProgram();
        mediaProgram.setExternalId(emrEvent.getId());
        mediaProgram.setParentExternalId(emrEvent.getParentId());
        mediaProgram.setName(emrEvent.getTitle());
        mediaProgram.setDescription(emrEvent.getDescription());
        mediaProgram.setStartDate(emrEvent.getStartTime());
        mediaProgram.setEndDate(emrEvent.getEndTime());
        return mediaProgram;
    }

    public static boolean deleteReminderSynch(Activity act, MediaProgram event) {
        ReminderEventModel emEvent = ReminderEventMapper.map(event);
        return deleteReminderSynch(act, emEvent);
    }

    /**
     * Returns false for a null event, for a missing calendar id and for an exception while
     * choosing the calendar; deleteEvent handles its own failures.
     */
    private static boolean deleteReminderSynch(Activity act, ReminderEventModel event) {
        if (event != null) {
            try {
                String firstCalId = getFirstCalId(act);
                if (!TextUtils.isEmpty(firstCalId)) {
                    return deleteEvent(act, event, firstCalId);
                }
            } catch (Exception ex) {
                if (AppSettings.getInstance().applicationSettings.debug) {
                    new StringBuilder(" Exception ").append(ex.getMessage());
                }
                return false;
            }
        }
        return false;
    }


    /**
     * Doubles each single quote so the text can sit inside a quoted SQL literal; null and empty
     * strings come back unchanged.
     */
    private static String escapeChars(String apiStr) {
        if (TextUtils.isEmpty(apiStr))
            return apiStr;
        return apiStr.replaceAll("'", "''");
    }


    /**
     * Column names that getCalendars, getFirstCalId and getPrimaryCalendar read from the calendars
     * table.
     */
    private static final class CalendarContract {
        private static final String _ID = "_id";
        private static final String DISPLAY_NAME = "displayName";
        private static final String DISPLAY_NAME_ICS = "name";
    }

    /**
     * Column names of the events table, plus the sort keyword used by getEvents.
     * EXTRA_CUSTOM_APP_URI is the only public name and holds the same text as CUSTOM_APP_URI, the
     * column that addEvent fills with the app link.
     */
    public static final class CalendarEventContract {

        public static final String EXTRA_CUSTOM_APP_URI = "customAppUri";

        private static final String ASC = "ASC";
        private static final String ALL_DAY = "allDay";

        private static final String _ID = "_id";
        private static final String CALENDAR_ID = "calendar_id";
        private static final String TITLE = "title";
        private static final String DTSTART = "dtstart";
        private static final String DTEND = "dtend";
        private static final String DESCRIPTION = "description";
        private static final String HAS_ALARM = "hasAlarm";
        private static final String EVENT_STATUS = "eventStatus";
        private static final String DELETED = "deleted";
        private static final String PROGRAM_ID = "programId";
        private static final String CHANNEL_ID = "channelId";
        private static final String NOTIFICATION = "notification";
        private static final String TRANSPARENCY = "transparency";
        private static final String VISIBILITY = "visibility";
        /**
         * Used only in the selection built by getPrimaryCalendar.
         */
        private static final String IS_PRIMARY = "isPrimary";

        private static final String CUSTOM_APP_PACKAGE = "customAppPackage";
        private static final String CUSTOM_APP_URI = "customAppUri";

    }
}
