/*
 * Lets the user crop an image file whose path arrives in the "uripath" extra, then saves the crop
 * to the cache directory. It returns the file's absolute path under "filePath" with result code
 * 100, or deletes the file and returns RESULT_CANCELED if saving fails.
 */
package com.bralemex.compassionuk.account_detail

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.bralemex.compassionuk.databinding.ActivityImageCropBinding
import com.bralemex.compassionuk.utils.Constants
import com.bralemex.compassionuk.utils.ShowToastMsg

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ImageCropActivity: AppCompatActivity() {

    var binding: ActivityImageCropBinding? = null
    var uri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageCropBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // The extra is required; without it the !! throws and the activity fails to start.
        val sourceUriPath = intent.getStringExtra("uripath")!!
        uri = Uri.fromFile(File(sourceUriPath))

        binding?.cropImageView!!.setImageUriAsync(uri)

        binding?.textSubmit!!.setOnClickListener {
            val croppedBitmap = binding?.cropImageView!!.croppedImage
            // The name is built from whole seconds, so 12345678 ms gives "12345_temp.jpg", and two
            // saves within one second write to the same file.
            val fileName="${(System.currentTimeMillis() / 1000)}_temp.jpg"
            val file = File(cacheDir, fileName)

            try {
                file.createNewFile()
                val bitmap: Bitmap =
                    Bitmap.createScaledBitmap(croppedBitmap, 800, 800, true)
                val bos = ByteArrayOutputStream()
                val imageData: ByteArray?
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                imageData = bos.toByteArray()

                FileOutputStream(file).use { fos ->
                    fos.write(imageData)
                    fos.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                setResult(RESULT_CANCELED)
                finish()
                return@setOnClickListener
            }

            val intent = Intent()
            intent.putExtra("filePath", file.absolutePath)
            // Callers must check for code 100 rather than RESULT_OK to pick up the path.
            setResult(100, intent)
            finish()
        }
    }
    override fun onResume() {
        ShowToastMsg.sendScreenView(Constants.image_crop,"ImageCropActivity")
        super.onResume()
    }
}
