package com.example.wisecordapp.activities;

public final class ExtractMemberTaskRunnable implements Runnable {
    public final int kind;
    public final ExtractMemberActivity$1 target;

    public ExtractMemberTaskRunnable(ExtractMemberActivity$1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ExtractMemberActivity$1.showConnectedStatus(target); break;
            case 1: ExtractMemberActivity$1.showProgressStatus(target); break;
            default: ExtractMemberActivity$1.showClosedStatus(target); break;
        }
    }
}
