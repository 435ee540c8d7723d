package app.tracking.items

import app.adapter.ListItem

/**
 * A row of TrackingAdapter; each subclass gives its view type and its payload (a tracking entry).
 */
abstract class TrackingItem : ListItem()
