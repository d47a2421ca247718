/*
 * Answers questions about the device's network state: whether a SIM is present, which operator
 * type the SIM or the registered network maps to, whether mobile data, Wi-Fi or any connection is
 * active, and whether a VPN interface is up. The methods keep no state; some take a Context while
 * others use BaseApplication.getApplication(). getCellularOperatorType runs hasSim and
 * isMobileDataEnabled before its code lookup. isUserLimit combines that result with isVpnUsed, and
 * logOperator turns the integer codes into display text.
 */
package com.sollano.common.tools

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.sollano.common.base.BaseApplication

import java.net.NetworkInterface
import java.util.Collections

/**
 * 判断网络连接工具类
 */
object NetworkUtils {

    //是否wifi代理
    private fun isWifiProxy(context: Context): Boolean {
        try {
            val proxyAddress: String?
            val proxyPort: Int
            // On API 14 and above the proxy comes from the JVM system properties, and a missing
            // port property becomes "-1".
            if (Build.VERSION.SDK_INT >= 14) {
                proxyAddress = System.getProperty("http.proxyHost")
                val portStr = System.getProperty("http.proxyPort")
                proxyPort = (portStr ?: "-1").toInt()
            } else {
                proxyAddress = android.net.Proxy.getHost(context)
                proxyPort = android.net.Proxy.getPort(context)
            }
            // A proxy needs both a non-empty host and a port other than -1; a non-numeric port
            // string throws NumberFormatException, which the catch reports as no proxy.
            return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    //运营商：-1 =无sim卡 -2=流量未打开. 正常值：0=未知 1=移动 2=联通 3=电信
    fun getCellularOperatorType(context: Context): Int {
        // No SIM returns -1 before data is checked, so a device with no SIM and data off reports
        // -1, not -2.
        if (!hasSim(context))
            return -1
        if (!isMobileDataEnabled(context))//数据流量未打开的时候
            return -2
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The SIM operator string is matched against three fixed sets of codes; any string in none
        // of them yields 0.
        val operator = telephonyManager.simOperator
        return if ("46001" == operator || "46006" == operator || "46009" == operator) {
            2
        } else if ("46000" == operator || "46002" == operator || "46004" == operator || "46007" == operator) {
            1
        } else if ("46003" == operator || "46005" == operator || "46011" == operator) {
            3
        } else {
            0
        }
    }

    //运营商：正常值：0=未知 1=移动 2=联通 3=电信
    fun getSubscriptionOperatorType(context: Context): Int {
        // Mobile data is not checked here, so this never returns -2, but it still returns -1
        // without a SIM.
        if (!hasSim(context))
            return -1
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Uses the operator of the registered network rather than the SIM's, then the same code
        // table as getCellularOperatorType.
        val operator = telephonyManager.networkOperator
        return if ("46001" == operator || "46006" == operator || "46009" == operator) {
            2
        } else if ("46000" == operator || "46002" == operator || "46004" == operator || "46007" == operator) {
            1
        } else if ("46003" == operator || "46005" == operator || "46011" == operator) {
            3
        } else {
            0
        }
    }

    //是否安装了sim卡
    fun hasSim(context: Context): Boolean {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A SIM counts as present only when its operator string is non-empty.
        val operator = telephonyManager.simOperator
        return !TextUtils.isEmpty(operator)
    }

    fun isMobileDataEnabled(context: Context): Boolean {
        return try {
            val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // The method is looked up by name through reflection and made accessible; any
            // Throwable, including a missing method, is reported as data disabled.
            val method = ConnectivityManager::class.java.getDeclaredMethod("getMobileDataEnabled")
            method.isAccessible = true
            return method.invoke(connectivityManager) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    fun isNetMobile(): Boolean {
        var flag = false

        // A missing service gives false; otherwise the result is true only when the active network
        // is of mobile type and connected.
        val cm = BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false

        val networkINfo = cm.activeNetworkInfo
        if (networkINfo != null) {
            if (networkINfo.type == ConnectivityManager.TYPE_MOBILE) {
                flag = networkINfo.isConnected
            }
        }

        return flag
    }

    fun isNetworkConnected(): Boolean {
        val cm = BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network counts as not connected.
        val ni = cm.activeNetworkInfo
        return ni != null && ni.isConnected
    }

    //用户是否是限制状态
    fun isUserLimit(): Boolean {
        // Only types 1 to 3 count, which requires a SIM, mobile data on and a recognised code; -2,
        // -1 and 0 all give false here.
        val cellularOperatorType = getCellularOperatorType(BaseApplication.getApplication())
        val cellularOperator: Boolean = cellularOperatorType == 1 || cellularOperatorType == 2 || cellularOperatorType == 3
        // An active VPN interface alone is enough to return true, whatever the SIM state.
        return isVpnUsed() || cellularOperator
    }

    //vpn 校验
    fun isVpnUsed(): Boolean {
        try {
            val niList = NetworkInterface.getNetworkInterfaces()
            if (niList != null) {
                for (intf in Collections.list(niList)) {
                    // Interfaces that are down or have no addresses are skipped, so an idle tun0
                    // does not count.
                    if (!intf.isUp || intf.interfaceAddresses.size == 0) {
                        continue
                    }
                    // Only these two names are matched; any error while listing interfaces ends in
                    // false.
                    if ("tun0" == intf.name || "ppp0" == intf.name) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    fun isWifi(context: Context): Boolean {
        var flag = false

        //获取连接管理器
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false

        val networkINfo = cm.activeNetworkInfo
        if (networkINfo != null) {
            // Same steps as isNetMobile, but for the Wi-Fi type and using the caller's Context.
            if (networkINfo.type == ConnectivityManager.TYPE_WIFI) {
                flag = networkINfo.isConnected
            }
        }
        return flag
    }

    fun logOperator(opeType: Int): String {
        // Any code other than -2, -1, 1, 2 or 3, including 0, keeps the unknown-operator text.
        var result = "未知的运营商"
        when (opeType) {
            1 -> result = "中国移动"
            2 -> result = "中国联通"
            3 -> result = "中国电信"
            -2 -> result = "数据流量未打开"
            -1 -> result = "无sim卡"
        }
        return result
    }
}
