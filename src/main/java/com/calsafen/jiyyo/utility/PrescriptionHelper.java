package com.calsafen.jiyyo.utility;

import com.DaldaNia.Model.ModelPrescription;
import com.DaldaNia.Model.ModelPrescriptionItems;
import com.calsafen.jiyyo.care_provider.pojo_class.PersonalDetail;
import com.calsafen.jiyyo.care_provider.prescription.models.ProviderProfile;
import com.calsafen.jiyyo.model.utils.AppUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrescriptionHelper {
    /**
     * Holds the same three keys as profileTypeLabels, so keep the two in step.
     */
    public static Set<String> validProfileTypes;
    static {
        validProfileTypes = new HashSet<String>();
        validProfileTypes.add("bhud-barrier-baddi/mhu-baddi");
        validProfileTypes.add("bhud-barrier-baddi/doctor-mhu-baddi");
        validProfileTypes.add("bhud-barrier-baddi/dental-mhu-baddi");
    }

    public static Map<String, String> profileTypeLabels;
    static {
        profileTypeLabels = new HashMap<String, String>();
        profileTypeLabels.put("bhud-barrier-baddi/mhu-baddi", "Admind");
        profileTypeLabels.put("bhud-barrier-baddi/doctor-mhu-baddi", "Fulltime");
        profileTypeLabels.put("bhud-barrier-baddi/dental-mhu-baddi", "Consultant");
    }

    /**
     * Changes the items in place and returns the same list; a null list returns null. Each item
     * gets a new uid and id and loses its bill item link.
     */
    public static List<ModelPrescriptionItems> resetItemIds(List<ModelPrescriptionItems> items) {
        if (items != null) {
            for (ModelPrescriptionItems mpi : items) {
                mpi.setUid(AppUtils.generateShortId());
                mpi.setId(AppUtils.generateShortId());
                mpi.setBillItemId(null);//Setting bill item ID to be null
            }
        }
        return items;
    }

    /**
     * Types labelled Consultant or Fulltime map to the mhu-baddi type. The Admind type and unknown
     * types (null label) are returned unchanged.
     */
    public static String mapProfileType(String profileType) {
        String label = profileTypeLabels.get(profileType);
        if ("Consultant".equalsIgnoreCase(label)) return "bhud-barrier-baddi/mhu-baddi";
        else if ("Fulltime".equalsIgnoreCase(label)) return "bhud-barrier-baddi/mhu-baddi";
        return profileType;
    }

    /**
     * Returns true at the first item whose type is "Medicine" (ignoring case) and whose bill item
     * id is accepted by StringUtils.isEmpty. A null prescription or null item list gives false.
     */
    public static final boolean hasUnbilledMedicine(ModelPrescription mp) {
        if (mp != null && mp.getPrescriptionItems() != null) {
            for (ModelPrescriptionItems mpi : mp.getPrescriptionItems()) {
                if (mpi.getItemType() != null && mpi.getItemType().equalsIgnoreCase("Medicine")) {
                    if (org.apache.commons.lang3.StringUtils.isEmpty(mpi.getBillItemId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** True when a pharmacy bill has been generated for the prescription. A null prescription gives false. */
    public static boolean isBilled(ModelPrescription mp) {
        return mp != null && mp.isPharmacyBillGenerated();
    }

    /**
     * Always replaces pp's personal detail with a new object. Fields accepted by StringUtils.isEmpty are
     * skipped and keep PersonalDetail's defaults. A null pp does nothing.
     */
    public static void copyPersonalDetail(final ProviderProfile pp) {
        PersonalDetail pd = new PersonalDetail();

        if (pp != null) {
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pp.getName())) pd.setName(pp.getName());
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pp.getAddress())) pd.setAddress(pp.getAddress());
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pp.getGender())) pd.setGender(pp.getGender());
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pp.getMobileNumber())) pd.setMobileNumber(pp.getMobileNumber());
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pp.getZipCode())) pd.setZipCode(pp.getZipCode());
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pp.getQualification())) pd.setQualification(pp.getQualification());
            if (!org.apache.commons.lang3.StringUtils.isEmpty(pp.getWorkingHours())) pd.setWorkingHours(pp.getWorkingHours());
            pp.setPersonalDetail(pd);
        }
    }
}
