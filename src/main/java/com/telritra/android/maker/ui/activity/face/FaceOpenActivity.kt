/*
 * Lets the selected student enroll a face for login. After the camera and storage permission
 * request succeeds, the screen either shows the success panel (faceCount is 1) or binds a
 * front-camera preview. Tapping the button saves a JPEG into the cache images folder. Luban
 * compresses it, and the result is Base64-encoded and passed to UploadPresenter together with the
 * student id. Outcomes come back through the SchoolActionView methods: showActionMessage switches
 * to the fail panel, and showActionEmpty switches to the success panel and saves faceCount 1 to
 * the user cache.
 */
package com.telritra.android.maker.ui.activity.face

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.telritra.android.maker.AppContext
import com.telritra.android.maker.R
import com.telritra.android.maker.data.bean.local.PermissionCode
import com.telritra.android.maker.databinding.ActivityFaceOpenBinding
import com.telritra.android.maker.presenter.login.UploadPresenter
import com.telritra.android.maker.view.school.SchoolActionView
import com.telritra.android.maker.widget.LoadingDialogs
import com.telritra.android.ui.activity.BaseActivity
import com.telritra.android.util.FileUtils
import com.telritra.android.util.ImageUtils
import com.telritra.android.util.LogUtils
import com.telritra.android.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 *
 * 开通人脸信息activity
 */
class FaceOpenActivity : BaseActivity(), SchoolActionView {
    //视图绑定
    private lateinit var binding: ActivityFaceOpenBinding
    /**
     * The front camera is fixed here and reused on every bind in startCamera.
     */
    private val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    /**
     * Stays null until startCamera's listener runs, and takePhoto returns without doing anything
     * while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private var facePresenter: UploadPresenter? = null
    private var photoFile: File? = null
    /**
     * Read once when the activity is constructed; showActionEmpty changes this same object and
     * writes it back to the cache.
     */
    private val currentUser = AppContext.getInstance().selectedUserCache.selectedStudent

    /**
     * 初始化视图
     */
    private fun initViews() {
        binding.guideBar.setOnCenterTitle("开通人脸登录")
        facePresenter = UploadPresenter(this, this)
        LogUtils.log("currentStudent.faceCount----" + currentUser.faceCount)
        // Only the value 1 counts as enrolled; any other value, 0 included, starts the camera and
        // shows the capture view.
        if (currentUser.faceCount == 1) { //已经开通人脸识别
            binding.openFailBinding.layout.visibility = View.INVISIBLE
            binding.openSuccessBinding.layout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.INVISIBLE
        } else {
            startCamera()
            binding.contentLayout.visibility = View.VISIBLE
        }
        // Retry only swaps panels and reuses the camera binding from the earlier startCamera call.
        binding.openFailBinding.btnOpenTryAgain.setOnClickListener { //重新开通
            binding.openFailBinding.layout.visibility = View.INVISIBLE
            binding.contentLayout.visibility = View.VISIBLE
        }
        binding.guideBar.setOnLeftClickListener {
            finish()
        }
        binding.openFaceButton.setOnClickListener {
            takePhoto()
        }
        binding.openSuccessBinding.btnOpenReset.setOnClickListener {
            // Resetting needs the RESET_FACE_INFO code in the permission cache; `let` only yields
            // that boolean. Without the code a toast is shown and the panels stay unchanged.
            if (!this@FaceOpenActivity.let {
                    AppContext.getInstance().permissionCache.permissionCodes.contains(PermissionCode.RESET_FACE_INFO.toString())
                }) {
                ToastUtils.showShortToast(
                    this@FaceOpenActivity,
                    getString(R.string.no_permission)
                )
                return@setOnClickListener
            }
            binding.openFailBinding.layout.visibility = View.INVISIBLE
            binding.openSuccessBinding.layout.visibility = View.INVISIBLE
            binding.contentLayout.visibility = View.VISIBLE
            // The camera was never started when the screen opened as already enrolled, so it has
            // to be bound here.
            startCamera()
        }
    }


    /**
     * 拍摄保存图片
     */
    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        // Create time stamped name.
        val name = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis())
        // The file name is a millisecond timestamp formatted with Locale.US, which keeps the
        // digits ASCII whatever the device locale.
        val imagesPath = AppContext.getInstance().cacheStorage.imagesPath
        val imageFile = File(imagesPath, name + ".jpg")
        // Kept in a field so showActionEmpty can reach the file.
        photoFile = imageFile
        val outputOptions = ImageCapture.OutputFileOptions.Builder(imageFile).build()
        // The callbacks run on the main executor, so they may update views directly.
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // A capture failure shows a message and switches to the fail panel.
                override fun onError(exc: ImageCaptureException) {
                    Log.e("FaceLogin", "Photo capture failed", exc)
                    showActionMessage("拍照失败")
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val msg = imageFile.absolutePath
                    // Passes the saved file's absolute path on to compression.
                    uploadFace(msg)
                }
            }
        )
    }

    /**
     * 上传人脸
     */
    private fun uploadFace(photoPath: String?) {
        // Files below Luban's 500 KB ignore threshold are not compressed, and output goes to the
        // same images folder.
        val builder = Luban.with(this)
            .load(  // 需要压缩的文件
                photoPath
            )
            .ignoreBy(500)
            .setTargetDir(AppContext.getInstance().cacheStorage.imagesPath)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                // Encodes the compressed file and uploads it with the student id converted to Int;
                // the upload is skipped if the presenter is missing.
                override fun onSuccess(file: File?) {
                    val encodeBase64 = ImageUtils.fileToBase64(file?.absolutePath)
                    LogUtils.log("上传人脸数据-----" + currentUser.id)
                    if (facePresenter != null) {
                        facePresenter!!.uploadFile(currentUser.id.toInt(), encodeBase64)
                    }
                }

                override fun onError(e: Throwable?) {
                    Log.e("FaceLogin", "Image compression failed", e)
                    showActionMessage("图片压缩失败")
                }
            })
        // Compression runs only after launch, and its results arrive through the listener above.
        builder.launch() //启动压缩
    }

    /**
     * 开启摄像头
     */
    private fun startCamera() {
        // The provider is obtained asynchronously, and the listener runs on the main executor once
        // it is ready.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }
            // Each call replaces the field with a new use case, so takePhoto always uses the one
            // from the latest bind.
            imageCapture = ImageCapture.Builder().build()
            try {
                // Unbinding first lets a repeated call, such as after a reset, rebind without
                // stacking use cases on the lifecycle.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageCapture
                )
            } catch (exc: Exception) {
                // A bind failure is only logged; imageCapture stays set even though it is not
                // bound.
                Log.e("FaceLogin", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * These BaseActivity hooks are empty; setup happens in onCreate and in the permission
     * callback.
     */
    override fun initViews(savedInstanceState: Bundle?) {}
    override fun initData(savedInstanceState: Bundle?) {}
    override fun initListeners() {}
    override fun getLayoutId(): Int = R.layout.activity_face_open

    /**
     * This is the failure path for capture errors, compression errors and view callbacks: it shows
     * a toast, closes the loading dialog, shows the fail panel and hides the capture view.
     */
    override fun showActionMessage(msg: String?) {
        ToastUtils.showShortToast(this, msg)
        LoadingDialogs.dismissDialogs()
        binding.openFailBinding.layout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Both parameters are ignored, and the same fixed text is always shown.
     */
    override fun showLoading(msg: String?, listener: DialogInterface.OnCancelListener?) {
        LoadingDialogs.showWaitingDialog(
            this,
            "采集人脸中...",
            false,
            null
        )
    }

    /**
     * On success the uncompressed photo is deleted and faceCount 1 is saved, so the next visit
     * opens directly on the success panel.
     */
    override fun showActionEmpty() {
        ToastUtils.showShortToast(this, "开通成功")
        FileUtils.deleteFile(photoFile?.absolutePath)
        binding.openSuccessBinding.layout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        if (currentUser.faceCount != 1) {
            currentUser.faceCount = 1
            AppContext.getInstance().selectedUserCache.setSelectedStudent(currentUser)
        }
        LoadingDialogs.dismissDialogs()
    }

    /**
     * Always reports active, regardless of lifecycle state.
     */
    override fun isActive(): Boolean {
        return true
    }

    override fun hideLoading() {
        LoadingDialogs.setLoading(false)
    }

    override fun setPresenter(presenter: Any?) {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView, and before initViews touches any views.
        binding = ActivityFaceOpenBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        //申请权限
        XXPermissions.with(this)
            .permission("android.permission.CAMERA")
            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            .request(object : OnPermissionCallback {
                // `all` is not checked, so initViews runs even if only some of the requested
                // permissions were granted.
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    initViews()
                }

                // On denial the system permission settings page is opened, and initViews does not
                // run, so no camera is bound.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    XXPermissions.startPermissionActivity(
                        this@FaceOpenActivity,
                        permissions
                    )
                }
            })
    }
}
