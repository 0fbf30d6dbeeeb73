package com.DaldaNia;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.DaldaNia.dao.AttachementsDAO;
import com.DaldaNia.dao.CommentsDAO;
import com.DaldaNia.dao.DiagnoseDAO;
import com.DaldaNia.dao.DoctorDAO;
import com.DaldaNia.dao.IncomingReferralsDao;
import com.DaldaNia.dao.JiyyoExceptionLogDAO;
import com.DaldaNia.dao.LabBillDAO;
import com.DaldaNia.dao.LabReportDAO;
import com.DaldaNia.dao.OutgoingReferralsDao;
import com.DaldaNia.dao.PatientDAO;
import com.DaldaNia.dao.PrescriptionDAO;
import com.DaldaNia.dao.SymptomsDAO;
import com.DaldaNia.dao.TagsDAO;
import com.calsafen.jiyyo.pharmacyoffline.GeneratedBillsDAO;
import com.calsafen.jiyyo.pharmacyoffline.LocalInventoryDAO;

/**
 * Room generates the implementation, and each abstract accessor returns a DAO bound to this one
 * database.
 */
public abstract class DBJiyyoRoom extends RoomDatabase {
   private static DBJiyyoRoom instance;

   /**
    * Synchronized so concurrent first calls build only one instance. Later calls return that
    * instance and ignore the context they pass.
    */
   public static synchronized DBJiyyoRoom getInstance(Context context) {
      if (instance == null) {
         // Room uses this name for the database file, so renaming it opens a new, empty database.
         RoomDatabase.Builder builder = Room.databaseBuilder(context, DBJiyyoRoom.class, "JiyyoHIMSDB");
         builder.fallbackToDestructiveMigration();
         instance = (DBJiyyoRoom)builder.build();
      }

      return instance;
   }

   public abstract AttachementsDAO attachementsDAO();

   public abstract CommentsDAO commentsDAO();

   public abstract DiagnoseDAO diagnoseDAO();

   public abstract DoctorDAO doctorDAO();

   public abstract GeneratedBillsDAO generatedBillsDAO();

   public abstract IncomingReferralsDao incomingReferralsDao();

   public abstract JiyyoExceptionLogDAO jiyyoExceptionLogDAO();

   public abstract LabBillDAO labBillsDAO();

   public abstract LabReportDAO labReportDao();

   public abstract LocalInventoryDAO localInventoryDAO();

   public abstract OutgoingReferralsDao outgoingReferralsDao();

   public abstract PatientDAO patientDao();

   public abstract PrescriptionDAO prescriptionDAO();

   public abstract SymptomsDAO symptomsDAO();

   public abstract TagsDAO tagsDAO();
}
