package com.example.wisecordapp.activities;

import android.app.*;
import android.content.*;
import android.os.*;
import com.google.gson.*;
import network.ApiClient;
import okhttp3.*;

public class WebSocketForegroundService extends Service {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private volatile boolean shouldStayConnected, listed;
  private WebSocket webSocket;
  private SharedPreferences prefs;
  private int notificationId = 1;

  public class LocalBinder extends Binder {
    public WebSocketForegroundService getService() {
      return WebSocketForegroundService.this;
    }
  }

  public static void stopFromUser(Context context) {
    context.stopService(new Intent(context, WebSocketForegroundService.class));
  }

  @Override
  public void onCreate() {
    super.onCreate();
    prefs = getSharedPreferences("wisecord_prefs", MODE_PRIVATE);
    getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("monitor", "Member monitor", NotificationManager.IMPORTANCE_DEFAULT));
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    startForeground(notificationId, notification("Monitoring members"));
    shouldStayConnected = true;
    if (webSocket == null) {
      connect();
    }
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return new LocalBinder();
  }

  @Override
  public void onDestroy() {
    shutdownWebSocket();
    super.onDestroy();
  }

  public void setShouldStayConnected(boolean stay) {
    shouldStayConnected = stay;
  }

  public void forceShutdown() {
    stopForeground(STOP_FOREGROUND_REMOVE);
    stopSelf();
  }

  public void shutdownWebSocket() {
    shouldStayConnected = false;
    if (webSocket != null) {
      webSocket.close(1000, null);
      webSocket = null;
    }
  }

  private Notification notification(String text) {
    return new Notification.Builder(this, "monitor").setSmallIcon(android.R.drawable.stat_notify_sync).setContentText(text).build();
  }

  private void connect() {
    listed = false;
    String request = MemberActivity.request("monitor", prefs.getString("discord_token", null), prefs.getString("ws_server_id", ""), null, null);
    webSocket = ApiClient.openSocket(request, new WebSocketListener() {
      @Override
      public void onOpen(WebSocket socket, Response response) {
        prefs.edit().putBoolean("ws_is_ready", true).apply();
      }

      @Override
      public void onMessage(WebSocket socket, String text) {
        JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
        String type = answer.get("type").getAsString();
        listed |= type.equals("notice");
        if (listed && type.equals("member")) {
          getSystemService(NotificationManager.class).notify(++notificationId, notification(answer.get("name").getAsString() + " joined"));
        }
      }

      @Override
      public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(1000, null);
      }

      @Override
      public void onClosed(WebSocket socket, int code, String reason) {
        dropped(socket);
      }

      @Override
      public void onFailure(WebSocket socket, Throwable t, Response response) {
        dropped(socket);
      }
    });
  }

  private void dropped(WebSocket socket) {
    prefs.edit().putBoolean("ws_is_ready", false).apply();
    handler.postDelayed(() -> {
      if (shouldStayConnected && socket == webSocket) {
        connect();
      }
    }, 5000);
  }
}
