package com.example.wisecordapp.activities;

public final class MonitorMemberTaskRunnable implements Runnable {
    public final int kind;
    public final MonitorMemberSocketListener activity;

    public MonitorMemberTaskRunnable(MonitorMemberSocketListener activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: MonitorMemberSocketListener.showConnectedStatus(activity); break;
            case 1: MonitorMemberSocketListener.showProgressStatus(activity); break;
            default: MonitorMemberSocketListener.showClosedStatus(activity); break;
        }
    }
}
