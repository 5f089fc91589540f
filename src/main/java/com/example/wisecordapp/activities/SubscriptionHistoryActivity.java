package com.example.wisecordapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.*;
import base.BaseActivity;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import errors.ErrorMessages;
import java.util.*;
import network.ApiClient;
import retrofit2.*;
import storage.SessionManager;

public class SubscriptionHistoryActivity extends BaseActivity implements Callback<List<Map<String, String>>> {
  ArrayAdapter<String> adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscription_history);
    ((ListView) findViewById(R.id.lvPayments)).setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
    findViewById(R.id.btnBack).setOnClickListener(new MultiActionClickListener(this, 5));
    ApiClient.getClient().create(AuthApi.class).getPayments(new SessionManager(this).getAuthHeader()).enqueue(this);
  }

  static void handleBackClick(SubscriptionHistoryActivity activity, View v) {
    activity.finish();
  }

  @Override
  public void onResponse(Call<List<Map<String, String>>> call, Response<List<Map<String, String>>> response) {
    for (Map<String, String> payment : response.body() != null ? response.body() : List.<Map<String, String>>of()) {
      adapter.add(payment.get("plan_id") + " | " + payment.get("transaction_id") + " | " + payment.get("status"));
    }
  }

  @Override
  public void onFailure(Call<List<Map<String, String>>> call, Throwable t) {
    Toast.makeText(this, ErrorMessages.messageFor(t), Toast.LENGTH_SHORT).show();
  }
}
