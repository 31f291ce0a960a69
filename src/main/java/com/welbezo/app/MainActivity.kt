/*
 * Runs the main screen: a home layout with horizontal product and vendor carousels, a frame that
 * swaps in fragments, a bottom navigation bar and a side drawer. Bottom bar taps toggle between
 * the home layout and the frame, placing a new ProductList, VendorList or Setting fragment through
 * replaceFragment, or start PurchasePlan. The drawer does not navigate by itself; it sets the
 * bottom bar's selected item, so both menus run through the same listener. The Product and Vendor
 * database nodes are each read once at creation and fill the two lists behind the carousels.
 */
package com.welbezo.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbezo.app.Adapter.AdapterProducts
import com.welbezo.app.Adapter.AdapterUsers
import com.welbezo.app.DataModel.Product
import com.welbezo.app.DataModel.Vendor
import com.welbezo.app.Fragment.ProductList
import com.welbezo.app.Fragment.Setting
import com.welbezo.app.Fragment.VendorList
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class MainActivity : AppCompatActivity() {
    /**
     * Created in onCreate and registered as a drawer listener, so it is null until then.
     */
    var actionBarDrawerToggle: ActionBarDrawerToggle? = null
    var drawerLayout: DrawerLayout? = null

    private lateinit var homeLayout: ConstraintLayout
    private lateinit var frameLayout: FrameLayout
    private lateinit var navigation: NavigationView
    private lateinit var bottomNavigation: BottomNavigationView
    /**
     * Holds the fragment most recently placed in the frame. It is only assigned when a bottom bar
     * item shows a fragment, so reading it earlier throws.
     */
    private lateinit var fragment: Fragment

    private lateinit var burger: ImageView
    private lateinit var recyclerProduct: RecyclerView
    private lateinit var recyclerVendor: RecyclerView
    /**
     * Root database reference; dbProduct and dbVendor are its Product and Vendor children.
     */
    lateinit var db: DatabaseReference
    lateinit var dbProduct: DatabaseReference
    lateinit var dbVendor: DatabaseReference

    /**
     * Both lists are created empty in onCreate before the database listeners are attached, because
     * those callbacks append to them and hand them to the adapters.
     */
    lateinit var productArrayList: ArrayList<Product>
    lateinit var vendorArrayList: ArrayList<Vendor>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_main)
       ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // Lets the window extend past the screen bounds, while the flag below hides the status
        // bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_FULLSCREEN
        )
        productArrayList = arrayListOf()
        vendorArrayList = arrayListOf()

        // Assigning ID's to the Constraints to match the ID's with the xml id's
        homeLayout = findViewById(R.id.HomeLayout)
        frameLayout = findViewById(R.id.FrameLayout)
        navigation = findViewById(R.id.NavigationView)
        bottomNavigation = findViewById(R.id.bottomNav)
        // This drawer root is the view that the padding listener above was set on.
        drawerLayout = findViewById(R.id.main) // drawerLayout and main are same thing
        burger = findViewById(R.id.iconHamburger)
        recyclerProduct = findViewById(R.id.RecyclerProduct)
        recyclerVendor = findViewById(R.id.RecyclerVendors)
        db = FirebaseDatabase.getInstance().getReferenceFromUrl("https://app-database.example/")
        dbProduct =db.child("Product")
        dbVendor =db.child("Vendor")

        // Content draws behind the system bars, so their sizes are applied by the inset listeners
        // rather than by the window.
        WindowCompat.setDecorFitsSystemWindows(window, false)

// Keep the bottom navigation above the system navigation bar while that bar is shown
        window.decorView.setOnApplyWindowInsetsListener { view, insets ->
            val hasBottomNavBar = insets.isVisible(WindowInsetsCompat.Type.navigationBars())

            // The margin is only written while the navigation bar is visible, so when the bar is
            // hidden the margin keeps the value it was last given.
            if (hasBottomNavBar) {
                bottomNavigation.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    bottomMargin = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                }
            }

            insets
        }


        // The fragment branches hide the home layout and show the frame before replacing the
        // fragment. The home branch reverses that without removing anything, so after tapping
        // products and then home, ProductList stays in the now hidden frame.
        bottomNavigation.setOnItemSelectedListener {

            if (it.itemId == R.id.matchHome) {
                homeLayout.visibility = View.VISIBLE
                frameLayout.visibility = View.GONE

            } else if (it.itemId == R.id.ProductListIcon) {
                homeLayout.visibility = View.GONE
                frameLayout.visibility = View.VISIBLE
                // A new instance is created on each tap, even when the same item is tapped twice,
                // and each replacement adds another back stack entry.
                fragment = ProductList()
                replaceFragment(fragment)
            }
            else if (it.itemId == R.id.NewVendorAddIcon) {

                // Starts a separate activity and leaves the visibility of the home layout and
                // frame as they were.
                startActivity(Intent(this, PurchasePlan::class.java))

            } else if (it.itemId == R.id.vendorListIcon) {
                homeLayout.visibility = View.GONE
                frameLayout.visibility = View.VISIBLE
                fragment = VendorList()
                replaceFragment(fragment)

            } else if (it.itemId == R.id.settings) {
                homeLayout.visibility = View.GONE
                frameLayout.visibility = View.VISIBLE

                fragment = Setting()
                replaceFragment(fragment)
            }

            // Returning false tells the bar not to mark the tapped item as selected, so its
            // highlighted item does not follow these taps.
            false

        }


        navigation.setNavigationItemSelectedListener {
            // Unchecks every drawer item before checking the tapped one, so only one item stays
            // checked.
            for (i in 0 until navigation.menu.size()) {
                navigation.menu.getItem(i).isChecked = false

            }
            it.isChecked = true

            when (it.itemId) {

                R.id.homeSideNavigation -> {
                    // Setting selectedItemId runs the bottom bar listener above, which performs
                    // the actual switch.
                    bottomNavigation.selectedItemId = R.id.matchHome
                }

                R.id.productsSideNavigation -> {
                    bottomNavigation.selectedItemId = R.id.ProductListIcon
                }

                R.id.addVendorSideNavigation -> {
                    bottomNavigation.selectedItemId = R.id.NewVendorAddIcon
                }

                R.id.vendorListSideNavigation -> {
                    bottomNavigation.selectedItemId = R.id.vendorListIcon
                }

                R.id.nav_logout->{
                    // Closes this activity, returning to the one beneath it in the task, if any.
                    finish()
                }
            }

            // The drawer closes for every item, and returning true shows the tapped item as
            // selected in the drawer.
            drawerLayout?.closeDrawer(GravityCompat.START)
            true
        }




        // Reads the Vendor node once. Each child is converted to a Vendor and appended in snapshot
        // order, so three children give a three-item list. The adapter and horizontal layout
        // manager are only attached when the node exists, so with no Vendor data the carousel gets
        // neither.
        dbVendor.addListenerForSingleValueEvent(object :ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()) {
                    for (vendorSnapshot in snapshot.children) {
                        val vendor = vendorSnapshot.getValue(Vendor::class.java)
                        vendorArrayList.add(vendor!!)
                    }
                    recyclerVendor.adapter =
                        AdapterUsers(this@MainActivity, vendorArrayList, true)
                    recyclerVendor.layoutManager = LinearLayoutManager(this@MainActivity).apply {
                        orientation = RecyclerView.HORIZONTAL
                    }
                }
            }
            override fun onCancelled(error: DatabaseError) {
                TODO("Not yet implemented")
            }

        })


        // Same one-shot read as for vendors, filling productArrayList from the Product node and
        // showing it through AdapterProducts.
        dbProduct.addListenerForSingleValueEvent(object :ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                if(snapshot.exists()){
                    for(productSnapshot in snapshot.children){
                       val product=productSnapshot.getValue(Product::class.java)
                        productArrayList.add(product!!)
                    }
                    recyclerProduct.adapter=AdapterProducts(this@MainActivity,productArrayList)
                    recyclerProduct.layoutManager=LinearLayoutManager(this@MainActivity).apply {
                        orientation=RecyclerView.HORIZONTAL

                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
                TODO("Not yet implemented")
            }

        })

        // Links the drawer to a toggle with open and close descriptions. syncState then matches
        // the toggle's indicator to whether the drawer is currently open.
        actionBarDrawerToggle =
            ActionBarDrawerToggle(this, drawerLayout, R.string.nav_open, R.string.nav_close)
        drawerLayout?.let { it.addDrawerListener(actionBarDrawerToggle!!) }
        actionBarDrawerToggle?.syncState()


        // The burger icon opens the drawer from the start edge, which is the left side in
        // left-to-right layouts.
        burger.setOnClickListener {
            drawerLayout?.openDrawer(GravityCompat.START)
        }


        // Shows the up affordance only if the activity has an action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * Replaces whatever is inside the FrameLayout container with the given fragment and records
     * the transaction on the back stack, so Back restores the previous fragment before it leaves
     * the activity. The visibility of the home layout is not part of the transaction and is not
     * restored by Back.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        fragmentManager.beginTransaction().apply {
            replace(R.id.FrameLayout, fragment)
            addToBackStack(null)
            commit()
        }

    }

}
