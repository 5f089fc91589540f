package com.example.wisecordapp.activities;

final class ScrapeServerClosedStep {
  final ScrapeServerSocketListener listener;

  ScrapeServerClosedStep(ScrapeServerSocketListener listener) {
    this.listener = listener;
  }

  static void forwardOnClosed(ScrapeServerClosedStep step) {
    step.listener.screen.btnCancel.setEnabled(false);
    if (step.listener.outcome != null && !step.listener.outcome.equals("finished")) {
      step.listener.screen.tvStatus.setText(step.listener.outcomeText());
    }
  }
}
