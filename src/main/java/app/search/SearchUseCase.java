/*
 * Pass-through to SearchRepository: the start date and query are forwarded unchanged, and the
 * repository's Flow of result lists is returned as is.
 */
package app.search;

import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUseCase {
    private final SearchRepository repository;

    public SearchUseCase(SearchRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Both arguments are null-checked before delegating.
     */
    public final Flow<List<SearchItem>> search(Calendar startAt, String query) {
        Intrinsics.checkNotNullParameter(startAt, "startAt");
        Intrinsics.checkNotNullParameter(query, "query");
        return this.repository.search(startAt, query);
    }
}
