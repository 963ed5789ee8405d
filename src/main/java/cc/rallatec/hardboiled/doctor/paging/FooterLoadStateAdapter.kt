/*
 * Supplies the footer row a paged list shows while loading or after a failed load, giving the same
 * retry callback to every view holder it creates.
 */
package cc.rallatec.hardboiled.doctor.paging

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class FooterLoadStateAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<FooterLoadStateViewHolder>() {
    override fun onBindViewHolder(holder: FooterLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * The loadState argument is not used here; the holder shows the state only when it is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterLoadStateViewHolder {
        return FooterLoadStateViewHolder.create(parent, retry)
    }
}
