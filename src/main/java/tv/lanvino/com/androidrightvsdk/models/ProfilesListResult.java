/*
 * Holds a profile list result: a ContainerResult that wraps a list of Profile, on top of what
 * ListResult provides. Equality, hash code and string form all use only response, so inherited
 * state never affects them.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.auth.Profile;

public class ProfilesListResult extends ListResult<List<Profile>> implements Serializable 
{
		private static final long serialVersionUID = 1L;
		/**
		 * Filled by the generated mapper from the "response" key through ListToProfileConverter.
		 */
		private ContainerResult<List<Profile>> response;

		public ContainerResult<List<Profile>> getResponse() {
			return response;
		}

		public void setResponse(ContainerResult<List<Profile>> response) {
			this.response = response;
		}
		
		

		@Override
		public String toString() {
			// The value is printed under the label "responseList", not "response".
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
			// instanceof is false for null, so equals(null) returns false without a separate
			// check.
			if ((other instanceof ProfilesListResult) == false) {
				return false;
			}
			ProfilesListResult rhs = ((ProfilesListResult) other);
			return new EqualsBuilder().append(this.response, rhs.response)
					.isEquals();
		}
}
