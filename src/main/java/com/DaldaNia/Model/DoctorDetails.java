package com.DaldaNia.Model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable with no declared serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or retyping a field changes it, and older serialized copies can then no longer
 * be read back. Fields start null, and setters store what they are given, including mutable Date
 * references, without checks.
 */
public class DoctorDetails implements Serializable {

  private Date creation;
  private String doctorAddress;
  private String doctorIdn;
  private String doctorName;
  private String doctorSpeciality;
  private String doctorTitle;
  private String id;
  private String patientId;
  private String status;
  private Date updated;
  
  public Date getCreation() {
    return this.creation;
  }
  
  public String getDoctorAddress() {
    return this.doctorAddress;
  }
  
  public String getDoctorIdn() {
    return this.doctorIdn;
  }
  
  public String getDoctorName() {
    return this.doctorName;
  }
  
  public String getDoctorSpeciality() {
    return this.doctorSpeciality;
  }
  
  public String getDoctorTitle() {
    return this.doctorTitle;
  }
  
  public String getId() {
    return this.id;
  }
  
  public String getPatientId() {
    return this.patientId;
  }
  
  public String getStatus() {
    return this.status;
  }
  
  public Date getUpdated() {
    return this.updated;
  }
  
  public void setCreation(Date creation) {
    this.creation = creation;
  }
  
  public void setDoctorAddress(String doctorAddress) {
    this.doctorAddress = doctorAddress;
  }

  public void setDoctorIdn(String doctorIdn) {
    this.doctorIdn = doctorIdn;
  }

  public void setDoctorName(String doctorName) {
    this.doctorName = doctorName;
  }

  public void setDoctorSpeciality(String doctorSpeciality) {
    this.doctorSpeciality = doctorSpeciality;
  }

  public void setDoctorTitle(String doctorTitle) {
    this.doctorTitle = doctorTitle;
  }
  
  public void setId(String id) {
    this.id = id;
  }
  
  public void setPatientId(String patientId) {
    this.patientId = patientId;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setUpdated(Date updated) {
    this.updated = updated;
  }

}
