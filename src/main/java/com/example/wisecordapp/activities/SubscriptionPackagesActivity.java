package com.example.wisecordapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import base.BaseActivity;
import com.example.wisecordapp.R;
import com.example.wisecordapp.api.AuthApi;
import com.example.wisecordapp.models.SubscriptionPlan;
import errors.ErrorMessages;
import java.util.List;
import network.ApiClient;
import retrofit2.*;

public class SubscriptionPackagesActivity extends BaseActivity implements Callback<List<SubscriptionPlan>> {
  LinearLayout layoutPlans;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscription_packages);
    layoutPlans = findViewById(R.id.layoutPlans);
    ApiClient.getClient().create(AuthApi.class).getPlans().enqueue(this);
  }

  static void onSubscribeClick(SubscriptionPackagesActivity activity, SubscriptionPlan plan, View v) {
    activity.startActivity(new Intent(activity, PaymentInstruction.class).putExtra("plan", plan));
  }

  @Override
  public void onResponse(Call<List<SubscriptionPlan>> call, Response<List<SubscriptionPlan>> response) {
    for (SubscriptionPlan plan : response.body() != null ? response.body() : List.<SubscriptionPlan>of()) {
      Button button = new Button(this);
      button.setText(plan.name + " - " + plan.price);
      button.setOnClickListener(new ArgumentClickListener(this, plan, 3));
      layoutPlans.addView(button);
    }
  }

  @Override
  public void onFailure(Call<List<SubscriptionPlan>> call, Throwable t) {
    Toast.makeText(this, ErrorMessages.messageFor(t), Toast.LENGTH_SHORT).show();
  }
}
