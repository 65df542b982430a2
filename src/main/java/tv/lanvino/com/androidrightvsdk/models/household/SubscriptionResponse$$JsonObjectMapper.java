/*
 * Converts between JSON objects and SubscriptionResponse instances, including the fields inherited
 * from GenericResponseModel. parse walks the object's fields and passes each to parseField.
 * parseField builds the three subscription lists with their element mappers and hands every other
 * name to the parent mapper. serialize writes the lists and responseElementType, then has the
 * parent mapper add its fields inside the same object, so parent and child fields share one JSON
 * object.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;

public final class SubscriptionResponse$$JsonObjectMapper extends b_2<SubscriptionResponse> {

	/**
	 * Covers the inherited fields. parseField falls back to it for names it does not handle, and
	 * serialize calls it without start and end markers.
	 */
	private static final b_2<GenericResponseModel> parentObjectMapper = c_2.b(GenericResponseModel.class);
	private static final b_2<ServiceSubscriptionInfoList> serviceSubscriptionInfoListMapper = c_2.b(ServiceSubscriptionInfoList.class);
	private static final b_2<ChannelPackageSubscriptionInfoList> channelPackageSubscriptionInfoListMapper = c_2.b(ChannelPackageSubscriptionInfoList.class);
	private static final b_2<ServicePlanSubscriptionInfo> servicePlanSubscriptionInfoMapper = c_2.b(ServicePlanSubscriptionInfo.class);

	@Override
	public final SubscriptionResponse parse(JsonParser jp) throws IOException {
		SubscriptionResponse object = new SubscriptionResponse();
		if (jp.getCurrentToken() == null) {
			jp.nextToken();
		}
		// A non-object value is skipped and null is returned.
		if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
			jp.skipChildren();
			return null;
		}
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String field = jp.getCurrentName();
			jp.nextToken();
			parseField(object, field, jp);
			// Skips any array or object value that parseField did not read, so the loop stays on
			// field-name boundaries.
			jp.skipChildren();
		}
		return object;
	}

	@Override
	public final void parseField(SubscriptionResponse object, String field, JsonParser jp)
			throws IOException {
		if ("channelPackageSubscriptionInfoList".equals(field)) {
			// Only an array value fills the list; any other value, including JSON null, sets the
			// list to null. Each element goes through the element mapper, which returns null for a
			// non-object. So [{...}, null] gives a two-item list whose second entry is null, and
			// serialize later writes it back as a one-element array.
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ChannelPackageSubscriptionInfoList> collection1 = new ArrayList<ChannelPackageSubscriptionInfoList>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					// The element parse reads through the element's closing brace, so the next
					// nextToken reaches the following element or END_ARRAY.
					collection1.add(channelPackageSubscriptionInfoListMapper.parse(jp));
				}
				object.setChannelPackageSubscriptionInfoList(collection1);
			} else {
				object.setChannelPackageSubscriptionInfoList(null);
			}
		} else if ("responseElementType".equals(field)) {
			object.setResponseElementType(jp.getValueAsString(null));
		} else if ("servicePlanSubscriptionInfoList".equals(field)) {
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ServicePlanSubscriptionInfo> collection1 = new ArrayList<ServicePlanSubscriptionInfo>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					collection1.add(servicePlanSubscriptionInfoMapper.parse(jp));
				}
				object.setServicePlanSubscriptionInfoList(collection1);
			} else {
				object.setServicePlanSubscriptionInfoList(null);
			}
		} else if ("serviceSubscriptionInfoList".equals(field)) {
			if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ServiceSubscriptionInfoList> collection1 = new ArrayList<ServiceSubscriptionInfoList>();
				while (jp.nextToken() != JsonToken.END_ARRAY) {
					collection1.add(serviceSubscriptionInfoListMapper.parse(jp));
				}
				object.setServiceSubscriptionInfoList(collection1);
			} else {
				object.setServiceSubscriptionInfoList(null);
			}
		} else {
			// Unrecognised names go to the parent mapper, which sets inherited fields or drops the
			// value.
			parentObjectMapper.parseField(object, field, jp);
		}
	}

	@Override
	public final void serialize(SubscriptionResponse object, JsonGenerator jgen, boolean writeStartAndEnd)
			throws IOException {
		if (writeStartAndEnd) {
			jgen.writeStartObject();
		}
		List<ChannelPackageSubscriptionInfoList> collection1 = object.getChannelPackageSubscriptionInfoList();
		// A null list is left out entirely, while an empty list is written as []. Null entries
		// inside a list are skipped.
		if (collection1 != null) {

			jgen.writeFieldName("channelPackageSubscriptionInfoList");
			jgen.writeStartArray();
			for (ChannelPackageSubscriptionInfoList i1 : collection1) {
				if (i1 != null) {
					channelPackageSubscriptionInfoListMapper.serialize(i1, jgen, true);
				}
			}

			jgen.writeEndArray();

		}
		if (object.getResponseElementType() != null) {
			jgen.writeStringField("responseElementType", object.getResponseElementType());
		}
		List<ServicePlanSubscriptionInfo> collection2 = object.getServicePlanSubscriptionInfoList();
		if (collection2 != null) {

			jgen.writeFieldName("servicePlanSubscriptionInfoList");
			jgen.writeStartArray();
			for (ServicePlanSubscriptionInfo i2 : collection2) {
				if (i2 != null) {
					servicePlanSubscriptionInfoMapper.serialize(i2, jgen, true);
				}
			}

			jgen.writeEndArray();

		}
		List<ServiceSubscriptionInfoList> collection3 = object.getServiceSubscriptionInfoList();
		if (collection3 != null) {

			jgen.writeFieldName("serviceSubscriptionInfoList");
			jgen.writeStartArray();
			for (ServiceSubscriptionInfoList i3 : collection3) {
				if (i3 != null) {
					serviceSubscriptionInfoListMapper.serialize(i3, jgen, true);
				}
			}

			jgen.writeEndArray();

		}
		// Passing false makes the parent add its fields to the object already open here, after
		// this class's own fields. It must come before writeEndObject.
		parentObjectMapper.serialize(object, jgen, false);
		if (writeStartAndEnd) {
			jgen.writeEndObject();
		}
	}

}
