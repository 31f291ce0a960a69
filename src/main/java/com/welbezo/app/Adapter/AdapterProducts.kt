/*
 * Turns the caller's Product list into RecyclerView rows built from product_item. The adapter
 * keeps the list it is given and reads it on each bind, so changes to that list show only after a
 * notify call. onBindViewHolder fills the three views that ViewHolder looks up once. It also sets
 * a fresh click listener that carries that row's email on to ProductDetails.
 */
package com.welbezo.app.Adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welbezo.app.DataModel.Product
import com.welbezo.app.ProductDetails
import com.welbezo.app.R
import com.welbezo.app.stringToBitmap

/**
 * Lists products by name, price and image; tapping one opens ProductDetails for its email.
 */
class AdapterProducts(private val context: Context, private val productList: ArrayList<Product>) :
    RecyclerView.Adapter<AdapterProducts.ViewHolder>() {

    /**
     * Looks each child view up once per inflated row, so rebinding a recycled row does no further
     * findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.ProductImageOnItem)
        val name: TextView = itemView.findViewById(R.id.productName)
        val price: TextView = itemView.findViewById(R.id.priceProduct)
    }

    /**
     * Passing parent with attachToRoot false gives the row the parent's layout params and leaves
     * attaching it to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.product_item, parent, false))

    override fun getItemCount() = productList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = productList[position]
        holder.name.text = product.name
        // For price "40" and unit "kg" this shows "Rs 40 / kg".
        holder.price.text = "Rs ${product.price} / ${product.unit}"
        holder.image.setImageBitmap(stringToBitmap(product.image))
        // setOnClickListener replaces the listener from the row's previous bind, so a recycled row
        // opens only the product it now shows.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, ProductDetails::class.java).putExtra("Email", product.email))
        }
    }
}
