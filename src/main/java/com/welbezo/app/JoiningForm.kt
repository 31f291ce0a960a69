/*
 * Collects a vendor's registration details and two picked images, validates them, and writes one
 * Vendor record to Firebase Realtime Database under a key built from the email. onCreate wires the
 * form views, the submit handler, the state spinner and the two image-picker buttons. Each picker
 * result is decoded, shown in its ImageView and kept as Base64 PNG text in profileImage or
 * bannerImage. The submit handler reads those fields, so validation only passes after both pickers
 * have returned an image. A successful write opens MainActivity and closes this screen.
 */
package com.welbezo.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.welbezo.app.DataModel.Vendor
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.StorageReference

import java.io.ByteArrayOutputStream

class JoiningForm : AppCompatActivity() {
    /**
     * Root reference assigned in onCreate; records are written under its "Vendor" child.
     */
    lateinit var database: DatabaseReference
    /**
     * Base64 text of the last decoded profile picture; an empty string means none yet, which
     * checkIsFilled treats as missing.
     */
    var profileImage = ""
    var bannerImage = ""
    /**
     * Copied into every Vendor as it stands; nothing in this class assigns it.
     */
    var subscribed: Boolean = false

    private lateinit var name: EditText
    private lateinit var email: EditText
    private lateinit var phone: EditText
    private lateinit var address: EditText

    private lateinit var aadhar: EditText
    private lateinit var pan: EditText
    private lateinit var gst: EditText

    private lateinit var profile: ImageView
    private lateinit var banner: ImageView


    private lateinit var backPage: ImageView
    private lateinit var profileImageBTN: TextView
    private lateinit var bannerImageBTN: TextView
    private lateinit var continueCheckout: TextView

    private lateinit var citySpinner: Spinner
    private lateinit var stateSpinner: Spinner
    lateinit var imageURI: Uri

    lateinit var storageReference: StorageReference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_joining_form)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // May be null when the launching intent lacks this extra; the submit handler asserts it
        // non-null when building the Vendor.
        val paymentImage = intent.getStringExtra("paymentScreenShort")

        name = findViewById(R.id.Input_NameRegistration)
        email = findViewById(R.id.Input_EmailRegistration)
        phone = findViewById(R.id.Input_PhoneRegistration)
        address = findViewById(R.id.Input_AddressRegistration)
        aadhar = findViewById(R.id.Input_AadhaarRegistration)
        pan = findViewById(R.id.Input_PANRegistration)
        gst = findViewById(R.id.Input_GSTRegistration)
        backPage = findViewById(R.id.iconBack_Registration)
        profileImageBTN = findViewById(R.id.uploadProfileText_ONTAP)
        bannerImageBTN = findViewById(R.id.uploadBannerText_ONTAP)
        continueCheckout = findViewById(R.id.continueONCheckout)
        stateSpinner = findViewById(R.id.statusSpinner_Registration)
        citySpinner = findViewById(R.id.citySpinner_Registration)
        profile = findViewById(R.id.uploadedProfileImageView)
        banner = findViewById(R.id.uploadedBannerImageView)

        database =
            FirebaseDatabase.getInstance()
                .getReferenceFromUrl("https://your-project-id-default-rtdb.firebaseio.com/")

        // Reads every field at tap time, so each submission uses the current text and the latest
        // picked images.
        continueCheckout.setOnClickListener {
            val nameNow = name.text.toString()
            val emailNow = email.text.toString()
            val phoneNow = phone.text.toString()
            val addressNow = address.text.toString()
            val aadhaarNow = aadhar.text.toString()
            val panNow = pan.text.toString()
            val gstNow = gst.text.toString()

            val emailKey = emailToKey(emailNow)
            Log.e("EMAIL SPLITTED", emailKey)

            // Built before validation, with verified always false and planType 1; the non-null
            // assertion on paymentImage throws here if the extra was absent, before checkIsFilled
            // is reached.
            val vendorDetail = Vendor(
                name = nameNow,
                phone = phoneNow,
                email = emailNow,
                address = addressNow,
                aadhaar = aadhaarNow,
                pan = panNow,
                gstNumber = gstNow,
                verified = false,
                image = profileImage,
                bannerImage = bannerImage,
                subscribed = subscribed,
                planType = 1,
                paymentScreenShort = paymentImage!!
            )
            // Only a fully valid form reaches the write; otherwise checkIsFilled has already
            // flagged the first failing input.
            if (checkIsFilled(
                    nameNow,
                    phoneNow,
                    emailNow,
                    addressNow,
                    aadhaarNow,
                    panNow,
                    gstNow,
                    profileImage,
                    bannerImage,
                    paymentImage
                )
            ) {
                databaseCreate(emailKey, vendorDetail)
            }
        }
        // Fills only the state spinner; the selected entry is shown in a toast but is not stored
        // in the Vendor record.
        val languages = resources.getStringArray(R.array.Languages)
        Log.e("LANGUAGE_ARRAY",languages.toString())
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item, languages
        )
        stateSpinner.adapter = adapter
        Log.e("step 1",languages.toString())

        stateSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View, position: Int, id: Long
            ) {
                // position indexes the same array given to the adapter, so it always names the
                // shown entry.
                Toast.makeText(
                    this@JoiningForm,
                    getString(R.string.selected_item) + " " +
                            "${languages[position]}",
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        backPage.setOnClickListener {
            finish()
        }
        // The preview is cleared before the picker opens; if the picker is cancelled, profileImage
        // keeps its earlier value while the view stays empty.
        profileImageBTN.setOnClickListener {
            profile.setImageResource(ResourcesCompat.ID_NULL)
            selectImageProfile()
        }
        bannerImageBTN.setOnClickListener {
            banner.setImageResource(ResourcesCompat.ID_NULL)
            selectImageBanner()
        }
    }

    private fun checkIsFilled(
        nameNow: String,
        phoneNow: String,
        emailNow: String,
        addressNow: String,
        aadhaarNow: String,
        panNow: String,
        gstNow: String,
        profileImage: String,
        bannersImage: String,
        paymentImage: String,
    ): Boolean {

        if (nameNow.isEmpty()) {
            name.error = "Required!"
            return false
        } else if (phoneNow.isEmpty()) {
            phone.error = "Required!"
            return false
        } else if (emailDomain(emailNow) != "gmail.com") {
            email.error = "Required!"
            return false
        } else if (addressNow.isEmpty()) {
            address.error = "Required!"
            return false
        } else if (aadhaarNow.isEmpty()) {
            aadhar.error = "Required!"
            return false
        } else if (panNow.isEmpty()) {
            pan.error = "Required!"
            return false
        } else if (gstNow.isEmpty()) {
            gst.error = "Required!"
            return false
        } else if (profileImage == "") {
            Toast.makeText(this, "Upload Profile picture!", Toast.LENGTH_SHORT).show()
            return false
        } else if (bannersImage == "") {
            Toast.makeText(this, "Upload Banner picture!", Toast.LENGTH_SHORT).show()
            return false
        } else if (paymentImage == "") {
            Toast.makeText(this, "Something went wrong! please contact support team!", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     * setValue replaces whatever is stored at Vendor/<emailKey>, so registering again with the
     * same email overwrites the earlier record. The completion listener reports success or
     * failure.
     */
    private fun databaseCreate(
        emailKey: String,
        vendorDetail: Vendor
    ) {
        database.child("Vendor").child(emailKey).setValue(vendorDetail)
            .addOnCompleteListener {
                Log.e("DATABASE",database.toString())
                if (it.isSuccessful) {
                    Toast.makeText(this, "DONE IMAGE", Toast.LENGTH_SHORT).show()
                    val intent = Intent(this@JoiningForm, MainActivity::class.java)
                    // CLEAR_TOP removes activities above an existing MainActivity in the task, and
                    // finish() then closes this form, so the back button does not return to it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finish()
                } else {
                    Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires. Results other than RESULT_OK are ignored. Any exception
     * while opening, decoding or encoding is caught and shown as a toast, leaving profileImage
     * unchanged.
     */
    private val profileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            // The returned intent and its URI are asserted non-null outside the try block.
            val uriImage = data!!.data
            try {
                val inputStream = contentResolver.openInputStream(uriImage!!)
                val myBitMap = BitmapFactory.decodeStream(inputStream)
                inputStream!!.close()
                profile.setImageBitmap(myBitMap)
                profile.visibility = View.VISIBLE
                val stream = ByteArrayOutputStream()
                // PNG is lossless and ignores the quality argument, so the string grows with the
                // image's pixel size. Base64.DEFAULT also inserts line breaks into the encoded
                // text.
                myBitMap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bytes = stream.toByteArray()

                profileImage = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
                profile.setImageBitmap(myBitMap)
                Toast.makeText(this, "DONE", Toast.LENGTH_SHORT).show()
            } catch (ex: Exception) {
                Toast.makeText(this, ex.message.toString(), Toast.LENGTH_SHORT).show()
            }


        }
    }
    /**
     * Same flow as profileLauncher, but it fills the banner view and bannerImage.
     */
    private val bannerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            val uriImage = data!!.data
            try {
                val inputStream = contentResolver.openInputStream(uriImage!!)
                val myBitMap = BitmapFactory.decodeStream(inputStream)
                inputStream!!.close()
                banner.setImageBitmap(myBitMap)
                banner.visibility = View.VISIBLE
                val stream = ByteArrayOutputStream()
                myBitMap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val bytes = stream.toByteArray()

                bannerImage = android.util.Base64.encodeToString(bytes, android.util.Base64.DEFAULT)
                banner.setImageBitmap(myBitMap)
                Toast.makeText(this, "DONE", Toast.LENGTH_SHORT).show()
            } catch (ex: Exception) {
                Toast.makeText(this, ex.message.toString(), Toast.LENGTH_SHORT).show()
            }


        }
    }

    fun emailDomain(email: String): String {
        val parts = email.split("@")
        return parts.last()
    }

    /**
     * Replaces every '.' with ','; other characters that Realtime Database keys disallow, such as
     * '#', '$', '[' and ']', pass through unchanged.
     */
    fun emailToKey(input: String): String {
        return input.replace('.', ',')
    }

    fun selectImageProfile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"   // image only pickup
        profileLauncher.launch(intent)
    }
    /**
     * Same picker request, with the result routed to bannerLauncher.
     */
    fun selectImageBanner() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"   // image only pickup
        bannerLauncher.launch(intent)
    }

}
