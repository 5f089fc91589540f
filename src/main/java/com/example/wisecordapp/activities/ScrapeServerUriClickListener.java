package com.example.wisecordapp.activities;

import android.net.Uri;
import android.view.View;

public final class ScrapeServerUriClickListener implements View.OnClickListener {
    public final int kind;
    public final ScrapeServerActivity activity;
    public final Uri uri;

    public ScrapeServerUriClickListener(ScrapeServerActivity activity, Uri uri, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ScrapeServerActivity.forwardSavedSnackClick(activity, uri, v); break;
            default: ScrapeServerActivity.forwardOpenCsvClick(activity, uri, v); break;
        }
    }
}
