package com.example.wisecordapp.models;

public class RegisterResponse {
  public boolean success;
  public String message;
  public String access_token;
  public User user;
  public String referral_code;
  public String contact_link;

  public static class User {
    public String username;
    public String email;
  }
}
