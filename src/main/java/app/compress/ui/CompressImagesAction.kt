package app.compress.ui

import android.content.Context
import app.model.CompressResult
import app.result.Result
import com.esafirm.imagepicker.model.Image
import com.anggrayudi.storage.callback.FileCallback
import com.anggrayudi.storage.file.CreateMode
import com.anggrayudi.storage.file.DocumentFileCompat
import com.anggrayudi.storage.file.copyFileToPictureMedia
import com.anggrayudi.storage.media.FileDescription
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import java.io.File
import java.io.FileNotFoundException

/**
 * Handles one image. compressedFiles and pendingFiles are shared by every action in a batch.
 */
class CompressImagesAction(
    private val context: Context,
    private val inputImage: Image,
    private val quality: Int,
    private val compressedFiles: MutableList<CompressResult>,
    private val pendingFiles: ArrayList<Image>,
    private val viewModel: CompressViewModel
) {

    /**
     * If no writable document is found, this throws, and the job posts Error.
     */
    suspend fun execute() {
        // Compress the input image using Compressor library on the IO thread
        val compressedImageFile = Compressor.compress(context, File(inputImage.path)) {
            quality(quality) // Set the compression quality
        }

        // Get a writable DocumentFile for the compressed image file
        val outputFile = DocumentFileCompat.fromFullPath(
            context,
            compressedImageFile.path,
            requiresWriteAccess = true
        ) ?: throw FileNotFoundException(compressedImageFile.path)

        val saveFile = FileDescription(outputFile.name.toString())

        val defaultSaveMode = CreateMode.CREATE_NEW

        val callback = object : FileCallback() {
            // A failure adds nothing to compressedFiles, so the count can't reach pendingFiles.size:
            // it posts Error, which restores the compress button.
            override fun onFailed(errorCode: FileCallback.ErrorCode) {
                @Suppress("UNCHECKED_CAST")
                viewModel.mutableResults.postValue(Result.Error(Exception(errorCode.name)) as Result<List<CompressResult>>)
            }

            override fun onCompleted(result: Any) {
                compressedFiles.add(CompressResult(inputImage, outputFile.uri))
                // With 3 pending images, Success is posted once, on the third completed copy. This
                // only works if compressedFiles starts each batch empty.
                if (compressedFiles.size == pendingFiles.size) {
                    // postValue can be called from any thread.
                    viewModel.mutableResults.postValue(Result.Success(compressedFiles))
                }
            }
        }

        // Copy the compressed image into the public Pictures media folder
        outputFile.copyFileToPictureMedia(context, saveFile, callback, defaultSaveMode)
    }

}
