package com.calsafen.jiyyo.care_provider.medical_officer

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calsafen.jiyyo.patient_data.newHomeScreen.adapter.toast
import com.jiyyo.lyfe.R

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MedicalOfficerActivity : AppCompatActivity() {

    lateinit var viewModel: MedicalOfficerViewModel

    lateinit var mainListAdapter: MainListAdapter

    private fun setupList() {
        mainListAdapter = MainListAdapter()
        mainListAdapter.onItemClick = {
            toast(it.patientName)
        }
        val rv = findViewById<RecyclerView>(R.id.referralList)!!
        val layoutManager = LinearLayoutManager(rv.context)
        rv.layoutManager = layoutManager
        rv.setHasFixedSize(true)
        rv.adapter = mainListAdapter
    }

    private fun setupView() {
        // lifecycleScope stops collecting when the activity is destroyed, while cachedIn keeps
        // loaded pages in the ViewModel.
        lifecycleScope.launch {
            viewModel.listData.collectLatest {
                // submitData suspends until newer PagingData arrives, so it must run inside the
                // coroutine.
                mainListAdapter.submitData(it)
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            MedicalOfficerViewModelFactory(this, "")
        ).get(
            MedicalOfficerViewModel::class.java
        )
    }

    /**
     * Order matters: setupView reads both lateinit fields, so the ViewModel and adapter must exist
     * first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.medical_officer_ui)
        setupViewModel()
        setupList()
        setupView()
    }
}
