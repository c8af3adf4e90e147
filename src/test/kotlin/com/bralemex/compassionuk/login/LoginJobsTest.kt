/*
 * Checks where sign-in lands and whether the session's isLoggedIn value becomes the string true,
 * for a first sign-in, a later one and a refused password.
 */
package com.bralemex.compassionuk.login

import com.bralemex.compassionuk.AppTest
import com.bralemex.compassionuk.home.HomeFragment
import com.bralemex.compassionuk.notification.NotificationPreferenceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginJobsTest : AppTest() {

    @Test
    fun `job 6 log in`() {
        signIn(returning = false)
        assertEquals("true", session.getString("isLoggedIn"))
        assertTrue(top() is NotificationPreferenceFragment)
        // A second sign-in with default arguments goes past the preference screen to home.
        signIn()
        assertTrue(top() is HomeFragment)
        println(screen())
    }

    @Test
    fun `a wrong password is refused`() {
        signIn(password = "Wrong2024!")
        assertTrue(top() is LoginFragment)
        assertTrue(session.getString("isLoggedIn") != "true")
    }
}
