package com.DaldaNia;

import com.DaldaNia.Model.BaseWrapper;

import java.util.Date;

/**
 * Package-private. Both fields are mutable and the constructor accepts null for either.
 */
class LastPrescriptionDateWrapper extends BaseWrapper {
   private String id;
   private Date lastPrescriptionDate;

   public LastPrescriptionDateWrapper(String pId, Date pLastPrescriptionDate) {
      this.id = pId;
      this.lastPrescriptionDate = pLastPrescriptionDate;
   }

   public String getId() {
      return this.id;
   }

   /**
    * Returns the held Date itself, not a copy, so mutating it changes this wrapper.
    */
   public Date getLastPrescriptionDate() {
      return this.lastPrescriptionDate;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setLastPrescriptionDate(Date lastPrescriptionDate) {
      this.lastPrescriptionDate = lastPrescriptionDate;
   }
}
