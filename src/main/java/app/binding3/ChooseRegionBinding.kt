package app.binding3

/** The region chooser's binding (layout/activity_choose_region) under the name its screen uses. */
typealias ChooseRegionBinding = ActivityChooseRegionBinding
