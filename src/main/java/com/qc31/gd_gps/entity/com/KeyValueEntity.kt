package com.qc31.gd_gps.entity.com

/** The key/value pair of the lists and pickers; the same class as KeyValue. */
typealias KeyValueEntity = com.qc31.gd_gps.entity.KeyValue
