package com.example.wisecordapp.models;

public class SubscriptionResponse {
  public boolean success;
  public String message;
  public Data data;

  public static class Data {
    public int daysRemaining;
    public int totalReferrals;
  }
}
