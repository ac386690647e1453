/*
 * Serves the oil fragment as the result callback of a picker screen, a photo-cell tap and a cell's
 * child-view tap. The result fills extraJson and remark2 and shows remark2 on otherRow. Tapping an
 * empty cell requests the photo page. The child tap resets one cell in both the adapter data and
 * viewModel.photos2.
 */
package fee

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qc31.gd_gps.entity.NewPhoto

class OilFragmentItemListener(
    private val fragment: OilAddFragment
) : OnItemClickListener,
    ActivityResultCallback<ActivityResult>,
    OnItemChildClickListener {

    override fun onActivityResult(result: ActivityResult) {
        val resultWrapper = result.data
        // A result with no data or missing extras sets both fields to "", which clears any earlier
        // choice.
        fragment.viewModel.extraJson = resultWrapper?.getStringExtra("id") ?: ""
        fragment.viewModel.remark2 = resultWrapper?.getStringExtra("other") ?: ""
        val binding = fragment.binding
        binding.otherRow.setRightText(fragment.viewModel.remark2)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.viewModel.photoIndex = position
        val item = fragment.photoAdapter.data[position]
        // A cell counts as empty only when it has neither a path nor a uri.
        if (item.path.isEmpty() && item.uri == null) {
            fragment.requestPage()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.photoAdapter.data[position] = NewPhoto()
        fragment.photoAdapter.notifyItemChanged(position)
        val viewModel = fragment.viewModel
        viewModel.photoIndex = position
        // A copy is stored, so the emptyPhoto2 template itself never sits in photos2 and is never
        // shared between slots.
        val emptyPhoto = viewModel.emptyPhoto2.copy()
        viewModel.photos2[position] = emptyPhoto
    }
}
