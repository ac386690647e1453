package app.repair

import com.qc31.gd_gps.entity.NewPhoto

/** The photo slots a repair screen shows: the filled ones first, then the empty ones to tap. */
class PhotoListState(val dataList: List<NewPhoto>)
