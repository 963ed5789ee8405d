/*
 * Holds one paging footer row built from a view binding. Creating it wires the retry button once.
 * Each bind then switches the spinner, the error text and the retry button to match the current
 * load state.
 */
package cc.rallatec.hardboiled.doctor.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import cc.rallatec.hardboiled.doctor.databinding.ViewLoadStateFooterBinding
import app.resources.LayoutIds

class FooterLoadStateViewHolder(
    private val binding: ViewLoadStateFooterBinding,
    retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.retryButton.setOnClickListener { retry() }
    }

    fun bind(loadState: LoadState) {
        val isError = loadState is LoadState.Error
        // The text is set only on error. Otherwise the old message stays in the view but is hidden
        // by the visibility line below.
        if (isError) binding.errorMessageText.text = loadState.error.localizedMessage
        // In the NotLoading state all three views are gone, so the footer takes no visible space.
        binding.progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        binding.retryButton.visibility = if (isError) View.VISIBLE else View.GONE
        binding.errorMessageText.visibility = if (isError) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): FooterLoadStateViewHolder {
            val binding = ViewLoadStateFooterBinding.bind(LayoutInflater.from(parent.context).inflate(LayoutIds.view_load_state_footer, parent, false))
            return FooterLoadStateViewHolder(binding, retry)
        }
    }
}
