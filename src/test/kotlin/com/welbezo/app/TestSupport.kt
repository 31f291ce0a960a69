/*
 * Shared helpers for the Robolectric tests. They run the paused main looper so that database
 * callbacks and posted work complete. They read database nodes synchronously, report which
 * activity was started, and answer an activity's image-pick request with given image bytes.
 */
package com.welbezo.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * Moves the main looper's fake clock on by one second and runs every task that falls due within
 * it, including delivered database callbacks.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Runs posted work and draws the window, so that drawer slides, which advance as the window draws, settle. */
fun settle(activity: Activity) {
    // The bitmap only gives the canvas a surface to draw into; the drawn pixels are never checked.
    val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
    repeat(10) { idle(); activity.window.decorView.draw(canvas) }
}

/**
 * Gives a reference at the given slash-separated path of the default database instance.
 */
fun db(path: String) = FirebaseDatabase.getInstance().getReference(path)

/**
 * Starts a one-time read and idles so that the callback runs before returning. A value that is
 * absent, or still not delivered after one idle, returns null.
 */
fun <T> read(path: String, type: Class<T>): T? {
    var value: T? = null
    db(path).addListenerForSingleValueEvent(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.getValue(type) }
        override fun onCancelled(error: DatabaseError) {}
    })
    idle()
    return value
}

/**
 * nextStartedActivity removes the intent it returns, so each call reports the next start, or null
 * if nothing is left.
 */
fun startedClass(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

/**
 * A 4x4 PNG encoded once and shared as the default picked image.
 */
val smallPng: ByteArray = ByteArrayOutputStream().also {
    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
}.toByteArray()

/** Plays the image picker: answers the activity's ACTION_GET_CONTENT request with a content URI of the image (a small PNG unless given). */
fun pickImage(activity: Activity, image: ByteArray = smallPng) {
    val uri = Uri.parse("content://com.welbezo.test/picked.png")
    // The URI's content is served from the given bytes, so the activity reads the image through
    // its ContentResolver as it would on a device.
    shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(image) }
    // Takes the request the activity made, and the assert checks that the request was an
    // image-content pick.
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    idle()
}
