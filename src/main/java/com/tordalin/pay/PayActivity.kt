/*
 * Declares a pay screen activity whose onCreate only runs the base setup.
 */
package com.tordalin.pay

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class PayActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
    }
}
