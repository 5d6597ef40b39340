/*
 * Mirrors each Result state for a list of CompressResult onto the CompressFragment's view. Loading
 * hides the compress button and shows the progress bar; Success and Error reverse that. On Success
 * it also shows a confirmation dialog, whose positive button ConfirmDialogClickListener handles
 * with the same state, and then asks the media scanner to index the compressed paths. Views are
 * looked up through requireView on every state, so a state that arrives while the fragment has no
 * view throws.
 */
package app.compress.ui

import android.media.MediaScannerConnection
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import app.result.Result
import app.model.CompressResult
import appbuck3t.tinypng.imagecompressor.photominifier.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CompressStateObserver(val fragment: CompressFragment) : Observer<Result<@JvmSuppressWildcards List<CompressResult>>> {
    override fun onChanged(state: Result<List<CompressResult>>) {
        // There is no else branch, so any other Result subtype leaves the view unchanged.
        when (state) {
            is Result.Loading -> {
                // Show progress bar and hide compress button
                fragment.requireView().findViewById<MaterialButton>(R.id.btnCompress).visibility = View.GONE
                fragment.requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
            }
            is Result.Success -> {
                // Hide progress bar and show compress button
                fragment.requireView().findViewById<MaterialButton>(R.id.btnCompress).visibility = View.VISIBLE
                // The dialog is built only while fragment.activity is non-null. The media scan
                // runs either way, with the path of every compressed Uri in state.data, no MIME
                // types and no completion callback.
                fragment.requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE

                // Define the click listener for the dialog
                val listener = ConfirmDialogClickListener(fragment, state)

                // Create and show the alert dialog
                fragment.activity?.let { activity ->
                    MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme)
                        .setTitle("Successful")
                        .setMessage("Images compressed successfully!")
                        .setPositiveButton("Show Result", listener)
                        .setNegativeButton(null, null)
                        .show()
                }

                // Scan the compressed files to update the media store
                MediaScannerConnection.scanFile(
                    fragment.context,
                    state.data.map { it.compressed.path }.toTypedArray(),
                    null,
                    null
                )
            }
            is Result.Error -> {
                // Show compress button and hide progress bar
                fragment.requireView().findViewById<MaterialButton>(R.id.btnCompress).visibility = View.VISIBLE
                // No message is shown here, so the error's cause is not reported to the user.
                fragment.requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
            }
        }
    }

}
