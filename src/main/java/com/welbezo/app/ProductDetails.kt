/*
 * Shows one product, stored under Product/<key> in Firebase Realtime Database, where the key is
 * the "Email" extra with dots turned into commas. onCreate binds the views and points db at that
 * record. It then starts four one-time reads through readProductField, one for each child field.
 * Each read answers asynchronously in its own callback, which either sets the name, decodes the
 * Base64 image with stringToBitmap, or builds the "Rs price / unit" text. db must be set before
 * any readProductField call, since that method reads from it.
 */
package com.welbezo.app

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.welbezo.app.DataModel.Product
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class ProductDetails : AppCompatActivity() {

    private lateinit var db : DatabaseReference
    lateinit var amount: TextView
    lateinit var productArrayList : ArrayList<Product>
    private lateinit var productImage: ImageView
    private  lateinit var productName: TextView
    private lateinit var description: TextView
    private lateinit var buyNow: LinearLayout

    private lateinit var productAvailability: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_product_details)
        // Edge-to-edge drawing lets content run under the status and navigation bars, so the root
        // view is padded by their insets to keep it in view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The activity needs an "Email" string extra; if it is missing, the !! throws and onCreate
        // fails.
        val emailExtra = intent.getStringExtra("Email")!!
        val email = emailToKey(emailExtra)

        Log.e("Email", "$emailExtra and $email")




        productArrayList = ArrayList()
        productImage = findViewById(R.id.ProductDetails_Image)
        productName = findViewById(R.id.ProductNameText_VendorDetails)
        amount = findViewById(R.id.productDetails_AmountPerUnit)
        description = findViewById(R.id.Description_ProductDetails)
        buyNow = findViewById(R.id.continueONCheckout)

        // Every field read below is a direct child of Product/<key>, for example
        // Product/user@mail,com/price.
        db = FirebaseDatabase.getInstance().getReferenceFromUrl("https://your-project-id-default-rtdb.firebaseio.com/").child("Product").child(email)


        // Price and unit live in these locals so the unit callback can put both into the single
        // amount text.
        var priceOfProduct = ""
        var unitOfProduct = ""


        readProductField(email, "name"){name ->
            if (name != null) {
                productName.setText("$name")
            } else {
                Log.e("ERROR", "Something went wrong!")
            }
        }




        readProductField(email, "image"){image ->
            if (image != null) {
                productImage.setImageBitmap(stringToBitmap(image))
            }
        }


        readProductField(email, "price"){price ->
            priceOfProduct = price.toString()
        }

        readProductField(email, "unit"){unit ->
            unitOfProduct = unit.toString()
            amount.setText("Rs  $priceOfProduct / $unitOfProduct")
        }
    }

    /**
     * Reads the child name under db once, without staying subscribed. A present string is passed
     * to callback. A missing value is only logged, and callback is not called. A cancelled read
     * calls callback with null.
     */
    private fun readProductField(emailKey: String, name: String, callback: (String?) -> Unit) {
        db.child(name)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // Attempt to get the value stored under the given key
                    val value = dataSnapshot.getValue(String::class.java)
                    Log.e("VALUE", value.toString())
                    if (value != null) {
                        // If value is not null, invoke the callback with the result
                        callback(value)
                    } else {
                        // If value is null (i.e., the key does not exist), only log it
                        Log.e("ERROR", "Something went wrong! "+value)
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // In case of an error, invoke the callback with null
                    callback(null)
                }
            })
    }



    fun emailToKey(input: String): String {
        // Each '.' is made ',', as ProductAdd does for the key it writes.
        return input.replace('.', ',')
    }
}

/**
 * Turns Base64 text (Base64.DEFAULT) into a Bitmap and returns null when it can't. Malformed
 * Base64 makes decode throw, which the catch turns into null. Bytes that are not an image make
 * decodeByteArray return null.
 */
fun stringToBitmap(encodedString: String): Bitmap? {
    return try {
        val encodeByte: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
