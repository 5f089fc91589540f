package com.example.wisecordapp.activities;

public final class ScrapeServerRunnable implements Runnable {
    public final int kind;
    public final ScrapeServerActivity activity;

    public ScrapeServerRunnable(ScrapeServerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ScrapeServerActivity.forwardNoMoreMembers(activity); break;
            case 1: ScrapeServerActivity.forwardExtractedCount(activity); break;
            case 2: ScrapeServerActivity.forwardIdentifyTimeout(activity); break;
            default: ScrapeServerActivity.forwardTokenExpired(activity); break;
        }
    }
}
