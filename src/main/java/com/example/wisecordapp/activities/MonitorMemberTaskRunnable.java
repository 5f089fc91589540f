package com.example.wisecordapp.activities;

public final class MonitorMemberTaskRunnable implements Runnable {
    public final int kind;
    public final MonitorMemberActivity$3 activity;

    public MonitorMemberTaskRunnable(MonitorMemberActivity$3 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: MonitorMemberActivity$3.showConnectedStatus(activity); break;
            case 1: MonitorMemberActivity$3.showProgressStatus(activity); break;
            default: MonitorMemberActivity$3.showClosedStatus(activity); break;
        }
    }
}
