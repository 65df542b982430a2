/*
 * Converts between JSON objects and ServiceSubscriptionInfoList instances using Jackson's
 * streaming parser and generator. parse checks that the input starts an object, then walks its
 * fields and hands each name and value to parseField, which sets the matching property. The nested
 * "service" object goes to a Service mapper held in a static field, and serialize uses the same
 * mapper to write it back. Field names it does not recognise are dropped on read.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ServiceSubscriptionInfoList$$JsonObjectMapper extends b_2<ServiceSubscriptionInfoList> {

	private static final b_2<Service> serviceMapper = c_2.b(Service.class);

	@Override
	public final ServiceSubscriptionInfoList parse(JsonParser jp) throws IOException {
		ServiceSubscriptionInfoList object = new ServiceSubscriptionInfoList();
		// A parser that has not been advanced yet has no current token, so it is moved to the
		// first one. A parser already positioned on a value is used where it stands.
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// For a value that is not an object, skipChildren passes over an array's contents and
		// leaves a null or scalar as it is. The method then returns null rather than an empty
		// instance.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String field = jp.getCurrentName();
			jp.nextToken();
			parseField(object, field, jp);
			// Passes over any object or array value that parseField left unread, such as an
			// unknown field holding an array. This leaves the next nextToken on the following
			// field name or the closing brace.
			jp.skipChildren();
		}
		return object;
	}

	@Override
	public final void parseField(ServiceSubscriptionInfoList object, String field, JsonParser jp)
			throws IOException {
		if ("activationDate".equals(field)) {
			// Jackson's getValueAsLong gives 0 when the value cannot be converted, so a missing or
			// non-numeric date reads as 0.
			object.setActivationDate(jp.getValueAsLong());
		} else if ("expirationDate".equals(field)) {
			object.setExpirationDate(jp.getValueAsLong());
		} else if ("responseElementType".equals(field)) {
			// With a default of null, a JSON null or a non-scalar value stores null.
			object.setResponseElementType(jp.getValueAsString(null));
		} else if ("service".equals(field)) {
			object.setService(serviceMapper.parse(jp));
		} else if ("storeType".equals(field)) {
			object.setStoreType(jp.getValueAsString(null));
		}
	}

	@Override
	public final void serialize(ServiceSubscriptionInfoList object, JsonGenerator jgen, boolean writeStartAndEnd)
			throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
			// The dates are primitive longs, so they are written even when unset, as 0. The string
			// and object fields below are left out when null.
			jgen.writeNumberField("activationDate", object.getActivationDate());
			jgen.writeNumberField("expirationDate", object.getExpirationDate());
		if (object.getResponseElementType() != null) {
			jgen.writeStringField("responseElementType", object.getResponseElementType());
		}
		if (object.getService() != null) {
			jgen.writeFieldName("service");
			serviceMapper.serialize(object.getService(), jgen, true);
		}
		if (object.getStoreType() != null) {
			jgen.writeStringField("storeType", object.getStoreType());
		}
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

}
