/*
 * Holds either a single recording or a group of series recordings. The single-program constructor
 * fills only recording, while the series constructor fills the name, the season and a list,
 * leaving recording null. equals and hashCode cover all four fields, treating two nulls as equal.
 */
package tv.lanvino.com.androidrightvsdk.models.recordings;

import java.io.Serializable;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.data.media.MediaProgram;

public class RecordingWrapper implements Serializable, Cloneable {

    private List<MediaProgram> recordings;

    private MediaProgram recording;

    private String seriesName;

    private String seriesSeason;

    public RecordingWrapper (MediaProgram recording)
    {
        this.recording = recording;
    }


    /**
     * The list is kept by reference, not copied, so later changes by the caller show through
     * getRecordings.
     */
    public RecordingWrapper (String seriesName, String season,List<MediaProgram> recordings)
    {
        this.seriesName = seriesName;
        this.recordings = recordings;
        this.seriesSeason = season;
    }


    public MediaProgram getRecording() {
        return recording;
    }

    public List<MediaProgram> getRecordings() {
        return recordings;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getSeriesSeason() {
        return seriesSeason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain RecordingWrapper,
        // unlike an instanceof check.
        if (o == null || getClass() != o.getClass()) return false;

        RecordingWrapper that = (RecordingWrapper) o;

        if (seriesName != null ? !seriesName.equals(that.seriesName) : that.seriesName != null)
            return false;
        if (seriesSeason != null ? !seriesSeason.equals(that.seriesSeason) : that.seriesSeason != null)
            return false;
        if (recording != null ? !recording.equals(that.recording) : that.recording != null)
            return false;
        return recordings != null ? recordings.equals(that.recordings) : that.recordings == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals checks, so equal wrappers give equal hashes; a
        // null field adds 0.
        int result = seriesName != null ? seriesName.hashCode() : 0;
        result = 17 * result + (seriesSeason != null ? seriesSeason.hashCode() : 0);
        result = 31 * result + (recording != null ? recording.hashCode() : 0);
        result = 31 * result + (recordings != null ? recordings.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field references only, so the clone and the original share the same
        // list and MediaProgram objects.
        return super.clone();
    }
}
