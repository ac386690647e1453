/*
 * Runs a care-mode home screen with a car list, a chosen car's card with two toggle rows, and a
 * set of entry buttons. initViews chooses a start path from AppSession.carCount and attaches the
 * lazily built AllAdapter. It also starts the countdown and request on the view model and observes
 * countdown, car list and selected-detail LiveData through CareModeClickHandler instances keyed 8,
 * 9 and 10. initData wires the buttons and list item clicks. onResume sets the progress maximum
 * again, restarts the countdown and posts a delayed refresh. setToggleState is the one place that
 * sets each toggle row's selected state and label text.
 */
package com.qc31.gd_gps.ui.main.home.home

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.autoDispose
import app.base.BaseActivity
import app.care.CarListViewModel
import app.care.CareModeCallback
import app.care.CareModeClickHandler
import app.care.CareModeClickListener
import care.CareModeRefresher
import care.CareModeTextSupplier
import app.care.CareModeUiConsumer
import com.bumptech.glide.AppSession
import com.gyf.immersionbar.ImmersionBar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.choose.team.ChooseTeamActivity
import com.qc31.gd_gps.choose.teamcars.TeamsActivity
import app.config.AppSettings
import app.binding3.ActivityCareModeBinding
import ext.onClick
import app.media.MediaFiles
import app.massage.SystemMessageCache
import com.qc31.gd_gps.ui.main.home.massage.MessagePopup
import app.alarm4.ObserverDelegate
import app.locale.ResultCallbackAdapter
import supplier.AdapterSupplier
import app.util2.AppFlags
import java.util.Locale

import androidx.activity.result.contract.ActivityResultContracts
class CareModeActivity :
    BaseActivity<ActivityCareModeBinding>(ActivityCareModeBinding::inflate) {

    var isCareModeOn = false

    val viewModel: CarListViewModel by viewModels()

    /**
     * AdapterSupplier(3) builds the adapter on first use. Every use casts it to AllAdapter, so
     * that index must yield an AllAdapter or the cast throws ClassCastException.
     */
    val adapterLazy = lazy(AdapterSupplier(3))


    /**
     * setToggleState reads indexes 0 and 2 as the "on" texts and 1 and 3 as the "off" texts, each
     * cast to String.
     */
    private val enabledTextOne = lazy(CareModeTextSupplier(this, 0))

    private val disabledTextOne = lazy(CareModeTextSupplier(this, 1))

    private val enabledTextTwo = lazy(CareModeTextSupplier(this, 2))

    private val disabledTextTwo = lazy(CareModeTextSupplier(this, 3))

    private val extraTextLazy = lazy(CareModeTextSupplier(this, 4))


    var isFirstResume = true

    /** Whether the list of all cars is open instead of the chosen car's card. */
    var isAllCarsShown = false

    /** The message popup, shown for the first unread messages. */
    val unusedLazy = lazy { MessagePopup(this) }

    /**
     * The launcher is registered as a field so that it exists before the activity starts, as the
     * Activity Result API requires. Its result is passed through ResultCallbackAdapter to a
     * CareModeCallback.
     */
    val teamChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(CareModeCallback(this), 1))

    override fun initViews() {
        val with = ImmersionBar.with(this, false)
        with.titleBar(binding.toolbar)
        with.init()

        // There are three paths on AppSession.carCount. When it is zero, only AppSession.showToast is called. From 1 to 300,
        // cars are searched and the team row shows the count. Above 300, a team chooser is
        // launched instead, and its result returns through teamChooserLauncher.
        val count = AppSession.carCount
        if (count == 0) {
            AppSession.showToast(this, R.string.no_team_found)
        } else if (count <= 300) {
            viewModel.searchCars()
            binding.teamLayout.isVisible = true
            binding.teamLayout.isVisible = true

            val lazyK = getString(R.string.team_label)
            // With a carCount of 25 the team row reads the team_label text, then two spaces, then
            // "(25)".
            val formatted = "$lazyK  (${AppSession.carCount})"
            binding.teamText.text = formatted
        } else {
            // AppFlags.isTeamMode picks TeamsActivity or ChooseTeamActivity. Both get "isMap" set
            // to true and report back through the same launcher.
            if (AppFlags.isTeamMode) {
                val intent = Intent(this, TeamsActivity::class.java)
                intent.putExtra("isMap", true)
                teamChooserLauncher.launch(intent)
            } else {
                val intent2 = Intent(this, ChooseTeamActivity::class.java)
                intent2.putExtra("isMap", true)
                teamChooserLauncher.launch(intent2)
            }
        }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapterLazy.value as AllAdapter

        // The progress maximum follows AppSettings.pageSize. onResume sets it again alongside the
        // countdown restart, so a changed page size is picked up when the screen returns.
        binding.progressView.setMaxProgress(AppSettings.pageSize)
        viewModel.startCountdown()

        // The first slider spans 0–1200 and the second 0–600. The second starts at 1, not 0.
        binding.firstSlider.max = 1200
        binding.secondSlider.max = 600
        binding.firstSlider.progress = 0
        binding.secondSlider.progress = 1

        viewModel.createRequest()
            .autoDispose(scopeProvider)
            .subscribe(CareModeUiConsumer(this, 2))

        // These observers are tied to the activity's lifecycle. They deliver only while it is at
        // least started and are removed when it is destroyed.
        viewModel.countdownData.observe(
            this,
            ObserverDelegate(
                CareModeClickHandler(this, 8),
                4
            )
        )
        viewModel.carList.observe(
            this,
            ObserverDelegate(
                CareModeClickHandler(this, 9),
                4
            )
        )
        viewModel.selectedDetailData.observe(
            this,
            ObserverDelegate(
                CareModeClickHandler(this, 10),
                4
            )
        )

        if (AppSession.host == "203.0.113.10" && AppSession.account != "demo_account") {
            var text = Build.BRAND
            val loc = Locale.getDefault()
            text = text.uppercase(loc)
            if (text == "VIVO") {
                AppSession.account == "demo_manager"
            }
        }
        // 8 is View.GONE, so the third entry is hidden here, while its click handler is still
        // attached below.
        binding.thirdEntry.visibility = 8
        // Unread-message updates are disposed with the activity's scope. CareModeUiConsumer 3
        // receives each value and CareModeUiConsumer 4 receives errors.
        SystemMessageCache.getUnreadFlow()
            .autoDispose(scopeProvider)
            .subscribe(CareModeUiConsumer(this, 3), CareModeUiConsumer(this, 4))

        // The logo file is read only when AppSession.companyId is non-empty. If decodeFile returns null, the
        // existing image is kept.
        if (AppSession.companyId.length > 0) {
            val decodeFile = BitmapFactory.decodeFile(
                MediaFiles.bgLoginLogoPath
            )
            if (decodeFile != null) {
                binding.logoImage.setImageBitmap(decodeFile)
            }
        }

        // 0 is View.VISIBLE, so the seventh entry is always shown, with the current account name
        // beside it.
        binding.seventhEntry.visibility = 0
        binding.accountText.text = AppSession.account

        // Listener 注册
        val f = CareModeClickListener(this, 4)
        binding.accountLayout.setOnClickListener(f)
        onClick(binding.firstEntry, CareModeClickHandler(this, 0))
        onClick(binding.secondEntry, CareModeClickHandler(this, 1))
        onClick(binding.thirdEntry, CareModeClickHandler(this, 2))
        onClick(binding.fourthEntry, CareModeClickHandler(this, 3))
        onClick(binding.fifthEntry, CareModeClickHandler(this, 4))
        onClick(binding.sixthEntry, CareModeClickHandler(this, 5))
        onClick(binding.seventhEntry, CareModeClickHandler(this, 6))
        onClick(binding.eighthEntry, CareModeClickHandler(this, 7))

        // Both toggle rows start off and the three value fields show a dash until data arrives
        // through the observers.
        setToggleState(true, false)
        setToggleState(false, false)
        binding.firstValueText.text = "—"
        binding.secondValueText.text = "—"
        binding.thirdValueText.text = "—"
    }

    override fun initData() {
        // The six buttons map to CareModeClickListener indexes 5, 6, 0, 1, 2 and 3. Index 4 is
        // already taken by the account row in initViews.
        binding.firstButton.setOnClickListener(CareModeClickListener(this, 5))
        binding.secondButton.setOnClickListener(CareModeClickListener(this, 6))
        binding.thirdButton.setOnClickListener(CareModeClickListener(this, 0))
        binding.fourthButton.setOnClickListener(CareModeClickListener(this, 1))
        binding.teamLayout.setOnClickListener(CareModeClickListener(this, 2))
        binding.fifthButton.setOnClickListener(CareModeClickListener(this, 3))

        (adapterLazy.value as AllAdapter).setOnItemClickListener(
            CareModeCallback(this))
    }


    fun setToggleState(isFirst: Boolean, isOn: Boolean) {
        if (isFirst) {
            binding.firstSlider.isSelected = isOn
            binding.firstStateText.isSelected = isOn
            binding.firstStateText.text = if (isOn) enabledTextOne.value as String else disabledTextOne.value as String
        } else {
            binding.secondSlider.isSelected = isOn
            binding.secondStateText.isSelected = isOn
            binding.secondStateText.text = if (isOn) enabledTextTwo.value as String else disabledTextTwo.value as String
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh is posted on the root view, so CareModeRefresher runs on the main thread
        // about 500 ms after each resume.
        binding.progressView.setMaxProgress(AppSettings.pageSize)
        viewModel.startCountdown()
        binding.root.postDelayed(CareModeRefresher(this, 0), 500L)
    }
}
