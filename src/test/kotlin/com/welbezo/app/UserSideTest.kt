/*
 * Runs the user-side screens under Robolectric. Before each test the database is reset to two
 * products and two vendors, and the product images are a Base64 PNG so that stringToBitmap can
 * decode them. The tests cover the home strips, the bottom navigation, the drawer menu, and the
 * path from a product tap to ProductDetails. Each step idles or settles the main looper before it
 * asserts, so that database callbacks, fragment transactions and drawer animations finish.
 */
package com.welbezo.app

import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.welbezo.app.DataModel.Product
import com.welbezo.app.DataModel.Vendor
import com.welbezo.app.Fragment.ProductList
import com.welbezo.app.Fragment.Setting
import com.welbezo.app.Fragment.VendorList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserSideTest {
    /**
     * Base64 of the small PNG, so that image fields decode into a real bitmap.
     */
    private val image = Base64.encodeToString(smallPng, Base64.DEFAULT)

    @Before
    fun seed() {
        // Clears old data and reseeds. Product keys use the email with dots made commas, and the
        // vendor keys have no dots at all.
        db("").setValue(null)
        db("Product/rice@gmail,com").setValue(Product("Rice", "rice@gmail.com", "40", "kg", image))
        db("Product/milk@gmail,com").setValue(Product("Milk", "milk@gmail.com", "30", "litre", image))
        db("Vendor/a@gmail").setValue(Vendor(name = "A Stores", address = "Pune"))
        db("Vendor/b@gmail").setValue(Vendor(name = "B Mart", address = "Delhi"))
    }

    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Gives null when the RecyclerView has no adapter yet, which the empty-database check relies
     * on.
     */
    private fun count(activity: MainActivity, recycler: Int) = activity.findViewById<RecyclerView>(recycler).adapter?.itemCount

    private fun visible(activity: MainActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun homeStripsShowEveryProductAndVendor() {
        val activity = home()
        assertEquals(2, count(activity, R.id.RecyclerProduct))
        assertEquals(2, count(activity, R.id.RecyclerVendors))

        // Once the data is cleared, a new home screen leaves both strips with no adapter at all,
        // not an empty one.
        db("").setValue(null)
        val empty = home()
        assertNull(count(empty, R.id.RecyclerProduct))
        assertNull(count(empty, R.id.RecyclerVendors))
    }

    @Test
    fun bottomNavigationItemsDoTheirJobs() {
        val activity = home()
        val bottom = activity.findViewById<BottomNavigationView>(R.id.bottomNav)
        // Clicks the item's view inside the bottom bar the way a user would, then idles so the
        // fragment and its data load.
        fun tap(item: Int) { bottom.findViewById<View>(item).performClick(); idle() }

        tap(R.id.ProductListIcon)
        // Showing a list hides the home content and shows the fragment frame; choosing home later
        // reverses this.
        assertTrue(visible(activity, R.id.FrameLayout) && !visible(activity, R.id.HomeLayout))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.FrameLayout) is ProductList)
        assertEquals(2, count(activity, R.id.AllProductsRecycler))
        assertTrue(!visible(activity, R.id.ProductListProgressBar))

        tap(R.id.vendorListIcon)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.FrameLayout) is VendorList)
        assertEquals(2, count(activity, R.id.AllVendorsRecycler))

        tap(R.id.matchHome)
        assertTrue(visible(activity, R.id.HomeLayout) && !visible(activity, R.id.FrameLayout))

        tap(R.id.NewVendorAddIcon)
        assertEquals(PurchasePlan::class.java.name, startedClass(activity))

        tap(R.id.settings)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.FrameLayout) is Setting)
        // Night mode is static for the whole process, so finally puts back follow-system even when
        // an assert fails. Without that, later tests would run in a forced mode.
        try {
            activity.findViewById<View>(R.id.darkModeImage).performClick()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            activity.findViewById<View>(R.id.lightModeImage).performClick()
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun drawerItemsDoTheirBottomNavigationTwinsJobs() {
        val activity = home()
        val drawer = activity.findViewById<DrawerLayout>(R.id.main)
        activity.findViewById<View>(R.id.iconHamburger).performClick()
        settle(activity)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        val menu = activity.findViewById<NavigationView>(R.id.NavigationView).menu
        // Runs the drawer item's action directly, then settles so that the drawer's closing
        // animation and the fragment swap finish.
        fun choose(item: Int) { menu.performIdentifierAction(item, 0); settle(activity) }

        choose(R.id.productsSideNavigation)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.FrameLayout) is ProductList)
        // Choosing an item must also close the drawer.
        assertTrue(!drawer.isDrawerOpen(GravityCompat.START))
        choose(R.id.vendorListSideNavigation)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.FrameLayout) is VendorList)
        choose(R.id.homeSideNavigation)
        assertTrue(visible(activity, R.id.HomeLayout) && !visible(activity, R.id.FrameLayout))
        choose(R.id.addVendorSideNavigation)
        assertEquals(PurchasePlan::class.java.name, startedClass(activity))
        choose(R.id.nav_logout)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tappingAProductOpensItsDetails() {
        val activity = home()
        val strip = activity.findViewById<RecyclerView>(R.id.RecyclerProduct)
        // Children come in key order, and "milk@gmail,com" sorts before "rice@gmail,com", so row 0
        // is Milk.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ProductDetails::class.java.name, started.component!!.className)

        // Building ProductDetails from the started intent checks that the email extra is enough
        // for it to load the product.
        val details = Robolectric.buildActivity(ProductDetails::class.java, started).setup().get()
        idle()
        assertEquals("Milk", details.findViewById<TextView>(R.id.ProductNameText_VendorDetails).text.toString())
        assertEquals("Rs  30 / litre", details.findViewById<TextView>(R.id.productDetails_AmountPerUnit).text.toString())
        assertTrue(details.findViewById<ImageView>(R.id.ProductDetails_Image).drawable is BitmapDrawable)
    }
}
