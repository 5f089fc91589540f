package com.example.wisecordapp.models;

import java.io.Serializable;

public class SubscriptionPlan implements Serializable {
  public String id;
  public String name;
  public String price;
  public String address;
}
