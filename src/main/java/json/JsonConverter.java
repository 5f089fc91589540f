package json;

import com.google.gson.*;

public class JsonConverter {
  private final Gson gson = new Gson();

  public <T> T parse(String json, Class<T> type) {
    try {
      return gson.fromJson(json, type);
    } catch (JsonParseException e) {
      return null;
    }
  }

  public String toJson(Object object) {
    return gson.toJson(object);
  }
}
