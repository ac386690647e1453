/*
 * Lists which of a fixed set of runtime permissions the app currently holds. initViews builds the
 * full entry list once, in order, then refreshPermissions checks each entry against the package
 * manager, records the outcome in isOpen and hands only the granted subset to the adapter. The
 * check runs again on every resume, so grants or revocations made while the user was away show up
 * without rebuilding the list. The confirm button only closes the screen.
 */
package com.qc31.gd_gps.ui.main.menu

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ToolbarActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qc31.baselibrary.custom.MToolbar
import com.qc31.gd_gps.R
import com.qc31.gd_gps.entity.Permissions
import app.binding3.PermissionBinding

/**
 * 动态权限
 */
class PermissionActivity : ToolbarActivity<PermissionBinding>(PermissionBinding::inflate) {

    private val adapter: PermissionAdapter by lazy {
        PermissionAdapter()
    }
    /**
     * Every entry this screen knows about, filled once in initViews; refreshPermissions only
     * updates their isOpen flags.
     */
    private val permissions = ArrayList<Permissions>()
    /**
     * Granted subset of permissions, cleared and refilled on each refresh and passed to the
     * adapter.
     */
    private  val openPermissions = ArrayList<Permissions>()

    override fun initViews() {

        val title = getString(R.string.remote_permission_title)
        findViewById<MToolbar>(R.id.toolbar).let {
            it.setTitle(title)
        }
        binding.let {
            val layoutManager = LinearLayoutManager(this)
            it.recyclerView.layoutManager = layoutManager
            it.recyclerView.adapter = adapter
        }

        // type and desc are reused for every entry; each pair is read just before the entry that
        // uses it.
        var type = getString(R.string.permission_list2_1)
        var desc = getString(R.string.permission_dec2_1)
        permissions.add(
            Permissions(
            Manifest.permission.CAMERA,
                type,
                desc
        )
        )
        // The storage entry exists only below Android 10, so the list holds five entries on API 28
        // and four on API 30.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
             type = getString(R.string.permission_list2_2)
              desc = getString(R.string.permission_dec2_2)
            permissions.add(
                Permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                type,
                desc,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            )
        }
         type = getString(R.string.permission_list2_4)
         desc = getString(R.string.permission_dec2_4)
        permissions.add(
            Permissions(
            Manifest.permission.READ_PHONE_STATE,
            type,
            desc
        )
        )
         type = getString(R.string.permission_list2_3)
         desc = getString(R.string.permission_dec2_3)
        permissions.add(
            Permissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            type,
            desc,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        )
        type = getString(R.string.permission_list2_5)
        desc = getString(R.string.permission_dec2_5)
        permissions.add(
            Permissions(
            Manifest.permission.RECORD_AUDIO,
            type,
            desc
        )
        )

        refreshPermissions()
    }
    override fun initData() {

        binding.confirmButton.setOnClickListener {
            finish()
        }
    }

    // Marks each entry as granted and shows only the granted ones
    private fun refreshPermissions() {
        permissions.forEach {
            // An entry with an empty permission2 is judged on its first permission alone;
            // otherwise both must be granted, so an entry with read granted but write denied stays
            // hidden.
            val result = if (it.permission2.isEmpty()) {
                val state = packageManager.checkPermission(
                    it.permission,
                    packageName
                )
                state == PackageManager.PERMISSION_GRANTED
            } else {
                val state = packageManager.checkPermission(
                    it.permission,
                    packageName
                )
                state == PackageManager.PERMISSION_GRANTED &&
                    packageManager.checkPermission(
                        it.permission2,
                        packageName
                    ) == PackageManager.PERMISSION_GRANTED
            }
            it.isOpen = result
        }
        openPermissions.clear()
        openPermissions.addAll(permissions.filter { it.isOpen })
        adapter.setList( openPermissions )
    }

    class PermissionAdapter(layoutResId: Int = R.layout.item_permission, data: MutableList<Permissions>? = null) :
        BaseQuickAdapter<Permissions, BaseViewHolder>(layoutResId, data) {
        /**
         * Only type and desc are bound; isOpen needs no display because only granted entries reach
         * this adapter.
         */
        override fun convert(holder: BaseViewHolder, item: Permissions) {
            holder.setText(R.id.type,item.type)
            holder.setText(R.id.desc,item.desc)
        }

    }

    override fun onResume() {
        super.onResume()
        refreshPermissions()
    }

}
