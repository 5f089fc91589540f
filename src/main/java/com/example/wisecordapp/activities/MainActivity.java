package com.example.wisecordapp.activities;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.webkit.*;
import android.widget.*;
import com.example.wisecordapp.R;
import java.io.OutputStream;
import base.BaseActivity;
import network.ApiClient;

public class MainActivity extends BaseActivity {
  String extension = "xlsx";
  int bridgeKind = 2, openKind = 0;
  WebView webView;
  Button btnOpen;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    webView = findViewById(R.id.webView);
    btnOpen = findViewById(R.id.btnOpen);
    findViewById(R.id.btnStart).setOnClickListener(new MainClickListener(this, 0));
    findViewById(R.id.btnBack).setOnClickListener(new MainClickListener(this, 1));
  }

  static void handleStartClick(MainActivity activity, View v) {
    activity.webView.getSettings().setJavaScriptEnabled(true);
    activity.webView.addJavascriptInterface(new JSBridge(activity), "JSBridge");
    activity.webView.loadUrl(ApiClient.BASE_URL + "export?format=" + activity.extension);
  }

  static void handleBackClick(MainActivity activity, View v) {
    activity.finish();
  }

  static void handleOpenFileClick(MainActivity activity, Uri uri, View v) {
    openFile(activity, uri);
  }

  static Uri saveFile(Activity activity, String name, byte[] data) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
    Uri uri = activity.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
    try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
      out.write(data);
    } catch (Exception e) {
      Toast.makeText(activity, "Could not save " + name, Toast.LENGTH_SHORT).show();
    }
    return uri;
  }

  static void openFile(Activity activity, Uri uri) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    } catch (ActivityNotFoundException e) {
      Toast.makeText(activity, "No app found to open the file", Toast.LENGTH_SHORT).show();
    }
  }

  public static class JSBridge {
    final MainActivity activity;

    JSBridge(MainActivity activity) {
      this.activity = activity;
    }

    @JavascriptInterface
    public void saveXLSXFile(String base64) {
      activity.runOnUiThread(new BridgeCallRunnable(this, base64, activity.bridgeKind));
    }

    static void dispatchSaveXLSXFile(JSBridge bridge, String data) {
      byte[] bytes;
      try {
        bytes = Base64.decode(data, Base64.DEFAULT);
      } catch (IllegalArgumentException e) {
        Toast.makeText(bridge.activity, "The file data is not valid", Toast.LENGTH_SHORT).show();
        return;
      }
      Uri uri = saveFile(bridge.activity, "members." + bridge.activity.extension, bytes);
      bridge.activity.btnOpen.setVisibility(View.VISIBLE);
      bridge.activity.btnOpen.setOnClickListener(new ArgumentClickListener(bridge.activity, uri, bridge.activity.openKind));
    }
  }
}
