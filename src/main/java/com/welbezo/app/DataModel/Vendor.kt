/*
 * Holds one vendor record from the "Vendor" node; every property has a default, and image,
 * bannerImage and subscribed are var so they can change after construction.
 */
package com.welbezo.app.DataModel

data class Vendor (
    val name: String? =null ,
    val phone: String?=null,
    val email : String?=null,
    val address : String? = null ,
    val aadhaar: String? = null ,
    val pan: String? = null ,
    val gstNumber: String? = null ,
    val verified: Boolean = false,
    var image: String = "",
    var bannerImage: String = "",
    var subscribed: Boolean = false,
    val planType: Int = 1,
    val paymentScreenShort: String = ""
)
