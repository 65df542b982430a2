/*
 * Holds a list of Search results wrapped in a ContainerResult, on top of ListResult, and is filled
 * by its generated mapper. equals, hashCode and toString look only at response.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.List;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.search.Search;

public class SearchListResult extends ListResult<List<Search>> implements Serializable 
{
		private static final long serialVersionUID = 1L;
		/**
		 * Set from the "response" key through ListToSearchConverter.
		 */
		private ContainerResult<List<Search>> response;

		public ContainerResult<List<Search>> getResponse() {
			return response;
		}

		public void setResponse(ContainerResult<List<Search>> response) {
			this.response = response;
		}
		
		

		@Override
		public String toString() {
			// Printed under the label "responseList".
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
			// instanceof rejects null as well as unrelated types.
			if ((other instanceof SearchListResult) == false) {
				return false;
			}
			SearchListResult rhs = ((SearchListResult) other);
			// Inherited fields take no part; results with equal wrapped lists are equal.
			return new EqualsBuilder().append(this.response, rhs.response)
					.isEquals();
		}
}
