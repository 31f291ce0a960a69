/*
 * Binds the caller's vendor list to rows that carry Accept and Decline buttons. Each bind works
 * out the vendor's database reference from its email, and both buttons change that node. Both
 * buttons then call removeRow, which removes the entry from the shared list and animates the row
 * out. The database write is not awaited, so the row disappears at once.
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
import com.google.firebase.database.FirebaseDatabase

/**
 * Lists vendors waiting for verification with their payment screenshot. Accept sets verified on the
 * vendor's node, Decline removes the node; either way the row leaves the list.
 */
class AdapterVendorVerify(private val context: Context, private val vendorList: ArrayList<Vendor>, flag: Boolean) :
    RecyclerView.Adapter<AdapterVendorVerify.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.vendorName)
        val email: TextView = itemView.findViewById(R.id.emailText)
        val payment: ImageView = itemView.findViewById(R.id.paymentImageView)
        val accept: View = itemView.findViewById(R.id.vendorVerification_Accept)
        val decline: View = itemView.findViewById(R.id.vendorVerification_Decline)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.vender_verify_item, parent, false))

    override fun getItemCount() = vendorList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vendor = vendorList[position]
        holder.name.text = vendor.name
        holder.email.text = vendor.email
        // The payment image string is decoded on every bind, just like the profile images in the
        // other adapters.
        holder.payment.setImageBitmap(stringToBitmap(vendor.paymentScreenShort))
        // JoiningForm stores each vendor under its email with each '.' made ','
        val vendorRef = FirebaseDatabase.getInstance().getReference("Vendor")
            .child(vendor.email.toString().replace('.', ','))
        // Sets only the verified child, so the vendor's other fields stay as they are.
        holder.accept.setOnClickListener {
            vendorRef.child("verified").setValue(true)
            removeRow(holder)
        }
        holder.decline.setOnClickListener {
            // Writing null to the vendor's node deletes it and all of its children.
            vendorRef.setValue(null)
            removeRow(holder)
        }
    }

    /**
     * Reads the holder's position when the button is tapped rather than capturing it at bind time,
     * because earlier removals move later rows up. With rows A, B, C and A removed, C's holder
     * then reports 1, not 2.
     */
    private fun removeRow(holder: ViewHolder) {
        val position = holder.bindingAdapterPosition
        vendorList.removeAt(position)
        notifyItemRemoved(position)
    }
}
