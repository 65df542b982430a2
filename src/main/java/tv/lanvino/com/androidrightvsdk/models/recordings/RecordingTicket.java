/*
 * Serializable record of one recording. It holds program and channel identifiers, start, end and
 * window times, size, a parental rating level and name, a flag bitfield, a numeric status and the
 * terminal models it may play on. The nested RecordingStatus enum turns the numeric status into
 * named values, and isPartOfSeries reads the lowest flag bit. toString, hashCode and equals use
 * Apache Commons Lang builders over all eighteen fields, so a new field needs adding to all three.
 */
package tv.lanvino.com.androidrightvsdk.models.recordings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.base.TerminalModel;

public class RecordingTicket implements Serializable {

    private String advisories;
    private int    prLevel;
    private String programExternalId;
    private long   endDate;
    private String prName;
    /**
     * Bit field; within this class only bit 0 is read, by isPartOfSeries.
     */
    private int    flags;
    private String description;
    private String channelExternalId;
    private String responseElementType;
    private long   size;
    private String name;

    /**
     * Stays null until a setter runs, and the JSON mapper also sets null when the input is not an
     * array, so readers must allow for null.
     */
    private List<TerminalModel> supportedTerminalModels =null;;

    private long   id;
    private long   windowEnd;
    private long   programId;
    private long   startDate;
    private long   channelId;

    /**
     * Raw status code; getRecordingStatus maps it to a constant and turns unknown codes into None.
     */
    private int status;

    public RecordingTicket() {
    }

    public String getAdvisories() {
        return advisories;
    }

    public void setAdvisories(String advisories) {
        this.advisories = advisories;
    }

    public int getPrLevel() {
        return prLevel;
    }

    public void setPrLevel(int prLevel) {
        this.prLevel = prLevel;
    }

    public String getProgramExternalId() {
        return programExternalId;
    }

    public void setProgramExternalId(String programExternalId) {
        this.programExternalId = programExternalId;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getPrName() {
        return prName;
    }

    public void setPrName(String prName) {
        this.prName = prName;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChannelExternalId() {
        return channelExternalId;
    }

    public void setChannelExternalId(String channelExternalId) {
        this.channelExternalId = channelExternalId;
    }

    public String getResponseElementType() {
        return responseElementType;
    }

    public void setResponseElementType(String responseElementType) {
        this.responseElementType = responseElementType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this ticket,
     * including in equals and hashCode.
     */
    public List<TerminalModel> getSupportedTerminalModels() {
        return supportedTerminalModels;
    }

    public void setSupportedTerminalModels(List<TerminalModel> supportedTerminalModels) {
        this.supportedTerminalModels = supportedTerminalModels;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWindowEnd() {
        return windowEnd;
    }

    public void setWindowEnd(long windowEnd) {
        this.windowEnd = windowEnd;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    // the lowest flag bit marks a recording that belongs to a series
    public boolean isPartOfSeries() {
        // Masks off every bit but bit 0. Flags 5 (binary 101) gives 1 and true, flags 4 gives 0
        // and false, and -1 gives 1 and true, because the sign bit does not survive the mask.
        return (flags & 0x01) > 0;
    }

    public int getStatus() {
        return status;
    }

    public RecordingStatus getRecordingStatus() {
        // Never returns null. Status 3 gives Recorded, while an unmapped code such as 9 or -1
        // gives None, the same as status 0.
        return RecordingStatus.valueOf(status);
    }


    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("advisories", advisories)
                .append("prLevel", prLevel)
                .append("programExternalId", programExternalId)
                .append("endDate", endDate)
                .append("prName", prName)
                .append("flags", flags)
                .append("description", description)
                .append("channelExternalId", channelExternalId)
                .append("responseElementType", responseElementType)
                .append("size", size)
                .append("name", name)
                .append("supportedTerminalModels", supportedTerminalModels)
                .append("id", id)
                .append("windowEnd", windowEnd)
                .append("programId", programId)
                .append("startDate", startDate)
                .append("channelId", channelId)
                .append("status", status)
                .toString();
    }

    @Override
    public int hashCode() {
        // Uses the same eighteen fields as equals so equal tickets hash alike. The list
        // contributes through List.hashCode, so element order changes the result.
        return new HashCodeBuilder()
                .append(startDate)
                .append(programExternalId)
                .append(flags)
                .append(advisories)
                .append(status)
                .append(channelId)
                .append(responseElementType)
                .append(channelExternalId)
                .append(endDate)
                .append(size)
                .append(id)
                .append(windowEnd)
                .append(programId)
                .append(supportedTerminalModels)
                .append(description)
                .append(name)
                .append(prName)
                .append(prLevel)
                .toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Also false for null; an instance of a subclass passes the instanceof check.
        if (!(obj instanceof RecordingTicket)) return false;

        RecordingTicket rhs = (RecordingTicket) obj;
        // supportedTerminalModels is compared with List.equals, element by element in order, and
        // two null lists count as equal.
        return new EqualsBuilder()
                .append(startDate, rhs.startDate)
                .append(programExternalId, rhs.programExternalId)
                .append(flags, rhs.flags)
                .append(advisories, rhs.advisories)
                .append(status, rhs.status)
                .append(channelId, rhs.channelId)
                .append(responseElementType, rhs.responseElementType)
                .append(channelExternalId, rhs.channelExternalId)
                .append(endDate, rhs.endDate)
                .append(size, rhs.size)
                .append(id, rhs.id)
                .append(windowEnd, rhs.windowEnd)
                .append(programId, rhs.programId)
                .append(supportedTerminalModels, rhs.supportedTerminalModels)
                .append(description, rhs.description)
                .append(name, rhs.name)
                .append(prName, rhs.prName)
                .append(prLevel, rhs.prLevel)
                .isEquals();
    }

    /**
     * Each constant carries its numeric code, and the map below is the only path from a code back
     * to a constant.
     */
    public enum RecordingStatus {
        None(0), Future_recording(1), In_recording(2), Recorded(3), Failed(4), Deleted(5), Pending(6);

        private int status;

        RecordingStatus(int status) {
            this.status = status;
        }

        /**
         * Filled by the static block, which runs after all constants exist; if two constants
         * shared a code, the later one would win.
         */
        private static Map<Integer, RecordingStatus> map = new HashMap<>();

        static {
            for (RecordingStatus pageType : RecordingStatus.values()) {
                map.put(pageType.status, pageType);
            }
        }

        /**
         * This int overload sits beside the built-in valueOf(String), which looks up by constant
         * name instead. A code missing from the map falls back to None rather than null or an
         * exception.
         */
        public static RecordingStatus valueOf(int pageType) {
            RecordingStatus result = map.get(pageType);

            if (result != null) {
                return result;
            } else {
                return None;
            }
        }
    }
}
