/*
 * An abstract distributor data-access base: a subclass supplies the row insert and the lookup by
 * reference id. insertDistributors turns product beans into DistributorEntity rows before
 * inserting them.
 */
package app.dao

import app.entity.DistributorEntity
import com.belrarix.mrep.model.Products

abstract class DistributorDao {

    abstract fun insertDistributorRows(distributors: List<DistributorEntity>): List<Long>

    abstract fun queryDistributors(referenceId: String?): List<Products.DistributorsBean?>?

    open fun insertDistributors(d: List<Products.DistributorsBean>, referenceId: String?): Long {
        val list = ArrayList<DistributorEntity>(d.size)
        for (item in d) {
            // Every row gets a null first argument and the shared referenceId, plus that bean's
            // own product and reference ids.
            val entity = DistributorEntity(null, referenceId, item.distributorProductId, item.distributorReferenceId)

            list.add(entity)
        }
        // This returns the sum of the new row ids, not a row count.
        return insertDistributorRows(list).sum()
    }
}
