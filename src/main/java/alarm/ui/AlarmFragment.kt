/*
 * Shows per-type alarm counts in a list and reloads them from the API. bindViews reads the saved
 * only-with-alarms setting, registers LoadSir on the recycler view, sets the adapter and starts
 * the first load. loadAlarms subscribes to alarmSource, bound to the fragment's scope through
 * AutoDispose. AlarmResultConsumer then fills entityList and displayList from the result. The
 * result launcher and the item clicks both use AlarmClickHandler, so a screen returning a result
 * triggers another load.
 */
package alarm.ui

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseBindingFragment
import app.locale.ResultCallbackAdapter
import app.choose.CallbackHandler
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.AlarmCount
import databinding.FragmentAlarmSearchInfoBinding
import app.di.ViewUtils
import app.storage.MmkvHolder

import autodispose2.AutoDispose
import autodispose2.Scopes
/**
 * 报警查询
 */
class AlarmFragment : BaseBindingFragment<FragmentAlarmSearchInfoBinding>(
    AlarmSearchInflater::inflate
) {
    /**
     * Holds every alarm type from the last response, unfiltered; subAlarmList returns this same
     * list object, not a copy.
     */
    val entityList = ArrayList<AlarmCount>()
    /** The alarm types handed to the subscription screen (SubAlarmOpener). */
    val subAlarmList: ArrayList<AlarmCount>
        get() = entityList
    val adapter:AlarmCountAdapter by lazy {
        AlarmCountAdapter(R.layout.alarm_select_adapter)
    }
    // 是否仅仅显示有报警的
    var showAlarm = false
    /**
     * Assigned in bindViews before the first loadAlarms call; the result consumer switches it
     * between the empty and success states.
     */
    lateinit var loadService: LoadService<*>
    override fun initView() {}
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(AlarmClickHandler(this), 0))
    override fun loadData() {
        ViewUtils.onClick(binding!!.leftText, CallbackHandler(this, 28))
        adapter.setOnItemClickListener(AlarmClickHandler(this))
    }
    override fun bindViews(view: View) {
        ImmersionBar.with(this, false).titleBar(binding!!.titleBar).init()
        // Read before the first load so the consumer's filter uses the saved value; the default
        // false shows every type.
        showAlarm = MmkvHolder.defaultMMKV.decodeBool("setting_alarm_show", false)
        loadService = LoadSir.getDefault().register(binding!!.recyclerView)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        loadService.showSuccess()
        loadAlarms()
    }
    fun loadAlarms(){
        showLoading(true)
        val source = ViewUtils.apiService().alarmSource()
        val converter = Scopes.completableOf(scopeProvider)
        // Consumer mode 0 receives the alarm list and mode 1 the error.
        source.to(AutoDispose.autoDisposable(converter)).subscribe(AlarmResultConsumer(this@AlarmFragment, 0), AlarmResultConsumer(this@AlarmFragment, 1))
    }

    /**
     * Holds what the adapter shows: the response minus zero-count entries when showAlarm is set,
     * then sorted; click positions index into it.
     */
    val displayList=ArrayList<AlarmCount>()

}
