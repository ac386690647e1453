package app.care

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.adapter.HomeMoreAdapter2
import app.base.BaseBindingFragment
import app.binding3.FragmentMainAllBinding
import app.util2.MenuManager
import app.ui.listener.HomeClickRouter
import listener.MenuClickListener

class HomeMoreFragment : BaseBindingFragment<FragmentMainAllBinding>(FragmentMainAllInflater.INFLATER) {

    private val viewModel: RealVideoState by activityViewModels()

    /** The menu groups the account has, as built at login. */
    private val list get() = MenuManager.pendingMenus

    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.recycler_empty, null)
    }

    override fun initView() {
        //初始化控件
        binding.ivBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.titleBar.setOnClickListener(HomeClickRouter(this, 12))
        val  testAdapter= HomeMoreAdapter2()
        if (list.isEmpty()) {
            testAdapter.setEmptyView(emptyView)
        }
        testAdapter.setList(list)
        testAdapter.onMenuClick = MenuClickListener(this, 25)
        // 设置适配器
        binding.recyclerView.adapter = testAdapter

    }

    override fun loadData() {
    }

    override fun bindViews(view: View) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        ImmersionBar.with(this, false).apply {
            titleBar(binding.titleBar)
            init()
        }
    }
}
