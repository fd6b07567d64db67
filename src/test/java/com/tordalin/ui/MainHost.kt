/*
 * Wraps a visible MainActivity so UI tests can navigate and read the page on screen. nav and page
 * are getters, re-read on each use, so they always follow the current destination. open navigates
 * and then idles through TestEnv; list waits until the page's RecyclerView adapter holds enough
 * items; click taps a row found by the shared row helper.
 */
package com.tordalin.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.tordalin.R
import com.tordalin.TestEnv
import com.tordalin.base.BaseFragment
import com.tordalin.row
import org.robolectric.Robolectric

/** The main shell under Robolectric, its nav graph, and the page it shows. */
class MainHost {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
    val nav: NavController get() = com.tordalin.nav(activity)
    val page: BaseFragment<*> get() = com.tordalin.page(activity) as BaseFragment<*>

    /**
     * Idles once through TestEnv so the navigation is processed before the caller reads page;
     * apply returns this host for chaining.
     */
    fun open(destination: Int, args: Bundle) = apply { nav.navigate(destination, args); TestEnv.idleUntil { true } }

    /** Waits until the page's list shows [rows] rows after its [headers], then returns the list. */
    fun list(rows: Int, headers: Int = 0): RecyclerView {
        val list = page.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // A missing adapter counts as zero items; headers are added because the adapter's count
        // includes them.
        TestEnv.idleUntil { (list.adapter?.itemCount ?: 0) >= rows + headers }
        return list
    }

    fun click(list: RecyclerView, position: Int): View = row(list, position).also { it.performClick() }
}
