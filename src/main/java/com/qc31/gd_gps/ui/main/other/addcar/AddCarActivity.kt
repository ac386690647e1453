/*
 * Form screen for registering a vehicle. Each text field streams its input into AddCarViewModel,
 * which holds the form state and submits it when the confirm button is pressed. The plate colour
 * is picked from the view model's colour list through KeyValuePopup. The team and the photos come
 * back through onActivityResult under request codes 1001 and 1002. The isCar flag, set by
 * whichever photo button was tapped, decides which slot a returned photo fills. Every Rx
 * subscription is bound to scopeProvider through AutoDispose, so it is disposed with the
 * activity's lifecycle.
 */
package com.qc31.gd_gps.ui.main.other.addcar

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose.autoDisposable
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.qc31.baselibrary.base.BaseBarActivity
import com.qc31.baselibrary.rx.clickThrottle
import com.qc31.baselibrary.rx.queryThrottle
import com.qc31.baselibrary.rx.textChangesNoLong
import com.qc31.baselibrary.rxpermission.RxPermissions
import com.qc31.baselibrary.utils.loadStringImgError
import com.qc31.baselibrary.utils.toast
import com.qc31.baselibrary.utils.ToolbarHelper
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.databinding.ActivityAddCarBinding
import com.qc31.gd_gps.databinding.IncludeSelectSureBinding
import com.qc31.gd_gps.entity.com.KeyValueEntity
import com.qc31.gd_gps.net.ServiceHelper
import com.qc31.gd_gps.ui.popup.KeyValuePopup
import com.qc31.gd_gps.ui.popup.PhotoImagePopup
import com.qc31.gd_gps.utils.ToolsUtil

class AddCarActivity : BaseBarActivity<ActivityAddCarBinding>(ActivityAddCarBinding::inflate) {

    private lateinit var mSureVB: IncludeSelectSureBinding
    private val mPhotoPopup: PhotoImagePopup by lazy {
        PhotoImagePopup(this)
    }

    /**
     * Records which photo button started the current pick: true for the car photo, false for the
     * terminal photo. The two click listeners set it before requesting permissions, and the 1002
     * branch of onActivityResult reads it.
     */
    private var isCar = true


    private val mKeyValuePopup: KeyValuePopup by lazy {
        KeyValuePopup(this)
    }
    /**
     * The factory supplies the shared repository from ServiceHelper, so the view model gets its
     * data source without this activity creating one.
     */
    private val mViewModel: AddCarViewModel by viewModels {
        AddCarVMFactory.getInstance(
            ServiceHelper.instance.repository
        )
    }

    private val permissions by lazy {
        RxPermissions(this)
    }

    override fun initView() {
        // The include's confirm button is reached by binding the include against the whole root
        // view.
        mSureVB = IncludeSelectSureBinding.bind(binding.root)

        binding.lrTvPlateColor.setStartTitle(getString(R.string.desc_plate_color))
        binding.lrTvChooseTeam.setStartTitle(getString(R.string.desc_com_choose_team))

        //软键盘挤压布局方式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ToolbarHelper.setToolbar(this, R.string.title_other_add)

        mSureVB.tvSure.setText(R.string.desc_com_sure)

        mViewModel.toastObserver()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                toastObserver(it)
            }

        // Each emitted key/value entity puts its value in the plate colour row. This subscription
        // is set up before initColors is called on the next lines.
        mViewModel.resultObserver()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                binding.lrTvPlateColor.setRightText(it.value)
            }

        mViewModel.initColors()

        ToolsUtil.setInhibitInputSpaChat(
            binding.seePlate.endEditText,
            24
        )

        setStartTitle(binding.tvSimCode, getString(R.string.desc_sim_num))
        setStartTitle(binding.tvTmnCode, getString(R.string.desc_tmn_num))


    }

    /**
     * Builds the label as HTML, with the title text in dark grey followed by a red asterisk. On
     * API 24 and above it uses the mode-flag overload of Html.fromHtml, and on older versions it
     * falls back to the single-argument form.
     */
    private fun setStartTitle(editText: TextView, startText: String) {
        val text =
            "<font color='#111111'>" + startText + "</font><font color='#FF0000'>*</font>"
        editText.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(text)
            }
    }


    override fun setListener() {
        binding.seePlate.endEditText.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.carPlate = it
            }
        binding.editTmnEnd.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.tmnNum = it
            }
        binding.editSimEnd.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.simNum = it
            }
        // Caps the video password field's numeric value at 32. For example, typing "45" gives 45 >
        // 32, so the field text is replaced with "32" and the cursor is moved to its end.
        binding.seeVideoPass.endEditText.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                if (it.isNotEmpty()) {
                    if (it.toInt() > 32) {
                        binding.seeVideoPass.endText = "32"
                        binding.seeVideoPass.endEditText
                            .setSelection(binding.seeVideoPass.endText.length)
                    }
                }
                mViewModel.videoPass = it
            }


        binding.seeLogoDefine.endEditText.textChangesNoLong()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.tmnSign = it
            }

        // Opens the team chooser with isChoose set to true and request code 1001. The chosen team
        // comes back in onActivityResult.
        binding.lrTvChooseTeam.clickThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                val thisActivity: Context = this@AddCarActivity
                if (thisActivity is FragmentActivity) {
                    val intent = Intent(thisActivity, ChooseTeamActivity::class.java)
                    intent.putExtra("isChoose", true)
                    thisActivity.startActivityForResult(intent, 1001)
                } else {
                    throw Exception("此Activity非FragmentActivity或其子类")
                }
            }

        // Shows the colour list anchored to the decor view, with the view model's current
        // colorIndex passed in as the preselected entry.
        binding.lrTvPlateColor.setOnClickListener {
            mKeyValuePopup.showAtLocation(
                window.decorView,
                R.string.desc_car_color,
                mViewModel.colorList,
                mViewModel.colorIndex
            )
        }


        binding.ivAddPhotoCar.setOnClickListener {
            isCar = true
            getPermission()
        }

        binding.ivAddPhotoTmn.setOnClickListener {
            isCar = false
            getPermission()
        }


        // Stores the picked index so the popup can preselect it next time, and stores the entry's
        // key as the colour id sent with the form. The row shows the readable value.
        mKeyValuePopup.setCallBack(object : KeyValuePopup.CallBack {

            override fun onBack(entity: KeyValueEntity, index: Int) {

                mViewModel.colorIndex = index
                mViewModel.carColorId = entity.key
                binding.lrTvPlateColor.setRightText(entity.value)

            }
        })


        // Submission is throttled with queryThrottle, and addCar works from the fields the
        // listeners above have already copied into the view model.
        mSureVB.tvSure.queryThrottle()
            .to(autoDisposable(scopeProvider))
            .subscribe {
                mViewModel.addCar()
            }


        // The three radio buttons set tmnSignIndex to 0, 1 or 2. Only option 2 shows the custom
        // sign field; the other two hide it.
        binding.rdbSim.setOnClickListener {
            mViewModel.tmnSignIndex = 0
            binding.seeLogoDefine.visibility = View.GONE
        }
        binding.rdbTmn.setOnClickListener {
            mViewModel.tmnSignIndex = 1
            binding.seeLogoDefine.visibility = View.GONE
        }
        binding.rdbDefine.setOnClickListener {
            mViewModel.tmnSignIndex = 2
            binding.seeLogoDefine.visibility = View.VISIBLE
        }

    }

    /**
     * Asks for camera and storage access together. The photo popup is centred on screen only when
     * the request reports them granted; otherwise a toast explains that permission is missing.
     */
    private fun getPermission() {

        // 请求授权
        permissions
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    mPhotoPopup.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
                } else {
                    toast(R.string.toast_no_has_permission)
                }
            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an intent is ignored, so closing a chooser that returns no data leaves
        // the form unchanged.
        data ?: return
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1001 -> {
                    // Missing extras become empty strings, so teamId is never null.
                    val id = data.getStringExtra("teamId") ?: ""
                    val name = data.getStringExtra("teamName") ?: ""
                    mViewModel.teamId = id
                    binding.lrTvChooseTeam.setRightText(name)
                }

                1002 -> {

                    // Photos arrive under the "keyOfEasyPhotosResult" extra. Only the first
                    // entry's path is kept, and a null list gives an empty path.
                    val resultPhotos = data.getParcelableArrayListExtra<Photo>(
                        "keyOfEasyPhotosResult"
                    )

                    // isCar is still set from the last photo button tap, so a result from the car
                    // button fills photoCarPath and the car image view, and one from the terminal
                    // button fills photoTmnPath.
                    if (isCar) {
                        mViewModel.photoCarPath = resultPhotos?.get(0)?.path ?: ""
                        binding.ivAddPhotoCar.loadStringImgError(this, mViewModel.photoCarPath)
                    } else {
                        mViewModel.photoTmnPath = resultPhotos?.get(0)?.path ?: ""
                        binding.ivAddPhotoTmn.loadStringImgError(this, mViewModel.photoTmnPath)
                    }

                }
            }
        }
    }
}
