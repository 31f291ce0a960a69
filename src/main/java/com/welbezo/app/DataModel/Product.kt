/*
 * Holds one product record; defaults on every field give it a no-argument constructor for Firebase
 * decoding.
 */
package com.welbezo.app.DataModel

data class Product (val name: String? =null , val email : String?=null, val price : String? = null, val unit : String? = null , val image: String = "")
