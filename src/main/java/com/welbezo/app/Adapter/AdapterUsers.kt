/*
 * Turns the caller's Vendor list into RecyclerView rows built from vender_item. The adapter reads
 * that same list on each bind, and the image comes from decoding the vendor's image string with
 * stringToBitmap. The rows have no click handling.
 */
package com.welbezo.app.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbezo.app.DataModel.Vendor
import com.welbezo.app.R
import com.welbezo.app.stringToBitmap

/**
 * Lists vendors by name, address and profile image.
 */
class AdapterUsers(private val context: Context, private val vendorList: ArrayList<Vendor>, flag: Boolean) :
    RecyclerView.Adapter<AdapterUsers.ViewHolder>() {

    /**
     * Finds the row's views once per inflated row, so later binds only set their content.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.VendorImageOnItem)
        val name: TextView = itemView.findViewById(R.id.vendorName)
        val address: TextView = itemView.findViewById(R.id.addressVendor)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.vender_item, parent, false))

    override fun getItemCount() = vendorList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vendor = vendorList[position]
        holder.name.text = vendor.name
        holder.address.text = vendor.address
        // Decodes the stored image string each time a row is bound, including when a recycled row
        // is rebound.
        holder.image.setImageBitmap(stringToBitmap(vendor.image))
    }
}
