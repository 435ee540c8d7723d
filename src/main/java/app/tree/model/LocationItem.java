/*
 * Tree node model holding a location name, identified by type code 1.
 */
package app.tree.model;

public class LocationItem extends TreeItem {

    private String name;

    public LocationItem(String name){
        this.name = name;
    }


    @Override
    public int getType() {
        return 1;
    }

    public String getName(){
        return name;
    }
}
