/*
 * Switches between three tabs picked from a radio group, and each tab is a LegendFragment placed
 * in ll_home_container through the child fragment manager. initView registers this class as the
 * group's listener and opens position 1. onCheckedChanged restyles the buttons and passes a
 * position to showFragment. showFragment hides every tab created so far, then adds or shows the
 * chosen one in the same transaction. The three nullable fields are the shared state, and null
 * means that tab has not been added yet.
 */
package com.garvaza.biography.fragment

import android.graphics.Typeface
import android.widget.RadioGroup
import androidx.fragment.app.FragmentTransaction
import cn.miveto.android.miveto.R
import cn.miveto.android.miveto.databinding.FragmentHomeBinding
import cn.miveto.android.miveto.base.BaseFragment

class HomeFragment : BaseFragment<FragmentHomeBinding>(),
    RadioGroup.OnCheckedChangeListener {
    /**
     * Each field stays null until its tab is first shown, and after that the same instance is only
     * hidden or shown again.
     */
    private var legendFragment: LegendFragment? = null
    private var ancientFragment: LegendFragment? = null
    private var modernFragment: LegendFragment? = null

    override fun initView() {
        viewBinding?.rgHome?.setOnCheckedChangeListener(this)
        // Opens position 1 without changing any button's text style, because styles change only
        // when the checked button changes.
        showFragment(1)
    }

    override fun initData() {
    }

    /**
     * The checked button gets size 22 and bold while the other two get 16 and the default face,
     * and the ids map to positions as rb_legend 0, rb_ancient 1, rb_modern 2. Any other id does
     * nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_legend -> {
                viewBinding?.rbLegend?.textSize = 22f
                viewBinding?.rbAncient?.textSize = 16f
                viewBinding?.rbModern?.textSize = 16f
                viewBinding?.rbLegend?.typeface= Typeface.DEFAULT_BOLD
                viewBinding?.rbAncient?.typeface= Typeface.DEFAULT
                viewBinding?.rbModern?.typeface= Typeface.DEFAULT
                showFragment(0)
            }
            R.id.rb_ancient -> {
                showFragment(1)
                viewBinding?.rbLegend?.textSize = 16f
                viewBinding?.rbAncient?.textSize = 22f
                viewBinding?.rbModern?.textSize = 16f
                viewBinding?.rbLegend?.typeface= Typeface.DEFAULT
                viewBinding?.rbAncient?.typeface= Typeface.DEFAULT_BOLD
                viewBinding?.rbModern?.typeface= Typeface.DEFAULT
            }
            R.id.rb_modern -> {
                showFragment(2)
                viewBinding?.rbLegend?.textSize = 16f
                viewBinding?.rbAncient?.textSize = 16f
                viewBinding?.rbModern?.textSize = 22f
                viewBinding?.rbLegend?.typeface= Typeface.DEFAULT
                viewBinding?.rbAncient?.typeface= Typeface.DEFAULT
                viewBinding?.rbModern?.typeface= Typeface.DEFAULT_BOLD
            }
        }
    }

    private fun showFragment(position: Int) {
        // The tabs are this fragment's children, so they are hidden, destroyed and rebuilt with it.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Going from position 1 to position 0 hides ancientFragment and adds legendFragment in one
        // commit, so only one created tab stays visible.
        hideFragments(fragmentTransaction)
        when (position) {
            0 -> {
                if (legendFragment == null) {
                    // The tabs differ only by the argument string passed here: "1", "2" or "3".
                    legendFragment = LegendFragment.newInstance("1")
                    fragmentTransaction.add(R.id.ll_home_container, legendFragment!!)
                } else {
                    fragmentTransaction.show(legendFragment!!)
                }
            }

            1 -> {
                if (ancientFragment == null) {
                    ancientFragment = LegendFragment.newInstance("2")
                    fragmentTransaction.add(R.id.ll_home_container, ancientFragment!!)
                } else {
                    fragmentTransaction.show(ancientFragment!!)
                }
            }

            2 -> {
                if (modernFragment == null) {
                    modernFragment = LegendFragment.newInstance("3")
                    fragmentTransaction.add(R.id.ll_home_container, modernFragment!!)
                } else {
                    fragmentTransaction.show(modernFragment!!)
                }
            }

        }
        // commit() schedules the transaction to run later on the main thread rather than at once.
        fragmentTransaction.commit()
    }

    /**
     * Tabs still null were never added, so there is nothing to hide for them.
     */
    private fun hideFragments(fragmentTransaction: FragmentTransaction) {
        if (legendFragment != null) {
            fragmentTransaction.hide(legendFragment!!)
        }
        if (ancientFragment != null) {
            fragmentTransaction.hide(ancientFragment!!)
        }
        if (modernFragment != null) {
            fragmentTransaction.hide(modernFragment!!)
        }
    }
}
