/*
 * Holds a city list response: a Response part with a message, and a Data list of cities, each with
 * its id, name and contact points. Each contact point carries an id, a name, coordinates kept as
 * strings and an integer radius. No field has @SerializedName, so under Gson each field's exact
 * Java name, such as "CityId", is its JSON key, and renaming a field changes the key.
 * DataBean.convert turns one city into a LookUpEntity.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

import app.entity.LookUpEntity;

public class Cities {

    private ResponseBean Response;
    private List<DataBean> Data;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class ResponseBean {

        private String Message;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    public static class DataBean {

        private int CityId;
        private String CityName;
        private List<ContactPointsBean> ContactPoints;

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public List<ContactPointsBean> getContactPoints() {
            return ContactPoints;
        }

        public void setContactPoints(List<ContactPointsBean> ContactPoints) {
            this.ContactPoints = ContactPoints;
        }

        public static class ContactPointsBean {

            private String ContactPointId;
            private String ContactPointName;
            /**
             * Latitude and longitude stay as text here; nothing in this class parses or checks
             * them.
             */
            private String cpLat;
            private String cpLong;
            private int Radius;

            public String getContactPointId() {
                return ContactPointId;
            }

            public void setContactPointId(String ContactPointId) {
                this.ContactPointId = ContactPointId;
            }

            public String getContactPointName() {
                return ContactPointName;
            }

            public void setContactPointName(String ContactPointName) {
                this.ContactPointName = ContactPointName;
            }

            public String getCpLat() {
                return cpLat;
            }

            public void setCpLat(String cpLat) {
                this.cpLat = cpLat;
            }

            public String getCpLong() {
                return cpLong;
            }

            public void setCpLong(String cpLong) {
                this.cpLong = cpLong;
            }

            public int getRadius() {
                return Radius;
            }

            public void setRadius(int Radius) {
                this.Radius = Radius;
            }
        }

        /**
         * Builds a new LookUpEntity from this city. The int id becomes the value as decimal text,
         * so CityId 42 gives "42", the city name becomes the name, and the caller's Type string is
         * stored as given. Contact points are not carried over, and each call returns a fresh
         * object.
         */
        public LookUpEntity convert(String Type) {
            LookUpEntity lookUpEntity = new LookUpEntity();
            lookUpEntity.setValue(String.valueOf(getCityId()));
            lookUpEntity.setName(getCityName());
            lookUpEntity.setType(Type);

            return lookUpEntity;
        }
    }
}
