/*
 * Type 0 yields the activity's view model store, 1 its creation extras, and any other value its
 * factory, all cast unchecked to T. requireActivity throws while the fragment is detached.
 */
package choose.team

/**
 * 视图模型所有者提供者
 * 用于提供视图模型的所有者、默认视图模型创建上下文以及默认视图模型提供者工厂
 * @param fragment 提供视图模型的Fragment
 */
class TeamViewModelOwnerProvider<T>(private val fragment: ChooseTeamFragment, private val type: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when(type){
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        } as T
    }
}
