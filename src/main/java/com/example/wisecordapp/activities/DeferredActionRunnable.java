package com.example.wisecordapp.activities;

import android.widget.Button;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ScrapeServerSocketListener.forwardScrapeFinished((ScrapeServerSocketListener) target); break;
            case 1: ScrapeServerClosedStep.forwardOnClosed((ScrapeServerClosedStep) target); break;
            case 2: ExtractMemberActivity.refreshExtractState((ExtractMemberActivity) target); break;
            default: SubscribeActivity.setDownloadButtonText((Button) target); break;
        }
    }
}
