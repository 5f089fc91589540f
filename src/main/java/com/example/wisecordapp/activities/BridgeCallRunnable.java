package com.example.wisecordapp.activities;

public final class BridgeCallRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String text;

    public BridgeCallRunnable(Object target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: MonitorMemberNoticeBridge.handleMessage((MonitorMemberNoticeBridge) target, text); break;
            case 1: ConnectDiscordActivity.TokenBridge.deliverToken((ConnectDiscordActivity.TokenBridge) target, text); break;
            case 2: MainActivity.JSBridge.dispatchSaveXLSXFile((MainActivity.JSBridge) target, text); break;
            default: TestActivity.JSBridge.dispatchSaveXLSXFile((TestActivity.JSBridge) target, text); break;
        }
    }
}
