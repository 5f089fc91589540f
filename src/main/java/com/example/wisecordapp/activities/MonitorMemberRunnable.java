package com.example.wisecordapp.activities;

public final class MonitorMemberRunnable implements Runnable {
    public final int kind;
    public final MonitorMemberActivity activity;

    public MonitorMemberRunnable(MonitorMemberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: MonitorMemberActivity.updateStartedState(activity); break;
            default: MonitorMemberActivity.updateStoppedState(activity); break;
        }
    }
}
