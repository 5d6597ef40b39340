/*
 * Wraps the compression of one image as a suspend function of a CoroutineScope, so an instance can
 * serve as a coroutine body. It hands all the work, with the batch's shared results and image
 * lists, to CompressImagesAction.
 */
package app.compress.ui

import android.content.Context
import app.model.CompressResult
import app.result.Result
import com.esafirm.imagepicker.model.Image
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that compresses one image of a batch. A failure posts Error, which restores the
 * compress button.
 */
class CompressImageJob(
    private val context: Context,
    private val image: Image,
    private val quality: Int,
    private val results: MutableList<CompressResult>,
    private val images: ArrayList<Image>,
    private val viewModel: CompressViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            CompressImagesAction(context, image, quality, results, images, viewModel).execute()
        } catch (e: Exception) {
            // postValue hands the Error to the main thread, so this works on whatever thread runs
            // the job. The cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            viewModel.mutableResults.postValue(Result.Error(e) as Result<List<CompressResult>>)
        }
    }
}
