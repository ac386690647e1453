package app.binding3

/** The sensor result screens' binding (layout drawer_screen) under the name its inflaters use. */
typealias ActivityOilInfo2Binding = DrawerScreenBinding
