/*
 * Profile edit screen: the layout is bound to a ProfileEditViewModel taken from the hosting
 * MainActivity, and the avatar change runs through activity results. selectImg offers camera or
 * gallery. The camera path writes to a temp file whose path is held in imageFilePath and kept
 * across recreation through saved state, while the gallery path returns a content URI. Either
 * source goes to startCrop, which opens a square UCrop editor writing to another temp file, and
 * its outcome comes back to onActivityResult as REQUEST_CROP or RESULT_ERROR. onCreateView must
 * run before anything that reads binding.
 */
package io.daltador.v2.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.yalantis.ucrop.UCrop

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.databinding.FragmentProfileEditV2Binding
import io.daltador.v2.base.BaseFragment
import io.daltador.v2.util.createTempImageFile
import io.daltador.v2.util.obtainViewModel
import io.daltador.v2.viewmodel.ProfileEditViewModel

import java.io.File

class ProfileEditFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, so setBaseViewModel and bindClick are valid only after the
     * view exists.
     */
    private lateinit var binding: FragmentProfileEditV2Binding

    companion object {
        /**
         * These codes share one when with UCrop.REQUEST_CROP in onActivityResult, so a clashing
         * value would send results to the wrong branch.
         */
        private const val IMAGE_PICK_CODE = 1
        private const val CAMERA_REQUEST = 2
        private const val KEY_IMAGE_FILE_PATH = "image_file_path"

        fun getInstance(): ProfileEditFragment = ProfileEditFragment()
    }

    /**
     * Absolute path of the file the camera writes into, set before the camera launches and read
     * when CAMERA_REQUEST returns.
     */
    private var imageFilePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the path only if one was saved; with no saved state it stays null.
        savedInstanceState?.getString(KEY_IMAGE_FILE_PATH)?.let { imageFilePath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so the camera's output path survives if the fragment is recreated while the camera
        // app is in front.
        outState.putString(KEY_IMAGE_FILE_PATH, imageFilePath)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view =
                inflater.inflate(R.layout.fragment_profile_edit_v2, container, false)

        val binding = FragmentProfileEditV2Binding.bind(view).apply {
            // The ViewModel is scoped to the activity, not this fragment, and the cast means the
            // host must be a MainActivity.
            vm = (activity as MainActivity).obtainViewModel(ProfileEditViewModel::class.java)
            // Using the view's lifecycle stops LiveData updates to bindings when the view is
            // destroyed, even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }
        // The local val shadows the field, so the field is set explicitly here.
        this.binding = binding

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so view is non-null and the listeners attach to the inflated
        // layout.
        bindClick()

        subscribeToUpload()
        subscribeToCheckName()
        subscribeToUpdateUser()
        monitorDisplaynameChange()
    }

    override fun onStop() {
        super.onStop()
        binding.vm
    }

    /**
     * The !! throws if called before onCreateView has set vm.
     */
    override fun setBaseViewModel(): ProfileEditViewModel = binding.vm!!

    private fun bindClick() {
        // If there is no view yet, no listeners are attached.
        view?.let {
            it.findViewById<TextView>(R.id.cancel).setOnClickListener(this)
            it.findViewById<TextView>(R.id.update).setOnClickListener(this)
            it.findViewById<FrameLayout>(R.id.avatar_lay).setOnClickListener(this)
        }
    }

    /**
     * Dialog item indices follow the array order: 0 opens the camera, 1 the gallery, and any other
     * index (the cancel item) goes back through the activity's back handling.
     */
    fun selectImg() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setItems(
            arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.choose_photo), getString(R.string.cancel)),
            DialogInterface.OnClickListener { _, which ->
                when (which) {
                    0 -> showImageSelect()
                    1 -> {
                        // The picker answers with IMAGE_PICK_CODE and puts the chosen image's URI
                        // in data.data.
                        val i = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        startActivityForResult(i, IMAGE_PICK_CODE)
                    }
                    else -> {
                        requireActivity().onBackPressed()
                    }
                }
            })
        builder.show()
    }

    private fun monitorDisplaynameChange() {

    }

    private fun subscribeToUpload() {

    }

    private fun subscribeToCheckName() {

    }


    private fun subscribeToUpdateUser() {

    }

    override fun onClick(view: View) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results are routed here; a cancelled pick, photo or crop does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                IMAGE_PICK_CODE -> {
                    data!!
                    // A result without a URI shows the failure toast instead of cropping.
                    data.data?.run {
                        startCrop(this)
                    } ?: run {
                        Toast.makeText(
                                context,
                                R.string.get_image_failed,
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                CAMERA_REQUEST -> {
                    // The camera writes to the EXTRA_OUTPUT file rather than returning data, so
                    // the stored path is the source.
                    startCrop(Uri.fromFile(File(imageFilePath)))
                }
                UCrop.REQUEST_CROP -> {
                    data!!
                    handleCropResult(data)
                }
            }
        }

        // Checked separately because a UCrop failure arrives with RESULT_ERROR, not RESULT_OK.
        if (resultCode == UCrop.RESULT_ERROR) {
            data!!
            handleCropError(data)
        }
    }

    private fun showImageSelect() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The path is stored before launch so the CAMERA_REQUEST branch can find the file
        // afterwards.
        val imageFile = createTempImageFile().apply {
            imageFilePath = absolutePath
        }
        // A content URI from FileProvider lets the camera app write into this app's cache; the
        // authority must match a provider declared with that name.
        val uri = FileProvider.getUriForFile(
                requireActivity().applicationContext,
                "io.daltador.provider",
                imageFile
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        startActivityForResult(intent, CAMERA_REQUEST)
    }

    private fun startCrop(sourceUri: Uri) {
        // Colours for the crop screen's controls, bars and the dimmed area outside the crop frame.
        val options = UCrop.Options().apply {
            val context = requireContext().applicationContext
            setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.daltador))
            setStatusBarColor(ContextCompat.getColor(context, R.color.dark))
            setToolbarColor(ContextCompat.getColor(context, R.color.gray_dark))
            setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white))
            setDimmedLayerColor(ContextCompat.getColor(context, R.color.gray))
        }
        // Each crop writes to a new temp file with a fixed 1:1 ratio, and starting from the
        // fragment delivers REQUEST_CROP to this onActivityResult.
        UCrop.of(sourceUri, Uri.fromFile(createTempImageFile()))
                .withAspectRatio(1f, 1f)
                .withOptions(options)
                .start(requireContext().applicationContext, this)
    }

    private fun handleCropResult(result: Intent) {

    }

    private fun handleCropError(result: Intent) {
        // getError can yield null, in which case the generic failure message is shown.
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            Log.e("UCrop", "handleCropError: ", cropError)
            Toast.makeText(context, cropError.message, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, R.string.get_image_failed, Toast.LENGTH_SHORT).show()
        }
    }
}
