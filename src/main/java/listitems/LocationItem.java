package listitems;

import com.belrarix.mrep.model.DoctorModel;

/** A hospital or clinic of the list; the last one of its section is drawn as the footer row. */
public class LocationItem extends LocationListItem {
    private final DoctorModel.LocationsBean location;

    public LocationItem(DoctorModel.LocationsBean location) {
        this.location = location;
    }

    public DoctorModel.LocationsBean getLocation() {
        return location;
    }

    @Override
    public int getViewType() {
        return getSpanSize() == 2 ? 2 : 1;
    }
}
