package databinding

/** The track playback panel's binding under the name the map-line helpers use. */
typealias FragmentMapLine2Binding = app.binding4.StatsPanelBinding
