/*
 * Builds the login screen's view binding. It inflates activity_login with no parent, then looks up
 * each required child view by id, one after another. Each lookup runs only if the one before it
 * succeeded. The local i is set to the next id just before each lookup, so when the chain breaks,
 * i still holds the id that failed. An ActivityLoginBinding is built only if every lookup
 * succeeds; otherwise control falls through to a NullPointerException naming that id. No state is
 * kept between calls.
 */
package app.login

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import app.binding3.ActivityLoginBinding
import com.qc31.gd_gps.R

/**
 * As an object implementing the function type from LayoutInflater to ActivityLoginBinding, it can
 * be passed wherever such a factory function is expected, and calling it like a function runs
 * invoke; it has no fields, so one instance serves every caller.
 */
object ActivityLoginBindingInflater : (LayoutInflater) -> ActivityLoginBinding {
    /**
     * Returns a binding only after every required view was found with the expected class; on a
     * missing view it throws instead of returning, so a caller never gets a partly filled binding.
     * Each call inflates the layout anew, so two calls yield two unrelated view trees.
     */
    override fun invoke(inflater: LayoutInflater): ActivityLoginBinding {
        // With a null parent and attachToRoot false, the new view is not added to any container
        // and its XML layout params are not resolved against one; whoever receives the binding
        // must attach the root view themselves.
        val root = inflater.inflate(R.layout.activity_login, null, false)
        // id of the view checked last, reported if it is missing
        var i = R.id.addressInput
        // findChildViewById looks through the children of root and their descendants and returns
        // null when no view has the id. The as Button? cast passes that null through, but it
        // throws ClassCastException if a view with this id exists and is not a Button; that
        // exception leaves the method without reaching the missing-view message below.
        val addressInput = ViewBindings.findChildViewById(root, R.id.addressInput) as Button?
        if (addressInput != null) {
            // Worked example of the tracking: if agreeCheck is absent, i was set to
            // R.id.agreeCheck here before the failed lookup. The if below is then skipped, every
            // enclosing block ends, and the exception at the bottom names agreeCheck rather than
            // addressInput.
            i = R.id.agreeCheck
            val agreeCheck = ViewBindings.findChildViewById(root, R.id.agreeCheck) as CheckBox?
            if (agreeCheck != null) {
                i = R.id.showPwdCheck
                val showPwdCheck = ViewBindings.findChildViewById(root, R.id.showPwdCheck) as CheckBox?
                if (showPwdCheck != null) {
                    i = R.id.smsCheck
                    val smsCheck =
                        ViewBindings.findChildViewById(root, R.id.smsCheck) as CheckBox?
                    if (smsCheck != null) {
                        // To add a required view, add an i assignment, a lookup and a null check
                        // at the matching depth of this nest, plus a constructor argument below.
                        // Without the i assignment, a failure of the new view would be reported
                        // under the previous id.
                        i = R.id.pwdInput
                        val pwdInput =
                            ViewBindings.findChildViewById(root, R.id.pwdInput) as EditText?
                        if (pwdInput != null) {
                            i = R.id.accountInput
                            val accountInput =
                                ViewBindings.findChildViewById(root, R.id.accountInput) as EditText?
                            if (accountInput != null) {
                                i = R.id.phoneInput
                                val phoneInput =
                                    ViewBindings.findChildViewById(root, R.id.phoneInput) as EditText?
                                if (phoneInput != null) {
                                    // From agreeToggle on, the lookups are cast to ImageView. The
                                    // class each cast names must be the view class the layout
                                    // declares for that id, or a superclass of it; otherwise
                                    // inflation succeeds and this method then throws
                                    // ClassCastException.
                                    i = R.id.agreeToggle
                                    val agreeToggle =
                                        ViewBindings.findChildViewById(root, R.id.agreeToggle) as ImageView?
                                    if (agreeToggle != null) {
                                        i = R.id.deleteCar
                                        val deleteCar =
                                            ViewBindings.findChildViewById(root, R.id.deleteCar) as ImageView?
                                        if (deleteCar != null) {
                                            i = R.id.deletePwd
                                            val deletePwd =
                                                ViewBindings.findChildViewById(root, R.id.deletePwd) as ImageView?
                                            if (deletePwd != null) {
                                                i = R.id.deleteUserPhone
                                                val deleteUserPhone =
                                                    ViewBindings.findChildViewById(root, R.id.deleteUserPhone) as ImageView?
                                                if (deleteUserPhone != null) {
                                                    i = R.id.deleteWechat
                                                    if (ViewBindings.findChildViewById(root, R.id.deleteWechat) as ImageView? != null
                                                    ) {
                                                        // devicesLayout, deviceRecycler and diviceRecord are
                                                        // all read as LinearLayout, so the layout must
                                                        // declare each of them as a LinearLayout or a
                                                        // subclass of it.
                                                        i = R.id.devicesLayout
                                                        val devicesLayout =
                                                            ViewBindings.findChildViewById(root, R.id.devicesLayout) as LinearLayout?
                                                        if (devicesLayout != null) {
                                                            i = R.id.deviceRecycler
                                                            val deviceRecycler =
                                                                ViewBindings.findChildViewById(root, R.id.deviceRecycler) as LinearLayout?
                                                            if (deviceRecycler != null) {
                                                                i = R.id.diviceRecord
                                                                val diviceRecord =
                                                                    ViewBindings.findChildViewById(root, R.id.diviceRecord) as LinearLayout?
                                                                if (diviceRecord != null) {
                                                                    // ViewBindings.findChildViewById does not test root
                                                                    // itself, only views below it, so drawerLayout has
                                                                    // to be nested inside the inflated root for this
                                                                    // lookup to succeed.
                                                                    i = R.id.drawerLayout
                                                                    val drawerLayout =
                                                                        ViewBindings.findChildViewById(root, R.id.drawerLayout) as DrawerLayout?
                                                                    if (drawerLayout != null) {
                                                                        i = R.id.carLayout
                                                                        // carLayout uses the generic form with View as the
                                                                        // type argument instead of a cast, so any view class
                                                                        // is accepted for this id and the binding receives
                                                                        // it as a plain View.
                                                                        val carLayout =
                                                                            ViewBindings.findChildViewById<View>(root, R.id.carLayout)
                                                                        if (carLayout != null) {
                                                                            // imeiGsmChoose and iotIdGpsChoose are each read as
                                                                            // RadioButton on their own; nothing in this method
                                                                            // relates the two to each other.
                                                                            i = R.id.imeiGsmChoose
                                                                            val imeiGsmChoose =
                                                                                ViewBindings.findChildViewById(root, R.id.imeiGsmChoose) as RadioButton?
                                                                            if (imeiGsmChoose != null) {
                                                                                i = R.id.iotIdGpsChoose
                                                                                val iotIdGpsChoose =
                                                                                    ViewBindings.findChildViewById(root, R.id.iotIdGpsChoose) as RadioButton?
                                                                                if (iotIdGpsChoose != null) {
                                                                                    // largeCarLayout must be a RelativeLayout or a
                                                                                    // subclass of it; a view of another class under this
                                                                                    // id raises ClassCastException here, not the
                                                                                    // missing-view exception.
                                                                                    i =
                                                                                        R.id.largeCarLayout
                                                                                    val largeCarLayout =
                                                                                        ViewBindings.findChildViewById(root, R.id.largeCarLayout) as RelativeLayout?
                                                                                    if (largeCarLayout != null) {
                                                                                        // Like carLayout, leftLine is fetched as a plain
                                                                                        // View, so its element in the layout can be of any
                                                                                        // view class.
                                                                                        i = R.id.leftLine
                                                                                        val leftLine =
                                                                                            ViewBindings.findChildViewById<View>(root, R.id.leftLine)
                                                                                        if (leftLine != null) {
                                                                                            i =
                                                                                                R.id.loginEmail
                                                                                            if (ViewBindings.findChildViewById(root, R.id.loginEmail) as TextView? != null
                                                                                            ) {
                                                                                                i =
                                                                                                    R.id.loginGetCode
                                                                                                // The views from loginGetCode to lollipopTips are
                                                                                                // all read as TextView. Reordering their lookups
                                                                                                // changes only which id is reported first, but
                                                                                                // reordering the matching constructor arguments
                                                                                                // below could still compile while binding each field
                                                                                                // to the wrong view.
                                                                                                val loginGetCode =
                                                                                                    ViewBindings.findChildViewById(root, R.id.loginGetCode) as TextView?
                                                                                                if (loginGetCode != null) {
                                                                                                    i =
                                                                                                        R.id.loginLicense
                                                                                                    val loginLicense =
                                                                                                        ViewBindings.findChildViewById(root, R.id.loginLicense) as TextView?
                                                                                                    if (loginLicense != null) {
                                                                                                        i =
                                                                                                            R.id.loginPhone
                                                                                                        val loginPhone =
                                                                                                            ViewBindings.findChildViewById(root, R.id.loginPhone) as TextView?
                                                                                                        if (loginPhone != null) {
                                                                                                            i =
                                                                                                                R.id.loginPrivacy
                                                                                                            val loginPrivacy =
                                                                                                                ViewBindings.findChildViewById(root, R.id.loginPrivacy) as TextView?
                                                                                                            if (loginPrivacy != null) {
                                                                                                                i =
                                                                                                                    R.id.loginUserPermissions
                                                                                                                val loginUserPermissions =
                                                                                                                    ViewBindings.findChildViewById(root, R.id.loginUserPermissions) as TextView?
                                                                                                                if (loginUserPermissions != null) {
                                                                                                                    i =
                                                                                                                        R.id.lollipopLine
                                                                                                                    val lollipopLine =
                                                                                                                        ViewBindings.findChildViewById(root, R.id.lollipopLine) as TextView?
                                                                                                                    if (lollipopLine != null) {
                                                                                                                        i =
                                                                                                                            R.id.lollipopTips
                                                                                                                        // lollipopTips is the last required view, and only
                                                                                                                        // its success reaches the return; a failure of any
                                                                                                                        // earlier lookup means the later lookups never run.
                                                                                                                        val lollipopTips =
                                                                                                                            ViewBindings.findChildViewById(root, R.id.lollipopTips) as TextView?
                                                                                                                        if (lollipopTips != null) {
                                                                                                                            // Arguments are positional and follow the lookup
                                                                                                                            // order. The root is cast to FrameLayout here, after
                                                                                                                            // all child lookups, so a layout whose top element
                                                                                                                            // is not a FrameLayout or subclass fails with
                                                                                                                            // ClassCastException only at this point, once the
                                                                                                                            // whole chain has passed.
                                                                                                                            return ActivityLoginBinding(
                                                                                                                                root as FrameLayout,
                                                                                                                                addressInput,
                                                                                                                                agreeCheck,
                                                                                                                                showPwdCheck,
                                                                                                                                smsCheck,
                                                                                                                                pwdInput,
                                                                                                                                accountInput,
                                                                                                                                phoneInput,
                                                                                                                                agreeToggle,
                                                                                                                                deleteCar,
                                                                                                                                deletePwd,
                                                                                                                                deleteUserPhone,
                                                                                                                                devicesLayout,
                                                                                                                                deviceRecycler,
                                                                                                                                diviceRecord,
                                                                                                                                drawerLayout,
                                                                                                                                carLayout,
                                                                                                                                imeiGsmChoose,
                                                                                                                                iotIdGpsChoose,
                                                                                                                                largeCarLayout,
                                                                                                                                leftLine,
                                                                                                                                loginGetCode,
                                                                                                                                loginLicense,
                                                                                                                                loginPhone,
                                                                                                                                loginPrivacy,
                                                                                                                                loginUserPermissions,
                                                                                                                                lollipopLine,
                                                                                                                                lollipopTips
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
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer in i into
        // its full resource name in package:type/entry form, so the message ends with id/ and the
        // missing id, for example id/agreeCheck.
        val missingId = root.resources.getResourceName(i)
        // Because it throws rather than returning null, a broken layout fails at the moment the
        // binding is created instead of later when a field is used; no binding is built, and the
        // inflated root goes no further.
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
