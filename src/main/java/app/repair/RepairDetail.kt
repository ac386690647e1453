package app.repair

/** The reply text of a repair record, as the record screen shows it. */
class RepairDetail(val mRepairDesc: String)
