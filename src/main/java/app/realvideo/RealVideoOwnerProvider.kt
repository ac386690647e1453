/*
 * Supplies, by index, the activity's view-model factory (0), view-model store (1), or default
 * creation extras (any other index), read fresh each call.
 */
package app.realvideo

import kotlin.jvm.internal.Lambda

class RealVideoOwnerProvider(
    val owner: RealPlayerBaseActivity,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any {
        return when (index) {
            0 -> { owner.defaultViewModelProviderFactory }
            1 -> { owner.viewModelStore }
            else -> { owner.defaultViewModelCreationExtras }
        }
    }
}
