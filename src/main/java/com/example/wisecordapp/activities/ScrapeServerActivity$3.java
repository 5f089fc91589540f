package com.example.wisecordapp.activities;

final class ScrapeServerActivity$3 {
  final ScrapeServerActivity$1 listener;

  ScrapeServerActivity$3(ScrapeServerActivity$1 listener) {
    this.listener = listener;
  }

  static void forwardOnClosed(ScrapeServerActivity$3 step) {
    step.listener.screen.btnCancel.setEnabled(false);
    if (step.listener.outcome != null && !step.listener.outcome.equals("finished")) {
      step.listener.screen.tvStatus.setText(step.listener.outcomeText());
    }
  }
}
