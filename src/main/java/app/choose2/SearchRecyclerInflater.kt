/*
 * Inflates the search list layout binding into an optional parent. ChooseTeamFragment passes it to
 * its base class to build its binding.
 */
package app.choose2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.SearchListBinding

object SearchRecyclerInflater : (LayoutInflater, ViewGroup?, Boolean) -> SearchListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SearchListBinding {
        return SearchListBinding.inflate(inflater, parent, attach)
    }
}
