/*
 * Converts a Parameters object to and from JSON through the Jackson streaming API, for the
 * LoganSquare JsonMapper framework. parse walks the tokens of one JSON object. It hands each field
 * name to parseField with the parser already on the value, and parseField copies known snake_case
 * keys into the matching setters. serialize writes the same keys back and leaves out any property
 * that is null.
 */
package tv.lanvino.com.androidrightvsdk.models.dcs;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Parameters$$JsonObjectMapper extends JsonMapper<Parameters> {

  @Override
  public Parameters parse(JsonParser jp) throws IOException {
    Parameters instance = new Parameters();
    // A fresh parser has no current token yet, so one step is taken. A parser already on the
    // opening brace, as in a nested call, is left where it is.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, yields null. skipChildren
    // passes over an array's contents so the caller resumes after it.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      // Moves from the FIELD_NAME token onto its value before parseField reads it.
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any object or array value that parseField left unread, such as an unknown key
      // holding a nested object, so the next token is the following field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Parameters instance, String fieldName, JsonParser jp) throws IOException {
    // Unknown keys fall through every branch and are ignored. getValueAsString(null) gives the
    // text of a string and the text form of a number or boolean. It gives null for a JSON null or
    // a container.
    if ("blend".equals(fieldName)) {
      instance.setBlend(jp.getValueAsString(null));
    }
    else if ("client".equals(fieldName)) {
      instance.setClient(jp.getValueAsString(null));
    }
    else if ("filter_viewed_content".equals(fieldName)) {
      // The null test keeps a JSON null as a null Boolean instead of the false that
      // getValueAsBoolean would return.
      instance.setFilterViewedContent((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? null : Boolean.valueOf(jp.getValueAsBoolean()));
    }
    else if ("max_pr_level".equals(fieldName)) {
      instance.setMaxPrLevel(jp.getValueAsString(null));
    }
    else if ("max_results".equals(fieldName)) {
      instance.setMaxResults(jp.getValueAsString(null));
    }
    else if ("params".equals(fieldName)) {
      instance.setParams(jp.getValueAsString(null));
    }
    else if ("quality".equals(fieldName)) {
      instance.setQuality(jp.getValueAsString(null));
    }
    else if ("services".equals(fieldName)) {
      instance.setServices(jp.getValueAsString(null));
    }
    else if ("subscription".equals(fieldName)) {
      instance.setSubscription((jp.getCurrentToken() == JsonToken.VALUE_NULL) ? null : Boolean.valueOf(jp.getValueAsBoolean()));
    }
    else if ("type".equals(fieldName)) {
      instance.setType(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Parameters object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Null properties are omitted rather than written as JSON null, so parsing the output gives
    // back the same nulls.
    if (object.getBlend() != null) {
      jgen.writeStringField("blend", object.getBlend());
    }
    if (object.getClient() != null) {
      jgen.writeStringField("client", object.getClient());
    }
    if (object.getFilterViewedContent() != null) {
      jgen.writeBooleanField("filter_viewed_content", object.getFilterViewedContent());
    }
    if (object.getMaxPrLevel() != null) {
      jgen.writeStringField("max_pr_level", object.getMaxPrLevel());
    }
    if (object.getMaxResults() != null) {
      jgen.writeStringField("max_results", object.getMaxResults());
    }
    if (object.getParams() != null) {
      jgen.writeStringField("params", object.getParams());
    }
    if (object.getQuality() != null) {
      jgen.writeStringField("quality", object.getQuality());
    }
    if (object.getServices() != null) {
      jgen.writeStringField("services", object.getServices());
    }
    if (object.getSubscription() != null) {
      jgen.writeBooleanField("subscription", object.getSubscription());
    }
    if (object.getType() != null) {
      jgen.writeStringField("type", object.getType());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
