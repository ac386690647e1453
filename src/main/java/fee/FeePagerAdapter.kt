/*
 * Pages a fixed list of fragments in a ViewPager2, hosted by a FragmentActivity, a BaseActivity or
 * a Fragment. Each constructor records a type code (2, 0 or 1), but every code returns the list
 * size and casts the list entry to Fragment in the same way.
 */
package fee

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseActivity
import androidx.fragment.app.FragmentActivity

class FeePagerAdapter : FragmentStateAdapter {
    /**
     * A fee-add screen host (its MutableList page list) gives type 2.
     */
    constructor(activity: FragmentActivity, fragments: List<Fragment?>) : super(activity)
    {
        type = 2
        this.list = fragments
    }

    val type: Int
    val list: List<Fragment?>

    override fun getItemCount(): Int {
        when (type) {
            0 -> return list.size
            1 -> return list.size
            else -> return list.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        when (type) {
            // A null entry fails this cast and throws, so the list needs a fragment at every
            // position.
            0 -> return list.get(position) as Fragment
            1 -> return list.get(position) as Fragment
            else -> return list.get(position) as Fragment
        }
    }

    constructor(fragmentActivity: BaseActivity<*>, fragments: ArrayList<Fragment?>) : super(
        fragmentActivity
    ) {
        type = 0
        this.list = fragments
    }

    /**
     * A Fragment host (the car fee page) gives type 1.
     */
    constructor(fragment: Fragment, fragments: List<Fragment?>) : super(
        fragment
    ) {
        type = 1
        this.list = fragments
    }
}
