package app.dispatch2

import B3.A_2
import D6.S_2
import L.r_2
import n6.D_2

import app.alarm.ui.SubAlarmResultConsumer
import app.binding3.ActivityStopCarBinding
import app.binding.MultiLayoutBinding
import app.binding3.VelroTecBinding
import app.monitor.list.MonitorListFragment
import app.repo.AlarmRepository
import app.ui.widget.CarClickListener
import app.util2.AppTips
import app.util2.AppUtils

import com.google.common.util.concurrent.ListenableFuture
import com.qc31.amap.ui.carmonitor.CarMonitorActivity
import com.qc31.amap.ui.mode.CarsModeActivity
import com.qc31.amap.ui.mode.SimpleModeActivity
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.entity.CarLick
import com.qc31.gd_gps.entity.GpsDetail
import com.qc31.gd_gps.entity.HBaseBean
import com.qc31.gd_gps.ui.main.monitor.realalarm.AlarmChooseActivity2
import com.qc31.gd_gps.ui.main.monitor.realalarm.RealAlarmActivity
import com.qc31.gd_gps.ui.main.monitor.realalarm.SubAlarmActivity2
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroActivity
import com.qc31.gd_gps.ui.main.report.zentetro.ZenteTroInfoActivity
import com.qc31.gd_gps.ui.main.report.zentetro.RunDetailActivity
import com.qc31.gd_gps.ui.main.report.speed.VelroTecActivity
import com.qc31.gd_gps.ui.main.report.stopcar.StopCarActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.AddAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.FuelAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.analysis.LeakAnalysisActivity
import com.qc31.gd_gps.ui.main.sensor.demp.DampActivity
import com.qc31.gd_gps.ui.main.sensor.rennomex.RennoMexActivity

import io.reactivex.rxjava3.exceptions.CompositeException

import java.util.Optional

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import autodispose2.AutoDispose
import autodispose2.Scopes
import androidx.concurrent.futures.CallbackToFutureAdapter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import androidx.core.view.accessibility.AccessibilityViewCommand
// kind2 selects which of the merged callbacks this instance serves; target is the object it acts on
class ActionDispatcher(
    val target: Any,
    val kind2: Int
) : CallbackToFutureAdapter.Resolver<Any?>, B.a_2<Any?, Any?>, CarClickListener, T2.b_2, S2.e_2, D6.m_2<Any?, Any?>, AccessibilityViewCommand,
  q5.e_2<Any?>, Y2.n_2, B.c_2<Any?> {

  /**
   * A TextView is wrapped through G0.g_2 and always uses kind2 11.
   */
  constructor(view: TextView) : this(G0.g_2(view), 11)

  /**
   * An EditText is wrapped through A_2 and always uses kind2 10.
   */
  constructor(text: EditText) : this(A_2(text), 10)

  // ------------------------ A dispatch -------------------------
  // An error is delivered downstream as a value, followed by completion
  override fun a(it: Throwable?) {
    val observer = target as q5.e_2<Any?>
    try {
      // A null error is turned into an NPE so it goes through the same catch path. That path
      // passes it on through observer.a and skips onComplete.
      if (it == null) {
        throw NullPointerException("error == null")
      }
      // For a non-null error, the value sent downstream is always E6.d_2(0), whatever the error
      // was.
      observer.e(E6.d_2(0))
    } catch (e2: Throwable) {
      try {
        observer.a(e2)
      } catch (e3: Throwable) {
        com.bumptech.glide.c_2.A(e3)
        v.c_2.n(CompositeException(e2, e3))
      }
      return
    }
    observer.onComplete()
  }

  // ------------------------ apply dispatch -------------------------
  override fun apply(o: Any?): ListenableFuture<Any?> {
    return B.m_2.d((target as k.a_2<Any?, Any?>).apply(o))
  }

  // ------------------------ attachCompleter dispatch -------------------------
  override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
    when (kind2) {
      0 -> {
        val chain = target as B.e_2<Any?>
        // The slot b must still be null before the completer is stored. The check's message says
        // the result may be set only once.
        v6.k_2.j("The result can only set once!", chain.b == null)
        chain.b = completer
        return "FutureChain[$chain]"
      }
      else -> {
        val listFuture = target as B.q_2<Any?>
        // Same rule as above: f must be empty before the completer is stored.
        v6.k_2.j("The result can only set once!", listFuture.f == null)
        listFuture.f = completer
        return "ListFuture[$this]"
      }
    }
  }

  // ------------------------ Car click dispatch -------------------------
  override fun onCarClick(lick: CarLick) {
    when (kind2) {
      3 -> {
        val activity = target as CarMonitorActivity
        activity.carPopup?.u()
        // The view model gets id, videos and plate before the id is persisted and the plate copied
        // to the activity.
        activity.viewModel.carId.setValue(lick.carId)
        activity.viewModel.videos.setValue(lick.videos)
        activity.viewModel.carPlate.setValue(lick.carPlate)
        val carId = lick.carId
        // A null carId is stored as an empty string under "last_carId", never as null.
        v6.k_2.r(carId ?: "", "last_carId")
        activity.currentPlate = lick.carPlate
        com.bumptech.glide.d_2.A(activity)
      }
      else -> {
        val activity = target as SimpleModeActivity
        activity.carPopup?.u()
        activity.viewModel.carId.setValue(lick.carId)
        activity.viewModel.videos.setValue(lick.videos)
        activity.viewModel.carPlate.setValue(lick.carPlate)
        val carId = lick.carId
        v6.k_2.r(carId ?: "", "last_carId")
        activity.currentPlate = lick.carPlate
        com.bumptech.glide.d_2.A(activity)
      }
    }
  }

  // ------------------------ Detail click dispatch -------------------------
  fun onDetailClick(item: GpsDetail) {
    val fragment = target as MonitorListFragment
    fragment.selected = item
    fragment.popup.show(
      fragment.requireActivity().window.decorView,
      com.bumptech.glide.d_2.L(10, if (fragment.viewModel.showPlate) item.carPlate else item.carName)
    )
  }

  // ------------------------ D dispatch -------------------------
  override fun d(disposable: Disposable) {
    (target as q5.e_2<Any?>).d(disposable)
  }

  // ------------------------ E dispatch -------------------------
  override fun e(o: Any?) {
    // The cast throws if o is not an S_2. A null response throws instead of being forwarded, and
    // any non-null response yields the same E6.d_2(0) value.
    if ((o as S_2<*>?) == null) {
      throw NullPointerException("response == null")
    }
    val result = E6.d_2(0)
    (target as q5.e_2<Any?>).e(result)
  }

  // ------------------------ Scale dispatch -------------------------
  // Scales only while below the maximum scale, or when shrinking
  fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
    val attacher = target as J1.o_2
    // The check skips only when both hold: d() is at or above e and the factor is not shrinking.
    // With d() = 3.0 and e = 3.0, a factor of 1.2 or exactly 1.0 is ignored, while 0.8 is applied.
    if (!(attacher.d() < attacher.e) && !(scaleFactor < 1.0f)) {
      return
    }
    attacher.m.postScale(scaleFactor, scaleFactor, focusX, focusY)
    attacher.a()
  }

  // ------------------------ h dispatch -------------------------
  override fun h(o: Any?): Any? {
    val body = o as D_2
    // ofNullable turns a null result into an empty Optional instead of throwing.
    return Optional.ofNullable((target as D6.m_2<Any?, Any?>).h(body))
  }

  // ------------------------ i dispatch -------------------------
  override fun i() {
    // When C() is false the activity does not proceed; a tip is shown instead.
    if (com.bumptech.glide.d_2.C()) {
      (target as CarsModeActivity).proceed()
      return
    }
    AppTips.show()
  }

  // ------------------------ onComplete dispatch -------------------------
  override fun onComplete() {
    (target as q5.e_2<Any?>).onComplete()
  }

  // ------------------------ onFailure dispatch -------------------------
  override fun onFailure(e1: Throwable) {
    when (kind2) {
      24 -> {
        target as r_2
        v6.k_2.j("In-progress recording shouldn't be null", false)
        throw NullPointerException()
      }
      else -> {
        Y2.m_2.I("VideoEncoderSession", "VideoEncoder configuration failed.", e1)
        (target as G.h_2).l()
      }
    }
  }

  // ------------------------ onSuccess dispatch -------------------------
  override fun onSuccess(o: Any?) {
    when (kind2) {
      24 -> {
        o as List<*>
        Y2.m_2.k("Recorder", "Encodings end successfully.")
        val t = (target as r_2).t
        throw AssertionError("Attempted to finalize in-progress recording, but no recording is in progress.")
      }
      else -> {
        o as Q.i_2
      }
    }
  }

  // ------------------------ perform dispatch -------------------------
  override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
    val drawer = target as DrawerLayout
    // The drawer is acted on only when both checks pass. Returning false tells the caller the
    // action was not handled.
    if (drawer.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != 2) {
      drawer.closeDrawer(view, true)
      return true
    }
    return false
  }

  // ------------------------ s dispatch -------------------------
  override fun s(view: TextView) {
    val host = target
    when (kind2) {
      5 -> {
        val activity = host as ZenteTroInfoActivity
        val intent = Intent(activity, RunDetailActivity::class.java)
        intent.putExtra("plate", activity.plate)
        activity.startActivity(intent)
      }
      // Taps that isFastClick reports as too quick are dropped, so repeated taps do not act twice.
      26 -> if (!AppUtils.isFastClick()) {
        val activity = host as AlarmChooseActivity2
        // The ids are read with the activity's subMode flag. The sub-alarm submit path reads them
        // with false.
        val alarmIds = z.e_2.y().c(activity.subMode)
        val intent = Intent()
        intent.putExtra("alarmIds", alarmIds)
        // -1 is Activity.RESULT_OK. The result has to be set before finish() for the caller to
        // receive it.
        activity.setResult(-1, intent)
        // The server is updated only when syncServer is set, and subMode picks which call receives
        // the ids.
        if (activity.syncServer) {
          if (activity.subMode) {
            A.l_2.n().b(alarmIds)
          } else {
            A.l_2.n().c(alarmIds)
          }
        }
        // The ids are posted under "AlarmChoose" whether or not the server was updated.
        z.e_2.s().b("AlarmChoose", Any::class.java).k(alarmIds)
        activity.finish()
      }
      27 -> if (!AppUtils.isFastClick()) {
        val activity = host as RealAlarmActivity
        val launcher = activity.subLauncher
        val intent = Intent(activity, SubAlarmActivity2::class.java)
        intent.putParcelableArrayListExtra("data", activity.alarmTypes)
        launcher.launch(intent)
      }
      else -> if (!AppUtils.isFastClick()) {
        // Submit the chosen sub alarms, bound to the activity's lifecycle
        val activity = host as SubAlarmActivity2
        S2.a_2.a(activity)
        val alarmIds = z.e_2.y().c(false)
        val repo: AlarmRepository = A.l_2.o()
        val request: Observable<HBaseBean> = repo.api.submitSubAlarms(alarmIds)
        val source: Observable<*> = j1.h_2.f(request, request)
        val provider = activity.scopeProvider
        val scope = Scopes.completableOf(provider)
        source.to(AutoDispose.autoDisposable(scope)).subscribe(
          SubAlarmResultConsumer(activity, 0),
          SubAlarmResultConsumer(activity, 1)
        )
      }
    }
  }

  // ------------------------ u dispatch -------------------------
  // A time was picked: clear the preset choice, show the time and close the picker
  override fun u(time: Long) {
    val host = target
    when (kind2) {
      4 -> {
        val activity = host as ZenteTroActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        // The flag passed with the time depends on the screen: most pass !isDay, VelroTec and
        // StopCar always pass true, Damp always false.
        val re = Y2.m_2.y(time, !activity.viewModel.isDay)
        // isStart decides whether the picked time goes to the start field or the end field.
        if (activity.viewModel.isStart) {
          (activity.mChooseVB.startTime as LeftRightTextView).setRightText(re)
        } else {
          (activity.mChooseVB.endTime as LeftRightTextView).setRightText(re)
        }
        // The picker is closed only after the chosen time is written to the screen.
        activity.timePicker.b()
      }
      9 -> {
        val activity = host as VelroTecActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = Y2.m_2.y(time, true)
        if (activity.viewModel.isStart) {
          (activity.binding as VelroTecBinding).startTime.setRightText(re)
        } else {
          (activity.binding as VelroTecBinding).endTime.setRightText(re)
        }
        activity.timePicker.b()
      }
      15 -> {
        val activity = host as StopCarActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = Y2.m_2.y(time, true)
        if (activity.viewModel.isStart) {
          (activity.binding as ActivityStopCarBinding).startTime.setRightText(re)
        } else {
          (activity.binding as ActivityStopCarBinding).endTime.setRightText(re)
        }
        activity.timePicker.b()
      }
      19 -> {
        val activity = host as AddAnalysisActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = Y2.m_2.y(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.binding as MultiLayoutBinding).startTime.setText(re)
          activity.viewModel.startTime = re
          // changeTime gets the new start together with the end as currently shown in the text
          // field, so the field must already hold the user's end time.
          activity.viewModel.changeTime(re, (activity.binding as MultiLayoutBinding).endTime.text.toString())
        } else {
          (activity.binding as MultiLayoutBinding).endTime.setText(re)
          activity.viewModel.endTime = re
          // Mirror of the start branch: the new end is paired with the start as currently shown in
          // the text field.
          activity.viewModel.changeTime((activity.binding as MultiLayoutBinding).startTime.text.toString(), re)
        }
        activity.timePicker.b()
      }
      20 -> {
        val activity = host as FuelAnalysisActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = Y2.m_2.y(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.binding as MultiLayoutBinding).startTime.setText(re)
          activity.viewModel.startTime = re
          activity.viewModel.changeTime(re, (activity.binding as MultiLayoutBinding).endTime.text.toString())
        } else {
          (activity.binding as MultiLayoutBinding).endTime.setText(re)
          activity.viewModel.endTime = re
          activity.viewModel.changeTime((activity.binding as MultiLayoutBinding).startTime.text.toString(), re)
        }
        activity.timePicker.b()
      }
      21 -> {
        val activity = host as LeakAnalysisActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = Y2.m_2.y(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.binding as MultiLayoutBinding).startTime.setText(re)
          activity.viewModel.startTime = re
          activity.viewModel.changeTime(re, (activity.binding as MultiLayoutBinding).endTime.text.toString())
        } else {
          (activity.binding as MultiLayoutBinding).endTime.setText(re)
          activity.viewModel.endTime = re
          activity.viewModel.changeTime((activity.binding as MultiLayoutBinding).startTime.text.toString(), re)
        }
        activity.timePicker.b()
      }
      23 -> {
        val activity = host as DampActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = Y2.m_2.y(time, false)
        if (activity.viewModel.isStart) {
          (activity.chooseBinding.startTime as LeftRightTextView).setRightText(re)
        } else {
          (activity.chooseBinding.endTime as LeftRightTextView).setRightText(re)
        }
        activity.timePicker.b()
      }
      else -> {
        val activity = host as RennoMexActivity
        activity.timeAdapter.selectedIndex = -1
        activity.timeAdapter.notifyDataSetChanged()
        val re = Y2.m_2.y(time, !activity.viewModel.isDay)
        if (activity.viewModel.isStart) {
          (activity.chooseBinding.startTime as LeftRightTextView).setRightText(re)
        } else {
          (activity.chooseBinding.endTime as LeftRightTextView).setRightText(re)
        }
        activity.timePicker.b()
      }
    }
  }
}
