/*
 * Converts a LiveVideoPlayingInfoResult to and from JSON through LoganSquare. The response key
 * holds a LivePlayingInfo and is handled by that type's mapper. All other keys go to the
 * BaseResult mapper. serialize writes response, when it is set, and then the inherited keys,
 * wrapping both in braces only when writeStartAndEnd is true.
 */
package tv.lanvino.com.androidrightvsdk.models;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.lanvino.com.androidrightvsdk.models.stream.LivePlayingInfo;

public final class LiveVideoPlayingInfoResult$$JsonObjectMapper extends JsonMapper<LiveVideoPlayingInfoResult> {

  private static final JsonMapper<BaseResult> parentObjectMapper = LoganSquare.mapperFor(BaseResult.class);
  /**
   * Looked up once and shared by every call. It is used in both parse and serialize, so the key
   * format of response comes from a single mapper.
   */
  private static final JsonMapper<LivePlayingInfo> TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_STREAM_LIVEPLAYINGINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(LivePlayingInfo.class);

  @Override
  public LiveVideoPlayingInfoResult parse(JsonParser jsonParser) throws IOException {
    LiveVideoPlayingInfoResult instance = new LiveVideoPlayingInfoResult();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or an array in place of the object gives a null result. An array is skipped
    // first so the caller's parser stays positioned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // The nested mapper ends on the value's closing token, so this does nothing for response. It
      // does skip an object or array value that parseField left unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LiveVideoPlayingInfoResult instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("response".equals(fieldName)) {
      instance.setResponse(TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_STREAM_LIVEPLAYINGINFO__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(LiveVideoPlayingInfoResult object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getResponse() != null) {
      jsonGenerator.writeFieldName("response");
      TV_LANVINO_COM_ANDROIDRIGHTVSDK_MODELS_STREAM_LIVEPLAYINGINFO__JSONOBJECTMAPPER.serialize(object.getResponse(), jsonGenerator, true);
    }
    // Called with false so the BaseResult keys go into the object opened above, after response.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
