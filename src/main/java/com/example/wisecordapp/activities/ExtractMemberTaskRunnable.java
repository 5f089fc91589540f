package com.example.wisecordapp.activities;

public final class ExtractMemberTaskRunnable implements Runnable {
    public final int kind;
    public final ExtractMemberSocketListener target;

    public ExtractMemberTaskRunnable(ExtractMemberSocketListener target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ExtractMemberSocketListener.showConnectedStatus(target); break;
            case 1: ExtractMemberSocketListener.showProgressStatus(target); break;
            default: ExtractMemberSocketListener.showClosedStatus(target); break;
        }
    }
}
