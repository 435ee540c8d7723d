/*
 * Tree node model holding a distributor bricks record, the same data type DistributorBricksItem
 * holds.
 */
package app.tree.model;

import com.belrarix.mrep.model.AreasApiModel;

public class DistributorItem2 extends TreeItem {

    private AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData data;

    public DistributorItem2(AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData data){
        this.data = data;
    }

    /**
     * Code 2 is the only thing separating this node from DistributorBricksItem, which returns 3
     * for identical data.
     */
    @Override
    public int getType() {
        return  2;
    }

    public AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData getData(){
        return data;
    }
}
