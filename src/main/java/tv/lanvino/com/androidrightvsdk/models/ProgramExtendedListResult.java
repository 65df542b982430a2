/*
 * Holds a list of ExtendedProgram wrapped in a ContainerResult, on top of ListResult. The
 * generated mapper fills response. equals, hashCode and toString look only at that field, so two
 * results with equal responses are equal even if their inherited fields differ.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.epg.ExtendedProgram;

public class ProgramExtendedListResult extends ListResult<List<ExtendedProgram>> implements Serializable 
{
	private static final long serialVersionUID = 1L;
		/**
		 * Set from the "response" key by ProgramExtendedListResult$$JsonObjectMapper.
		 */
		private ContainerResult<List<ExtendedProgram>> response;

		public ContainerResult<List<ExtendedProgram>> getResponse() {
			return response;
		}

		public void setResponse(ContainerResult<List<ExtendedProgram>> response) {
			this.response = response;
		}
		
		

		@Override
		public String toString() {
			// Printed with the label "responseList", which is not the field's name.
			return new ToStringBuilder(this)
					.append("responseList", response).toString();
		}

		@Override
		public int hashCode() {
			return new HashCodeBuilder().append(response).toHashCode();
		}

		@Override
		public boolean equals(Object other) {
			if (other == this) {
				return true;
			}
			// A subclass instance passes this check, and equals(null) returns false here.
			if ((other instanceof ProgramExtendedListResult) == false) {
				return false;
			}
			ProgramExtendedListResult rhs = ((ProgramExtendedListResult) other);
			// Only response is compared; superclass fields are not part of equality.
			return new EqualsBuilder().append(this.response, rhs.response)
					.isEquals();
		}
}
