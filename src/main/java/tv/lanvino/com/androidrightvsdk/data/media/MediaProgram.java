package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.recordings.RecordingTicket;

/**
 * An EPG program on a channel. Start and end dates are epoch milliseconds, and 0 means unset.
 */
public class MediaProgram extends MediaChannel implements Serializable, Cloneable {
    /**
     * Serial version UID
     */
    private static final long serialVersionUID = 2L;

    private boolean isNPVRAvailable;
    private boolean isStovAvailable;
    private boolean isCatchupAvailable;
    private boolean isPartOfSeries;

    private long startDate;
    private long endDate;
    private RecordingTicket recordingTicket;
    private String parentName;

    private MediaDetails mediaDetails;
    private MediaEpisode episode;

    public MediaProgram() {
    }

    /**
     * Copies the channel fields and remembers the channel name as parentName. A null channel
     * leaves parentName null.
     */
    public MediaProgram(final MediaChannel mediaChannel) {
        super(mediaChannel);
        if (mediaChannel != null) {
            parentName = mediaChannel.getName();
        }
    }

    /**
     * @return the recordingTicket
     */
    public RecordingTicket getRecordingTicket() {
        return recordingTicket;
    }

    /**
     * @param recordingTicket the recordingTicket to set
     */
    public void setRecordingTicket(RecordingTicket recordingTicket) {
        this.recordingTicket = recordingTicket;
    }

    /**
     * @return the parentName
     */
    public String getParentName() {
        return parentName;
    }

    /**
     * @param parentName the parentName to set
     */
    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * @return the isNPVRAvailable
     */
    public boolean isNPVRAvailable() {
        return isNPVRAvailable;
    }

    /**
     * @param isNPVRAvailable the isNPVRAvailable to set
     */
    public void setNPVRAvailable(boolean isNPVRAvailable) {
        this.isNPVRAvailable = isNPVRAvailable;
    }
    
    public boolean isPartOfSeries() {
        return isPartOfSeries;
    }

    public void setPartOfSeries(boolean isPartOfSeries) {
        this.isPartOfSeries = isPartOfSeries;
    }

    /**
     * Narrowed to int, so spans longer than about 24.8 days overflow. The value is negative when
     * the end date is before the start date.
     */
    public int getDuration() {
        return (int) (endDate - startDate);
    }

    /**
     * @return the startDate
     */
    public long getStartDate() {
        return startDate;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    /**
     * @return the endDate
     */
    public long getEndDate() {
        return endDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the isStovAvailable
     */
    public boolean isStovAvailable() {
        return isStovAvailable;
    }

    /**
     * @param isStovAvailable the isStovAvailable to set
     */
    public void setStovAvailable(boolean isStovAvailable) {
        this.isStovAvailable = isStovAvailable;
    }

    /**
     * @return the isCatchupAvailable
     */
    public boolean isCatchupAvailable() {
        return isCatchupAvailable;
    }

    /**
     * @param isCatchupAvailable the isCatchupAvailable to set
     */
    public void setCatchupAvailable(boolean isCatchupAvailable) {
        this.isCatchupAvailable = isCatchupAvailable;
    }

    /**
     * Returns true if the program is airing at the provided time.
     * 
     * @param timestamp Time to check
     * @return True if the program is live at that time
     */
    public boolean isLive(long timestamp) {
        // Either date unset (<= 0) means never live. The range is start-inclusive and
        // end-exclusive.
        if (startDate > 0L && endDate > 0L) {
            return startDate <= timestamp && timestamp < endDate;
        }
        return false;
    }

    /**
     * Returns true if the program can be played start-over.
     * 
     * @param timestamp Time to check
     * @return True if can be played start-over at that time
     */
    public boolean canPlayStov(long timestamp) {
        // Uses the same window as isLive and also needs the start-over flag.
        if (startDate > 0L && endDate > 0L) {
            return isStovAvailable && (startDate <= timestamp && timestamp < endDate);
        }
        return false;
    }

    /**
     * Returns true if the program can be played catchup
     * 
     * @param timestamp Time to check
     * @return True if can be played catchup
     */
    public boolean canPlayCatchup(long timestamp) {
        // Only strictly after the end. At timestamp == endDate, neither live playback nor catchup
        // applies.
        if (startDate > 0L && endDate > 0L) {
            return isCatchupAvailable && timestamp > endDate;
        }
        return false;
    }

    /**
     * @return the mediaDetails
     */
    public MediaDetails getMediaDetails() {
        return mediaDetails;
    }

    /**
     * @param mediaDetails the mediaDetails to set
     */
    public void setMediaDetails(MediaDetails mediaDetails) {
        this.mediaDetails = mediaDetails;
    }

    /**
     * @return the episode
     */
    public MediaEpisode getEpisode() {
        return episode;
    }

    /**
     * @param episode the episode to set
     */
    public void setEpisode(MediaEpisode episode) {
        this.episode = episode;
    }

    @Override
    public String toString() {
        // The parent's string appears twice, once inside the builder and once appended after it.
        return new c(this)
                .a(super.toString())
                .a("recordingTicket", recordingTicket)
                .a("parentName", parentName)
                .a("mediaDetails", mediaDetails)
                .toString()
                + super.toString();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MediaProgram)) {
            return false;
        }
        final MediaProgram other = (MediaProgram) o;
        // Also compares recordingTicket, so the same program with a different recording state is
        // not equal.
        return super.equals(o)
                && new a_2().a(recordingTicket, other.recordingTicket).a;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
