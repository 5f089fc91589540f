package com.example.wisecordapp.activities;

import android.app.DatePickerDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import com.example.wisecordapp.R;
import java.time.LocalDate;

public class ScrapeServerActivity extends MemberActivity {
  Button btnCancel, btnExport, btnOpenCsv;
  TextView tvSaved;
  LocalDate[] dates = new LocalDate[2];
  ScrapeServerSocketListener listener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindMemberViews(R.layout.activity_scrape_server);
    int[] buttons = {R.id.btnUpgrade, R.id.btnStartDate, R.id.btnEndDate, R.id.btnStart, R.id.btnCancel,
        R.id.btnExport, R.id.btnManualScrape, R.id.btnBack};
    for (int kind = 0; kind < buttons.length; kind++) {
      findViewById(buttons[kind]).setOnClickListener(new ScrapeServerClickListener(this, kind));
    }
    btnCancel = findViewById(R.id.btnCancel);
    btnExport = findViewById(R.id.btnExport);
    btnOpenCsv = findViewById(R.id.btnOpenCsv);
    tvSaved = findViewById(R.id.tvSaved);
    findViewById(R.id.btnUpgrade).setVisibility(isPreview ? View.VISIBLE : View.GONE);
  }

  static void forwardStartDateClick(ScrapeServerActivity activity, View v) {
    pickDate(activity, (Button) v, 0);
  }

  static void forwardEndDateClick(ScrapeServerActivity activity, View v) {
    pickDate(activity, (Button) v, 1);
  }

  static void pickDate(ScrapeServerActivity activity, Button button, int which) {
    LocalDate today = LocalDate.now();
    new DatePickerDialog(activity, (view, year, month, day) -> {
      activity.dates[which] = LocalDate.of(year, month + 1, day);
      button.setText(activity.dates[which].toString());
    }, today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth()).show();
  }

  static void forwardStartClick(ScrapeServerActivity activity, View v) {
    if (activity.dates[0] == null || activity.dates[1] == null) {
      Toast.makeText(activity, "Please pick a start and an end date", Toast.LENGTH_SHORT).show();
      return;
    }
    scrape(activity, activity.dates[0].toString(), activity.dates[1].toString());
  }

  static void forwardManualScrapeClick(ScrapeServerActivity activity, View v) {
    scrape(activity, null, null);
  }

  static void scrape(ScrapeServerActivity activity, String from, String to) {
    if (activity.openSocket("scrape", from, to, activity.listener = new ScrapeServerSocketListener(activity))) {
      activity.btnCancel.setEnabled(true);
      activity.btnExport.setEnabled(false);
    }
  }

  static void forwardCancelClick(ScrapeServerActivity activity, View v) {
    activity.closeSocket();
  }

  static void forwardExportClick(ScrapeServerActivity activity, View v) {
    if (activity.members.isEmpty()) {
      Toast.makeText(activity, "Nothing scraped to export yet", Toast.LENGTH_SHORT).show();
      return;
    }
    String csv = "username,joined_at\n" + String.join("\n", activity.members) + "\n";
    Uri uri = MainActivity.saveFile(activity, "members.csv", csv.getBytes());
    activity.tvSaved.setVisibility(View.VISIBLE);
    activity.tvSaved.setOnClickListener(new ScrapeServerUriClickListener(activity, uri, 0));
    activity.btnOpenCsv.setOnClickListener(new ScrapeServerUriClickListener(activity, uri, 1));
    activity.btnOpenCsv.setEnabled(true);
  }

  static void forwardSavedSnackClick(ScrapeServerActivity activity, Uri uri, View v) {
    MainActivity.openFile(activity, uri);
  }

  static void forwardOpenCsvClick(ScrapeServerActivity activity, Uri uri, View v) {
    MainActivity.openFile(activity, uri);
  }

  static void forwardUpgradeClick(ScrapeServerActivity activity, View v) {
    activity.openPackages();
  }

  static void forwardBackClick(ScrapeServerActivity activity, View v) {
    activity.finish();
  }

  static void forwardNoMoreMembers(ScrapeServerActivity activity) {
    activity.tvStatus.setText(activity.listener.message);
  }

  static void forwardExtractedCount(ScrapeServerActivity activity) {
    activity.listener.showProgress();
  }

  static void forwardIdentifyTimeout(ScrapeServerActivity activity) {
    if (!activity.listener.answered) {
      activity.listener.end("timeout");
    }
  }

  static void forwardTokenExpired(ScrapeServerActivity activity) {
    Toast.makeText(activity, "Discord session expired.", Toast.LENGTH_LONG).show();
    activity.openConnectDiscord();
  }
}
