/*
 * Value object for one parental rating entry: two long timing values, an int level and a name.
 * Instances are built and written by RecordingParentalRating$$JsonObjectMapper, and toString,
 * hashCode and equals all use the same four fields.
 */
package tv.lanvino.com.androidrightvsdk.models.stream;

import java.io.Serializable;

import org.a.a.a.a.EqualsHelper;
import org.a.a.a.a.HashCodeHelper;
import org.a.a.a.a.ToStringHelper;

public class RecordingParentalRating implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so an entry whose JSON lacks this value keeps 0, the same as an explicit 0.
	 */
	private long shiftFromStartMillis;
	private long durationMillis;
	private int prLevel;
	/**
	 * Only field that can be null; the mapper omits it from JSON when null.
	 */
	private String prName;
	
	public long getShiftFromStartMillis() {
		return shiftFromStartMillis;
	}
	public void setShiftFromStartMillis(long shiftFromStartMillis) {
		this.shiftFromStartMillis = shiftFromStartMillis;
	}
	public long getDurationMillis() {
		return durationMillis;
	}
	public void setDurationMillis(long durationMillis) {
		this.durationMillis = durationMillis;
	}
	public int getPrLevel() {
		return prLevel;
	}
	public void setPrLevel(int prLevel) {
		this.prLevel = prLevel;
	}
	public String getPrName() {
		return prName;
	}
	public void setPrName(String prName) {
		this.prName = prName;
	}

	@Override
	public String toString() {
		return new ToStringHelper(this).append("shiftFromStartMillis", shiftFromStartMillis)
				.append("durationMillis", durationMillis).append("prLevel", prLevel).append("prName", prName)
				.toString();
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so equal objects get equal hashes.
		return new HashCodeHelper().append(shiftFromStartMillis).append(durationMillis).append(prLevel)
				.append(prName).total;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// instanceof lets a subclass instance compare equal when all four fields match.
		if (!(other instanceof RecordingParentalRating)) {
			return false;
		}
		RecordingParentalRating rhs = (RecordingParentalRating) other;
		return new EqualsHelper().append(shiftFromStartMillis, rhs.shiftFromStartMillis)
				.append(durationMillis, rhs.durationMillis).append(prLevel, rhs.prLevel)
				.append(prName, rhs.prName).isEquals;
	}
}
