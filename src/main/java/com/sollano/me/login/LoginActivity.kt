/*
 * Signs a user in by email and password, Facebook or Google, and closes the screen once any of
 * these succeeds. onCreate binds the layout and then runs initView, initData and initClick in that
 * order, because initView creates the model that the other two use. Each login route ends in a
 * LiveData on LoginViewModel (loginData, facebookLive or googleLive), and this activity observes
 * all three with the same three-way handling. The Facebook and Google flows share the thirdLogin
 * flag as a re-entry guard. It is set when a flow starts and cleared on every failure, cancel or
 * result path.
 */
package com.sollano.me.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseActivity
import com.sollano.common.base.OnClickListener
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.me.R
import com.sollano.me.databinding.ActivityLoginBinding
import com.sollano.me.history.HistoryCommitModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.greenrobot.eventbus.EventBus

/**
 * ARouter path for this screen; the register and forget-password screens are opened the same way,
 * by path strings in onNoDoubleClick.
 */
@Route(path = "/me_activity/login")
class LoginActivity : BaseActivity(), OnClickListener {

    /**
     * Assigned in initView via getViewModel; checkInData and initData observe its LiveData, so
     * initView must run before them.
     */
    lateinit var model: LoginViewModel

    private lateinit var binding: ActivityLoginBinding

    /**
     * Created in initView before registerFacebook uses it. onActivityResult forwards results to it
     * so the Facebook callbacks fire, and onDestroy unregisters it.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Built in initView, requesting email and user id; googleLogin reports an error and stops if
     * it is still null.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Blocks a second Facebook or Google attempt while one is running; email login does not check
     * it.
     */
    private var thirdLogin = false

    /**
     * Read from the "login_from_what" extra and sent in LoginSuccessEvent so listeners can tell
     * where the login started.
     */
    private var fromFlag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must exist before the init methods below, since they all reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        initView()
        initData()
        initClick()
    }

    /**
     * Adds the checkInData observer only once, guarded by hasActiveObservers. A null value
     * triggers model.sign(); any other value is only logged.
     */
    private fun checkInData() {
        if (!model.checkInData.hasActiveObservers()) {
            model.checkInData.observe(this, Observer {
                if (null == it) {
                    model.sign()
                } else {
                    val checkInData = it.checkInData
                    LogCat.d("MainActivity checkInDataT=$checkInData")
                }
            })
        }
    }

    private fun initView() {
        // A launch without this extra gives 0.
        fromFlag = intent.getIntExtra("login_from_what", 0)
        model = getViewModel(LoginViewModel::class.java)
        // The button starts disabled and checkLoginState enables it once the inputs are valid.
        binding.loginBt.isEnabled = false
        binding.loginBt.setTextColor(AppUtils.getLocalColor(R.color.color_FFFFFFFF))
        binding.loginBt.setBackgroundResource(R.drawable.shape_register_bt)
        // The password starts masked.
        binding.pwdEt.transformationMethod = PasswordTransformationMethod.getInstance()
        callbackManager = CallbackManager.Factory.create()
        registerFacebook()
        findViewById<ImageView>(R.id.facebook_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.facebook_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.google_iv).setOnClickListener(this)
        findViewById<TextView>(R.id.google_tv).setOnClickListener(this)
        mGoogleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestId().build())

        checkInData()
    }

    /**
     * The three observers share one shape: a null value is a generic failure, a value with a null
     * response is a coded failure using it.error, and anything else counts as success.
     */
    private fun initData() {
        if (!model.loginData.hasActiveObservers()) {
            model.loginData.observe(this, Observer {
                println("$TAG,observe$it")
                // Hides the spinner that loginCommit showed, whatever the outcome.
                binding.loadingView.hideLoading()
                if (null == it) {
                    AnalyseUtils.onEvent("login_em4")

                    println("$TAG,observe$it")
                    // For a null value, both the analytics event and the dialog use code 4.
                    showLoginError(4)
                } else if (null == it.response) {
                    // The event name embeds the error code; for example, error 2 sends "login_em2"
                    // and then showLoginError(2).
                    AnalyseUtils.onEvent("login_em${it.error}")

                    println("$TAG,observe$it")
                    showLoginError(it.error)
                } else {
                    // Success sequence shared by all three routes: record history, broadcast the
                    // success with fromFlag, call signFirst, then close.
                    HistoryCommitModel.commitHistory(true)
                    EventBus.getDefault().post(LoginSuccessEvent(fromFlag))
                    model.signFirst()
                    finish()
                }
            })
        }

        if (!model.facebookLive.hasActiveObservers()) {
            model.facebookLive.observe(this, Observer {
                println("$TAG,observe$it")
                // The guard is cleared before branching, so a new attempt is allowed after any
                // outcome.
                thirdLogin = false
                binding.loadingView.hideLoading()
                if (null == it) {
                    AnalyseUtils.onEvent("login_fb12")

                    println("$TAG,observe$it")
                    AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error))
                } else if (null == it.response) {
                    AnalyseUtils.onEvent("login_fb${it.error}")
                    println("$TAG,observe$it")
                    AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error) + it.error)
                } else {
                    HistoryCommitModel.commitHistory(true)
                    EventBus.getDefault().post(LoginSuccessEvent(fromFlag))
                    model.signFirst()
                    finish()
                }
            })
        }

        if (!model.googleLive.hasActiveObservers()) {
            model.googleLive.observe(this, Observer {
                println("$TAG,observe$it")
                thirdLogin = false
                binding.loadingView.hideLoading()
                if (null == it) {
                    AnalyseUtils.onEvent("login_g8")
                    println("$TAG,observe$it")
                    // The Google failure reuses the Facebook error text, with the code appended.
                    AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error) + "8")
                } else if (null == it.response) {
                    AnalyseUtils.onEvent("login_g${it.error}")
                    println("$TAG,observe$it")
                    AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error) + it.error)
                } else {
                    HistoryCommitModel.commitHistory(true)
                    EventBus.getDefault().post(LoginSuccessEvent(fromFlag))
                    model.signFirst()
                    finish()
                }
            })
        }
    }

    /**
     * The message and button label both come from the model for the given code, and the button
     * only dismisses errorDialogLogin.
     */
    private fun showLoginError(error: Int) {
        showLoginErrorDialog(AppUtils.getLocalString(R.string.tips_title), model.fetchErrMsg(error), model.fetchErrorConfirm(error), View.OnClickListener {
            errorDialogLogin?.dismiss()
        }, null, null, true)
    }

    private fun initClick() {
        // Caps typing at 16 characters, the same upper bound that checkLoginState enforces.
        binding.pwdEt.filters = arrayOf(InputFilter.LengthFilter(16))
        binding.backIv.setOnClickListener(this)
        binding.rightTv.setOnClickListener(this)
        binding.loginBt.setOnClickListener(this)
        binding.loginForgetTv.setOnClickListener(this)
        // Each edit to either field re-evaluates whether the login button may be pressed.
        binding.pwdEt.addTextChangedListener(object : SimpleTextChange() {
            override fun afterTextChanged(s: Editable?) {
                checkLoginState()
            }
        })
        binding.emailEt.addTextChangedListener(object : SimpleTextChange() {
            override fun afterTextChanged(s: Editable?) {
                checkLoginState()
            }
        })

        // Checked means masked and unchecked means plain text; the icon changes to match.
        binding.loginEyeIv.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.loginEyeIv.setBackgroundResource(R.mipmap.close_eye)
                binding.pwdEt.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.loginEyeIv.setBackgroundResource(R.mipmap.open_eye)
                binding.pwdEt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            binding.pwdEt.setSelection(binding.pwdEt.text.toString().length)
        }

    }

    /**
     * The button is enabled only when the email is non-empty and the password is 8 to 16
     * characters long. For example, "abc12345" (8 characters) enables it, while "abc1234" (7)
     * disables it.
     */
    private fun checkLoginState() {
        val email = binding.emailEt.text.toString()
        val pwd = binding.pwdEt.text.toString()
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(email) || pwd.length < 8 || pwd.length > 16) {
            binding.loginBt.isEnabled = false
            binding.loginBt.setBackgroundResource(R.drawable.shape_register_bt)
            binding.loginBt.setTextColor(AppUtils.getLocalColor(R.color.color_9B9B9B))
        } else {
            binding.loginBt.isEnabled = true
            binding.loginBt.setTextColor(AppUtils.getLocalColor(R.color.color_FFFFFFFF))
            binding.loginBt.setBackgroundResource(R.drawable.shape_login_bt)
        }
    }

    /**
     * Dispatches by view id. Register opens its screen and closes this one, while forget-password
     * opens its screen on top and leaves this one in place.
     */
    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        when (v!!.id) {
            R.id.back_iv -> finish()
            R.id.right_tv -> {
                AnalyseUtils.analysisMe("register")
                ARouter.getInstance().build("/me_activity/register").navigation()
                finish()
            }
            R.id.login_bt -> loginCommit()
            R.id.login_forget_tv -> ARouter.getInstance().build("/me_activity/forget_pwd").navigation()
            R.id.facebook_tv -> facebookLogin()
            R.id.facebook_iv -> facebookLogin()
            R.id.google_tv -> googleLogin()
            R.id.google_iv -> googleLogin()
            else -> {
            }
        }
    }

    /**
     * model.loginEvent runs on every tap, even offline. The connectivity check comes before the
     * guard is set, so an offline tap never leaves thirdLogin stuck at true.
     */
    private fun googleLogin() {
        model.loginEvent()

        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }

        if (thirdLogin) {
            return
        } else {
            thirdLogin = true
        }
        // Clears the guard again, because no picker will be launched to end the attempt.
        if (null == mGoogleSignInClient) {
            AnalyseUtils.onEvent("login_g1")
            AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error) + "1")
            thirdLogin = false
            return
        }
        try {
            // A missing or expired cached account goes straight to signIn; if the lookup throws
            // ApiException, signIn is called as a fallback.
            val account = GoogleSignIn.getLastSignedInAccount(this)
            if (null == account || account.isExpired) {
                signIn()
            } else {
                // Sign out the cached account first so the account picker is shown again
                mGoogleSignInClient?.signOut()?.addOnCompleteListener {
                    signIn()
                }
            }
        } catch (e: ApiException) {
            signIn()
        }
    }

    /**
     * Shows the spinner and launches the Google account picker; the result comes back through
     * onActivityResult under GOOGLE_REQUEST_CODE.
     */
    private fun signIn() {
        binding.loadingView.showLoading()
        startActivityForResult(mGoogleSignInClient?.signInIntent, GOOGLE_REQUEST_CODE)
    }

    /**
     * Checks run in order: email format, then emoji in the password, then connectivity. Only when
     * all pass are the spinner shown and postLogin called, and the result arrives through
     * loginData. Both values are trimmed first.
     */
    private fun loginCommit() {
        model.loginEvent()
        val email = binding.emailEt.text.toString().trim()
        val pwd = binding.pwdEt.text.toString().trim()
        if (!AppUtils.checkEmail(email)) {
            showLoginErrorDialog(AppUtils.getLocalString(R.string.tips_title), AppUtils.getLocalString(R.string.not_email),
                    AppUtils.getLocalString(R.string.input_agagin),
                    View.OnClickListener {
                        errorDialogLogin?.dismiss()
                    }, null, null, true)
            return
        }
        if (AppUtils.filterEmotion(pwd)) {
            showLoginErrorDialog(AppUtils.getLocalString(R.string.tips_title), AppUtils.getLocalString(R.string.pwd_not_legal),
                    AppUtils.getLocalString(R.string.input_agagin),
                    View.OnClickListener {
                        errorDialogLogin?.dismiss()
                    }, null, null, true)
            return
        }

        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }
        binding.loadingView.showLoading()
        model.postLogin(email, pwd)
    }

    /**
     * Uses the same analytics, connectivity and guard steps as googleLogin.
     */
    private fun facebookLogin() {
        model.loginEvent()

        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }

        if (thirdLogin) {
            return
        } else {
            thirdLogin = true
        }
        val accessToken = AccessToken.getCurrentAccessToken()
        // A current, unexpired token with a user id skips the SDK login dialog and goes straight
        // to fetchFacebookEmail. Otherwise the SDK result arrives in the callback set up by
        // registerFacebook.
        if (accessToken == null || accessToken.isExpired() || TextUtils.isEmpty(accessToken.userId)) {
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
        } else {
            fetchFacebookEmail(accessToken, accessToken.userId, true)
        }
    }

    /**
     * isFirstTry is true on the cached-token path and false when called after the SDK login
     * callback. It selects which number of each analytics pair is sent, here 1 or 2.
     */
    private fun fetchFacebookEmail(accessToken: AccessToken?, key: String?, isFirstTry: Boolean) {
        Profile.fetchProfileForCurrentAccessToken()
        if (accessToken == null || TextUtils.isEmpty(key)) {
            thirdLogin = false
            AnalyseUtils.onEvent("login_fb${if (isFirstTry) "1" else "2"}")

            AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error))
        } else {
            binding.loadingView.showLoading()
            // Asks the Graph API "/me" for email and first_name.
            val request = GraphRequest.newGraphPathRequest(accessToken, "/me") {
                var email: String? = null
                try {
                    // org.json optString yields an empty string when the field is absent; an
                    // exception leaves email as null.
                    email = it.jsonObject?.optString("email")
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Runs in finally, so the flow always reaches runOnUi, which either clears the
                    // guard or posts the login.
                    runOnUi(email, key, isFirstTry)
                }
            }
            val parameters = Bundle()
            parameters.putString("fields", "email,first_name")
            request.parameters = parameters
            request.executeAsync()
        }
    }

    /**
     * Called from the SDK onSuccess callback. If the screen is closing it only clears the guard;
     * otherwise it continues on the UI thread with isFirstTry set to false.
     */
    private fun fetchFacebookEmailMain(accessToken: AccessToken?, key: String?) {
        if (isFinishing || isDestroyed) {
            thirdLogin = false
        } else {
            runOnUiThread {
                fetchFacebookEmail(accessToken, key, false)
            }
        }
    }

    /**
     * Runs on the Graph callback's thread, and the checks are ordered. Each outcome sends one
     * analytics code, choosing between a first-try and a second-try number: 3 or 4 when closing, 5
     * or 6 when the key is empty, and 7 or 8 when offline.
     */
    private fun runOnUi(email: String?, key: String?, isFirstTry: Boolean) {
        if (isFinishing || isDestroyed) {
            thirdLogin = false
            AnalyseUtils.onEvent("login_fb${if (isFirstTry) "3" else "4"}")
        } else if (TextUtils.isEmpty(key)) {
            thirdLogin = false
            AnalyseUtils.onEvent("login_fb${if (isFirstTry) "5" else "6"}")

        } else {
            runOnUiThread {
                if (AppUtils.isConnected()) {
                    // key was checked as non-empty above. The result arrives through facebookLive,
                    // whose observer clears the guard.
                    model.postFacebookLogin(email = email, profile = Profile.getCurrentProfile(), userId = key!!)
                } else {
                    thirdLogin = false
                    AnalyseUtils.onEvent("login_fb${if (isFirstTry) "7" else "8"}")

                    binding.loadingView.hideLoading()
                    AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
                }
            }
        }
    }

    private fun registerFacebook() {
        // These callbacks are invoked through callbackManager.onActivityResult in
        // onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                fetchFacebookEmailMain(loginResult.accessToken, loginResult.accessToken?.userId)
            }

            override fun onCancel() {
                thirdLogin = false
                // Posts the alert to the Android main thread through a one-item Observable.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error))
                }.isDisposed
            }

            override fun onError(exception: FacebookException) {
                thirdLogin = false
                AlertUtils.alert(AppUtils.getLocalString(R.string.facebook_error))
            }
        })
    }

    /**
     * Every result goes to the Facebook callback manager first. The Google result is matched by
     * request code and passed to postGoogleLogin whatever the resultCode, with data possibly null,
     * and the outcome arrives in googleLive.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_REQUEST_CODE) {
            model.postGoogleLogin(data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // LoginManager.getInstance() is a process-wide singleton, so the callback is removed to
        // stop it reaching this destroyed activity.
        if (null != callbackManager) {
            LoginManager.getInstance().unregisterCallback(callbackManager)
        }
    }

    companion object {
        /**
         * Prefix used in the println traces in the observers.
         */
        const val TAG = "LoginActivity"
        /**
         * Request code passed to startActivityForResult in signIn and matched in onActivityResult.
         */
        const val GOOGLE_REQUEST_CODE = 100
    }
}
