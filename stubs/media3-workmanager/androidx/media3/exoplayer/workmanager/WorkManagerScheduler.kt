// Stand-in for media3's WorkManagerScheduler (androidx.media3:media3-exoplayer-workmanager, not served here), on
// androidx.work: the download service's scheduler, which restarts the service once its requirements are met.
package androidx.media3.exoplayer.workmanager

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.scheduler.Scheduler
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Schedules the start of a service through WorkManager, as unique work under [workName]. */
class WorkManagerScheduler(context: Context, private val workName: String) : Scheduler {

    private val workManager = WorkManager.getInstance(context.applicationContext)

    override fun schedule(requirements: Requirements, servicePackage: String, serviceAction: String): Boolean {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(
                when {
                    requirements.isUnmeteredNetworkRequired -> NetworkType.UNMETERED
                    requirements.isNetworkRequired -> NetworkType.CONNECTED
                    else -> NetworkType.NOT_REQUIRED
                }
            )
            .setRequiresCharging(requirements.isChargingRequired)
            .setRequiresDeviceIdle(requirements.isIdleRequired)
            .setRequiresStorageNotLow(requirements.isStorageNotLowRequired)
            .build()
        val input = Data.Builder()
            .putInt(KEY_REQUIREMENTS, requirements.requirements)
            .putString(KEY_SERVICE_PACKAGE, servicePackage)
            .putString(KEY_SERVICE_ACTION, serviceAction)
            .build()
        val request = OneTimeWorkRequest.Builder(SchedulerWorker::class.java).setConstraints(constraints).setInputData(input).build()
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
        return true
    }

    override fun cancel(): Boolean {
        workManager.cancelUniqueWork(workName)
        return true
    }

    override fun getSupportedRequirements(requirements: Requirements): Requirements =
        requirements.filterRequirements(SUPPORTED_REQUIREMENTS)

    /** Starts the service once the requirements are met; retries otherwise. */
    class SchedulerWorker(private val context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            val requirements = Requirements(inputData.getInt(KEY_REQUIREMENTS, 0))
            if (requirements.getNotMetRequirements(context) != 0) return Result.retry()
            // A missing action or package is not checked here, whereas media3's worker fails on
            // either.
            val intent = Intent(inputData.getString(KEY_SERVICE_ACTION)).setPackage(inputData.getString(KEY_SERVICE_PACKAGE))
            ContextCompat.startForegroundService(context, intent)
            return Result.success()
        }
    }

    private companion object {
        const val KEY_REQUIREMENTS = "requirements"
        const val KEY_SERVICE_PACKAGE = "service_package"
        const val KEY_SERVICE_ACTION = "service_action"
        /**
         * Always lists DEVICE_IDLE, whereas media3's scheduler includes it only from API 23.
         */
        const val SUPPORTED_REQUIREMENTS = Requirements.NETWORK or Requirements.NETWORK_UNMETERED or
            Requirements.DEVICE_IDLE or Requirements.DEVICE_CHARGING or Requirements.DEVICE_STORAGE_NOT_LOW
    }
}
