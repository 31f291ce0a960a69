/*
 * Shows the vendors whose verified flag is false, read from the "Vendor" node of a Firebase
 * Realtime Database. onCreateView binds the views and calls count, which reads the node once and
 * passes the number of unverified vendors to a callback. If that number is above zero, the list is
 * shown and fetchAndSet reads the node a second time to fill vendorArrayList and attach
 * AdapterVendorVerify. Otherwise, an empty-state text replaces the list and the progress bar is
 * hidden. Both reads use db, so it must be assigned first.
 */
package com.welbezo.app.Fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbezo.app.Adapter.AdapterVendorVerify
import com.welbezo.app.DataModel.Vendor
import com.welbezo.app.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * A simple [Fragment] subclass.
 * Use the [VendorVerify.newInstance] factory method to
 * create an instance of this fragment.
 */
class VendorVerify : Fragment() {

    lateinit var recycler : RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var noVendorPending: TextView

    lateinit var vendorArrayList : ArrayList<Vendor>
    lateinit var db : DatabaseReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        val v = inflater.inflate(R.layout.fragment_vendor_verify, container, false)

        // Both count and fetchAndSet read through this reference, so it has to be set before count
        // is called below.
        db = FirebaseDatabase.getInstance().getReferenceFromUrl("https://welbezo-916c2-default-rtdb.firebaseio.com/").child("Vendor")

        recycler = v.findViewById(R.id.AllVendorsRecycler)
        noVendorPending = v.findViewById(R.id.noVendroPending)
        progressBar = v.findViewById(R.id.VendorVerifyProgressBar)

        // A new list each time the view is created, because fetchAndSet only appends and would
        // otherwise add the same vendors again.
        vendorArrayList = arrayListOf()


        Log.e("HELLO", "VV")
        // count is asynchronous, so this callback runs after the data arrives. For example, with
        // three vendors of which one is verified, e is 2 and the list is shown.
        count {e->
            if(e > 0){
                noVendorPending.visibility = View.GONE
                recycler.visibility = View.VISIBLE

                // The progress bar stays visible until fetchAndSet hides it.
                fetchAndSet()

            }else {
                noVendorPending.visibility = View.VISIBLE
                recycler.visibility = View.GONE
                progressBar.visibility = View.GONE
            }

        }

        return v
    }

    fun fetchAndSet(){
        db.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // If the node does not exist, nothing is changed, so the progress bar keeps
                // showing.
                if (snapshot.exists()){

                    for (vendorSnapshot in snapshot.children){

                        // Children whose value deserializes to null are skipped by the check
                        // below.
                        val vendor = vendorSnapshot.getValue(Vendor::class.java)


                        if (vendor !=  null ){
                            if(!vendor.verified){
                                vendorArrayList.add(vendor)
                            }
                        }

                    }
                    progressBar.visibility = View.GONE
                    // If the fragment has no context when the data arrives, the adapter is set to
                    // null and the list stays empty.
                    recycler.adapter = context?.let { AdapterVendorVerify(it, vendorArrayList, false) }
                    recycler.layoutManager = LinearLayoutManager(context)

                }
            }

            override fun onCancelled(error: DatabaseError) {
                TODO("Not yet implemented")
            }


        })

    }


     /**
      * Uses the same filter as fetchAndSet, so the count matches the number of rows shown unless
      * the data changes between the two reads. The callback is not called when the node is
      * missing.
      */
     fun count(callback: (count: Int) -> Unit){
         var count = 0
        db.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){
                    for (vendorSnapshot in snapshot.children){

                        val vendor = vendorSnapshot.getValue(Vendor::class.java)

                        if (vendor != null) {
                            if (!vendor.verified) {
                                count++
                                Log.e("UNVERIFIED", count.toString())
                            }
                        }

                    }
                    // Report the total number of unverified vendors once
                    callback(count)
                }


            }

            override fun onCancelled(error: DatabaseError) {
                TODO("Not yet implemented")
            }

        })




    }





    companion object {
        /**
         * Factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment VendorVerify.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            VendorVerify().apply {
                // The returned fragment always has an empty arguments bundle.
                arguments = Bundle()
            }
    }
}
