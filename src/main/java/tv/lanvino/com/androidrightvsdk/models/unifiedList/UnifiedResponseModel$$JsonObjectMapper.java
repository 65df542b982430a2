/*
 * Converts UnifiedResponseModel objects to and from JSON with a streaming Jackson parser and
 * generator. parse walks the keys of one JSON object and hands each value to parseField, which
 * fills the matching property, builds the three lists through element mappers from MapperFactory,
 * and passes other keys to the GenericResponseModel mapper. serialize writes this class's
 * properties, then calls the parent mapper with writeStartAndEnd false so inherited properties
 * land in the same JSON object.
 */
package tv.lanvino.com.androidrightvsdk.models.unifiedList;

import com.b.a.AbstractJsonMapper;
import com.b.a.MapperFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.lanvino.com.androidrightvsdk.models.GenericResponseModel;
import tv.lanvino.com.androidrightvsdk.models.base.AttachmentModel;
import tv.lanvino.com.androidrightvsdk.models.base.ExtraField;
import tv.lanvino.com.androidrightvsdk.models.base.Group;

public final class UnifiedResponseModel$$JsonObjectMapper extends AbstractJsonMapper<UnifiedResponseModel> {
	/**
	 * Used for keys this class does not handle, both when parsing and writing, so inherited
	 * GenericResponseModel fields share one JSON object with the fields below.
	 */
	private static final AbstractJsonMapper<GenericResponseModel> parentObjectMapper = MapperFactory.forClass(GenericResponseModel.class);
	private static final AbstractJsonMapper<ExtraField> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER = MapperFactory.forClass(ExtraField.class);
	private static final AbstractJsonMapper<AttachmentModel> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER = MapperFactory.forClass(AttachmentModel.class);
	private static final AbstractJsonMapper<Group> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GROUP__JSONOBJECTMAPPER = MapperFactory.forClass(Group.class);

	@Override
	public final UnifiedResponseModel parse(JsonParser jsonParser) throws IOException {
		UnifiedResponseModel instance = new UnifiedResponseModel();
		// A parser that has not been advanced yet has no current token, so step onto the first
		// token before checking for the object start.
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any other value, such as a JSON null or an array, is skipped whole and yields null
		// rather than an empty model.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			// Move from the field name onto its value, which is the token parseField expects to
			// read.
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// If the value is an object or array that parseField did not consume, skip past it so
			// the next nextToken lands on the following field name; after a fully read value this
			// does nothing.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public final void parseField(UnifiedResponseModel instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("attachments".equals(fieldName)) {
			// Anything other than an array, including JSON null, sets the list to null; an empty
			// array gives an empty list.
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<AttachmentModel> tmpList = new ArrayList<AttachmentModel>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					tmpList.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setAttachments(tmpList);
			} else {
				instance.setAttachments(null);
			}
		} else if ("description".equals(fieldName)) {
			// getValueAsString returns the default null for JSON null and for object or array
			// values.
			instance.setDescription(jsonParser.getValueAsString(null));
		} else if ("externalId".equals(fieldName)) {
			instance.setExternalId(jsonParser.getValueAsString(null));
		} else if ("extrafields".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<ExtraField> tmpList = new ArrayList<ExtraField>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					tmpList.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setExtraFields(tmpList);
			} else {
				instance.setExtraFields(null);
			}
		} else if ("id".equals(fieldName)) {
			// Jackson converts a numeric string, so "42" becomes 42, while a value it cannot read
			// as a number becomes 0; isSecured below likewise falls back to false.
			instance.setId(jsonParser.getValueAsLong());
		} else if ("isSecured".equals(fieldName)) {
			instance.setIsSecured(jsonParser.getValueAsBoolean());
		} else if ("name".equals(fieldName)) {
			instance.setName(jsonParser.getValueAsString(null));
		} else if ("responseElementType".equals(fieldName)) {
			instance.setResponseElementType(jsonParser.getValueAsString(null));
		} else if ("securityGroups".equals(fieldName)) {
			if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
				List<Group> tmpList = new ArrayList<Group>();
				while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
					tmpList.add(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GROUP__JSONOBJECTMAPPER.parse(jsonParser));
				}
				instance.setSecurityGroups(tmpList);
			} else {
				instance.setSecurityGroups(null);
			}
		} else if ("template".equals(fieldName)) {
			instance.setTemplate(jsonParser.getValueAsString(null));
		} else {
			// Every other key goes to the parent mapper, so properties inherited from
			// GenericResponseModel are filled here too.
			parentObjectMapper.parseField(instance, fieldName, jsonParser);
		}
	}

	@Override
	public final void serialize(UnifiedResponseModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Passing false writes only the fields, letting a caller place them inside an object it
		// already opened; this method does that for the parent fields below.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		List<AttachmentModel> lcl_attachments = object.getAttachments();
		// Null lists and null strings are omitted entirely, which parses back to the same null; an
		// empty list is written as [] and parses back as an empty list.
		if (lcl_attachments != null) {
			jsonGenerator.writeFieldName("attachments");
			jsonGenerator.writeStartArray();
			for (AttachmentModel entry : lcl_attachments) {
				// Null entries are dropped, so a list [a, null, b] is written with two elements
				// and parses back with size 2.
				if (entry != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_ATTACHMENTMODEL__JSONOBJECTMAPPER.serialize(entry, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getDescription() != null) {
			jsonGenerator.writeStringField("description", object.getDescription());
		}
		if (object.getExternalId() != null) {
			jsonGenerator.writeStringField("externalId", object.getExternalId());
		}
		List<ExtraField> lcl_extraFields = object.getExtraFields();
		if (lcl_extraFields != null) {
			jsonGenerator.writeFieldName("extrafields");
			jsonGenerator.writeStartArray();
			for (ExtraField entry : lcl_extraFields) {
				if (entry != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_EXTRAFIELD__JSONOBJECTMAPPER.serialize(entry, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		// The primitive id and isSecured are always written, even when 0 or false.
		jsonGenerator.writeNumberField("id", object.getId());
		jsonGenerator.writeBooleanField("isSecured", object.isIsSecured());
		if (object.getName() != null) {
			jsonGenerator.writeStringField("name", object.getName());
		}
		if (object.getResponseElementType() != null) {
			jsonGenerator.writeStringField("responseElementType", object.getResponseElementType());
		}
		List<Group> lcl_securityGroups = object.getSecurityGroups();
		if (lcl_securityGroups != null) {
			jsonGenerator.writeFieldName("securityGroups");
			jsonGenerator.writeStartArray();
			for (Group entry : lcl_securityGroups) {
				if (entry != null) {
					TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_BASE_GROUP__JSONOBJECTMAPPER.serialize(entry, jsonGenerator, true);
				}
			}
			jsonGenerator.writeEndArray();
		}
		if (object.getTemplate() != null) {
			jsonGenerator.writeStringField("template", object.getTemplate());
		}
		// Parent fields follow this class's fields and come before the closing brace, inside the
		// same object.
		parentObjectMapper.serialize(object, jsonGenerator, false);
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
