/*
 * Hosts the admin area, where a side drawer menu decides what the screen shows: the dashboard or
 * vendor-verification fragment in one container, the product-adding screen as a separate activity,
 * or closing this screen. onCreate binds the views and shows the dashboard first. It then wires
 * the menu listener, the drawer toggle and the hamburger icon that opens the drawer. Each fragment
 * branch stores its new fragment in the fragment field and hands it to replaceFragment.
 */
package com.welbezo.app

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.welbezo.app.Fragment.AdminDashboard
import com.welbezo.app.Fragment.VendorVerify
import com.google.android.material.navigation.NavigationView

class AdminHome : AppCompatActivity() {

    private lateinit var burger:ImageView
    private lateinit var navigation:NavigationView
    /**
     * Nullable, and every use goes through a safe call, so if the layout lacks admin_drawerLayout
     * the drawer actions do nothing.
     */
    var drawerLayout: DrawerLayout?=null
    var actionBarDrawerToggle: ActionBarDrawerToggle?=null
    private lateinit var frameLayout:FrameLayout
    private lateinit var fragment: Fragment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_admin_home)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        burger=findViewById(R.id.iconHamburgerAdmin)
        navigation=findViewById(R.id.NavigationViewAdmin)
        drawerLayout=findViewById(R.id.admin_drawerLayout)
        frameLayout=findViewById(R.id.FrameLayoutAdmin)
        fragment= AdminDashboard()
        replaceFragment(fragment)

        // Runs for every menu pick, highlighting the chosen item, acting on it and closing the
        // drawer.
        navigation.setNavigationItemSelectedListener {
            // Uncheck all items
            for (i in 0 until navigation.menu.size()) {
                navigation.menu.getItem(i).isChecked = false
            }
            it.isChecked = true

            // An item id not listed here gets no action, yet is still highlighted and the drawer
            // still closes.
            when(it.itemId){
                R.id.dashboardAdmin->{
                    fragment= AdminDashboard()
                    replaceFragment(fragment)
                }
                R.id.addProduct_AdminPanel->{
                    val intent=Intent(this,ProductAdd::class.java)
                    startActivity(intent)
                }
                R.id.authRequireFor_Vendor->{
                    fragment= VendorVerify()
                    replaceFragment(fragment)
                }
                // Logout only finishes this activity, so whatever activity started it comes back
                // into view.
                R.id.logoutGroupAdmin->{

                    finish()

                }
            }
            drawerLayout?.closeDrawer(GravityCompat.START)
            // Returning true tells NavigationView to show the picked item as selected.
            true

        }
        actionBarDrawerToggle =
            ActionBarDrawerToggle(this,drawerLayout,R.string.nav_open, R.string.nav_close)
        // Registering the toggle lets it follow the drawer's open and close events, and syncState
        // then aligns it with the drawer's current state.
        drawerLayout?.addDrawerListener(actionBarDrawerToggle!!)
        actionBarDrawerToggle?.syncState()
        burger.setOnClickListener{
            drawerLayout?.openDrawer(GravityCompat.START)
        }

    }

    /**
     * Swaps the given fragment into FrameLayoutAdmin, replacing whatever fragment is there. Each
     * call, including the first one from onCreate, is put on the back stack. Back therefore steps
     * through earlier fragments one by one, the first included, before the activity itself closes.
     * commit is asynchronous, so the swap happens on a later main-thread pass.
     */
    fun replaceFragment(fragment: Fragment) {
        val fragmentTransaction=supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.FrameLayoutAdmin, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()


    }
}
