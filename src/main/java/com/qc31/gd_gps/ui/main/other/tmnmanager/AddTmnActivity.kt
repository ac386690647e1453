/*
 * Builds the create-terminal screen from the intent extras teamId, teamName, isAdd, other and
 * no_auth. Every user action and LiveData update is routed to AddTmnActivityListener,
 * TmnManagerActivityCallback and related objects, each picked by a numeric selector.
 * TmnEditViewModel holds the form and photo state; the activity only wires views, launchers and
 * observers. initViews must run before initData, because mSureVB is lateinit and is first assigned
 * in initViews.
 */
package com.qc31.gd_gps.ui.main.other.tmnmanager

import android.os.Bundle
import android.text.InputFilter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ToolbarActivity
import app.dispatch.TmnTypeCheckListener
import app.alvafen.DispatchClickListener
import com.bumptech.glide.TmnPhotoResultListener
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.ui.main.other.addcar.PhotoCarAdapter
import app.locale.ResultCallbackAdapter
import com.qc31.gd_gps.databinding.ActivityTmnAddBinding
import events.UiEventConsumer
import ext.lazyUnsafe
import ext.onClick
import ext.onTextChanged
import app.util2.TextInputFilter
import app.binding.MultiViewBinding
import app.rx.ScopedObservable
import app.scope.ScopeSource
import app.scope.ScopeUtils as ScopeHelper
import app.tmn.ui.AddTmnActivityListener
import app.tmn.ui.AddTmnProvider
import app.tmn.ui.TmnEditViewModel
import app.tmn.ui.TmnManagerActivityCallback

import androidx.activity.result.contract.ActivityResultContracts
class AddTmnActivity : ToolbarActivity<ActivityTmnAddBinding>(ActivityTmnAddBinding::inflate) {

    private lateinit var mSureVB: MultiViewBinding

    var isOther = false

    /**
     * initViews sets this from no_auth, and a missing extra counts as false.
     */
    var noAuth: Boolean? = null

    val viewModel: TmnEditViewModel by viewModels()

    private val addTmnState by lazyUnsafe(AddTmnProvider(this, 0))

    val photoAdapter by lazyUnsafe { PhotoCarAdapter() }

    /**
     * Both result launchers are created as fields because registerForActivityResult must be called
     * before the activity is started.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(TmnManagerActivityCallback(this, 4), 1))

    val pickPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { TmnManagerActivityCallback(this, 5).onActivityResult(it) }

    val permissionLauncher by lazyUnsafe(AddTmnProvider(this, 1))

    val callbackDispatcher = TmnPhotoResultListener(this)

    val previewHelper by lazyUnsafe(AddTmnProvider(this, 2))

    private val picker by lazyUnsafe(AddTmnProvider(this, 3))

    override fun initViews() {
        val title = getString(R.string.crt_tmn_title)
        findViewById<MToolbar>(R.id.toolbar).setTitle(title)
        // A missing extra becomes an empty string, never null.
        viewModel.teamId = intent.getStringExtra("teamId") ?: ""
        binding.teamRow.setRightText(intent.getStringExtra("teamName") ?: "")
        // The team row stays enabled only when isAdd is passed as true; a missing extra disables
        // it.
        if (!intent.getBooleanExtra("isAdd", false)) binding.teamRow.isEnabled = false
        binding.deviceIdRow.setDescStar(getString(R.string.device_id))
        mSureVB = MultiViewBinding.bindSure(binding.root)
        mSureVB.sureButton.setText(R.string.submit)
        isOther = intent.getBooleanExtra("other", false)
        // The number input applies two TextInputFilter instances and caps the length at 20
        // characters.
        binding.numberRow.editText.filters = arrayOf(TextInputFilter(0), TextInputFilter(1), InputFilter.LengthFilter(20))
        // Photos are laid out in a grid of four columns.
        binding.photoList.layoutManager = GridLayoutManager(this, 4)
        binding.photoList.adapter = photoAdapter
        noAuth = intent.getBooleanExtra("no_auth", false)
        // noAuth is false when no_auth is missing or false, which shows ic_arrow1; true shows
        // ic_arrow2.
        binding.teamRow.setRightIcon(if (noAuth == false) R.drawable.ic_arrow1 else R.drawable.ic_arrow2)
        // Toasts from the view model are delivered only while the activity's scope is alive.
        ScopedObservable(viewModel.observeToast(), ScopeHelper.autoDisposable(scopeProvider).scope as ScopeSource, 1)
            .subscribe(UiEventConsumer(this, 13))
        // This call is made with null before the photo observer below is attached.
        viewModel.onPhotosSelected(null)
        viewModel.publicPhotosLiveData
            .observe(this, Observer { AddTmnActivityListener(this, 5)(it) })
        viewModel.submitState
            .observe(this, Observer { AddTmnActivityListener(this, 6)(it) })
    }

    override fun initData() {
        binding.typeGroup.setOnCheckedChangeListener(TmnTypeCheckListener(this))
        binding.teamRow.setOnClickListener(DispatchClickListener(this, 28))
        binding.inputText.onTextChanged(AddTmnActivityListener(this, 0))
        binding.deviceIdRow.setOnTextChange { AddTmnActivityListener(this, 1)(it) }
        binding.numberRow.setOnTextChange { AddTmnActivityListener(this, 2)(it) }
        mSureVB.sureButton.onClick(AddTmnActivityListener(this, 3))
        binding.extraButton.onClick(AddTmnActivityListener(this, 4))
        photoAdapter.setOnItemClickListener(TmnManagerActivityCallback(this, 0))
        photoAdapter.setOnItemChildClickListener(TmnManagerActivityCallback(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touch the lazy launcher so it is registered while the activity is being created
        permissionLauncher
    }

}
