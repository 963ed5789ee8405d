/*
 * Loads deposit records from the API one page at a time for the Paging library. The key is a page
 * number starting at 0, and any exception becomes an error result that the pager can retry.
 */
package cc.rallatec.hardboiled.doctor.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cc.rallatec.hardboiled.doctor.http.ApiService
import cc.rallatec.hardboiled.doctor.http.response.QueryDepositRecords

class QueryDepositRecordsPagingSource(
    private val service: ApiService
) : PagingSource<Int, QueryDepositRecords>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryDepositRecords> {
        val position = params.key ?: 0
        return try {
            val data = service.queryDepositRecords(position, params.loadSize)
            // A short page ends the list. With loadSize 20, 20 rows at key 0 give nextKey 1, while
            // 15 rows or none give nextKey null.
            LoadResult.Page(
                data = data,
                prevKey = if (position == 0) null else position.minus(1),
                nextKey = if (data.isNotEmpty() && data.size >= params.loadSize) position.plus(1) else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, QueryDepositRecords>): Int? {
        // Finds the key of the page nearest the anchor from its neighbours: the next page's
        // prevKey, or else the previous page's nextKey. An anchor in the page at key 2 yields 2.
        return state.anchorPosition?.let { anchorPosition ->
            val index = state.pages.indexOf(state.closestPageToPosition(anchorPosition))
            state.pages.getOrNull(index.plus(1))?.prevKey ?: state.pages.getOrNull(index.minus(1))?.nextKey
        }
    }
}
