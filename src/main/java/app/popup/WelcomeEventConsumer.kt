/*
 * Handles values emitted to the welcome and base activities, casting each value by the role fixed
 * at construction. Role 0 shows a countdown in the title until the value reaches 0, then moves on.
 * Role 1 and any unknown role show a ToastEntity. Role 2 opens the login screen when given true.
 * Role 3 picks the home screen from a mode string and finishes the activity. Roles 0 and 2 cast
 * the activity to WelcomeActivity, and a wrong value type or activity type throws
 * ClassCastException.
 */
package app.popup

import android.content.Intent
import app.base.BaseActivity
import app.callbacks.FunInfoRegistry
import app.config.AppSettings
import app.core.ActivityRegistry
import app.storage.MmkvHolder
import app.util2.MenuManager
import app.util2.UnitStrings
import com.bumptech.glide.AppSession
import com.qc31.amap.ui.WelcomeActivity
import com.qc31.baselibrary.entity.ToastEntity
import com.qc31.gd_gps.ui.login.LoginActivity
import com.qc31.gd_gps.ui.main.home.ExteWebActivity
import com.qc31.gd_gps.ui.main.home.home.CareModeActivity
import com.qc31.gd_gps.ui.main.home.home.MainActivity

import io.reactivex.rxjava3.functions.Consumer
class WelcomeEventConsumer(val activity: BaseActivity<*>, private val role: Int) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        val a = activity
        when (role) {
            0 -> {
                val a = activity as WelcomeActivity
                val a2 = p1 as Int?
                if (a2 == null || a2 != 0) {
                    val s = UnitStrings.secondUnit
                    a.binding.titleText.text = "$a2 $s"
                } else {
                    a.jumpToNext()
                }
            }

            1 -> {
                val t = p1 as ToastEntity
                a.showToast(t)
            }

            2 -> {
                val a = activity as WelcomeActivity
                val boolean = p1 as kotlin.Boolean
                // false does nothing; true starts LoginActivity and finishes this one, showing a
                // toast first only for a custom launch.
                if (boolean) {
                    if (a.isCustomLaunch) {
                        AppSession.showToast("\u8d26\u53f7\u3001\u5bc6\u7801\u3001\u767b\u9646\u7c7b\u578b\u6216\u8f66\u724c\u989c\u8272\u9519\u8bef", a)
                    }
                    val intent = Intent(a, LoginActivity::class.java)
                    a.startActivity(intent)
                    a.finish()
                }
            }

            3 -> {
                // p1 must be a String here; a null or any other type throws.
                val s2 = p1 as String
                // s2 selects the screen to start. Every branch except "car" sets AppSession.locationOnly, and only
                // "3" sets it to true.
                var intent: Intent?
                when (s2) {
                    "0" -> {
                        AppSession.locationOnly = false
                        // A missing config, or one of the four listed keys, opens MainActivity.
                        // Any other menu opens either its own activity class, found by key, or
                        // ExteWebActivity when it has a webUrl; both carry isHome.
                        val findMenuById = MenuManager.getMenuConfig(AppSettings.homeSetting)
                        if (findMenuById == null || findMenuById.key == "homeSet" || findMenuById.key == "homeAll" || findMenuById.key == "homeData" || findMenuById.key == "homeMe") {
                            AppSession.locationOnly = false
                            a.startActivity(Intent(a, MainActivity::class.java))
                        } else {
                            if (findMenuById.webUrl.isEmpty()) {
                                intent = Intent(a, MmkvHolder.activityClassOf(findMenuById.key))
                                intent.putExtra("isHome", true)
                                a.startActivity(intent)
                            } else {
                                intent = Intent(a, ExteWebActivity::class.java)
                                intent.putExtra("title", findMenuById.title)
                                intent.putExtra("other", findMenuById.webUrl)
                                intent.putExtra("isHome", true)
                                a.startActivity(intent)
                            }
                        }
                    }

                    "1" -> {
                        AppSession.locationOnly = false
                        // The target class is looked up by name in ActivityRegistry.
                        a.startActivity(Intent(a, ActivityRegistry.getInstance().find("SimpleModeActivity")))
                    }

                    "2" -> {
                        AppSession.locationOnly = false
                        a.startActivity(Intent(a, ActivityRegistry.getInstance().find("CarsModeActivity")))
                    }

                    "3" -> {
                        AppSession.locationOnly = true
                        // Restricted entries are removed from FunInfoRegistry before the
                        // location-only screen opens.
                        FunInfoRegistry.removeRestricted()
                        a.startActivity(Intent(a, ActivityRegistry.getInstance().find("OnlyLocationActivity")))
                    }

                    "4" -> {
                        AppSession.locationOnly = false
                        a.startActivity(Intent(a, CareModeActivity::class.java))
                    }

                    "car" -> {
                        // The car id, name and videos come from AppSession fields. This branch leaves
                        // AppSession.locationOnly unchanged.
                        val intent2 = Intent(a, ActivityRegistry.getInstance().find("CarUserActivity"))
                        intent2.putExtra("carId", AppSession.carId)
                        intent2.putExtra("carName", AppSession.account)
                        intent2.putExtra("videos", AppSession.videoChannels)
                        a.startActivity(intent2)
                    }

                    else -> {
                        AppSession.locationOnly = false
                        a.startActivity(Intent(a, MainActivity::class.java))
                    }
                }
                // Runs after every branch, so this activity finishes whichever screen was started.
                a.finish()
            }

            else -> {
                // Unknown roles fall back to the same toast handling as role 1.
                val t2 = p1 as ToastEntity
                a.showToast(t2)
            }
        }
    }
}
