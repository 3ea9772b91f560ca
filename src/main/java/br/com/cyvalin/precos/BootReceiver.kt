/*
 * Relaunches the app's own launcher activity when the boot-completed broadcast arrives, logging
 * each step under the BOOT tag.
 */
package br.com.cyvalin.precos

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("BOOT", "Recebido: " + intent.action)

        // Any other action reaching this receiver is only logged and otherwise ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {

            val launchIntent = context.packageManager
                .getLaunchIntentForPackage(context.packageName)

            Log.d("BOOT", "LaunchIntent = $launchIntent")

            if (launchIntent != null) {
                // NEW_TASK is needed because a receiver's context is not an activity, so starting
                // an activity from it requires a new task.
                launchIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                )

                Log.d("BOOT", "Chamando startActivity()")
                context.startActivity(launchIntent)
                Log.d("BOOT", "startActivity() executado")
            } else {
                Log.e("BOOT", "LaunchIntent é NULL")
            }
        }
    }
}
