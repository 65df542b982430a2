/*
 * Converts a HouseholdServiceListResult to and from JSON through LoganSquare. Unlike the
 * object-valued result mappers, it reads and writes the response key with a
 * ListToServiceSubscriptionConverter, which yields the ContainerResult that the model stores.
 * Other keys go to the BaseResult mapper, and serialize writes response first and then the
 * inherited keys into the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToServiceSubscriptionConverter;

public final class HouseholdServiceListResult$$JsonObjectMapper extends JsonMapper<HouseholdServiceListResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
  /**
   * One converter instance is created when the class is initialised and serves every parse and
   * serialize call.
   */
  protected static final ListToServiceSubscriptionConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSERVICESUBSCRIPTIONCONVERTER = new ListToServiceSubscriptionConverter();

  @Override
  public HouseholdServiceListResult parse(JsonParser jsonParser) throws IOException {
    HouseholdServiceListResult instance = new HouseholdServiceListResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object returns null. A caller must handle that, because no empty
      // instance is built.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HouseholdServiceListResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      // The converter reads the value from the current token, so the parser must already sit on
      // the value, as parse arranges.
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSERVICESUBSCRIPTIONCONVERTER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(HouseholdServiceListResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The converter receives the key name and writes it itself, so whether a null response
    // produces output depends on the converter, not on this method.
    TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSERVICESUBSCRIPTIONCONVERTER.serialize(object.getResponse(), "response", jsonGenerator);
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
