/*
 * Supplies a ViewPager2 with fragments kept in two maps keyed by page position: one holds the
 * fragment instances, the other holds their ids taken from fragmentId. The pager reads the count
 * and pages from the first map and ids from the second. Each add writes both maps together and
 * then calls notifyDataSetChanged, so pages and ids stay in step.
 */
package demo.pixlpark.ru.ui.fragments.shippings

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import demo.pixlpark.ru.ui.fragments.BaseFragment

class ViewPagerStateAdapter(fragment: Fragment, fragmentList: List<BaseFragment>) : FragmentStateAdapter(fragment) {

    val logTag = ViewPagerStateAdapter::class.simpleName

    val fragments = mutableMapOf<Int, BaseFragment>()
    val fragmentsId = mutableMapOf<Int, Long>()

    init {
        fragmentList.forEachIndexed { index, baseFragment ->
            Log.d(logTag, "add index $index fragment ${baseFragment.fragmentId}")
            fragments[index] = baseFragment
            fragmentsId[index] = baseFragment.fragmentId.toLong()
        }
    }

    companion object {
        var itemCounts = 2
    }


    override fun getItemCount(): Int {
        return fragments.keys.size
    }

    /**
     * Throws a NullPointerException when no fragment is stored at the position.
     */
    override fun createFragment(position: Int): BaseFragment {
        Log.d(logTag, "createFragment ${fragments[position]!!.fragmentId}")
        return fragments[position]!!
    }

    fun add(positon: Int, fragment: BaseFragment) {
        fragments[positon] = fragment
        fragmentsId[positon] = fragment.fragmentId.toLong()
        notifyDataSetChanged()
    }

    /**
     * Writes from index 0, so it overwrites rather than appends. For example, three stored pages
     * plus a two-item list replaces pages 0 and 1 and keeps page 2.
     */
    fun add(fragmentList: List<BaseFragment>) {
        Log.d(logTag, "add index ${fragments.size} ")
        fragmentList.forEachIndexed { index, baseFragment ->
            Log.d(logTag, "add index $index fragment ${baseFragment.fragmentId}")
            fragments[index] = baseFragment
            fragmentsId[index] = baseFragment.fragmentId.toLong()
        }
        notifyDataSetChanged()
    }

    /**
     * Scans every stored id. The item is kept only if some position still maps to that id.
     */
    override fun containsItem(itemId: Long): Boolean {
        fragmentsId.forEach {
            if (it.value == itemId) return true
        }
        return false
    }

    /**
     * Returns -1 when no id is stored for the position.
     */
    override fun getItemId(position: Int): Long {
        Log.d(logTag, "getItemId ${fragmentsId[position] ?: -1}")
        return fragmentsId[position] ?: -1
    }
}
