/*
 * Shows a short toast from any calling thread by launching the work on the main dispatcher, so the
 * call returns at once.
 */
package com.hy.gb.happyplanet.utils

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ToastUtils {

    fun showToast(context: Context, content: String) {
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
        }
    }

}
