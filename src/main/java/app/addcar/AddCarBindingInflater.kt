/*
 * Inflates the add-car screen layout and turns it into an ActivityAddCarNewBinding by looking up
 * each child id under the inflated root through ViewFinder.findView, one after another. The
 * lookups are nested so each one runs only when all earlier ones found a view. The first id that
 * comes back null is resolved to its resource name and thrown as a NullPointerException, which
 * ends the call with no binding. When every lookup succeeds, the root and the found views go to
 * the binding constructor in one positional call. The object is itself a function from
 * LayoutInflater to binding, so it can be passed wherever such a factory is expected.
 */
package app.addcar

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ActivityAddCarNewBinding
import app.util.ViewFinder
import com.qc31.gd_gps.R
import com.qc31.gd_gps.custom.LeftRightTextView
import com.qc31.gd_gps.custom.StartEndEditText
import com.qc31.gd_gps.custom.UnitEditText

// Inflates the add-car layout and binds every required child view, failing with the missing view's id.
object AddCarBindingInflater : (LayoutInflater) -> ActivityAddCarNewBinding {
  /**
   * Each call inflates a fresh view tree, so two calls give two independent bindings that share no
   * views.
   */
  override fun invoke(inflater: LayoutInflater): ActivityAddCarNewBinding {
    // With a null parent and attachToRoot false, inflate returns the layout's root view
    // unattached, so whoever uses the binding must place root in a window or container themselves.
    val root: View = inflater.inflate(R.layout.activity_add_car_new, null, false)
    // Declared once without a value so each failing branch can assign it exactly once just before
    // throwing; a val allows this because no path reaches a second assignment.
    val id: Int
    // The nullable cast lets a missing view pass through as null for the check below, while a view
    // that exists but has another class fails here with ClassCastException instead of the
    // NullPointerException message.
    val alarmEdit = ViewFinder.findView(R.id.acNewAlarmEdit, root) as EditText?
    if (alarmEdit == null) {
      id = R.id.acNewAlarmEdit
      // getResourceName yields the full package:type/entry form, so the message reads like Missing
      // required view with ID: <package>:id/acNewAlarmEdit. The exception type is
      // NullPointerException, so a caller that wants to recover has to catch that type.
      throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
    } else {
      // Order decides which error is reported: if both acNewCarIdEdit and acNewCarNumberEdit are
      // absent, the message names only acNewCarIdEdit, because the chain stops at the first miss.
      val carIdEdit = ViewFinder.findView(R.id.acNewCarIdEdit, root) as EditText?
      if (carIdEdit == null) {
        id = R.id.acNewCarIdEdit
        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
      } else {
        val carNumberEdit = ViewFinder.findView(R.id.acNewCarNumberEdit, root) as EditText?
        if (carNumberEdit == null) {
          id = R.id.acNewCarNumberEdit
          throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
        } else {
          // ImageView lookups use the same pattern, and a subclass of ImageView in the layout
          // still passes the cast.
          val carTypeImg = ViewFinder.findView(R.id.acNewCarTypeImg, root) as ImageView?
          if (carTypeImg == null) {
            id = R.id.acNewCarTypeImg
            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
          } else {
            val chooseTmnRight = ViewFinder.findView(R.id.acNewChooseTmnRight, root) as ImageView?
            if (chooseTmnRight == null) {
              id = R.id.acNewChooseTmnRight
              throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
            } else {
              // Container and list views are checked like the inputs, so a layout that drops any
              // of them throws here rather than yielding a binding with an empty slot.
              val layoutCarTeam = ViewFinder.findView(R.id.acNewLayoutCarTeam, root) as LinearLayout?
              if (layoutCarTeam == null) {
                id = R.id.acNewLayoutCarTeam
                throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
              } else {
                val layoutTmn = ViewFinder.findView(R.id.acNewLayoutTmn, root) as LinearLayout?
                if (layoutTmn == null) {
                  id = R.id.acNewLayoutTmn
                  throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                } else {
                  // LeftRightTextView is a project view type, and the cast requires the layout
                  // element to be that class or a subclass of it.
                  val number = ViewFinder.findView(R.id.acNewNumber, root) as LeftRightTextView?
                  if (number == null) {
                    id = R.id.acNewNumber
                    throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                  } else {
                    val plateColor = ViewFinder.findView(R.id.acNewPlateColor, root) as LeftRightTextView?
                    if (plateColor == null) {
                      id = R.id.acNewPlateColor
                      throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                    } else {
                      // radio15, radio30 and radio60 share the RadioButton type, so a mix-up
                      // between their ids compiles and only shows up as wrong behaviour at
                      // runtime.
                      val radio15 = ViewFinder.findView(R.id.acNewRadio15, root) as RadioButton?
                      if (radio15 == null) {
                        id = R.id.acNewRadio15
                        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                      } else {
                        val radio30 = ViewFinder.findView(R.id.acNewRadio30, root) as RadioButton?
                        if (radio30 == null) {
                          id = R.id.acNewRadio30
                          throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                        } else {
                          val radio60 = ViewFinder.findView(R.id.acNewRadio60, root) as RadioButton?
                          if (radio60 == null) {
                            id = R.id.acNewRadio60
                            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                          } else {
                            // The group is looked up separately from its buttons; finding the
                            // group does not stand in for finding the buttons, and each has its
                            // own check.
                            val radioFileTimeGroup = ViewFinder.findView(R.id.acNewRadioFileTimeGroup, root) as RadioGroup?
                            if (radioFileTimeGroup == null) {
                              id = R.id.acNewRadioFileTimeGroup
                              throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                            } else {
                              val recyclerCarTeam = ViewFinder.findView(R.id.acNewRecyclerCarTeam, root) as RecyclerView?
                              if (recyclerCarTeam == null) {
                                id = R.id.acNewRecyclerCarTeam
                                throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                              } else {
                                val recyclerTmn = ViewFinder.findView(R.id.acNewRecyclerTmn, root) as RecyclerView?
                                if (recyclerTmn == null) {
                                  id = R.id.acNewRecyclerTmn
                                  throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                } else {
                                  val startEndPosition = ViewFinder.findView(R.id.acNewStartEndPosition, root) as StartEndEditText?
                                  if (startEndPosition == null) {
                                    id = R.id.acNewStartEndPosition
                                    throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                  } else {
                                    // submit, tmnNumber, tvDelay and unitDelay are all cast to
                                    // TextView, so a subclass such as Button or EditText in the
                                    // layout would also pass.
                                    val submit = ViewFinder.findView(R.id.acNewSubmit, root) as TextView?
                                    if (submit == null) {
                                      id = R.id.acNewSubmit
                                      throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                    } else {
                                      val tmnNumber = ViewFinder.findView(R.id.acNewTmnNumber, root) as TextView?
                                      if (tmnNumber == null) {
                                        id = R.id.acNewTmnNumber
                                        throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                      } else {
                                        val tvDelay = ViewFinder.findView(R.id.acNewTvDelay, root) as TextView?
                                        if (tvDelay == null) {
                                          id = R.id.acNewTvDelay
                                          throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                        } else {
                                          val unitDelay = ViewFinder.findView(R.id.acNewUnitDelay, root) as TextView?
                                          if (unitDelay == null) {
                                            id = R.id.acNewUnitDelay
                                            throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                          } else {
                                            // The UnitEditText lookups that follow all have the
                                            // same type, so the names given to them here are the
                                            // only thing tying each field to its id.
                                            val unitGPSDelay = ViewFinder.findView(R.id.acNewUnitGPSDelay, root) as UnitEditText?
                                            if (unitGPSDelay == null) {
                                              id = R.id.acNewUnitGPSDelay
                                              throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                            } else {
                                              val unitGPSTimeOut = ViewFinder.findView(R.id.acNewUnitGPSTimeOut, root) as UnitEditText?
                                              if (unitGPSTimeOut == null) {
                                                id = R.id.acNewUnitGPSTimeOut
                                                throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                              } else {
                                                val unitLong = ViewFinder.findView(R.id.acNewUnitLong, root) as UnitEditText?
                                                if (unitLong == null) {
                                                  id = R.id.acNewUnitLong
                                                  throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                                } else {
                                                  val unitNumber = ViewFinder.findView(R.id.acNewUnitNumber, root) as UnitEditText?
                                                  if (unitNumber == null) {
                                                    id = R.id.acNewUnitNumber
                                                    throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                                  } else {
                                                    // Reaching the else below means all 25 lookups found
                                                    // a view of the expected class.
                                                    val unitShort = ViewFinder.findView(R.id.acNewUnitShort, root) as UnitEditText?
                                                    if (unitShort == null) {
                                                      id = R.id.acNewUnitShort
                                                      throw NullPointerException("Missing required view with ID: ${root.getResources().getResourceName(id)}")
                                                    } else {
                                              // Arguments are positional, so their order must
                                              // match the binding constructor's parameter order;
                                              // swapping two of the same type, such as two
                                              // UnitEditText fields, compiles silently and binds
                                              // the wrong views. The root cast throws
                                              // ClassCastException if the layout's top element is
                                              // not a LinearLayout. To add a required view, nest
                                              // another find-and-check pair above and pass the
                                              // result here in its constructor position.
                                              return ActivityAddCarNewBinding(
          root as LinearLayout,
          alarmEdit,
          carIdEdit,
          carNumberEdit,
          carTypeImg,
          chooseTmnRight,
          layoutTmn,
          number,
          plateColor,

                                                  radio15, radio30, radio60, radioFileTimeGroup, recyclerCarTeam, recyclerTmn, startEndPosition, submit, tmnNumber,

                                                  unitDelay, unitGPSDelay, unitGPSTimeOut, unitLong, unitNumber, unitShort
                                                    )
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
          }
        }
      }
    }
  }
}
