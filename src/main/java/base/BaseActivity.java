package base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import com.example.wisecordapp.activities.SubscribeActivity;
import com.example.wisecordapp.models.CrashLogRequest;
import json.JsonConverter;

public class BaseActivity extends g.k_2 {
  private static boolean previousTaken;
  private static Thread.UncaughtExceptionHandler previous;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (!previousTaken) {
      previousTaken = true;
      previous = Thread.getDefaultUncaughtExceptionHandler();
    }
    Context app = getApplicationContext();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      CrashLogRequest report = new CrashLogRequest(String.valueOf(e), Log.getStackTraceString(e), SubscribeActivity.getAppVersion(app));
      app.getSharedPreferences("wisecord_prefs", MODE_PRIVATE).edit()
          .putString("pending_crash_json", new JsonConverter().toJson(report)).commit();
      if (previous != null) {
        previous.uncaughtException(thread, e);
      }
    });
  }
}
