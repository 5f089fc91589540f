package storage;

import android.content.*;
import com.example.wisecordapp.models.RegisterResponse;
import json.JsonConverter;

public class SessionManager {
  public final SharedPreferences prefs;
  public final SharedPreferences.Editor editor;
  public final JsonConverter jsonConverter = new JsonConverter();

  public SessionManager(Context context) {
    prefs = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
    editor = prefs.edit();
  }

  public String getAuthHeader() {
    String token = prefs.getString("access_token", null);
    return token == null ? null : "Bearer " + token;
  }

  public void saveLogin(RegisterResponse response) {
    editor.putString("access_token", response.access_token)
        .putString("user", jsonConverter.toJson(response.user))
        .putString("referral_code", response.referral_code)
        .putString("contact_link", response.contact_link)
        .apply();
  }
}
