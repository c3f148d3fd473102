/*
 * Feeds a fixed fragment list to a ViewPager2, hosted by either an activity or a parent fragment.
 */
package com.common.lib.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class Pager2FragmentStateAdapter : FragmentStateAdapter {

    private var fragments: List<Fragment>
    private var titles: List<String>? = null

    /**
     * Activity-hosted variant, which uses the activity's fragment manager and lifecycle.
     */
    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>, titles: List<String>? = null) : super(
        fragmentActivity
    ) {
        this.fragments = fragments
        this.titles = titles
    }

    /**
     * Fragment-hosted variant, which uses the parent fragment's child fragment manager and
     * lifecycle.
     */
    constructor(fragment: Fragment, fragments: List<Fragment>, titles: List<String>? = null) : super(
        fragment
    ) {
        this.fragments = fragments
        this.titles = titles
    }

    /**
     * Returns the same stored instance for a position on every call instead of creating a new
     * fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

}
