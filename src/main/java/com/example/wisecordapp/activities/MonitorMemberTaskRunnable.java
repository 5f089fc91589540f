package com.example.wisecordapp.activities;

public final class MonitorMemberTaskRunnable implements Runnable {
    public final int kind;
    public final MonitorMemberSocketListener listener;

    public MonitorMemberTaskRunnable(MonitorMemberSocketListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: MonitorMemberSocketListener.showConnectedStatus(listener); break;
            case 1: MonitorMemberSocketListener.showProgressStatus(listener); break;
            default: MonitorMemberSocketListener.showClosedStatus(listener); break;
        }
    }
}
