/*
 * Walks through account handling against the stub server. It covers registering, a refused
 * duplicate registration, logging out from settings, a rejected and then an accepted login that
 * also uploads offline history and runs the daily check-in, an expired token sending the user back
 * to login, and Google then Facebook sign-in. The steps share state through the SPUtils singleton
 * and Room, so each step relies on the login state the one before left behind. settle polls a
 * condition while advancing the main looper.
 */
package com.sollano.me.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.VideoHistoryEntity
import com.sollano.common.tools.SPUtils
import com.sollano.me.R
import com.sollano.me.history.HistoryActivity
import com.sollano.me.settings.SettingsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            server.StubServer.startAsProxy(0)
        }
    }

    /**
     * Up to 100 rounds of 100 ms looper time plus 100 ms sleep; it gives up quietly and leaves the
     * failure to the next assertion.
     */
    private fun settle(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun registerLogOutThenLogInAfterOneWrongPassword() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.email_et).setText("acct1@example.com")
        register.findViewById<EditText>(R.id.pwd_et).setText("secret123")
        register.onNoDoubleClick(register.findViewById(R.id.register_bt))
        // The activity finishes itself after a successful registration, so waiting for that means
        // the reply has been handled.
        settle { register.isFinishing }
        assertTrue(SPUtils.getInstance().isLogin)
        assertEquals("acct1@example.com", SPUtils.getInstance().userName)
        // Same email with a different password: the server refuses it, and the dialog shows
        // register_exist.
        val again = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        again.findViewById<EditText>(R.id.email_et).setText("acct1@example.com")
        again.findViewById<EditText>(R.id.pwd_et).setText("other1234")
        again.onNoDoubleClick(again.findViewById(R.id.register_bt))
        // errorDialogLogin stays null until a dialog has been created, hence the safe call.
        settle { again.errorDialogLogin?.isShowing == true }
        assertEquals(again.getString(R.string.register_exist), again.errorDialogLogin!!.findViewById<TextView>(R.id.tv_dialog_msg).text.toString())

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.onNoDoubleClick(settings.findViewById(R.id.log_out_tv))
        // Logging out finishes the settings screen and clears the login flag.
        settle { settings.isFinishing }
        assertFalse(SPUtils.getInstance().isLogin)

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val pwd = login.findViewById<EditText>(R.id.pwd_et)
        login.findViewById<EditText>(R.id.email_et).setText("acct1@example.com")
        // The wrong password is 8 characters long, so the button is enabled and the request really
        // reaches the server.
        pwd.setText("wrong1234")
        login.onNoDoubleClick(login.findViewById(R.id.login_bt))
        settle { login.errorDialogLogin?.isShowing == true }
        val msg = login.errorDialogLogin!!.findViewById<TextView>(R.id.tv_dialog_msg).text.toString()
        // The refusal is shown with the error_1002 string, and the login flag stays false.
        assertEquals(login.getString(R.string.error_1002), msg)
        assertFalse(SPUtils.getInstance().isLogin)
        login.errorDialogLogin!!.dismiss()

        // A title watched while logged out is uploaded after the login, and the daily check-in runs.
        RoomDatabaseUtils.getInstance().videoHistoryDao().insert(VideoHistoryEntity().apply { videoId = 4; albumTitle = "Night Market"; isNeedUpload = 1 })
        pwd.setText("secret123")
        login.onNoDoubleClick(login.findViewById(R.id.login_bt))
        settle { login.isFinishing }
        assertTrue(SPUtils.getInstance().isLogin)
        assertEquals("acct1@example.com", SPUtils.getInstance().userName)
        val uploaded = { RoomDatabaseUtils.getInstance().videoHistoryDao().queryAllNeedUpload()!!.isEmpty() }
        // Both the check-in time and the upload happen after the activity has finished, so the
        // test waits for both together.
        settle { SPUtils.getInstance().signFutureTime > 0 && uploaded() }
        // signFutureTime is compared with currentTimeMillis / 1000, so it is read in seconds. A
        // value later than now means the check-in was recorded.
        assertTrue(SPUtils.getInstance().signFutureTime > System.currentTimeMillis() / 1000 && uploaded())
    }

    @Test
    fun expiredTokenSendsTheUserBackToLogin() {
        // ARouter keeps the first test's Application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
        // The token is the literal "expired" and the login flag is set, so opening history sends a
        // request the server rejects.
        SPUtils.getInstance().setToken("expired")
        SPUtils.getInstance().setLogin(true)
        Robolectric.buildActivity(HistoryActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still take it.
        settle { app.peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Besides the redirect to login, the rejection also clears the stored login flag.
        assertFalse(SPUtils.getInstance().isLogin)
    }

    @Test
    fun googleThenFacebookSignInReachTheServersThirdPartyLogin() {
        // The accounts are passed as system properties and cleared in finally, so they never leak
        // into other tests in the same JVM.
        System.setProperty("stub.google.account", "gfan@example.com")
        System.setProperty("stub.facebook.account", "fbfan@example.com")
        try {
            val google = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            google.onNoDoubleClick(google.findViewById(R.id.google_iv))
            // The Google button starts an activity for a result. The test delivers RESULT_OK with
            // an empty intent as that activity's answer.
            val picker = shadowOf(google).nextStartedActivityForResult
            shadowOf(google).receiveResult(picker.intent, Activity.RESULT_OK, Intent())
            settle { google.isFinishing }
            assertTrue(SPUtils.getInstance().isLogin)
            assertEquals("gfan", SPUtils.getInstance().userName)
            val googleToken = SPUtils.getInstance().token

            val facebook = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            facebook.onNoDoubleClick(facebook.findViewById(R.id.facebook_iv))
            // Facebook needs no result here; the activity finishes once the server's login reply
            // arrives.
            settle { facebook.isFinishing }
            assertTrue(SPUtils.getInstance().isLogin)
            // A new, different token shows that the Facebook login replaced the Google session.
            assertTrue(SPUtils.getInstance().token.isNotEmpty() && SPUtils.getInstance().token != googleToken)
        } finally {
            System.clearProperty("stub.google.account")
            System.clearProperty("stub.facebook.account")
        }
    }
}
