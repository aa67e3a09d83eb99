/*
 * Snapshot of the installation screen state: a timeout flag, download, install and check statuses,
 * and a progress value.
 */
package es.evvoza.alliancevending.viewmodels

data class VTagInstallationUIState(
    val errorMessage: String? = null,
    var isTimeOver: Boolean = false,
    var isDownloaded: StatusVTag = StatusVTag.UNDEFINED,
    var isInstalled: StatusVTag = StatusVTag.UNDEFINED,
    var isChecked: StatusVTag = StatusVTag.UNDEFINED,
    var progress: Int = 0
) {
    enum class StatusVTag {
        UNDEFINED, WIP, DONE, ERROR
    }
}
