package app.privira

/**
 * Steps of a recording's upload to the platform (Up*, Upload*) and of a file's download (Down*);
 * START, PROGRESS and COMPLETED are the plain steps a shared file goes through.
 */
enum class DownloadState {
    UpQuery,
    Upload,
    UploadFail,
    UpProgress,
    UpProgressSuccess,
    UpProgressFail,
    UpCancel,
    UpCancelFail,
    DownStart,
    DownProgress,
    DownSuccess,
    DownFail,
    DownCancel,
    START,
    PROGRESS,
    COMPLETED
}
