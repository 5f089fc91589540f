package com.example.wisecordapp.api;

import com.example.wisecordapp.models.*;
import java.util.*;
import retrofit2.Call;
import retrofit2.http.*;

public interface AuthApi {
  @GET("api/app-version") Call<VersionCheckResponse> getLatestAppVersion();

  @GET("api/subscription") Call<SubscriptionResponse> getSubscriptionStatus(@Header("Authorization") String auth, @Query("device_id") String deviceId);

  @POST("api/crash") Call<Void> logCrash(@Header("Authorization") String auth, @Body CrashLogRequest request);

  @POST("api/logout") Call<Void> logout(@Header("Authorization") String auth);

  @FormUrlEncoded @POST("api/login") Call<RegisterResponse> login(@Field("email") String email, @Field("password") String password);

  @FormUrlEncoded @POST("api/register") Call<RegisterResponse> register(@Field("username") String username, @Field("email") String email,
                  @Field("password") String password, @Field("referral_code") String referralCode);

  @FormUrlEncoded @POST("api/password-reset") Call<RegisterResponse> resetPassword(@Field("email") String email);

  @GET("api/plans") Call<List<SubscriptionPlan>> getPlans();

  @FormUrlEncoded @POST("api/payments") Call<RegisterResponse> submitPayment(@Header("Authorization") String auth, @Field("plan_id") String planId,
                  @Field("transaction_id") String transactionId);

  @GET("api/payments") Call<List<Map<String, String>>> getPayments(@Header("Authorization") String auth);
}
