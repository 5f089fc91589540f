package callbacks;

import android.content.Context;
import retrofit2.*;

public class LogCrashCallback implements Callback<Void> {
  public final int kind;
  public final Context context;

  public LogCrashCallback(int kind, Context context) {
    this.kind = kind;
    this.context = context;
  }

  @Override
  public void onResponse(Call<Void> call, Response<Void> response) {
    if (kind == 2 && response.isSuccessful()) {
      context.getSharedPreferences("wisecord_prefs", Context.MODE_PRIVATE).edit().remove("pending_crash_json").apply();
    }
  }

  @Override
  public void onFailure(Call<Void> call, Throwable t) {
  }
}
