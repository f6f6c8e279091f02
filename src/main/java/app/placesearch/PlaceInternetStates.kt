package app.placesearch

import address.AddressItem

/** The view states PlaceInternetViewModel emits. */

/** Query of fewer than two characters: nothing searched. */
object EmptyState

/** A search is running. */
object LoadingState

/** The places found for the query. */
data class LoadedState(val addresses: List<AddressItem>)

/** No network connection. */
object OfflineState

/** The timezone of the chosen place could not be found. */
object ErrorState

/** The timezone of the chosen place is being looked up. */
object LocationProgressState
