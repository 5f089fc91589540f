package com.example.wisecordapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import com.example.wisecordapp.R;

public class ExtractMemberActivity extends MemberActivity {
  Button btnExtract;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindMemberViews(R.layout.activity_extract_member);
    btnExtract = findViewById(R.id.btnExtract);
    btnExtract.setOnClickListener(new ExtractMemberClickListener(this, 0));
    findViewById(R.id.btnBack).setOnClickListener(new ExtractMemberClickListener(this, 1));
  }

  static void handleExtractClick(ExtractMemberActivity activity, View v) {
    if (activity.openSocket("extract", null, null, new ExtractMemberSocketListener(activity))) {
      activity.btnExtract.setEnabled(false);
    }
  }

  static void handleBackClick(ExtractMemberActivity activity, View v) {
    activity.finish();
  }

  static void refreshExtractState(ExtractMemberActivity activity) {
    activity.btnExtract.setEnabled(true);
    activity.tvStatus.setText(activity.members.size() + " members extracted");
  }
}
