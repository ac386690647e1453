/*
 * Wraps a function in an androidx Observer so it can be registered on a LiveData, and makes
 * adapters around the same function compare equal. onChanged, getFunctionDelegate and equals each
 * switch on the kind given at construction and cast function to one handler type. The cast only
 * checks the type, and a kind that does not match the function throws ClassCastException. equals
 * and hashCode both go through the delegate, so an adapter built anew around a registered function
 * matches the registered one, which LiveData.removeObserver needs when it looks the observer up.
 * Kinds outside 0 to 28 use TempActionHandler.
 */
package app.dispatch

import androidx.lifecycle.Observer
import app.callbacks.ShareActionHandler
import app.choose.CallbackHandler
import app.velrotec.VelroTecCallback
import app.historyline.map.MapLineHandler
import app.historyline.map.RunLineLambda
import app.carinfo.TabSelectConsumer
import app.monitor.list.ListMonitorClickHandler
import app.rennomex.ui.RennoMexCallback
import app.temp.chart.TempActionHandler
import ui.caruser.CarUserClickHandler
import sensor.damp.DampActionHandler
import ui.repairs.RepairsStateCallback
import zentetro.ZenteTroAction1
import app.menu.modify.ModifyPwdCallback

/** 监听委托适配器。 */
class FunctionObserver(val function: Function1<Any?, Unit>, val kind: Int) : Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * LiveData calls this on the main thread with each new value, and the value reaches the
     * handler unchanged. All three switches must keep the same kind-to-type table, or one adapter
     * could invoke as one type and compare as another.
     */
    override fun onChanged(t: Any?) { when(kind){
        // The handler returns Unit, which is discarded, since onChanged returns nothing.
        0 -> (function as AroundActionHandler).invoke(t)
        // Kinds 1, 4, 5, 11 to 13, 15 to 19 and 24 to 28 all share the CallbackHandler type, so
        // here they differ only in number.
        1 -> (function as CallbackHandler).invoke(t)
        2 -> (function as ShareActionHandler).invoke(t)
        // Kinds 3 and 8 assert non-null, so a null value throws NullPointerException here instead
        // of reaching the handler; every other kind passes null through.
        3 -> (function as ZenteTroAction1).invoke(t!!)
        4 -> (function as CallbackHandler).invoke(t)
        5 -> (function as CallbackHandler).invoke(t)
        6 -> (function as CarUserClickHandler).invoke(t)
        7 -> (function as ModifyPwdCallback).invoke(t)
        8 -> (function as VelroTecCallback).invoke(t!!)
        9 -> (function as MapLineHandler).invoke(t)
        10 -> (function as RunLineLambda).invoke(t)
        11 -> (function as CallbackHandler).invoke(t)
        12 -> (function as CallbackHandler).invoke(t)
        13 -> (function as CallbackHandler).invoke(t)
        14 -> (function as TabSelectConsumer).invoke(t)
        15 -> (function as CallbackHandler).invoke(t)
        16 -> (function as CallbackHandler).invoke(t)
        17 -> (function as CallbackHandler).invoke(t)
        18 -> (function as CallbackHandler).invoke(t)
        19 -> (function as CallbackHandler).invoke(t)
        // Kinds 20 to 23 each use a handler type that no other kind shares.
        20 -> (function as ListMonitorClickHandler).invoke(t)
        21 -> (function as DampActionHandler).invoke(t)
        22 -> (function as RepairsStateCallback).invoke(t)
        23 -> (function as RennoMexCallback).invoke(t)
        24 -> (function as CallbackHandler).invoke(t)
        25 -> (function as CallbackHandler).invoke(t)
        26 -> (function as CallbackHandler).invoke(t)
        27 -> (function as CallbackHandler).invoke(t)
        28 -> (function as CallbackHandler).invoke(t)
        else -> (function as TempActionHandler).invoke(t)
    }}
    /**
     * Returns function itself once the cast passes, so for a matching kind the delegate is the
     * very object passed in; equals on other adapters reads it, and so does hashCode.
     */
    override fun getFunctionDelegate(): Function<*> = when(kind){
        0 -> (function as AroundActionHandler)
        1 -> (function as CallbackHandler)
        2 -> (function as ShareActionHandler)
        3 -> (function as ZenteTroAction1)
        4 -> (function as CallbackHandler)
        5 -> (function as CallbackHandler)
        6 -> (function as CarUserClickHandler)
        7 -> (function as ModifyPwdCallback)
        8 -> (function as VelroTecCallback)
        9 -> (function as MapLineHandler)
        10 -> (function as RunLineLambda)
        11 -> (function as CallbackHandler)
        12 -> (function as CallbackHandler)
        13 -> (function as CallbackHandler)
        14 -> (function as TabSelectConsumer)
        15 -> (function as CallbackHandler)
        16 -> (function as CallbackHandler)
        17 -> (function as CallbackHandler)
        18 -> (function as CallbackHandler)
        19 -> (function as CallbackHandler)
        20 -> (function as ListMonitorClickHandler)
        21 -> (function as DampActionHandler)
        22 -> (function as RepairsStateCallback)
        23 -> (function as RennoMexCallback)
        24 -> (function as CallbackHandler)
        25 -> (function as CallbackHandler)
        26 -> (function as CallbackHandler)
        27 -> (function as CallbackHandler)
        28 -> (function as CallbackHandler)
        else -> (function as TempActionHandler)
    }
    /**
     * Both type checks come first and short-circuit, so comparing with anything that is not both
     * an Observer and a FunctionAdapter returns false without casting function.
     */
    override fun equals(other: Any?): Boolean { return when(kind){
        // Only the delegates are compared, never the kinds, and == here calls the wrapped
        // function's equals. For example, an adapter of kind 1 wrapping handler h equals an
        // adapter of kind 11 wrapping h. It differs from one wrapping a second handler unless that
        // handler's equals says they match.
        0 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as AroundActionHandler) == other.functionDelegate
        1 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        2 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as ShareActionHandler) == other.functionDelegate
        3 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as ZenteTroAction1) == other.functionDelegate
        4 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        5 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        6 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CarUserClickHandler) == other.functionDelegate
        7 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as ModifyPwdCallback) == other.functionDelegate
        8 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as VelroTecCallback) == other.functionDelegate
        9 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as MapLineHandler) == other.functionDelegate
        10 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as RunLineLambda) == other.functionDelegate
        11 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        12 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        13 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        14 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as TabSelectConsumer) == other.functionDelegate
        15 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        16 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        17 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        18 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        19 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        20 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as ListMonitorClickHandler) == other.functionDelegate
        21 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as DampActionHandler) == other.functionDelegate
        22 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as RepairsStateCallback) == other.functionDelegate
        23 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as RennoMexCallback) == other.functionDelegate
        24 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        25 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        26 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        27 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        28 -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as CallbackHandler) == other.functionDelegate
        else -> other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter && (function as TempActionHandler) == other.functionDelegate
    } }
    /**
     * Hashing the delegate keeps hashCode consistent with equals, since adapters that are equal by
     * delegate get the same hash; a mismatched kind throws ClassCastException here as well.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
