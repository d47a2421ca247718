/*
 * Checks the login form's local validation without a server. The button's enabled state follows
 * the email and the 8 to 16 character password, and a bad email or an emoji in the password brings
 * up the error dialog before any request is sent.
 */
package com.sollano.me.login

import android.widget.EditText
import android.widget.TextView
import com.sollano.common.widget.LoadingStatusView
import com.sollano.me.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun loginButtonEnablesOnlyForEmailAndPasswordOf8To16() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val email = activity.findViewById<EditText>(R.id.email_et)
        val pwd = activity.findViewById<EditText>(R.id.pwd_et)
        val button = activity.findViewById<TextView>(R.id.login_bt)
        // Disabled on an empty form.
        assertFalse(button.isEnabled)
        email.setText("a@b.com")
        // 7 characters, one short of the minimum of 8.
        pwd.setText("1234567")
        assertFalse(button.isEnabled)
        pwd.setText("12345678")
        assertTrue(button.isEnabled)
        // The input filter caps the password at 16, so a longer paste still enables the button.
        pwd.setText("12345678901234567")
        // The input filter has cut the 17-character paste down to 16.
        assertEquals(16, pwd.text.length)
        assertTrue(button.isEnabled)
        // Clearing the email disables the button again, even though the password is valid.
        email.setText("")
        assertFalse(button.isEnabled)
    }

    @Test
    fun loginRejectsBadEmailThenEmojiPasswordWithoutSending() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.login_bt)
        activity.findViewById<EditText>(R.id.email_et).setText("not-an-email")
        activity.findViewById<EditText>(R.id.pwd_et).setText("12345678")
        // The button is enabled here because the length rules are met, so only the email-format
        // check can stop the request.
        activity.onNoDoubleClick(button)
        assertEquals(activity.getString(R.string.not_email), dialogMessage(activity))

        activity.findViewById<EditText>(R.id.email_et).setText("a@b.com")
        // The surrogate pair adds two UTF-16 units, making 9 in all, which is inside 8 to 16. So
        // only the content check can reject it.
        activity.findViewById<EditText>(R.id.pwd_et).setText("1234567\uD83D\uDE00")
        activity.onNoDoubleClick(button)
        assertEquals(activity.getString(R.string.pwd_not_legal), dialogMessage(activity))
        // The loading view never showing proves no request was started.
        assertFalse(activity.findViewById<LoadingStatusView>(R.id.loadingView).isShowLoading())
    }

    /**
     * Asserts that the dialog is showing before reading it; !! throws if no dialog was ever
     * created.
     */
    private fun dialogMessage(activity: LoginActivity): String {
        val dialog = activity.errorDialogLogin!!
        assertTrue(dialog.isShowing)
        return dialog.findViewById<TextView>(R.id.tv_dialog_msg).text.toString()
    }
}
