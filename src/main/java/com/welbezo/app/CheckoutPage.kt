/*
 * Collects proof of payment before the joining form. It shows the amount passed in by the caller,
 * lets the user pick an image, and turns that image into Base64 text. selectImage launches the
 * picker through imageLauncher, whose result callback decodes, previews, scales and encodes the
 * image into paymentImage. The continue button moves on to JoiningForm, carrying that text as the
 * paymentScreenShort extra, only once an image has been encoded.
 */
package com.welbezo.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.io.ByteArrayOutputStream

class CheckoutPage : AppCompatActivity() {
    private lateinit var amountText:TextView
    private lateinit var uploadSS:TextView
    private lateinit var imageUploaded:ImageView
    private lateinit var continueToFillDetails:TextView
    /**
     * Holds the Base64 JPEG of the last image that was encoded without error, and the continue
     * button checks that it is non-empty.
     */
    var paymentImage=""

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    private val imageLauncher: ActivityResultLauncher<Intent> =registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

        // A cancelled pick returns another result code and leaves the preview and paymentImage
        // unchanged.
        if(it.resultCode == RESULT_OK){
            val uriImage=it.data!!.data
            try {
                val inputStream = contentResolver.openInputStream(uriImage!!)
                // decodeStream yields null for data it cannot decode. The width read below then
                // throws, and the catch turns that into a toast after the preview has already been
                // cleared and made visible.
                val myBitMap = BitmapFactory.decodeStream(inputStream)
                inputStream!!.close()
                imageUploaded.setImageBitmap(myBitMap)
                imageUploaded.visibility=View.VISIBLE
                val stream = ByteArrayOutputStream()
                // Scaled to at most 1280 px a side and sent as JPEG, so that the Base64 text fits the
                // intent that hands it to JoiningForm (a binder transaction holds at most 1 MB).
                val scale = minOf(1f, 1280f / maxOf(myBitMap.width, myBitMap.height))
                // For a 4000x3000 photo, scale is min(1, 1280/4000) = 0.32, giving 1280x960. An
                // 800x600 image gets min(1, 1.6) = 1, so smaller images are never enlarged.
                Bitmap.createScaledBitmap(myBitMap, (myBitMap.width * scale).toInt(), (myBitMap.height * scale).toInt(), true)
                    .compress(Bitmap.CompressFormat.JPEG, 80, stream)
                val bytes = stream.toByteArray()
                // Base64.DEFAULT inserts line breaks into the encoded text.
                paymentImage=Base64.encodeToString(bytes,Base64.DEFAULT)

                imageUploaded.setImageBitmap(myBitMap)
                Toast.makeText(this,"DONE",Toast.LENGTH_SHORT).show()

            }
            catch (ex:Exception){
                // Any failure in opening, decoding or encoding ends here and leaves paymentImage
                // as it was, so an earlier successful pick still counts for continue.
                Toast.makeText(this,ex.message.toString(),Toast.LENGTH_SHORT).show()

            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_checkout_page)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // The amount defaults to 0 when the caller sent no AMOUNT extra.
        val amount=intent.getIntExtra("AMOUNT",0)
        amountText=findViewById(R.id.amountText)
        uploadSS=findViewById(R.id.uploadSS_Text)
        continueToFillDetails=findViewById(R.id.continueONCheckout)
        imageUploaded=findViewById(R.id.uploadedScreenShortPreview)
        amountText.text=amount.toString()

        uploadSS.setOnClickListener {
            selectImage()
        }

        continueToFillDetails.setOnClickListener {

            if(paymentImage!=""){

                val intent=Intent(this,JoiningForm::class.java)
                intent.putExtra("paymentScreenShort",paymentImage)
                startActivity(intent)
                // Finishing here means Back from JoiningForm does not return to this page.
                finish()
            }

            else{

                Toast.makeText(this,"Upload payment screen short!",Toast.LENGTH_SHORT).show()
            }

        }



    }

    fun selectImage() {

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("image/*")
        imageLauncher.launch(intent)

    }
}
