package app.monitor.list

/** The columns of the car list that the filter panel shows or hides, with the key each is saved under. */
enum class ShowFlag(val key: String) {
    FLAG_ONE("isDempShow"),
    FLAG_TWO("isDriverShow"),
    FLAG_THREE("isMileShow"),
    FLAG_FOUR("isRunStopShow"),
    FLAG_FIVE("isSpeedShow"),
    FLAG_SIX("isStateShow"),
    FLAG_SEVEN("isTimeShow"),
    FLAG_EIGHT("isLoadShow"),
    FLAG_NINE("isOilShow"),
    FLAG_TEN("isTempShow"),
    FLAG_ELEVEN("isWaterShow")
}
