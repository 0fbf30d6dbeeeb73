package com.calsafen.jiyyo.pharmacyoffline;

import com.calsafen.jiyyo.pharmacyoffline.model.BillViewModelOffline;

/**
 * Static forwarders that take an untyped object and call the matching GeneratedBillsDAO method.
 */
public final class GeneratedBillsDaoDefaults {

    /**
     * The cast throws ClassCastException for anything that is not a BillViewModelOffline; the same
     * holds for update and delete.
     */
    public static void $default$insert(GeneratedBillsDAO _this, Object object) {
        _this.insert((BillViewModelOffline) object);
    }

    public static void $default$update(GeneratedBillsDAO _this, Object object) {
        _this.update((BillViewModelOffline) object);
    }

    public static void $default$delete(GeneratedBillsDAO _this, Object object) {
        _this.delete((BillViewModelOffline) object);
    }
}
