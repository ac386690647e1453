/*
 * Shows a fixed menu of ten entries in a vertical list, each with an icon and a localized title.
 * Taps on items go to MenuClickListener with id 25, and taps on the title bar go to ClickRouter
 * with id 12. The layout is bound through FragmentMainAllInflater.INFLATER. The back button
 * finishes the host activity rather than popping the fragment.
 */
package app.care

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.HomeMoreAdapter2
import app.base.BaseBindingFragment
import app.binding3.FragmentMainAllBinding
import app.dispatch.StringUtils as ResourceUtil
import app.ui.listener.ClickRouter
import listener.MenuClickListener

class HomeMoreFragment : BaseBindingFragment<FragmentMainAllBinding>(FragmentMainAllInflater.INFLATER) {

    /**
     * Obtained through activityViewModels, so it is the instance held by the host activity and
     * shared with that activity's other fragments.
     */
    private val viewModel: RealVideoState by activityViewModels()

    /**
     * Built once on first access; every entry except the last has isLine set to true.
     */
    private val list by lazy {
        arrayListOf(
            MenuInfoBean(
                R.mipmap.face_new_apply,
                ResourceUtil.getString(R.string.ra_Face_recognition),
                isLine = true
            ), MenuInfoBean(
                R.mipmap.user_name,
                ResourceUtil.getString(R.string.ra_person_entry),
                isLine = true
            ), MenuInfoBean(
                R.mipmap.chetou,
                ResourceUtil.getString(R.string.ra_vehicle_into_account),
                isLine = true
            ), MenuInfoBean(
                R.mipmap.chetou,
                ResourceUtil.getString(R.string.ra_annual_vehicle_inspection),
                isLine = true
            ),

            MenuInfoBean(R.mipmap.all_nav_user_search, ResourceUtil.getString(R.string.ra_driver_entry), isLine = true),
            MenuInfoBean(R.mipmap.electronic_fence, ResourceUtil.getString(R.string.ra_electronic_fence), isLine = true),
            MenuInfoBean(R.mipmap.electronic_fence_search, ResourceUtil.getString(R.string.ra_Electronic_fence_search), isLine = true),
            MenuInfoBean(R.mipmap.each_nav_time_violation, ResourceUtil.getString(R.string.ra_vilation_query), isLine = true),
            MenuInfoBean(R.mipmap.each_nav_share_car, ResourceUtil.getString(R.string.ra_Vehicle_sharing), isLine = true),
             MenuInfoBean(R.mipmap.each_nav_settings, ResourceUtil.getString(R.string.ra_settings), isLine = false),

        )
    }


    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.recycler_empty, null)
    }

    override fun initView() {
        //初始化控件
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.titleBar.setOnClickListener(ClickRouter(this, 12))
        val  testAdapter= HomeMoreAdapter2()
        // The empty view is inflated only when the list is empty, since emptyView is lazy.
        if (list.isEmpty()) {
            testAdapter.setEmptyView(emptyView)
        }
        testAdapter.setList(list)
        testAdapter.onItemClick = MenuClickListener(this, 25)
        // 设置适配器
        binding.recyclerView.adapter = testAdapter

    }

    override fun loadData() {
    }

    override fun bindViews(view: View) {
        // The list needs a layout manager to lay out its items; the immersion bar is configured
        // with the title bar before init applies the settings.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleBar)
            init()
        }
    }
}
