/*
 * Reads the whole "Product" node once when the view is created and fills a list with the children
 * that map to Product. It then hides the progress bar and attaches an AdapterProducts over that
 * list. Until the read returns, the RecyclerView has no adapter or layout manager and only the
 * progress bar shows. The list is created fresh in each onCreateView, so recreating the view reads
 * the data again.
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
import com.welbezo.app.Adapter.AdapterProducts
import com.welbezo.app.DataModel.Product
import com.welbezo.app.R
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Lists every product of the "Product" node, read once.
 */
class ProductList : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_product_list, container, false)
        val recycler: RecyclerView = view.findViewById(R.id.AllProductsRecycler)
        val progressBar: ProgressBar = view.findViewById(R.id.ProductListProgressBar)
        val productArrayList = arrayListOf<Product>()

        // A single-value listener fires once with the current data and does not follow later
        // changes, so products added afterwards show only when the view is created again.
        FirebaseDatabase.getInstance().getReference("Product").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                for (productSnapshot in snapshot.children) {
                    // ?.let skips any child whose value reads back as null, so only mapped
                    // products reach the list.
                    productSnapshot.getValue(Product::class.java)?.let { productArrayList.add(it) }
                }
                // The progress bar is hidden only on a successful read; onCancelled leaves it
                // showing.
                progressBar.visibility = View.GONE
                // By the time the callback runs the fragment may be detached with a null context,
                // and then no adapter is set.
                recycler.adapter = context?.let { AdapterProducts(it, productArrayList) }
                // RecyclerView lays out no rows until it has a layout manager, so rows appear only
                // once this is set.
                recycler.layoutManager = LinearLayoutManager(context)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
        return view
    }
}
