package network;

import android.os.*;
import okhttp3.*;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
  public static String BASE_URL = "http://localhost:8080/";
  private static final OkHttpClient http = new OkHttpClient();
  private static Retrofit retrofit;

  public static synchronized Retrofit getClient() {
    if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
      retrofit = new Retrofit.Builder()
          .baseUrl(BASE_URL)
          .client(http)
          .callbackExecutor(new Handler(Looper.getMainLooper())::post)
          .addConverterFactory(GsonConverterFactory.create())
          .build();
    }
    return retrofit;
  }

  public static WebSocket openSocket(String request, WebSocketListener listener) {
    WebSocket socket = http.newWebSocket(new Request.Builder().url(BASE_URL + "ws").build(), listener);
    socket.send(request);
    return socket;
  }
}
