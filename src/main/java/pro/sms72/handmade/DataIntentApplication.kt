/*
 * Initializes the shared DataRepository at process start, before any activity reads it.
 */
package pro.sms72.handmade

import android.app.Application
import unnamed.DataRepository

class DataIntentApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        DataRepository.initialize(this)
    }
}
