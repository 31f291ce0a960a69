/*
 * Shows an admin dashboard with the number of vendors and products stored in the Firebase Realtime
 * Database. onCreateView inflates the layout, binds the count labels and progress bars, then
 * starts one single-value read per node. Each read calls back with a running count per child, and
 * the callback hides that node's progress bar and writes the count. The two reads are independent,
 * so either label may update first.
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
import com.welbezo.app.DataModel.Product
import com.welbezo.app.DataModel.Vendor
import com.welbezo.app.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * A simple [Fragment] subclass.
 * Use the [AdminDashboard.newInstance] factory method to
 * create an instance of this fragment.
 */
class AdminDashboard : Fragment() {
    /**
     * Root of the database, assigned in onCreateView and read by both counting methods, which
     * would throw if run before it is set.
     */
    private lateinit var db: DatabaseReference
    private lateinit var progressProduct: ProgressBar
    private lateinit var progressVendor: ProgressBar
    private lateinit var totalProduct: TextView
    private lateinit var totalVendor: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_admin_dashboard, container, false)

        db = FirebaseDatabase.getInstance().getReferenceFromUrl("https://<project-id>-default-rtdb.firebaseio.com/")
        totalVendor = view.findViewById(R.id.Admin_TotalVendorCount)
        totalProduct = view.findViewById(R.id.Admin_TotalProductCount)

        progressVendor = view.findViewById(R.id.progressBar_DashboardAdminVendor)
        progressProduct = view.findViewById(R.id.progressBar_DashboardAdminProducts)


        // Called once per vendor child, so the label steps 1, 2, 3 up to the total; with no
        // vendors it is never called and the bar stays visible.
        countVendors { count ->
            Log.e("RESULT USER", count.toString())
            progressVendor.visibility = View.GONE
            totalVendor.text = "$count"
        }

        countProducts { count ->
            Log.e("RESULT USER", count.toString())
            progressProduct.visibility = View.GONE
            totalProduct.text = "$count"
        }

        return view
    }

    // Reports the running count after each child of the "Vendor" node
    private fun countVendors(callback: (Int) -> Unit) {
        // Held outside the listener so every child in the loop increments the same counter; three
        // children give callback values 1, 2 and 3.
        var vendorNum = 0
        db.child("Vendor").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing or empty node skips the loop, so no callback fires.
                if (snapshot.exists()) {
                    for (child in snapshot.children) {
                        val vendor = child.getValue(Vendor::class.java)
                        vendorNum += 1

                        // Invoked inside the loop rather than after it, so the caller receives
                        // every intermediate count and the last one equals the child count.
                        callback(vendorNum)
                    }
                }
            }

            // Errors are not passed to the callback, so the vendor progress bar stays shown.
            override fun onCancelled(error: DatabaseError) {
            }
        })
    }

    // Reports the running count after each child of the "Product" node
    private fun countProducts(callback: (Int) -> Unit) {
        // Same running-count pattern as countVendors, applied to the "Product" node.
        var productNum = 0
        db.child("Product").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                if (snapshot.exists()) {
                    for (child in snapshot.children) {
                        val product = child.getValue(Product::class.java)
                        // Counted whether or not the child decodes into a Product.
                        productNum += 1

                        callback(productNum)
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }


    companion object {
        /**
         * Factory method that creates a new instance of this fragment
         * with an empty arguments bundle; the parameters are not stored.
         *
         * @return A new instance of fragment AdminDashboard.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AdminDashboard().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
