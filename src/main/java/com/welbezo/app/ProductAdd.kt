/*
 * Collects a product's name, e-mail, price, unit and picture, and saves them as one Product record
 * in Firebase Realtime Database. Tapping the upload text opens an image picker. The picked image
 * is shown in the preview and kept as a Base64 PNG string in productImage. Tapping continue reads
 * the fields, turns the e-mail into a database key and validates everything with checkFilled. Only
 * if that passes does it call databaseCreate, which closes the screen after a successful write.
 * Because productImage is shared between the picker callback and the save click, a picture must be
 * picked before saving can succeed.
 */
package com.welbezo.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.welbezo.app.DataModel.Product
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.StorageReference
import java.io.ByteArrayOutputStream

class ProductAdd : AppCompatActivity() {
    private lateinit var name: EditText
    private lateinit var email: EditText
    private lateinit var price: EditText
    private lateinit var unit: EditText
    private lateinit var backPage: ImageView
    private lateinit var continueCheckout: TextView
    private lateinit var profileImageBTN: TextView
    private lateinit var bannerImageBTN: TextView
    private lateinit var citySpinner: Spinner
    private lateinit var stateSpinner: Spinner
    private lateinit var profile: ImageView
    lateinit var database: DatabaseReference
    lateinit var storageReference: StorageReference
    lateinit var imageURI: Uri
    var productImage = ""

    /**
     * This is registered as a field initializer because activity result launchers must be
     * registered before the activity reaches the started state.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data!!
                // Inside this block, any exception from reading, decoding or compressing is shown
                // as a toast, and productImage keeps its previous value.
                try {
                    val uriImage = data.data!!
                    val inputStream = contentResolver.openInputStream(uriImage)
                    val myBitMap = BitmapFactory.decodeStream(inputStream)
                    inputStream!!.close()
                    profile.setImageBitmap(myBitMap)
                    profile.visibility = View.VISIBLE
                    val stream = ByteArrayOutputStream()
                    myBitMap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val bytes = stream.toByteArray()
                    // Base64.DEFAULT wraps lines, so the stored string contains newlines. This
                    // string is what checkFilled tests for emptiness.
                    productImage = Base64.encodeToString(bytes, Base64.DEFAULT)
                    profile.setImageBitmap(myBitMap)
                    Toast.makeText(
                        this@ProductAdd,
                        "DONE",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (ex: Exception) {
                    Toast.makeText(
                        this@ProductAdd,
                        ex.message.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.activity_product_add)
        // With edge-to-edge enabled, this padding keeps the root layout clear of the status and
        // navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        name = findViewById(R.id.Input_NameProductAdd)
        email = findViewById(R.id.Input_EmailProductAdd)
        price = findViewById(R.id.Input_PriceProductAdd)
        unit = findViewById(R.id.Input_UnitProductAdd)
        profileImageBTN = findViewById(R.id.uploadProfileText_ONTAP)
        backPage = findViewById(R.id.iconBack_ProductAdd)
        continueCheckout = findViewById(R.id.continueONCheckout)
        profile = findViewById(R.id.uploadedProfileImageView)
        database =
            FirebaseDatabase.getInstance().getReferenceFromUrl("https://sample-project-default-rtdb.example/")
        continueCheckout.setOnClickListener {
            val nameNow = name.text.toString()
            val emailNow = email.text.toString()
            val priceNow = price.text.toString()
            val unitNow = unit.text.toString()
            // The key is derived before validation, but it is only used once checkFilled returns
            // true.
            val emailKey = emailToKey(emailNow)
            val productDetail = Product(
                nameNow,
                emailNow,
                priceNow,
                unitNow,
                productImage
            )

            // If any check fails, nothing is written and the screen stays open with the entered
            // values.
            if (checkFilled(nameNow, emailNow, priceNow, unitNow, productImage)) {
                databaseCreate(emailKey, productDetail)

            }

        }
        backPage.setOnClickListener {
            finish()
        }
        profileImageBTN.setOnClickListener {
            selectImage()
        }
    }

    private fun checkFilled(
        nameNow: String,
        emailNow: String,
        priceNow: String,
        unitNow: String,
        productImage: String
    ): Boolean {
        if (nameNow.isEmpty()) {
            name.error = "Required!"
            return false
        }
        if (emailDomain(emailNow) != "gmail.com") {
            email.error = "Required!"
            return false
        }
        if (priceNow.isEmpty()) {
            price.error = "Required!"
            return false
        }
        if (unitNow.isEmpty()) {
            unit.error = "Required!"
            return false
        }


        if (productImage == "") {
            Toast.makeText(this, "Product product Image!", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * The record is written at Product/<emailKey>. setValue replaces whatever is stored there, so
     * a second product saved with the same e-mail overwrites the first one.
     */
    private fun databaseCreate(emailKey: String, productDetail: Product) {
        Log.e("INFO", "$emailKey $productDetail $database")
        database.child("Product")
            .child(emailKey).setValue(productDetail)
            .addOnCompleteListener {
                Log.e("DATABASE", database.toString())
                // Finishing only on success lets the user retry after a failed write without
                // re-entering anything.
                if (it.isSuccessful) {
                    finish()
                } else {
                    Toast.makeText(
                        this, "Something went wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
    }

    // Returns the text after the last '@' (the e-mail domain).
    fun emailDomain(email: String): String {
        val parts = email.split("@")
        // With no '@' in the input, split returns a single part, so the whole string comes back
        // and fails the "gmail.com" check.
        return parts.last()
    }

    // Returns the e-mail with each '.' made ',' (a database key may not hold '.').
    fun emailToKey(input: String): String {
        return input.replace('.', ',')
    }

    /**
     * This opens a content chooser limited to images. Its result comes back through imageLauncher,
     * which fills productImage.
     */
    fun selectImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        imageLauncher.launch(intent)
    }
}
