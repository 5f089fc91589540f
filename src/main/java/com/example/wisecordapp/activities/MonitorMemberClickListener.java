package com.example.wisecordapp.activities;

import android.view.View;

public final class MonitorMemberClickListener implements View.OnClickListener {
    public final int kind;
    public final MonitorMemberActivity activity;

    public MonitorMemberClickListener(MonitorMemberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: MonitorMemberActivity.handleStartClick(activity, v); break;
            case 1: MonitorMemberActivity.handleStopClick(activity, v); break;
            case 2: MonitorMemberActivity.handleUpgradeClick(activity, v); break;
            default: MonitorMemberActivity.handleBackClick(activity, v); break;
        }
    }
}
