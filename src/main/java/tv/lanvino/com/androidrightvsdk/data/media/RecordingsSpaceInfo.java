/*
 * Holds recording storage usage as three percentages and derives the free share from two of them.
 * The scheduled and used accessors read and write the matching Percent fields, and
 * getAvailableSpace measures those two against TOTAL_PERCENT. exceededSpacePercent is stored on
 * its own and plays no part in that sum.
 */
package tv.lanvino.com.androidrightvsdk.data.media;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class RecordingsSpaceInfo implements Serializable, Cloneable {

    public static final int TOTAL_PERCENT = 100;

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 1L;
    private double scheduledSpacePercent;
    private double usedSpacePercent;
    private double exceededSpacePercent;

    public double getExceededSpacePercent() {
        return exceededSpacePercent;
    }

    public void setExceededSpacePercent(double exceededSpacePercent) {
        this.exceededSpacePercent = exceededSpacePercent;
    }

    /**
     * Subtracts scheduled and used from 100 and clamps at zero. For example, 30 and 50 give 20,
     * while 60 and 55 give -15, which is returned as 0.0.
     */
    public double getAvailableSpace() {
        return Math.max(0.0, TOTAL_PERCENT - scheduledSpacePercent - usedSpacePercent);
    }

    public double getScheduledSpace() {
        return scheduledSpacePercent;
    }

    public void setScheduledSpace(double scheduledSpacePercent) {
        this.scheduledSpacePercent = scheduledSpacePercent;
    }

    public double getUsedSpace() {
        return usedSpacePercent;
    }

    public void setUsedSpace(double usedSpacePercent) {
        this.usedSpacePercent = usedSpacePercent;
    }

    @Override
    public String toString() {
        // The Object.toString text goes in as an unlabelled value ahead of the three stored
        // percentages; the derived available space is not included.
        return new ToStringBuilder(this).append(super.toString())
                .append("exceededSpacePercent", exceededSpacePercent)
                .append("scheduledSpace", scheduledSpacePercent)
                .append("usedSpacePercent", usedSpacePercent)
                .toString();
    }
}
