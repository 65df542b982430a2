/*
 * Reads and writes ChannelPackageSubscriptionInfoList objects as JSON through Jackson's streaming
 * API. parse walks one object and passes each key, with the parser on its value, to parseField.
 * parseField maps five keys onto setters and hands the nested channelPackage object to a static
 * ChannelPackage mapper. serialize writes the same keys back, with the nested package written as
 * its own object.
 */
package tv.lanvino.com.androidrightvsdk.models.household;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChannelPackageSubscriptionInfoList$$JsonObjectMapper extends b_2<ChannelPackageSubscriptionInfoList> {
  /**
   * Created once at class load and shared by every call for both the nested parse and the nested
   * write.
   */
  private static final b_2<ChannelPackage> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_CHANNELPACKAGE__JSONOBJECTMAPPER = c_2.b(ChannelPackage.class);

  /**
   * Returns null when the current value is not a JSON object; keys other than the five handled are
   * skipped.
   */
  @Override
  public final ChannelPackageSubscriptionInfoList parse(JsonParser paramLoganSquare_JsonParser) throws IOException {
    ChannelPackageSubscriptionInfoList object = new ChannelPackageSubscriptionInfoList();
    if(paramLoganSquare_JsonParser.getCurrentToken() == null) {
      paramLoganSquare_JsonParser.nextToken();
    }
    if(paramLoganSquare_JsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      paramLoganSquare_JsonParser.skipChildren();
      return null;
    }
    while (paramLoganSquare_JsonParser.nextToken() != JsonToken.END_OBJECT) {
      String tempName = paramLoganSquare_JsonParser.getCurrentName();
      paramLoganSquare_JsonParser.nextToken();
      parseField(object, tempName, paramLoganSquare_JsonParser);
      // Jumps over nested values that parseField left unread, for example an unknown key holding
      // an object.
      paramLoganSquare_JsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public final void parseField(ChannelPackageSubscriptionInfoList object, String paramLoganSquare_FieldName, JsonParser paramLoganSquare_JsonParser) throws IOException {
    if("activationDate".equals(paramLoganSquare_FieldName)) {
      // Both dates are read as longs; a JSON null or non-numeric text gives 0.
      object.setActivationDate(paramLoganSquare_JsonParser.getValueAsLong());
      return;
    }
    if("channelPackage".equals(paramLoganSquare_FieldName)) {
      // The parser is on the nested value's first token, which is what the ChannelPackage mapper's
      // parse starts from; its result, null included, is stored as is.
      object.setChannelPackage(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_CHANNELPACKAGE__JSONOBJECTMAPPER.parse(paramLoganSquare_JsonParser));
      return;
    }
    if("expirationDate".equals(paramLoganSquare_FieldName)) {
      object.setExpirationDate(paramLoganSquare_JsonParser.getValueAsLong());
      return;
    }
    if("responseElementType".equals(paramLoganSquare_FieldName)) {
      object.setResponseElementType(paramLoganSquare_JsonParser.getValueAsString(null));
      return;
    }
    if("storeType".equals(paramLoganSquare_FieldName)) {
      object.setStoreType(paramLoganSquare_JsonParser.getValueAsString(null));
    }
  }


  /**
   * With writeStartAndEndObject false, only the fields are emitted, so the caller supplies the
   * surrounding braces.
   */
  @Override
  public final void serialize(ChannelPackageSubscriptionInfoList object, JsonGenerator jsonGenerator, boolean writeStartAndEndObject) throws IOException {
    if(writeStartAndEndObject) {
      jsonGenerator.writeStartObject();
    }
    // Dates are primitives and always written, so an unset date appears as 0.
    jsonGenerator.writeNumberField("activationDate",object.getActivationDate());
    if(object.getChannelPackage() != null) {
      jsonGenerator.writeFieldName("channelPackage");
      // true makes the nested mapper open and close its own object after the field name.
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_HOUSEHOLD_CHANNELPACKAGE__JSONOBJECTMAPPER.serialize(object.getChannelPackage(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("expirationDate",object.getExpirationDate());
    if(object.getResponseElementType() != null) {
      jsonGenerator.writeStringField("responseElementType",object.getResponseElementType());
    }
    if(object.getStoreType() != null) {
      jsonGenerator.writeStringField("storeType",object.getStoreType());
    }
    if(writeStartAndEndObject) {
      jsonGenerator.writeEndObject();
    }
  }
}
