/*
 * Checks admin credentials typed into two fields against an email and password stored under the
 * Admin node of Firebase Realtime Database. onCreate starts two one-time reads, of Admin/email and
 * Admin/pass, whose callbacks fill two local variables. The login button's listener compares the
 * typed text with whatever those variables hold at the moment it is pressed. On a match the fields
 * are cleared and AdminHome opens; otherwise a toast reports the mismatch.
 */
package com.welbezo.app

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

class AdminLogin : AppCompatActivity() {
    private lateinit var adminLoginBtn:LinearLayout
    private lateinit var email:EditText
    private lateinit var password:EditText
    private lateinit var database:FirebaseDatabase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_admin_login)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        database= FirebaseDatabase.getInstance()
        adminLoginBtn=findViewById(R.id.AdminLoginBTN)
        email=findViewById(R.id.emailText)
        password=findViewById(R.id.passwordText)
        val adminRef = database.getReference("Admin")
        // Local variables captured by both read callbacks and the click listener. They stay null
        // until the matching read returns a string, and stay null for good if the child is missing
        // or the read is cancelled.
        var FirebaseEmail: String? = null
        var FirebasePassword: String? = null

        Log.e("DATABASE",database.toString())

        // A single-value listener delivers one snapshot and then detaches, so a later change to
        // the stored email is only seen when this activity is created again.
        adminRef.child("email").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                // getValue(String::class.java) gives null when the child does not exist, which
                // leaves the variable null.
                FirebaseEmail = dataSnapshot.getValue(String::class.java)
                if (FirebaseEmail != null) {
                    Log.e("EMAIL", "Admin email: $FirebaseEmail")
                } else {
                    println("No email found for admin.")
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                println("Failed to read value: ${databaseError.toException()}")
            }
        })

        // Runs independently of the email read, so the two callbacks may arrive in either order.
        adminRef.child("pass").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                FirebasePassword = dataSnapshot.getValue(String::class.java)
                if (FirebasePassword != null) {
                    Log.e("EMAIL", "Admin Password loaded")
                } else {
                    println("No email found for admin.")
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                println("Failed to read value: ${databaseError.toException()}")
            }
        })


        adminLoginBtn.setOnClickListener{
            val emailTxt=email.text.toString()
            val passwordTxt=password.text.toString()

            // equals with a null argument returns false, so presses before both reads have
            // finished, or after a failed read, always fall to the error toast. The match is
            // exact: case and leading or trailing spaces all count.
            if(emailTxt.equals( FirebaseEmail) && passwordTxt.equals(FirebasePassword)  ){

                // Fields are cleared before leaving, so coming back here shows them empty. This
                // activity is not finished and stays beneath AdminHome.
                email.text.clear()
                password.text.clear()
                val intent=Intent(this,AdminHome::class.java)
                startActivity(intent)
            }
            else{
                Toast.makeText(this,"Email or password incorrect!",Toast.LENGTH_SHORT).show()
            }
            // Runs on every press, matched or not, logging the stored email next to the typed one.
            Log.e("All pole","$FirebaseEmail and $emailTxt")
        }
    }
}
