package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.TimeService
import app.navigation.ScreenNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * Festival search: the coming days whose festival names start with the query, as rows. A tapped
 * day is sent back under the result key the screen was opened with.
 */
class SearchViewModel(
    private val searchUseCase: SearchUseCase,
    private val timeService: TimeService,
    private val mapper: SearchItemMapper,
    private val router: ScreenNavigator
) : ViewModel() {

    private val _results = MutableLiveData<List<SearchItemView>>()
    val results: LiveData<List<SearchItemView>> = _results

    private var resultKey = ""
    private var searchJob: Job? = null

    fun setResultKey(resultKey: String) {
        this.resultKey = resultKey
    }

    fun setQuery(query: String) {
        // A new query replaces the running search, which would otherwise keep emitting.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            searchUseCase.search(timeService.now(), query).collect { items ->
                _results.value = items.map { mapper.map(it, query) }
            }
        }
    }

    fun onItemClick(date: Calendar) {
        router.sendResult(resultKey, date)
        router.pushEmpty()
    }
}
