/*
 * Offers two image buttons that set AppCompat's default night mode for the whole app. The setting
 * is process-wide static state, and AppCompat recreates its running activities to apply it.
 */
package com.welbezo.app.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.welbezo.app.R

/**
 * Switches the app between light and dark mode.
 */
class Setting : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        view.findViewById<View>(R.id.lightModeImage).setOnClickListener {
            // MODE_NIGHT_NO forces the light theme whatever the system setting is, and
            // MODE_NIGHT_YES below forces the dark theme.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        view.findViewById<View>(R.id.darkModeImage).setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        return view
    }
}
