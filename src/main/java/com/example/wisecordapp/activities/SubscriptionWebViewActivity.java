package com.example.wisecordapp.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.*;
import com.example.wisecordapp.R;
import base.BaseActivity;

public class SubscriptionWebViewActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscription_webview);
    WebView webView = findViewById(R.id.webView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        new AlertDialog.Builder(SubscriptionWebViewActivity.this).setTitle("Page not loaded").setMessage(description)
            .setPositiveButton("OK", new StaticDialogListener(4)).show();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if (url.contains("payment_success")) {
          new AlertDialog.Builder(SubscriptionWebViewActivity.this).setMessage("Your payment was received.")
              .setPositiveButton("OK", new StaticDialogListener(5)).show();
        }
      }
    });
    webView.loadUrl(getIntent().getStringExtra("url"));
  }

  static void dismissAlert(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
