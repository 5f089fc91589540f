package com.example.wisecordapp.activities;

import com.google.gson.JsonObject;
import okhttp3.Response;

final class ScrapeServerSocketListener extends MemberSocketListener {
  final ScrapeServerActivity screen;

  ScrapeServerSocketListener(ScrapeServerActivity activity) {
    super(activity, 0);
    screen = activity;
  }

  @Override
  String entry(JsonObject member) {
    return member.get("name").getAsString() + "," + member.get("joined_at").getAsString();
  }

  @Override
  Runnable task(String event) {
    switch (event) {
      case "member": return new ScrapeServerRunnable(screen, 1);
      case "no_members": return new ScrapeServerRunnable(screen, 0);
      case "timeout": return new ScrapeServerRunnable(screen, 2);
      case "token_expired": return new ScrapeServerRunnable(screen, 3);
      case "finished": return new DeferredActionRunnable(0, this);
      case "closed": return new DeferredActionRunnable(1, new ScrapeServerClosedStep(this));
      default: return null;
    }
  }

  @Override
  Runnable failure(Throwable error, Response response) {
    failed(error, screen.prefs, response);
    return task("closed");
  }

  static void forwardScrapeFinished(ScrapeServerSocketListener listener) {
    listener.screen.tvStatus.setText("Finished: " + listener.screen.members.size() + " members");
    listener.screen.btnExport.setEnabled(true);
  }
}
