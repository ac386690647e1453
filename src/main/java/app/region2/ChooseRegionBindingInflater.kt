/*
 * Inflates the choose-region activity layout and builds its binding by looking up each required
 * child view, throwing if any is missing. The lookups run in a fixed nested order and stop at the
 * first absent view. The shared variable i always holds the id being looked up, so the error after
 * the nesting names exactly that view. Four views (tip, bottomLayout, adminRadio, adminBottom) are
 * only checked for presence and are not passed to the binding.
 */
package app.region2

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityChooseRegionBinding
import app.util.ViewLookup
import com.qc31.gd_gps.R

class ChooseRegionBindingInflater: (LayoutInflater) -> ActivityChooseRegionBinding {
   companion object {
      /**
       * Shared instance; the class holds no state, so one object can serve every inflation.
       */
      val inflater = ChooseRegionBindingInflater()
   }

   override fun invoke(factory: LayoutInflater): ActivityChooseRegionBinding {
      // Inflated with no parent and attachToRoot false, so the root comes back detached and the
      // caller attaches it. The root must be a LinearLayout, because the constructor call below
      // casts it.
      val root = factory.inflate(R.layout.activity_choose_region, null, false)
      // i is reassigned before every lookup, and a null result drops control out of the nesting
      // with i still set. Example: if regionAllCheck exists but exp does not, i equals R.id.exp
      // when the error is built.
      var i = R.id.regionAllCheck
      // The nullable cast turns a missing view into null, but a view of a different type under
      // this id throws ClassCastException instead.
      val regionAllCheck = ViewLookup.findById(i, root) as ImageView?
      if (regionAllCheck != null) {
         i = R.id.exp
         val exp = ViewLookup.findById(i, root) as ImageView?
         if (exp != null) {
            i = R.id.chooseLayout
            val chooseLayout = ViewLookup.findById(i, root) as RelativeLayout?
            if (chooseLayout != null) {
               i = R.id.tip
               // Presence check only: tip must exist in the layout, but no reference to it is
               // kept.
               if ((ViewLookup.findById(i, root) as LinearLayout?) != null) {
                  i = R.id.treeTop
                  val treeTop = ViewLookup.findById(i, root) as LinearLayout?
                  if (treeTop != null) {
                     i = R.id.regionLayout
                     val regionLayout = ViewLookup.findById(i, root) as LinearLayout?
                     if (regionLayout != null) {
                        i = R.id.adminLayout
                        val adminLayout = ViewLookup.findById(i, root) as LinearLayout?
                        if (adminLayout != null) {
                           i = R.id.bottomLayout
                           // bottomLayout here and adminRadio just below are likewise required but
                           // not stored.
                           if ((ViewLookup.findById(i, root) as LinearLayout?) != null) {
                              i = R.id.adminRadio
                              if ((ViewLookup.findById(i, root) as RadioButton?) != null) {
                                 i = R.id.regionRadio
                                 val regionRadio = ViewLookup.findById(i, root) as RadioButton?
                                 if (regionRadio != null) {
                                    i = R.id.regionTitleRec
                                    val regionTitleRec = ViewLookup.findById(i, root) as RecyclerView?
                                    if (regionTitleRec != null) {
                                       i = R.id.regionsRec
                                       val regionsRec = ViewLookup.findById(i, root) as RecyclerView?
                                       if (regionsRec != null) {
                                          i = R.id.typeGroup
                                          val typeGroup = ViewLookup.findById(i, root) as RadioGroup?
                                          if (typeGroup != null) {
                                             i = R.id.adminBottom
                                             // adminBottom is required but not stored in the
                                             // binding.
                                             if ((ViewLookup.findById(i, root) as LinearLayout?) != null) {
                                                i = R.id.adminChooseChileRec
                                                val adminChooseChileRec = ViewLookup.findById(i, root) as RecyclerView?
                                                if (adminChooseChileRec != null) {
                                                   i = R.id.adminRightTree
                                                   val adminRightTree = ViewLookup.findById(i, root) as RecyclerView?
                                                   if (adminRightTree != null) {
                                                      i = R.id.adminTopChildTree
                                                      val adminTopChildTree = ViewLookup.findById(i, root) as RecyclerView?
                                                      if (adminTopChildTree != null) {
                                                         i = R.id.adminLeftTree
                                                         val adminLeftTree = ViewLookup.findById(i, root) as RecyclerView?
                                                         if (adminLeftTree != null) {
                                                            i = R.id.adminAllCheck
                                                            val adminAllCheck = ViewLookup.findById(i, root) as TextView?
                                                            if (adminAllCheck != null) {
                                                               i = R.id.title
                                                               val title = ViewLookup.findById(i, root) as TextView?
                                                               if (title != null) {
                                                                  i = R.id.titleRegion
                                                                  val titleRegion = ViewLookup.findById(i, root) as TextView?
                                                                  if (titleRegion != null) {
                                                                     // Reached only when all 21 lookups succeeded. The
                                                                     // binding takes the root plus the 17 kept views in
                                                                     // this positional order, which must match the
                                                                     // binding constructor's parameters.
                                                                     return ActivityChooseRegionBinding(root as LinearLayout,
                                                                        regionAllCheck, exp, chooseLayout, treeTop, regionLayout, adminLayout,
                                                                        regionRadio, regionTitleRec, regionsRec, typeGroup,
                                                                        adminChooseChileRec, adminRightTree, adminTopChildTree, adminLeftTree,
                                                                        adminAllCheck, title, titleRegion)
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Runs only when some lookup above returned null; getResourceName turns that id into its
      // full resource name for the message.
      val resourceName = root.resources.getResourceName(i)
      // Thrown instead of returning a partial binding, so callers never receive one with a missing
      // view.
      throw NullPointerException("Missing required view with ID: $resourceName")
   }
}
