package com.example.wisecordapp.activities;

import android.view.View;

public final class ScrapeServerClickListener implements View.OnClickListener {
    public final int kind;
    public final ScrapeServerActivity activity;

    public ScrapeServerClickListener(ScrapeServerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ScrapeServerActivity.forwardUpgradeClick(activity, v); break;
            case 1: ScrapeServerActivity.forwardStartDateClick(activity, v); break;
            case 2: ScrapeServerActivity.forwardEndDateClick(activity, v); break;
            case 3: ScrapeServerActivity.forwardStartClick(activity, v); break;
            case 4: ScrapeServerActivity.forwardCancelClick(activity, v); break;
            case 5: ScrapeServerActivity.forwardExportClick(activity, v); break;
            case 6: ScrapeServerActivity.forwardManualScrapeClick(activity, v); break;
            default: ScrapeServerActivity.forwardBackClick(activity, v); break;
        }
    }
}
