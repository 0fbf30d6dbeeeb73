package com.calsafen.jiyyo.care_provider.fragment

import android.util.Log

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

/**
 * Holds no state, so one shared instance serves every query's success callback.
 */
object InitFirebaseDataSuccessListener : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(result: QuerySnapshot?) {
        for (document in result!!) {
            Log.d("TAGOne", document.id + " => " + document.data)
        }
    }
}
