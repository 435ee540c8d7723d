/*
 * Tree node model wrapping one distributor bricks record from the areas API model.
 */
package app.tree.model;

import com.belrarix.mrep.model.AreasApiModel;

public class DistributorBricksItem extends TreeItem {

    private AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData data;

    public DistributorBricksItem(AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData data){
        this.data = data;
    }


    /**
     * Type code 3 sets this apart from DoctorItem 0, LocationItem 1 and DistributorItem2 2, even
     * though DistributorItem2 wraps the same data type.
     */
    @Override
    public int getType() {
        return 3;
    }

    public AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData getData(){
        return data;
    }
}
