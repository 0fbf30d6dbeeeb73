package com.calsafen.jiyyo.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddPatient {

  @SerializedName("connectionReason")
  @Expose
  private String connectionReason;
  @SerializedName("doctorIdn")
  @Expose
  private String doctorIdn;
  @SerializedName("id")
  @Expose
  private String id;
  @SerializedName("userId")
  @Expose
  private String userId;


  public String getId() {
    return id;
  }

  public String getUserId() {
    return userId;
  }

  public String getconnectionReason() {
    return connectionReason;
  }

  public String getdoctorIdn() {
    return doctorIdn;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setconnectionReason(String connectionReason) {
    this.connectionReason = connectionReason;
  }

  public void setdoctorIdn(String doctorIdn) {
    this.doctorIdn = doctorIdn;
  }

  @Override
  public String toString() {
    // This builds a new pretty-printing Gson on every call. Default Gson leaves out null fields,
    // so unset values do not appear in the output.
    GsonBuilder gson = new GsonBuilder();
    Gson prettyJson = gson.setPrettyPrinting().create();

    return prettyJson.toJson(this);
  }
}
