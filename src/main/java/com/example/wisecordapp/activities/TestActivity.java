package com.example.wisecordapp.activities;

import android.net.Uri;
import android.view.View;

public class TestActivity extends MainActivity {

  public TestActivity() {
    extension = "csv";
    bridgeKind = 3;
    openKind = 4;
  }

  static void onOpenCsvClick(TestActivity activity, Uri uri, View v) {
    openFile(activity, uri);
  }
}
