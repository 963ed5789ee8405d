/*
 * Pages finance income records from the API for the Paging library. It uses page numbers from 0 as
 * keys, asks for params.loadSize rows per call, and wraps any thrown exception in an error result.
 */
package cc.rallatec.hardboiled.doctor.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cc.rallatec.hardboiled.doctor.http.ApiService
import cc.rallatec.hardboiled.doctor.http.response.QueryFinanceIncomes

class QueryIncomeRecordsPagingSource(
    private val service: ApiService
) : PagingSource<Int, QueryFinanceIncomes>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryFinanceIncomes> {
        val position = params.key ?: 0
        return try {
            val data = service.queryFinanceIncomes(position, params.loadSize)
            // There is no previous page at key 0. A page with fewer rows than requested, such as 8
            // of 20, sets nextKey to null and stops further appends.
            LoadResult.Page(
                data, prevKey = if (position == 0) null else position.minus(1),
                nextKey = if (data.isNotEmpty() && data.size >= params.loadSize) position.plus(1) else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, QueryFinanceIncomes>): Int? {
        // Returns null before any item has been shown. Otherwise it picks the anchored page's own
        // key through a neighbour's prevKey or nextKey.
        return state.anchorPosition?.let { anchorPosition ->
            val index = state.pages.indexOf(state.closestPageToPosition(anchorPosition))
            state.pages.getOrNull(index.plus(1))?.prevKey ?: state.pages.getOrNull(index.minus(1))?.nextKey
        }
    }
}
