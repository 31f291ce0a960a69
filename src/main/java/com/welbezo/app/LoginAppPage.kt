/*
 * Offers two login paths and opens the matching screen. After the layout is inflated, the root
 * view is padded for the system bars, then each of the two LinearLayout rows gets a click listener
 * that starts MainActivity or AdminLogin.
 */
package com.welbezo.app

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class LoginAppPage : AppCompatActivity() {
    private lateinit var userLoginBtn:LinearLayout
    private lateinit var adminLoginBtn:LinearLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_login_app_page)
        // Edge-to-edge drawing puts content under the status and navigation bars, so the root is
        // padded by their sizes. The insets are then returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        userLoginBtn = findViewById(R.id.LinearLoginAsUser)
        adminLoginBtn=findViewById(R.id.LinearLoginAsAdmin)
        userLoginBtn.setOnClickListener {
            startActivity(Intent(this,MainActivity::class.java))
        }
        adminLoginBtn.setOnClickListener {

            startActivity(Intent(this,AdminLogin::class.java))
        }
    }
}
