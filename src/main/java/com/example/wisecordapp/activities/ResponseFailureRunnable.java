package com.example.wisecordapp.activities;

import android.content.SharedPreferences;

import okhttp3.Response;
import okhttp3.WebSocketListener;

public final class ResponseFailureRunnable implements Runnable {
    public final int kind;
    public final WebSocketListener listener;
    public final Throwable error;
    public final SharedPreferences prefs;
    public final Response response;

    public ResponseFailureRunnable(WebSocketListener listener, Throwable error, SharedPreferences prefs, Response response, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
        this.prefs = prefs;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: ExtractMemberSocketListener.handleFailure((ExtractMemberSocketListener) listener, error, prefs, response); break;
            default: MonitorMemberSocketListener.handleFailure((MonitorMemberSocketListener) listener, error, prefs, response); break;
        }
    }
}
