/*
 * Robolectric tests checking that a boot-completed broadcast starts MainActivity in a new task,
 * and that any other action starts no activity.
 */
package br.com.cyvalin.precos

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bootCompletedOpensMainActivity() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Broadcast delivery is queued on the main looper; idling it runs the receiver before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        // Masking with both flags lets the check pass even if the launch intent carries extra
        // flags.
        assertEquals(flags, started.flags and flags)
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertNotNull(activity.findViewById(R.id.main))
    }

    @Test
    fun otherActionStartsNothing() {
        // Calls onReceive directly, so no broadcast registration or looper idling is involved.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_MAIN))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
