/*
 * Converts ServiceListResult to and from JSON with the Jackson streaming API. parse reads one JSON
 * object field by field, and parseField sends "response" to a shared ListToServiceConverter and
 * every other name to parentObjectMapper, which is typed for BaseResult. serialize writes response
 * through the same converter, then has parentObjectMapper add its fields inside the same object.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.b.a.b_2;
import com.b.a.c_2;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.converters.logan.ListToServiceConverter;

public final class ServiceListResult$$JsonObjectMapper extends b_2<ServiceListResult>  {
  private static final b_2<BaseResult> parentObjectMapper = c_2.b(BaseResult.class);
  protected static final ListToServiceConverter TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSERVICECONVERTER = new ListToServiceConverter();

  @Override
  public final ServiceListResult parse(JsonParser jp) throws IOException {
    ServiceListResult instance = new ServiceListResult();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Input that is not an object, such as an array or a JSON null, yields null. For an array,
    // skipChildren leaves the parser at its end so the caller resumes after the whole value.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // For {"x":{"y":1}}, the object under x is skipped here unless parentObjectMapper consumed
      // it, so "y" is never read as a field of this result.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public final void parseField(ServiceListResult instance, String fieldName, JsonParser jp) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSERVICECONVERTER.parseContainer(jp));
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jp);
  }

  @Override
  public final void serialize(ServiceListResult object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    TV_LANVINO_COM_ANDROIDRIGHTVSDK_CONVERTERS_LOGAN_LISTTOSERVICECONVERTER.serializeContainer(object.getResponse(), "response", jgen);
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
