/*
 * Follows the vendor sign-up path under Robolectric: plan choice, then checkout with a payment
 * screenshot, then the joining form. Each screen is built from the intent the one before it
 * started, so the test checks the extras handed between screens. It also checks that every screen
 * refuses to go on while a choice or upload is missing. Finally it reads back the vendor node the
 * form wrote.
 */
package com.welbezo.app

import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.welbezo.app.DataModel.Vendor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class VendorJoiningTest {
    @Test
    fun purchasePlanNeedsAPlanAndSendsItsAmountToCheckout() {
        val plan = Robolectric.buildActivity(PurchasePlan::class.java).setup().get()
        val next = plan.findViewById<View>(R.id.continueONCheckout)
        // With no radio button checked, the tap only shows a toast and starts nothing.
        next.performClick()
        assertEquals("Select a plan", ShadowToast.getTextOfLatestToast())
        assertNull(startedClass(plan))

        // Each plan must pass its amount on: silver 99, gold 199, diamond 299.
        for ((button, amount) in listOf(R.id.silverPlanRB to "99", R.id.goldPlanRB to "199", R.id.diamondPlanRB to "299")) {
            plan.findViewById<RadioButton>(button).isChecked = true
            next.performClick()
            val checkout = Robolectric.buildActivity(CheckoutPage::class.java, shadowOf(plan).nextStartedActivity).setup().get()
            assertEquals(amount, checkout.findViewById<TextView>(R.id.amountText).text.toString())
        }
    }

    @Test
    fun checkoutNeedsAPaymentScreenshotBeforeTheForm() {
        // The amount extra is given as an Int, which is the type this test supplies.
        val checkout = Robolectric.buildActivity(CheckoutPage::class.java, Intent().putExtra("AMOUNT", 199)).setup().get()
        val next = checkout.findViewById<View>(R.id.continueONCheckout)
        next.performClick()
        assertEquals("Upload payment screen short!", ShadowToast.getTextOfLatestToast())
        assertNull(startedClass(checkout))

        checkout.findViewById<View>(R.id.uploadSS_Text).performClick()
        // A full-screen-sized screenshot, large enough that the checkout has to shrink it before
        // forwarding it.
        val screenshot = ByteArrayOutputStream().also {
            Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        pickImage(checkout, screenshot)
        assertEquals(View.VISIBLE, checkout.findViewById<View>(R.id.uploadedScreenShortPreview).visibility)
        next.performClick()
        val form = shadowOf(checkout).nextStartedActivity
        assertEquals(JoiningForm::class.java.name, form.component!!.className)
        assertTrue(form.getStringExtra("paymentScreenShort")!!.isNotEmpty())
        val parcel = Parcel.obtain()
        form.writeToParcel(parcel, 0)
        // Android's binder transaction buffer is about 1 MiB, so an intent larger than that fails
        // to start the next activity.
        assertTrue("the form's intent fits a binder transaction", parcel.dataSize() < 1024 * 1024)
    }

    @Test
    fun joiningFormChecksItsFieldsThenWritesTheVendor() {
        db("").setValue(null)
        val form = Robolectric.buildActivity(JoiningForm::class.java, Intent().putExtra("paymentScreenShort", "c2NyZWVu")).setup().get()
        fun field(id: Int) = form.findViewById<EditText>(id)
        val submit = form.findViewById<View>(R.id.continueONCheckout)
        // The status spinner must hold exactly the entries of the Languages string array.
        assertEquals(form.resources.getStringArray(R.array.Languages).size, form.findViewById<Spinner>(R.id.statusSpinner_Registration).adapter?.count)
        val neighbour = Vendor(name = "Green Fresh", email = "green.fresh@gmail.com")
        // The neighbour is seeded under its comma key to show that the new vendor's write leaves
        // other vendor nodes untouched.
        db("Vendor/" + form.emailToKey(neighbour.email!!)).setValue(neighbour)

        // Checks run in order: the name is checked first, then a yahoo email is refused. After
        // that a missing profile picture and then a missing banner each give a toast.
        submit.performClick()
        assertEquals("Required!", field(R.id.Input_NameRegistration).error)
        field(R.id.Input_NameRegistration).setText("Green Grocers")
        field(R.id.Input_PhoneRegistration).setText("9876543210")
        field(R.id.Input_EmailRegistration).setText("green@yahoo.com")
        submit.performClick()
        assertEquals("Required!", field(R.id.Input_EmailRegistration).error)
        field(R.id.Input_EmailRegistration).setText("green.grocers@gmail.com")
        field(R.id.Input_AddressRegistration).setText("Pune")
        field(R.id.Input_AadhaarRegistration).setText("123412341234")
        field(R.id.Input_PANRegistration).setText("ABCDE1234F")
        field(R.id.Input_GSTRegistration).setText("27ABCDE1234F1Z5")
        submit.performClick()
        assertEquals("Upload Profile picture!", ShadowToast.getTextOfLatestToast())
        form.findViewById<View>(R.id.uploadProfileText_ONTAP).performClick()
        pickImage(form)
        submit.performClick()
        assertEquals("Upload Banner picture!", ShadowToast.getTextOfLatestToast())
        form.findViewById<View>(R.id.uploadBannerText_ONTAP).performClick()
        pickImage(form)
        submit.performClick()
        idle()

        assertEquals(neighbour, read("Vendor/green,fresh@gmail,com", Vendor::class.java))
        val vendor = read("Vendor/green,grocers@gmail,com", Vendor::class.java)!!
        // The stored vendor must match all the typed fields. It must also carry the two picked
        // images and the payment screenshot string passed in through the intent.
        assertEquals(Vendor("Green Grocers", "9876543210", "green.grocers@gmail.com", "Pune", "123412341234", "ABCDE1234F",
            "27ABCDE1234F1Z5", false, form.profileImage, form.bannerImage, false, 1, "c2NyZWVu"), vendor)
        assertTrue(vendor.image.isNotEmpty() && vendor.bannerImage.isNotEmpty())
        // A successful submit goes on to the user home screen.
        assertEquals(MainActivity::class.java.name, startedClass(form))
    }
}
