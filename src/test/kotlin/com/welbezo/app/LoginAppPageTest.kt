/*
 * Checks that the package's launch intent resolves to LoginAppPage. It then checks that the page's
 * two choices start MainActivity and AdminLogin.
 */
package com.welbezo.app

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginAppPageTest {
    @Test
    fun launcherOpensUserAndAdminSides() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginAppPage::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LoginAppPage::class.java, launch).setup().get()
        activity.findViewById<View>(R.id.LinearLoginAsUser).performClick()
        // startedClass pops the next started intent, so the check after the admin tap sees only
        // that second intent.
        assertEquals(MainActivity::class.java.name, startedClass(activity))
        activity.findViewById<View>(R.id.LinearLoginAsAdmin).performClick()
        assertEquals(AdminLogin::class.java.name, startedClass(activity))
    }
}
