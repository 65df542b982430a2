/*
 * Converts DRMModel objects to and from JSON objects with four string keys, using Jackson's
 * streaming parser and generator under LoganSquare's JsonMapper contract. parse walks the object
 * key by key and hands each value to parseField, which calls the matching setter. serialize writes
 * the same keys from the getters. A key that is absent or null stays null on parse and is left out
 * on serialize, so a round trip keeps nulls as nulls.
 */
package tv.lanvino.com.androidrightvsdk.models.konftiki;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DRMModel$$JsonObjectMapper extends JsonMapper<tv.lanvino.com.androidrightvsdk.models.konftiki.DRMModel> {

  public final tv.lanvino.com.androidrightvsdk.models.konftiki.DRMModel parse(JsonParser jp) throws IOException {
    tv.lanvino.com.androidrightvsdk.models.konftiki.DRMModel instance = new tv.lanvino.com.androidrightvsdk.models.konftiki.DRMModel();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // the object's start token is used as it is.
    if (jp.getCurrentToken() == null)jp.nextToken();
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty model.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown keys fall through every branch and are ignored. A repeated key calls the setter again,
   * so the last value wins.
   */
  public final void parseField(tv.lanvino.com.androidrightvsdk.models.konftiki.DRMModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("distributorId".equals(fieldName)) {
      instance.setDistributorId(jp.getValueAsString(null));
    }
    else if ("licenseUrlLive".equals(fieldName)) {
      instance.setLicenseUrlLive(jp.getValueAsString(null));
    }
    else if ("licenseUrlVod".equals(fieldName)) {
      instance.setLicenseUrlVod(jp.getValueAsString(null));
    }
    else if ("personalizationUrl".equals(fieldName)) {
      instance.setPersonalizationUrl(jp.getValueAsString(null));
    }
  }

  public final void serialize(tv.lanvino.com.androidrightvsdk.models.konftiki.DRMModel object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getDistributorId() != null) {
      jgen.writeStringField("distributorId", object.getDistributorId());
    }
    if (object.getLicenseUrlLive() != null) {
      jgen.writeStringField("licenseUrlLive", object.getLicenseUrlLive());
    }
    if (object.getLicenseUrlVod() != null) {
      jgen.writeStringField("licenseUrlVod", object.getLicenseUrlVod());
    }
    if (object.getPersonalizationUrl() != null) {
      jgen.writeStringField("personalizationUrl", object.getPersonalizationUrl());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

}
