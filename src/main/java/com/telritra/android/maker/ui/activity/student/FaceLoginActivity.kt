/*
 * Logs a student in by face: once camera and storage permissions are granted, it binds a CameraX
 * preview and capture, takes a photo, compresses it with Luban and passes its Base64 text to
 * LoginPresenter. The presenter answers through the SchoolFileView callbacks. An error deletes the
 * photo and schedules another attempt, while showEmpty moves on to the screen chosen by the launch
 * type. Capture, compression and login errors each go through scheduleRetry, which feeds a growing
 * counter into handler, so four captures are tried before the failure panel appears. The shared
 * finished flag stops the loop once the user leaves or navigation starts. showFileList also syncs
 * the cached school file list and may start an Aria download of the opening video, whose
 * completion is written back into the cache.
 */
package com.telritra.android.maker.ui.activity.student

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telritra.android.maker.R
import com.telritra.android.maker.AppContext
import com.telritra.android.maker.data.bean.network.SchoolFileBean
import com.telritra.android.maker.databinding.ActivityFaceLoginBinding
import com.telritra.android.maker.presenter.login.LoginPresenter
import com.telritra.android.maker.ui.activity.HomeActivity
import com.telritra.android.maker.ui.activity.OpenVideoActivity
import com.telritra.android.maker.view.school.SchoolFileView
import com.telritra.android.maker.widget.LoadingDialogs
import com.telritra.android.ui.activity.BaseActivity
import com.telritra.android.util.FileUtils
import com.telritra.android.util.ImageUtils
import com.telritra.android.util.LogUtils
import com.telritra.android.util.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FaceLoginActivity :BaseActivity(), SchoolFileView {

    private lateinit var binding: ActivityFaceLoginBinding
    private var imageCapture :ImageCapture? =null
    private var presenter : LoginPresenter? =null
    private var photoFile : File? = null
    /**
     * Counts the attempts scheduled so far. scheduleRetry increments it before sending it as the
     * message code, so values 1 to 4 trigger a capture and 5 or more end the loop.
     */
    private var retryCount = 0
    /**
     * Read from the KEY_INT extra in onCreate and matched against TYPE_OPEN_VIDEO and TYPE_HOME in
     * navigateToNext.
     */
    private var launchType = 0
    //默认打开前置摄像头
    private var cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    //超时处理
    val handler: Handler = Handler { msg ->
        when(msg.what){
            // Worked example: the permission grant sends 1 after one second, and three failures
            // send 2, 3 and 4, each taking another photo. A fourth failure sends 5, which falls to
            // the else branch and shows the failure panel.
            1, 2, 3, 4-> if(!finished) takePhoto()
            else -> {
                binding.faceLoginFailBinding.layout.visibility = View.VISIBLE
                binding.faceLayout.visibility = View.INVISIBLE
                ToastUtils.showShortToast(this, "人脸识别失败，请用其它方式登录")
            }
        }
        // Returning false leaves the message unconsumed, so the Handler's own handleMessage still
        // runs after this callback.
        false
    }

    /**
     * Set by the title bar's back button, onBackPressed and navigateToNext. takePhoto,
     * scheduleRetry and the handler check it, so no further capture starts after it is set.
     */
    private var finished = false

    companion object {
        private var TYPE_OPEN_VIDEO = 1
        private var TYPE_HOME =2

        fun getTypeOpenVideo():Int{
            return TYPE_OPEN_VIDEO
        }
        fun getTypeHome():Int{
            return TYPE_HOME
        }

         /**
          * The int should be the value of getTypeOpenVideo() or getTypeHome(), since
          * navigateToNext only matches those two.
          */
         fun launch(activity: Activity,int :Int) {
            val intent = Intent()
            //把自己的class信息设置进去
            intent.setClass(activity, FaceLoginActivity::class.java)
            intent.putExtra("KEY_INT",int)
            activity.startActivity(intent)
        }

    }


    override fun getLayoutId():Int = R.layout.activity_face_login


    /**
     * These BaseActivity hooks stay empty, because all setup runs in onCreate.
     */
    override fun initListeners() {
    }

    override fun isActive() = true

    /**
     * The presenter is created directly in onCreate, so anything passed here is ignored.
     */
    override fun setPresenter(presenter: Any?) {}

    @SuppressLint("ObsoleteSdkInt")
    private fun setupWindow() {
        // Window features have to be requested before content is set, which is why onCreate calls
        // this before super.onCreate and setContentView.
        this.requestWindowFeature(1)
        if (Build.VERSION.SDK_INT < 16) {
            this.window
                .setFlags(1024, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    private fun setupTitleBar() {
        binding.guideBar.setOnCenterTitle("人脸识别")
        binding.guideBar.setOnLeftClickListener {
            // Marking finished before finish() keeps a pending retry from capturing again while
            // the activity closes.
            finished = true
            finish()
        }
    }

    private fun setupCameraSwitch() {
        binding.changeCameraButton.setOnClickListener {
            // Toggles between the two cameras, and any selector other than the front default
            // becomes front. startCamera then rebinds with the new selector.
            cameraSelector = when (cameraSelector) {
                CameraSelector.DEFAULT_FRONT_CAMERA-> CameraSelector.DEFAULT_BACK_CAMERA
                else -> CameraSelector.DEFAULT_FRONT_CAMERA
            }
            startCamera()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {}
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupWindow()
        super.onCreate(savedInstanceState)
        binding = ActivityFaceLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both permissions are asked for in one request. onDenied opens the permission settings
        // page, while onGranted starts the camera and schedules the first attempt, so the first
        // capture comes about one second after the grant.
        XXPermissions.with(this).run {
            permission(android.Manifest.permission.CAMERA)
            permission("android.permission.MANAGE_EXTERNAL_STORAGE")
            // 设置权限授权监听器
            request(object : OnPermissionCallback {
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    XXPermissions.startPermissionActivity(this@FaceLoginActivity, permissions)
                }
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                   startCamera()
                    scheduleRetry()
                }
            })
        }

        presenter = LoginPresenter(this, this)

        var intent = getIntent()
        // A missing extra falls back to TYPE_OPEN_VIDEO.
        launchType = intent.getIntExtra("KEY_INT", TYPE_OPEN_VIDEO)
        setupTitleBar()
        setupCameraSwitch()
        //添加文件下载成功监听
        Aria.download(this).register()
    }

    /**
     * 启动相机
     */
    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider future completes asynchronously. Its listener runs on the main executor, so
        // imageCapture is replaced on the same thread from which handler calls takePhoto.
        cameraProviderFuture.addListener({
            //获得lifecycle的实例，用于绑定相机
            val cameraProvider = cameraProviderFuture.get()

            //生成Preview，用于显示相机预览
            val preview = Preview.Builder().build().apply {
                setSurfaceProvider(binding.previewView.getSurfaceProvider())
            }

            // 生成ImageCapture，获取JPEG格式图片
            val imageCaptureBuilder = ImageCapture.Builder()
            // A new ImageCapture is built on every call, so after a camera switch takePhoto uses
            // the one bound to the current selector.
            imageCapture = imageCaptureBuilder.build()
            // unbindAll clears the use cases from an earlier call before binding again. A binding
            // failure is only logged, with no retry or message.
            try {
                // 解绑所有
                cameraProvider.unbindAll()
                // 绑定lifecycle,preview,imageCapture.
                cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector,
                    preview,
                    imageCapture
                )

            } catch (exc: Exception) {
                Log.e("FaceLogin", "Use case binding failed", exc)
            }

        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        if (finished) return
        // The field is copied to a local so the null check smart-casts. If the camera has not yet
        // produced a capture use case, this attempt is dropped.
        val imageCapture = imageCapture

        imageCapture ?: return

        // 设置临时文件存储图片路径
        photoFile = File(
            AppContext.getInstance().cacheStorage.getImagesPath(),
            SimpleDateFormat(
                "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
            ).format(System.currentTimeMillis()) + ".jpg"
        )

        // 创建包含输出文件的 output options
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile!!).build()

        // 拍照，回调在主线程执行
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
            // A capture failure uses up one attempt, like every other failure.
            override fun onError(exc: ImageCaptureException) {
                Log.e("LOGIN", "Photo capture failed: ${exc.message}", exc)
                scheduleRetry()
            }
            // photoFile still names the file just written, because a new path is set only at the
            // start of the next takePhoto.
            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                val savedUri = Uri.fromFile(photoFile)
                Log.d("LOGIN", "Photo capture succeeded: $savedUri")
                compressAndUpload(photoFile!!.absolutePath)
            }
        })
    }

    /**
     * 压缩图片并上传识别
     */
    private fun compressAndUpload(photoPath: String){
        // ignoreBy(500) makes Luban leave images under 500 KB uncompressed and return the original
        // file, which is why onSuccess compares paths.
        Luban.with(this)
            .load(photoPath)
            .ignoreBy(500)
            .setTargetDir(AppContext.getInstance().cacheStorage.getImagesPath())
            .setCompressListener(object : OnCompressListener{
                override fun onStart() {}

                override fun onSuccess(file: File?) {
                    // The raw photo is deleted when a separate compressed copy was written, and
                    // photoFile then points at the result, which handleFailure later deletes if login fails.
                    if (file?.absolutePath != photoFile!!.absolutePath) FileUtils.deleteFile(photoFile!!.absolutePath)
                    photoFile = file
                    val fileToBase64 = ImageUtils.fileToBase64(file?.absolutePath)
                    // The presenter reports back through this class's SchoolFileView methods.
                    presenter?.login(fileToBase64)
                }

                override fun onError(e: Throwable?) {
                    // A compression failure counts as one retry, feeding the same five-attempt
                    // limit as a failed capture.
                    LogUtils.log("压缩图片失败-----$e")
                    scheduleRetry()
                }
            }).launch()
    }

    /**
     * 登录成功，获取文件名单
      */
    override fun showFileList(data: List<SchoolFileBean>?, zoneId : Int) {
        LoadingDialogs.setLoading(true)
        AppContext.getInstance().schoolFileCache.setThemeType(zoneId)
        // An empty list clears the cached files and nothing more happens in this method.
        if (data!!.size == 0){
            AppContext.getInstance().schoolFileCache.setFiles(null)
        } else {
            var open : SchoolFileBean? = null
            var home : SchoolFileBean? = null
            // Picks out the entries of type 1 and type 2. If several share a type the last one
            // wins, and a missing type leaves its variable null.
            for (datum in data) {
                when (datum.type) {
                    1 -> open = datum
                    2-> home = datum
                }
            }
            //如果本地没有保存文件名单，直接保存
            val sportsList : MutableList<SchoolFileBean>? = AppContext.getInstance().schoolFileCache.getFiles()
            // isDown tells downloadOpenVideo to skip the download. On the first sync the whole
            // list is stored and isDown stays false. With a cached list it turns false only when
            // the type-2 entry has no local file, while a missing type-1 file is updated in the
            // cache without changing it.
            var isDown = false
            if(sportsList == null){
                AppContext.getInstance().schoolFileCache.setFiles(data)
            } else {
                isDown = true
               if (!AppContext.getInstance().schoolFileCache.hasLocalFile(home)){
                   AppContext.getInstance().schoolFileCache.updateFile(home)
                   isDown = false
               }
                if (!AppContext.getInstance().schoolFileCache.hasLocalFile(open)){
                    AppContext.getInstance().schoolFileCache.updateFile(open)
                }
            }
            downloadOpenVideo(isDown)
        }
    }


    /**
     * 下载开屏视频文件
     */
    private fun downloadOpenVideo(isDown : Boolean){
        var sportsBean = AppContext.getInstance().schoolFileCache.primaryFile
        var prefixStr = ""
        val packageName = packageName
        // The first match wins. For example, a package name containing duofen gives
        // <videoPath>/duofen_openVideo.mp4, and a name matching none of the three keeps the bare
        // openVideo.mp4.
        if (packageName.contains("com.telritra.se.android.")){
            prefixStr = "se_"
        } else if (packageName.contains("duofen")){
            prefixStr = "duofen_"
        } else if (packageName.contains("ethan")){
            prefixStr = "ethan_"
        }
        val filePath = AppContext.getInstance().cacheStorage.getVideoPath() + "/" + prefixStr + "openVideo.mp4"
        // The file path is built first, but nothing is downloaded when no local school entry
        // exists, so the loading dialog is closed.
        if (sportsBean ==null){
            LoadingDialogs.setLoading(false)
            return
        }
        // The old file is removed first so the new download writes to a free path. Completion
        // arrives in onDownloadComplete through the Aria registration made in onCreate.
        if (!isDown){
            if (FileUtils.fileExists(filePath)){
                FileUtils.deleteFile(filePath)
            }
            Aria.download(this)
                .load(sportsBean.filePath)
                .setFilePath(filePath)
                .ignoreFilePathOccupy()
                .ignoreCheckPermissions()
                .create()
        }
    }

    override fun showFileError(msg: String?) {
        LoadingDialogs.setLoading(false)
        handleFailure(msg)
    }

    /**
     * Sets the loading flag and goes straight to navigateToNext, which hides it again before
     * leaving.
     */
    override fun showEmpty() {
        LoadingDialogs.setLoading( true)
        navigateToNext()
    }

    override fun showLoading(title: String?, listener: DialogInterface.OnCancelListener?) {
        // The title is ignored, and the dialog is shown as not cancelable by touch, with the given
        // cancel listener.
        LoadingDialogs.showLoadingDialogForContext(this, false, listener)
    }

    override fun showFileMessage(msg: String?) {
        LoadingDialogs.setLoading(true)
    }

    override fun hideLoading() {
        LoadingDialogs.setLoading(false)
    }

    /**
     * 下载完成
     */
    @Download.onTaskComplete
    fun onDownloadComplete(task : DownloadTask){
        // Records where Aria wrote the video as the primary entry's localPath and writes that
        // entry back to the cache.
        val sportsBean = AppContext.getInstance().schoolFileCache.primaryFile
        sportsBean.localPath = task.filePath
        AppContext.getInstance().schoolFileCache.updateFile(sportsBean)
    }

    @Download.onTaskFail
    protected fun onDownloadFailed(task : DownloadTask){
    }


    /**
     * Posts a step that runs one second later, raises retryCount and sends it to handler. The
     * increment happens when the step runs, not when it is posted.
     */
    private fun scheduleRetry() {
        if(finished) return
        this@FaceLoginActivity.postDelayedTask({
            retryCount++
            handler.sendEmptyMessage(retryCount)
        }, 1000)
    }

    private fun handleFailure(message:String?) {
        // Removes the current photo before retrying, which is the compressed copy when compression
        // succeeded, so failed attempts don't pile up in the image cache.
        FileUtils.deleteFile(photoFile!!.absolutePath)
        ToastUtils.showShortToast(this, message)
        scheduleRetry()
    }

    private fun navigateToNext() {
        if (!finished) {
            when (launchType) {
                // setIntent replaces the activity's intent, so the intent property read below
                // refers to the new target.
                TYPE_OPEN_VIDEO -> setIntent(Intent(applicationContext, OpenVideoActivity::class.java))
                TYPE_HOME -> setIntent(Intent(applicationContext, HomeActivity::class.java))
            }
            // CLEAR_TASK together with NEW_TASK starts the target as the root of a fresh task,
            // removing this screen and everything under it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            hideLoading()
            finish()
            // finished is set before startActivity so that any retry already posted does nothing.
            finished = true
            startActivity(intent)
            cancelPendingTasks()
        }
    }

    /**
     * Skips super.onBackPressed. It stops the retry loop, calls finish() directly and clears the
     * shared loading dialog.
     */
    override fun onBackPressed() {
        finished = true
        this.finish()
        LoadingDialogs.clearLoadingDialog()
    }

    override fun  onDestroy() {
        // Clearing the dialog here covers exits that bypass onBackPressed, such as the title bar
        // button and navigateToNext.
        LoadingDialogs.clearLoadingDialog()
        super.onDestroy()
    }

}
