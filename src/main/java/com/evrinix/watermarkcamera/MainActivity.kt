/*
 * Runs a camera screen that shows a live CameraX preview under a watermark overlay, saves photos
 * to app-specific storage and opens a gallery pick in PreviewActivity. onCreate builds the binding
 * by hand, routes every control to the one onClick and defers creating the two overlay animators
 * until after layout. onResume starts the camera only once a stored acceptance flag is set.
 * startCamera checks the camera permission, then bindCamera rebinds preview and capture for the
 * current lensFacing and fills camera, cameraControl, cameraInfo and imageCapture, which the torch
 * and capture clicks read. Opening the watermark or edit dialogs shifts the overlay away,
 * onDismiss shifts it back, and onDataChanged stores the chosen record type and redraws the
 * watermark.
 */
package com.evrinix.watermarkcamera

import android.Manifest
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.evrinix.watermakeca.R
import com.evrinix.watermarkcamera.protocol.MeActivity
import com.evrinix.watermarkcamera.widget.WatermarkView
import databinding.ActivityMainBinding
import dialogs.OptionPickerDialog
import dialogs.WatermarkGridDialog
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.record.RecordType
import app.record.RecordTypes
import app.ui.protocol.ProtocolDialog
import ui.AppPreferences
import tasks.OptionListener

class MainActivity : AppCompatActivity(), View.OnClickListener, OptionListener<RecordType>, DialogInterface.OnDismissListener {

    companion object {

        /**
         * Compared against lensFacing, which bindCamera passes straight to requireLensFacing; in
         * CameraX, 0 is the front lens and 1 is the back lens.
         */
        const val LENS_FACING_FRONT = 0

    }

    lateinit var binding: ActivityMainBinding

    lateinit var cameraExecutor: ExecutorService

    lateinit var cameraProvider: ProcessCameraProvider

    lateinit var imageCapture: ImageCapture

    lateinit var camera: Camera
    lateinit var cameraControl: CameraControl
    lateinit var cameraInfo: CameraInfo

    /**
     * Starts at 1, the back lens. The switch button flips it between 0 and 1, and each bindCamera
     * reads it.
     */
    var lensFacing=1
    /**
     * Computed once on first access and cached, so later size changes of watermarkView do not
     * change how far the animators move it.
     */
    val lazyHeight= lazy {
        binding.watermarkView.height.toFloat()
    }

    /**
     * Starts the camera only when the user grants the permission; a denial does nothing here.
     */
    val permissionLauncher=registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if(it){
            startCamera()
        }
    }

    /**
     * A cancelled pick, or a result with no data URI, is ignored; only a non-null URI opens
     * PreviewActivity.
     */
    val pickImageLauncher=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val uri = it.data?.data
        if (uri != null) {
            Toast.makeText(this, "picked uri is $uri" , Toast.LENGTH_LONG).show()
            startActivity(Intent(this, PreviewActivity::class.java).setData(uri))
        }
    }
    lateinit var animatorUp: ObjectAnimator
    lateinit var animatorDown: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Look up every child view; the id of the first missing one is reported
        var id = R.id.album_btn
        // The block returns null at the first missing view, and the elvis then throws with the
        // resource name of whatever id was last assigned.
        binding = run bind@{
            val albumBtn = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@bind null
            id = R.id.capture_btn
            val captureBtn = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@bind null
            id = R.id.preview
            val preview = ViewBindings.findChildViewById<PreviewView>(view, id) ?: return@bind null
            id = R.id.setting_iv
            val settingIv = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.switch_iv
            val switchIv = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.torch_iv
            val torchIv = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind null
            id = R.id.watermark_btn
            val watermarkBtn = ViewBindings.findChildViewById<AppCompatButton>(view, id) ?: return@bind null
            id = R.id.watermark_view
            val watermarkView = ViewBindings.findChildViewById<WatermarkView>(view, id) ?: return@bind null
            ActivityMainBinding(view as LinearLayoutCompat, albumBtn, captureBtn, preview, settingIv,
                switchIv, torchIv, watermarkBtn, watermarkView)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        setContentView(view)
        binding.settingIv.setOnClickListener(this)
        binding.torchIv.setOnClickListener(this)
        binding.switchIv.setOnClickListener(this)
        binding.albumBtn.setOnClickListener(this)
        binding.captureBtn.setOnClickListener(this)
        binding.watermarkBtn.setOnClickListener(this)
        binding.watermarkView.setOnClickListener(this)
        // One background thread; takePicture delivers its callbacks on it, and onDestroy shuts it
        // down.
        cameraExecutor=Executors.newSingleThreadExecutor()

        // lazyHeight is fixed at its first read here, posted to run after the first layout, so
        // both animators share one distance. This one moves the view from its place by its own
        // height, and animatorDown brings it back to 0.
        binding.watermarkView.post {
            animatorUp= ObjectAnimator.ofFloat(binding.watermarkView,"translationY",0f, lazyHeight.value)
            animatorUp.duration=300
            animatorUp.interpolator=DecelerateInterpolator()

            animatorDown= ObjectAnimator.ofFloat(binding.watermarkView,"translationY",lazyHeight.value,0f)
            animatorDown.duration=300
            animatorDown.interpolator=AccelerateInterpolator()
        }

        // Draws the currently selected record type as soon as the screen is created.
        updateWatermark()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // Frees both result launchers together with the executor when the activity goes away.
        permissionLauncher.unregister()
        pickImageLauncher.unregister()
    }

    override fun onResume() {
        super.onResume()
        val preferences=AppPreferences.preferences
        // Runs on every resume, including a return from the settings screen or the permission
        // prompt, so the camera is rebound each time; until the flag is true, the protocol dialog
        // shows instead and the camera stays unbound.
        if(preferences.getBoolean("have_protocol_accepted",false)){
            startCamera()
        } else {
            ProtocolDialog(this).show()
        }
    }

    fun startCamera() {
        val permission=Manifest.permission.CAMERA
        if(ContextCompat.checkSelfPermission(this,permission)== PackageManager.PERMISSION_GRANTED){
            // bindCamera suspends while it waits for the provider, so it runs in a coroutine tied
            // to this activity's lifecycle.
            lifecycleScope.launch {
                bindCamera()
            }
        }else{
            // Android reports true here after an earlier denial, and the dialog offers to open
            // this app's settings page; on a first request it reports false and the system prompt
            // is launched.
            if(shouldShowRequestPermissionRationale(permission)){
                MaterialAlertDialogBuilder(this).apply {
                    setMessage("相机权限未授权，无法正常使用功能，请前往手机设置开启权限。")
                    setPositiveButton("前往设置") { _, _ ->
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", packageName, null)))
                    }
                    setNegativeButton("取消",null)
                    create()
                    show()
                }
            } else {
                permissionLauncher.launch(permission)
            }
        }

    }

    suspend fun bindCamera() {
        cameraProvider=ProcessCameraProvider.getInstance(this).await()
        val cameraSelector=CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val preview=Preview.Builder().build()
        preview.setSurfaceProvider(binding.preview.surfaceProvider)
        imageCapture=ImageCapture.Builder().build()
        // Clears earlier use cases first, so a rebind after a lens switch or resume replaces them
        // rather than adding a second set; imageCapture is also replaced by the new instance.
        cameraProvider.unbindAll()
        camera=cameraProvider.bindToLifecycle(this,cameraSelector,preview,imageCapture)
        cameraControl=camera.cameraControl
        cameraInfo=camera.cameraInfo
    }

    fun showEditDialog() {
        // Shifts the overlay only while it is at rest, so a tap while it is already moved does not
        // restart the animation from 0.
        if(binding.watermarkView.translationY==0f){
            animatorUp.start()
        }
        OptionPickerDialog(this).show(supportFragmentManager,"EditDialog")
    }

    override fun onClick(v: View?) {
        if(v===binding.settingIv){
            MeActivity.start(this)
        } else if(v===binding.torchIv){
            if(ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED){
                val state=cameraInfo.torchState.value
                // In CameraX, torch state 0 means off. For example, 0 turns the torch on and
                // selects the icon, while 1 or null turns it off and clears the icon.
                if(state!=null&&state==0){
                    cameraControl.enableTorch(true)
                    binding.torchIv.isSelected=true
                }else{
                    cameraControl.enableTorch(false)
                    binding.torchIv.isSelected=false
                }
            }

        } else if(v===binding.switchIv){
            // Front (0) becomes 1 and any other value becomes 0; startCamera then rebinds using
            // the new lens.
            lensFacing=if(lensFacing== LENS_FACING_FRONT){
                1
            }else{
                0
            }
            startCamera()
        } else if(v===binding.albumBtn){
            val intent= Intent(Intent.ACTION_PICK)
            intent.type="image/*"
            pickImageLauncher.launch(intent)
        } else if(v===binding.captureBtn&&::imageCapture.isInitialized){
            // Runs only once a bind made imageCapture. The name is a millisecond timestamp, written
            // to the app's own external pictures folder.
            val filename="${System.currentTimeMillis()}.jpg"
            val file= File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),filename)
            val options=ImageCapture.OutputFileOptions.Builder(file).build()
            // The callbacks run on the executor thread, so each one moves to the main dispatcher
            // before showing a Toast.
            imageCapture.takePicture(options,cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            results.savedUri.also {
                                Toast.makeText(this@MainActivity, it.toString(), Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    override fun onError(exc: ImageCaptureException) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            exc.printStackTrace()
                            Toast.makeText(this@MainActivity, exc.message.toString(), Toast.LENGTH_LONG).show()
                        }
                    }

                }
            )
        } else if(v===binding.watermarkBtn){
            // Unlike showEditDialog, this starts the shift without checking translationY.
            animatorUp.start()
            WatermarkGridDialog(this).show(supportFragmentManager,"WatermarkDialog")
        } else if (v===binding.watermarkView){
            showEditDialog()
        }
    }

    override fun onDataChanged(data: RecordType) {
        RecordTypes.selected=data
        updateWatermark()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        println("onDismiss fragments size: ${this@MainActivity.supportFragmentManager.fragments.size}")
        // Moves the overlay back only when exactly one fragment remains in the manager.
        if(this@MainActivity.supportFragmentManager.fragments.size==1){
            animatorDown.start()
        }
    }

    fun updateWatermark() {
        // The block does not use TYPES; it passes RecordTypes.selected to the view.
        RecordTypes.TYPES.let {
            binding.watermarkView.setWatermark(RecordTypes.selected)
        }
    }

}
