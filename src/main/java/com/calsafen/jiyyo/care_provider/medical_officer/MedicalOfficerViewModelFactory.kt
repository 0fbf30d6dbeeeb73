package com.calsafen.jiyyo.care_provider.medical_officer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MedicalOfficerViewModelFactory(private val context: Context, private val referredByIdn: String): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(MedicalOfficerViewModel::class.java) -> {
                // Unchecked cast holds: this branch runs only when modelClass is
                // MedicalOfficerViewModel or a supertype.
                MedicalOfficerViewModel(context, referredByIdn) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
