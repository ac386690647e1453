package app.analog

/**
 * 包含 3 个状态来源函数:
 * caseIndex = 0：提供 factory
 * 1：提供 store
 * 2：提供 CreationExtras
 */
class ViewModelSource(
    private val owner: AnalogBaseActivity,
    private val caseIndex: Int
) : Function0<Any> {

    /**
     * Any index other than 0 or 1 yields the creation extras. Each call reads the activity's
     * current value.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> owner.defaultViewModelProviderFactory
        1 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
