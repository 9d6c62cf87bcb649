/*
 * Picks which Android runtime permissions to request or check based on the running API level, and
 * sends most requests through requestPermissions, which wraps XXPermissions. Static arrays group
 * permissions by feature. The req* methods pick an array by SDK_INT (33 for media reads, 31 for
 * Bluetooth, 30 for all-files access), call requestPermissions, and on any exception retry with a
 * fallback array. requestPermissions passes a grant to the caller only when every permission was
 * granted. The check* methods read the current grant state without prompting.
 */
package com.ixnotia.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.ixnotia.res.R
import kotlin.jvm.JvmStatic

object PermissionUtil {
    val REQ_SCREEN_RECORD = 1000

    //MediaProjection录屏权限
    val MEDIA_PROJECTION_PERMISSIONS = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * This is the read set for releases before API 33. CAMERA is bundled in, so every read-storage
     * request also asks for the camera.
     */
    val PERMISSION_READ_STORAGE_ARRAY = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * The API 33+ counterpart splits storage reading into three media permissions plus CAMERA. It
     * is also the fallback array in the catch blocks of the storage requests.
     */
    val PERMISSION_READ_MEDIA_ARRAY =
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.CAMERA
        )

    /**
     * All-files access is granted on the settings screen opened by the intents below. It is
     * checked with Environment.isExternalStorageManager, not with checkSelfPermission.
     */
    val PERMISSION_MANAGE_STORAGE =
        arrayOf<String>(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        )

    /**
     * Used below API 31 for Bluetooth requests, as their fallback, and by reqLocationPermissions
     * at every level.
     */
    val PERMISSION_LOCATION_ARRAY =
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_SCAN
        )

    /**
     * Holds the same four entries as the location set plus BLUETOOTH_CONNECT, in a different
     * order.
     */
    val PERMISSION_BLUETOOTH_ARRAY = arrayOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    val PERMISSION_CAMERA_ARRAY = arrayOf(Manifest.permission.CAMERA)

    val PERMISSION_MIC_ARRAY = arrayOf(Manifest.permission.RECORD_AUDIO)

    val PERMISSION_NETWORK_ARRAY = arrayOf(Manifest.permission.INTERNET)

    @JvmStatic
    fun reqReadStoragePermissions(context: Activity, callback: OnPermissionCallback) {
        // Example: on API 32 the request is READ_EXTERNAL_STORAGE and CAMERA; on API 33 it is the
        // three READ_MEDIA_* permissions and CAMERA.
        var permissions: Array<String> = PERMISSION_READ_STORAGE_ARRAY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = PERMISSION_READ_MEDIA_ARRAY
        }
        // Any exception from the first request is caught, and the request is retried once with the
        // media set whatever the API level.
        try {
            requestPermissions(context, permissions, callback)
        } catch (e: Exception) {
            requestPermissions(context, PERMISSION_READ_MEDIA_ARRAY, callback)
        }
    }


    @JvmStatic
    fun getReadStoragePermissions(): Array<String> {
        // Makes the same choice as reqReadStoragePermissions without prompting, so callers can
        // check with checkPermissions before requesting.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSION_READ_MEDIA_ARRAY
        } else {
            PERMISSION_READ_STORAGE_ARRAY
        }
    }

    @JvmStatic
    fun getBluPermissions(): Array<String> {
        var permissions: Array<String> = PERMISSION_LOCATION_ARRAY
        // Example: API 31 returns the five-entry Bluetooth set and API 30 returns the location
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = PERMISSION_BLUETOOTH_ARRAY
        }
        return permissions
    }

    @JvmStatic
    fun reqWriteStoragePermissions(context: Activity, callback: OnPermissionCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If all-files access is already held, nothing happens and the callback is not called.
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                intent.data = Uri.parse("package:" + context.packageName)
                // Started with request code 1025, so the outcome arrives in the activity's result
                // handling rather than through the callback.
                context.startActivityForResult(intent, 1025)
            }
        } else {
            // Below API 30, write access is an ordinary runtime permission, so it goes through the
            // XXPermissions flow.
            requestPermissions(context, arrayOf(writePermissions), callback)
        }
    }

    /**
     * This getter returns the same constant on every read.
     */
    private val writePermissions: String
        get() = Manifest.permission.WRITE_EXTERNAL_STORAGE

    @JvmStatic
    fun reqReadWritePermissions(context: Activity, callback: OnPermissionCallback) {
        var permissions: Array<String> = PERMISSION_READ_STORAGE_ARRAY
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = PERMISSION_READ_MEDIA_ARRAY
        }
        try {
            // The plus operator builds a new array, leaving the shared one untouched. Example: on
            // API 32 the request is READ_EXTERNAL_STORAGE, CAMERA, WRITE_EXTERNAL_STORAGE.
            requestPermissions(
                context,
                permissions + arrayOf(
                    writePermissions
                ), callback
            )
        } catch (e: Exception) {
            requestPermissions(
                context,
                PERMISSION_READ_MEDIA_ARRAY + arrayOf(
                    writePermissions
                ), callback
            )
        }
    }


    @JvmStatic
    fun reqImageReadWritePermissions(context: Activity, callback: OnPermissionCallback) {
        // Asks only for image reading, without the CAMERA entry that the shared arrays carry.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        try {
            requestPermissions(
                context,
                permissions + arrayOf(
                    writePermissions
                ), callback
            )
        } catch (e: Exception) {
            // The fallback widens the request to the full media set with CAMERA, plus write.
            requestPermissions(
                context,
                PERMISSION_READ_MEDIA_ARRAY + arrayOf(
                    writePermissions
                ), callback
            )
        }
    }


    @JvmStatic
    fun reqBluetoothPermissions(context: Activity, callback: OnPermissionCallback) {
        var permissions: Array<String> = PERMISSION_BLUETOOTH_ARRAY
        // Same split as getBluPermissions, written as the opposite comparison.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissions = PERMISSION_LOCATION_ARRAY
        }
        try {
            requestPermissions(context, permissions, callback)
        } catch (e: Exception) {
            requestPermissions(context, PERMISSION_LOCATION_ARRAY, callback)
        }
    }

    @JvmStatic
    fun reqBluetoothWifiPermissions(context: Activity, callback: OnPermissionCallback) {
        // The selection and fallback here are the same as in reqBluetoothPermissions.
        var permissions: Array<String> = PERMISSION_BLUETOOTH_ARRAY
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissions = PERMISSION_LOCATION_ARRAY
        }
        try {
            requestPermissions(
                context,
                permissions, callback
            )
        } catch (e: Exception) {
            requestPermissions(context, PERMISSION_LOCATION_ARRAY, callback)
        }
    }

    @JvmStatic
    fun reqLocationPermissions(context: Activity, callback: OnPermissionCallback) {
        // No version split here, so on API 31+ the prompt also includes BLUETOOTH_ADVERTISE and
        // BLUETOOTH_SCAN.
        requestPermissions(context, PERMISSION_LOCATION_ARRAY, callback)
    }

    @JvmStatic
    fun checkManageStoragePermission(): Boolean {
        // Below API 30 there is no all-files access, so this reports true.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            true
        } else Environment.isExternalStorageManager()
    }

    /**
     * Returns false at the first permission not granted. An empty array returns true.
     */
    fun checkPermissions(context: Context, array: Array<String>): Boolean {
        for (s in array) {
            if (ContextCompat.checkSelfPermission(context, s) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun requestManageStoragePermission(context: Activity) {
        // Launched without a request code, so the caller learns the outcome only by calling
        // checkManageStoragePermission later.
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    @JvmStatic
    fun checkBluetoothPermissions(context: Activity): Boolean {
        // Same version split as getBluPermissions: API 31 and higher checks the Bluetooth set,
        // older releases location alone, as the Bluetooth permissions of the location set exist
        // only from API 31 and are never granted before.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkPermissions(context, PERMISSION_BLUETOOTH_ARRAY)
        } else {
            checkPermissions(context, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    @JvmStatic
    fun checkGrant(grantResults: IntArray?): Boolean {
        // A null array returns false. An empty non-null array passes the loop and returns true.
        if (grantResults != null) {
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun requestPermissions(
        context: Context,
        permissions: Array<String>,
        callback: OnPermissionCallback
    ) {
        // The spread copies the caller's array, so the library never gets the shared constant
        // itself.
        XXPermissions.with(context)
            .permission(arrayOf<String>(*permissions))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // On a partial grant the user sees a toast, and the caller's onGranted is not
                    // invoked, so callers act only on a full grant.
                    if (!allGranted) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.permission_auth_part),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    callback?.onGranted(permissions, allGranted)
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // The caller is notified before the toast and before any settings screen
                    // opens.
                    callback?.onDenied(permissions, doNotAskAgain)
                    if (doNotAskAgain) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.permission_auth_failed_forver),
                            Toast.LENGTH_SHORT
                        ).show()
                        // After a permanent denial the app's permission settings page opens for
                        // the denied permissions, since the system dialog will not appear again.
                        XXPermissions.startPermissionActivity(context, permissions)
                    } else {
                        Toast.makeText(
                            context,
                            context.getString(R.string.permission_auth_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

            })
    }

    fun reqFileReadPermissions(context: Activity, callback: OnPermissionCallback) {
        try {
            // Because && binds tighter than ||, the test reads (non-google brand and API 30+) or
            // API 33+. Example: a non-google device on API 30 gets the media set, while a google
            // device on API 31 gets READ_EXTERNAL_STORAGE.
            if (android.os.Build.BRAND.lowercase() != "google" &&
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {

                // Both branches also request coarse and fine location alongside file access.
                requestPermissions(
                    context,
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    callback
                )

            } else {

                requestPermissions(
                    context,
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    callback
                )

            }
        } catch (e: Exception) {
            // On any exception the media branch's array is requested regardless of brand or level.
            requestPermissions(
                context,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                callback
            )
        }

    }

}
