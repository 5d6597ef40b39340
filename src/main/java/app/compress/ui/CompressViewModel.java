/*
 * Holds the state of a compression run: loading, an error, or a list of results. Writers post to
 * the mutable field, while the fragment observes the same object through its read-only type.
 */
package app.compress.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.model.CompressResult;
import app.result.Result;

public final class CompressViewModel extends ViewModel
{
      public final MutableLiveData<Result<List<CompressResult>>> mutableResults;
public final LiveData<Result<List<CompressResult>>> results;

    public CompressViewModel() {
        this.mutableResults = new MutableLiveData<Result<List<CompressResult>>>();
        this.results = this.mutableResults;
    }


}
