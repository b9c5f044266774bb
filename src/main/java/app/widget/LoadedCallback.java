/*
 * Single-method callback interface; implementers receive a LoadResult through onResult.
 */
package app.widget;

import results.LoadResult;

public interface LoadedCallback {

    void onResult(LoadResult result);

}
