/*
 * Exposes SearchListBinding's inflate function as a static field, in the same form as
 * ChooseCarBindingInflater.
 */
package choose.team

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding3.SearchListBinding

class SearchBindingInflater {
      companion object {
          @JvmField
          val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> SearchListBinding =
              SearchListBinding::inflate;
      }
}
