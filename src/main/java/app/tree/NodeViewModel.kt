package app.tree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.chad.library.adapter.base.entity.node.BaseNode

/** The tree shown by NodeActivity: its rows as a flat list of root nodes. */
class NodeViewModel : ViewModel() {
    val nodeList = MutableLiveData<List<BaseNode>>()
}
