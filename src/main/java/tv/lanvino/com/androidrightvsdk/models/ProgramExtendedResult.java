/*
 * Holds a single ExtendedProgram as the response, on top of the metadata handled by BaseResult.
 * The generated mapper builds it with the empty constructor and then sets response; code can also
 * build it directly from metadata and a program. equals, hashCode and toString use only response.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;

import org.a.a.a.a.EqualsBuilder;
import org.a.a.a.a.HashCodeBuilder;
import org.a.a.a.a.ToStringBuilder;

import tv.lanvino.com.androidrightvsdk.models.base.ResponseMetaModel;
import tv.lanvino.com.androidrightvsdk.models.epg.ExtendedProgram;

public class ProgramExtendedResult extends BaseResult implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * One program, not a list; the generated mapper may leave it null if the "response" key is
	 * absent.
	 */
	private ExtendedProgram response;

	/**
	 * The generated mapper calls this constructor before filling fields one by one, so it has to
	 * stay.
	 */
	public ProgramExtendedResult(){
		
	}
	
	/**
	 * The metadata is passed to the BaseResult constructor, and response is stored by reference.
	 */
	public ProgramExtendedResult(ResponseMetaModel metaResponse,
			 ExtendedProgram response) {
		super(metaResponse);
		this.response = response;
	}
	
	public ExtendedProgram getResponse() {
		return response;
	}

	public void setResponse(ExtendedProgram response) {
		this.response = response;
	}
	
    @Override
    public String toString() {
        // Printed under the label "responseList", even though this holds one program.
        return new ToStringBuilder(this)
                .append("responseList", response)
                .toString();
    }

    @Override
    public int hashCode() {
        // Built from the same single field as equals, so equal objects always share a hash code.
        return new HashCodeBuilder()
                .append(response)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof returns false for null, which covers equals(null).
        if ((other instanceof ProgramExtendedResult) == false) {
            return false;
        }
        ProgramExtendedResult rhs = ((ProgramExtendedResult) other);
        // Superclass state is not compared; two results with equal programs but different metadata
        // are equal.
        return new EqualsBuilder()
                .append(this.response, rhs.response)
                .isEquals();
    }
}
