package com.DaldaNia.Model;

import java.util.Date;

/**
 * Plain holder with no validation: every field starts null. Setters keep the Date references they
 * are given, so a caller that later changes that Date also changes this object. createdAt and
 * creationDate are separate fields and are not kept in step.
 */
public class Diagnose {

  private Date createdAt;
  private String creationDate;
  private String description;
  private String displayStr;
  private String id;
  private String idn;
  private Date modifiedAt;
  private String patientId;
  private String providerId;
  


  public Date getCreatedAt() {
    return this.createdAt;
  }
  
  public String getCreationDate() {
    return this.creationDate;
  }
  
  public String getDescription() {
    return this.description;
  }
  
  public String getDisplayStr() {
    return this.displayStr;
  }
  
  public String getId() {
    return this.id;
  }
  
  public String getIdn() {
    return this.idn;
  }

  public Date getModifiedAt() {
    return this.modifiedAt;
  }
  
  public String getPatientId() {
    return this.patientId;
  }
  
  public String getProviderId() {
    return this.providerId;
  }
  
  public void setCreatedAt(Date createdAt) {
    this.createdAt = createdAt;
  }
  
  public void setCreationDate(String creationDate) {
    this.creationDate = creationDate;
  }
  
  public void setDescription(String description) {
    this.description = description;
  }
  
  public void setDisplayStr(String displayStr) {
    this.displayStr = displayStr;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public void setIdn(String idn) {
    this.idn = idn;
  }

  public void setModifiedAt(Date modifiedAt) {
    this.modifiedAt = modifiedAt;
  }
  
  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }
  
  public void setProviderId(String providerId) {
    this.providerId = providerId;
  }
}
