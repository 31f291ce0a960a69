/*
 * Runs the admin screens under Robolectric against the Firebase database. Before each test, seed
 * stores the admin email and password, and each test writes the Vendor or Product nodes it needs.
 * Each test then drives the screens with clicks and menu actions. Every database read and write
 * finishes only after the main looper is idled, so each step that depends on data calls idle or
 * settle from TestSupport before it asserts. Results are checked through view state, toasts,
 * started intents and nodes read back with read.
 */
package com.welbezo.app

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.welbezo.app.DataModel.Product
import com.welbezo.app.DataModel.Vendor
import com.welbezo.app.Fragment.AdminDashboard
import com.welbezo.app.Fragment.VendorVerify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminSideTest {
    @Before
    fun seed() {
        // Every test starts from the same data: earlier writes are cleared and only the stored
        // admin pair is put back.
        db("").setValue(null)
        db("Admin/email").setValue("admin@gmail.com")
        db("Admin/pass").setValue("secret")
    }

    /**
     * setup runs create, start and resume, and idle then lets the dashboard's database reads
     * deliver their values.
     */
    private fun adminHome(): AdminHome = Robolectric.buildActivity(AdminHome::class.java).setup().get().also { idle() }

    /**
     * Returns whichever fragment now fills the admin frame, which is how the tests tell which
     * admin job is showing.
     */
    private fun shown(activity: AdminHome) = activity.supportFragmentManager.findFragmentById(R.id.FrameLayoutAdmin)

    /**
     * Runs the drawer menu item's action directly, then settles so that the fragment transaction
     * and the drawer animation finish before the test asserts.
     */
    private fun choose(activity: AdminHome, item: Int) {
        activity.findViewById<NavigationView>(R.id.NavigationViewAdmin).menu.performIdentifierAction(item, 0)
        settle(activity)
    }

    @Test
    fun loginOpensAdminHomeOnlyForTheStoredPair() {
        // create alone does not idle the looper, so the stored pair has not arrived yet and a tap
        // on empty fields must start nothing.
        val early = Robolectric.buildActivity(AdminLogin::class.java).create().get()
        early.findViewById<View>(R.id.AdminLoginBTN).performClick()
        assertNull("empty fields tapped before the stored pair is read", startedClass(early))

        val login = Robolectric.buildActivity(AdminLogin::class.java).setup().get()
        idle()
        login.findViewById<EditText>(R.id.emailText).setText("admin@gmail.com")
        login.findViewById<EditText>(R.id.passwordText).setText("wrong")
        login.findViewById<View>(R.id.AdminLoginBTN).performClick()
        // A matching email with the wrong password must give this toast and start nothing.
        assertEquals("Email or password incorrect!", ShadowToast.getTextOfLatestToast())
        assertNull(startedClass(login))

        login.findViewById<EditText>(R.id.passwordText).setText("secret")
        login.findViewById<View>(R.id.AdminLoginBTN).performClick()
        val started = shadowOf(login).nextStartedActivity
        assertEquals(AdminHome::class.java.name, started.component!!.className)
        // Builds AdminHome from the intent that login started, so the screen is tested as launched
        // from login.
        val home = Robolectric.buildActivity(AdminHome::class.java, started).setup().get()
        idle()
        assertTrue(shown(home) is AdminDashboard)
    }

    @Test
    fun dashboardCountsVendorsAndProducts() {
        // Three vendor keys and two product keys are seeded, so the counts must read "3" and "2".
        // The counts must not depend on the keys having the comma form.
        for (key in listOf("a@gmail", "b@gmail", "c@gmail")) db("Vendor/$key").setValue(Vendor(name = key))
        for (key in listOf("p@gmail", "q@gmail")) db("Product/$key").setValue(Product(name = key))
        val activity = adminHome()
        assertEquals("3", activity.findViewById<TextView>(R.id.Admin_TotalVendorCount).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.Admin_TotalProductCount).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar_DashboardAdminVendor).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar_DashboardAdminProducts).visibility)
    }

    @Test
    fun drawerItemsOpenEachAdminJob() {
        val activity = adminHome()
        // The drawer's slide advances only as the window draws, so settle is needed before
        // isDrawerOpen can be true.
        activity.findViewById<View>(R.id.iconHamburgerAdmin).performClick()
        settle(activity)
        assertTrue(activity.findViewById<DrawerLayout>(R.id.admin_drawerLayout).isDrawerOpen(GravityCompat.START))

        choose(activity, R.id.authRequireFor_Vendor)
        assertTrue(shown(activity) is VendorVerify)
        choose(activity, R.id.dashboardAdmin)
        assertTrue(shown(activity) is AdminDashboard)
        choose(activity, R.id.addProduct_AdminPanel)
        // Add product opens an activity rather than a fragment, so the test checks the started
        // intent instead of the frame.
        assertEquals(ProductAdd::class.java.name, startedClass(activity))
        choose(activity, R.id.logoutGroupAdmin)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun productAddChecksItsFieldsThenWritesTheProduct() {
        val activity = Robolectric.buildActivity(ProductAdd::class.java).setup().get()
        fun field(id: Int) = activity.findViewById<EditText>(id)
        val add = activity.findViewById<View>(R.id.continueONCheckout)
        val neighbour = Product("Dal", "seller.one@gmail.com", "90", "kg", "ZGFs")
        db("Product/" + activity.emailToKey(neighbour.email!!)).setValue(neighbour)

        add.performClick()
        // Checks run in field order: an empty name is flagged first. A yahoo address is then
        // rejected as the email, and a missing image gives a toast.
        assertEquals("Required!", field(R.id.Input_NameProductAdd).error)
        field(R.id.Input_NameProductAdd).setText("Rice")
        field(R.id.Input_EmailProductAdd).setText("seller@yahoo.com")
        add.performClick()
        assertEquals("Required!", field(R.id.Input_EmailProductAdd).error)
        field(R.id.Input_EmailProductAdd).setText("seller.two@gmail.com")
        field(R.id.Input_PriceProductAdd).setText("40")
        field(R.id.Input_UnitProductAdd).setText("kg")
        add.performClick()
        assertEquals("Product product Image!", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.uploadProfileText_ONTAP).performClick()
        pickImage(activity)
        add.performClick()
        idle()
        // The product is stored under its email with dots made commas, together with the image
        // string the activity kept from the pick.
        assertEquals(Product("Rice", "seller.two@gmail.com", "40", "kg", activity.productImage), read("Product/seller,two@gmail,com", Product::class.java))
        assertEquals(neighbour, read("Product/seller,one@gmail,com", Product::class.java))
        assertTrue(activity.productImage.isNotEmpty() && activity.isFinishing)
    }

    @Test
    fun vendorVerifyListsUnverifiedVendorsAndAcceptsOrDeclinesThem() {
        // A and C are unverified and B is verified, so only two rows are expected. Children come
        // back in key order, so A is row 0 and C is row 1.
        db("Vendor/a@gmail,com").setValue(Vendor(name = "A", email = "a@gmail.com"))
        db("Vendor/b@gmail,com").setValue(Vendor(name = "B", email = "b@gmail.com", verified = true))
        db("Vendor/c@gmail,com").setValue(Vendor(name = "C", email = "c@gmail.com"))
        val activity = adminHome()
        choose(activity, R.id.authRequireFor_Vendor)
        val list = activity.findViewById<RecyclerView>(R.id.AllVendorsRecycler)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.noVendroPending).visibility)

        // Accepting row 0 (A) sets its verified flag and drops the row, which leaves C as the new
        // row 0 for the decline.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vendorVerification_Accept).performClick()
        idle()
        assertTrue(read("Vendor/a@gmail,com", Vendor::class.java)!!.verified)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vendorVerification_Decline).performClick()
        idle()
        // Decline deletes C's node, so read returns null and the list is empty.
        assertNull(read("Vendor/c@gmail,com", Vendor::class.java))
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun vendorVerifyShowsNoPendingMessageWhenNothingWaits() {
        // Builds a fresh AdminHome on each call, so the second check sees the verified vendor
        // added in between.
        fun pendingMessageShown(): Boolean {
            val activity = adminHome()
            choose(activity, R.id.authRequireFor_Vendor)
            return activity.findViewById<View>(R.id.noVendroPending).visibility == View.VISIBLE &&
                activity.findViewById<View>(R.id.AllVendorsRecycler).visibility == View.GONE
        }
        assertTrue(pendingMessageShown())
        // A vendor that is already verified does not count as pending, so the message still shows.
        db("Vendor/b@gmail").setValue(Vendor(name = "B", verified = true))
        assertTrue(pendingMessageShown())
    }
}
