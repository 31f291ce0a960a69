/*
 * Reads the "Vendor" node once when the view is created and keeps every child that maps to Vendor.
 * When the read returns it hides the progress bar and attaches an AdapterUsers over the list. No
 * adapter or layout manager exists before then. A failed read leaves the progress bar spinning
 * with an empty recycler.
 */
package com.welbezo.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbezo.app.Adapter.AdapterUsers
import com.welbezo.app.DataModel.Vendor
import com.welbezo.app.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Lists every vendor of the "Vendor" node, read once.
 */
class VendorList : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vendor_list, container, false)
        val recycler: RecyclerView = view.findViewById(R.id.AllVendorsRecycler)
        val progressBar: ProgressBar = view.findViewById(R.id.VendorListProgressBar)
        val vendorArrayList = arrayListOf<Vendor>()

        // Fires once with the data as it stands, so vendors written later appear only after the
        // view is created again.
        FirebaseDatabase.getInstance().getReference("Vendor").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (vendorSnapshot in snapshot.children) {
                    // ?.let skips children whose value reads back as null.
                    vendorSnapshot.getValue(Vendor::class.java)?.let { vendorArrayList.add(it) }
                }
                progressBar.visibility = View.GONE
                // context is null if the fragment detached before the read returned, and then the
                // recycler keeps no adapter.
                recycler.adapter = context?.let { AdapterUsers(it, vendorArrayList, false) }
                // A RecyclerView with an adapter but no layout manager draws no rows, so both are
                // set here together.
                recycler.layoutManager = LinearLayoutManager(context)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        return view
    }
}
