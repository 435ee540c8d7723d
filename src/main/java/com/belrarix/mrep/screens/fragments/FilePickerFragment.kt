/*
 * Lets the user take a photo with the camera or pick one from the gallery through ImagePicker,
 * then hands the result back over EventBus. The caller's request code travels in the CODE_KEY
 * argument and is read in onCreate. It is used both as the ImagePicker request code and as the
 * permission request code. When onActivityResult sees RESULT_OK with a data URI, the fragment
 * posts a FilePickerEvent carrying that code and finishes its host activity.
 */
package com.belrarix.mrep.screens.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import com.belrarix.mrep.R
import com.belrarix.mrep.events.FilePickerEvent
import com.belrarix.mrep.util.ActivityLauncher
import com.github.dhaval2404.imagepicker.ImagePicker
import app.ui.binding.AttachmentLayoutBinding

class FilePickerFragment : BaseFragment() {

    private var mCode = 0
    var binding: AttachmentLayoutBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(getString(R.string.pick_file))
    }

    private fun lunchCamera() {
        // Without camera permission the picker is not opened. The permission is requested instead,
        // with mCode as the request code.
        when(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)) {
            PackageManager.PERMISSION_GRANTED -> ImagePicker.with(this)
                .cameraOnly()
                .start(mCode)
             else -> {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    mCode
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AttachmentLayoutBinding.inflate(inflater, container, false)
        // A saved code replaces the one read from arguments in onCreate, since onCreateView runs
        // after onCreate.
        if (savedInstanceState?.containsKey(CODE_KEY) == true) {
            mCode = savedInstanceState.getInt(CODE_KEY)
        }
        binding?.cameraButton?.setOnClickListener {
            lunchCamera()
        }

        binding?.galleryButton?.setOnClickListener {
            pickImage()
        }
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CODE_KEY, mCode)
        super.onSaveInstanceState(outState)
    }

    private fun pickImage() {
        ImagePicker.with(this)
            .galleryOnly()
            .start(mCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       // Cancelled picks, and results with no URI, are ignored and leave the screen open.
       if (resultCode == Activity.RESULT_OK && data?.data != null) {
           setResultAndFinish(requestCode, resultCode, data)
       }
    }

    private fun setResultAndFinish(requestCode: Int, resultCode: Int, data: Intent) {
        EventBus.getDefault().post(FilePickerEvent(requestCode, resultCode, data))
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent, so a missing code falls back to 0.
        arguments?.let {
            mCode = it.getInt(CODE_KEY)
        }
    }

    companion object {
        private val TAG = FilePickerFragment::class.java.name
        val tag: String
            get() = TAG
        const val CODE_KEY = "CodeKey"

        @JvmStatic
        fun newInstance(code: Int): FilePickerFragment {
            val f = FilePickerFragment()
            val bundle = Bundle()
            bundle.putInt(CODE_KEY, code)
            f.arguments = bundle
            return f
        }

        @JvmStatic
        fun start(context: Context?, code: Int) {
            ActivityLauncher.openFrameDialog(context, context?.getString(R.string.pick_file), tag,  Bundle().apply {
                putInt(CODE_KEY, code)
            }, true)
        }
    }
}
