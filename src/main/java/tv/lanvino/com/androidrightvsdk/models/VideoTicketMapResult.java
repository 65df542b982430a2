/*
 * Holds ticket results as a ContainerResult wrapping a LinkedHashMap from String keys to
 * VideoTicket, typed through ListResult. The getter and setter override ListResult's so that the
 * mapper can fill and read it. toString, hashCode and equals pass only this field.
 */
package tv.lanvino.com.androidrightvsdk.models;

import java.io.Serializable;
import java.util.LinkedHashMap;

import org.a.a.a.a.a_2;
import org.a.a.a.a.b_2;
import org.a.a.a.a.c;

import tv.lanvino.com.androidrightvsdk.models.order.VideoTicket;

public class VideoTicketMapResult
        extends ListResult<LinkedHashMap<String, VideoTicket>>
        implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The map type keeps entries in insertion order, so iteration follows the order in which they
     * were added.
     */
    private ContainerResult<LinkedHashMap<String, VideoTicket>> response;

    @Override
    public ContainerResult<LinkedHashMap<String, VideoTicket>> getResponse() {
        return response;
    }

    @Override
    public void setResponse(
            ContainerResult<LinkedHashMap<String, VideoTicket>> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The label passed with the map container is "responseList".
        return new c(this).a("responseList", this.response).toString();
    }

    @Override
    public int hashCode() {
        // Hashes only response, the field equals compares, so equal objects produce equal hashes.
        return new b_2().a(this.response).a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof VideoTicketMapResult) == false) {
            return false;
        }
        VideoTicketMapResult rhs = ((VideoTicketMapResult) other);
        // Only the two containers are compared; metadata inherited through ListResult is not
        // passed.
        return (new a_2().a(response, rhs.response).a);
    }

}
