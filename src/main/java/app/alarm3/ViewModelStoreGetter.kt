package app.alarm3

/**
 * Supplies the activity's ViewModel factory, store or creation extras by index.
 */
class ViewModelStoreGetter(private val index: Int, private val owner: AlarmBaseActivity) : () -> Any {
    /**
     * Index 0 gives the factory, 1 the store, and any other value the creation extras.
     */
    override fun invoke(): Any = when (index) {
        0 -> owner.defaultViewModelProviderFactory
        1 -> owner.viewModelStore
        else -> owner.defaultViewModelCreationExtras
    }
}
