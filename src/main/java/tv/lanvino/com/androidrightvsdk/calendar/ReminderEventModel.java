/*
 * Holds one reminder: title, description, start and end in epoch milliseconds, alert lead time,
 * app-link details and program ids. CalendarUtils writes it to the calendar and serializes it into
 * its store under getHash(), so the hash inputs must stay the same between saving and lookup. The
 * duration field is transient, so after deserialization it is zero until getDuration rebuilds it
 * as end minus start.
 */
package tv.lanvino.com.androidrightvsdk.calendar;

import java.io.Serializable;

public class ReminderEventModel implements Serializable {

    public static final String EVENT_PARAM_ID = "event";

    private transient long mDuration;
    private String mTitle;
    private String mDescription;
    private long mStartTime;
    private long mEndTime;

    /**
     * Minutes before the start for the calendar alert; below zero, addEvent adds no reminder row.
     */
    private int notification = -1;

    private boolean appLinkVisible;
    private String appLinkText;
    private String id;
    private String parentId;

    /**
     * field schemeHost contains the scheme and host parts of the app link URL
     */
    private String schemeHost;

    private static final long serialVersionUID = 4681727818184228698L;

    public ReminderEventModel(String title, String description,
                              long startTime, long duration, long endTime,
                              int notification, boolean appLinkVisible, String appLinkText, String id,String parentId) {
        super();
        this.mTitle = title;
        mDescription = description;
        mStartTime = startTime;
        mDuration = duration;
        mEndTime = endTime;
        this.notification = notification;
        this.appLinkVisible = appLinkVisible;
        this.appLinkText = appLinkText;
        this.id = id;
        this.parentId = parentId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String descr) {
        mDescription = descr;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    /**
     * An end of zero is filled in as start plus duration and kept; for example, start 1000 and
     * duration 500 give 1500. getHash calls this, so the hash uses the filled-in end.
     */
    public long getEndTime() {
        if (mEndTime == 0) {
            mEndTime = mStartTime + mDuration;
        }
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public long getDuration() {
        if (mDuration == 0) {
            mDuration = mEndTime - mStartTime;
        }
        return mDuration;
    }

    public int getNotification() {
        return notification;
    }

    @Override
    public String toString() {
        return "ReminderEventModel [mTitle=" + mTitle + ", mDescription=" + mDescription
                + ", mStartTime=" + mStartTime + ", mEndTime=" + mEndTime + ", notification="
                + notification + ", appLinkVisible=" + appLinkVisible + ", appLinkText" + appLinkText
                +  ", id" + id
                + "]";
    }

    /**
     * Converts second timestamps into milliseconds; for example, a start of 1500 becomes 1500000.
     */
    public void updateTimestampFromUnix() {
        mStartTime *= 1000;
        mEndTime *= 1000;
    }

    public String getSchemeHost() {
        return schemeHost;
    }

    public void setSchemeHost(String schemeHost) {
        this.schemeHost = schemeHost;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public boolean isAppLinkVisible() {
        return appLinkVisible;
    }

    public void setAppLinkVisible(boolean appLinkVisible) {
        this.appLinkVisible = appLinkVisible;
    }

    public String getAppLinkText() {
        return appLinkText;
    }

    public void setAppLinkText(String appLinkText) {
        this.appLinkText = appLinkText;
    }

    public String getHash() {
        return ReminderEventModel.getHash(mTitle, mStartTime, getEndTime(), mDescription);
    }

    /**
     * Joins title, start, end and description in that order and returns String.hashCode of the
     * result as decimal text, which can be negative. A null description is appended as null, while
     * a null title makes the StringBuffer constructor throw. CalendarUtils recomputes this from
     * calendar rows, so any change here changes the store keys.
     */
    public static String getHash(String title, long startTime, long endTime, String desc) {
        StringBuffer bufStr = new StringBuffer(title)
                .append(startTime)
                .append(endTime)
                .append(desc);
        return String.valueOf(bufStr.toString().hashCode());
    }
}
