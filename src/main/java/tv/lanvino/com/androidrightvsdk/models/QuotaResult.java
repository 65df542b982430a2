/*
 * Wraps a single QuotaModel as the response of a call, on top of the metadata held by BaseResult.
 * The generated mapper uses the empty constructor and setResponse; the two-argument constructor
 * builds one directly. Equality, hash code and string form use only response.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.recordings.QuotaModel;

public class QuotaResult extends BaseResult implements Serializable 
{
		private static final long serialVersionUID = 1L;
		/**
		 * May stay null when the JSON has no "response" key; the mapper then also leaves it out
		 * when writing.
		 */
		private QuotaModel response;
		
		/**
		 * Needed by the generated mapper, which creates an empty instance and fills it afterwards.
		 */
		public QuotaResult(){
			
		}
		
		/**
		 * Hands metaResponse to the BaseResult constructor and keeps the given QuotaModel
		 * reference.
		 */
		public QuotaResult(ResponseMetaModel metaResponse,
				 QuotaModel response) {
			super(metaResponse);
			this.response = response;
		}
		
		public QuotaModel getResponse() {
			return response;
		}
		public void setResponse(QuotaModel response) {
			this.response = response;
		}
	    @Override
	    public String toString() {
	        // The quota is printed under the label "responseList".
	        return new ToStringBuilder(this)
	                .append("responseList", response)
	                .toString();
	    }

	    @Override
	    public int hashCode() {
	        // Same single field as equals, so the hash code matches the equality it backs.
	        return new HashCodeBuilder()
	                .append(response)
	                .toHashCode();
	    }

	    @Override
	    public boolean equals(Object other) {
	        if (other == this) {
	            return true;
	        }
	        // Also false when other is null, so no separate null check is needed.
	        if ((other instanceof QuotaResult) == false) {
	            return false;
	        }
	        QuotaResult rhs = ((QuotaResult) other);
	        // Inherited fields are not compared; only the two quota values decide equality.
	        return new EqualsBuilder()
	                .append(this.response, rhs.response)
	                .isEquals();
	    }
}
