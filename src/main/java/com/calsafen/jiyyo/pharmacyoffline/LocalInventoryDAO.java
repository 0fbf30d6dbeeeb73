package com.calsafen.jiyyo.pharmacyoffline;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.calsafen.jiyyo.pharmacyoffline.model.HelpageMedicinesPh;

import java.util.List;

/**
 * Local medicine stock, keyed by medicineId.
 */
@Dao
public interface LocalInventoryDAO {

    /**
     * REPLACE overwrites an existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HelpageMedicinesPh helpageMedicinesPH);

    @Update
    void update(HelpageMedicinesPh helpageMedicinesPH);

    @Query(value = "SELECT * FROM HelpageMedicinesPH where medicineId = :id")
    HelpageMedicinesPh getLocalMedObj(String id);

    /**
     * Exact name match. Room returns null when no row matches and returns one row when several
     * match.
     */
    @Query(value = "SELECT * FROM HelpageMedicinesPH where medicineName = :name")
    HelpageMedicinesPh getLocalMedObjByName(String name);

    @Query(value = "SELECT * FROM HelpageMedicinesPH where doctorId =:doctorId")
    List<HelpageMedicinesPh> getLocalInventory(String doctorId);

    @Delete
    void delete(HelpageMedicinesPh helpageMedicinesPH);

}
