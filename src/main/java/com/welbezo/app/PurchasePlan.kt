/*
 * Lets the user pick a purchase plan from a radio group, then opens CheckoutPage with that plan's
 * price. On a tap of the continue view, the checked button id is mapped to 99, 199 or 299. The
 * price is passed as the Int extra "AMOUNT". With no plan checked, a toast asks for one and
 * nothing opens.
 */
package com.welbezo.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import androidx.activity.enableEdgeToEdge

class PurchasePlan : AppCompatActivity() {

    private lateinit var plan: RadioGroup
    private lateinit var continuePurchase: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_purchase_plan)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        continuePurchase = findViewById(R.id.continueONCheckout)
        plan = findViewById(R.id.planRadioGroup)

        continuePurchase.setOnClickListener {
            // RadioGroup reports View.NO_ID while no button is checked.
            if(plan.checkedRadioButtonId == View.NO_ID){
                Toast.makeText(this, "Select a plan", Toast.LENGTH_SHORT).show()
            }
            else{
                // If the checked id matches none of the three plan buttons, amount stays 0 and is
                // still sent.
                var amount = 0
                if(plan.checkedRadioButtonId == R.id.silverPlanRB){
                    amount = 99
                }
                else if(plan.checkedRadioButtonId == R.id.goldPlanRB){
                    amount = 199
                }
                else if(plan.checkedRadioButtonId == R.id.diamondPlanRB){
                    amount = 299
                }

                val intent = Intent(this, CheckoutPage::class.java)
                // It is sent as an Int, so the receiver has to read it with getIntExtra.
                intent.putExtra("AMOUNT", amount)
                startActivity(intent)
            }
        }

    }
}
