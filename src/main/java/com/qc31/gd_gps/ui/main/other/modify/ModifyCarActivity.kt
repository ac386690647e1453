/*
 * Lets the user edit a vehicle's plate, name, team, colour and a numeric video value, with a
 * ModifyCarViewModel holding every pending value. Picking a car opens ChooseCarActivity with
 * request 1001, and the returned carId makes the view model load that car. The loaded fields come
 * back through resultObserver as key/value pairs and fill the inputs. Edits and picks are written
 * straight into view-model properties. The confirm button calls modifyCar; when that returns
 * false, a popup compares oldInfo with newInfo, and its confirm action calls subInfo.
 */
package com.qc31.gd_gps.ui.main.other.modify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose.autoDisposable
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.utils.MLog
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.car.ChooseCarActivity
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.databinding.ActivityModifyCarBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.popup.CarInfoModifyPopup
import com.qc31.gd_gps.ui.popup.KeyValuePopup

/**
 * ModifyCarActivity
 * Describe：车辆信息修改
 */
class ModifyCarActivity :
    BaseBarActivity<ActivityModifyCarBinding>(ActivityModifyCarBinding::inflate) {

    // 布局绑定 ( 确定 )
    private lateinit var mSureVB: IncludeSelectSureBinding

    /**
     * Built on first use. setListener registers its callback at startup, so it is created then.
     */
    private val mKeyValuePopup: KeyValuePopup by lazy {
        KeyValuePopup(this)
    }

    /**
     * The lambda runs when the user confirms the old-versus-new comparison, and sends the change
     * through subInfo.
     */
    private val modifyVSPopup: CarInfoModifyPopup by lazy {
        CarInfoModifyPopup(this) {
            mViewModel.subInfo()
        }
    }

    /**
     * The factory receives the shared repository from ServiceHelper, so the view model loads and
     * saves through it.
     */
    private val mViewModel: ModifyCarViewModel by viewModels {
        ModifyCarVMFactory.getInstance(ServiceHelper.instance.repository)
    }

    override fun initView() {
        mSureVB = IncludeSelectSureBinding.bind(binding.root)

        ToolbarHelper.setToolbar(this, R.string.title_other_modify)
        mSureVB.tvSure.setText(R.string.desc_com_sure)
        mViewModel.toastObserver().to(autoDisposable(scopeProvider)).subscribe(::toastObserver)
        // Results are routed by key. "plate" fills both the car row and the plate input, and
        // "videos" also reveals llCarInfo. Any other key is ignored.
        mViewModel.resultObserver().to(autoDisposable(scopeProvider)).subscribe {
            when (it.key) {
                "plate" -> {
                    MLog.e("plate   " + it.value)
                    binding.lrvChooseCar.setRightText(it.value)
                    binding.editCarPlate.setText(it.value)
                    // Moves the cursor to the end of the inserted text so the user can keep
                    // typing.
                    binding.editCarPlate.setSelection(binding.editCarPlate.text.length)
                }
                "teamName" -> binding.lrvChooseTeam.setRightText(it.value)
                "carName" -> {
                    binding.editCarName.setText(it.value)
                    binding.editCarName.setSelection(binding.editCarName.text.length)
                }
                "videos" -> {
                    binding.editAddVideoPass.setText(it.value)
                    binding.editAddVideoPass.setSelection(binding.editAddVideoPass.text.length)
                    binding.llCarInfo.visibility = View.VISIBLE
                }
                "color" -> {
                    binding.lrvChooseColor.setRightText(it.value)
                }
            }
        }
        // Loads the colour options that the colour popup later shows from keyValue.
        mViewModel.initColors()
    }

    override fun setListener() {
        binding.lrvChooseCar.clickThrottle().to(autoDisposable(scopeProvider)).subscribe {
            val context: Context = this@ModifyCarActivity
            if (context !is FragmentActivity) {
                throw Exception("此Activity非FragmentActivity或其子类")
            }
            val intent = Intent(context, ChooseCarActivity::class.java)
            // The result is handled in onActivityResult under request code 1001.
            context.startActivityForResult(intent, 1001)
        }

        binding.lrvChooseTeam.clickThrottle().to(autoDisposable(scopeProvider)).subscribe {
            val context: Context = this@ModifyCarActivity
            if (context !is FragmentActivity) {
                throw Exception("此Activity非FragmentActivity或其子类")
            }
            val intent = Intent(context, ChooseTeamActivity::class.java)
            // Sets the isChoose flag so the team screen is opened for picking; its result arrives
            // under code 1002.
            intent.putExtra("isChoose", true)
            context.startActivityForResult(intent, 1002)
        }

        binding.editCarPlate.textChangesNoLong().to(autoDisposable(scopeProvider)).subscribe {
            mViewModel.newPlate = it
        }

        binding.editCarName.textChangesNoLong().to(autoDisposable(scopeProvider)).subscribe {
            mViewModel.newName = it
        }

        binding.lrvChooseColor.clickThrottle().to(autoDisposable(scopeProvider)).subscribe {
            // Passes the stored index along with the options, so the last pick is handed back to
            // the popup.
            mKeyValuePopup.showAtLocation(
                window.decorView,
                R.string.desc_car_color,
                mViewModel.keyValue,
                mViewModel.index
            )
        }
        mKeyValuePopup.setCallBack(object : KeyValuePopup.CallBack{
            override fun onBack(entity: KeyValueEntity, index: Int) {
                // Keeps the picked position for the next opening, stores the key as colorId and
                // stores the label as newColor.
                mViewModel.index = index
                mViewModel.colorId = entity.key
                binding.lrvChooseColor.setRightText(entity.value)
                mViewModel.newColor = entity.value
            }

        })
        // 输入值超过 32 时限制为 32
        binding.editAddVideoPass.textChangesNoLong().to(autoDisposable(scopeProvider))
            .subscribe {
                // For example, typing 40 rewrites the field to "32", puts the cursor after both
                // digits and stores "32". Typing 20 stores "20", and an empty field stores "".
                if (it.isNotEmpty() && it.toInt() > 32) {
                    binding.editAddVideoPass.setText("32")
                    binding.editAddVideoPass.setSelection(2)
                    mViewModel.pass = "32"
                } else {
                    mViewModel.pass = it
                }
            }

        mSureVB.tvSure.queryThrottle().to(autoDisposable(scopeProvider)).subscribe {
            // When modifyCar returns true, the click ends here and no popup appears.
            if (mViewModel.modifyCar()) {
                return@subscribe
            }
            // 确定信息修改
            modifyVSPopup.show(window.decorView, mViewModel.oldInfo, mViewModel.newInfo)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results with no Intent are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    data?.let {
                        // A missing carId becomes an empty string, and getCarInfo is still called
                        // with it.
                        mViewModel.carId = it.getStringExtra("carId") ?: ""
                        mViewModel.getCarInfo()
                    }
                }
                1002 -> {
                    data?.let {
                        val teamId = it.getStringExtra("teamId") ?: ""
                        val teamName = it.getStringExtra("teamName") ?: ""
                        // The id is kept for saving, while the name is both shown and recorded as
                        // newTeamName for the comparison popup.
                        mViewModel.teamId = teamId
                        binding.lrvChooseTeam.setRightText(teamName)
                        mViewModel.newTeamName = teamName
                    }
                }
            }
        }
    }
}
