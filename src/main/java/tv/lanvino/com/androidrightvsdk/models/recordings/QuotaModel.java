/*
 * Holds a recording quota reply on top of GenericResponseModel's fields: bytes used by recorded
 * programs, bytes reserved by scheduled ones, and a response element type. The GB getters derive
 * binary gigabytes from the stored byte counts. toString, hashCode and equals are each built from
 * the three fields declared here.
 */
package tv.lanvino.com.androidrightvsdk.models.recordings;

import java.io.Serializable;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;

public class QuotaModel extends GenericResponseModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String responseElementType;
	private long recordedUsedQuotaBytes;
	private long scheduledUsedQuotaBytes;

	public QuotaModel() {
		super();
	}

	public String getResponseElementType() {
		return responseElementType;
	}

	public void setResponseElementType(String responseElementType) {
		this.responseElementType = responseElementType;
	}

	public long getRecordedUsedQuotaBytes() {
		return recordedUsedQuotaBytes;
	}
	
	public double getRecordedUsedQuotaGB(){
		// Divides by 2^30 in floating point, so 536870912 bytes gives 0.5 and 1610612736 gives 1.5
		// instead of truncating to a whole number.
		return getRecordedUsedQuotaBytes() / (1024.0 * 1024 * 1024);
	}

	public void setRecordedUsedQuotaBytes(long recordedUsedQuotaBytes) {
		this.recordedUsedQuotaBytes = recordedUsedQuotaBytes;
	}

	public long getScheduledUsedQuotaBytes() {
		return scheduledUsedQuotaBytes;
	}
	
	public double getScheduledUsedQuotaGB(){
		// Uses the same 2^30 divisor as the recorded figure, so 0 bytes gives 0.0 and 1073741824
		// gives 1.0.
		return getScheduledUsedQuotaBytes() / (1024.0 * 1024 * 1024);
	}

	public void setScheduledUsedQuotaBytes(long scheduledUsedQuotaBytes) {
		this.scheduledUsedQuotaBytes = scheduledUsedQuotaBytes;
	}

	@Override
	public String toString() {
		return new c(this)
				.a("responseElementType", responseElementType)
				.a("recordedUsedQuotaBytes", recordedUsedQuotaBytes)
				.a("scheduledUsedQuotaBytes", scheduledUsedQuotaBytes)
				.toString();
	}

	@Override
	public int hashCode() {
		// Takes the same three fields that equals compares; when a field is added, keep both lists
		// matched so equal objects still hash alike.
		return new b_2()
				.a(scheduledUsedQuotaBytes)
				.a(responseElementType)
				.a(recordedUsedQuotaBytes)
				.a;
	}

	@Override
	public boolean equals(Object obj) {
		// Returns true at once when both references are the same object. A null or non-QuotaModel
		// argument returns false, while subclasses pass the instanceof check.
		if (obj == this) return true;
		if (!(obj instanceof QuotaModel)) return false;

		QuotaModel rhs = (QuotaModel) obj;
		return new a_2()
				.a(scheduledUsedQuotaBytes, rhs.scheduledUsedQuotaBytes)
				.a(responseElementType, rhs.responseElementType)
				.a(recordedUsedQuotaBytes, rhs.recordedUsedQuotaBytes)
				.a;
	}
}
