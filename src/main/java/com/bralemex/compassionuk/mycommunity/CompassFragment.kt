/*
 * Shows a compass dial and a needle that points from the device toward the first location in the
 * messages that `getTime(needId)` returns, along with distance and step texts. `onViewCreated`
 * parses the cached home data, loads the profile image and starts the permission check. Granted
 * permissions lead to a location settings check, and a passing check starts fused location
 * updates. Each update asks `MyLocation` for a fix, stores `lat`/`lng` and calls
 * `refreshDistanceTexts`. Magnetometer and accelerometer events feed `onSensorChanged`, which
 * smooths them and rotates the dial by the heading and the needle by the heading minus the bearing
 * to the target. `onPause` unregisters the sensors and `onDestroy` removes location updates.
 */
package com.bralemex.compassionuk.mycommunity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.hardware.Sensor
import android.hardware.Sensor.TYPE_ACCELEROMETER
import android.hardware.Sensor.TYPE_MAGNETIC_FIELD
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bralemex.compassionuk.databinding.CompassFragmentBinding
import com.bralemex.compassionuk.home.model.hometilemodel.HomeResponse
import com.bralemex.compassionuk.home.model.hometilemodel.Message
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.MyLocation
import com.bralemex.compassionuk.utils.SessionManager
import com.bralemex.compassionuk.utils.ShowToastMsg
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * The fragment is its own SensorEventListener, so `registerListener(this)` and
 * `unregisterListener(this)` both refer to this instance; the no-argument constructor is the one
 * the system calls when it recreates the fragment.
 */
class CompassFragment() : Fragment(), SensorEventListener {

    /**
     * `needId` selects which messages `getTime` returns, and `imageUrl` is the profile image Glide
     * loads into `circleProfile`.
     */
    var needId: Int = 0
    var imageUrl: String = ""

    private var mSensorManager: SensorManager? = null
    /**
     * The current angles hold the end angle of the last animation, so each new `RotateAnimation`
     * starts from where the previous one stopped.
     */
    private var currentAzimuth: Float = 0f
    private var currentAzimuthChild: Float = 0f
    private var azimuth: Float = 0f
    private var azimuthChild: Float = 0f
    var sessionManager: SessionManager? = null
    var binding: CompassFragmentBinding? = null
    /**
     * `dist` is whole kilometres and `step` is `dist / 500`, both set in `refreshDistanceTexts`;
     * while `dist` is still 0 every sensor event takes the `dist < 200` branch in
     * `onSensorChanged`, which unregisters the listener and shows "N/A".
     */
    private var step = 0
    private var dist = 0

    var gsonBuilder = GsonBuilder()
    var gson: Gson? = null
    private var sensor: Sensor? = null
    private var timeList: List<Message>? = null

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    private var locationCallback: LocationCallback? = null

    /**
     * `lat` and `lng` stay 0.0 until a fix arrives, and `refreshDistanceTexts` treats the pair
     * 0.0, 0.0 as having no fix.
     */
    var lat = 0.0
    var lng = 0.0

    /**
     * needId and imageUrl are kept in the saved instance state, and the handler is taken again
     * from the parent fragment, so a fragment the system recreates gets them back.
     */
    constructor(needsId: Int, imageUrl: String, con: LocationSettingsHandler) : this() {
        needId = needsId
        this.imageUrl = imageUrl
        locationSettingsHandler = con
    }

    /**
     * Set by the secondary constructor or, after recreation, from `parentFragment`; when it is
     * null the safe call drops any settings resolution request without notice.
     */
    private var locationSettingsHandler: LocationSettingsHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `gson` is built here because `onCreate` runs before `onViewCreated`, which dereferences
        // it with `!!`.
        gson = gsonBuilder.create()
        savedInstanceState?.let {
            needId = it.getInt("needId", needId)
            imageUrl = it.getString("imageUrl", imageUrl)
            // `as?` gives null when the parent fragment does not implement
            // `LocationSettingsHandler`.
            locationSettingsHandler = parentFragment as? LocationSettingsHandler
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in `onCreate`.
        outState.putInt("needId", needId)
        outState.putString("imageUrl", imageUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = CompassFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireActivity())
        // Parses the cached home JSON from the session on every view creation. The result of
        // getTime(needId) may be null or empty, which refreshDistanceTexts reports as "N/A".
        timeList = gson!!.fromJson(
            sessionManager!!.getString("homedata"),
            HomeResponse::class.java
        ).getTime(needId)

        mSensorManager =
            requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // `sensor` only records whether a magnetic field sensor exists; every registration fetches
        // the default sensors again.
        sensor = mSensorManager!!.getDefaultSensor(TYPE_MAGNETIC_FIELD)

        try {
            // Only exceptions thrown while the request is set up are caught here; they are logged
            // and the image view is left as it was.
            Glide.with(requireActivity()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding!!.circleProfile)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Starts the permission → settings → location chain that eventually fills `lat` and `lng`.
        onClickGetCurrentLocation()
    }

    /**
     * `distanceTo` gives metres, which are truncated to whole kilometres. For example, 1,234,567 m
     * gives `dist` 1234 and `step` 1234 / 500 = 2, shown as "1234" and "2.0M". 150,000 m gives
     * 150, which is below 200, so both texts show "N/A".
     */
    fun refreshDistanceTexts() {
        try {
            if (timeList.isNullOrEmpty() || (lat == 0.0 && lng == 0.0)) {
                binding!!.textKilo.text = "N/A"
                binding!!.textSteps.text = "N/A"
            } else {
                val startPoint = Location("locationA")
                startPoint.latitude = lat
                startPoint.longitude = lng
                // Both points use the same provider string; `distanceTo` uses only their
                // coordinates.
                val endPoint = Location("locationA")
                if (timeList != null && timeList!!.isNotEmpty()) {
                    // A null location or coordinate throws here. The outer catch logs it, leaves
                    // the texts unchanged and skips the sensor registration below.
                    endPoint.latitude = timeList!![0].location!!.latitude!!
                    endPoint.longitude = timeList!![0].location!!.longitude!!
                }
                dist = (startPoint.distanceTo(endPoint)).toInt() / 1000


                step = dist / 500
                if (dist < 200) {
                    binding!!.textKilo.text = "N/A"
                    binding!!.textSteps.text = "N/A"
                } else {
                    binding!!.textKilo.text = "" + dist
                    binding!!.textSteps.text = "$step.0M"
                }
            }


            // Both sensors are registered only when a magnetic field sensor exists and the fragment
            // is resumed (onResume registers them again). Without the sensor the dials stay still.
            if (sensor != null && isResumed) {
                mSensorManager!!.registerListener(
                    this,
                    mSensorManager!!.getDefaultSensor(TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_GAME
                )
                mSensorManager!!.registerListener(
                    this,
                    mSensorManager!!.getDefaultSensor(TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.compass, "CompassFragment")
        super.onResume()
        // `sensor` is set in `onViewCreated`, which runs before `onResume`, so the check reflects
        // the device's hardware.
        if (sensor != null) {
            mSensorManager!!.registerListener(
                this,
                mSensorManager!!.getDefaultSensor(TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME
            )
            mSensorManager!!.registerListener(
                this,
                mSensorManager!!.getDefaultSensor(TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // One `unregisterListener(this)` call removes both the magnetic field and the
        // accelerometer registrations.
        mSensorManager!!.unregisterListener(this)
    }

    /**
     * The arrays start at zero and only build up through the filter. With gravity at 9.81 and
     * `alpha` 0.97, the stored value reaches the free-fall threshold of `getRotationMatrix` (a
     * tenth of nominal gravity) on about the fourth accelerometer event, so no rotation happens
     * before that.
     */
    private val mGravity = FloatArray(3)
    private val mGeoMagnetic = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent) {
        // The lock is held while the shared arrays, angles and texts are updated.
        synchronized(this) {
            // Low-pass filter factor for smoothing the raw sensor values
            val alpha = 0.97f
            if (event.sensor.type == TYPE_ACCELEROMETER) {
                // Each event moves the stored value 3% of the way toward the new reading.
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0]
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1]
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2]
            }
            if (event.sensor.type == TYPE_MAGNETIC_FIELD) {
                mGeoMagnetic[0] = alpha * mGeoMagnetic[0] + (1 - alpha) * event.values[0]
                mGeoMagnetic[1] = alpha * mGeoMagnetic[1] + (1 - alpha) * event.values[1]
                mGeoMagnetic[2] = alpha * mGeoMagnetic[2] + (1 - alpha) * event.values[2]
            }
            val r = FloatArray(9)
            // `i` receives the inclination matrix, which nothing reads afterwards.
            val i = FloatArray(9)
            val success = SensorManager.getRotationMatrix(r, i, mGravity, mGeoMagnetic)
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(r, orientation)
                // `orientation[0]` is the azimuth in radians in −π..π; adding 360 and taking the
                // remainder maps it to 0..360, so −90° becomes 270°.
                azimuth =
                    (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360) % 360
                // The dial rotates by the negative heading about its own centre, so the image
                // turns against the device's rotation.
                val ra = RotateAnimation(
                    -currentAzimuth,
                    -azimuth,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                currentAzimuth = azimuth
                ra.duration = 500
                ra.repeatCount = 0
                // `fillAfter` keeps the final rotation on screen, which matches the from-angle the
                // next animation uses.
                ra.fillAfter = true
                binding!!.imgCompass.startAnimation(ra)
                if (timeList != null) {
                    if (timeList!!.isNotEmpty()) {
                        // The needle angle is the raw heading (−180..180) minus the bearing
                        // (0..360) and is not wrapped. For example, a heading of 10° and a bearing
                        // of 350° give −340°.
                        azimuthChild = (Math.toDegrees(orientation[0].toDouble())).toFloat()
                        // The bearing is taken from `lat`/`lng`, which are 0.0 until the first
                        // fix.
                        azimuthChild -= bearing(
                            lat,
                            lng,
                            timeList!![0].location!!.latitude!!,
                            timeList!![0].location!!.longitude!!
                        ).toFloat()
                        val raChild = RotateAnimation(
                            -currentAzimuthChild,
                            -azimuthChild,
                            Animation.RELATIVE_TO_SELF,
                            0.5f,
                            Animation.RELATIVE_TO_SELF,
                            0.5f
                        )
                        currentAzimuthChild = azimuthChild
                        raChild.duration = 500
                        raChild.repeatCount = 0
                        raChild.fillAfter = true
                        binding!!.imgNeedle.startAnimation(raChild)

                    }
                }

            }
            // This runs on every event, even when `getRotationMatrix` fails, and uses the `dist`
            // from the last refresh.
            if (dist < 200) {
                mSensorManager!!.unregisterListener(this)
                binding!!.textKilo.text = "N/A"
                binding!!.textSteps.text = "N/A"
            } else {
                binding!!.textSteps.text = "$step.0M"
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    /**
     * Computes the initial great-circle bearing in degrees from 0 to 360, clockwise from north.
     * From (0,0) to (0,1), `y` is positive and `x` is 0, giving 90° (east). From (0,0) to (1,0),
     * `y` is 0, giving 0° (north).
     */
    private fun bearing(startLat: Double, startLng: Double, endLat: Double, endLng: Double): Double {
        val latitude1 = Math.toRadians(startLat)
        val latitude2 = Math.toRadians(endLat)
        val longDiff = Math.toRadians(endLng - startLng)
        val y = sin(longDiff) * cos(latitude2)
        val x = cos(latitude1) * sin(latitude2) - sin(latitude1) * cos(latitude2) * cos(longDiff)
        return (Math.toDegrees(atan2(y, x)) + 360) % 360
    }

    /**
     * Needs `checkIsGpsEnabled` to have set `locationRequest` and `locationCallback`, or the `!!`
     * throws. It also asks `MyLocation` for one fix right away, so the texts can fill in before
     * the first periodic update.
     */
    fun locationSetting() {
        fusedLocationClient?.requestLocationUpdates(
            locationRequest!!,
            locationCallback!!,
            null
        )

        MyLocation().getLocation(requireActivity(), object : MyLocation.LocationResult() {
            override fun gotLocation(location: Location?) {
                if (location != null) {
                    lat = location.getLatitude()
                    lng = location.getLongitude()
                    refreshDistanceTexts()
                }

            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields are non-null only once `checkIsGpsEnabled` has run, so a fragment that never
        // passed the permission check skips this call.
        if (locationCallback != null && fusedLocationClient != null)
            fusedLocationClient?.removeLocationUpdates(locationCallback!!)
    }

    private fun onClickGetCurrentLocation() {
        Dexter.withContext(requireActivity())
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {

                    // If any permission is permanently denied, nothing is shown and the location
                    // chain never starts; the error listener below also ignores errors.
                    if (!report.isAnyPermissionPermanentlyDenied) {

                        if (report.areAllPermissionsGranted()) {
                            checkIsGpsEnabled()
                        } else {
                            ShowToastMsg.showToast(
                                requireContext(),
                                "This app needs permission to use this feature"
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    // Continues straight to the system dialog without showing any rationale first.
                    token.continuePermissionRequest()
                }

            }).withErrorListener({
            }).onSameThread().check()

    }

    /**
     * Builds the client, a 10000 ms balanced-power request and its callback, then checks the
     * device's location settings; only a passing check calls `locationSetting`.
     */
    private fun checkIsGpsEnabled() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            10000
        )
            .build()
        locationCallback = object : LocationCallback() {
            // The callback ignores `locationResult` and asks `MyLocation` for a fix again on each
            // delivery.
            override fun onLocationResult(locationResult: LocationResult) {
                MyLocation().getLocation(requireActivity(), object : MyLocation.LocationResult() {
                    override fun gotLocation(location: Location?) {
                        if (location != null) {
                            lat = location.latitude
                            lng = location.longitude
                            refreshDistanceTexts()
                        }

                    }
                })
            }
        }
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest!!)
            .setAlwaysShow(true)

        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task = settingsClient.checkLocationSettings(builder.build())


        task.addOnSuccessListener(requireActivity()) {
            locationSetting()
        }
        // Only a `ResolvableApiException` with `RESOLUTION_REQUIRED` is acted on. The exception is
        // put into a plain Intent under "extra_status" and handed to `locationSettingsHandler`;
        // any other failure leaves location updates unstarted.
        task.addOnFailureListener(requireActivity()) { e ->
            if (e is ResolvableApiException) {
                try {
                    if (e.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        val resolvable = e as ResolvableApiException
                        val settingsIntent = Intent()
                        settingsIntent.putExtra("extra_status", resolvable)
                        locationSettingsHandler?.requestLocationSettingsResolution(settingsIntent)
                    }
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error
                }
            }
        }
    }
}
