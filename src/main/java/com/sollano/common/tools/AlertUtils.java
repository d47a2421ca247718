/*
 * Shows long toasts through one shared Toast: the first call creates it from the application
 * context, and later calls only change its text before showing it.
 */
package com.sollano.common.tools;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.sollano.common.base.BaseApplication;

public class AlertUtils {

    public static Toast toast;
    @SuppressLint("ShowToast")
    public static void alert(String msg){
        if(toast == null)
            toast = Toast.makeText(BaseApplication.application,msg,Toast.LENGTH_LONG);
        else
            toast.setText(msg);
        toast.show();
    }
}
