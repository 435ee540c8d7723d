package adapters

import app.adapter.ListItem

/**
 * A row of BrickSaleAdapter: a distributor, a brick or chemist under it, or a product sold there.
 */
abstract class SaleListItem : ListItem()
