/*
 * Holds recording tickets as an insertion-ordered map from string keys to RecordingTicket, wrapped
 * in a ContainerResult, on top of ListResult. The generated mapper sets response. equals, hashCode
 * and toString use only that field.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.recordings.RecordingTicket;

public class RecordingTicketListResult extends ListResult<LinkedHashMap<String,RecordingTicket>> implements Serializable 
	{
			private static final long serialVersionUID = 1L;
			/**
			 * LinkedHashMap iterates in insertion order and holds each key once; putting a ticket
			 * under a key that already exists replaces the earlier ticket in its original
			 * position.
			 */
			private ContainerResult<LinkedHashMap<String,RecordingTicket>> response;

			public ContainerResult<LinkedHashMap<String,RecordingTicket>> getResponse() {
				return response;
			}

			public void setResponse(ContainerResult<LinkedHashMap<String,RecordingTicket>> response) {
				this.response = response;
			}
			
			
	        @Override
	        public String toString() {
	            // The map is printed under the label "responseList".
	            return new ToStringBuilder(this)
	                    .append("responseList", response).toString();
	        }

	        @Override
	        public int hashCode() {
	            // Computed from the same field as equals, so equal results hash alike.
	            return new HashCodeBuilder().append(response).toHashCode();
	        }

	        @Override
	        public boolean equals(Object other) {
	            if (other == this) {
	                return true;
	            }
	            // Subclass instances pass this check; null does not.
	            if ((other instanceof RecordingTicketListResult) == false) {
	                return false;
	            }
	            RecordingTicketListResult rhs = ((RecordingTicketListResult) other);
	            // Only the wrapped maps are compared, so inherited fields are ignored.
	            return new EqualsBuilder().append(this.response, rhs.response)
	                    .isEquals();
	        }
	}
