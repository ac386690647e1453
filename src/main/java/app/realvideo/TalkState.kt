package app.realvideo

/** States of an intercom (talk) session as the talk panel shows them. */
enum class TalkState {
    CONNECTING,
    TALKING,
    CLOSED,
    ERROR
}
